/*
 * Robolectric tests for the splash screen and for the main screen's tabbed pager. openMain starts
 * FragmentActivityMain with an optional menuval extra. It then drains the main looper so that
 * posted work, such as the page change, has run before any check. assertPage checks the pager's
 * current item, and checks that only the matching tab has the click_effect background. Other test
 * classes reuse openMain.
 */
package braverix.health.instantheartrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The splash leads to the main screen, whose tabs and pages follow "menuval". */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The tab views in page order, so index i is the tab for page i.
     */
    static final int[] TABS = {R.id.textViewHistory, R.id.textViewHelp, R.id.textViewMeasure,
            R.id.textViewbmimenu, R.id.textViewSettings};

    static FragmentActivityMain openMain(String menuval) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivityMain.class);
        if (menuval != null) intent.putExtra("menuval", menuval);
        FragmentActivityMain main = Robolectric.buildActivity(FragmentActivityMain.class, intent).setup().get();
        // Runs the work the activity posted during setup, so the page and the tab highlight are
        // settled.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The main pager shows the page, and only that page's tab is highlighted. */
    static void assertPage(FragmentActivityMain main, int page) {
        assertEquals(page, main.viewPager.getCurrentItem());
        for (int i = 0; i < TABS.length; i++) {
            View tab = main.findViewById(TABS[i]);
            if (i == page)
                assertEquals(R.drawable.click_effect, shadowOf(tab.getBackground()).getCreatedFromResId());
            else
                assertNull(tab.getBackground());
        }
    }

    @Test
    public void splashOpensTheMainScreenWhenTheInterstitialFails() {
        // The failed load is reported through the main looper, which setup runs.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The failed load must start the main screen once, with the single-top flag, and finish
        // the splash.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(FragmentActivityMain.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertTrue(splash.isFinishing());
        // A close after the failure does not open the main screen again.
        new SplashAdListener(splash).onAdClosed();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void closingTheInterstitialOpensTheMainScreen() {
        // Only create runs here, so the close itself must open the main screen and set adShown.
        Splash splash = Robolectric.buildActivity(Splash.class).create().get();
        new SplashAdListener(splash).onAdClosed();
        assertEquals(FragmentActivityMain.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.adShown);
    }

    @Test
    public void menuvalPicksTheFirstPage() {
        // Values pair with pages by index. The digits 0 to 4 pick their own page, and an unknown
        // digit, a non-digit or a missing extra falls back to page 2.
        String[] menuvals = {"0", "1", "2", "3", "4", "7", "x", null};
        int[] pages = {0, 1, 2, 3, 4, 2, 2, 2};
        for (int i = 0; i < menuvals.length; i++) {
            assertPage(openMain(menuvals[i]), pages[i]);
        }
        // Opening on page 1, the Help page, shows a swipe hint, because Help's inner pager takes
        // swipes.
        openMain("1");
        assertEquals("Swipe to See Next Pages.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTabShowsItsPage() {
        FragmentActivityMain main = openMain(null);
        // Starts on page 2 and ends on it, visiting every other page in between, so each click is
        // a real change.
        for (int page : new int[] {0, 1, 3, 4, 2}) {
            main.findViewById(TABS[page]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertPage(main, page);
        }
    }

    @Test
    public void aSwipeDoesNotChangeTheMainPage() {
        FragmentActivityMain main = openMain("2");
        long now = SystemClock.uptimeMillis();
        CustomViewPager pager = main.viewPager;
        // A leftward drag from x 300 to x 0 at y 200 in steps of 40 pixels, over about 320 ms. The
        // page must still be 2 afterwards.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 200, 0));
        for (int x = 280; x >= 0; x -= 40)
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 300 - x, MotionEvent.ACTION_MOVE, x, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 320, MotionEvent.ACTION_UP, 0, 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void theBannerShowsOnlyWithANetwork() {
        LinearLayout banner = (LinearLayout) openMain(null).findViewById(R.id.linearlayout);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, AdChecker.isAdsEnabled returns false. The next main screen must
        // hide the banner layout and add no ad to it.
        shadowOf(manager).setActiveNetworkInfo(null);
        banner = (LinearLayout) openMain(null).findViewById(R.id.linearlayout);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }
}
