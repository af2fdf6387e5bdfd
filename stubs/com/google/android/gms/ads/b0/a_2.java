// Stand-in for the AdMob reward item handed to the reward listener.
package com.google.android.gms.ads.b0;

public class a_2 {}
