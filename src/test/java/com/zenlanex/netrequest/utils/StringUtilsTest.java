/*
 * Checks StringUtils' rules for URLs, phone numbers, numeric strings and text presence on accepted
 * and refused inputs, null included.
 */
package com.zenlanex.netrequest.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void checksThatDecideRequestHostLoginAndCountryCode() {
        assertTrue(StringUtils.isUrl("http://10.0.0.2:8080/"));
        assertTrue(StringUtils.isUrl("https://api.example.com/v1/"));
        // Refused: no scheme, a scheme other than http or https, no host, empty and null.
        for (String bad : new String[]{"api.example.com", "ftp://example.com/", "http://", "", null}) {
            assertFalse(String.valueOf(bad), StringUtils.isUrl(bad));
        }

        assertTrue(StringUtils.isPhoneValid("13800138000"));
        assertFalse(StringUtils.isPhoneValid("12345"));
        assertFalse(StringUtils.isPhoneValid("1380013800a"));
        assertFalse(StringUtils.isPhoneValid(null));

        assertTrue(StringUtils.isNumeric("86"));
        // A sign is not a digit, and an empty string is not numeric.
        assertFalse(StringUtils.isNumeric("+86"));
        assertFalse(StringUtils.isNumeric(""));

        // hasText needs a non-whitespace character, while isNotEmpty accepts a lone space.
        assertFalse(StringUtils.hasText(" \n"));
        assertTrue(StringUtils.hasText(" a "));
        assertTrue(StringUtils.isNotEmpty(" "));
        assertFalse(StringUtils.isNotEmpty(null));
    }
}
