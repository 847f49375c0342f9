/*
 * Static file helpers for the image package: they turn a path into a File, make sure a target file
 * exists and can be written, and close streams while swallowing errors.
 */
package com.zenlanex.image;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

class FileUtils {

    /**
     * A blank path gives null.
     */
    static File getFile(String path) {
        // A whitespace-only path counts as blank; a non-blank path is used untrimmed.
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }

    /**
     * Makes sure the file exists and can be written, creating missing parent folders.
     */
    static boolean prepareFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing folder or read-only file fails, and an existing writable file is reused
            // as it is, not emptied.
            return file.isFile() && file.canWrite();
        }
        File parent = file.getParentFile();
        // A bare file name has no parent, so no folders are made; a failed mkdirs ends with false.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            // createNewFile gives false if the file appeared after the exists check.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // Close failures are printed and swallowed, so callers can use this in finally blocks.
            e.printStackTrace();
        }
    }
}
