// Stand-in for Spring Rich Client (not served by Maven Central): factory.ComponentFactory.
// The picker and query field members name project classes, so this stand-in compiles in the
// same source set as the project.
package org.springframework.richclient.factory;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.picker.ui.field.PickerField;
import com.meldavan.platform.gui.query.field.QueryField;

/**
 * Application service that makes the Swing components of forms and views. Label keys are message
 * keys; a key with no message shows as itself.
 */
public interface ComponentFactory {

	JLabel createLabel(String labelKey);

	JLabel createLabel(String labelKey, Object[] arguments);

	JLabel createLabelFor(String labelKey, JComponent component);

	/** A titled separator: a panel with the caption followed by a line. */
	JComponent createLabeledSeparator(String labelKey);

	JButton createButton(String labelKey);

	JCheckBox createCheckBox(String labelKey);

	JComboBox createComboBox();

	JList createList();

	JTextField createTextField();

	JFormattedTextField createFormattedTextField(JFormattedTextField.AbstractFormatterFactory formatterFactory);

	JPasswordField createPasswordField();

	JTextArea createTextArea();

	JTextArea createTextArea(int rows, int columns);

	JScrollPane createScrollPane();

	JScrollPane createScrollPane(Component view);

	JScrollPane createScrollPane(Component view, int vsbPolicy, int hsbPolicy);

	JTable createTable();

	JTable createTable(TableModel model);

	PickerField createPickerField(EOTForm form, String fieldName, boolean uppercaseFlag);

	PickerField createPickerField(EOTForm form, String fieldName, boolean uppercaseFlag,
			boolean isCustomPickerFlag);

	QueryField createQueryField(boolean uppercaseFlag);
}
