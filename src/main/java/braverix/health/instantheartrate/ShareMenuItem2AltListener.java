/*
 * Menu click handler on the share screen. Like ShareMenuItem2Listener, it reopens the main
 * fragment activity with "menuval" set to "2" and animations off, then finishes the share screen.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class ShareMenuItem2AltListener implements View.OnClickListener {
    final Share shareActivity;

    ShareMenuItem2AltListener(final Share shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.shareActivity, FragmentActivityMain.class);
        intent.putExtra("menuval", "2");
        this.shareActivity.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.shareActivity.overridePendingTransition(0, 0);
        this.shareActivity.startActivity(intent);
        this.shareActivity.finish();
    }
}
