// Stand-in for the ad service's short-named ad size, so AdView.a(d) can take the banner size.
package com.google.android.gms.ads;

public class d extends AdSize {
    /** The standard banner, 320x50. */
    public static final d a = new d();

    protected d() {
    }
}
