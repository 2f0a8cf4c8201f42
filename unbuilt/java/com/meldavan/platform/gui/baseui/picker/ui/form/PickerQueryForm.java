/*
 * Builds a Swing query form whose input fields start a search in an attached PickerTable when
 * Enter is typed. createFormControl lays out the fields with the builder set beforehand and
 * registers itself as a commit listener. It also gives each field's input component a key listener
 * that commits the form model and calls doQuery. Pressing Enter also sets queryFlag, so later
 * edits to a dirty form are committed as soon as a value changes.
 */
package com.meldavan.platform.gui.baseui.picker.ui.form;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.ui.table.PickerTable;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

import org.springframework.binding.form.CommitListener;
import org.springframework.binding.form.FormModel;

public class PickerQueryForm extends EOTForm implements CommitListener {

	private JComponent focusfield;
	private PickerTable pickerTable;
	private EOTTableFormBuilder builder;
	private boolean queryFlag = false;

	public boolean isQueryFlag() {
		return queryFlag;
	}

	public void setQueryFlag(boolean queryFlag) {
		this.queryFlag = queryFlag;
	}

	public PickerQueryForm(EOTEntity query, String formName) {
		super(query, formName);

	}

	@Override
	public void onValueChanged(String propertyName, Object value,
			Object oldValue) {
		// property值改变的时候
		boolean dirty = this.isDirty();
		// Before the first Enter, changes stay uncommitted. After it, every change to a dirty form
		// commits at once.
		if (dirty && queryFlag) {
			commit();
		}
	}

	protected JComponent createFormControl() {
		// The local variable shadows the field; setBuilder must have been called first, or row()
		// fails on null.
		EOTTableFormBuilder builder = getBuilder();
		builder.row();
		this.getFormModel().addCommitListener(this);
		Map componentsMap = this.getComponentsMap();
		for (Object key : componentsMap.keySet()) {
			JComponent[] jcomponent = (JComponent[]) componentsMap.get(key);
			// Index 1 of each component pair is taken as the input component that gets the Enter
			// handler.
			final JComponent textfield = (JComponent) jcomponent[1];
			// Overwritten on each loop pass, so the last field iterated is kept.
			this.focusfield = textfield;
			textfield.addKeyListener(new KeyListener() {

				public void keyTyped(KeyEvent e) {
					int k = e.getKeyChar();
					if (k == KeyEvent.VK_ENTER) {
						PickerQueryForm.this.setQueryFlag(true);
						if (textfield instanceof JFormattedTextField) {
							JFormattedTextField ftf = (JFormattedTextField) textfield;
							// If the typed text does not parse, the handler returns without
							// committing or querying.
							try {
								ftf.commitEdit();
							} catch (ParseException e1) {
								e1.printStackTrace();
								return;
							}
						}
						// Commit runs first so that queryByForm reads the values just entered.
						PickerQueryForm.this.getFormModel().commit();
						PickerQueryForm.this.postCommit(PickerQueryForm.this
								.getFormModel());
						PickerQueryForm.this.doQuery();
					}
				}

				public void keyReleased(KeyEvent e) {

				}

				public void keyPressed(KeyEvent e) {

				}
			});

		}
		return builder.getForm();
	}

	public void doQuery() {
		super.postCommit(this.getFormModel());
		if (pickerTable != null) {
			pickerTable.queryByForm(this.getFormModel());
			// Focus moves to the result table only when the query returned at least one row.
			if (pickerTable.getFinalEventList().size() > 0)
				pickerTable.getTable().requestFocus();
		}
	}

	@Override
	public void postCommit(FormModel formModel) {
		super.postCommit(formModel);
	}

	public EOTTableFormBuilder getBuilder() {
		return builder;
	}

	public void setBuilder(EOTTableFormBuilder builder) {
		this.builder = builder;
	}

	public PickerTable getPickerTable() {
		return pickerTable;
	}

	public void setPickerTable(PickerTable pickerTable) {
		this.pickerTable = pickerTable;
	}

	public JComponent getFocusfield() {
		return focusfield;
	}

	public void setFocusfield(JComponent focusfield) {
		this.focusfield = focusfield;
	}

	@Override
	public String[] getFormProperties() {
		// Returns null rather than a property list.
		return null;
	}

	protected JComponent autoCreateFormControl() {
		return this.createFormControl();
	}

}
