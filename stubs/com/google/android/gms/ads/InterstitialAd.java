// Stand-in for the ad service's full-screen ad: no ad server exists here, so every load fails
// with "no fill" and there is never anything to show; the unit id is taken and ignored.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** Error code reported when the server has no ad to give. */
    private static final int NO_FILL = 3;

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports the failure later on the main thread, to whichever listener is set by then. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(NO_FILL);
                }
            }
        });
    }

    /** Never true: no load ever gets an ad. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad if loaded; none ever is, so there is nothing to show. */
    public void show() {
    }
}
