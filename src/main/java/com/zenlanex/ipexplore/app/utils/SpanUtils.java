/*
 * Replaces every "span" substring with "newSpan", in text and attribute values as well as tag
 * names.
 */
package com.zenlanex.ipexplore.app.utils;

public class SpanUtils {
    public static final String SPAN_TAG = "span";
    public static final String NEW_SPAN_TAG = "newSpan";

    public static String replaceSpanTag(String origin) {
        return origin.replace(SPAN_TAG, NEW_SPAN_TAG);
    }
}
