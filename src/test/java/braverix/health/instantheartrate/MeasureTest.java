/*
 * Robolectric tests for HeartRateMonitor (its countdown, camera preview, pulse detection and
 * saving) and for the leave dialog on both screens. The monitor keeps its pulse state, camera,
 * preview holder and output view in statics. So clearPulseState resets the counters before each
 * test, and the helpers reach the camera through the class. The countdown runs on its own thread.
 * Tests end it by setting measuring and progressCounter, and they poll for the activity it starts.
 * Frames go in through the camera shadow as YUV420SP arrays built by frame.
 */
package braverix.health.instantheartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.PowerManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;

import java.util.Arrays;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

/** The leave dialog, the monitor with its camera and wheel, and saving a reading. */
@RunWith(RobolectricTestRunner.class)
public class MeasureTest {

    @Before
    public void clearPulseState() {
        // The monitor keeps its pulse state in statics, which outlive one test.
        Arrays.fill(HeartRateMonitor.redHistory, 0);
        // Zeroing the histories, their index and the beat count, and setting green again, gives
        // each test the pulse state of a freshly loaded class.
        Arrays.fill(HeartRateMonitor.bpmHistory, 0);
        HeartRateMonitor.bpmHistoryIndex = 0;
        HeartRateMonitor.beats = 0;
        HeartRateMonitor.pulseColor = PreviewColor.GREEN;
        HeartRateMonitor.previousBeatsPerMin = 0;
    }

    /** Opens the monitor the way the Measure page's start button does. */
    static HeartRateMonitor openMonitor() {
        // There is no menuval extra, so the main screen opens on page 2, where the start button
        // is.
        FragmentActivityMain main = Robolectric.buildActivity(FragmentActivityMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.textViewStartButton).performClick();
        assertTrue(main.isFinishing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HeartRateMonitor.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HeartRateMonitor.class, intent).setup().get();
    }

    /** Ends the monitor's countdown thread at once, without saving. */
    static void stopCountdown(HeartRateMonitor monitor) throws InterruptedException {
        // With measuring set and the counter at 360, the countdown ends without saving. The 250 ms
        // sleep gives its thread time to see both values.
        monitor.measuring = true;
        monitor.progressCounter = 360;
        Thread.sleep(250);
    }

    static void runSurfaceCallbacks(HeartRateMonitor monitor) {
        SurfaceView preview = (SurfaceView) monitor.findViewById(R.id.preview);
        // The callbacks are run by hand with a 640 by 480 surface. The next test shows that this
        // is when the torch, preview size and preview start are set.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(HeartRateMonitor.previewHolder);
            callback.surfaceChanged(HeartRateMonitor.previewHolder, 0, 640, 480);
        }
    }

    /** A YUV420SP frame of one luma level and neutral chroma. */
    static byte[] frame(int luma) {
        Camera.Size size = HeartRateMonitor.camera.getParameters().getPreviewSize();
        // Luma takes width times height bytes and interleaved chroma half as many again. A 4 by 2
        // frame is 8 + 4 = 12 bytes, and chroma 128 is neutral.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(data, 0, size.width * size.height, (byte) luma);
        Arrays.fill(data, size.width * size.height, data.length, (byte) 128);
        return data;
    }

    /** Pushes frames of the given levels; the last one comes twelve seconds into the window. */
    static void pushFrames(int[] levels, int times) {
        // Every frame pushed in the loops is stamped at the start of the window.
        HeartRateMonitor.startTime = System.currentTimeMillis();
        for (int i = 0; i < times; i++) {
            for (int level : levels) {
                shadowOf(HeartRateMonitor.camera).invokePreviewCallback(frame(level));
            }
        }
        // The app reads the wall clock, so the window's start is moved back instead.
        HeartRateMonitor.startTime -= 12000;
        // Moving the start back first means this frame sees twelve seconds gone, which ends the
        // window and produces a reading.
        shadowOf(HeartRateMonitor.camera).invokePreviewCallback(frame(levels[0]));
    }

    static Intent waitForStartedActivity(Activity activity) throws InterruptedException {
        // Polls 50 times at 100 ms, about five seconds, because the countdown starts activities
        // from its own thread. Returns null if nothing started.
        for (int i = 0; i < 50; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void monitorOpensCameraWithTorchAndSmallestFittingPreview() throws Exception {
        HeartRateMonitor monitor = openMonitor();
        stopCountdown(monitor);
        runSurfaceCallbacks(monitor);
        Camera.Parameters parameters = HeartRateMonitor.camera.getParameters();
        assertEquals("torch", parameters.getFlashMode());
        // The expected size is computed by the same method, for the 640 by 480 surface passed in
        // runSurfaceCallbacks.
        Camera.Size expected = HeartRateMonitor.getSmallestPreviewSize(640, 480, parameters);
        assertEquals(expected, parameters.getPreviewSize());
        assertTrue(shadowOf(HeartRateMonitor.camera).isPreviewing());
        assertEquals(HeartRateMonitor.previewHolder, shadowOf(HeartRateMonitor.camera).getPreviewDisplay());
        monitor.finish();
    }

    @Test
    public void smallestPreviewSizeFitsBothBoundsOrIsNull() {
        // 176x144 fits inside 640x480 and 1280x720 does not, so 176x144 is chosen. With a 100x100
        // bound no size fits, and the result is null.
        Camera.Parameters parameters = Camera.open().getParameters();
        shadowOf(parameters).addSupportedPreviewSize(176, 144);
        shadowOf(parameters).addSupportedPreviewSize(1280, 720);
        Camera.Size size = HeartRateMonitor.getSmallestPreviewSize(640, 480, parameters);
        assertEquals(176, size.width);
        assertEquals(144, size.height);
        assertNull(HeartRateMonitor.getSmallestPreviewSize(100, 100, parameters));
    }

    @Test
    public void pulsingFramesGiveHeartRateAndFlatFramesNone() throws Exception {
        HeartRateMonitor monitor = openMonitor();
        stopCountdown(monitor);
        runSurfaceCallbacks(monitor);
        // Flat frames give no beats, so the output stays blank.
        pushFrames(new int[] {120}, 48);
        assertEquals("", HeartRateMonitor.outputText.getText().toString());

        // Twelve beats in twelve seconds: 60 beats a minute.
        pushFrames(new int[] {140, 140, 100, 100}, 12);
        // Each 140,140,100,100 group is one beat. The delta of 1 accepts 59 to 61.
        assertEquals(60, Integer.parseInt(HeartRateMonitor.outputText.getText().toString()), 1);
        // The heart turns to the reading; when the turn ends its angle is kept for the next one.
        assertTrue(monitor.greenImage.getAnimation() instanceof RotateAnimation);
        // Advancing the looper three seconds lets the turn finish. After that the image runs an
        // animation that repeats without end.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(HeartRateMonitor.currentBeatsPerMin, HeartRateMonitor.previousBeatsPerMin);
        assertEquals(Animation.INFINITE, monitor.greenImage.getAnimation().getRepeatCount());
    }

    @Test
    public void theScreenIsKeptOnOnlyWhileTheMonitorIsInFront() throws Exception {
        ActivityController<HeartRateMonitor> controller = Robolectric.buildActivity(HeartRateMonitor.class).setup();
        stopCountdown(controller.get());
        // The latest wake lock is the monitor's. Pause must release it, and resume must take it
        // again.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        controller.pause();
        assertFalse(wakeLock.isHeld());
        controller.resume();
        assertTrue(wakeLock.isHeld());
    }

    @Test
    public void aReadingTakenAtNoonIsTimedTwelvePm() throws Exception {
        // A zone whose clock reads 12:30 now.
        TimeZone.setDefault(new SimpleTimeZone((int) (45000000L - System.currentTimeMillis() % 86400000L), "noon"));
        try {
            HeartRateMonitor monitor = openMonitor();
            // At noon the 12-hour clock must still show 12 with PM.
            monitor.startButtonText.performClick();
            assertTrue(shadowOf(monitor).getNextStartedActivity().getStringExtra("time").matches("12:\\d\\d:\\d\\d PM"));
            // Ends the first monitor's countdown before a second monitor checks the countdown's
            // own end.
            monitor.progressCounter = 360;
            monitor = openMonitor();
            // 359 leaves the countdown one step. Its end saves and starts Share, as the stop
            // button does.
            monitor.progressCounter = 359;
            assertTrue(waitForStartedActivity(monitor).getStringExtra("time").matches("12:\\d\\d:\\d\\d PM"));
        } finally {
            // null restores the system default zone, so later tests are not affected.
            TimeZone.setDefault(null);
        }
    }

    @Test
    public void pixelAveragerDecodesTheRedLevel() {
        byte[] yuv = new byte[4 * 2 * 3 / 2];
        Arrays.fill(yuv, 0, 8, (byte) 235);
        Arrays.fill(yuv, 8, yuv.length, (byte) 128);
        // With neutral chroma only luma counts. 235, the top of video-range luma, decodes to 254.
        assertEquals(254, PixelAverager.averageRed(yuv, 4, 2));
        // Strong red chroma clamps at 255; luma under 16 counts as black.
        Arrays.fill(yuv, 8, yuv.length, (byte) 255);
        assertEquals(255, PixelAverager.averageRed(yuv, 4, 2));
        Arrays.fill(yuv, (byte) 0);
        assertEquals(0, PixelAverager.averageRed(yuv, 4, 2));
    }

    @Test
    public void wheelAdvancesWhileTheCountdownRuns() throws Exception {
        HeartRateMonitor monitor = openMonitor();
        // Half a second of countdown must move the wheel off zero.
        Thread.sleep(500);
        int progress = monitor.progressWheel.progress;
        stopCountdown(monitor);
        assertTrue(progress > 0);
        assertTrue(monitor.started);
    }

    @Test
    public void countdownEndStoresTheReadingAndOpensShare() throws Exception {
        HeartRateMonitor monitor = openMonitor();
        // outputText is static, so setting it here stands in for a measured pulse of 72.
        HeartRateMonitor.outputText.setText("72");
        monitor.progressCounter = 359;
        Intent intent = waitForStartedActivity(monitor);
        assertEquals(Share.class.getName(), intent.getComponent().getClassName());
        assertEquals("72", intent.getStringExtra("pulse"));
        // The date is two-digit day and month with a four-digit year. The time uses a 12-hour
        // clock with AM or PM.
        assertTrue(intent.getStringExtra("date").matches("\\d\\d/\\d\\d/\\d{4}"));
        assertTrue(intent.getStringExtra("time").matches("\\d\\d:\\d\\d:\\d\\d [AP]M"));
        assertEquals(1, monitor.database.getAllContacts().size());
        // The stored Contact keeps the pulse in its name field.
        assertEquals("72", monitor.database.getAllContacts().get(0).name);
    }

    @Test
    public void stopSavesOnceAndTheCountdownThenSavesNothing() throws Exception {
        HeartRateMonitor monitor = openMonitor();
        HeartRateMonitor.outputText.setText("81");
        // The second click must add nothing: one Share start and one stored reading.
        monitor.startButtonText.performClick();
        monitor.startButtonText.performClick();
        Intent intent = shadowOf(monitor).getNextStartedActivity();
        assertEquals(Share.class.getName(), intent.getComponent().getClassName());
        // Letting the countdown reach its end afterwards starts nothing more, because the stop
        // already saved.
        monitor.progressCounter = 360;
        Thread.sleep(300);
        assertNull(shadowOf(monitor).getNextStartedActivity());
        assertEquals(1, monitor.database.getAllContacts().size());
    }

    @Test
    public void blankReadingIsNotStoredButShareOpens() throws Exception {
        HeartRateMonitor monitor = openMonitor();
        monitor.startButtonText.performClick();
        assertEquals(Share.class.getName(), shadowOf(monitor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, monitor.database.getAllContacts().size());
        stopCountdown(monitor);
    }

    static void clickDialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((Button) dialog.findViewById(id)).performClick();
    }

    @Test
    public void backOnMainAsksAndOkRatesThenLeaves() {
        FragmentActivityMain main = Robolectric.buildActivity(FragmentActivityMain.class).setup().get();
        // Back shows the exit_rateapp dialog instead of leaving at once.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        clickDialogButton(R.id.btn_dialog_ok);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // OK opens the store prefix joined to the package name, then finishes the screen.
        assertEquals("market://details?id=braverix.health.instantheartrate", intent.getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnMonitorAsksAndCancelLeavesWithoutRating() throws Exception {
        HeartRateMonitor monitor = openMonitor();
        stopCountdown(monitor);
        monitor.onBackPressed();
        assertFalse(monitor.isFinishing());
        clickDialogButton(R.id.btn_dialog_cancel);
        assertTrue(monitor.isFinishing());
        assertNull(shadowOf(monitor).getNextStartedActivity());
    }

    @Test
    public void monitorTabsOpenTheMainScreenPages() throws Exception {
        HeartRateMonitor monitor = openMonitor();
        stopCountdown(monitor);
        // The BMI tab asks for page 3 and closes the monitor.
        monitor.findViewById(R.id.textViewbmimenu).performClick();
        assertEquals("3", shadowOf(monitor).getNextStartedActivity().getStringExtra("menuval"));
        assertTrue(monitor.isFinishing());
    }
}
