/*
 * Date helper of the scanner tool: a date as text in a given SimpleDateFormat pattern.
 */
package com.meldavan.platform.scanner;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * e.g. dateToStr(new Date(), "yyyy-MM-dd") gives "2017-03-08"
	 */
	public static String dateToStr(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
