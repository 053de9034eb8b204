// Stand-in for the chart library's per-series renderer: the style calls are taken and ignored.
// They keep the short names that the app calls them by, as the values that they set are not in
// the app's calls.
package org.achartengine.renderer;

public class XYSeriesRenderer {
    public void b() { }
    public void o() { }
    public void p() { }
    public void d() { }
    public void f() { }
}
