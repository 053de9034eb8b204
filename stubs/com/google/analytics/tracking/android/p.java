// Stand-in for the analytics tracker: no server exists here, so nothing is sent; it only counts
// how many activities are currently started.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class p {
    private static p instance;

    private int startedActivities;

    private p() {
    }

    /** The one tracker instance. */
    public static synchronized p a(Context context) {
        if (instance == null) {
            instance = new p();
        }
        return instance;
    }

    /** An activity has started. */
    public synchronized void a(Activity activity) {
        startedActivities++;
    }

    /** An activity has stopped. */
    public synchronized void a() {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }
}
