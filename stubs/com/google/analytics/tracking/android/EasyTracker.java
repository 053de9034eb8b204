// Stand-in for the analytics tracker: no server exists here, so nothing is sent; it only counts
// how many activities are currently started.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {
    private static EasyTracker instance;

    private int startedActivities;

    private EasyTracker() {
    }

    /** The one tracker instance. */
    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    /** An activity has started. */
    public synchronized void activityStart(Activity activity) {
        startedActivities++;
    }

    /** An activity has stopped. */
    public synchronized void activityStop(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }
}
