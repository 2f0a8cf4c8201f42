/*
 * Looks up localized message text from properties files loaded as class resources, caching one
 * bundle per locale in this instance. Callers pass a key, optionally a locale (otherwise the one
 * from ClientContext) and optional MessageFormat arguments. All overloads funnel into loadBundle
 * and lookupString. When no bundle loads or the key is absent, the key itself comes back instead
 * of an exception, so missing translations show up as raw keys.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * I18n helper.
 */
public class AppI18nHelper {
	/**
	 * Hashtable is synchronized, so concurrent lookups can share this cache; only bundles that
	 * loaded are ever stored.
	 */
	private Hashtable<Locale, ResourceBundle> bundleCache = new Hashtable<>();

	private String fileName = null;

	/**
	 * Ctr for i18n helper object.
	 * 
	 * @param filename i18n message file name. It must not be null or empty.
	 */
	public AppI18nHelper(String filename) {
		this.fileName = filename;
		// The name is assigned before the check, but a null or blank name still aborts
		// construction with a NullPointerException.
		if (filename == null || filename.trim().isEmpty())
			throw new NullPointerException("i18n resource file name can't be null.");
	}

	private ResourceBundle loadBundle(Locale locale) {
		ResourceBundle bundle = bundleCache.get(locale);
		if (bundle == null) {
			String bundleName = fileName;

			// Locale.ROOT maps to fileName.properties; any other locale appends its toString form,
			// so "/msg" with Locale.US gives "/msg_en_US.properties". No fallback to a parent
			// locale is attempted.
			if (locale != Locale.ROOT)
				bundleName += "_" + locale.toString() + ".properties";
			else
				bundleName += ".properties";
			try (InputStream in = super.getClass().getResourceAsStream(bundleName)) {
				bundle = new PropertyResourceBundle(in);
				bundleCache.put(locale, bundle);
			} catch (Exception ex) {
				ex.printStackTrace();
				// A load failure returns null without caching, so the next call for that locale
				// tries the load again.
				return null;
			}
			bundleCache.put(locale, bundle);
		}

		return bundle;
	}

	/**
	 * Get the i18n value from message key with the client locale.
	 * 
	 * @param key
	 *            to get message from.
	 * @return the value of the key if existed or original input define/key if
	 *         doesn't exist
	 */
	public String getString(String key) {
		return getString(key, ClientContext.getLocale());
	}

	/**
	 * Get the i18n value from message key with specified locale.
	 * 
	 * @param key
	 *            to get message from.
	 * @param locale
	 *            of i18n value to get.
	 * @return the value of the key if existed or original input define/key if
	 *         doesn't exist
	 */
	public String getString(String key, Locale locale) {
		// If no bundle loads, the untrimmed key is returned; if only the key is missing, the
		// trimmed key is.
		String result = key.trim();
		ResourceBundle bundle = loadBundle(locale);
		if (bundle == null)
			return key;

		try {
			result = lookupString(bundle, key.trim());
		} catch (MissingResourceException ex) {
			System.out.println("missing i18n key(filename='" + fileName + "'): " + key);
		}
		return result;
	}

	/**
	 * Get the i18n value from message key with the client locale.
	 * 
	 * @param key
	 *            to get message from.
	 * @param arg
	 *            replacement text for message variables.
	 * @return the value of the key if existed or original input define/key if
	 *         doesn't exist
	 */
	public String getString(String key, String arg) {
		// The one-element String array is passed as an Object[], so this routes to the formatting
		// overload.
		return getString(key, new String[] { arg });
	}

	/**
	 * Get the i18n value from message key with the client locale.
	 * 
	 * @param key
	 *            to get message from.
	 * @param args
	 *            array of replacement text for message variables.
	 * @return the value of the key if existed or original input define/key if
	 *         doesn't exist
	 */
	public String getString(String key, Object[] args) {
		return getString(key, args, ClientContext.getLocale());
	}

	/**
	 * Get the i18n value from message key with specified locale.
	 * 
	 * @param key
	 *            to get message from.
	 * @param args
	 *            array of replacement text for message variables.
	 * @param locale
	 *            of i18n value to get.
	 * @return the value of the key if existed or original input define/key if
	 *         doesn't exist
	 */
	public String getString(String key, Object[] args, Locale locale) {
		if (key == null)
			return null;
		String result = key.trim();

		try {
			ResourceBundle bundle = loadBundle(locale);
			if (bundle == null)
				return result;

			result = lookupString(bundle, key.trim());
			// Formatting is skipped for null or empty args, so "Total {0}" comes back literally;
			// with args {"5"} it becomes "Total 5". A missing key is returned trimmed and
			// unformatted.
			if (args != null && args.length > 0)
				result = MessageFormat.format(result, args);
		} catch (MissingResourceException ex) {
			System.out.println("missing i18n key: " + key);
		}

		return result;
	}

	private String lookupString(ResourceBundle bundle, String key) {
		String value = bundle.getString(key);
		return value;
	}
}
