/*
 * Marks the female button selected and the male button unselected on the BMI screen. Only the
 * backgrounds change; nothing is stored.
 */
package braverix.health.instantheartrate;

import android.view.View;

final class SelectSecondGenderListener implements android.view.View.OnClickListener {

	SelectSecondGenderListener(BmiFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)

	{

		fragment.femaleButton.setBackgroundResource(R.drawable.gender_select_b);
		fragment.maleButton.setBackgroundResource(R.drawable.gender_unselect_a);
	}

	final BmiFragment fragment;

} /*
	 * CLASS END-> Listener To Select Female Gender
	 */
