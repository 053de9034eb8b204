/*
 * Robolectric tests for the main screen's Help, BMI and Settings pages, the profile editor and the
 * About screen. Each test clicks views and then reads back text, background drawables, toasts,
 * started intents and stored preferences. The static helpers wrap those reads and clicks.
 * startedBy captures the intent a click launches, and openProfile builds the next screen from that
 * intent. Saved values go to the default shared preferences, so a screen reopened later in the
 * same test reads back what an earlier step stored.
 */
package braverix.health.instantheartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Help, BMI, Settings, the profile and About. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Settings and profile values written by the screens are checked here.
     */
    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static int backgroundOf(Activity activity, int id) {
        // Returns the resource id the view's background drawable was created from, through its
        // Robolectric shadow. This lets a test tell which of a pair of state drawables (on/off,
        // selected/unselected) is showing.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Picks a date in the dialog that the screen opened, and presses OK. */
    static void pickDate(int year, int month, int day) {
        // The click just before must have opened the date picker, because the latest dialog is
        // taken to be that picker. Any other latest dialog fails the cast.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based as in DatePicker, so pickDate(2000, 2, 15) means 15 March and
        // appears as "15/3/2000".
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main looper so the screen's date callback has updated its
        // text before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The shadow's queue yields null if the click started nothing, and each call takes one intent
     * off the queue.
     */
    static Intent startedBy(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theHelpPageSwipesThroughFourPages() {
        // Argument "1" selects the page that holds the Help pager; the profile tab test shows that
        // tab i maps to menuval String.valueOf(i).
        FragmentActivityMain main = LaunchTest.openMain("1");
        ViewPager help = (ViewPager) main.findViewById(R.id.viewpager);
        assertEquals(4, help.getAdapter().getCount());
        for (int page = 1; page < 4; page++) {
            // A swipe on the screen reaches the Help pager, not the main one.
            long now = SystemClock.uptimeMillis();
            // Drag from x=300 to x=0: eight moves from 280 to 0 in 40-pixel steps at 20..300 ms,
            // then the up event at 320 ms, a right-to-left swipe of one page.
            main.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 200, 0));
            for (int x = 280; x >= 0; x -= 40)
                main.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 300 - x, MotionEvent.ACTION_MOVE, x, 200, 0));
            main.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 320, MotionEvent.ACTION_UP, 0, 200, 0));
            // Lets the pager finish settling before its current item is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, help.getCurrentItem());
            // The outer pager must stay on page 1 while the inner one advances.
            assertEquals(1, main.viewPager.getCurrentItem());
        }
    }

    @Test
    public void bmiGivesTheValueAndItsBand() {
        FragmentActivityMain main = LaunchTest.openMain("3");
        // Weight kg, height cm, expected value, band. 70/1.75² = 22.86 shows "23.0" and 100/3.0625
        // = 32.65 shows "33.0", so the value is rounded to a whole number before being printed
        // with one decimal.
        String[][] cases = {{"70", "175", "23.0", "Normal"}, {"50", "175", "16.0", "Underweight"},
                {"80", "175", "26.0", "Overweight"}, {"100", "175", "33.0", "Obese"}};
        for (String[] c : cases) {
            setText(main, R.id.textViewWeightVal, c[0]);
            setText(main, R.id.textViewheightVal, c[1]);
            main.findViewById(R.id.textViewbmiCalculate).performClick();
            assertEquals(c[2], HistoryTest.text(main, R.id.textViewbmiValue));
            assertEquals(c[3], HistoryTest.text(main, R.id.textViewwhatitmeans));
        }
        // Emptying only the weight is enough for the toast; the height still holds 175.
        setText(main, R.id.textViewWeightVal, "");
        main.findViewById(R.id.textViewbmiCalculate).performClick();
        assertEquals("Enter Height/Weight value", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bmiGenderButtonsAndBirthDate() {
        FragmentActivityMain main = LaunchTest.openMain("3");
        // Female uses the "_b" drawables and male the "_a" ones; selecting one gender sets the
        // other to its unselected drawable.
        main.findViewById(R.id.textViewFemaleSettings).performClick();
        assertEquals(R.drawable.gender_select_b, backgroundOf(main, R.id.textViewFemaleSettings));
        assertEquals(R.drawable.gender_unselect_a, backgroundOf(main, R.id.textViewmaleSettings));
        main.findViewById(R.id.textViewmaleSettings).performClick();
        assertEquals(R.drawable.gender_select_a, backgroundOf(main, R.id.textViewmaleSettings));
        assertEquals(R.drawable.gender_unselect_b, backgroundOf(main, R.id.textViewFemaleSettings));

        main.findViewById(R.id.textViewdateofbirthVal).performClick();
        pickDate(2000, 2, 15);
        assertEquals("15/3/2000", HistoryTest.text(main, R.id.textViewdateofbirthVal));
    }

    @Test
    public void settingsSwitchesFlipAndAreKept() {
        FragmentActivityMain main = LaunchTest.openMain("4");
        assertEquals(R.drawable.off, backgroundOf(main, R.id.textViewbeappulseyesorno));
        // One click turns the beep on ("yes"); two clicks on smart measure flip it twice and leave
        // "no" stored.
        main.findViewById(R.id.textViewbeappulseyesorno).performClick();
        main.findViewById(R.id.textViewsmartmeasure).performClick();
        main.findViewById(R.id.textViewsmartmeasure).performClick();
        assertEquals("yes", preferences().getString("BeepPulse", null));
        assertEquals("no", preferences().getString("SmartMeasure", null));

        // A freshly opened page turns the stored strings back into switch drawables.
        main = LaunchTest.openMain("4");
        assertEquals(R.drawable.on, backgroundOf(main, R.id.textViewbeappulseyesorno));
        assertEquals(R.drawable.off, backgroundOf(main, R.id.textViewsmartmeasure));
    }

    @Test
    public void theMonitorPreparesItsBeepOnlyWhenBeepPulseIsOn() throws Exception {
        // Every data source gets an empty MediaInfo, so the shadow MediaPlayer can prepare the
        // beep sound instead of failing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        HeartRateMonitor monitor = MeasureTest.openMonitor();
        MeasureTest.stopCountdown(monitor);
        assertNull(monitor.beepPlayer);

        // commit() writes synchronously, so the next monitor opened sees "yes".
        preferences().edit().putString("BeepPulse", "yes").commit();
        monitor = MeasureTest.openMonitor();
        MeasureTest.stopCountdown(monitor);
        assertNotNull(monitor.beepPlayer);
    }

    @Test
    public void settingsLinksShareAndRateTheApp() {
        FragmentActivityMain main = LaunchTest.openMain("4");
        Intent chooser = startedBy(main, R.id.textViewShareApp);
        // The share link starts a chooser, and the real send intent is carried in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // Only the ending is checked because the shared text has wording before the store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("market://details?id=braverix.health.instantheartrate"));
        assertEquals("market://details?id=braverix.health.instantheartrate",
                startedBy(main, R.id.textViewRateandSupport).getDataString());
    }

    static CreateorEditProfile openProfile() {
        // The editor is built from the intent the profile link started, so it gets the same extras
        // as when opened in the app.
        Intent intent = startedBy(LaunchTest.openMain("4"), R.id.textViewProfileView);
        return Robolectric.buildActivity(CreateorEditProfile.class, intent).setup().get();
    }

    @Test
    public void theProfileNeedsANameThenSavesAndShowsWhatWasSaved() {
        CreateorEditProfile profile = openProfile();
        // With an empty name, saving shows a toast, keeps the editor open and stores nothing.
        profile.saveButton.performClick();
        assertEquals("Name cannot be empty!!", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
        assertNull(preferences().getString("Name", null));

        setText(profile, R.id.editTextName, "Ann");
        // The height is typed with spaces and stored trimmed as "170".
        setText(profile, R.id.editTextHeight, " 170 ");
        setText(profile, R.id.editTextWeight, "60");
        profile.femaleButton.performClick();
        profile.birthDateInput.performClick();
        // Month 0 is January. The editor shows this date as "2 / 1 / 1990", spaced unlike the BMI
        // page's "15/3/2000".
        pickDate(1990, 0, 2);
        profile.saveButton.performClick();
        assertTrue(profile.isFinishing());
        assertEquals("170", preferences().getString("Height", null));
        assertEquals("Female", preferences().getString("Gender", null));

        profile = openProfile();
        assertEquals("Ann", profile.nameInput.getText().toString());
        assertEquals("60", profile.weightInput.getText().toString());
        assertEquals("2 / 1 / 1990", profile.birthDateInput.getText().toString());
        assertEquals(R.drawable.gender_select_b, backgroundOf(profile, R.id.textViewFemale));
        // The share screen shows the saved name upper-cased after four spaces.
        assertEquals("    ANN", HistoryTest.text(HistoryTest.openShare(), R.id.textViewnameShare));
    }

    @Test
    public void theProfileTabsOpenTheMainScreenPages() {
        // Each pass opens a new editor because the previous one finished. Tab i must start the
        // main screen with menuval i.
        for (int i = 0; i < 5; i++) {
            CreateorEditProfile profile = openProfile();
            assertEquals(String.valueOf(i), startedBy(profile, LaunchTest.TABS[i]).getStringExtra("menuval"));
            assertTrue(profile.isFinishing());
        }
    }

    @Test
    public void aboutButtonsStartTheirIntents() {
        Intent intent = startedBy(LaunchTest.openMain("4"), R.id.textViewAboutUsView);
        aboutclass about = Robolectric.buildActivity(aboutclass.class, intent).setup().get();
        // The logo and the website entry open the same link.
        assertEquals("https://app.example/", startedBy(about, R.id.aboutlogo).getDataString());
        assertEquals("https://app.example/", startedBy(about, R.id.website).getDataString());
        assertEquals("https://app.example/facebook", startedBy(about, R.id.facebook).getDataString());
        assertEquals("https://app.example/facebook", startedBy(about, R.id.facebookigost).getDataString());
        assertEquals("https://app.example/twitter", startedBy(about, R.id.twitter).getDataString());
        assertEquals("market://details?id=braverix.health.instantheartrate", startedBy(about, R.id.rate).getDataString());
        Intent send = startedBy(about, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Feedback starts a chooser around a mail intent whose data holds the feedback address as
        // its scheme-specific part.
        Intent mail = startedBy(about, R.id.feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@app.example", mail.getData().getSchemeSpecificPart());
        // Help leads back to main screen page "1" and closes About.
        assertEquals("1", startedBy(about, R.id.help).getStringExtra("menuval"));
        assertTrue(about.isFinishing());

        // A second About built from the same intent checks that the back key alone also finishes
        // it.
        about = Robolectric.buildActivity(aboutclass.class, intent).setup().get();
        about.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(about.isFinishing());
    }
}
