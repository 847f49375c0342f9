/*
 * Request manager whose onResult does nothing with any tag or response.
 */
package com.zenlanex.ipexplore.home.responesty;

import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager;

/**
 * 忽略任何数据
 */
public class NullResponseHandler extends BaseRequestManager {
    @Override
    protected void onResult(Object tag, Object object) {

    }
}
