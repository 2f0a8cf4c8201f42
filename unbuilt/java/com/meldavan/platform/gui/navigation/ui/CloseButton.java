/*
 * Button labeled Close, with the OK icon and mnemonic C, that closes the view containing it.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Window;

public class CloseButton extends BB2UIButton
{
  public CloseButton()
  {
    this.setText(BB2Translator.getString("CloseButton.Close"));
    this.setIcon(IconStore.OK_ICON);
    this.setMnemonic('C');
  }

  /**
   * A surrounding ClientUI is disposed first; otherwise the enclosing window is disposed, unless
   * there is none or it is the main window, in which case the click does nothing.
   */
  public void onClick()
  {
    Window parent = ClientUtil.getWindowForComponent(this);
    ClientUI ui = ClientUtil.getClientUIForComponent(this);
    if (ui != null)
    {
      ui.dispose();
    }
    else if (!(parent instanceof AbstractMainUI) && parent != null)
    {
      parent.dispose();
    }
  }
}
