/*
 * Flips the stored "SmartMeasure" preference between "yes" and "no" on each click, and swaps the
 * settings row's background to the matching on or off drawable.
 */
package braverix.health.instantheartrate;

import android.content.SharedPreferences;
import android.view.View;

final class SmartMeasureToggleListener implements View.OnClickListener {
	final SettingsFragment fragment;

	SmartMeasureToggleListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// A missing key reads as "no", so the first click on a fresh install stores "yes".
		if (this.fragment.preferences.getString("SmartMeasure",
				"no").equalsIgnoreCase("no")) {

			SharedPreferences.Editor editor = this.fragment.preferences.edit();
			editor.putString("SmartMeasure", "yes");
			// commit writes synchronously, so the new value is saved before the drawable changes.
			editor.commit();

			this.fragment.smartMeasureView.setBackgroundResource(R.drawable.on);
		} else {
			SharedPreferences.Editor editor = this.fragment.preferences.edit();
			editor.putString("SmartMeasure", "no");
			editor.commit();

			this.fragment.smartMeasureView
					.setBackgroundResource(R.drawable.off);
		}
	}
}
