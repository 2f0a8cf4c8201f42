/*
 * Static wrappers over BigDecimal arithmetic that pass the first operand through formatDecimal, so
 * a null first value counts as zero. With that, add(null, 5) gives 5 and multiply(null, x) gives
 * 0. Each overload forwards to the BigDecimal method of the same name with the same MathContext,
 * scale or rounding arguments, so precision and exceptions follow BigDecimal.
 */
package com.meldavan.platform.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * 
 * BigDecimal类的值安全访问工具
 * 避免出现BigDecimal.add方法等在参数的值为空时不执行造成的错误
 * 
 *
 */
public class BigDecimalUtil {

	public static BigDecimal add(BigDecimal value1,BigDecimal value2){
		return formatDecimal(value1).add(formatDecimal(value2));
	}

	/**
	 * The MathContext rounds the sum: with precision 2 and HALF_UP, 1.25 plus null gives 1.3.
	 */
	public static BigDecimal add(BigDecimal value1,BigDecimal value2,MathContext mc){
		return formatDecimal(value1).add(formatDecimal(value2),mc);
	}
	
	public static BigDecimal subtract(BigDecimal value1,BigDecimal value2){
		return formatDecimal(value1).subtract(formatDecimal(value2));
	}
	
	public static BigDecimal subtract(BigDecimal value1,BigDecimal value2,MathContext mc){
		return formatDecimal(value1).subtract(formatDecimal(value2),mc);
	}
	
	public static BigDecimal multiply(BigDecimal value1,BigDecimal value2){
		return formatDecimal(value1).multiply(formatDecimal(value2));
	}
	
	public static BigDecimal multiply(BigDecimal value1,BigDecimal value2,MathContext mc){
		return formatDecimal(value1).multiply(formatDecimal(value2), mc);
	}
	
	/**
	 * Exact division: a quotient that never terminates, such as 1 divided by 3, makes BigDecimal
	 * throw ArithmeticException; use an overload with a MathContext or scale for those.
	 */
	public static BigDecimal divide(BigDecimal value1,BigDecimal value2){
		return formatDecimal(value1).divide(value2);
	}
	
	public static BigDecimal divide(BigDecimal value1,BigDecimal value2,MathContext mc){
		// A null divisor becomes zero here, so BigDecimal throws ArithmeticException rather than
		// NullPointerException; the same holds for the scale and rounding overloads below.
		return formatDecimal(value1).divide(formatDecimal(value2),mc);
	}
	
	/**
	 * The scale fixes the digits after the point: 10 divided by 3 with scale 2 and ROUND_HALF_UP
	 * gives 3.33.
	 */
	public static BigDecimal divide(BigDecimal value1,BigDecimal value2,int scale,int roundingMode){
		return formatDecimal(value1).divide(formatDecimal(value2),scale,roundingMode);
	}
	
	/**
	 * Keeps the dividend's scale: with ROUND_HALF_UP, 10.00 divided by 3 gives 3.33 while 10
	 * divided by 3 gives 3.
	 */
	public static BigDecimal divide(BigDecimal value1,BigDecimal value2,int roundingMode){
		return formatDecimal(value1).divide(formatDecimal(value2),roundingMode);
	}
	public static BigDecimal divide(BigDecimal value1,BigDecimal value2,RoundingMode rm){
		return formatDecimal(value1).divide(formatDecimal(value2),rm);		
	}
	
	/**
	 * Returns the integer quotient and the remainder: 7 and 2 give [3, 1].
	 */
	public static BigDecimal[] divideAndRemainder(BigDecimal value1,BigDecimal value2){
		return formatDecimal(value1).divideAndRemainder(value2);
	}
	
	/**
	 * A non-null value is returned as the same instance; null becomes BigDecimal.ZERO with scale
	 * 0, so add(null, 1.50) keeps scale 2 and gives 1.50.
	 */
	public static BigDecimal formatDecimal(BigDecimal value){
		if(value == null){
			value = BigDecimal.ZERO;
		}
		return value;
	}
}
