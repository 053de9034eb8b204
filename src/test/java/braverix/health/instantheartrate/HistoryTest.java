/*
 * Robolectric tests for the result screen (Share), the History page's monthly averages and the
 * month graph (HistoryGraph). Readings are written to the database through ContactDatabaseHelper
 * before a screen opens. Screens are then reached as a user reaches them: History through
 * LaunchTest.openMain, the graph through a month's see-more view, and Share through an intent with
 * pulse, date and time extras. Navigation checks read the menuval extra of the next started
 * activity, and whether the screen is finishing.
 */
package braverix.health.instantheartrate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The result screen, the history page and the month graph. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Share reads its reading from these three extras. setup takes it through create, start and
     * resume, so its views are filled before the test reads them.
     */
    static Share openShare() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Share.class)
                .putExtra("pulse", "72").putExtra("date", "16/12/2026").putExtra("time", "05:35:12 PM");
        return Robolectric.buildActivity(Share.class, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Saved pictures go into a HeartBeat folder on external storage. listFiles returns null when
     * the folder does not exist, and that counts as nothing saved.
     */
    static File[] savedPictures() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "HeartBeat").listFiles();
        return files == null ? new File[0] : files;
    }

    /** The file behind a share chooser's ACTION_SEND. */
    static File sharedFile(Activity activity) {
        // Expects a chooser wrapping an ACTION_SEND whose EXTRA_STREAM is a file uri, so the uri's
        // path is the file on disk.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    /**
     * The arguments must come in pairs, pulse first and then its date and time. Each pair becomes
     * one stored reading, in order.
     */
    static void storeReadings(String... readings) {
        ContactDatabaseHelper database = new ContactDatabaseHelper(RuntimeEnvironment.getApplication());
        for (int i = 0; i < readings.length; i += 2)
            database.addContact(new Contact(readings[i], readings[i + 1]));
    }

    @Test
    public void shareShowsTheReadingTheProfileNameAndATip() {
        // commit writes synchronously, so Share finds the name when it reads the preferences
        // during create.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("Name", "Ann").commit();
        Share share = openShare();
        assertEquals("72", text(share, R.id.textViewOutputTextShare));
        assertEquals("16/12/2026", text(share, R.id.textViewdateTaken));
        assertEquals("05:35:12 PM", text(share, R.id.textViewTimeTaken));
        assertEquals("    ANN", text(share, R.id.textViewnameShare));
        List<String> tips = new ArrayList<>();
        // The tip is chosen at random, so the test only requires it to be one of the string
        // resources tips1 to tips20, looked up by name.
        for (int i = 1; i <= 20; i++)
            tips.add(share.getString(share.getResources().getIdentifier("tips" + i, "string", share.getPackageName())));
        assertTrue(tips.contains(text(share, R.id.textViewTips_randomString)));
    }

    @Test
    public void shareSavesAndSharesTheScreenAsAPicture() {
        // Saving writes only while external storage reports mounted. The next test covers the
        // removed state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Share share = openShare();
        share.findViewById(R.id.textViewSaveSharePage).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        File[] saved = savedPictures();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        // The saved file is announced to the media scanner by a broadcast whose data is that
        // file's uri.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());

        share.findViewById(R.id.textViewSharedetail).performClick();
        assertTrue(sharedFile(share).exists());
    }

    @Test
    public void withoutStorageNothingIsSaved() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Share share = openShare();
        share.findViewById(R.id.textViewSaveSharePage).performClick();
        assertEquals("Not saved", ShadowToast.getTextOfLatestToast());
        assertEquals(0, savedPictures().length);
    }

    @Test
    public void shareDiscardTabsAndBackGoToTheMainScreen() {
        // Views and expected menuval values pair by index. Discard and the Measure tab both return
        // to page 2.
        int[] views = {R.id.textViewDiscard, R.id.textViewHistory, R.id.textViewHelp,
                R.id.textViewMeasure, R.id.textViewbmimenu, R.id.textViewSettings};
        String[] menuvals = {"2", "0", "1", "2", "3", "4"};
        // A fresh Share is opened for each click, because every click finishes the screen.
        for (int i = 0; i < views.length; i++) {
            Share share = openShare();
            share.findViewById(views[i]).performClick();
            assertEquals(menuvals[i], shadowOf(share).getNextStartedActivity().getStringExtra("menuval"));
            assertTrue(share.isFinishing());
        }
        Share share = openShare();
        // Back also returns to page 2, the Measure page.
        share.onBackPressed();
        assertEquals("2", shadowOf(share).getNextStartedActivity().getStringExtra("menuval"));
        assertTrue(share.isFinishing());
    }

    @Test
    public void historyShowsEachMonthsAverage() {
        // Two May readings and one March reading. May averages 72 and 75 to 73, so the half is
        // dropped. March shows 90 and every other month shows 0.
        storeReadings("72", "03/05/2026 10:00:00 AM", "75", "20/05/2026 06:30:00 PM",
                "90", "01/03/2026 08:00:00 AM");
        FragmentActivityMain main = LaunchTest.openMain("0");
        LinearLayout months = (LinearLayout) main.findViewById(R.id.linearlayoutmonthview);
        // There are twelve month rows with January at index 0, so index 4 is May and index 2 is
        // March.
        assertEquals(12, months.getChildCount());
        for (int month = 0; month < 12; month++) {
            TextView average = (TextView) months.getChildAt(month).findViewById(R.id.textViewOutputTextShare);
            assertEquals(month == 4 ? "73" : month == 2 ? "90" : "0", average.getText().toString());
        }
        assertEquals("May", ((TextView) months.getChildAt(4).findViewById(R.id.textViewMonthName)).getText());
    }

    /** Opens HistoryGraph through a month's "see more" on the History page. */
    static HistoryGraph openGraph(int month) {
        FragmentActivityMain main = LaunchTest.openMain("0");
        LinearLayout months = (LinearLayout) main.findViewById(R.id.linearlayoutmonthview);
        // The see-more view's id is the month index itself, looked up inside that month's row.
        months.getChildAt(month).findViewById(month).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryGraph.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HistoryGraph.class, intent).setup().get();
    }

    @Test
    public void seeMoreShowsTheMonthsReadingsAsBarsAndTheLatestTwo() {
        storeReadings("72", "03/05/2026 10:00:00 AM", "75", "20/05/2026 06:30:00 PM",
                "90", "01/03/2026 08:00:00 AM");
        HistoryGraph graph = openGraph(4);
        // This is the same 73 as the May row on History. monthBpms keeps the month's readings in
        // stored order, and chartLabels holds their day numbers.
        assertEquals(73, graph.averageBpm);
        assertEquals("May", text(graph, R.id.textViewhGraphMonth));
        assertArrayEquals(new int[] {72, 75}, graph.monthBpms);
        assertArrayEquals(new String[] {"3", "20"}, graph.chartLabels);
        assertTrue(graph.chartContainer.getChildAt(0) instanceof GraphicalView);
        // The latest two readings are the last two stored, whatever their month.
        assertEquals("90", text(graph, R.id.textViewOutputTextShareCur));
        assertEquals("75", text(graph, R.id.textViewOutputTextShareprev));
        assertTrue(text(graph, R.id.textViewcurrenthratedate).startsWith("Sun Mar 01 08:00:00"));
    }

    @Test
    public void aMonthWithoutReadingsShowsNoLatestReadings() {
        storeReadings("72", "03/05/2026 10:00:00 AM");
        // When the chosen month has no readings, the latest-reading fields stay empty even though
        // a reading from another month is stored.
        HistoryGraph graph = openGraph(0);
        assertEquals(0, graph.monthBpms.length);
        assertEquals("", text(graph, R.id.textViewOutputTextShareCur));
        assertEquals("", text(graph, R.id.textViewcurrenthratedate));
    }

    @Test
    public void graphSharesItsPictureAndItsTabsAndBackLeave() {
        // Storage is set to mounted, as in the Share save test, so the graph's picture can be
        // written before it is shared.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        storeReadings("72", "03/05/2026 10:00:00 AM");
        HistoryGraph graph = openGraph(4);
        graph.findViewById(R.id.textViewShareButton).performClick();
        assertTrue(sharedFile(graph).getName().startsWith("heartgraph"));

        // The Settings tab reopens the main screen on page 4 and closes the graph.
        graph.findViewById(R.id.textViewSettings).performClick();
        assertEquals("4", shadowOf(graph).getNextStartedActivity().getStringExtra("menuval"));
        assertTrue(graph.isFinishing());

        graph = openGraph(4);
        // Back only has to close the graph. Unlike Share, no started activity is checked.
        graph.onBackPressed();
        assertTrue(graph.isFinishing());
    }
}
