// Stand-in for the AdMob ad listener: the banner stand-in never calls it.
package com.google.android.gms.ads;

public abstract class c_2 {
  public void k() {}

  public void p() {}

  public void s() {}
}
