/*
 * Wraps one private SharedPreferences file in typed get and put methods. getInstance creates a
 * TokenStore on its first call and returns that same object afterwards. The constructor takes the
 * context from NetRequestConfig.getContext() and the file name from getAppTag(), so
 * NetRequestConfig must be initialised before the first getInstance call, or opening the file
 * fails on a null context. Missing keys read as false, 0 or the empty string, so a stored zero or
 * empty value looks the same as none. Every put uses apply(), which updates the in-memory values
 * at once and writes to disk in the background.
 */
package com.zenlanex.netrequest.catchs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlanex.netrequest.NetRequestConfig;

public class PrefsStore {
    private static TokenStore instance = null;
    private static Context appContext;
    public SharedPreferences prefs;

    protected PrefsStore() {
        init(NetRequestConfig.getContext());
    }

    public static TokenStore getInstance() {
        if (instance == null) {
            instance = new TokenStore();
        }
        return instance;
    }

    private void init(Context context) {
        appContext = context;
        prefs = appContext.getSharedPreferences(
                NetRequestConfig.getAppTag(), Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public float getFloat(String key) {
        return prefs.getFloat(key, 0);
    }

    /**
     * Same read as getFloat; putFloatValue likewise matches putFloat.
     */
    public float getFloatValue(String key) {
        return prefs.getFloat(key, 0);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void putFloatValue(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
