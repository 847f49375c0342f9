/*
 * Null-tolerant helpers that read or end the state of a SmartRefreshLayout: they check for loading
 * or refreshing, finish on an error code, and close whichever operation is active.
 */
package com.zenlanex.ipexplore.app.utils;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RefreshUtils {
    /**
     * 错误码为 -1 时通知布局并返回 true
     *
     * @param errCode 错误码
     * @param event   布局
     */
    public static boolean finishRefreshOnCode(int errCode, RefreshLayout event) {
        if (event == null) {
            return false;
        }

        if (errCode == -1) {
            // Both finishes are called with false, so whichever of refresh or load-more is running
            // ends as failed.
            event.finishRefresh(false).finishLoadMore(false);
            return true;
        }

        return false;
    }

    public static boolean isLoading(RefreshLayout event) {
        if (event != null
                && event.getState() != null
                && event.getState() == RefreshState.Loading) {
            return true;
        }

        return false;
    }

    public static boolean isRefreshing(RefreshLayout event) {
        if (event != null
                && event.getState() != null
                && event.getState() == RefreshState.Refreshing) {
            return true;
        }

        return false;
    }

    /**
     * 完成当前刷新或加载
     *
     * @param event
     */
    public static void finishAnyRefreshOrLoad(RefreshLayout event) {
        if (event == null) {
            return;
        }

        if (event.getState() == null) {
            return;
        }

        // Only the operation that matches the current state is finished.
        if (event.getState() == RefreshState.Loading) {
            event.finishLoadMore();
        }

        if (event.getState() == RefreshState.Refreshing) {
            event.finishRefresh();
        }

        // Clears the no-more-data flag on every call that gets this far, so load-more is available
        // again.
        event.setNoMoreData(false);
    }
}
