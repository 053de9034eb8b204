// Stand-in for the chart library's data series: the y values of its points, in order; the title
// and the x values are taken and ignored, as the bars stand side by side.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {
    private final List<Double> values = new ArrayList<Double>();

    public XYSeries(String title) {
    }

    /** Adds the point (x, y). */
    public void add(double x, double y) {
        values.add(y);
    }

    public int getItemCount() {
        return values.size();
    }

    public double getY(int index) {
        return values.get(index);
    }
}
