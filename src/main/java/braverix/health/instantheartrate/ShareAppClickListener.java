/*
 * Click listener that shares, as plain text through a system chooser, the app's name followed by
 * its store link. The static shareApp is also called from the about screen, so both screens send
 * the same text.
 */
package braverix.health.instantheartrate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Offers the app's name and store link through a share chooser.
 */
final class ShareAppClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    ShareAppClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        shareApp(fragment.getActivity());
    }

    /**
     * The text is the app name, a space, and RateAndSupportClickListener's store prefix joined to
     * this package name. It names the same page that the rate link opens.
     */
    static void shareApp(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                    + " " + RateAndSupportClickListener.STORE_LINK + activity.getPackageName());
            activity.startActivity(Intent.createChooser(intent, "Share App"));
        } catch (Exception exce) {
            exce.printStackTrace();
        }
    }
}
