/*
 * Click handler on the about screen. It reopens the main fragment activity with the string extra
 * "menuval" set to "1" and transition animations turned off, then closes the about screen.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class AboutMenuItem1Listener implements View.OnClickListener {
    final aboutclass aboutActivity;

    AboutMenuItem1Listener(final aboutclass aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.aboutActivity, FragmentActivityMain.class);
        intent.putExtra("menuval", "1");
        this.aboutActivity.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.aboutActivity.overridePendingTransition(0, 0);
        this.aboutActivity.startActivity(intent);
        // Finishing after the start means Back from the main screen does not return to the about
        // screen.
        this.aboutActivity.finish();
    }
}
