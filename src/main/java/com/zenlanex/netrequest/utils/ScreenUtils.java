package com.zenlanex.netrequest.utils;

/**
 * UiUtil under the name some callers use.
 */
public class ScreenUtils extends UiUtil {
}
