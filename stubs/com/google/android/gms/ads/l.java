// Stand-in for the AdMob load error; the load stand-ins never fail.
package com.google.android.gms.ads;

public class l {}
