/*
 * Prints a fixed line when a comma-separated string contains "1".
 */
package com.meldavan.platform.gui.baseui.picker;

public class Test {
	public static void main(String[] args) {
		String numbers="11,10,12,2";
		if(numbers.contains("1")){
			System.out.println("555");
		}
	}
}
