/*
 * Font style that returns one font name for both the English and the Chinese default.
 */
package com.meldavan.platform.gui.navigation.ui;

public class ChineseFontStyle extends AbstractFontStyle {
	private static String chineseFontName = "Dialog";

	// prefer Microsoft YaHei when it is installed
	static {
		String[] names = ClientUtil.getAllFontNames();
		for (String name : names) {
			if (name.equals("Microsoft YaHei") || name.equals("微软雅黑")) {
				chineseFontName = name;
			}
		}
	}

	public String getEnDefaultFontName() {
		return chineseFontName;
	}

	public String getCnDefaultFontName() {
		return chineseFontName;
	}
}
