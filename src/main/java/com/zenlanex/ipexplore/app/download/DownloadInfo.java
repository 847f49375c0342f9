/*
 * Mutable record of one download: sizes in bytes, source URL, state, save path and file name.
 */
package com.zenlanex.ipexplore.app.download;

public class DownloadInfo {
    public long total;
    public long downloaded;
    public String url;
    public int state;
    public String path;
    public String fileName;
}
