/*
 * Wraps an EOTForm in a titled dialog page and records how the dialog ended. Finishing commits the
 * form model, keeps its form object as the result and sets ok, while cancelling clears both.
 * Callers read isOk and getResult once the dialog has closed. The property-change publisher
 * methods ignore every listener.
 */
package com.meldavan.platform.authorization.opdefine.gencode;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;

import java.beans.PropertyChangeListener;

import org.springframework.binding.value.PropertyChangePublisher;
import org.springframework.richclient.dialog.CloseAction;
import org.springframework.richclient.dialog.FormBackedDialogPage;
import org.springframework.richclient.dialog.TitledPageApplicationDialog;
import org.springframework.richclient.form.Form;

public class EOTPropertyDialog extends TitledPageApplicationDialog implements PropertyChangePublisher{

    private Form form;
    
    private boolean initialized = false;
    
    private boolean ok;
    
    private EOTEntity result;
    
	public EOTPropertyDialog(EOTForm eotForm) {
		super();
		// Closing disposes the dialog window, so each use needs a new dialog.
		this.setCloseAction(CloseAction.DISPOSE);
		this.form = eotForm;
		this.setDialogPage(new FormBackedDialogPage(form));
	}
	
	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public EOTEntity getResult() {
		return result;
	}

	public void setResult(EOTEntity result) {
		this.result = result;
	}
	
	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {

	}

	@Override
	public void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {

	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {

	}

	@Override
	public void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {

	}

	@Override
	protected boolean onFinish() {
		// The commit comes first so the form object holds the edited values before it is taken as
		// the result; returning true lets the dialog close.
		form.getFormModel().commit();
        this.ok = true;
        this.result = (EOTEntity)form.getFormModel().getFormObject();

		return true;
	}
	
	@Override
	protected void onCancel() {
        // The old result is cleared before the default cancel handling closes the dialog.
        this.ok = false;
        this.result = null;
        super.onCancel();
	}

}
