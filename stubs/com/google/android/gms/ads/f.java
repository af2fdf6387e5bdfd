// Stand-in for the AdMob ad request, built by new f.a_2().c().
package com.google.android.gms.ads;

public class f {
  public static class a_2 {
    public f c() {
      return new f();
    }
  }
}
