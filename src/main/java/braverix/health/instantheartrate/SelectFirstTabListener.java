/*
 * Switches the main pager to page 0 and highlights historyTab. The background of each of the other
 * four tabs is cleared.
 */
package braverix.health.instantheartrate;

import android.view.View;

final class SelectFirstTabListener implements android.view.View.OnClickListener {

	SelectFirstTabListener(FragmentActivityMain mainActivity) {
		
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v)

	{

		mainActivity.viewPager.setCurrentItem(0);
		// Exactly one tab keeps the click_effect background. Resource 0 removes it from the rest.
		mainActivity.historyTab.setBackgroundResource(R.drawable.click_effect);
		mainActivity.measureTab.setBackgroundResource(0);
		mainActivity.helpTab.setBackgroundResource(0);
		mainActivity.settingsTab.setBackgroundResource(0);
		mainActivity.bmiTab.setBackgroundResource(0);
	}

	final FragmentActivityMain mainActivity;

} /*
 * CLASS END-> Listener To Select First UI Tab
 */
