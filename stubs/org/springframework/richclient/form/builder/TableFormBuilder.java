// Stand-in for Spring Rich Client (not served by Maven Central): form.builder.TableFormBuilder, with
// the members of the version the project was built against (add(String, String, Map),
// addTextArea(String, String, int, int), getLayoutBuilder(int), getFormForRefresh()).
package org.springframework.richclient.form.builder;

import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;

import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.BindingFactory;
import org.springframework.richclient.layout.TableLayoutBuilder;

/**
 * Builds a form as a table of label / component pairs: each add(..) puts a label cell, a label
 * gap and the bound component in the current row; row() starts the next row (after a related
 * gap). The add methods return {label, control, placed component}; the placed component differs
 * from the control when it is wrapped (a text area in its scroll pane).
 */
public class TableFormBuilder extends AbstractFormBuilder {

	private static final String VALIGN_TOP = TableLayoutBuilder.VALIGN + "=top";

	private TableLayoutBuilder builder;

	private String labelAttributes = TableLayoutBuilder.COLSPEC + "=left:pref";

	public TableFormBuilder(BindingFactory bindingFactory) {
		super(bindingFactory);
	}

	public void row() {
		getLayoutBuilder().relatedGapRow();
	}

	public JComponent[] add(String propertyName) {
		return add(propertyName, "");
	}

	public JComponent[] add(String propertyName, String attributes) {
		return addBinding(createDefaultBinding(propertyName), attributes, getLabelAttributes());
	}

	/** The context goes to the binder of the property (e.g. the date binder reads "attribute"). */
	public JComponent[] add(String propertyName, String attributes, Map context) {
		return addBinding(createDefaultBinding(propertyName, context), attributes, getLabelAttributes());
	}

	public JComponent[] add(Binding binding) {
		return add(binding, "");
	}

	public JComponent[] add(Binding binding, String attributes) {
		return addBinding(binding, attributes, getLabelAttributes());
	}

	public JComponent[] add(String propertyName, JComponent component) {
		return add(propertyName, component, "");
	}

	public JComponent[] add(String propertyName, JComponent component, String attributes) {
		return addBinding(createBinding(propertyName, component), attributes, getLabelAttributes());
	}

	public JComponent[] addPasswordField(String propertyName) {
		return addPasswordField(propertyName, "");
	}

	public JComponent[] addPasswordField(String propertyName, String attributes) {
		JPasswordField passwordField = getComponentFactory().createPasswordField();
		return addBinding(createBinding(propertyName, passwordField), attributes, getLabelAttributes());
	}

	public JComponent[] addTextArea(String propertyName) {
		return addTextArea(propertyName, "");
	}

	public JComponent[] addTextArea(String propertyName, String attributes) {
		return addTextArea(propertyName, getComponentFactory().createTextArea(), attributes);
	}

	public JComponent[] addTextArea(String propertyName, String attributes, int rows, int columns) {
		return addTextArea(propertyName, getComponentFactory().createTextArea(rows, columns), attributes);
	}

	private JComponent[] addTextArea(String propertyName, JTextArea textArea, String attributes) {
		String textAreaLabelAttributes = getLabelAttributes();
		if (textAreaLabelAttributes == null) {
			textAreaLabelAttributes = VALIGN_TOP;
		}
		else if (!TableLayoutBuilder.getAttributes(textAreaLabelAttributes).containsKey("valign")) {
			textAreaLabelAttributes += " " + VALIGN_TOP;
		}
		return addBinding(createBinding(propertyName, textArea), getComponentFactory().createScrollPane(textArea),
				attributes, textAreaLabelAttributes);
	}

	/**
	 * Puts a titled separator on the rest of the row.
	 */
	public JComponent addSeparator(String text) {
		return getLayoutBuilder().separator(text);
	}

	public JComponent[] addBinding(Binding binding, String attributes, String labelAttributes) {
		return addBinding(binding, null, attributes, labelAttributes);
	}

	/**
	 * Puts the label, a label gap and the component (the wrapped component when given, else the
	 * binding's control) in the current row.
	 */
	public JComponent[] addBinding(Binding binding, JComponent wrappedComponent, String attributes,
			String labelAttributes) {
		JComponent component = binding.getControl();
		if (wrappedComponent == null) {
			wrappedComponent = component;
		}
		JLabel label = createLabelFor(binding.getProperty(), component);
		TableLayoutBuilder layoutBuilder = getLayoutBuilder();
		layoutBuilder.cell(label, labelAttributes);
		layoutBuilder.labelGapCol();
		layoutBuilder.cell(wrappedComponent, attributes);
		return new JComponent[] { label, component, wrappedComponent };
	}

	public TableLayoutBuilder getLayoutBuilder() {
		if (builder == null) {
			builder = new TableLayoutBuilder();
		}
		return builder;
	}

	/**
	 * The layout builder, made at least columnCount label / component pairs wide.
	 */
	public TableLayoutBuilder getLayoutBuilder(int columnCount) {
		TableLayoutBuilder layoutBuilder = getLayoutBuilder();
		layoutBuilder.setColumnCount(columnCount * 2);
		return layoutBuilder;
	}

	public String getLabelAttributes() {
		return labelAttributes;
	}

	public void setLabelAttributes(String labelAttributes) {
		this.labelAttributes = labelAttributes;
	}

	/**
	 * The finished form. The form model is reverted first, so the controls show the form object's
	 * values.
	 */
	public JComponent getForm() {
		getFormModel().revert();
		return getLayoutBuilder().getPanel();
	}

	/**
	 * The finished form when it is built again for a form being edited: the form model keeps its
	 * pending edits.
	 */
	public JComponent getFormForRefresh() {
		return getLayoutBuilder().getPanel();
	}
}
