// Stand-in for the ad service's ad size: only the standard banner size is used.
package com.google.android.gms.ads;

public class AdSize {
    /** The standard banner, 320x50. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
