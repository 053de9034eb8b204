/*
 * Supplies the five pages of the main view pager in tab order: history, help, heart-rate
 * measurement, BMI and settings. The pager calls getItem whenever it must create a page, and each
 * call builds a new fragment instance.
 */
package braverix.health.instantheartrate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public final class MainPagerAdapter extends FragmentStatePagerAdapter {
	public MainPagerAdapter(FragmentManager fm) {
		super(fm);
	}	
	@Override
	public int getCount() {
		
		return 5;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// No page has a title.
		return null;
	}

	@Override
	public Fragment getItem(int item) {
		// Positions outside 0–4 match no case and return null; getCount keeps the pager inside
		// that range.
		Fragment fragment = null;

		switch (item) {
		case 0:
			fragment = new HistoryFragment();
			break;
		case 1:
			fragment = new HelpPagerFragment();
			break;
		case 2:
			fragment = new InstantHeartRateFragment();
			break;
		case 3:
			fragment = new BmiFragment();
			break;
		case 4:
			fragment = new SettingsFragment();
			break;
		}

		return fragment;
	}
}
