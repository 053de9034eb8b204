/*
 * Switches the activity's pager to page 4, which MainPagerAdapter fills with SettingsFragment. It
 * then clears the background of every other tab and gives the click effect to the settings tab
 * alone.
 */
package braverix.health.instantheartrate;

import android.view.View;

final class PagerTabClickListener implements View.OnClickListener {
    final FragmentActivityMain activity;

    PagerTabClickListener(FragmentActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v1) {
        activity.viewPager.setCurrentItem(4);
        activity.historyTab.setBackgroundResource(0);
        activity.measureTab.setBackgroundResource(0);
        activity.helpTab.setBackgroundResource(0);
        activity.settingsTab.setBackgroundResource(R.drawable.click_effect);
        activity.bmiTab.setBackgroundResource(0);
    }
}
