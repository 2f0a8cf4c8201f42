/*
 * A formatter for a JFormattedTextField that holds time text in HH:mm:ss form. It converts between
 * Date values and text, and "00:00:00" stands for an empty value in both directions. Its document
 * filter turns typing into overwriting in place and turns deletion into zero-filling, so the text
 * keeps its eight characters with fixed separators. Its navigation filter moves the arrow-key
 * caret past the separator positions. install must run before any removal, because the removal
 * code places the caret through the stored component.
 */
package com.meldavan.platform.gui.baseui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;
import javax.swing.text.NavigationFilter;
import javax.swing.text.Position;

public class EOTTimeFormatter extends EOTFormatter {
  /**
   * Static, so one instance of this pattern is shared by every formatter.
   */
  static SimpleDateFormat dateformat = new SimpleDateFormat("HH:mm:ss");

  /**
   * Set in install, and used by the document filter's remove to place the caret.
   */
  JFormattedTextField component = null;

  // positions of the ':' separators
  int maskpos[] = new int[] { 2, 5 };

  @Override
  public Object stringToValue(String text) throws ParseException {
    // Returns an empty String, not null, for the all-zero text.
    if (text.equals("00:00:00"))
      return "";

    try {
      Date date = dateformat.parse(text);
      return date;
    } catch (ParseException e) {
    }
    // Unparseable text such as "ab:cd:ef" turns into the Date for midnight. A ParseException
    // escapes only if parsing this constant itself fails.
    return dateformat.parse("00:00:00");

  }

  @Override
  public String valueToString(Object value) throws ParseException {
    // Null or empty values show as "00:00:00", which stringToValue maps back to empty.
    if (value == null || value.toString().length() == 0) {
      return "00:00:00";
    }
    String text = "00:00:00";
    if (value instanceof Date) {
      text = dateformat.format((Date)value);
    }
    else {
      text = value.toString();
    }
    
    if (text.length() > 8) {
        // Text longer than eight characters is assumed to carry the time from index 11 onward. A
        // 19-character text such as "yyyy-MM-dd HH:mm:ss" is cut down to its last eight
        // characters.
        text = text.substring(11);
    }
    return text;
  }

  public void install(JFormattedTextField c) {
    component = c;
    super.install(c);

    String text = c.getText();
    // Setting the dot at the end and moving it back to 0 selects the whole text, leaving the caret
    // at the start.
    c.getCaret().setDot(text.length());
    c.getCaret().moveDot(0);

  }

  protected DocumentFilter getDocumentFilter() {
    return new TimeDocumentFilter();
  }

  protected NavigationFilter getNavigationFilter() {
    return new TimeNavigationFilter();
  }

  /**
   * The filter keeps the document at a fixed length, except where insertString passes text
   * straight through.
   */
  class TimeDocumentFilter extends DocumentFilter {
    // removed digits are reset to '0', separators stay
    public void remove(FilterBypass fb, int offset, int length)
        throws BadLocationException {
      // canEdit is inherited. While it is false, every removal is dropped.
      if (!canEdit) {
        return;
      }
      AbstractDocument doc = (AbstractDocument) fb.getDocument();

      // Deleting four characters at offset 0 of "12:34:56" gives "00:04:56", and the caret goes
      // back to 0.
      for (int i = offset; i < (offset + length); i++) {
        String text = doc.getText(i, 1);
        if (!text.equals(":"))
          super.replace(fb, i, 1, "0", null);
      }
      
      component.getCaret().setDot(offset);
    }

    // typed characters overwrite, skipping over the separators
    public void replace(FilterBypass fb, int offset, int length, String text,
        AttributeSet attrs) throws BadLocationException {
      if (!canEdit) {
        return;
      }

      if (text == null)
        return;

      // Each typed character overwrites exactly one existing character, and the length argument is
      // not used. Typing "7" at offset 2 rewrites the ':' there and puts '7' at offset 3, so
      // "12:34:56" becomes "12:74:56".
      for (int i = 0; i < text.length(); i++) {
        if (isMaskPosition(offset + i)) {
          super.replace(fb, offset + i, 1, ":", attrs);
          char c = text.charAt(i);
          StringBuffer sb = new StringBuffer();
          sb.append(c);
          super.replace(fb, offset + i + 1, 1, sb.toString(), attrs);
          offset++;
        }
        else {
          char c = text.charAt(i);
          StringBuffer sb = new StringBuffer();
          sb.append(c);
          super.replace(fb, offset + i, 1, sb.toString(), attrs);
        }
      }
    }

    public void insertString(FilterBypass fb, int offset, String string,
        AttributeSet attr) throws BadLocationException {
      if (!canEdit) {
        return;
      }

      // Unlike replace, this inserts without overwriting, so the text grows.
      super.insertString(fb, offset, string, attr);
    }

    boolean isMaskPosition(int position) {
      for (int i = 0; i < maskpos.length; i++) {
        if (position == maskpos[i]) {
          return true;
        }
      }
      return false;
    }
  }

  /**
   * setDot and moveDot pass through unchanged. Only arrow-key movement is adjusted.
   */
  class TimeNavigationFilter extends NavigationFilter {
    public void setDot(FilterBypass fb, int dot, Position.Bias bias) {
      fb.setDot(dot, bias);
    }

    public void moveDot(FilterBypass fb, int dot, Position.Bias bias) {
      fb.moveDot(dot, bias);
    }

    public int getNextVisualPositionFrom(JTextComponent text, int pos,
        Position.Bias bias, int direction, Position.Bias[] biasRet)
        throws BadLocationException {
      int newpos;
      int retpos = super.getNextVisualPositionFrom(text, pos, bias, direction, biasRet);

      if (SwingConstants.EAST == direction) {
        // Moving east from the end, or west from 0, keeps the caret where it is.
        if (pos >= text.getText().length()) {
          return pos;
        }
        // Moving east from 1, super returns 2, which is a mask position, so the caret goes to 3
        // and skips the colon.
        newpos = skipMaskPosition(retpos, 1);
      }
      else {
        if (pos == 0) {
          return pos;
        }

        // Moving west from 6, super returns 5, so the caret goes to 4.
        newpos = skipMaskPosition(retpos, -1);
      }
      return newpos;
    }

    int skipMaskPosition(int dot, int direction) {
      for (int i = 0; i < maskpos.length; i++) {
        if (maskpos[i] == dot) {
          return dot + direction;
        }
      }
      return dot;
    }
  }
}
