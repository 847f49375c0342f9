/*
 * Holds one string key and one value of type T; both stay null until their setters are called.
 */
package com.zenlanex.netrequest.mvvm.model;

/**
 * 键值对数据实体
 */
public class KeyValueHolder<T> {
    String key;
    T value;

    public T getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
