// Stand-in for the chart library's per-series renderer: the style calls are taken and ignored.
package org.achartengine.c;

public class f {
    public void b() { }
    public void o() { }
    public void p() { }
    public void d() { }
    public void f() { }
}
