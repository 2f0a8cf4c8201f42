/*
 * Implements IFreeFontStyle by building a new Font on every call from one family name and a fixed
 * style and point size. Overriding getFontName therefore changes the family for every getter at
 * once.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Font;

public abstract class AbstractFontStyle implements IFreeFontStyle{
	/**
	 * Asks FreeUtil for the name on each call instead of caching it.
	 */
	public String getFontName(){
		return FreeUtil.getFontName();
	}
	
	/**
	 * Returns a new instance on each call, for example bold at 12 points; compare the results with
	 * equals rather than ==.
	 */
	public Font getFont12Bold(){
		return new Font(getFontName(), Font.BOLD, 12);
	}
	
	public Font getFont12Plain(){
		return new Font(getFontName(), Font.PLAIN, 12);
	}
	
	public Font getFont13Bold(){
		return new Font(getFontName(), Font.BOLD, 13);
	}
	
	public Font getFont13Plain(){
		return new Font(getFontName(), Font.PLAIN, 13);
	}

	public Font getFont14Bold(){
		return new Font(getFontName(), Font.BOLD, 14);
	}
	
	public Font getFont14Plain(){
		return new Font(getFontName(), Font.PLAIN, 14);
	}

	public Font getFont20Bold(){
		return new Font(getFontName(), Font.BOLD, 20);
	}
	
	public Font getFont20Plain(){
		return new Font(getFontName(), Font.PLAIN, 20);
	}
	
	public Font getFont10Bold(){
		return new Font(getFontName(), Font.BOLD, 10);
	}
	
	public Font getFont10Plain(){
		return new Font(getFontName(), Font.PLAIN, 10);
	}
	
	/**
	 * The 11-point pair comes from IFreeFontStyle, as the Override annotation shows, and follows
	 * the same pattern as the other sizes.
	 */
	@Override
	public Font getFont11Bold() {
		return new Font(getFontName(), Font.BOLD, 11);
	}
	
	@Override
	public Font getFont11Plain() {
		return new Font(getFontName(), Font.PLAIN, 11);
	}
}
