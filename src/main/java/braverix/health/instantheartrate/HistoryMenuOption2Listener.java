package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

// Referenced classes of package braverix.health.instantheartrate:
//            HistoryGraph, FragmentActivityMain

final class HistoryMenuOption2Listener
    implements android.view.View.OnClickListener
{

    HistoryMenuOption2Listener(HistoryGraph historygraph)
    {
        graph = historygraph;
    }

    /**
     * Opens FragmentActivityMain with menuval "2". 0x10000 is FLAG_ACTIVITY_NO_ANIMATION. The
     * finish call takes the graph off the back stack.
     */
    public final void onClick(View view)
    {
        Intent intent = new Intent(graph, braverix.health.instantheartrate.FragmentActivityMain.class);
        intent.putExtra("menuval", "2");
        graph.overridePendingTransition(0, 0);
        intent.addFlags(0x10000);
        graph.overridePendingTransition(0, 0);
        graph.startActivity(intent);
        graph.finish();
    }

    final HistoryGraph graph;
}
