/*
 * Collects device facts for the network layer: brand, model, OS version, locale, IMEI, serial,
 * Android ID and a composite device key. Most getters return an empty string instead of throwing
 * when a lookup fails. The device key joins the Android ID, the marker "zenlaNex" and a tail.
 * DeviceIdProvider stores it in TokenStore and builds it only when no key is stored.
 */
package com.zenlanex.netrequest.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.zenlanex.netrequest.NetRequestConfig;
import com.zenlanex.netrequest.catchs.TokenStore;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Utility class for Android device information, such as device id.
 */
public class DeviceUtils {

    private static final String TAG = "DeviceUtils";

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 设备品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }


    /**
     * 当前语言环境的国家代码
     */
    public static String getLocaleCountry(){
        // Reads the deprecated Configuration.locale field; any exception falls through to the
        // empty string.
        try {
            Configuration configuration = NetRequestConfig.getContext().getResources().getConfiguration();
            Locale locale = configuration.locale;
            String countryCode=locale.getCountry();
            if (countryCode!=null){
                return countryCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getImei(int slotId, Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Called by reflection; a missing method, any exception during the call or an empty
            // result all give "".
            Method getImei = telephonyManager.getClass().getMethod("getImei", int.class);
            String imei = (String) getImei.invoke(telephonyManager, slotId);
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
        } catch (Exception e) {
            // ignore
        }
        return "";
    }

    public static String getLanguage2() {//zh、en
        Configuration configuration;
        try {
            // Above API 23 the first entry of the locale list is the primary language, such as
            // "zh" or "en"; older levels read the single deprecated locale.
            if (Build.VERSION.SDK_INT > 23) {
                configuration = NetRequestConfig.getContext().getResources().getConfiguration();
                LocaleList localeList = configuration.getLocales();
                return localeList.get(0).getLanguage();
            } else {
                configuration = NetRequestConfig.getContext().getResources().getConfiguration();
                return configuration.locale.getLanguage();
            }
        } catch (Exception e2) {
            return "";
        }
    }


    /**
     * 设备型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Android 平台
     */
    public static String getOsName() {
        StringUtils.isNotEmpty(Build.MANUFACTURER);
        return "Android";
    }

    /**
     * 系统版本
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }


    public static String getDeviceUniqueId() {
        // Returns the key stored in TokenStore, building and saving one on first use.
        return DeviceIdProvider.getDeviceId();
    }

    /**
     * Android设备序列号
     */
    @SuppressLint("MissingPermission")
    public static String getSerialNumber() {
        String serial = "";
        try {
            // Build.getSerial throws SecurityException without the phone-state permission, and the
            // catch turns that into "". API 25 to 27 read the field, and API 24 and lower read
            // ro.serialno through the hidden SystemProperties class.
            if (Build.VERSION.SDK_INT >= 28) {
                serial = Build.getSerial();
            } else if (Build.VERSION.SDK_INT > 24) {
                serial = Build.SERIAL;
            } else {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", new Class[]{String.class});
                serial = (String) get.invoke(c, new Object[]{"ro.serialno"});
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
            Log.e("e", "读取设备序列号异常：" + ignored.toString());
            serial = "";
        }
        return serial;
    }

    @SuppressLint("MissingPermission")
    public static String getSerial() {
        return Build.SERIAL;
    }

    /**
     * The key format is androidId + "zenlaNex" + tail. For example, "abc" with tail "XYZ" gives
     * "abcrtbAsiaXYZ". The tail is Build.SERIAL up to API 28 and the stored suffix after that.
     */
    public static String buildDeviceKey(Context context) {
        // Example: on API 30 with Android ID "a1" and stored suffix "Q7", the key is
        // "a1zenlaNexQ7". On API 28 or lower, Build.SERIAL takes the suffix's place.
        if (Build.VERSION.SDK_INT <= 28) {
            return DeviceUtils.getAndroidId(context) + "zenlaNex" + DeviceUtils.getSerial();
        }
        String randomCode = TokenStore.getDeviceSuffix();
        return DeviceUtils.getAndroidId(context) + "zenlaNex" + randomCode;
    }

}
