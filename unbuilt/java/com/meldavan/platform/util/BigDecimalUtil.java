/*
 * Null-tolerant wrappers around BigDecimal arithmetic. Each method first sends its left operand,
 * and in most overloads its right operand too, through formatDecimal, which turns null into zero.
 * It then calls the BigDecimal method of the same name, so results, scales and exceptions are
 * those of BigDecimal.
 */
package com.meldavan.platform.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class BigDecimalUtil {

	
	public static BigDecimal add(BigDecimal value1, 
			BigDecimal value2) {
		
			return formatDecimal(value1).add(formatDecimal(value2));
			
	}

	public static BigDecimal add(BigDecimal value1, BigDecimal value2, MathContext mc) {
		return formatDecimal(value1).add(formatDecimal(value2),mc);
	}

	public static BigDecimal subtract(BigDecimal value1, 
			BigDecimal value2) {
		
			return formatDecimal(value1).subtract(formatDecimal(value2));
			
	}

	public static BigDecimal subtract(BigDecimal value1, BigDecimal value2, MathContext mc) {
		return formatDecimal(value1).subtract(formatDecimal(value2),mc);
	}

	public static BigDecimal multiply(BigDecimal value1, 
			BigDecimal value2) {
		
			return formatDecimal(value1).multiply(formatDecimal(value2));
		
	}

	public static BigDecimal multiply(BigDecimal value1, BigDecimal value2, MathContext mc) {
		return formatDecimal(value1).multiply(formatDecimal(value2),mc);
	}

	public static BigDecimal divide(BigDecimal value1, 
			BigDecimal value2) {
		
			// Exact division throws ArithmeticException when the quotient has no terminating
			// decimal form; for example, 1 divided by 3 throws here.
			return formatDecimal(value1).divide(value2);
		
	}

	public static BigDecimal divide(BigDecimal value1, BigDecimal value2, MathContext mc) {
		// A null divisor becomes zero, so BigDecimal.divide then throws ArithmeticException for
		// division by zero.
		return formatDecimal(value1).divide(formatDecimal(value2),mc);
	}
	public static BigDecimal divide(BigDecimal bigDecimai, BigDecimal value1, int scale, int ROUND_HALF_EVEN) {
		// The int is passed through as BigDecimal's rounding-mode constant, whatever its value.
		// For example, 10 / 3 at scale 2 with half-up rounding gives 3.33.
		return formatDecimal(bigDecimai).divide(formatDecimal(value1), scale,ROUND_HALF_EVEN);
	}
	public static BigDecimal divide(BigDecimal bigDecimai, BigDecimal value1, int roundingMode) {
		// The quotient keeps the dividend's scale: 10.00 / 3 gives 3.33 under half-up rounding,
		// while 10 / 3 gives 3.
		return formatDecimal(bigDecimai).divide(formatDecimal(value1),roundingMode );
	}

	public static BigDecimal divide(BigDecimal bigDecimai, BigDecimal value1, RoundingMode roundingMode) {
		return formatDecimal(bigDecimai).divide(formatDecimal(value1),roundingMode );
	}

	public static BigDecimal[] divideAndRemainder(BigDecimal bigDecimai, BigDecimal value1) {
		return formatDecimal(bigDecimai).divideAndRemainder(value1);
	}

	/** 格式化数字 */
	public static BigDecimal formatDecimal(BigDecimal d) {
		// Only null is replaced; any other value comes back as the same instance, with its scale
		// unchanged.
		if (d == null) {
			d = BigDecimal.ZERO;
		}
		return d;
	}
}
