package braverix.health.instantheartrate;

import android.widget.DatePicker;

final class BirthDateSetListener implements
		android.app.DatePickerDialog.OnDateSetListener {

	BirthDateSetListener(CreateorEditProfile profile) {
		
		this.profile = profile;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {

		// The picker counts months from 0, so March arrives as 2 and is shown as 3. The order is
		// day / month / year.
		profile.birthDateInput.setText(new StringBuilder().append(dayOfMonth).append(" / ")
				.append(monthOfYear + 1).append(" / ").append(year).toString());

	} // Override OnDate Set End

	final CreateorEditProfile profile;

} /*
 * CLASS END-> Listener To Set Date On Date Picker Layout
 */
