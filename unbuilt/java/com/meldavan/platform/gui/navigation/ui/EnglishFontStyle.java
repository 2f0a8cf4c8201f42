/*
 * Builds plain and bold fonts in sizes 10 to 14 and 20 points, all in the family returned by
 * getFontName, which reads FreeUtil.getFontName(). Each getter creates a new Font on every call.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Font;

public class EnglishFontStyle extends AbstractFontStyle{

	/**
	 * Returned by both default-name getters below; the font getters never read it.
	 */
	private static String defaultFontName = "Dialog";
	/**
	 * Every font getter calls this, so overriding it changes the family of all of them.
	 */
	public String getFontName() {
		return FreeUtil.getFontName();
	}
	
	public Font getFont12Bold() {
		return new Font(this.getFontName(), Font.BOLD, 12);
	}

	public Font getFont12Plain() {
		return new Font(this.getFontName(), Font.PLAIN, 12);
	}

	public Font getFont13Bold() {
		return new Font(this.getFontName(), Font.BOLD, 13);
	}

	public Font getFont13Plain() {
		return new Font(this.getFontName(), Font.PLAIN, 13);
	}

	public Font getFont14Bold() {
		return new Font(this.getFontName(), Font.BOLD, 14);
	}

	public Font getFont14Plain() {
		return new Font(this.getFontName(), Font.PLAIN, 14);
	}

	public Font getFont20Bold() {
		return new Font(this.getFontName(), Font.BOLD, 20);
	}

	public Font getFont20Plain() {
		return new Font(this.getFontName(), Font.PLAIN, 20);
	}

	public Font getFont10Bold() {
		return new Font(this.getFontName(), Font.BOLD, 10);
	}

	public Font getFont10Plain() {
		return new Font(this.getFontName(), Font.PLAIN, 10);
	}

	public Font getFont11Bold() {
		return new Font(this.getFontName(), Font.BOLD, 11);
	}

	public Font getFont11Plain() {
		return new Font(this.getFontName(), Font.PLAIN, 11);
	}
	public static void setFontName(String fontName) {
	}

	public String getEnDefaultFontName() {
		return defaultFontName;
	}

	/**
	 * Returns the same "Dialog" value as getEnDefaultFontName.
	 */
	public String getCnDefaultFontName() {
		return defaultFontName;
	}
	
}
