/*
 * Mutable pair of a display name and a class name. Both are set at construction and can be changed
 * through the setters.
 */
package com.meldavan.platform.gui.navigation.ui;

public class LnFInfo {
  private String name;
  private String className;

  public LnFInfo(String name, String className) {
    this.name = name;
    this.className = className;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getClassName() {
    return className;
  }

  public void setClassName(String className) {
    this.className = className;
  }
}
