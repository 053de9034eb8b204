/*
 * Click handler on the history graph screen that moves to FragmentActivityMain with menuval "4".
 * The HistoryGraph it holds serves as the Intent context, starts the target activity and is
 * finished right after.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class HistoryMenuOption4Listener
    implements android.view.View.OnClickListener
{

    HistoryMenuOption4Listener(HistoryGraph historygraph)
    {
        graph = historygraph;
    }

    /**
     * Launches FragmentActivityMain with menuval "4" without animation, and finishes this graph
     * screen.
     */
    public final void onClick(View view)
    {
        Intent intent = new Intent(graph, FragmentActivityMain.class);
        intent.putExtra("menuval", "4");
        graph.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        graph.overridePendingTransition(0, 0);
        graph.startActivity(intent);
        graph.finish();
    }

    /**
     * The owning graph screen, used as context and then finished.
     */
    final HistoryGraph graph;
}
