/*
 * Thin wrappers over android.util.Base64 with DEFAULT flags, so encoded output is wrapped into
 * lines that end with a newline.
 */
package com.zenlanex.ipexplore.app.utils;

import android.util.Base64;

public class Base64Util {
    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }

    public static String encode(byte[] params) {
        return Base64.encodeToString(params, Base64.DEFAULT);
    }
}
