/*
 * Shows an EOTForm in a titled dialog to create a new entity or edit an existing one, and reports
 * the outcome to an EOTHandler owner. Creation mode is fixed at construction by passing a null
 * entity. On finish the form is checked, committed and either added to the data store or marked as
 * modified, with the owner notified. finishState records how the dialog ended, and
 * executeCloseAction reads it after closing to reselect the row, start another new record or edit
 * the next row of an EOTTableForm owner. Owner callbacks come in the order beforeInitDialog,
 * onAboutToShow, then onAboutToClose.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;

import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JDialog;

import org.springframework.binding.value.PropertyChangePublisher;
import org.springframework.richclient.command.AbstractCommand;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.core.Message;
import org.springframework.richclient.dialog.CloseAction;
import org.springframework.richclient.dialog.ConfirmationDialog;
import org.springframework.richclient.dialog.FormBackedDialogPage;
import org.springframework.richclient.dialog.TitledPageApplicationDialog;
import org.springframework.richclient.form.Form;
import org.springframework.richclient.util.GuiStandardUtils;

/**
 * A dialog showing a form
 */

@SuppressWarnings("unused")
public class PropertyesDialog extends TitledPageApplicationDialog implements PropertyChangePublisher {
	/**
	 * The edited form; onFinish and getCommandGroupMembers cast or call it as an EOTForm.
	 */
	private Form form;
	/**
	 * True only when the constructor received a null entity; it picks the title, the finish branch
	 * and the after-close action.
	 */
	private boolean creating = false;
	private EOTDataStore dataStore;
	private String modelId;
	private String createdCommand;
	private String modifiedCommand;

	private String unusedText;

	private EOTHandler ownerForm;

	/**
	 * Set once the new entity has been added to the data store, so a later finish does not add it
	 * again.
	 */
	private boolean addedToStore = false;

	private AbstractCommand finishAndContinueCommand;

	/**
	 * Owner table's selection, captured by the finish-and-continue command before onFinish runs.
	 */
	private int selectedIndex;
	
	/**
	 * ownerForm must be non-null here, because beforeInitDialog is called on it before any field
	 * is set.
	 */
	@SuppressWarnings("deprecation")
	public PropertyesDialog(EOTHandler ownerForm, String modelId, EOTEntity entity, EOTDataStore dataStore, EOTForm eotForm, String createdCommand, String modifiedCommand) {
		ownerForm.beforeInitDialog(eotForm);
		
		// 为了在 onAboutToShow() 和 onAboutToClose()的时候回调可以正常机能，
		// 需要在此将 ownerForm 保存起来
		this.ownerForm = ownerForm;

		// A non-null entity is not stored; editing works on the form model's own object.
		if (entity == null) {
			creating = true;
		}
		setCloseAction(CloseAction.DISPOSE);

		this.form = eotForm;

		this.setDialogPage(new FormBackedDialogPage(this.form));
		this.dataStore = dataStore;
		this.modelId = modelId;
		this.createdCommand = createdCommand;
		this.modifiedCommand = modifiedCommand;
		
		final JDialog dialog = getDialog();
		// Gives the form the dialog window, clears its initing flag and a back reference, so the
		// form can reach this dialog.
		if (this.form instanceof EOTForm) {
			((EOTForm)this.form).setDialog(dialog);
			((EOTForm)this.form).setInitingFlag(false);
			((EOTForm)this.form).setPropertyesDialog(this);
			
		}

	}

	/**
	 * Creation-mode shortcut that keeps the owner callbacks.
	 */
	public PropertyesDialog(EOTHandler ownerForm, String modelId, EOTDataStore dataStore, EOTForm eotForm, String createdCommand, String modifiedCommand) {
		this(ownerForm, modelId, null, dataStore, eotForm, createdCommand, modifiedCommand);

	}
	
	/**
	 * The deprecated constructors set no ownerForm, so the owner hooks guarded by null checks are
	 * skipped, and the form gets only the dialog window.
	 */
	@Deprecated
	public PropertyesDialog(String modelId, EOTEntity entity, EOTDataStore dataStore, EOTForm eotForm, String createdCommand, String modifiedCommand) {

		if (entity == null) {
			creating = true;
		}
		setCloseAction(CloseAction.DISPOSE);

		this.form = eotForm;

		this.setDialogPage(new FormBackedDialogPage(this.form));
		this.dataStore = dataStore;
		this.modelId = modelId;
		this.createdCommand = createdCommand;
		this.modifiedCommand = modifiedCommand;
		final JDialog dialog = getDialog();
		if (this.form instanceof EOTForm) {
			((EOTForm) this.form).setDialog(dialog);
		}

	}

	@Deprecated
	public PropertyesDialog(String modelId, EOTDataStore dataStore, EOTForm eotForm, String createdCommand, String modifiedCommand) {
		this(modelId, null, dataStore, eotForm, createdCommand, modifiedCommand);

	}

	@Deprecated
	public PropertyesDialog(String modelId, EOTEntity entity, EOTDataStore dataStore, EOTForm eotForm) {
		this(modelId, entity, dataStore, eotForm, null, null);
	}

	@Deprecated
	public PropertyesDialog(String modelId, EOTDataStore dataStore, EOTForm eotForm) {
		this(modelId, null, dataStore, eotForm);
	}
	
	
	/**
	 * Creation mode with no custom created or modified commands.
	 */
	public PropertyesDialog(EOTHandler ownerForm, String modelId, EOTDataStore eotDataStore, EOTForm eotForm) {
		this(ownerForm, modelId, null, eotDataStore, eotForm, null, null);
	}
	

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		super.addPropertyChangeListener(listener);
	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		super.removePropertyChangeListener(listener);
	}

	private EOTEntity currentEntity() {
		return (EOTEntity) form.getFormModel().getFormObject();
	}

	/**
	 * Titles come from keys built on modelId; for modelId "order" a new record uses
	 * "orderProperties.new.title" and an edit passes the entity description as argument {0} of
	 * "orderProperties.edit.title".
	 */
	@Override
	protected void onAboutToShow() {
		if (ownerForm != null) {
			ownerForm.onAboutToShow(this.form);
		}

		if (creating) {
			getMessage("contactProperties.new.title");
			setTitle(getMessage(modelId + "Properties.new.title"));
		} else {
			EOTEntity entity = currentEntity();
			String title = getMessage(modelId + "Properties.edit.title", new Object[] { entity.getDescription() });
			setTitle(title);
		}
	}

	@Override
	protected void onCancel() {
		// Set first so executeCloseAction does no follow-up after a cancel.
		this.finishState = -1;
		// Unsaved changes need a confirmation, and the dialog closes only if the user confirms.
		if (form.getFormModel().isDirty()) {
			String msg = getMessage(modelId + "Properties.dirtyCancelMessage");
			String title = getMessage(modelId + "Properties.dirtyCancelTitle");
			ConfirmationDialog dlg = new ConfirmationDialog(title, msg) {
				@Override
				protected void onConfirm() {
					PropertyesDialog.super.onCancel();
				}
			};
			dlg.showDialog();
		} else {
			super.onCancel();
			if (ownerForm != null) {
				ownerForm.onAboutToClose(this.form, false);
			}
		}
	}

	/**
	 * finishState is 0 unless the continue command or cancel changes it.
	 */
	private int finishState = 0; // -1 表示取消，0 保存，1 新增下一条，2 编辑下一条；

	@SuppressWarnings("deprecation")
	@Override
	protected boolean onFinish() {
		this.finishState = 0;
		EOTEntity entity = null;

		entity = (EOTEntity) form.getFormObject();
		EOTEntity editingData = currentEntity();

		boolean canFinish = ((EOTForm) form).canFinish();
		if (!canFinish) {
			return false;
		}

		// 执行页面自定义的检查的功能
		boolean onCheck = ((EOTForm) form).onCheck();
		if (!onCheck) {
			return false;
		}

		if (creating) {
			String eventType = "lifecycleEvent.created";
			if (createdCommand != null) {
				eventType = createdCommand;
			}

			// Committed before adding, so the data store gets the edited values; the NEW statuses
			// are set on the entity afterwards.
			form.getFormModel().commit();
			if (!addedToStore) {
				dataStore.add(currentEntity());
				addedToStore = true;
			}

			// 添加到列表后再设置默认的新增状态信息
			entity.setEotstatus(EOTConstant.EOTSTATUS_NEW);
			entity.setDbStatus(EOTConstant.DBSTATUS_NEW);
			EOTEntity deepClone = entity;
			try {
				// The owner gets the deepClone result, not the form object; if checkCanFinish
				// rejects it the dialog stays open, although the entity is already in the data
				// store.
				deepClone = currentEntity().deepClone();
				if (ownerForm != null && !ownerForm.checkCanFinish(deepClone)) {
					return false;
				}
				if (ownerForm != null) {
					ownerForm.handleNewObject(deepClone);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} else {
			String eventType = "lifecycleEvent.modified";
			if (modifiedCommand != null) {
				eventType = modifiedCommand;
			}

			// Only dirty edits are committed; a SAVED entity becomes MODIFIED, while any other
			// status, such as NEW, is kept.
			if (form.getFormModel().isDirty()) {
				if (entity.getDbStatus() == EOTConstant.DBSTATUS_SAVED.intValue()) {
					entity.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
				}

				form.getFormModel().commit();
				try {
					if (ownerForm != null) {
						ownerForm.handleUpdatedObject(entity);
					}
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			}
		}

		// Reached on every successful finish, so the owner learns that the dialog closed with its
		// changes kept.
		if (ownerForm != null) {
			ownerForm.onAboutToClose(this.form, true);
		}

		return true;
	}

	@Override
	public void setMessage(Message message) {
		super.setMessage(message);
	}

	@Override
	public void showDialog() {
		super.showDialog();
	}

	/**
	 * For a table owner that has a parent form the continue button comes first, otherwise finish
	 * comes first; the form's extra commands follow, so 3 base commands plus 2 form commands make
	 * an array of 5.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected Object[] getCommandGroupMembers() {
		AbstractCommand[] commands = null;
		if(ownerForm instanceof EOTTableForm) {
			EOTTableForm parentForm = ((EOTTableForm) ownerForm).getParentForm();
			if(parentForm==null){
				commands = new AbstractCommand[] { getFinishCommand(), getFinishAndContinueCommand(), getCancelCommand() };
			}else{
				commands = new AbstractCommand[] { getFinishAndContinueCommand(), getFinishCommand(), getCancelCommand() };
			}
		}else{
			commands = new AbstractCommand[] { getFinishCommand(), getFinishAndContinueCommand(), getCancelCommand() };
		}

		AbstractCommand[] actionCommands = form.getActionCommands();
		if (actionCommands != null && actionCommands.length > 0) {
			AbstractCommand[] result = new AbstractCommand[commands.length + actionCommands.length];
			int index = 0;
			for (int i = 0; i < commands.length; i++) {
				result[index++] = commands[i];
			}

			for (int i = 0; i < actionCommands.length; i++) {
				result[index++] = actionCommands[i];
			}

			return result;
		}

		return commands;
	}

	public AbstractCommand getFinishAndContinueCommand() {
		return this.finishAndContinueCommand;
	}

	@Override
	protected void initSpecialCommands() {
		// Created before delegating, so the finish-and-continue command exists when the button
		// group is built.
		finishAndContinueCommand = new ActionCommand(getCommandId()) {
			@Override
			public void doExecuteCommand() {
				if(ownerForm instanceof EOTTableForm){
				selectedIndex = ((EOTTableForm)ownerForm).getSelectedIndex();}
				// A failed finish leaves the dialog open; on success finishContinue sets the next
				// row and state, and closing then triggers the follow-up in executeCloseAction.
				if (onFinish()) {
					if (ownerForm instanceof EOTTableForm) {
						;
					}

					boolean result = finishContinue(selectedIndex);
					if (result) {
						if (getDisplayFinishSuccessMessage()) {
							showFinishSuccessMessageDialog();
						}
						executeCloseAction();
					}
				}
			}
		};

		super.initSpecialCommands();
	}

	private String getCommandId() {
		return "finishAndContinue";
	}

	EOTEntity lastEntity = null;

	/**
	 * Moves the owner table one row on, e.g. from row 3 to row 4, and records state 1 when
	 * creating or 2 when editing; it always returns true.
	 */
	protected boolean finishContinue(int lastSelectIndex) {
		if (creating) {// 新增
			if (ownerForm instanceof EOTTableForm) {
				((EOTTableForm) ownerForm).setSelectedIndex(++lastSelectIndex);
			}
			finishState = 1;
		} else {// 修改
			if (ownerForm instanceof EOTTableForm) {
				((EOTTableForm) ownerForm).setSelectedIndex(++lastSelectIndex);
			}
			finishState = 2;
		}

		return true;
	}

	/**
	 * Commits the form first, so the returned object holds the values shown on screen.
	 */
	public EOTEntity getCommitData() {
		form.commit();
		return (EOTEntity) form.getFormObject();
	}

	@Override
	public void updateContentPane() {
		// Clears the current control, then builds a new titled pane with the preferred size and
		// the standard dialog border.
		setControl(null);
		JComponent contentPane = createTitledDialogContentPane();
		if (getPreferredSize() != null) {
			contentPane.setPreferredSize(getPreferredSize());
		}

		GuiStandardUtils.attachDialogBorder(contentPane);
		setContentPane(contentPane);
	}

	@Override
	protected void setFinishEnabled(boolean enabled) {
		// Keeps both finish commands enabled or disabled together, and does nothing before the
		// controls exist.
		if (isControlCreated()) {
			getFinishCommand().setEnabled(enabled);
			getFinishAndContinueCommand().setEnabled(enabled);
		}
	}
	

	@Override
	protected JComponent createCustomButtonBar() {
		if(form instanceof EOTForm){
			return ((EOTForm)form).createCustomButtonBar();
		}
		return super.createCustomButtonBar();
	}
	
	

	@Override
	protected void executeCloseAction() {
		// Runs after the dialog has closed: state 1 selects the saved record and starts another
		// new one, a plain finish of a new record only selects it, and state 2 opens the owner's
		// edit for the next row.
		super.executeCloseAction();
		if (creating && finishState == 1) {// 继续新增
			if (ownerForm instanceof EOTTableForm) {
				EOTEntity editingData = currentEntity();
				((EOTTableForm) ownerForm).setSelectedByView(editingData);
				((EOTTableForm) ownerForm).maybeCreateNewObject();
			}
		} else if (creating && finishState == 0) {// 保存；
			if (ownerForm instanceof EOTTableForm) {
				EOTEntity editingData = currentEntity();
				((EOTTableForm) ownerForm).setSelectedByView(editingData);
			}

		} else if (finishState == 2) {// 继续编辑

			if (ownerForm instanceof EOTTableForm) {
				((EOTTableForm) ownerForm).doModify();

			}

		}
	}
}
