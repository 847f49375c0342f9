/*
 * Callback receiving a location bean together with its IP string.
 */
package com.zenlanex.baidumap.utils;

import com.zenlanex.baidumap.model.RTBLocationBean;

public interface OnIpLocationListener {

    void onIpClick(RTBLocationBean locationData, String ip);

}
