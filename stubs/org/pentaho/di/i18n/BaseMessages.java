// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): BaseMessages, looks a message up
// in the bundle messages/messages*.properties of the given class's package; a key it cannot find
// comes back as "!key!", as in Kettle.
package org.pentaho.di.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class BaseMessages {

	public static String getString(Class<?> packageClass, String key) {
		String bundle = packageClass.getPackage().getName() + ".messages.messages";
		try {
			return ResourceBundle.getBundle(bundle, java.util.Locale.getDefault(), packageClass.getClassLoader())
					.getString(key);
		} catch (MissingResourceException e) {
			return "!" + key + "!";
		}
	}
}
