// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.swing.date.AbstractDateFieldBinding.
package org.springframework.richclient.form.binding.swing.date;

import java.util.Date;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.support.CustomBinding;

/**
 * Base of bindings of a date property to a date picking control; the binder may give it a date
 * format (context key "dateFormat").
 */
public abstract class AbstractDateFieldBinding extends CustomBinding {

	private String dateFormat;

	protected AbstractDateFieldBinding(FormModel formModel, String formPropertyPath) {
		this(formModel, formPropertyPath, Date.class);
	}

	protected AbstractDateFieldBinding(FormModel formModel, String formPropertyPath, Class requiredSourceClass) {
		super(formModel, formPropertyPath, requiredSourceClass);
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}
}
