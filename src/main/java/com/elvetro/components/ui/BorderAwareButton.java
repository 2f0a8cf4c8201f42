/*
 * A JButton whose border, under the Motif look and feel, is fixed by a style code and otherwise
 * follows the requested border.
 */
package com.elvetro.components.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

class BorderAwareButton extends JButton {
  Border lineBorder;
  Border bevelBorder;
  int borderStyle;

  public BorderAwareButton() {
   this(0);
  }

  public BorderAwareButton(int borderStyle) {
    lineBorder = BorderFactory.createLineBorder(Color.gray);
    bevelBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED);
    this.borderStyle = 0;
    this.borderStyle = borderStyle;
    setBorder(getBorder());
  }

  /**
   * Under Motif the argument is ignored: style 0 installs the gray line border and any other value
   * the raised bevel.
   */
  public void setBorder(Border border) {
    String laf = UIManager.getLookAndFeel().getID();
    if(laf.compareTo("Motif") == 0) {
      if(borderStyle == 0)
        super.setBorder(lineBorder);
      else
        super.setBorder(bevelBorder);
    }
    else {
      super.setBorder(border);
    }
  }
}
