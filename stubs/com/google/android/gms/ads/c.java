// Stand-in for the ad service's short-named request builder: b(id) adds a test device, a() builds.
package com.google.android.gms.ads;

public class c extends AdRequest.Builder {
    public c b(String deviceId) {
        addTestDevice(deviceId);
        return this;
    }

    public b_2 a() {
        return new b_2();
    }
}
