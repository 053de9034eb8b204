// Stand-in for the ad service's ad size: only the standard banner size is used.
package com.google.android.gms.ads;

public class AdSize {
    /** The standard banner, 320x50. */
    public static final AdSize a = new AdSize(320, 50);

    private final int width;
    private final int height;

    protected AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
