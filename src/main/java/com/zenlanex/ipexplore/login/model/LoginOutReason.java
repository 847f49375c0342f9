/*
 * A plain enum of three constants with no fields or behaviour.
 */
package com.zenlanex.ipexplore.login.model;

/**
 * Why the login screen is shown; passed to LoginActivity as the "type" extra.
 */
public enum LoginOutReason {
    NORMAL,
    DEVICE_BLACK,
    DANGER
}
