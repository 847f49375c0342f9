package com.zenlanex.netrequest.utils;

/**
 * StringUtils under the name some callers use.
 */
public class StringUtil extends StringUtils {
}
