/*
 * Declares a final class with no members, so it holds no constants or behaviour.
 */
package com.zenlanex.ipexplore.home.view.widget;

public final class WidgetConstants {
}
