package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class MonitorMenuOption3Listener
    implements android.view.View.OnClickListener
{

    MonitorMenuOption3Listener(HeartRateMonitor heartratemonitor)
    {
        monitor = heartratemonitor;
    }

    /**
     * Switches to FragmentActivityMain with menuval "3" without animation.
     * Calling finish means Back will not return to the monitor.
     */
    public final void onClick(View view)
    {
        Intent intent = new Intent(monitor, FragmentActivityMain.class);
        intent.putExtra("menuval", "3");
        monitor.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        monitor.overridePendingTransition(0, 0);
        monitor.startActivity(intent);
        monitor.finish();
    }

    final HeartRateMonitor monitor;
}
