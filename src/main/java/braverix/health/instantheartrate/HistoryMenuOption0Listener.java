/*
 * Click handler on the history graph screen that jumps to FragmentActivityMain with menuval "0".
 * It keeps the HistoryGraph it was built with and uses it as the Intent's context, the launcher
 * and the screen that gets finished.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;

final class HistoryMenuOption0Listener
    implements android.view.View.OnClickListener
{

    HistoryMenuOption0Listener(HistoryGraph historygraph)
    {
        graph = historygraph;
    }

    /**
     * Returns to FragmentActivityMain with menuval "0" without animation, finishing this graph
     * screen.
     */
    public final void onClick(View view)
    {
        Intent intent = new Intent(graph, FragmentActivityMain.class);
        intent.putExtra("menuval", "0");
        graph.overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        graph.overridePendingTransition(0, 0);
        graph.startActivity(intent);
        graph.finish();
    }

    /**
     * The screen that built this listener, which is finished after the launch.
     */
    final HistoryGraph graph;
}
