/*
 * Gives each stored app value, such as the access token, location strings, device identifiers and
 * counters, static get and set methods on the shared PrefsStore instance, with each pair bound to
 * one preference key. Some keys are constants and some are string literals written out in both
 * methods. Several methods only forward to another pair under a second name. Unset values read
 * back as the empty string, 0 or false, and getDeviceSuffix creates its value when none is stored.
 */
package com.zenlanex.netrequest.catchs;

import java.util.UUID;

public class TokenStore extends PrefsStore {
    /**
     * Shared by setAccessToken, getAccessToken and their aliases setToken and getToken, so all
     * four read and write the same stored value.
     */
    private static final String KEY_ACCESS_TOKEN = "access-token";


    private static final String KEY_MOMO_CODE = "soucizann_momo";
    private static final String KEY_CITY_CODE = "city-code";
    private static final String KEY_OAID = "bee_oaid";
    private static final String KEY_IS_PHOTO = "rtb_isphoto";
    private static final String KEY_STEPS = "rtb_steps";
    private static final String KEY_DEVICE_SUFFIX = "device-suffix";

    public static String getOaid() {
        return getInstance().getString(KEY_OAID);
    }

    public static int getSteps() {
        return getInstance().getInt(KEY_STEPS);
    }

    public static int getMomoCode() {
        return getInstance().getInt(KEY_MOMO_CODE);
    }

    /**
     * The literal key here must match getDeviceUniqueId's exactly, as must the keys of every other
     * literal-key pair. A one-character change makes the getter return the empty string.
     */
    public static void setDeviceUniqueId(String value) {
        getInstance().putString("decice_uniquen_id", value);
    }

    public static void setSteps(int value) {
        getInstance().putInt(KEY_STEPS, value);
    }

    public static void setAccessToken(String value) {
        getInstance().putString(KEY_ACCESS_TOKEN, value);
    }

    public static void setToken(String value) {
        setAccessToken(value);
    }

    public static String getToken() {
        return getAccessToken();
    }

    public static void saveModel(String value) {
        setDeviceModel(value);
    }

    public static String getModel() {
        return getDeviceModel();
    }

    public static String getDeviceKey() {
        return getDeviceUniqueId();
    }

    public static void saveDeviceKey(String value) {
        setDeviceUniqueId(value);
    }

    /**
     * A random suffix, made and stored on the first call.
     */
    public static String getDeviceSuffix() {
        // An empty result means no suffix was saved yet, but a stored empty string is treated the
        // same way and replaced.
        String suffix = getInstance().getString(KEY_DEVICE_SUFFIX);
        if (suffix.isEmpty()) {
            // A random UUID has 36 characters, four of them dashes. Removing the dashes leaves a
            // 32-character hex string, which is saved so that later calls return it.
            suffix = UUID.randomUUID().toString().replace("-", "");
            getInstance().putString(KEY_DEVICE_SUFFIX, suffix);
        }
        return suffix;
    }

    public static void setAltitude(String value) {
        getInstance().putString("Altitude", value);
    }

    public static void setBdCountryCode(String value) {
        getInstance().putString("bd-country-code", value);
    }

    public static void setCityCode(String value) {
        getInstance().putString(KEY_CITY_CODE, value);
    }

    public static void setDeviceModel(String value) {
        getInstance().putString("deviceModel", value);
    }

    public static void setDirection(String value) {
        getInstance().putString("direction", value);
    }

    /**
     * Stored as a boolean and read back by isPhoto with getBoolean. SharedPreferences throws
     * ClassCastException if the same key was ever written with another type.
     */
    public static void setPhoto(boolean isphoto) {
        getInstance().putBoolean(KEY_IS_PHOTO, isphoto);
    }

    public static void setLatitude(String value) {
        getInstance().putString("latitude", value);
    }

    /**
     * Kept as an int, like the steps count, and getMomoCode returns 0 when nothing was set.
     */
    public static void setMomoCode(int value) {
        getInstance().putInt(KEY_MOMO_CODE, value);
    }

    public static void setLongitude(String value) {
        getInstance().putString("longitude", value);
    }

    public static void setMmaClickUrl(String value) {
        getInstance().putString("MMAClickurl", value);
    }

    public static void setMmaUrl(String value) {
        getInstance().putString("MMAurl", value);
    }

    public static void setOaid(String value) {
        getInstance().putString(KEY_OAID, value);
    }


    /**
     * 获取 accessToken。
     *
     * @return String with token
     */
    public static String getAccessToken() {
        return getInstance().getString(KEY_ACCESS_TOKEN);
    }

    /**
     * 海拔
     */
    public static String getAltitude() {
        return getInstance().getString("Altitude");
    }

    public static String getBdCountryCode() {
        return getInstance().getString("bd-country-code");
    }

    /**
     * 城市编码
     */
    public static String getCityCode() {
        return getInstance().getString(KEY_CITY_CODE);
    }

    public static String getDeviceUniqueId() {
        return getInstance().getString("decice_uniquen_id");
    }

    public static String getDeviceModel() {
        return getInstance().getString("deviceModel");
    }

    public static String getDirection() {
        return getInstance().getString("direction");
    }

    public static boolean isPhoto() {
        return getInstance().getBoolean(KEY_IS_PHOTO);
    }

    public static String getLatitude() {
        return getInstance().getString("latitude");
    }

    public static String getLongitude() {
        return getInstance().getString("longitude");
    }

    public static String getMmaClickUrl() {
        return getInstance().getString("MMAClickurl");
    }

    public static String getMmaUrl() {
        return getInstance().getString("MMAurl");
    }
}
