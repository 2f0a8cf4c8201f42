/*
 * A plain, changeable record of an operation: its code, type, optional class name and method name,
 * description, and a visibility flag. Every string field starts empty rather than null, and
 * visible starts true.
 */
package com.meldavan.platform.gui.navigation.ui;

public class OperateCode {
  String code = "";
  String type = "";
  String className = "";
  String description = "";
  String methodName = "";
  /**
   * No constructor sets this, so only setVisible can change it.
   */
  boolean visible = true;

  public OperateCode() {
  }

  /**
   * This three-argument form sets the type to Method and leaves className empty.
   */
  public OperateCode(String code, String methodName, String description) {
    this.methodName = methodName;
    this.code = code;
    this.description = description;
    this.type = "Method";
  }

  /**
   * Leaves methodName empty; use the five-argument form when both a class and a method are needed.
   */
  public OperateCode(String code, String type, String className, String description) {
    this.code = code;
    this.type = type;
    this.className = className;
    this.description = description;
  }

  public OperateCode(String code, String type, String className, String methodName, String description) {
    this.code = code;
    this.type = type;
    this.className = className;
    this.methodName = methodName;
    this.description = description;
  }

  public String getClassName() {
    return className;
  }

  public void setClassName(String className) {
    this.className = className;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getMethodName() {
    return methodName;
  }

  public void setMethodName(String methodName) {
    this.methodName = methodName;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

}
