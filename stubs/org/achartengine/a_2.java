// Stand-in for the chart library's chart view: draws its chart over the whole view.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class a_2 extends View {
    private final org.achartengine.a.b chart;

    public a_2(Context context, org.achartengine.a.b chart) {
        super(context);
        this.chart = chart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        chart.draw(canvas, getWidth(), getHeight());
    }

    /** Redraws the chart. */
    public void e() {
        invalidate();
    }
}
