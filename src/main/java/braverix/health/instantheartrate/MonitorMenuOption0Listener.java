package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class MonitorMenuOption0Listener
    implements android.view.View.OnClickListener
{

    MonitorMenuOption0Listener(HeartRateMonitor heartratemonitor)
    {
        monitor = heartratemonitor;
    }

    /**
     * Opens FragmentActivityMain with menuval "0" and without animation.
     * Finishing the monitor keeps it off the back stack.
     */
    public final void onClick(View view)
    {
        Intent intent = new Intent(monitor, FragmentActivityMain.class);
        intent.putExtra("menuval", "0");
        monitor.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        monitor.overridePendingTransition(0, 0);
        monitor.startActivity(intent);
        monitor.finish();
    }

    final HeartRateMonitor monitor;
}
