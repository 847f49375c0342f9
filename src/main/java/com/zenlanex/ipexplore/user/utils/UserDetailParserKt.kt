/*
 * Turns a user-detail JSON object into a UserEntity by copying the profile fields with org.json
 * opt getters and then switching on feature flags. The flags come from the strings listed in
 * role.permissionSet. The function only ever sets flags to true, so any permission not listed
 * keeps whatever value UserEntity starts with.
 */
@file:JvmName("UserDetailParserKt")

package com.zenlanex.ipexplore.user.utils

import com.zenlanex.ipexplore.home.model.UserEntity
import org.json.JSONObject

/**
 * 用户详情解析.
 * 将接口返回的 JSON 解析为 UserEntity, 并根据 permissionSet 开启对应权限.
 */
fun parseUserDetail(detail: JSONObject): UserEntity {
    val user = UserEntity()
    // optString yields an empty string rather than null for an absent key, so a missing field is
    // stored as "".
    user.id = detail.optString("id")
    user.userName = detail.optString("username")
    user.userAvater = detail.optString("imageUrl")
    user.mobilePhone = detail.optString("mobilePhone")
    user.packageGroupName = detail.optString("packageGroupName")
    // optInt gives 0 when quota is missing or cannot be read as a number.
    user.quota = detail.optInt("quota")
    user.expirationDate = detail.optString("expirationDate")
    user.createTime = detail.optString("createTime")
    user.system = detail.optBoolean("system")
    // If role or its permissionSet is absent, both lookups yield null, the loop is skipped and no
    // permission flag is set.
    val role = detail.optJSONObject("role")
    val permissionSet = role?.optJSONArray("permissionSet")
    if (permissionSet != null) {
        for (i in 0 until permissionSet.length()) {
            // opt returns Any?, so each comparison below is an equals check against a String, and
            // a non-string element never matches.
            val item = permissionSet.opt(i)
            // The checks are independent ifs rather than else-ifs. Duplicate entries just set the
            // same flag again, and unknown strings are ignored.
            if (item == "scanCodeDt") {
                user.scanLoginEnable = true
            }
            if (item == "IP_USER_ACTIVITY") {
                user.userActivityEnable = true
            }
            if (item == "IP_DEVICE") {
                user.deviceTypeEnable = true
            }
            if (item == "IP_RISK") {
                user.isResk = true
            }
            if (item == "IP_TREND") {
                user.trendEnable = true
            }
            if (item == "APP_SCAN_IP") {
                user.ipScanEnable = true
            }
            if (item == "APP_IP_WIFI") {
                user.topicWifiEnable = true
            }
            if (item == "IP_LEATED_GEO") {
                user.lastedlocation = true
            }
            if (item == "IP_PORT") {
                user.hasIpPort = true
            }
            if (item == "APP_NEARBY_WIFI") {
                user.nearbyWifi = true
            }
            if (item == "IP_DOMAIN") {
                user.hasDomian = true
            }
            if (item == "APP_IP_HOT") {
                user.userHotMap = true
            }
            if (item == "APP_BATCH_IP_10") {
                user.batchCount10 = true
            }
            if (item == "APP_BATCH_IP_100") {
                user.batchCount100 = true
            }
            if (item == "APP_SHOW_BUSINESS") {
                user.showBusinessPart = true
            }
            if (item == "APP_SHOW_PROFESSIONAL") {
                user.showPerfissional = true
            }
            if (item == "APP_SHOW_CONNECT_US") {
                user.showConnectUS = true
            }
            if (item == "APP_MAP_DEFAULT_CLASSICS") {
                user.defClassic = true
            }
            if (item == "APP_MAP_DEFAULT_EYE") {
                user.defEye = true
            }
            if (item == "APP_IP_DISTRIBUTION") {
                user.showAsn = true
            }
            if (item == "APP_USER_COUPON") {
                user.app_user_coupon = true
            }
            if (item == "APP_ADVERTISING_SPACE") {
                user.app_advertising_space = true
            }
        }
    }
    return user
}
