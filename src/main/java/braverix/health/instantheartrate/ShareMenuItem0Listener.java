/*
 * Menu click handler on the share screen. It reopens the main fragment activity with the string
 * extra "menuval" set to "0" and animations off, then finishes the share screen so Back does not
 * return to it.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class ShareMenuItem0Listener implements View.OnClickListener {
    final Share shareActivity;

    ShareMenuItem0Listener(final Share shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.shareActivity, FragmentActivityMain.class);
        intent.putExtra("menuval", "0");
        this.shareActivity.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.shareActivity.overridePendingTransition(0, 0);
        this.shareActivity.startActivity(intent);
        this.shareActivity.finish();
    }
}
