/*
 * Package-private holder of preference key strings; AppPrefs extends it so it can use them
 * unqualified. Changing any value leaves data saved under the old key unreadable.
 */
package com.zenlanex.ipexplore.app.utils;

class PrefKeys {
    final static String UNREAD_NOTICE_COUNT = "unreadNoticeCount";
    final static String TRACE_POINT_START = "trace_point_start";
    final static String HOT_TYPE_ID = "hot_type_id";
    final static String MAP_STYLE_ID = "map_style_id";
    final static String IP_REQUEST_HOST = "ip_request_host";
    final static String LOW_ENABLE_PER = "low_enable_per";
    final static String CAMERA_ENABLE = "camera_enable";
    final static String SHOW_SSID = "show_ssid";
    final static String IP_FLOAT_LOCATION = "ip_float_location";
    final static String HIS_IP_TEXTSIZE = "his_ip_textsize";
    final static String IP_USER_DETAIL = "ip_user_detail";
    final static String IS_LOGIN = "is_login";
    final static String NEED_PHONE_STATE_PERMISSION = "need_phone_state_permission";
    /**
     * The key text is "contry_code"; changing it would lose country codes already saved under it.
     */
    final static String COUNTRY_CODE = "contry_code";
}
