/*
 * Flips the stored "BeepPulse" preference between "yes" and "no" on each click, and swaps the
 * settings row's background to the matching on or off drawable.
 */
package braverix.health.instantheartrate;

import android.content.SharedPreferences;
import android.view.View;

final class BeepPulseToggleListener implements View.OnClickListener {
	final SettingsFragment fragment;

	BeepPulseToggleListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// A missing key reads as "no", so the first click on a fresh install stores "yes".
		if (this.fragment.preferences.getString("BeepPulse",
				"no").equalsIgnoreCase("no")) {

			SharedPreferences.Editor editor = this.fragment.preferences.edit();
			editor.putString("BeepPulse", "yes");
			// commit writes synchronously, so the new value is saved before the drawable changes.
			editor.commit();

			this.fragment.beepPulseView.setBackgroundResource(R.drawable.on);
		} else {
			SharedPreferences.Editor editor = this.fragment.preferences.edit();
			editor.putString("BeepPulse", "no");
			editor.commit();

			this.fragment.beepPulseView.setBackgroundResource(R.drawable.off);
		}
	}
}
