/*
 * Click handler on the history graph screen that leads to FragmentActivityMain with menuval "3".
 * The HistoryGraph passed in at construction is the Intent context and the activity that starts
 * the target and then finishes.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class HistoryMenuOption3Listener
    implements android.view.View.OnClickListener
{

    HistoryMenuOption3Listener(HistoryGraph historygraph)
    {
        graph = historygraph;
    }

    /**
     * Opens FragmentActivityMain with menuval "3" without animation.
     * Finishing means Back skips this graph.
     */
    public final void onClick(View view)
    {
        Intent intent = new Intent(graph, FragmentActivityMain.class);
        intent.putExtra("menuval", "3");
        graph.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        graph.overridePendingTransition(0, 0);
        graph.startActivity(intent);
        graph.finish();
    }

    /**
     * The graph screen that launches FragmentActivityMain and then closes itself.
     */
    final HistoryGraph graph;
}
