/*
 * Holds the current IpLocationEntity together with a history list of IpEntity records from the
 * user model package. Each getter returns the stored reference, which is null until it has been
 * set.
 */
package com.zenlanex.ipexplore.home.model;

import com.zenlanex.ipexplore.user.model.IpEntity;

import java.util.List;

public class IPGeoInfoBean {
  private IpLocationEntity current;
  private List<IpEntity> history;

  public IpLocationEntity getCurrent() {
    return current;
  }

  public List<IpEntity> getHistory() {
    return history;
  }

  public void setCurrent(IpLocationEntity current) {
    this.current = current;
  }

  public void setHistory(List<IpEntity> history) {
    this.history = history;
  }
}
