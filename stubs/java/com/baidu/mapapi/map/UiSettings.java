// Stand-in for the Baidu map SDK's UiSettings (not served by Maven Central): which gestures the map
// takes. The plain map view here answers taps on markers only, so the setting is only kept.
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean doubleClickZoom = true;

    public void setDoubleClickZoomEnabled(boolean enabled) {
        this.doubleClickZoom = enabled;
    }
}
