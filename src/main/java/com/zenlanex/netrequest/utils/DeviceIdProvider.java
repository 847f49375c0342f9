package com.zenlanex.netrequest.utils;

import com.zenlanex.netrequest.NetRequestConfig;
import com.zenlanex.netrequest.catchs.TokenStore;

/**
 * 统一设备ID获取
 */
public class DeviceIdProvider {

    /**
     * Builds the key only when none is stored, then saves it, so later calls return the same
     * value.
     */
    public static String getDeviceId() {
        String deviceKey = TokenStore.getDeviceKey();
        if (!StringUtils.isNotEmpty(deviceKey)) {
            deviceKey = DeviceUtils.buildDeviceKey(NetRequestConfig.getContext());
            deviceKey = appendSuffix(deviceKey);
            TokenStore.saveDeviceKey(deviceKey);
        }

        return deviceKey;
    }

    /**
     * Only a key ending in the "zenlaNex" marker gets the stored suffix. This happens when the part
     * built after the marker came back empty.
     */
    private static String appendSuffix(String key) {
        if (key.endsWith("zenlaNex")) {
            return key + TokenStore.getDeviceSuffix();
        }
        return key;
    }
}
