// Stand-in for the chart library's bar chart: one solid bar per point, side by side across the
// width, each scaled to the renderer's y maximum. The chart type is taken and not used.
package org.achartengine.a;

import android.graphics.Canvas;
import android.graphics.Paint;

public class b {
    private static final int BAR_COLOR = 0xFFD32F2F;

    private final org.achartengine.b.b dataset;
    private final org.achartengine.c.d renderer;
    private final Paint paint = new Paint();

    public b(org.achartengine.b.b dataset, org.achartengine.c.d renderer, c type) {
        this.dataset = dataset;
        this.renderer = renderer;
        paint.setColor(BAR_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    public void draw(Canvas canvas, int width, int height) {
        double yMax = renderer.getYAxisMax();
        int bars = 0;
        for (int s = 0; s < dataset.a(); s++) {
            bars += dataset.getSeriesAt(s).getItemCount();
        }
        if (yMax <= 0 || bars == 0) {
            return;
        }
        float barWidth = (float) width / bars;
        int index = 0;
        for (int s = 0; s < dataset.a(); s++) {
            org.achartengine.b.c series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++, index++) {
                float top = (float) (height - height * series.getY(i) / yMax);
                float left = index * barWidth;
                // A small gap keeps neighbouring bars apart.
                canvas.drawRect(left + barWidth * 0.1f, top, left + barWidth * 0.9f, height, paint);
            }
        }
    }
}
