// Stand-in for the chart library's data series: a list of (x, y) points; the title is not kept.
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

public class c {
    private final List<double[]> points = new ArrayList<double[]>();

    public c(String title) {
    }

    /** Adds the point (x, y). */
    public void a(double x, double y) {
        points.add(new double[] { x, y });
    }

    public int getItemCount() {
        return points.size();
    }

    public double getY(int index) {
        return points.get(index)[1];
    }
}
