/*
 * Result of a dialog: an OK flag together with a list of chosen items. The no-argument constructor
 * gives an OK result with an empty, modifiable ArrayList.
 */
package com.meldavan.platform.gui.baseui;

import java.util.ArrayList;
import java.util.List;

public class EOTDialogResult {
  private boolean ok;
  private List resultList;

  public EOTDialogResult() {
    // Defaults to OK with an empty list, so callers can read the result without a null check.
    this(true, new ArrayList());
  }

  public EOTDialogResult(boolean isOK, List resultList) {
    this.ok = isOK;
    this.resultList = resultList;

  }

  public boolean isOK() {
    return ok;
  }

  public void setOK(boolean isOK) {
    this.ok = isOK;
  }

  public List getResultList() {
    return resultList;
  }

  public void setResultList(List resultList) {
    this.resultList = resultList;
  }
}
