/*
 * Date text field that edits in overwrite mode. Inserted text is first normalized through
 * EOTDateFormatter.dateformat when it parses; after that each digit replaces the character at the
 * caret, and the field's separators are stepped over. Long values given to setValue are treated as
 * epoch milliseconds and stored as Date. Every constructor that takes an argument turns
 * upper-casing off.
 */
package com.meldavan.platform.gui.baseui;

import java.text.Format;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;

public class EOTFormattedDateTextField extends EOTFormattedTextField {
  private EOTFormattedTextFieldListener formattedTextListener;
  private String oldValueStr = "";
  private Object oldValue = null;
  private boolean canEdit = true;

  public EOTFormattedDateTextField() {
    super(new EOTDateFormatter());
  }

  public EOTFormattedDateTextField(AbstractFormatterFactory abstractFormatterFactory) {

    super(abstractFormatterFactory);
    uppercaseFlag = false;
  }

  public EOTFormattedDateTextField(Format simpleDateFormat) {
    super(simpleDateFormat);
    uppercaseFlag = false;
  }

  public EOTFormattedDateTextField(Format simpleDateFormat, String type) {
    super(simpleDateFormat);
    uppercaseFlag = false;
  }

  public EOTFormattedDateTextField(JFormattedTextField.AbstractFormatter formatter) {
    super(formatter);

    uppercaseFlag = false;
  }

  public void setText(String t) {

    super.setText(t);
  }

  public void setValue(Object value) {
    if (value instanceof Long) {
      // A Long is read as milliseconds, so 0L becomes new Date(0), the epoch start. Any other
      // value passes through unchanged.
      super.setValue(new Date(((long)value)));
    }
    else {
      super.setValue(value);
    }
  }

  public Object getValue() {
    return super.getValue();
  }

  public String getText() {
    return super.getText();
  }

  public void setSelectDate(Date newValue) {
  }

  public Object parse(String newValue) {
    return null;
  }

  public EOTFormattedDateTextField getSelectedDate() {
    return this;
  }

  public void replaceSelection(String content) {
    if (!canEdit) {
      return;
    }
    try {
      // Text that parses as a complete date is rewritten in the formatter's canonical form.
      // Otherwise the raw text is kept and filtered one character at a time below.
      Date date = EOTDateFormatter.dateformat.parse(content);
      content = EOTDateFormatter.dateformat.format(date);
    }

    catch (ParseException ex) {
      // 格式不对了
    }


    AbstractDocument doc = (AbstractDocument)this.getDocument();
    Caret caret = this.getCaret();
    if (doc != null) {
      char[] isStr = content.toCharArray();
      for (int i = 0; i < isStr.length; i++) {
        char c = isStr[i];
        // The position is read again for each character because the previous step moved the caret.
        // Taking the minimum of dot and mark gives the start of any selection.
        int pos = Math.min(caret.getDot(), caret.getMark());
        // Separators in the input are dropped because the field's own separators stay in place.
        // Characters that are not digits are skipped as well.
        if (c != '-' && c != ':' && c != ' ') {
          if (isDigit(c)) {

            StringBuffer sb = new StringBuffer();
            sb.append(c);
            int len = Math.min(1, doc.getLength() - pos);
            try {

              // A length of 1 makes each digit overwrite one character instead of being inserted.
              // At the end of the text the length is 0, so the digit is appended.
              doc.replace(pos, len, sb.toString(), null);
            }
            catch (BadLocationException ex2) {
            }
            // skip over the separator that follows these positions
            if (pos == 3 || pos == 6 || pos == 9 || pos == 12 || pos == 15) {
              // For example, a digit typed at position 3 lands at index 3, and the caret moves to
              // 5, past index 4.
              caret.setDot(pos + 2);
            }
            else {
              caret.setDot(pos + 1);
            }
          }
        }
      }
    }
  }

  static boolean isDigit(char c) {
    // Only ASCII 0 to 9 are accepted, unlike Character.isDigit, which also accepts digits from
    // other scripts.
    if (c >= '0' && c <= '9') {
      return true;
    }
    else {
      return false;
    }
  }

}
