package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class HistoryMenuOption2Listener
    implements android.view.View.OnClickListener
{

    HistoryMenuOption2Listener(HistoryGraph historygraph)
    {
        graph = historygraph;
    }

    /**
     * Opens FragmentActivityMain with menuval "2" without animation. The finish call takes the
     * graph off the back stack.
     */
    public final void onClick(View view)
    {
        Intent intent = new Intent(graph, FragmentActivityMain.class);
        intent.putExtra("menuval", "2");
        graph.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        graph.overridePendingTransition(0, 0);
        graph.startActivity(intent);
        graph.finish();
    }

    final HistoryGraph graph;
}
