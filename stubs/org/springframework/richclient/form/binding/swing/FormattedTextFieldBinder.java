// Stand-in for Spring Rich Client (not served by Maven Central): form.binding.swing.FormattedTextFieldBinder.
package org.springframework.richclient.form.binding.swing;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.support.AbstractBinder;
import org.springframework.util.ClassUtils;

/**
 * Default binder of number properties (and of properties bound to a formatted text field): a
 * formatted text field of the component factory whose formatter reads and writes the property's
 * type. An empty field means null.
 */
public class FormattedTextFieldBinder extends AbstractBinder {

	public FormattedTextFieldBinder() {
		super(null);
	}

	protected JComponent createControl(Map context) {
		return getComponentFactory().createFormattedTextField(new DefaultFormatterFactory(new NumberFormatter()));
	}

	protected Binding doBind(JComponent control, FormModel formModel, String formPropertyPath, Map context) {
		JFormattedTextField field = (JFormattedTextField) control;
		Class type = formModel.getFieldMetadata(formPropertyPath).getPropertyType();
		if (type != null && type.isPrimitive()) {
			type = ClassUtils.resolvePrimitiveIfNecessary(type);
		}
		if (type != null && Number.class.isAssignableFrom(type)) {
			field.setFormatterFactory(new DefaultFormatterFactory(createNumberFormatter(type)));
		}
		return new FormattedTextFieldBinding(field, formModel, formPropertyPath, type);
	}

	private DefaultFormatter createNumberFormatter(Class type) {
		NumberFormat format;
		if (type == BigDecimal.class) {
			DecimalFormat decimalFormat = new DecimalFormat();
			decimalFormat.setParseBigDecimal(true);
			decimalFormat.setMaximumFractionDigits(340);
			format = decimalFormat;
		}
		else if (type == Double.class || type == Float.class) {
			format = NumberFormat.getNumberInstance();
			format.setMaximumFractionDigits(340);
		}
		else {
			format = NumberFormat.getIntegerInstance();
			format.setParseIntegerOnly(true);
		}
		format.setGroupingUsed(false);
		NumberFormatter formatter = new NullableNumberFormatter(format);
		formatter.setValueClass(type);
		return formatter;
	}

	/**
	 * Number formatter that reads an empty text as null.
	 */
	private static class NullableNumberFormatter extends NumberFormatter {

		NullableNumberFormatter(NumberFormat format) {
			super(format);
		}

		public Object stringToValue(String text) throws ParseException {
			if (text == null || text.trim().length() == 0) {
				return null;
			}
			return super.stringToValue(text.trim());
		}
	}
}
