/*
 * Supplies the base, mirror, fallback and other server addresses. resolveBaseUrl picks the stored
 * host from AppPrefs when FeatureSwitch is enabled and that host is non-empty, and otherwise a
 * fixed encoded string. It strips marker characters and Base64-decodes the rest into a string. The
 * mirror and fallback getters decode fixed strings the same way, while the remaining getters
 * return plain literals.
 */
package com.zenlanex.ipexplore.app.model;

import com.zenlanex.ipexplore.app.utils.AppPrefs;
import com.zenlanex.ipexplore.app.utils.Base64Util;
import com.zenlanex.ipexplore.app.utils.FeatureSwitch;
import com.zenlanex.netrequest.utils.StringUtils;

public class UrlConfig {
    public static final String IP_LAB_URL = "https://iplab.partner.example/";

    public static String resolveBaseUrl() {
        String rawUrl;
        if (FeatureSwitch.isEnabled()) {
            // The stored host goes through the same stripping and decoding, so it must be kept in
            // that encoded form.
            String storedUrl = AppPrefs.getRequestHost();
            rawUrl = StringUtils.isNotEmpty(storedUrl) ? storedUrl : "a#**HR0cDovLzQ3LjEw*MC4xMT*IuMTk4OjgwOTkv";
        } else {
            rawUrl = "a#HR0cHM6L*y9pcGxh*Yi5ydGJhc2l#hLmNvb#S8=";
        }
        // Strip the marker characters before decoding
        String cleaned = rawUrl.replaceAll("#", "").replaceAll("//*", "");
        byte[] bytes = Base64Util.decode(cleaned);
        return new String(bytes);
    }

    public static String getBaseUrl() {
        return resolveBaseUrl();
    }

    public static String getMirrorUrl() {
        byte[] bytes = Base64Util.decode(
                "a#HR0cHM@6Ly9teWlwdjQucnRi@YXNpYS5jb20v".replaceAll("#", "").replaceAll("@", ""));
        return new String(bytes);
    }

    public static String getFallbackUrl() {
        byte[] bytes = Base64Util.decode(
                "@a##HR0cHM6Ly9teW@lwdjYucnRiYXNpYS5#jb20v".replaceAll("#", "").replaceAll("@", ""));
        return new String(bytes);
    }

    public static String getDapUrl() {
        return "http://dap.ipservice.example/";
    }

    public static String getIpLabUrl() {
        return "https://iplab.partner.example/";
    }

    public static String getSocketUrl() {
        return "ws://iplab.ipservice.example/";
    }

}
