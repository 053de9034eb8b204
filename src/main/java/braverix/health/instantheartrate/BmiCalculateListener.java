/*
 * Handles the BMI button. It reads the weight and height fields, gets a value from
 * BmiFragment.calculateBmi, and shows that value with a category label. If either field is blank,
 * it shows a short notice instead.
 */
package braverix.health.instantheartrate;

import android.view.View;
import android.widget.Toast;

final class BmiCalculateListener implements android.view.View.OnClickListener {

	BmiCalculateListener(BmiFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)

	{

		// Parsing is attempted only when both fields hold at least one character.
		if (fragment.heightInput.getText().toString().length() > 0
				&& fragment.weightInput.getText().toString().length() > 0)

		{

			// Weight is passed as the first argument and height as the second.
			float bmi = BmiFragment.calculateBmi(Float
					.parseFloat(fragment.weightInput.getText().toString()),
					Float.parseFloat(fragment.heightInput.getText().toString()));

			fragment.bmiValueView.setText(bmi + "");

			// The bands are half-open, so 24.9 reads normal and 25.0 reads overweight. Values of
			// 30 and above are obese.
			if (bmi < 18.5) {

				fragment.whatItMeansView.setText(fragment.getResources().getString(R.string.underweight));
			} else if (bmi >= 18.5 && bmi < 25) {

				fragment.whatItMeansView.setText(fragment.getResources().getString(R.string.normal));
			} else if (bmi >= 25 && bmi < 30) {

				fragment.whatItMeansView.setText(fragment.getResources().getString(R.string.overweight));
			} else if (bmi >= 30) {

				fragment.whatItMeansView.setText(fragment.getResources().getString(R.string.obese));
			}

		} else {

			Toast t = Toast.makeText(fragment.getActivity()
					.getApplicationContext(), "Enter Height/Weight value", 200);

			t.show();

		}

	}

	final BmiFragment fragment;

} /*
	 * CLASS END-> Listener On Bmi Calculate Button
	 */
