/*
 * Serializable time range whose start, end and timeRange strings have no separate setters.
 */
package com.zenlanex.ipexplore.home.model;

import java.io.Serializable;

public class TimeRangeBean implements Serializable {
  private String start;
  private String end;
  private String timeRange;

  public String getEnd() {
    return end;
  }

  public String getStart() {
    return start;
  }

  public String getTimeRange() {
    return timeRange;
  }

  /**
   * Assigns all three values together; there is no check that start comes before end.
   */
  public void setTimeRange(String start, String end, String timeRange) {
    this.start = start;
    this.end = end;
    this.timeRange = timeRange;
  }
}
