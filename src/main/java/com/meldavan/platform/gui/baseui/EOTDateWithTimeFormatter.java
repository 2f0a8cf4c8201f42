/*
 * The date formatter for a date with time of day, in yyyy-MM-dd HH:mm:ss form (a new entry
 * starts from "0000-00-00 00:00:00"). Editing works as in EOTDateFormatter.
 */
package com.meldavan.platform.gui.baseui;

import java.text.SimpleDateFormat;

public class EOTDateWithTimeFormatter extends EOTDateFormatter {

  static SimpleDateFormat dateWithTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  protected SimpleDateFormat getDateFormat() {
    return dateWithTimeFormat;
  }

  protected String getEmptyText() {
    return "0000-00-00 00:00:00";
  }
}
