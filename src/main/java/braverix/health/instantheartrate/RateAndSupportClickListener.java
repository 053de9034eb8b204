package braverix.health.instantheartrate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page so that it can be rated.
 */
final class RateAndSupportClickListener implements View.OnClickListener {
    static final String STORE_LINK = "market://details?id=";
    final SettingsFragment fragment;

    RateAndSupportClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        openStorePage(fragment.getActivity());
    }

    static void openStorePage(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(STORE_LINK + activity.getPackageName())));
        } catch (Exception exce) {
            // A missing store app is printed and otherwise ignored.
            exce.printStackTrace();
        }
    }
}
