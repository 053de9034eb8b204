/*
 * Click handler on the about screen that opens a chooser of email apps, prefilled with a fixed
 * recipient and the subject "Feedback Instant Heart Rate".
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FeedbackEmailListener implements View.OnClickListener {
    final aboutclass aboutActivity;

    FeedbackEmailListener(final aboutclass aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public final void onClick(View v) {
        try {
            // ACTION_SENDTO with a mailto URI limits the choices to apps that handle email
            // addresses.
            final Intent intent = new Intent(
                    Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto",
                            "feedback@app.example",
                            null)
            );
            intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Feedback Instant Heart Rate");
            this.aboutActivity
                    .startActivity(Intent
                            .createChooser(intent,
                                    "Send Feedback"));
        } catch (Exception exce) {
            // A failure to start the chooser is only printed, and the user sees nothing.
            exce.printStackTrace();
        }
    }
}
