package braverix.health.instantheartrate;

import android.widget.DatePicker;

/**
 * Writes the picked date into the BMI page as day/month/year, the form onCreateView uses.
 */
final class BmiDateSetListener implements
		android.app.DatePickerDialog.OnDateSetListener {

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {

		// The picker counts months from 0.
		BmiFragment.dateView.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
	}

}
