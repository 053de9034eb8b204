/*
 * Asks the profile activity to show its managed dialog with id 0. Activity.showDialog builds that
 * dialog through onCreateDialog the first time the id is requested.
 */
package braverix.health.instantheartrate;

import android.view.View;

final class ShowDatePickerListener implements android.view.View.OnClickListener {

	ShowDatePickerListener(CreateorEditProfile profile) {
		
		this.profile = profile;
	}

	@Override
	public final void onClick(View v)

	{

		profile.showDialog(0);

	}

	final CreateorEditProfile profile;

} /*
 * CLASS END-> Listener To Show DatePicker
 */
