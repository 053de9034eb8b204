// Stand-in for the ad service's ad request. No ad server exists here, so a request carries nothing
// that is read: the test devices that it is built with are taken and ignored.
package com.google.android.gms.ads;

public class AdRequest {
    /** Test device id that stands for any emulator (a made-up value; no server reads it). */
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
