/*
 * Builds the help screen: a title in a bold italic asset font above a swipeable pager of four help
 * fragments. Each page fragment gets its own one-entry argument Bundle and is added in order to a
 * list. That list goes to a HelpPagerAdapter built on the activity's fragment manager, and the
 * adapter is attached to the layout's ViewPager.
 */
package braverix.health.instantheartrate;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class HelpPagerFragment extends Fragment {
	HelpPagerAdapter pagerAdapter;
	TextView titleView;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_page_view, container, false);
		Typeface customfont = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/ASPERGIT_BOLD_ITALIC.OTF");
		@SuppressWarnings("unused")
		Typeface customfontTwo = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/COMFORTAA_REGULAR.TTF");
		@SuppressWarnings("unused")
		Typeface customfontThree = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/DIGITAL_SEVEN.TTF");
		titleView = (TextView) rootView.findViewById(R.id.textViewhelpheadd);
		titleView.setTypeface(customfont);
		// The order of additions sets the page order: the first fragment added is page 0, and the
		// last one added is the final page.
		List<Fragment> fragments = new ArrayList<Fragment>();

		HelpOneFragment oneFragment = new HelpOneFragment();
		// Each page reads "EXTRA_MESSAGE" from its arguments when its view is created, so every
		// page needs a Bundle like this one, or it throws.
		Bundle oneArguments = new Bundle(1);
		oneArguments.putString("EXTRA_MESSAGE", "Fragment 1");
		oneFragment.setArguments(oneArguments);
		fragments.add(oneFragment);

		HelpTwoFragment twoFragment = new HelpTwoFragment();
		Bundle twoArguments = new Bundle(1);
		twoArguments.putString("EXTRA_MESSAGE", "Fragment 2");
		twoFragment.setArguments(twoArguments);
		fragments.add(twoFragment);

		HelpThreeFragment threeFragment = new HelpThreeFragment();
		Bundle threeArguments = new Bundle(1);
		threeArguments.putString("EXTRA_MESSAGE", "Fragment 3");
		threeFragment.setArguments(threeArguments);
		fragments.add(threeFragment);
		
		HelpFourFragment fourFragment = new HelpFourFragment();
		Bundle fourArguments = new Bundle(1);
		fourArguments.putString("EXTRA_MESSAGE", "Fragment 3");
		fourFragment.setArguments(fourArguments);
		fragments.add(fourFragment);

		// The adapter uses the activity's support fragment manager rather than this fragment's
		// child manager, so the page fragments are managed at activity level.
		pagerAdapter = new HelpPagerAdapter(this, getActivity().getSupportFragmentManager(),
				fragments);

		ViewPager pager = (ViewPager) rootView.findViewById(R.id.viewpager);
		pager.setAdapter(pagerAdapter);

		return rootView;
	}
}
