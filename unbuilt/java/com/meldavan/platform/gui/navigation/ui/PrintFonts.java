/*
 * Builds the iText base fonts and sized Font objects used for printing, once in a static
 * initializer that only prints a failure. loadFonts picks the main and bold base fonts from client
 * properties and the locale: built-in Helvetica, the STSong-Light CJK font, or, when the
 * display-font option is on, TrueType files found by loadFontsFromPaths. That method tries the
 * configured paths, then a configured font name, then every font name the client reports, each
 * through loadFontByName. loadFontByName resolves names to files through a shared map from
 * upper-cased face names to paths, filled lazily from the JDK font directory on the first lookup.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

import java.awt.Color;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The fonts using on printing
 */
class PrintFonts {

	/**
	 * Main text font chosen by loadFonts; the plain sized fonts below are built from it, so they
	 * follow the locale and the configured choice.
	 */
	public static BaseFont baseFont;
	/**
	 * Bold counterpart of baseFont; the path-based loaders copy one face into the other when only
	 * one of them loads.
	 */
	public static BaseFont boldBaseFont;
	public static BaseFont helveticaFont;
	/**
	 * Always the built-in Helvetica faces, whatever the locale or configuration.
	 */
	public static BaseFont helveticaBoldFont;
	public static BaseFont courierFont;
	/**
	 * Every font below is rebuilt on each loadFonts call; those not named Helvetica or Courier use
	 * baseFont or boldBaseFont, and sizes come from PrintConstant or a fixed number.
	 */
	public static Font titleFont;
	public static Font boldTitleFont;
	public static Font whiteTitleFont;
	public static Font whiteBoldTitleFont;
	public static Font columnFont;
	public static Font columnItalicSmallFont;
	public static Font columnBoldFont;
	public static Font valueFont;
	public static Font valueHelveticaFont;
	public static Font eightFont;
	public static Font eightBoldFont;
	public static Font eightHelveticaFont;
	public static Font eightHelveticaBoldFont;
	public static Font sixFont;
	public static Font sevenFont;
	public static Font sevenPointEightFont;
	public static Font sixHelveticaFont;
	public static Font sevenHelveticaBoldFont;
	public static Font sevenPointEightHelveticaBoldFont;
	public static Font fifteenFont;
	public static Font twentyFont;
	public static Font twelveFont;
	public static Font courierTwelveFont;
	public static Font courierItalicFont;
	public static Font valueItalicSmallFont;
	public static Font fifteenBoldFont;
	public static Font twentyBoldFont;
	public static Font twelveHelveticaFont;
	public static Font columnUnderlineFont;

	/**
	 * Keys are trimmed, upper-cased face names and values are absolute file paths; an empty map
	 * means the system fonts are not indexed yet.
	 */
	private static Map<String, String> fontPathsByName = new HashMap<String, String>();

	static {
		// Init all fonts
		try {
			// Runs once at class load; an exception is only printed, so fields assigned before the
			// failing step keep their values and the rest stay null.
			loadFonts();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Load all fonts
	 */
	public static void loadFonts() throws Exception {

		// A null property selects the locale-only branch below; otherwise false with an English
		// locale gives Helvetica, true with printFont DisplayFont loads files from disk, and every
		// other combination uses STSong-Light.
		String enableNonEngCharPrintFont = ClientUtil.loadClientProperty("enableNonEngCharPrintFont");
		// English means the client locale's language equals the default locale's language,
		// ignoring case.
		Boolean isEnglish = ClientContext.getLocale().getLanguage().equalsIgnoreCase(ClientConst.DEFAULT_LOCALE.getLanguage()) ? true
				: false;
		String printFont = ClientUtil.loadClientProperty("printFont");

		helveticaFont = BaseFont.createFont(BaseFont.HELVETICA, "", BaseFont.NOT_EMBEDDED);
		helveticaBoldFont = BaseFont.createFont(BaseFont.HELVETICA_BOLD, "", BaseFont.NOT_EMBEDDED);

		if (enableNonEngCharPrintFont != null) {
			if (enableNonEngCharPrintFont.equalsIgnoreCase("false") && isEnglish) {
				baseFont = BaseFont.createFont(BaseFont.HELVETICA, "", BaseFont.NOT_EMBEDDED);
				boldBaseFont = BaseFont.createFont(BaseFont.HELVETICA_BOLD, "", BaseFont.NOT_EMBEDDED);
			} else {
				if (enableNonEngCharPrintFont.equalsIgnoreCase("true") && "DisplayFont".equalsIgnoreCase(printFont)) {
					// Sets both baseFont and boldBaseFont itself, including its own fallbacks.
					loadFontsFromPaths();

				} else {
					// STSong-Light with the UniGB-UCS2-H encoding is an iText CJK font; the ,Bold
					// suffix requests its bold style.
					baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
					boldBaseFont = BaseFont.createFont("STSong-Light,Bold", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
				}
			}
		} else {
			if (isEnglish) {
				baseFont = BaseFont.createFont(BaseFont.HELVETICA, "", BaseFont.NOT_EMBEDDED);
				boldBaseFont = BaseFont.createFont(BaseFont.HELVETICA_BOLD, "", BaseFont.NOT_EMBEDDED);
			} else {
				baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
				boldBaseFont = BaseFont.createFont("STSong-Light,Bold", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
			}
		}

		courierFont = BaseFont.createFont("Courier", "", BaseFont.NOT_EMBEDDED);

		// Title and column fonts use boldBaseFont and value fonts use baseFont; the Bold-named
		// variants always switch to Helvetica Bold.
		titleFont = new Font(boldBaseFont, PrintConstant.getTitleSize());
		whiteTitleFont = new Font(boldBaseFont, PrintConstant.getTitleSize(), Font.NORMAL, Color.WHITE);
		boldTitleFont = new Font(helveticaBoldFont, PrintConstant.getTitleSize());
		whiteBoldTitleFont = new Font(helveticaBoldFont, PrintConstant.getTitleSize(), Font.NORMAL, Color.WHITE);
		columnFont = new Font(boldBaseFont, PrintConstant.getColumnSize());
		// Fixed sizes are shifted by getPrintSizeDiff, e.g. a diff of 1 makes this italic column
		// font 9 points.
		columnItalicSmallFont = new Font(boldBaseFont, 8 + PrintConstant.getPrintSizeDiff(), Font.ITALIC);
		columnUnderlineFont = new Font(boldBaseFont, PrintConstant.getColumnSize(), Font.UNDERLINE);
		columnBoldFont = new Font(helveticaBoldFont, PrintConstant.getColumnSize());
		valueFont = new Font(baseFont, PrintConstant.getValueSize());
		valueHelveticaFont = new Font(helveticaFont, PrintConstant.getValueSize());
		eightFont = new Font(baseFont, PrintConstant.getEightSize());
		eightBoldFont = new Font(boldBaseFont, PrintConstant.getEightSize());
		eightHelveticaFont = new Font(helveticaFont, PrintConstant.getEightSize());
		eightHelveticaBoldFont = new Font(helveticaBoldFont, PrintConstant.getEightSize());
		sixFont = new Font(baseFont, 6 + PrintConstant.getPrintSizeDiff());
		sevenFont = new Font(boldBaseFont, 7 + PrintConstant.getPrintSizeDiff());
		// The float literal keeps the fractional size; a diff of 1 gives 8.8 points.
		sevenPointEightFont = new Font(boldBaseFont, 7.8f + PrintConstant.getPrintSizeDiff());
		sixHelveticaFont = new Font(helveticaFont, 6 + PrintConstant.getPrintSizeDiff());
		sevenHelveticaBoldFont = new Font(helveticaBoldFont, 7 + PrintConstant.getPrintSizeDiff());
		sevenPointEightHelveticaBoldFont = new Font(helveticaBoldFont, 7.8f + PrintConstant.getPrintSizeDiff());

		// These four sizes ignore getPrintSizeDiff and stay at 15 and 20 points.
		fifteenFont = new Font(boldBaseFont, 15);
		fifteenBoldFont = new Font(helveticaBoldFont, 15);
		twentyFont = new Font(boldBaseFont, 20);
		twentyBoldFont = new Font(helveticaBoldFont, 20);

		valueItalicSmallFont = new Font(baseFont, 8 + PrintConstant.getPrintSizeDiff(), Font.ITALIC);
		// The oblique Courier base font is created only for this font and is not kept in any
		// field.
		courierItalicFont = new Font(BaseFont.createFont("Courier-Oblique", "", BaseFont.NOT_EMBEDDED),
				8 + PrintConstant.getPrintSizeDiff());
		// Like fifteenFont, the 12-point fonts do not follow getPrintSizeDiff.
		twelveFont = new Font(boldBaseFont, 12);
		twelveHelveticaFont = new Font(helveticaFont, 12);
		courierTwelveFont = new Font(courierFont, 12);
	}

	/**
	 * load base font and bold base font from the configured font paths
	 */
	public static void loadFontsFromPaths() {

		// Cleared first so the null checks below reflect only what loaded during this call.
		baseFont = null;
		boldBaseFont = null;

		String basePath = ClientUtil.getBaseFontPath();
		String boldBasePath = ClientUtil.getBoldFondPath();

		try {
			if (BB2Util.isNotEmptyString(basePath)) {
				// Loaded with the Identity-H encoding so characters map straight to the file's
				// glyphs.
				baseFont = BaseFont.createFont(basePath, BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
			}
			if (BB2Util.isNotEmptyString(boldBasePath)) {
				boldBaseFont = BaseFont.createFont(boldBasePath, BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
			}
		} catch (Exception e1) {
			// A failure is reported to the user; whatever loaded before it is kept, so a bad bold
			// path still leaves baseFont set.
			ClientUtil.showException(e1);
		}

		// One loaded face serves as both, e.g. with only a base path configured, plain and bold
		// text share one font.
		if (baseFont != null && boldBaseFont == null) {
			boldBaseFont = baseFont;
		}

		if (baseFont == null && boldBaseFont != null) {
			baseFont = boldBaseFont;
		}

		// if both not failed
		if (baseFont != null && boldBaseFont != null) {
			return;
		}

		/*
		 * if the two font paths can not load, get font by configed font name
		 * and get font paths by font name
		 */
		loadFontByName(FreeUtil.getFontName());

		// if base font loaded
		if (baseFont != null) {
			// Checking baseFont alone is enough because loadFontByName copies whichever face
			// loaded into the other.
			return;
		}

		/*
		 * if the two font paths can not load, get all fonts and test each one
		 * until avaliable font found
		 */
		String[] avia = ClientUtil.getAllFontNames();
		// Stops at the first name that yields a baseFont.
		for (int i = 0; i < avia.length && baseFont == null; i++)
			loadFontByName(avia[i]);

		// if all font can not load
		if (baseFont == null) {
			// set default fonts
			baseFont = helveticaFont;
			// Last resort is the Helvetica pair held in the fields above.
			boldBaseFont = helveticaBoldFont;
		}

	}

	/**
	 * Load fonts by font name
	 */
	public static void loadFontByName(String fontName) {
		// Empty names return at once, so an unset configured name can be passed in directly.
		if (BB2Util.isEmptyString(fontName)) {
			return;
		}

		// AWT resolves the requested name to a face whose getFontName may differ from the input,
		// so both names are tried against the index below.
		java.awt.Font baseFont = new java.awt.Font(fontName, java.awt.Font.PLAIN, 12);

		/*
		 * if no font path is found for the resolved font name, fall back to
		 * the original font name; a name ending with " Bold" is taken as the
		 * bold variant of the name without that suffix
		 */
		String orgBaseFontName = fontName;
		String baseFontName = baseFont.getFontName();
		String orgBoldBaseFontName = "";
		String boldBaseFontName = "";
		java.awt.Font boldBaseFont = null;
		// Example: if AWT reports X Bold, the given name becomes the bold face and the plain face
		// is looked up as X; for X, the bold name tried is X Bold.
		if (BB2Util.isNotEmptyString(baseFontName) && baseFontName.endsWith(" Bold")) {
			boldBaseFont = baseFont;
			boldBaseFontName = boldBaseFont.getFontName();
			orgBoldBaseFontName = orgBaseFontName;
			orgBaseFontName = baseFontName.substring(0, baseFontName.length() - 5);
			baseFont = new java.awt.Font(orgBaseFontName, java.awt.Font.PLAIN, 12);
			baseFontName = baseFont.getFontName();
		} else {
			orgBoldBaseFontName = fontName + " Bold";
			boldBaseFont = new java.awt.Font(orgBoldBaseFontName, java.awt.Font.PLAIN, 12);
			boldBaseFontName = boldBaseFont.getFontName();
		}
		String basePath = "";
		// The resolved AWT name is tried first; if it is empty or has no indexed file, the given
		// name is looked up instead, and basePath stays empty when neither matches.
		String baseFontPathByName = findFontPath(baseFontName);
		if (BB2Util.isEmptyString(baseFontName) || BB2Util.isEmptyString(baseFontPathByName)) {
			baseFontName = orgBaseFontName;
		}
		baseFontPathByName = findFontPath(baseFontName);
		if (BB2Util.isNotEmptyString(baseFontName) && BB2Util.isNotEmptyString(baseFontPathByName)) {
			basePath = baseFontPathByName;
		}
		String boldBasePath = "";
		// Same two-step lookup for the bold face, falling back to the given or constructed bold
		// name.
		String boldFontPathByName = findFontPath(boldBaseFontName);
		if (BB2Util.isEmptyString(boldBaseFontName) || BB2Util.isEmptyString(boldFontPathByName)) {
			boldBaseFontName = orgBoldBaseFontName;
		}
		boldFontPathByName = findFontPath(boldBaseFontName);
		if (BB2Util.isNotEmptyString(boldBaseFontName) && BB2Util.isNotEmptyString(boldFontPathByName)) {
			boldBasePath = boldFontPathByName;
		}

		try {

			// if path found
			if (BB2Util.isNotEmptyString(basePath)) {
				// save the base font path to client properties
				ClientUtil.putBaseFontPath(basePath);
				// Assigns the class fields, not the local AWT fonts of the same names declared
				// above.
				PrintFonts.baseFont = BaseFont.createFont(basePath, BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
			}

			// if path found
			if (BB2Util.isNotEmptyString(boldBasePath)) {
				ClientUtil.putBaseFontPath(boldBasePath);
				PrintFonts.boldBaseFont = BaseFont.createFont(boldBasePath, BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
			}

			// A family without a separate bold file then prints bold text in its plain face, and
			// the reverse.
			if (PrintFonts.baseFont == null && PrintFonts.boldBaseFont != null) {
				PrintFonts.baseFont = PrintFonts.boldBaseFont;
			}

			if (PrintFonts.boldBaseFont == null && PrintFonts.baseFont != null) {
				PrintFonts.boldBaseFont = PrintFonts.baseFont;
			}

		} catch (DocumentException e1) {
			// Errors are only printed; the fields keep what was set, and the caller's null check
			// decides whether to try the next name.
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * get system font path through the JDK's internal font manager
	 */
	private static String getSystemFontPath() {
		// Reflection reaches JDK-internal font managers; any failure ends in an empty string
		// rather than an exception.
		Object fontPath = null;
		try {
			String className = "sun.font.FontManager";
			String methodName = "getFontPath";

			Class clazz = Class.forName(className);
			Method m = null;

			// First attempt: a static getFontPath(boolean) on sun.font.FontManager, passed true.
			m = clazz.getMethod(methodName, new Class[] { boolean.class });
			fontPath = m.invoke(clazz, new Object[] { true });

		} catch (Exception e1) {
			e1.printStackTrace();

			// Fallback: the Windows font manager singleton's getPlatformFontPath(true).
			String clazzName = "sun.awt.Win32FontManager"; // on Windows.
			Object sunFontManager = null;
			try {
				Class clazz = Class.forName(clazzName);
				Method m = clazz.getMethod("getInstance");
				sunFontManager = m.invoke(clazz);

				System.out.println("---------------FontPath:" + sunFontManager);

				clazz = sunFontManager.getClass();

				m = clazz.getMethod("getPlatformFontPath", new Class[] { boolean.class });
				Object objRet = m.invoke(sunFontManager, true);
				if (objRet != null) {
					fontPath = objRet.toString();
					System.out.println(" ---------font Path:" + fontPath);
				}

			} catch (Exception e11) {
				e11.printStackTrace();
			}
		}
		if (fontPath != null) {
			return fontPath.toString();
		}
		// An empty path makes indexSystemFonts see no directory and index nothing.
		return "";
	}

	/**
	 * get font path by font name from font path index map
	 */
	private static String findFontPath(String fontName) {

		// Lookups trim and upper-case the name as indexFontFile does, so they ignore case and
		// surrounding spaces.
		if (BB2Util.isEmptyString(fontName)) {
			return "";
		}
		String value = "";
		if (fontPathsByName != null && fontPathsByName.size() >= 1
				&& BB2Util.isNotEmptyString(fontPathsByName.get(fontName.trim().toUpperCase()))) {
			value = fontPathsByName.get(fontName.trim().toUpperCase());
		}

		// Indexing runs on a lookup that finds the map empty; if it adds nothing, a later lookup
		// indexes again.
		if (fontPathsByName == null || fontPathsByName.size() < 1) {
			// if fontPathsByName not indexed system fonts
			indexSystemFonts();

			// after system fonts indexed, search again
			value = fontPathsByName.get(fontName.trim().toUpperCase());
		}

		return value;
	}

	/**
	 * index fonts under system font directory, create font name and font file
	 * location path map
	 */
	private static void indexSystemFonts() {

		// Once the map holds an entry, the directory is never scanned again.
		if (fontPathsByName != null && fontPathsByName.size() >= 1) {
			return;
		}

		// system font path
		String rootPath = getSystemFontPath();

		File fontDirectory = new File(rootPath);
		if (fontDirectory.isDirectory()) {
			File[] fontFiles = fontDirectory.listFiles();
			if (fontFiles != null && fontFiles.length > 0) {
				for (File file : fontFiles) {

					// Each entry goes to indexFontFile, which recurses into subdirectories.
					indexFontFile(file);

				}
			}
		}
	}

	/**
	 * create font instance by font file and put font name as key and font file
	 * absolute path as value
	 */
	private static void indexFontFile(File file) {
		// Only directories and .ttf or .ttc files pass, matched case-insensitively; other files
		// are ignored.
		if (file.isDirectory() || file.getName().toUpperCase().endsWith(".TTF") || file.getName().toUpperCase().endsWith(".TTC")) {

			if (file.isDirectory()) {
				File[] fontFiles = file.listFiles();
				if (fontFiles != null && fontFiles.length > 0) {
					for (File subFile : fontFiles) {
						indexFontFile(subFile);
					}
				}

			} else {
				FileInputStream fi = null;
				try {
					fi = new FileInputStream(file);
					BufferedInputStream fb = new BufferedInputStream(fi);
					// Parsing the file yields one AWT font whose face name becomes the key, so
					// each file adds at most one entry.
					java.awt.Font nf = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, fb);
					if (nf != null && BB2Util.isNotEmptyString(nf.getFontName())) {
						// A later file with the same face name overwrites the earlier path.
						fontPathsByName.put(nf.getFontName().trim().toUpperCase(), file.getAbsolutePath());
					}

				} catch (Exception e1) {
					// A file that fails to parse is printed and skipped, so the scan continues.
					e1.printStackTrace();
				} finally {
					if (fi != null) {
						try {
							fi.close();
						} catch (IOException e2) {
							e2.printStackTrace();
						}
					}
				}

			}

		}
	}

}
