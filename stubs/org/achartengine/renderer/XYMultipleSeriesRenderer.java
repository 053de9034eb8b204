// Stand-in for the chart library's chart renderer. Only the series renderers and the y maximum
// are kept; every other call (titles, margins, x labels and x maximum among them) is taken and
// ignored. The style calls whose values are not in the app's calls, and the colour and alignment
// calls, keep the short names that the app calls them by.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {
    private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();
    private double yMax;

    public void Q() { }
    public void setChartTitle(String title) { }
    public void setXTitle(String title) { }
    public void Z() { }
    public void setYTitle(String title) { }
    public void setMargins(int[] margins) { }
    public void M() { }
    public void u() { }
    public void c() { }
    public void A() { }
    public void n(int color) { }
    public void b(int color) { }
    public void c(int color) { }
    public void r(int color) { }
    public void ai() { }
    public void a(Paint.Align align) { }
    public void V() { }
    public void j() { }
    public void N() { }
    public void O() { }

    public void addXTextLabel(double x, String text) { }

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        seriesRenderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return seriesRenderers.size();
    }

    public void setXAxisMax(double max) { }

    public void setYAxisMax(double max) {
        yMax = max;
    }

    public double getYAxisMax() {
        return yMax;
    }
}
