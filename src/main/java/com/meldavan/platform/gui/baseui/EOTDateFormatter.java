/*
 * A formatter for a JFormattedTextField that holds a date in yyyy-MM-dd form, made like
 * EOTTimeFormatter: it converts between Date values and text. No date (null) is shown as an empty
 * field. Once typing starts, the field holds the full text with its separators ("0000-00-00" to
 * begin with): the document filter turns typing into overwriting in place and deletion into
 * zero-filling (deleting the whole text empties the field again), and the navigation filter moves
 * the arrow-key caret past the separators. The all-zero text reads as no date (null), as the empty
 * field does. Any other text parses strictly: an entry not typed whole (a month or day still 00,
 * e.g. "2026-12-00") is no date and does not parse.
 * EOTDateWithTimeFormatter uses the same behaviour with a date and time pattern.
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

public class EOTDateFormatter extends EOTFormatter {
  /**
   * Shared by every date field (EOTFormattedDateTextField normalizes pasted text with it).
   */
  static SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");

  /**
   * Set in install, and used by the document filter's remove to place the caret.
   */
  JFormattedTextField component = null;

  protected SimpleDateFormat getDateFormat() {
    return dateformat;
  }

  /**
   * The text a new entry starts from (every digit zero).
   */
  protected String getEmptyText() {
    return "0000-00-00";
  }

  @Override
  public Object stringToValue(String text) throws ParseException {
    if (text == null || text.length() == 0 || text.equals(getEmptyText())) {
      return null;
    }
    SimpleDateFormat format = getDateFormat();
    synchronized (format) {
      // strict for this parse only: the date fields' paste normalization reads the same format
      format.setLenient(false);
      try {
        return format.parse(text);
      } finally {
        format.setLenient(true);
      }
    }
  }

  @Override
  public String valueToString(Object value) throws ParseException {
    if (value == null || value.toString().length() == 0) {
      return "";
    }
    if (value instanceof Date) {
      SimpleDateFormat format = getDateFormat();
      synchronized (format) {
        return format.format((Date) value);
      }
    }
    String text = value.toString();
    int length = getEmptyText().length();
    // A longer text, e.g. "yyyy-MM-dd HH:mm:ss.S" from a timestamp, keeps the leading part.
    if (text.length() > length) {
      text = text.substring(0, length);
    }
    return text;
  }

  public void install(JFormattedTextField c) {
    component = c;
    super.install(c);
  }

  protected DocumentFilter getDocumentFilter() {
    return new DateDocumentFilter();
  }

  protected NavigationFilter getNavigationFilter() {
    return new DateNavigationFilter();
  }

  /**
   * The separator of the empty text at this position, or 0 where a digit goes.
   */
  char getSeparatorAt(int position) {
    String empty = getEmptyText();
    if (position < 0 || position >= empty.length()) {
      return 0;
    }
    char c = empty.charAt(position);
    return (c >= '0' && c <= '9') ? 0 : c;
  }

  /**
   * Keeps the document at the length of the empty text, except where insertString passes text
   * straight through (setting the whole text).
   */
  class DateDocumentFilter extends DocumentFilter {
    // removed digits are reset to '0', separators stay
    public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
      if (!canEdit) {
        return;
      }
      AbstractDocument doc = (AbstractDocument) fb.getDocument();
      if (offset == 0 && length >= doc.getLength()) {
        // everything deleted: no date
        super.remove(fb, offset, length);
        return;
      }
      for (int i = offset; i < (offset + length) && i < doc.getLength(); i++) {
        if (getSeparatorAt(i) == 0) {
          super.replace(fb, i, 1, "0", null);
        }
      }
      if (component != null) {
        component.getCaret().setDot(offset);
      }
    }

    // typed characters overwrite, skipping over the separators
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
        throws BadLocationException {
      if (!canEdit) {
        return;
      }
      int docLength = fb.getDocument().getLength();
      if ((docLength == 0 && (text == null || text.length() != 1))
          || (offset == 0 && length == docLength && length > 1)) {
        // the whole text is set (setText): taken as it is
        super.replace(fb, offset, length, text, attrs);
        return;
      }
      if (text == null) {
        return;
      }
      if (docLength == 0) {
        // typing into an empty field starts from the all-zero text
        super.insertString(fb, 0, getEmptyText(), attrs);
        docLength = fb.getDocument().getLength();
        offset = 0;
      }
      int pos = offset;
      for (int i = 0; i < text.length(); i++) {
        char separator = getSeparatorAt(pos);
        if (separator != 0) {
          super.replace(fb, pos, 1, String.valueOf(separator), attrs);
          pos++;
        }
        if (pos >= docLength) {
          return;
        }
        super.replace(fb, pos, 1, String.valueOf(text.charAt(i)), attrs);
        pos++;
      }
    }

    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr)
        throws BadLocationException {
      if (!canEdit) {
        return;
      }
      super.insertString(fb, offset, string, attr);
    }
  }

  /**
   * Only arrow-key movement is adjusted: the caret steps over the separators.
   */
  class DateNavigationFilter extends NavigationFilter {
    public void setDot(FilterBypass fb, int dot, Position.Bias bias) {
      fb.setDot(dot, bias);
    }

    public void moveDot(FilterBypass fb, int dot, Position.Bias bias) {
      fb.moveDot(dot, bias);
    }

    public int getNextVisualPositionFrom(JTextComponent text, int pos, Position.Bias bias,
        int direction, Position.Bias[] biasRet) throws BadLocationException {
      int retpos = super.getNextVisualPositionFrom(text, pos, bias, direction, biasRet);
      if (SwingConstants.EAST == direction) {
        if (pos >= text.getText().length()) {
          return pos;
        }
        return getSeparatorAt(retpos) != 0 ? retpos + 1 : retpos;
      }
      if (SwingConstants.WEST == direction) {
        if (pos == 0) {
          return pos;
        }
        return getSeparatorAt(retpos) != 0 ? retpos - 1 : retpos;
      }
      return retpos;
    }
  }
}
