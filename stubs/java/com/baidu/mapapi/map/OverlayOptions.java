// Stand-in for the Baidu map SDK's OverlayOptions (not served by Maven Central): what describes an
// overlay before BaiduMap.addOverlay makes it.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    Overlay createOverlay(BaiduMap map) {
        return new Overlay(map, this);
    }
}
