/*
 * Loads a java.util.Properties from a named file in the app's assets through one lazily created
 * shared instance. loadProperties returns null when the asset cannot be opened or read, so callers
 * must check for null.
 */
package com.zenlanex.netrequest.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class PropertiesLoader {
    private static PropertiesLoader instance;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static PropertiesLoader getInstance() {
        if (instance == null) {
            synchronized (PropertiesLoader.class) {
                if (instance == null) {
                    instance = new PropertiesLoader();
                }
            }
        }
        return instance;
    }

    public Properties loadProperties(Context context, String fileName) {
        try {
            Properties properties = new Properties();
            InputStream inputStream = context.getAssets().open(fileName);
            // The reader decodes the file with the platform default charset, which is UTF-8 on
            // Android, rather than the ISO-8859-1 that Properties.load applies to a raw
            // InputStream.
            properties.load(new BufferedReader(new InputStreamReader(inputStream)));
            return properties;
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
            return null;
        }
    }
}
