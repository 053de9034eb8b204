/*
 * Splash screen that shows the splash layout and starts loading an interstitial ad when created,
 * with emulator requests marked as test requests. Anything that happens when the ad loads or fails
 * is handled by SplashAdListener, which receives this activity.
 */
package braverix.health.instantheartrate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity{

    InterstitialAd interstitial;
    boolean adShown=false;
    Intent nextIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash_layout);


    interstitial = new InterstitialAd(this);
    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    // The listener is attached before loadAd, so no load event arrives before it is in place.
    interstitial.setAdListener(new SplashAdListener(this));

    // Create ad request.
    AdRequest adRequest;
        adRequest = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .build();

    // Begin loading your interstitial.
    interstitial.loadAd(adRequest);
     
    }
}
