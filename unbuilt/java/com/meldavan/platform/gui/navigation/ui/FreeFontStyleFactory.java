/*
 * Maps a language code to one of three shared font-style objects, comparing it without regard to
 * case against the Chinese and default locale strings. Any other code gets the default style, and
 * every caller receives the same instances.
 */
package com.meldavan.platform.gui.navigation.ui;

public class FreeFontStyleFactory {

    public static final String ENGLISH = "bb.gui.EnglishFont";

    public static final String CHINESE = "bb.gui.ChineseFont";

    private static IFreeFontStyle chineseStyle = new ChineseFontStyle();

    private static IFreeFontStyle englishStyle = new EnglishFontStyle();

    private static IFreeFontStyle defaultStyle = new DefaultFontStyle();

    /**
     * A null languageCode throws NullPointerException because equalsIgnoreCase is called on it; a
     * code that differs from a locale string only in letter case still matches.
     */
    public static IFreeFontStyle getInstance(String languageCode) {
        if (languageCode.equalsIgnoreCase(ClientConst.CHINESE_LOCALE.toString())) {
            return chineseStyle;
        } else if (languageCode.equalsIgnoreCase(ClientConst.DEFAULT_LOCALE.toString())) {
            return englishStyle;
        } else {
            return defaultStyle;
        }
    }
}
