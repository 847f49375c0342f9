package com.zenlanex.netrequest.utils;

/**
 * Final, with no members, so it carries no state.
 */
public final class EmptyHolder {
}
