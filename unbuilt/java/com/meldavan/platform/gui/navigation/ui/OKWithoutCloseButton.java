/*
 * A button labelled with the translated OK text, with an icon and the O mnemonic, whose click does
 * nothing.
 */
package com.meldavan.platform.gui.navigation.ui;

public class OKWithoutCloseButton extends BB2UIButton {

  public OKWithoutCloseButton() {
    setText(BB2Translator.getString("OKButton.OK"));
    setIcon(IconStore.OK_ICON);
    setMnemonic('O');
  }

  public void onClick() {

  }
}
