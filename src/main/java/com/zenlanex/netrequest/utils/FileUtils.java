/*
 * Deletes a single file by path and reports whether it was removed.
 */
package com.zenlanex.netrequest.utils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes the file at the path; false if there was none or it could not be deleted.
     */
    public static boolean deleteFile(String path) {
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // isFile is false for directories and missing paths, so those return false without any
        // delete attempt.
        return file.isFile() && file.delete();
    }
}
