/*
 * Marks the male button selected and the female button unselected on the BMI screen. Only the
 * backgrounds change; nothing is stored.
 */
package braverix.health.instantheartrate;

import android.view.View;

final class SelectFirstGenderListener implements android.view.View.OnClickListener {

	SelectFirstGenderListener(BmiFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)

	{

		fragment.maleButton.setBackgroundResource(R.drawable.gender_select_a);
		fragment.femaleButton.setBackgroundResource(R.drawable.gender_unselect_b);
	}

	final BmiFragment fragment;

} /*
	 * CLASS END-> Listener To Select Male Gender
	 */
