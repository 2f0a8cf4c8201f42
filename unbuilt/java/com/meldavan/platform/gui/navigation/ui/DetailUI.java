/*
 * A contract for UIs that load a value object by primary key and report the lookup key for a
 * field.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface DetailUI {

  public Object retrieveVO(Object pk) throws ServerActionException;

  public Object getLookUpPK(String fieldName);
}
