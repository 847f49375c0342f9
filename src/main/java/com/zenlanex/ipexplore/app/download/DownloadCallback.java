/*
 * Receives a download's progress snapshots, followed by either its completion or an error.
 */
package com.zenlanex.ipexplore.app.download;

public interface DownloadCallback {

    public void onProgress(DownloadInfo info);

    public void onComplete();

    public void onError(Throwable throwable);
}
