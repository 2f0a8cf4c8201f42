/*
 * Contract for a component that can build a new JComponent copy of itself, which may fail with any
 * exception.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.JComponent;

public interface CloneableComonent {
  public JComponent cloneComponent() throws Exception;
}
