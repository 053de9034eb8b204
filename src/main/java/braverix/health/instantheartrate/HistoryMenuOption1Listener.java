/*
 * Click handler on the history graph screen that opens FragmentActivityMain with menuval "1". The
 * stored HistoryGraph provides the Intent context, starts the activity and is then finished.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class HistoryMenuOption1Listener
    implements android.view.View.OnClickListener
{

    HistoryMenuOption1Listener(HistoryGraph historygraph)
    {
        graph = historygraph;
    }

    /**
     * Goes to FragmentActivityMain with menuval "1" with no animation, then finishes the graph
     * screen.
     */
    public final void onClick(View view)
    {
        Intent intent = new Intent(graph, FragmentActivityMain.class);
        intent.putExtra("menuval", "1");
        graph.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        graph.overridePendingTransition(0, 0);
        graph.startActivity(intent);
        graph.finish();
    }

    /**
     * The graph screen that owns this listener; it both starts the next activity and is finished.
     */
    final HistoryGraph graph;
}
