/*
 * Static typed getters and setters over the PreferenceStore singleton, using the keys inherited
 * from PrefKeys. Most entries hold a single value, but a few are packed: the country code as
 * "country#code", the float position as "first#second", the request host as Base64, and the user
 * detail as JSON. That JSON is parsed again on every read, including inside isEyeOpen and
 * isSystemUser.
 */
package com.zenlanex.ipexplore.app.utils;

import android.util.Log;

import com.zenlanex.ipexplore.home.model.FloatPosition;
import com.zenlanex.ipexplore.home.model.UserEntity;
import com.zenlanex.ipexplore.login.model.CountryCodeBean;
import com.zenlanex.ipexplore.user.utils.UserDetailParserKt;
import com.zenlanex.netrequest.catchs.PreferenceStore;
import com.zenlanex.netrequest.utils.StringUtils;
import com.zenlanex.netrequest.utils.UiUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AppPrefs extends PrefKeys {
    public static void setShowSsid(boolean show) {
        // Logs the incoming value, then logs the value read back after the write.
        Log.e("xxxxx", "setShowSsid" + show);
        PreferenceStore.getInstance().putBoolean(SHOW_SSID, show);
        Log.e("xxxxx", "setShowSsid" + AppPrefs.isShowSsid());
    }

    public static void setTracePointStart(String start) {
        PreferenceStore.getInstance().putString(TRACE_POINT_START, start);
    }

    public static void setUnreadNoticeCount(int start) {
        PreferenceStore.getInstance().putInt(UNREAD_NOTICE_COUNT, start);
    }

    public static void setUserDetail(String detail) {
        PreferenceStore.getInstance().putString(IP_USER_DETAIL, detail);
    }

    // Stored as "first#second"; whichever part is numeric is taken as the dialling code
    public static CountryCodeBean getCountryCode() {
        String code = PreferenceStore.getInstance().getString(COUNTRY_CODE);
        if (StringUtils.isNotEmpty(code) && code.contains("#")) {
            String[] arr = code.split("#");
            if (arr.length > 1) {
                String country = arr[0];
                String countryCode = arr[1];
                if (StringUtils.isNotEmpty(countryCode)) {
                    CountryCodeBean beanTemp = new CountryCodeBean();
                    if (StringUtils.isNumeric(countryCode)) {
                        beanTemp.setCode(countryCode);
                        beanTemp.setCountry(String.valueOf(country));
                    } else if (StringUtils.isNotEmpty(country) && StringUtils.isNumeric(country)) {
                        beanTemp.setCode(country);
                        beanTemp.setCountry(countryCode);
                    } else {
                        beanTemp.setCode("86");
                        beanTemp.setCountry("中国大陆");
                    }
                    return beanTemp;
                }
            }
        }
        return null;
    }

    public static float getHisIpTextSize() {
        return PreferenceStore.getInstance().getFloat(HIS_IP_TEXTSIZE);
    }

    /**
     * Parses "first#second" as two floats. When the value is missing or has only one part, it
     * stores and returns a default of 15dp and 150dp. A non-numeric part makes Float.parseFloat
     * throw NumberFormatException.
     */
    public static FloatPosition getFloatLocation() {
        String location = PreferenceStore.getInstance().getString(IP_FLOAT_LOCATION);
        if (StringUtils.isNotEmpty(location)) {
            String[] spLocations = location.split("#");
            if (spLocations.length > 1) {
                // The parts are passed in stored order, which is the (y, x) parameter order of
                // setFloatLocation.
                return new FloatPosition(Float.parseFloat(spLocations[0]), Float.parseFloat(spLocations[1]));
            }
        }
        setFloatLocation(UiUtil.dpToPxInt(15), UiUtil.dpToPxInt(150));
        return new FloatPosition(UiUtil.dpToPxInt(15), UiUtil.dpToPxInt(150));
    }

    /**
     * Returns the stored Base64 text exactly as setRequestHost wrote it, not the decoded host.
     */
    public static String getRequestHost() {
        return PreferenceStore.getInstance().getString(IP_REQUEST_HOST);
    }

    public static String getHotTypeId() {
        return PreferenceStore.getInstance().getString(HOT_TYPE_ID);
    }

    public static String getMapStyleId() {
        return PreferenceStore.getInstance().getString(MAP_STYLE_ID);
    }

    public static boolean isNeedPhoneStatePermission() {
        return PreferenceStore.getInstance().getBoolean(NEED_PHONE_STATE_PERMISSION);
    }

    public static String getTracePointStart() {
        return PreferenceStore.getInstance().getString(TRACE_POINT_START);
    }

    /**
     * Parses the stored JSON on every call; if the text is missing or throws JSONException, an
     * empty UserEntity is returned instead of null.
     */
    public static UserEntity getUserDetail() {
        String userBean = PreferenceStore.getInstance().getString(IP_USER_DETAIL);
        if (StringUtils.isNotEmpty(userBean)) {
            try {
                return UserDetailParserKt.parseUserDetail(new JSONObject(userBean));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new UserEntity();
    }

    public static boolean isEyeOpen() {
        return getUserDetail().isEye();
    }

    public static boolean isCameraEnabled() {
        return PreferenceStore.getInstance().getBoolean(CAMERA_ENABLE);
    }

    public static boolean isShowSsid() {
        return PreferenceStore.getInstance().getBoolean(SHOW_SSID);
    }

    public static boolean isLogin() {
        return PreferenceStore.getInstance().getBoolean(IS_LOGIN);
    }

    public static boolean hasUnreadNotice() {
        return PreferenceStore.getInstance().getInt(UNREAD_NOTICE_COUNT) > 0;
    }

    /**
     * getUserDetail substitutes an empty entity for missing or bad JSON, so this null branch only
     * covers a null result from the parser itself.
     */
    public static boolean isSystemUser() {
        UserEntity userEntity = getUserDetail();
        if (userEntity == null) {
            return true;
        }
        return userEntity.getSystem();
    }

    public static boolean isLowEnable() {
        return PreferenceStore.getInstance().getBoolean(LOW_ENABLE_PER);
    }


    /**
     * Writes the country first and the code second; getCountryCode checks that order first but
     * also accepts the reverse.
     */
    public static void setCountryCode(String country, String countryCode) {
        PreferenceStore.getInstance().putString(COUNTRY_CODE, country + "#" + countryCode);
    }

    /**
     * Like enableLowPer and enableNeedPhoneStatePermission, this flag is only ever set to true by
     * this class.
     */
    public static void enableCamera() {
        PreferenceStore.getInstance().putBoolean(CAMERA_ENABLE, true);
    }

    public static void setHisIpTextSize(float btnTextSize) {
        PreferenceStore.getInstance().putFloat(HIS_IP_TEXTSIZE, btnTextSize);
    }

    /**
     * %s formatting of floats, for example y=150.0f and x=15.0f, stores "150.0#15.0", which
     * getFloatLocation parses back.
     */
    public static void setFloatLocation(float y, float x) {
        String valueNew = String.format("%s#%s", y, x);
        PreferenceStore.getInstance().putString(IP_FLOAT_LOCATION, valueNew);
    }

    public static void setRequestHost(String s) {
        // getBytes uses the platform default charset, and Base64.DEFAULT adds line breaks, so the
        // stored text ends with a newline.
        String result = Base64Util.encode(s.getBytes());
        PreferenceStore.getInstance().putString(IP_REQUEST_HOST, result);
    }

    public static void enableLowPer() {
        PreferenceStore.getInstance().putBoolean(LOW_ENABLE_PER, true);
    }

    public static void setHotTypeId(String id) {
        PreferenceStore.getInstance().putString(HOT_TYPE_ID, id);
    }

    public static void setLogin(boolean login) {
        PreferenceStore.getInstance().putBoolean(IS_LOGIN, login);
    }

    public static void setMapStyleId(String mapStyleId) {
        PreferenceStore.getInstance().putString(MAP_STYLE_ID, mapStyleId);
    }

    public static void enableNeedPhoneStatePermission() {
        PreferenceStore.getInstance().putBoolean(NEED_PHONE_STATE_PERMISSION, true);
    }
}
