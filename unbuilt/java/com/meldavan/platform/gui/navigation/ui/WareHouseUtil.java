/*
 * Looks up translated strings from the WareHouseAccess bundle, with no arguments, one argument or
 * several.
 */
package com.meldavan.platform.gui.navigation.ui;

public final class WareHouseUtil {
	/**
	 * All three lookups share this bundle name.
	 */
	private static String bundleName = "WareHouseAccess";

	public static String getString(String key) {
		return BB2Translator.getString(bundleName, key);
	}

	public static String getString(String key, String arg) {
		return BB2Translator.getString(bundleName, key, arg);
	}

	public static String getString(String key, Object[] args) {
		return BB2Translator.getString(bundleName, key, args);
	}
	
}
