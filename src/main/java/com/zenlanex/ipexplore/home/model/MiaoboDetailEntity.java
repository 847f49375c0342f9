/*
 * Plain record of nine string fields: account name, province and city, ISP, proxy IP, the two ends
 * of a port range, and start and end times. Each field has a getter and setter, and none of them
 * validates or converts the value.
 */
package com.zenlanex.ipexplore.home.model;

public class MiaoboDetailEntity {

  private String accountName;
  private String areaCity;
  private String areaProvince;
  /**
   * The start and end times are free-form strings; no format is enforced and there is no check
   * that start comes before end.
   */
  private String endTime;
  private String isp;
  /**
   * The port bounds are text, so they must be parsed before any numeric comparison. As text, "9"
   * sorts after "10".
   */
  private String maxPort;
  private String minPort;
  private String proxyIp;
  private String startTime;

  public String getAccountName() {
    return accountName;
  }

  public String getAreaCity() {
    return areaCity;
  }

  public String getAreaProvince() {
    return areaProvince;
  }

  public String getEndTime() {
    return endTime;
  }

  public String getIsp() {
    return isp;
  }

  public String getMaxPort() {
    return maxPort;
  }

  public String getMinPort() {
    return minPort;
  }

  public String getProxyIp() {
    return proxyIp;
  }

  public String getStartTime() {
    return startTime;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  public void setAreaCity(String areaCity) {
    this.areaCity = areaCity;
  }

  public void setAreaProvince(String areaProvince) {
    this.areaProvince = areaProvince;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setIsp(String isp) {
    this.isp = isp;
  }

  public void setMaxPort(String maxPort) {
    this.maxPort = maxPort;
  }

  public void setMinPort(String minPort) {
    this.minPort = minPort;
  }

  public void setProxyIp(String proxyIp) {
    this.proxyIp = proxyIp;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }
}
