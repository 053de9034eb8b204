/*
 * Settings click handler that opens the profile activity on top. The host activity is not finished
 * and stays underneath.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class OpenProfileClickListener implements View.OnClickListener {
	final SettingsFragment fragment;

	OpenProfileClickListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				CreateorEditProfile.class);

		fragment.startActivity(intent);
	}
}
