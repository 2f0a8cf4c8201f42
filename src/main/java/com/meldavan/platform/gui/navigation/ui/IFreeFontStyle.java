/*
 * Supplies fonts at fixed sizes of 10 to 14 and 20, each in plain and bold, plus the En and Cn
 * default font names. Callers pick a font by size and weight instead of building one themselves.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Font;

public interface IFreeFontStyle
{
    public Font getFont10Plain();
    public Font getFont10Bold();
    public Font getFont11Plain();
    public Font getFont11Bold();
    public Font getFont12Plain();
    public Font getFont12Bold();
    public Font getFont13Plain();
    public Font getFont13Bold();
    public Font getFont14Plain();
    public Font getFont14Bold();
    public Font getFont20Plain();
    public Font getFont20Bold();
    
    public String getEnDefaultFontName();
    public String getCnDefaultFontName();
    
    
    
}
