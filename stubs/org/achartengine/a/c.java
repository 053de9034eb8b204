// Stand-in for the chart library's bar chart types: only the one the app uses.
package org.achartengine.a;

public enum c {
    STACKED
}
