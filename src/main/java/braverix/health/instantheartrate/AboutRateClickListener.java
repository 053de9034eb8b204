package braverix.health.instantheartrate;

import android.view.View;

/**
 * Opens the app's store page, as Settings' rate link does.
 */
final class AboutRateClickListener implements View.OnClickListener {
    final aboutclass aboutActivity;

    AboutRateClickListener(final aboutclass aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public final void onClick(View v) {
        RateAndSupportClickListener.openStorePage(aboutActivity);
    }
}
