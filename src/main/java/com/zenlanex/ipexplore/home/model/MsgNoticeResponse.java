/*
 * A page of MsgNoticeEntity items along with a total count. The total is set separately from the
 * list, so the two are not checked against each other.
 */
package com.zenlanex.ipexplore.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * 消息通知，实体
 */
public class MsgNoticeResponse implements Serializable {

  private List<MsgNoticeEntity> list;
  private int total;

  public List<MsgNoticeEntity> getList() {
    return list;
  }

  public int getTotal() {
    return total;
  }

  public void setList(List<MsgNoticeEntity> list) {
    this.list = list;
  }

  public void setTotal(int total) {
    this.total = total;
  }
}
