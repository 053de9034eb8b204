// Stand-in for the chart library's bar chart: one solid bar per point, side by side across the
// width, each scaled to the renderer's y maximum. The chart type is taken and not used.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class BarChart {
    /** The bar chart types: only the one the app uses. */
    public enum Type {
        STACKED
    }

    private static final int BAR_COLOR = 0xFFD32F2F;

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint();

    public BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
        this.dataset = dataset;
        this.renderer = renderer;
        paint.setColor(BAR_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    public void draw(Canvas canvas, int width, int height) {
        double yMax = renderer.getYAxisMax();
        int bars = 0;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            bars += dataset.getSeriesAt(s).getItemCount();
        }
        if (yMax <= 0 || bars == 0) {
            return;
        }
        float barWidth = (float) width / bars;
        int index = 0;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++, index++) {
                float top = (float) (height - height * series.getY(i) / yMax);
                float left = index * barWidth;
                // A small gap keeps neighbouring bars apart.
                canvas.drawRect(left + barWidth * 0.1f, top, left + barWidth * 0.9f, height, paint);
            }
        }
    }
}
