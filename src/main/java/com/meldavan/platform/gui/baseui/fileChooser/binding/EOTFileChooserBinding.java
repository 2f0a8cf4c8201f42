/*
 * Binds a String property holding a file path to a text field with a "..." button: the button
 * opens a file chooser at the current path, and the chosen file's path becomes the property's
 * value; a path typed into the field is taken when the field is left or Enter is pressed.
 */
package com.meldavan.platform.gui.baseui.fileChooser.binding;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.support.CustomBinding;

public class EOTFileChooserBinding extends CustomBinding {

	private final JTextField pathField = new JTextField();

	private final JButton chooseButton = new JButton("...");

	public EOTFileChooserBinding(FormModel formModel, String formPropertyPath) {
		super(formModel, formPropertyPath, String.class);
	}

	protected JComponent doBindControl() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(pathField, BorderLayout.CENTER);
		panel.add(chooseButton, BorderLayout.EAST);
		Object value = getValue();
		pathField.setText(value == null ? "" : value.toString());
		pathField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				takeTypedPath();
			}
		});
		pathField.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				takeTypedPath();
			}
		});
		chooseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				choose();
			}
		});
		return panel;
	}

	private void takeTypedPath() {
		String text = pathField.getText();
		Object value = getValue();
		String current = value == null ? "" : value.toString();
		if (!text.equals(current)) {
			controlValueChanged(text.length() == 0 ? null : text);
		}
	}

	private void choose() {
		JFileChooser chooser = new JFileChooser();
		String text = pathField.getText();
		if (text.length() > 0) {
			chooser.setSelectedFile(new File(text));
		}
		if (chooser.showOpenDialog(pathField) == JFileChooser.APPROVE_OPTION) {
			String path = chooser.getSelectedFile().getPath();
			pathField.setText(path);
			controlValueChanged(path);
		}
	}

	protected void valueModelChanged(Object newValue) {
		pathField.setText(newValue == null ? "" : newValue.toString());
	}

	protected void readOnlyChanged() {
		boolean editable = isEnabled() && !isReadOnly();
		pathField.setEditable(editable);
		chooseButton.setEnabled(editable);
	}

	protected void enabledChanged() {
		pathField.setEnabled(isEnabled());
		readOnlyChanged();
	}
}
