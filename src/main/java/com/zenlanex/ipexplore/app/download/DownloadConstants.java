/*
 * Holds a single shared integer request code as a public constant.
 */
package com.zenlanex.ipexplore.app.download;

public class DownloadConstants {
    public static final int REQUEST_CODE = 10001;
}
