/*
 * Parses a list of "x,y" strings into Baidu LatLng points and hands the valid ones to a callback;
 * run is called directly for small lists or on a pool by LatLngBatchLoader.
 */
package com.zenlanex.baidumap.pools;

import com.baidu.mapapi.model.LatLng;
import com.zenlanex.netrequest.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LatLngParseTask implements Runnable {
    List<String> points;
    ParseCallback callback;
    boolean lngFirst;
    boolean checked;

    public LatLngParseTask(List<String> points, boolean lngFirst, ParseCallback callback) {
        this.points = points;
        this.callback = callback;
        this.lngFirst = lngFirst;
        this.checked = checked;
    }


    /**
     * Splits at the first comma; lngFirst swaps the halves, so "116.4,39.9" becomes LatLng(39.9,
     * 116.4). Returns null for text without a comma, an empty half or a zero coordinate;
     * non-numeric text throws NumberFormatException.
     */
    private LatLng parseLatLng(String p, boolean isLngFirst) {
        if (StringUtils.isNotEmpty(p) && p.contains(",")) {
            String x = p.substring(0, p.indexOf(","));
            String y = p.substring(p.indexOf(",") + 1);
            if (StringUtils.isNotEmpty(x) && StringUtils.isNotEmpty(y)) {
                double x1 = Double.parseDouble(x);
                double y1 = Double.parseDouble(y);
                if (x1 != 0 && y1 != 0) {
                    return isLngFirst ? new LatLng(y1, x1) : new LatLng(x1, y1);
                }
            }
        }
        return null;
    }


    @Override
    public void run() {
        List<LatLng> latLngPoly = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            String s = points.get(i);
            LatLng latLng = parseLatLng(s, lngFirst);
            if (latLng != null) {
                latLngPoly.add(latLng);
            }
            // The callback fires only at the last index, so an empty list never reports.
            if (i == points.size() - 1) {
                callback.onParsed(latLngPoly);
            }

        }
    }

    public interface ParseCallback {
        void onParsed(List<LatLng> results);
    }
}
