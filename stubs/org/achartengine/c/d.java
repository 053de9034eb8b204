// Stand-in for the chart library's chart renderer. Only the series renderers and the y maximum
// are kept; every other call (x labels and x maximum among them) is taken and ignored.
package org.achartengine.c;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class d {
    private final List<f> seriesRenderers = new ArrayList<f>();
    private double yMax;

    public void Q() { }
    public void a(String text) { }
    public void b(String text) { }
    public void Z() { }
    public void c(String text) { }
    public void a(int[] margins) { }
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

    public void a(int x, String label) { }

    /** Adds a series renderer. */
    public void a(f renderer) {
        seriesRenderers.add(renderer);
    }

    /** The number of series renderers. */
    public int d() {
        return seriesRenderers.size();
    }

    public void a(double xMax) { }

    /** Sets the y axis maximum. */
    public void b(double max) {
        yMax = max;
    }

    public double getYAxisMax() {
        return yMax;
    }
}
