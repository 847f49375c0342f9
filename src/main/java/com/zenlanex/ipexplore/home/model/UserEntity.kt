/*
 * Holds a user's profile, account state and feature flags as mutable fields, with two helpers that
 * derive a batch size and a view flag from them.
 */
package com.zenlanex.ipexplore.home.model

import java.io.Serializable

/**
 * Every field has a default, so a new instance has empty strings, zero quota and false flags
 * except system and batchCount10.
 */
class UserEntity:Serializable {
    var userName: String? = ""
    var userAvater: String? = ""
    var id: String = ""
    var mobilePhone: String? = ""
    var countryCode: String? = ""
    var deviceTypeEnable = false
    var topicWifiEnable = false
    var trendEnable = false
    var isResk = false
    var status: String? = ""
    var createTime: String? = ""
    var modifyTime: String? = ""
    var userActivityEnable = false
    var system = true
    var accountNonExpired: String? = ""
    var accountNonLocked: String? = ""
    var credentialsNonExpired: String? = ""
    var enabled: String? = ""
    var expirationDate: String? = ""
    var packageGroupName: String? = ""
    var nearbyWifi = false
    var quota = 0
    var userHotMap = false
    var ipScanEnable = false
    var scanLoginEnable = false
    var showPerfissional = false
    var showAsn = false
    var showConnectUS = false
    var hasIpPort = false
    var hasDomian = false
    var batchCount10 = true
    var batchCount100 = false
    var showBusinessPart = false
    var defEye = false
    var defClassic = false
    var lastedlocation = false
    var app_advertising_space = false
    var app_user_coupon = false

    /**
     * Only batchCount100 decides the result: true gives 100, otherwise 10, even if batchCount10 is
     * false.
     */
    fun getBatchCount(): Int {
        return if (batchCount100) {
            100
        } else {
            10
        }
    }

    /**
     * Returns defEye as is, without checking defClassic.
     */
    fun isEye(): Boolean {
        return defEye
    }

}
