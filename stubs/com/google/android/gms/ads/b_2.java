// Stand-in for the ad service's short-named ad request, built by c.
package com.google.android.gms.ads;

public class b_2 extends AdRequest {
    /** Test device id that stands for any emulator. */
    public static final String a = AdRequest.DEVICE_ID_EMULATOR;

    b_2() {
    }
}
