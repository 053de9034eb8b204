// Stand-in for the ad service's short-named full-screen ad; each call delegates to InterstitialAd.
package com.google.android.gms.ads;

import android.content.Context;

public class e extends InterstitialAd {
    public e(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(b_2 request) {
        loadAd(request);
    }

    /** Whether an ad is loaded (never, here). */
    public boolean a() {
        return isLoaded();
    }
}
