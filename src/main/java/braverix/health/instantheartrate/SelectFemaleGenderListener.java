/*
 * Records Female as the profile gender in SharedPreferences. It then swaps the two gender buttons'
 * backgrounds so the female button shows as selected.
 */
package braverix.health.instantheartrate;

import android.content.SharedPreferences;
import android.view.View;

final class SelectFemaleGenderListener implements android.view.View.OnClickListener {

	SelectFemaleGenderListener(CreateorEditProfile profile) {
		
		this.profile = profile;
	}

	@Override
	public final void onClick(View v)

	{

		SharedPreferences.Editor editor = profile.preferences.edit();
		editor.putString("Gender", "Female");
		// The save listener later reads this committed value back.
		editor.commit();

		profile.femaleButton.setBackgroundResource(R.drawable.gender_select_b);
		profile.maleButton.setBackgroundResource(R.drawable.gender_unselect_a);

	}

	final CreateorEditProfile profile;

} /*
 * CLASS END-> Listener To Select Female Gender
 */
