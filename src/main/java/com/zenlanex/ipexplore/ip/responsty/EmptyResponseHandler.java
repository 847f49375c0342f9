/*
 * Request manager whose result callback discards every response it receives.
 */
package com.zenlanex.ipexplore.ip.responsty;

import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager;

public class EmptyResponseHandler extends BaseRequestManager {

    @Override
    protected void onResult(Object origin, Object result) {
        // 空实现
    }
}
