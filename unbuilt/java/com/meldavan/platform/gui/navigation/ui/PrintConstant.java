/*
 * Shared print settings: font references copied from PrintFonts and a font-size offset read from
 * the client property named by PrintSize. The public static font fields are captured from
 * PrintFonts when the class initializes and are replaced only when initFont reloads the fonts, so
 * code that kept a font before that keeps the old object. The size getters add the offset to fixed
 * base sizes, and the offset is loaded lazily on first use and cached until initFont clears it.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.lowagie.text.pdf.BaseFont;

public class PrintConstant {
    public static final String PrintSize = "PrintSize";

    /**
     * Null means the offset has not been read yet; getPrintSizeDiff fills it and initFont resets
     * it to null.
     */
    public static Integer PrintSizeDiff = null;
    
	/**
	 * Assigned from PrintFonts at class initialization, so it reflects whatever PrintFonts held
	 * then; initFont reassigns this and every font field below.
	 */
	public static BaseFont BASE_FONT = PrintFonts.baseFont;

	public static BaseFont BLOD_BASE_FONT = PrintFonts.boldBaseFont;

	public static BaseFont BASE_FONT_EN = PrintFonts.helveticaFont;

	public static BaseFont BLOD_BASE_FONT_EN = PrintFonts.helveticaBoldFont;

	public static BaseFont BASE_FONT_COURIER_EN = PrintFonts.courierFont;

	public static com.lowagie.text.Font TITLE_FONT = PrintFonts.titleFont;

    public static com.lowagie.text.Font TITLE_WHITEFONT = PrintFonts.whiteTitleFont;

    public static com.lowagie.text.Font TITLE_FONT_EN = PrintFonts.boldTitleFont;

    public static com.lowagie.text.Font TITLE_WHITEFONT_EN = PrintFonts.whiteBoldTitleFont;

	public static com.lowagie.text.Font COLUMN_FONT = PrintFonts.columnFont;
	
    public static com.lowagie.text.Font ITALIC_COLUMN_FONT = PrintFonts.columnItalicSmallFont;

	public static com.lowagie.text.Font COLUMN_FONT_EN = PrintFonts.columnBoldFont;

	public static com.lowagie.text.Font VALUE_FONT = PrintFonts.valueFont;

	public static com.lowagie.text.Font VALUE_FONT_EN = PrintFonts.valueHelveticaFont;

	public static com.lowagie.text.Font VALUE_FONT_8 = PrintFonts.eightFont;
	
	public static com.lowagie.text.Font TITLE_FONT_8 = PrintFonts.eightBoldFont;
	
	public static com.lowagie.text.Font VALUE_FONT_EN_8 = PrintFonts.eightHelveticaFont;
	
	public static com.lowagie.text.Font TITLE_FONT_EN_8 = PrintFonts.eightHelveticaBoldFont;
	
	public static com.lowagie.text.Font VALUE_FONT_6 = PrintFonts.sixFont;
	
   public static com.lowagie.text.Font TITLE_FONT_7 = PrintFonts.sevenFont;

	public static com.lowagie.text.Font TITLE_FONT_7_8 = PrintFonts.sevenPointEightFont;

	public static com.lowagie.text.Font VALUE_FONT_EN_6 = PrintFonts.sixHelveticaFont;

	public static com.lowagie.text.Font TITLE_FONT_EN_7 = PrintFonts.sevenHelveticaBoldFont;

	public static com.lowagie.text.Font TITLE_FONT_EN_7_8 = PrintFonts.sevenPointEightHelveticaBoldFont;

	public static com.lowagie.text.Font TITLE_FONT_12 = PrintFonts.twelveFont;

	public static com.lowagie.text.Font TITLE_FONT_EN_12 = PrintFonts.twelveHelveticaFont;

	public static com.lowagie.text.Font TITLE_FONT_15 = PrintFonts.fifteenFont;

	public static com.lowagie.text.Font TITLE_FONT_EN_15 = PrintFonts.fifteenBoldFont;

	public static com.lowagie.text.Font TITLE_FONT_20 = PrintFonts.twentyFont;

	public static com.lowagie.text.Font TITLE_FONT_EN_20 = PrintFonts.twentyBoldFont;

	public static com.lowagie.text.Font ITALIC_FONT_6_CN = PrintFonts.valueItalicSmallFont;

	public static com.lowagie.text.Font ITALIC_FONT_6_EN = PrintFonts.courierItalicFont;

	public static com.lowagie.text.Font VALUE_FONT_COURIER_EN_12 = PrintFonts.courierTwelveFont;

	public static com.lowagie.text.Font UNDERLINE_FONT = PrintFonts.columnUnderlineFont;

	/**
	 * With a stored offset of 2 this returns 10, and the title, column and value sizes each return
	 * 12.
	 */
	public static int getEightSize() {
	    return 8 + getPrintSizeDiff();
	}

    public static int getTitleSize(){
        return 10 + getPrintSizeDiff();
    }
    
    public static int getColumnSize(){
        return 10 + getPrintSizeDiff();
    }

    public static int getValueSize(){
        return 10 + getPrintSizeDiff();
    }
    
    /**
     * The offset is added to the requested size, so getValueFont(9) with an offset of 2 gives an
     * 11 point font on BASE_FONT.
     */
    public static com.lowagie.text.Font getValueFont(int fontSize) {
        return new com.lowagie.text.Font(BASE_FONT, fontSize + getPrintSizeDiff());
    }
    
    /**
     * Reads the property only once; a missing value or one that ClientUtil.isInteger rejects sets
     * the offset to 0, and that 0 is cached too, so later changes to the property are not seen
     * until initFont runs.
     */
    public static int getPrintSizeDiff() {
	    if (PrintSizeDiff == null) {
	        String printSize = ClientUtil.loadClientProperty(PrintSize);
	        if (printSize != null && ClientUtil.isInteger(printSize, false)) {
	            PrintSizeDiff = Integer.valueOf(printSize);
            } else {
                PrintSizeDiff = 0;
            }
	    }
	    return PrintSizeDiff;
	}
    
	public static void initFont() {

		try {
		    // Cleared first so the next size request rereads the property even if loading the
		    // fonts below fails.
		    PrintSizeDiff = null;
            
		    // Fields are copied only after this returns; if it throws, the catch leaves every font
		    // field at its previous value.
		    PrintFonts.loadFonts();
		    
			BASE_FONT = PrintFonts.baseFont;

			BLOD_BASE_FONT = PrintFonts.boldBaseFont;

			BASE_FONT_EN = PrintFonts.helveticaFont;

			BLOD_BASE_FONT_EN = PrintFonts.helveticaBoldFont;

			BASE_FONT_COURIER_EN = PrintFonts.courierFont;

			TITLE_FONT = PrintFonts.titleFont;

			TITLE_WHITEFONT = PrintFonts.whiteTitleFont;

			TITLE_FONT_EN = PrintFonts.boldTitleFont;

			TITLE_WHITEFONT_EN = PrintFonts.whiteBoldTitleFont;

			COLUMN_FONT = PrintFonts.columnFont;

            ITALIC_COLUMN_FONT = PrintFonts.columnItalicSmallFont;
            
			COLUMN_FONT_EN = PrintFonts.columnBoldFont;

			VALUE_FONT = PrintFonts.valueFont;

			VALUE_FONT_EN = PrintFonts.valueHelveticaFont;

			VALUE_FONT_8 = PrintFonts.eightFont;
			
            TITLE_FONT_8 = PrintFonts.eightBoldFont;
			
			VALUE_FONT_EN_8 = PrintFonts.eightHelveticaFont;
			
            TITLE_FONT_EN_8 = PrintFonts.eightHelveticaBoldFont;
			
			VALUE_FONT_6 = PrintFonts.sixFont;

			TITLE_FONT_7 = PrintFonts.sevenFont;

			TITLE_FONT_7_8 = PrintFonts.sevenPointEightFont;

			VALUE_FONT_EN_6 = PrintFonts.sixHelveticaFont;

			TITLE_FONT_EN_7 = PrintFonts.sevenHelveticaBoldFont;

			TITLE_FONT_EN_7_8 = PrintFonts.sevenPointEightHelveticaBoldFont;

			TITLE_FONT_12 = PrintFonts.twelveFont;

			TITLE_FONT_EN_12 = PrintFonts.twelveHelveticaFont;

			TITLE_FONT_15 = PrintFonts.fifteenFont;

			TITLE_FONT_EN_15 = PrintFonts.fifteenBoldFont;

			TITLE_FONT_20 = PrintFonts.twentyFont;

			TITLE_FONT_EN_20 = PrintFonts.twentyBoldFont;

			ITALIC_FONT_6_CN = PrintFonts.valueItalicSmallFont;

			ITALIC_FONT_6_EN = PrintFonts.courierItalicFont;

			VALUE_FONT_COURIER_EN_12 = PrintFonts.courierTwelveFont;

			UNDERLINE_FONT = PrintFonts.columnUnderlineFont;
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}
