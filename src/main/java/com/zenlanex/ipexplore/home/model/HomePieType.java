/*
 * Four chart categories, each holding a fixed Chinese title that getTitle returns.
 */
package com.zenlanex.ipexplore.home.model;

public enum HomePieType {

  DEVICE_NET("联网设备类型"),
  DEVICE_LUYU("路由器品牌"),
  TOPIC_WIFI("历史WiFi信息"),
  GEOINFO("IP查询结果");

  private String title;

  HomePieType(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }
}
