/*
 * Main measurement screen. It styles the title texts and the digital-style readout texts with
 * asset fonts, and wires the start button so it leaves for the heart rate monitor activity. On
 * pause it stops and resets the progress wheel and shows a prompt text. The views found in
 * onCreateView are kept in fields because onPause works on the wheel later, outside view creation.
 */
package braverix.health.instantheartrate;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class InstantHeartRateFragment extends Fragment {
	private static int flag = 1;
	public static String statusText = "";
	TextView startButton;
	ProgressWheel progressWheel;
	ImageView greenImage;
	int counter = 0;
	TextView dimOutput;
	TextView outputText;
	TextView bpmMessage;

	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.progress_wheel_activity,
				container, false);

		Typeface customfontOne = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/ASPERGIT_BOLD_ITALIC.OTF");

		Typeface customfontTwo = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/COMFORTAA_REGULAR.TTF");

		Typeface customfontThree = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/DIGITAL_SEVEN.TTF");
		TextView top = (TextView) rootView
				.findViewById(R.id.textViewInstantString);
		TextView sec = (TextView) rootView
				.findViewById(R.id.textViewHeartRateString);

		top.setTypeface(customfontOne);
		sec.setTypeface(customfontTwo);
		startButton = (TextView) rootView
				.findViewById(R.id.textViewStartButton);
		greenImage = (ImageView) rootView.findViewById(R.id.imageViewGreen);
		progressWheel = (ProgressWheel) rootView
				.findViewById(R.id.progressBarTwo);
		dimOutput = (TextView) rootView.findViewById(R.id.textViewdimOutput);
		outputText = (TextView) rootView.findViewById(R.id.textViewOutputText);
		dimOutput.setTypeface(customfontThree);
		// Color.parseColor reads #22FFFFFF as ARGB, so this is white at alpha 0x22, which is 34 of
		// 255, roughly 13 percent opacity.
		dimOutput.setTextColor(Color.parseColor("#22FFFFFF"));
		outputText.setTypeface(customfontThree);
		bpmMessage = (TextView) rootView.findViewById(R.id.textViewbpmMsg);
		bpmMessage.setTypeface(customfontThree);
		Calendar c = Calendar.getInstance();
		System.out.println("Current time => " + c.getTime());

		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		String formattedDate = df.format(c.getTime());
		// The start listener finishes the hosting activity, so this screen is gone once
		// measurement begins.
		startButton.setOnClickListener(new StartMonitorClickListener(this));

		return rootView;
	}

	@Override
	public final void onPause() {
		super.onPause();
		counter = 361;
		// Runs on every pause, so whenever the user comes back the wheel is stopped, reset, and
		// showing the prompt text.
		progressWheel.stopSpinning();
		progressWheel.reset();
		progressWheel.setText("Click\none of the\nbuttons");
	}

}
