package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class MonitorMenuOption1Listener
    implements android.view.View.OnClickListener
{

    MonitorMenuOption1Listener(HeartRateMonitor heartratemonitor)
    {
        monitor = heartratemonitor;
    }

    /**
     * Opens FragmentActivityMain with menuval "1" and no transition. The finish call removes this
     * monitor screen from the back stack.
     */
    public final void onClick(View view)
    {
        Intent intent = new Intent(monitor, FragmentActivityMain.class);
        intent.putExtra("menuval", "1");
        monitor.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        monitor.overridePendingTransition(0, 0);
        monitor.startActivity(intent);
        monitor.finish();
    }

    final HeartRateMonitor monitor;
}
