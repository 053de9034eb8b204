/*
 * Screen for a single saved heart-rate reading, with a random tip, a banner ad and the app's
 * bottom menu. onCreate inflates the layout and asks AdChecker whether to add the banner or hide
 * its container. It wires the menu items and the discard, save and share actions to listener
 * classes that receive this activity, and applies bundled fonts. It then fills in the name from
 * default shared preferences and the date, time and pulse from the launching intent's extras. The
 * lifecycle methods pass pause, resume and destroy on to the AdView and start and stop analytics
 * tracking.
 */
package braverix.health.instantheartrate;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Share extends Activity {
    LinearLayout historyLayout;
    LinearLayout measureLayout;
    LinearLayout helpLayout;
    LinearLayout settingsLayout;
    TextView dimOutputView;
    TextView outputView;
    TextView bpmView;
    TextView discardView;
    TextView heartStringView;
    TextView rateStringView;
    TextView yourRateView;
    TextView tipView;
    LinearLayout bmiLayout;
    AdView adView;
    Boolean adsEnabled = false;
    AdChecker adChecker;
    /**
     * Copied from the intent extras. If an extra is absent the value is null, and the "" +
     * concatenation in onCreate shows it as the text "null".
     */
    String measureDate;
    String measureTime;
    String pulse;
    TextView shareDetailView;
    SharedPreferences preferences;
    TextView nameView;
    TextView dateView;
    TextView pulseView;
    TextView timeView;
    TextView saveView;

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; the code then opens FragmentActivityMain
        // with the extra menuval set to "2".
        super.onBackPressed();

        Intent intentMain = new Intent(Share.this, FragmentActivityMain.class);
        intentMain.putExtra("menuval", "2");
        overridePendingTransition(0, 0);
        // Asks the system to skip the transition animation of the started activity.
        intentMain.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        overridePendingTransition(0, 0);
        startActivity(intentMain);

        finish();

    }

    /**
     * Returns "heart" followed by a random non-negative int below Integer.MAX_VALUE, for example
     * heart48213. A new Random is made on each call, and keys are not guaranteed to be unique.
     */
    public static String randomHeartKey() {

        String rand = "heart";
        Random random = new Random();
        rand = rand + random.nextInt(Integer.MAX_VALUE);
        return rand;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is printed and swallowed, leaving the activity open with
        // whatever was set before the failure.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.heartrate_detail_page);

            adChecker = new AdChecker(getApplicationContext());

            adsEnabled = adChecker.isAdsEnabled();
            discardView = (TextView) findViewById(R.id.textViewDiscard);

            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

            LinearLayout layout = (LinearLayout) findViewById(R.id.linearlayout);

            // With ads disabled the container is hidden, but the AdView is still created and
            // loadAd below still runs on it while it is detached.
            if (adsEnabled) {
                layout.addView(adView);
            } else {
                layout.setVisibility(View.GONE);
            }

            // Requests from the emulator are marked as test requests.
            AdRequest adRequest = new AdRequest.Builder()
                    // Add a test device to show Test Ads
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

            adView.loadAd(adRequest);

            historyLayout = (LinearLayout) findViewById(R.id.textViewHistory);
            measureLayout = (LinearLayout) findViewById(R.id.textViewMeasure);
            helpLayout = (LinearLayout) findViewById(R.id.textViewHelp);

            settingsLayout = (LinearLayout) findViewById(R.id.textViewSettings);
            bmiLayout = (LinearLayout) findViewById(R.id.textViewbmimenu);
            bmiLayout.setOnClickListener(new ShareMenuItem3Listener(this));

            historyLayout.setOnClickListener(new ShareMenuItem0Listener(this));

            measureLayout.setOnClickListener(new ShareMenuItem2Listener(this));

            helpLayout.setOnClickListener(new ShareMenuItem1Listener(this));

            settingsLayout.setOnClickListener(new ShareMenuItem4Listener(this));

            discardView.setOnClickListener(new ShareMenuItem2AltListener(this));

            this.heartStringView = (TextView) findViewById(R.id.textViewheartString);
            this.rateStringView = (TextView) findViewById(R.id.textViewhRateString);
            this.yourRateView = (TextView) findViewById(R.id.textViewYourHeartRateis);
            this.dimOutputView = (TextView) findViewById(R.id.textViewdimOutputShare);
            this.outputView = (TextView) findViewById(R.id.textViewOutputTextShare);
            this.tipView = (TextView) findViewById(R.id.textViewTips_randomString);

            // Fonts are read from assets on every onCreate; a missing file throws, which ends
            // setup through the catch at the end of onCreate.
            Typeface aspergitFont = Typeface.createFromAsset(getAssets(), "fonts/ASPERGIT_BOLD_ITALIC.OTF");
            Typeface comfortaaFont = Typeface.createFromAsset(getAssets(), "fonts/COMFORTAA_REGULAR.TTF");
            Typeface digitalSevenFont = Typeface.createFromAsset(getAssets(), "fonts/DIGITAL_SEVEN.TTF");

            Random randomVariable = new Random();

            String[] stringArray = {getResources().getString(R.string.tips1),
                    getResources().getString(R.string.tips2), getResources().getString(R.string.tips3), getResources().getString(R.string.tips4), getResources().getString(R.string.tips5), getResources().getString(R.string.tips6), getResources().getString(R.string.tips7), getResources().getString(R.string.tips8), getResources().getString(R.string.tips9), getResources().getString(R.string.tips10), getResources().getString(R.string.tips11), getResources().getString(R.string.tips12), getResources().getString(R.string.tips13), getResources().getString(R.string.tips14), getResources().getString(R.string.tips15),
                    getResources().getString(R.string.tips16), getResources().getString(R.string.tips17), getResources().getString(R.string.tips18), getResources().getString(R.string.tips19), this.getResources().getString(R.string.tips20)};

            // nextInt(length) picks one of the twenty tips uniformly, index 0 to 19.
            int randomIndex = randomVariable.nextInt(stringArray.length);
            String randomString = stringArray[randomIndex];
            this.tipView.setText(randomString);

            this.heartStringView.setTypeface(aspergitFont);
            this.rateStringView.setTypeface(comfortaaFont);
            this.yourRateView.setTypeface(comfortaaFont);
            this.dimOutputView.setTypeface(digitalSevenFont);
            // ARGB colour with alpha 0x22, a mostly transparent grey.
            this.dimOutputView.setTextColor(Color.parseColor("#22d0d1d3"));
            this.outputView.setTypeface(digitalSevenFont);
            this.outputView.setTextColor(Color.parseColor("#000000"));
            bpmView = (TextView) findViewById(R.id.textViewbpmMsg);
            bpmView.setTypeface(digitalSevenFont);

            this.saveView = (TextView) findViewById(R.id.textViewSaveSharePage);
            this.shareDetailView = (TextView) findViewById(R.id.textViewSharedetail);
            this.nameView = (TextView) findViewById(R.id.textViewnameShare);
            this.dateView = (TextView) findViewById(R.id.textViewdateTaken);
            // Looks up the same id as outputView, so both fields refer to one view, and the font
            // and black colour set earlier apply to the pulse text.
            this.pulseView = (TextView) findViewById(R.id.textViewOutputTextShare);
            this.timeView = (TextView) findViewById(R.id.textViewTimeTaken);

            // getExtras returns null when the intent carries no extras; the getString calls then
            // throw, and the catch ends setup.
            Bundle detailBundle = this.getIntent().getExtras();

            this.measureDate = detailBundle.getString("date");
            this.measureTime = detailBundle.getString("time");
            this.pulse = detailBundle.getString("pulse");

            this.preferences = PreferenceManager.getDefaultSharedPreferences(this);

            // The stored name is upper-cased and indented by four spaces; it is empty when no Name
            // preference exists.
            this.nameView.setText("    " + preferences.getString("Name", "").toUpperCase());
            this.dateView.setText("" + measureDate);
            this.timeView.setText("" + measureTime);
            this.pulseView.setText("" + pulse);

            saveView.setOnClickListener(new SaveScreenshotListener(this));
            shareDetailView.setOnClickListener(new ShareScreenshotListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // adView can be null if onCreate failed before creating it, so all three lifecycle methods
        // check for null first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // activityStart here and activityStop in onStop bracket the visible period for analytics.
        EasyTracker.getInstance(this).activityStart(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);

    }

}
