/*
 * Converts between dates and year-month codes made of a three-letter upper-case month abbreviation
 * followed by a two- or four-digit year, such as MAR16 or MAR2016. Formatting goes through the
 * month-name map. Parsing splits a code into its first three characters and the rest, expands a
 * two-digit year, and builds a date on the first or last day of that month. Neighbouring months,
 * month ranges and the prior year end are all found by parsing to a date, shifting it, and
 * formatting it back.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class YearMonthManager {
	/**
	 * Keys are Calendar.MONTH values, 0 for January through 11 for December, so a calendar's month
	 * field can be looked up directly.
	 */
	private static Map<Integer, String> monthNames = new HashMap<Integer, String>();

	static {
		monthNames.put(0, "JAN");
		monthNames.put(1, "FEB");
		monthNames.put(2, "MAR");
		monthNames.put(3, "APR");
		monthNames.put(4, "MAY");
		monthNames.put(5, "JUN");
		monthNames.put(6, "JUL");
		monthNames.put(7, "AUG");
		monthNames.put(8, "SEP");
		monthNames.put(9, "OCT");
		monthNames.put(10, "NOV");
		monthNames.put(11, "DEC");

	}

	public static String getYearMonth(Date date, boolean fullYear) {
		String v = "";
		if (date != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			String year = cal.get(Calendar.YEAR) + "";
			// With fullYear false the century is dropped, so a date in March 2016 gives MAR16,
			// while fullYear true gives MAR2016.
			if (!fullYear && year.length() > 2) {
				year = year.substring(2);
			}

			v = monthNames.get(cal.get(Calendar.MONTH)) + year;
		}

		return v;
	}

	private static Date parseYearMonth(String yearMonth, boolean endDate) {
		// Five characters is the shortest valid code: three for the month plus a two-digit year.
		if (yearMonth == null || yearMonth.trim().length() < 5) {
			return null;
		}

		yearMonth = yearMonth.trim().toUpperCase();
		String fy = getFullYear(yearMonth);
		// The first three characters are the month; an unknown abbreviation gives -1, and the code
		// is then rejected as null.
		int m = getMonthNumber(YearMonthManager.getMonthName(yearMonth));

		if (fy == null || fy.length() != 4 || m == -1) {
			return null;
		}

		// The calendar starts from the current moment and only year, month and day are set, so the
		// returned date keeps the current time of day.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, Integer.valueOf(fy));
		cal.set(Calendar.MONTH, m);
		cal.set(Calendar.DAY_OF_MONTH, 1);

		if (endDate) {
			// The last day is found by moving to the first of the next month and stepping back one
			// day, e.g. FEB16 goes to 1 March 2016 and back to 29 February 2016.
			cal.add(Calendar.MONTH, 1);
			cal.add(Calendar.DATE, -1);
		}

		return cal.getTime();

	}

	public static Date getMonthFirstDate(String yearMonth) {
		return parseYearMonth(yearMonth, false);
	}

	public static Date getMonthEndDate(String yearMonth) {
		return parseYearMonth(yearMonth, true);
	}

	/**
	 * 输入 CCC16 或者 CCC2016 输出都是4位的年.
	 * 
	 * @param yearMonth
	 * @return
	 */
	public static String getFullYear(String yearMonth) {
		String v = null;
		if (yearMonth == null || yearMonth.trim().length() <= 3) {
			return v;
		}
		yearMonth = yearMonth.trim();
		// Four digits are returned as they are. Two digits starting with 7, 8 or 9 become 19xx and
		// all others 20xx, so 85 gives 1985 and 16 gives 2016. Any other suffix gives null.
		if (yearMonth.substring(3).matches("^[0-9]{4}$")) {
			v = yearMonth.substring(3);
		}

		else if (yearMonth.substring(3).matches("^[0-9]{2}$")) {
			String y = yearMonth.substring(3);
			if (y.startsWith("7") || y.startsWith("8") || y.startsWith("9")) {
				y = "19" + y;
			} else {
				y = "20" + y;
			}

			v = y;
		}
		return v;
	}

	public static String getYearMonth(Date date) {
		return getYearMonth(date, false);
	}

	public static Set<String> getYearMonths(Date fDate, Date toDate) {
		Set res = new LinkedHashSet<String>();
		if (fDate == null || toDate == null) {
			return res;
		}

		Date t = null;
		// Swaps the bounds so the range runs forward whichever order the caller passes them in.
		if (fDate.after(toDate)) {
			t = toDate;
			toDate = fDate;
			fDate = t;
		}

		t = fDate;
		while (!t.before(fDate) && !t.after(toDate)) {
			res.add(getYearMonth(t));

			t = BB2Util.getDateAfter(t, 1, Calendar.MONTH);
		}
		// Stepping a month at a time from fDate's day can pass toDate's month without landing in
		// it (20 January to 10 February stops after JAN), so toDate's month is added here; the set
		// drops it if already present.
		res.add(getYearMonth(toDate));

		return res;
	}

	public static String getLastMonthYearMonth(String yearMonth) {
		Date t = getMonthFirstDate(yearMonth);
		if (t != null) {
			return YearMonthManager.getYearMonth(BB2Util.getDateAfter(t, -1, Calendar.MONTH));
		}

		return "";
	}

	public static String getNextMonthYearMonth(String yearMonth) {
		Date t = getMonthFirstDate(yearMonth);
		if (t != null) {
			return YearMonthManager.getYearMonth(BB2Util.getDateAfter(t, 1, Calendar.MONTH));
		}

		return "";
	}

	public static String getMonthName(int i) {
		String v = "";

		if (monthNames.containsKey(i)) {
			v = monthNames.get(i);
		}

		return v;
	}

	public static int getMonthNumber(String month) {
		month = month == null ? "" : month.trim().toUpperCase();

		// The value check rejects unknown names quickly; the key scan then returns the month
		// number for the matched name.
		if (monthNames.containsValue(month)) {
			for (Integer i : monthNames.keySet()) {
				if (month.equals(monthNames.get(i))) {
					return i;
				}
			}
		}

		return -1;
	}

	public static String getMonthName(Date date) {
		if (date == null) {
			return "";
		} else {
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);

			return YearMonthManager.getMonthName(cal.get(Calendar.MONTH));
		}
	}

	public static String getMonthName(String yearMonth) {
		// Returns the first three characters without checking that they are a known month.
		if (yearMonth == null || yearMonth.trim().length() < 3) {
			return "";
		} else {
			yearMonth = yearMonth.trim();
			return yearMonth.substring(0, 3);
		}
	}

	public static Date getLastYearEndDateByYearMonth(String yearMonth) {
		if (yearMonth == null || yearMonth.trim().equalsIgnoreCase(""))
			return null;
		Calendar calendar = Calendar.getInstance();
		// Starts from the month's last day, steps back twelve months, and passes that date to
		// BB2Util.getYearLastDate.
		Date monthEnd = getMonthEndDate(yearMonth);
		if (monthEnd == null)
			return null;
		calendar.setTime(monthEnd);
		calendar.add(Calendar.MONTH, -12);
		return BB2Util.getYearLastDate(calendar.getTime());
	}
}
