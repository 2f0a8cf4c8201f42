/*
 * Dialog that shows an EOTForm on a form-backed page, either to add a new entity or to edit an
 * existing one. A null entity puts it in create mode, which only changes the title chosen in
 * onAboutToShow; otherwise the title is built from the form object's description. The constructors
 * store the data store, model id and command ids, hand the underlying JDialog to the form, and
 * make closing dispose the window. Cancelling asks for confirmation when the form model is dirty.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;

import java.beans.PropertyChangeListener;

import javax.swing.JDialog;

import org.springframework.binding.value.PropertyChangePublisher;
import org.springframework.richclient.core.Message;
import org.springframework.richclient.dialog.CloseAction;
import org.springframework.richclient.dialog.ConfirmationDialog;
import org.springframework.richclient.dialog.FormBackedDialogPage;
import org.springframework.richclient.dialog.TitledPageApplicationDialog;
import org.springframework.richclient.form.Form;

/**
 * Dialog class for use in property editing. The dialog opens the given form.
 * There are two modes - 'add new' and 'edit'. If no entity is passed then
 * the dialog is put into add mode, otherwise into edit mode.
 * 
 */
public class PropertiedViewDialog extends TitledPageApplicationDialog
		implements PropertyChangePublisher {

	/**
	 * The dialog page shows this form, and its form model supplies both the entity for the edit
	 * title and the dirty check on cancel.
	 */
	private Form form;

	/**
	 * Only the constructors set this, and only when they receive a null entity.
	 */
	private boolean creating = false;

	private EOTDataStore dataStore;

	/**
	 * This is the prefix for the title and cancel-confirmation message keys; for example,
	 * printplan gives printplanProperties.new.title.
	 */
	private String modelId;

	private String createdCommandId;

	private String modifiedCommandId;

	private String helpText;

	/**
	 * Only the non-deprecated constructors set this, so the deprecated ones leave it null.
	 */
	private EOTHandler ownerForm;
	
	/**
	 * Create an instance for the given dataStore and entity object. Iff the
	 * object is null then the dialog is in 'create' mode.
	 * 
	 */
	public PropertiedViewDialog(EOTHandler ownerForm, String modelId, EOTEntity entity, EOTDataStore dataStore, EOTForm eotForm,
			String createdCommand, String modifiedCommand) {
		this.ownerForm = ownerForm;
		if (entity == null) {
			creating = true;
		}
		// Closing disposes the window rather than hiding it.
		this.setCloseAction(CloseAction.DISPOSE);
		this.form = eotForm;
		this.setDialogPage(new FormBackedDialogPage(form));

		this.dataStore = dataStore;
		this.modelId = modelId;
		this.createdCommandId = createdCommand;
		this.modifiedCommandId = modifiedCommand;
		JDialog dialog = this.getDialog();
		// Because form is assigned from an EOTForm parameter, this check is false only when that
		// parameter is null.
		if(this.form instanceof EOTForm)
		{
			EOTForm realForm = (EOTForm)this.form;
			realForm.setDialog(dialog);
		}
	}

	/**
	 * Create an instance in 'create' mode for the given dataStore
	 */
	public PropertiedViewDialog(EOTHandler ownerForm, String modelId, EOTDataStore dataStore, EOTForm eotForm,
			String createdCommand, String modifiedCommand) {
		// The cast to EOTEntity selects the seven-argument constructor, so this constructor always
		// opens in create mode.
		this(ownerForm, modelId, (EOTEntity)null, dataStore, eotForm, createdCommand, modifiedCommand);
	}

	@Deprecated
	public PropertiedViewDialog(String modelId, EOTEntity entity, EOTDataStore dataStore, EOTForm eotForm,
			String createdCommand, String modifiedCommand) {
		// The setup is the same as the main constructor's, except that ownerForm stays null.
		if (entity == null) {
			creating = true;
		}
		this.setCloseAction(CloseAction.DISPOSE);
		this.form = eotForm;
		this.setDialogPage(new FormBackedDialogPage(form));

		this.dataStore = dataStore;
		this.modelId = modelId;
		this.createdCommandId = createdCommand;
		this.modifiedCommandId = modifiedCommand;
		JDialog dialog = this.getDialog();
		if(this.form instanceof EOTForm)
		{
			EOTForm realForm = (EOTForm)this.form;
			realForm.setDialog(dialog);
		}
	}

	@Deprecated
	public PropertiedViewDialog(String modelId, EOTDataStore dataStore, EOTForm eotForm, String createdCommand,
			String modifiedCommand) {
		// This delegates with a null entity, so the dialog is in create mode.
		this(modelId, (EOTEntity)null, dataStore, eotForm, createdCommand, modifiedCommand);
	}

	@Deprecated
	public PropertiedViewDialog(String modelId, EOTEntity entity, EOTDataStore dataStore, EOTForm eotForm) {
		// The command ids are passed as null, and the mode still follows whether entity is null.
		this(modelId, entity, dataStore, eotForm, null, null);
	}

	/**
	 * Create an instance for the given dataStore
	 */
	@Deprecated
	public PropertiedViewDialog(String modelId, EOTDataStore eotDataStore, EOTForm eotForm) {
		this(modelId, (EOTEntity)null, eotDataStore, eotForm);
	}

	/**
	 * Create an instance for the given dataStore
	 */
	public PropertiedViewDialog(EOTHandler ownerForm, String modelId, EOTDataStore eotDataStore, EOTForm eotForm) {
		// The dialog always opens in create mode and has no command ids.
		this(ownerForm, modelId, (EOTEntity)null, eotDataStore, eotForm, null, null);
	}


	/**
	 * Both listener methods only forward to the superclass, to satisfy PropertyChangePublisher.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		super.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		super.removePropertyChangeListener(listener);
	}

	private EOTEntity getFormEntity() {
		// The form object must be an EOTEntity, and it is read only for the edit-mode title.
		return (EOTEntity) form.getFormModel().getFormObject();
	}

	protected void onAboutToShow() {
		if (creating) {
			this.getMessage("contactProperties.new.title");
			setTitle(this.getMessage(modelId + "Properties.new.title"));
		}
		else {
			EOTEntity entity = getFormEntity();
			// The entity's description fills the first placeholder of the message at modelId +
			// Properties.edit.title.
			String title = this.getMessage(modelId + "Properties.edit.title"
					, new Object[] {entity.getDescription() });
			setTitle(title);
		}
	}


	/**
	 * If the form has unsaved changes, asks the user to confirm before the
	 * dialog is cancelled; otherwise cancels directly.
	 */
	protected void onCancel() {
		// onConfirm calls the dialog's own superclass cancel through PropertiedViewDialog.super,
		// because a plain super there would refer to ConfirmationDialog.
		if (form.getFormModel().isDirty()) {
			String msg = getMessage(modelId+"Properties.dirtyCancelMessage");
			String title = getMessage(modelId+"Properties.dirtyCancelTitle");
			ConfirmationDialog dlg = new ConfirmationDialog(title, msg) {
				protected void onConfirm() {
					PropertiedViewDialog.super.onCancel();
				}
			};
			dlg.showDialog();
		}
		else {
			// A form without unsaved changes cancels straight away.
			super.onCancel();
		}
	}

	protected boolean onFinish() {
		// This returns true unconditionally, and this class itself writes nothing to dataStore.
		return true;
	}

	public void setMessage(Message message) {
		super.setMessage(message);
	}
}
