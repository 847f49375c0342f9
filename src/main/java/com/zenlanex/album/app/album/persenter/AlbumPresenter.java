package com.zenlanex.album.app.album.persenter;

import com.zenlanex.netrequest.mvvm.basic.BaseRequestManager;

/**
 * Request manager of the album screen's view model. The album reads the device's pictures
 * locally, so it sends no requests and has nothing to dispatch.
 */
public class AlbumPresenter extends BaseRequestManager {

    @Override
    protected void onResult(Object tag, Object data) {
    }
}
