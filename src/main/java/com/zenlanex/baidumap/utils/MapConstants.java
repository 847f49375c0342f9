/*
 * Final class that declares no fields or methods.
 */
package com.zenlanex.baidumap.utils;

public final class MapConstants {
}
