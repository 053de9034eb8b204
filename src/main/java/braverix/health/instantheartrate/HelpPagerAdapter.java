/*
 * Adapter that gives a view pager a fixed list of fragments built by the caller, one page per
 * element, in list order.
 */
package braverix.health.instantheartrate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

final class HelpPagerAdapter extends FragmentPagerAdapter {
	final HelpPagerFragment pagerOwner;
	/**
	 * Held by reference, not copied, so getCount and getItem follow any later change to the
	 * caller's list.
	 */
	private List<android.support.v4.app.Fragment> fragments;

	public HelpPagerAdapter(final HelpPagerFragment pagerOwner, final FragmentManager fm, final List fragments) {
		super(fm);
		this.pagerOwner = pagerOwner;
		this.fragments = fragments;
	}

	@Override
	public final int getCount() {
		return this.fragments.size();
	}
	@Override
	public final Fragment getItem(final int position) {
		return this.fragments.get(position);
	}
}
