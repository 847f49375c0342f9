/*
 * Serializable menu item that holds two ints, an icon id and a menu name id.
 */
package com.zenlanex.ipexplore.home.model;

import java.io.Serializable;

public class MineMenuEntity implements Serializable {

  private int iconid;
  /**
   * The menu name is stored as an int, not as text.
   */
  private int menuName;


  public int getIconid() {
    return iconid;
  }

  public int getMenuName() {
    return menuName;
  }

  public void setIconid(int iconid) {
    this.iconid = iconid;
  }

  public void setMenuName(int menuName) {
    this.menuName = menuName;
  }
}
