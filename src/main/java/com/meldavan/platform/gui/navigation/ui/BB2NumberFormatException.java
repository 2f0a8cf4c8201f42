/*
 * A NumberFormatException that also carries the Swing component it is raised for, which handlers
 * read back through getSource.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.JComponent;

public class BB2NumberFormatException extends NumberFormatException {

  private JComponent source = null;

  public BB2NumberFormatException(JComponent source){
    // The one-argument form passes a null message to the superclass.
    this(source, null);
  }

  public BB2NumberFormatException(JComponent source, String message){
    super(message);
    this.source = source;
  }

  public JComponent getSource() {
    return source;
  }


}
