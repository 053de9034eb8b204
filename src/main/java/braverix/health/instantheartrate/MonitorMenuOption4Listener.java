package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class MonitorMenuOption4Listener
    implements android.view.View.OnClickListener
{

    MonitorMenuOption4Listener(HeartRateMonitor heartratemonitor)
    {
        monitor = heartratemonitor;
    }

    /**
     * Launches FragmentActivityMain with menuval "4" without animation,
     * then finishes the monitor so it leaves the back stack.
     */
    public final void onClick(View view)
    {
        Intent intent = new Intent(monitor, FragmentActivityMain.class);
        intent.putExtra("menuval", "4");
        monitor.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        monitor.overridePendingTransition(0, 0);
        monitor.startActivity(intent);
        monitor.finish();
    }

    final HeartRateMonitor monitor;
}
