/*
 * Exposes two integer state constants, 1 and 2, as interface fields.
 */
package com.zenlanex.netrequest.mvvm.model;

/**
 * 单类型状态数据
 */
public interface ModelStates {
    int STATE_ONE = 1;
    int STATE_TWO = 2;
}
