package braverix.health.instantheartrate;

import android.app.Activity;
import android.view.View;

/**
 * OK of the exit_rateapp dialog: opens the store page to rate the app, then leaves the screen.
 */
class ExitDialogOkListener implements View.OnClickListener {
    final Activity activity;

    ExitDialogOkListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RateAndSupportClickListener.openStorePage(activity);
        activity.finish();
    }
}
