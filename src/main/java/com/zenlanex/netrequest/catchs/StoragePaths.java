/*
 * Resolves the absolute path of the app's external files directory once, when externalDir is first
 * initialised. NetRequestConfig needs a context by then, and a null directory throws.
 */
package com.zenlanex.netrequest.catchs;

import java.io.File;
import java.util.Objects;

import com.zenlanex.netrequest.NetRequestConfig;

public interface StoragePaths {
    String externalDir = resolveExternalDir();

    static String resolveExternalDir() {
        File externalRoot = NetRequestConfig.getContext().getExternalFilesDir("");
        Objects.requireNonNull(externalRoot);
        return externalRoot.getAbsolutePath();
    }
}
