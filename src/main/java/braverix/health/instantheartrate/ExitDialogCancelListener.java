package braverix.health.instantheartrate;

import android.app.Activity;
import android.view.View;

/**
 * Cancel of the exit_rateapp dialog: leaves the screen without rating.
 */
class ExitDialogCancelListener implements View.OnClickListener {
    final Activity activity;

    ExitDialogCancelListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
