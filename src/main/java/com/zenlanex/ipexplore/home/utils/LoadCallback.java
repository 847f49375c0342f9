/*
 * Listener for a load's start and for its success or failure.
 */
package com.zenlanex.ipexplore.home.utils;

public interface LoadCallback {

    /**
     * 开始加载
     */
    void onLoadStart();

    /**
     * 加载成功
     */
    void onLoadSuccess();

    /**
     * 加载失败
     */
    void onLoadFailure();
}
