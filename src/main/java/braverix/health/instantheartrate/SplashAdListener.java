/*
 * Interstitial ad callbacks for the splash screen. A loaded ad is shown, and either a failed load
 * or the ad closing moves on to the main fragment activity and finishes the splash. The splash's
 * adShown flag keeps the ad from showing after the app has moved on, and keeps the main activity
 * from being started twice.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class SplashAdListener extends AdListener {
    final Splash splash;

    SplashAdListener(final Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.i("ADD STATUS", "LOADED");
        if (!this.splash.adShown) {
            this.splash.interstitial.show();
        }
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Log.i("ADD STATUS", "FAILED");
        this.splash.nextIntent = new Intent(
                this.splash,
                FragmentActivityMain.class);
        this.splash.nextIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Set before starting, so a later onAdLoaded will not show the ad over the main screen.
        this.splash.adShown = true;
        this.splash.startActivity(this.splash.nextIntent);
        this.splash.finish();
    }

    @Override
    public final void onAdOpened() {
        Log.i("ADD STATUS", "OPENED");
    }

    @Override
    public final void onAdClosed() {
        Log.i("ADD STATUS", "CLOSED");
        // Skipped once adShown is true, so a close after a failed load does not start the main
        // activity a second time.
        if (!this.splash.adShown) {
            this.splash.adShown = true;
            this.splash.nextIntent = new Intent(
                    this.splash,
                    FragmentActivityMain.class);
            this.splash.nextIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.splash.startActivity(this.splash.nextIntent);
            this.splash.finish();
        }
    }
}
