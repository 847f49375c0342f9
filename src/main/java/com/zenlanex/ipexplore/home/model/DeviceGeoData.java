/*
 * Holds a list of device entities and an isHotMap flag, which starts as false.
 */
package com.zenlanex.ipexplore.home.model;

import java.util.List;

public class DeviceGeoData {
    public boolean isHotMap = false;
    public List<IPDeviceEntity> entity;
}
