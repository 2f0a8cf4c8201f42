/*
 * Builds the query form above a picker table and runs searches from it. createFormControl gives
 * each field a key listener. Enter commits the typed value into the form model and calls doQuery,
 * which has the picker table query by the form model. Focus then moves to the table when rows come
 * back, or back to the field when none do. Up and Down jump straight to the table. Focus given to
 * the form panel is forwarded to the last field that ran a query. A builder must be set before the
 * control is created.
 */
package com.meldavan.platform.gui.baseui.picker.ui.form;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.ui.table.PickerTable;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;

import org.jb2011.swing9patch.toast.Toast;
import org.springframework.binding.form.CommitListener;
import org.springframework.binding.form.FormModel;

public class PickerQueryForm extends EOTForm implements CommitListener {

	/**
	 * Ends up as the last field visited in createFormControl; it is only read through its getter.
	 */
	private JComponent focusfield;

	private PickerTable pickerTable;

	private EOTTableFormBuilder builder;

	/**
	 * Set by the first Enter press and not cleared within this class; once true, every value
	 * change that leaves the form dirty is committed at once.
	 */
	private boolean queryFlag = false;

	JComponent control;

	/**
	 * Field that focus returns to: the first field visited until a query runs, then the field that
	 * ran it.
	 */
	JComponent lasttextfield;

	public PickerQueryForm(EOTEntity query, String formName) {
		super(query, formName);
	}

	public boolean isQueryFlag() {
		return queryFlag;
	}

	public void setQueryFlag(boolean queryFlag) {
		this.queryFlag = queryFlag;
	}

	@Override
	public void onValueChanged(String propertyName, Object value, Object oldValue) {
		boolean dirty = isDirty();
		if (dirty&&queryFlag) {
			commit();
			return;
		}
	}

	@Override
	protected JComponent createFormControl() {
		EOTTableFormBuilder builder = getBuilder();
		builder.row();
		getFormModel().addCommitListener(this);
		Map componentsMap = getComponentsMap();
		for (Object key : componentsMap.keySet()) {
			JComponent[] jcomponent = (JComponent[]) componentsMap.get(key);
			// Index 1 of each component array is the editor that receives the key listener.
			final JComponent textfield = jcomponent[1];
			focusfield = textfield;
			if (lasttextfield == null) {
				lasttextfield = textfield;
			}
			textfield.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent e) {

				}

				@Override
				public void keyPressed(KeyEvent e) {
					// Enter is matched on the key character, which for Enter equals VK_ENTER; the
					// arrows are matched on key code because they type no character.
					int k = e.getKeyChar();
					if (k == KeyEvent.VK_ENTER) {
						setQueryFlag(true);
						// A formatted field holds typed text until commitEdit turns it into its
						// value; on unparsable text the query is abandoned rather than run with
						// the old value.
						if(textfield instanceof JFormattedTextField){
							try {
								((JFormattedTextField)textfield).commitEdit();
							} catch (ParseException e1) {
								e1.printStackTrace();
								return;
							}
						}
						getFormModel().commit();
						postCommit(getFormModel());
						doQuery(textfield);
					} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
						// Focus changes are queued with invokeLater so they run after the current
						// key event has finished.
						SwingUtilities.invokeLater(new Runnable() {

							@Override
							public void run() {
								pickerTable.getTable().requestFocus();
							}
						});
					}
					if (e.getKeyCode() == KeyEvent.VK_UP) {
						SwingUtilities.invokeLater(new Runnable() {

							@Override
							public void run() {
								pickerTable.getTable().requestFocus();
							}
						});
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {

				}
			});

		}

		control = builder.getForm();
		control.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {


			}

			@Override
			public void focusGained(FocusEvent e) {
				// lasttextfield is null only when the form has no fields.
				if (lasttextfield != null) {
					SwingUtilities.invokeLater(new Runnable() {

						@Override
						public void run() {
							lasttextfield.requestFocus();
						}
					});
				}
			}
		});

		return control;

	}

	public void doQuery(JComponent textfield) {
		lasttextfield = textfield;
		super.postCommit(getFormModel());
		if (pickerTable != null) {
			pickerTable.queryByForm(getFormModel());
			// With an empty final event list, focus goes back to the field that ran the query and
			// a toast is shown for 2000 ms.
			if (pickerTable.getFinalEventList().size() > 0) {
				SwingUtilities.invokeLater(new Runnable() {

					@Override
					public void run() {
						pickerTable.getTable().requestFocus();
					}
				});
			} else {
				SwingUtilities.invokeLater(new Runnable() {

					@Override
					public void run() {
						textfield.requestFocus();
					}
				});
				Toast.showTost(2000, "没有查询到数据，请确认查询条件",null);
			}
		}
	}
	
	/**
	 * Same query without a source field: on no results focus goes to the panel, whose focus
	 * listener forwards it to lasttextfield, and no toast is shown.
	 */
	public void doQuery() {
		super.postCommit(getFormModel());
		if (pickerTable != null) {
			pickerTable.queryByForm(getFormModel());
			if (pickerTable.getFinalEventList().size() > 0) {
				SwingUtilities.invokeLater(new Runnable() {

					@Override
					public void run() {
						pickerTable.getTable().requestFocus();
					}
				});
			} else {
				SwingUtilities.invokeLater(new Runnable() {

					@Override
					public void run() {
						control.requestFocus();
					}
				});
			}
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
		// Returns null; the fields used here come from getComponentsMap instead.
		return null;
	}

	@Override
	protected JComponent autoCreateFormControl() {
		return createFormControl();
	}

	public JComponent getLasttextfield() {
		return lasttextfield;
	}

	public void setLasttextfield(JComponent lasttextfield) {
		this.lasttextfield = lasttextfield;
	}
    /**
     * Focusing the panel triggers the listener installed in createFormControl, which moves focus
     * on to lasttextfield; control is null until createFormControl has run.
     */
    public void requestFocus(){
    	control.requestFocus();
    }
}
