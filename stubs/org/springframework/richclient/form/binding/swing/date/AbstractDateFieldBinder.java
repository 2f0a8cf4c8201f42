// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.swing.date.AbstractDateFieldBinder.
package org.springframework.richclient.form.binding.swing.date;

import java.util.Date;
import java.util.Map;

import org.springframework.richclient.form.binding.support.AbstractBinder;

/**
 * Base of binders for date properties.
 */
public abstract class AbstractDateFieldBinder extends AbstractBinder {

	public static final String DATE_FORMAT = "dateFormat";

	protected AbstractDateFieldBinder(String[] supportedContextKeys) {
		super(Date.class, supportedContextKeys);
	}

	/**
	 * Hands the context's date format (key "dateFormat"), if any, to the binding.
	 */
	protected void applyContext(AbstractDateFieldBinding binding, Map context) {
		Object dateFormat = context == null ? null : context.get(DATE_FORMAT);
		if (dateFormat != null) {
			binding.setDateFormat(dateFormat.toString());
		}
	}
}
