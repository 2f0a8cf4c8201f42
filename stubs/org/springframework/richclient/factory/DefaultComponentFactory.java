// Stand-in for Spring Rich Client (not served by Maven Central): factory.DefaultComponentFactory.
package org.springframework.richclient.factory;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.richclient.application.support.ApplicationServicesAccessor;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.picker.ui.field.PickerField;
import com.meldavan.platform.gui.query.field.QueryField;

/**
 * Plain Swing components. Captions come from the application's messages; a key without a message
 * is shown as it is.
 */
public class DefaultComponentFactory extends ApplicationServicesAccessor implements ComponentFactory {

	private int textFieldColumns = 25;

	private TableFactory tableFactory;

	public DefaultComponentFactory() {
	}

	public int getTextFieldColumns() {
		return textFieldColumns;
	}

	public void setTextFieldColumns(int textFieldColumns) {
		this.textFieldColumns = textFieldColumns;
	}

	public TableFactory getTableFactory() {
		return tableFactory;
	}

	public void setTableFactory(TableFactory tableFactory) {
		this.tableFactory = tableFactory;
	}

	/**
	 * The message for the key, or the key itself when there is none.
	 */
	protected String getLabelText(String labelKey, Object[] arguments) {
		if (labelKey == null || labelKey.length() == 0) {
			return "";
		}
		MessageSourceAccessor accessor = getMessageSourceAccessor();
		if (accessor == null) {
			return labelKey;
		}
		return accessor.getMessage(labelKey, arguments, labelKey);
	}

	public JLabel createLabel(String labelKey) {
		return createLabel(labelKey, null);
	}

	public JLabel createLabel(String labelKey, Object[] arguments) {
		return new JLabel(getLabelText(labelKey, arguments));
	}

	public JLabel createLabelFor(String labelKey, JComponent component) {
		JLabel label = createLabel(labelKey);
		label.setLabelFor(component);
		return label;
	}

	public JComponent createLabeledSeparator(String labelKey) {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);
		JLabel label = createLabel(labelKey);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 0, 4);
		panel.add(label, gbc);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		panel.add(new JSeparator(), gbc);
		return panel;
	}

	public JButton createButton(String labelKey) {
		return new JButton(getLabelText(labelKey, null));
	}

	public JCheckBox createCheckBox(String labelKey) {
		JCheckBox checkBox = createNewCheckBox();
		checkBox.setText(getLabelText(labelKey, null));
		return checkBox;
	}

	protected JCheckBox createNewCheckBox() {
		return new JCheckBox();
	}

	public JComboBox createComboBox() {
		return new JComboBox();
	}

	public JList createList() {
		return new JList();
	}

	public JTextField createTextField() {
		JTextField textField = new JTextField();
		configureTextField(textField);
		return textField;
	}

	public JFormattedTextField createFormattedTextField(JFormattedTextField.AbstractFormatterFactory formatterFactory) {
		JFormattedTextField textField = new JFormattedTextField(formatterFactory);
		configureTextField(textField);
		return textField;
	}

	public JPasswordField createPasswordField() {
		JPasswordField passwordField = new JPasswordField();
		configureTextField(passwordField);
		return passwordField;
	}

	/**
	 * The settings every text field of this factory gets: its width in columns.
	 */
	protected void configureTextField(JTextField textField) {
		textField.setColumns(getTextFieldColumns());
	}

	public JTextArea createTextArea() {
		return new JTextArea();
	}

	public JTextArea createTextArea(int rows, int columns) {
		JTextArea textArea = new JTextArea(rows, columns);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		return textArea;
	}

	public JScrollPane createScrollPane() {
		return new JScrollPane();
	}

	public JScrollPane createScrollPane(Component view) {
		return new JScrollPane(view);
	}

	public JScrollPane createScrollPane(Component view, int vsbPolicy, int hsbPolicy) {
		return new JScrollPane(view, vsbPolicy, hsbPolicy);
	}

	public JTable createTable() {
		return tableFactory != null ? tableFactory.createTable() : new JTable();
	}

	public JTable createTable(TableModel model) {
		return tableFactory != null ? tableFactory.createTable(model) : new JTable(model);
	}

	public PickerField createPickerField(EOTForm form, String fieldName, boolean uppercaseFlag) {
		return createPickerField(form, fieldName, uppercaseFlag, false);
	}

	public PickerField createPickerField(EOTForm form, String fieldName, boolean uppercaseFlag,
			boolean isCustomPickerFlag) {
		PickerField pickerField = new PickerField(form, fieldName, uppercaseFlag, isCustomPickerFlag);
		pickerField.setColumns(getTextFieldColumns());
		return pickerField;
	}

	public QueryField createQueryField(boolean uppercaseFlag) {
		QueryField queryField = new QueryField(uppercaseFlag);
		queryField.setColumns(getTextFieldColumns());
		return queryField;
	}
}
