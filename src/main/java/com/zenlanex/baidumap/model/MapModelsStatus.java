/*
 * Enum with exactly two constants, SINGER_MODEL and GROUP_MODEL.
 */
package com.zenlanex.baidumap.model;

public enum MapModelsStatus {
    SINGER_MODEL,
    GROUP_MODEL
}
