/*
 * Serializable holder for a form id and two untyped maps, a relation map and a parameter map. Both
 * maps start empty and non-null, but the setters replace them with whatever is passed, including
 * null.
 */
package com.meldavan.platform.gui.baseui;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EOTEntityRelation implements Serializable {
  /**
   * Java serialization of this object works only if every key and value placed in these maps is
   * itself serializable.
   */
  private Map relationMap = new HashMap();
  private Map paramMap = new HashMap();
  private String formid;

  /**
   * @return the relationMap
   */
  public Map getRelationMap() {
    return relationMap;
  }

  /**
   * @param relationMap the relationMap to set
   */
  public void setRelationMap(Map relationMap) {
    this.relationMap = relationMap;
  }


  public Map getParamMap() {
    return paramMap;
  }

  /**
   * @param paramMap the paramMap to set
   */
  public void setParamMap(Map paramMap) {
    this.paramMap = paramMap;
  }

  public String getFormid() {
    return formid;
  }

  public void setFormid(String formid) {
    this.formid = formid;
  }
}
