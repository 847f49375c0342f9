/*
 * LoginViewModel2 posts SMSCODE and CLOSE through loginTypeLiveData.
 */
package com.zenlanex.ipexplore.login.model;

/**
 * What the login screen does next: open the SMS code screen, go home, or close.
 */
public enum LoginType {
    SMSCODE,
    ONEPASS,
    CLOSE
}
