/*
 * Declares an empty public class with no members of its own.
 */
package com.zenlanex.netrequest.mvvm.event;

public class EventMarker {
}
