/*
 * Settings click handler that opens the about screen on top. The host activity is not finished and
 * stays underneath.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class OpenAboutClickListener implements View.OnClickListener {
	final SettingsFragment fragment;

	OpenAboutClickListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(
				fragment.getActivity(), aboutclass.class);

		fragment.startActivity(intent);
	}
}
