/*
 * Settings screen. It binds four rows to listeners that open the profile, share, about and rate
 * screens. It reads the "BeepPulse" and "SmartMeasure" values from the default shared preferences
 * and shows each one as an on or off drawable. The two toggle listeners read and write those
 * preferences through this fragment's preferences field and restyle beepPulseView and
 * smartMeasureView, so those fields are set before the toggle listeners are attached.
 */
package braverix.health.instantheartrate;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class SettingsFragment extends Fragment {
	public static String settingsText = "";
	TextView settingsTitle;

	TextView profileView;
	TextView shareView;
	TextView aboutView;
	TextView rateView;
	/**
	 * Static, so the last value read is shared by every instance. It is refreshed here in
	 * onCreateView; the toggle listeners write the preference but leave this field as it is.
	 */
	public static String beepPulseSetting;
	public static String smartMeasureSetting;

	TextView beepPulseView;
	SharedPreferences preferences;

	TextView smartMeasureView;

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.settings_new, container,
				false);
		settingsTitle = (TextView) rootView
				.findViewById(R.id.textViewSettingsString);
		profileView = (TextView) rootView
				.findViewById(R.id.textViewProfileView);
		shareView = (TextView) rootView.findViewById(R.id.textViewShareApp);
		aboutView = (TextView) rootView.findViewById(R.id.textViewAboutUsView);
		rateView = (TextView) rootView.findViewById(R.id.textViewRateandSupport);
		
		profileView.setOnClickListener(new OpenProfileClickListener(this));
		shareView.setOnClickListener(new ShareAppClickListener(this));
		aboutView.setOnClickListener(new OpenAboutClickListener(this));

		rateView.setOnClickListener(new RateAndSupportClickListener(this));
		// Must be set before either toggle can be clicked, because both toggle listeners read and
		// write through this field.
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

		@SuppressWarnings("unused")
		Typeface customfontOne = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/ASPERGIT_BOLD_ITALIC.OTF");
		Typeface customfontTwo = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/COMFORTAA_REGULAR.TTF");
		@SuppressWarnings("unused")
		Typeface customfontThree = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/DIGITAL_SEVEN.TTF");

		settingsTitle.setTypeface(customfontTwo);
		beepPulseView = (TextView) rootView
				.findViewById(R.id.textViewbeappulseyesorno);
		smartMeasureView = (TextView) rootView
				.findViewById(R.id.textViewsmartmeasure);

		beepPulseSetting = preferences.getString("BeepPulse",
				"no");
		smartMeasureSetting = preferences.getString("SmartMeasure",
				"no");

		// Only the exact lowercase "no", or a missing key that defaults to it, shows the off
		// drawable; any other stored value shows on.
		if (beepPulseSetting.equals("no")) {
			beepPulseView.setBackgroundResource(R.drawable.off);
		}

		else
			beepPulseView.setBackgroundResource(R.drawable.on);

		if (smartMeasureSetting.equals("no"))
			smartMeasureView.setBackgroundResource(R.drawable.off);
		else
			smartMeasureView.setBackgroundResource(R.drawable.on);

		beepPulseView.setOnClickListener(new BeepPulseToggleListener(this));
		smartMeasureView
				.setOnClickListener(new SmartMeasureToggleListener(this));

		return rootView;
	}
}
