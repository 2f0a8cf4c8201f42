package com.meldavan.platform.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期字符串转换
 */
public class DateHelper {

	/** 先按日期时间（yyyy-MM-dd HH:mm:ss）解析，再按日期（yyyy-MM-dd）解析；都不符合时返回null */
	public static Date stringToDate(String dateStr) {
		if (dateStr == null || dateStr.trim().length() == 0) {
			return null;
		}
		String[] patterns = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" };
		for (int i = 0; i < patterns.length; i++) {
			SimpleDateFormat format = new SimpleDateFormat(patterns[i]);
			format.setLenient(false);
			String s = dateStr.trim();
			ParsePosition pos = new ParsePosition(0);
			Date d = format.parse(s, pos);
			if (d != null && pos.getIndex() == s.length()) {
				return d;
			}
		}
		return null;
	}
}
