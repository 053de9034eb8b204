/*
 * Switches the main pager to page 1 and highlights helpTab, clearing the other tabs. It also shows
 * a long notice telling the user to swipe for more pages.
 */
package braverix.health.instantheartrate;

import android.view.View;
import android.widget.Toast;

final class SelectSecondTabListener implements android.view.View.OnClickListener {

	SelectSecondTabListener(FragmentActivityMain mainActivity) {
		
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v)

	{

		mainActivity.viewPager.setCurrentItem(1);
		mainActivity.historyTab.setBackgroundResource(0);
		mainActivity.measureTab.setBackgroundResource(0);
		mainActivity.helpTab.setBackgroundResource(R.drawable.click_effect);
		mainActivity.settingsTab.setBackgroundResource(0);
		mainActivity.bmiTab.setBackgroundResource(0);

		// This notice appears on every click of the tab, not only the first.
		Toast t = Toast.makeText(mainActivity.getApplicationContext(),
				"Swipe to See Next Pages.", Toast.LENGTH_LONG);
		t.show();

	}

	final FragmentActivityMain mainActivity;

} /*
 * CLASS END-> Listener To Select Second UI Tab
 */
