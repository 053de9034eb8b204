/*
 * Records Male as the profile gender in SharedPreferences. It then swaps the two gender buttons'
 * backgrounds so the male button shows as selected.
 */
package braverix.health.instantheartrate;

import android.content.SharedPreferences;
import android.view.View;

final class SelectMaleGenderListener implements android.view.View.OnClickListener {

	SelectMaleGenderListener(CreateorEditProfile profile) {
		
		this.profile = profile;
	}

	@Override
	public final void onClick(View v)

	{

		SharedPreferences.Editor editor = profile.preferences.edit();
		editor.putString("Gender", "Male");
		// The save listener later reads this committed value back.
		editor.commit();

		profile.maleButton.setBackgroundResource(R.drawable.gender_select_a);
		profile.femaleButton.setBackgroundResource(R.drawable.gender_unselect_b);

	}

	final CreateorEditProfile profile;

} /*
 * CLASS END-> Listener To Select Male Gender
 */
