// Stand-in for the ad service's ad request: it only carries the test device ids it was built with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequest {
    /** Test device id that stands for any emulator (a made-up value; no server reads it). */
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    private final List<String> testDeviceIds;

    AdRequest(List<String> testDeviceIds) {
        this.testDeviceIds = Collections.unmodifiableList(new ArrayList<String>(testDeviceIds));
    }

    public static class Builder {
        final List<String> testDeviceIds = new ArrayList<String>();

        public Builder addTestDevice(String deviceId) {
            testDeviceIds.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDeviceIds);
        }
    }
}
