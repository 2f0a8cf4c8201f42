/*
 * Spring rules source that adds an address-and-port pattern constraint plus numeric ranges sized
 * from a column's precision and scale. Both range methods build their bounds from repeated nines
 * and compare values through NumericComparator.
 */
package com.meldavan.platform.base;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.rules.constraint.Constraint;
import org.springframework.rules.constraint.Range;
import org.springframework.rules.support.DefaultRulesSource;
import org.springframework.util.comparator.ComparableComparator;

public class EOTRulesSource extends DefaultRulesSource implements
		InitializingBean {

	// 自定义的 IP校验规则
	private final Constraint ipConstraint = all(new Constraint[] { regexp(
			"(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]?\\d)(\\.(25[0-5]|2[0-4]\\d|1\\d{2}|[1-9]?\\d)){3}"
					+ "\\:\\d{1,5}", "ipConstraint") });

	/**
	 * Precision 3 gives bounds -999 and 999; a precision above 18 produces more nines than a long
	 * holds, so parseLong throws.
	 */
	public Range getLongRange(int data_precision) {
		String num = "";
		for (int i = 0; i < data_precision; i++) {
			num += "9";
		}
		return new Range(Long.valueOf(Long.parseLong(num) * -1), Long
				.valueOf(Long.parseLong(num)), new NumericComparator());
	}

	@SuppressWarnings("serial")
	class NumericComparator extends ComparableComparator {
		/**
		 * Parsing each side's toString as a Double lets a Long bound compare against an Integer or
		 * Double value: 12.5 against 999 gives -1.
		 */
		public int compare(Comparable o1, Comparable o2) {
			Double d1 = new Double(o1.toString());
			Double d2 = new Double(o2.toString());
			return d1.compareTo(d2);
		}
	}

	/**
	 * Digits before the point are precision minus scale, so precision 5 with scale 2 gives -999.99
	 * to 999.99; a scale of zero or less uses the long range.
	 */
	public Range getNumRange(int data_precision, int data_scale) {
		if (data_scale <= 0)
			return getLongRange(data_precision);
		String num = "";
		for (int i = 0; i < data_precision - data_scale; i++) {
			num += "9";
		}
		String scalenum = "";
		for (int i = 0; i < data_scale; i++) {
			scalenum += "9";
		}
		num += "." + scalenum;
		return new Range(Double.valueOf(Double.parseDouble(num) * -1), Double
				.valueOf(Double.parseDouble(num)), new NumericComparator());
	}

	public void afterPropertiesSet() throws Exception {
	}

}
