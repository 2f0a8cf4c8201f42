/*
 * A PickerTarget whose query returns null, whose count is 0 and whose result is null, with an
 * empty title and an empty setupComponent. A picker given this target therefore lists no objects
 * and returns no selection.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public class MFRTarget implements PickerTarget {
  JPanel contentPanel = new JPanel(new BorderLayout());
  ButtonGroup buttonGroup = new ButtonGroup();
  boolean selectable = true;

  public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {
    final int SIZE = pageSize;

    return null;
  }

  public int getObjectsCount(String input) throws Exception {

    return 0;
  }

  public Object getResult(Object selectedObject) {

    return null;

  }

  public String getWindowTitle() {

    return "";
  }

  public void setupComponent(PickerUI ui) {

  }

}
