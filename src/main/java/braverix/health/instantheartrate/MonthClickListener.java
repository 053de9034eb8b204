/*
 * Opens HistoryGraph for one month of the history list. HistoryFragment sets the layout's id to
 * the month index 0 to 11. That id goes out as the seemoreid extra and also indexes averageBpm for
 * the avgbpmperm extra. Both extras are sent as strings.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

final class MonthClickListener
    implements android.view.View.OnClickListener
{

    MonthClickListener(HistoryFragment historyfragment, LinearLayout linearlayout)
    {
        fragment = historyfragment;
        layout = linearlayout;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(fragment.getActivity(), HistoryGraph.class);
        intent.putExtra("seemoreid", String.valueOf(layout.getId()));
        intent.putExtra("avgbpmperm", String.valueOf(fragment.averageBpm[layout.getId()]));
        fragment.startActivity(intent);
    }

    private final LinearLayout layout;
    final HistoryFragment fragment;
}
