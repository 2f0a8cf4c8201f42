/*
 * Rounds a Double up or down, either to a whole number or to a multiple of a step, by dividing by
 * the step, rounding the quotient and multiplying back.
 */
package com.meldavan.platform.util.math;

public class MathUtil {

	/**
	 * Rounds beichushu up to a multiple of chushu, e.g. 18.35 and 5 give 20.
	 * @param beichushu the value to round
	 * @param chushu the step to round to
	 * @return the rounded value, or 0.0 when chushu is 0
	 */
	public static Double ceil(Double beichushu, Double chushu){
		if(chushu == 0)
			return 0.0;
		Double houshu = beichushu / chushu;
		int stepCount = (int)Math.ceil(houshu);
		return stepCount * chushu;
	}
	
	public static int ceil(Double a){
		return (int)Math.ceil(a);
	}
	
	/**
	 * Works like the stepped ceil but rounds down: 18.35 and 5 give a quotient of 3.67, which
	 * floors to 3, so the result is 15.0.
	 */
	public static Double floor(Double beichushu, Double chushu){
		if(chushu == 0)
			return 0.0;
		Double houshu = beichushu / chushu;
		int stepCount = (int)Math.floor(houshu);
		return stepCount * chushu;
	}
	
	public static int floor(Double a){
		return (int)Math.floor(a);
	}
}
