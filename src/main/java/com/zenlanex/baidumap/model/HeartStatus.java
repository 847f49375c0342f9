/*
 * Tells HeatMapController which heat map kind refresh should replay.
 */
package com.zenlanex.baidumap.model;

public enum HeartStatus {
    ST_GPS,
    ST_GEO

}
