/*
 * Formatted text field that, by default, upper-cases text inserted through replaceSelection, which
 * Swing uses for typed and pasted input. The flag stays true unless a constructor or
 * setUppercaseFlag turns it off. The boolean constructor also installs an EOTUpperFormatter when
 * the flag is true.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.gui.query.field.EOTQueryField;

import java.awt.Color;
import java.text.Format;

import javax.swing.JFormattedTextField;
import javax.swing.border.Border;

public class EOTFormattedTextField extends AbstractFormattedTextfield implements
    EOTQueryField {

  protected boolean uppercaseFlag = true;

  public boolean isUppercaseFlag() {
    return uppercaseFlag;
  }


  public void setUppercaseFlag(boolean uppercaseFlag) {
    this.uppercaseFlag = uppercaseFlag;
  }

  public EOTFormattedTextField() {
    super(new EOTPlainFormatter());
  }

  public EOTFormattedTextField(AbstractFormatter formatter) {
    super(formatter);

  }

  public EOTFormattedTextField(AbstractFormatter formatter, boolean uppercaseFlag) {
    super(formatter);
    this.uppercaseFlag = uppercaseFlag;
  }

  public EOTFormattedTextField(boolean uppercaseFlag) {
    // This constructor uses the parent's no-argument constructor and sets a formatter only when
    // upper-casing is on.
    this.uppercaseFlag = uppercaseFlag;
    if (uppercaseFlag) {
      setFormatter(new EOTUpperFormatter(true));
    }

  }

  public EOTFormattedTextField(AbstractFormatterFactory factory) {
    super(factory);
  }

  public EOTFormattedTextField(Format simpleDateFormat) {
    super(simpleDateFormat);
  }

  @Override
  public void replaceSelection(String isStr) {
    this.getDocument();
    if (isStr == null) {
      super.replaceSelection(isStr);
    }
    if (isStr != null && isUppercaseFlag()) {

      // toUpperCase() applies the default locale's case rules.
      isStr = isStr.toUpperCase();
      super.replaceSelection(isStr);

    }
    else {
      super.replaceSelection(isStr);
    }

  }

  public void setBackground(Color bg) {
    super.setBackground(bg);
  }

  public void setBorder(Border border) {
    super.setBorder(border);
  }

  public void setAllowcomma(boolean allowcomma) {

  }

  public void setFieldBorder(Border b) {
  }

  public void setSelectionStart(int selectionStart) {

    super.setSelectionStart(selectionStart);
  }

}
