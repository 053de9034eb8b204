/*
 * Switches the main pager to page 2 and highlights measureTab. The background of each of the other
 * four tabs is cleared.
 */
package braverix.health.instantheartrate;

import android.view.View;

final class SelectThirdTabListener implements android.view.View.OnClickListener {

	SelectThirdTabListener(FragmentActivityMain mainActivity) {
		
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v)

	{

		mainActivity.viewPager.setCurrentItem(2);
		mainActivity.historyTab.setBackgroundResource(0);
		mainActivity.measureTab.setBackgroundResource(R.drawable.click_effect);
		mainActivity.helpTab.setBackgroundResource(0);
		mainActivity.settingsTab.setBackgroundResource(0);
		mainActivity.bmiTab.setBackgroundResource(0);

	}

	final FragmentActivityMain mainActivity;

} /*
 * CLASS END-> Listener To Select Third UI Tab
 */
