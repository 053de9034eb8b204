/*
 * Switches the main pager to page 3 and highlights bmiTab. The background of each of the other
 * four tabs is cleared.
 */
package braverix.health.instantheartrate;

import android.view.View;

final class SelectFourthTabListener implements android.view.View.OnClickListener {

	SelectFourthTabListener(FragmentActivityMain mainActivity) {
		
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v)

	{

		mainActivity.viewPager.setCurrentItem(3);
		mainActivity.historyTab.setBackgroundResource(0);
		mainActivity.measureTab.setBackgroundResource(0);
		mainActivity.helpTab.setBackgroundResource(0);
		mainActivity.settingsTab.setBackgroundResource(0);
		// Page 3 pairs with bmiTab here, even though the tabs are set in a different order on the
		// page.
		mainActivity.bmiTab.setBackgroundResource(R.drawable.click_effect);

	}

	final FragmentActivityMain mainActivity;

} /*
 * CLASS END-> Listener To Select Fourth UI Tab
 */
