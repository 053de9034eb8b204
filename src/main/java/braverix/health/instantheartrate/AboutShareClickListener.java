package braverix.health.instantheartrate;

import android.view.View;

/**
 * Offers the app through a share chooser, as Settings' share link does.
 */
final class AboutShareClickListener implements View.OnClickListener {
    final aboutclass aboutActivity;

    AboutShareClickListener(final aboutclass aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public final void onClick(View v) {
        ShareAppClickListener.shareApp(aboutActivity);
    }
}
