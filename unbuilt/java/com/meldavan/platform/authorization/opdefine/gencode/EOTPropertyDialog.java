/*
 * A titled dialog that shows one EOTForm and records how it was closed. Finishing commits the form
 * model, sets ok and takes the form object as the result; cancelling clears both. Callers read
 * isOk and getResult once the dialog has closed.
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

public class EOTPropertyDialog extends TitledPageApplicationDialog implements PropertyChangePublisher {
	
	private Form form;
    private boolean creatingNew = false;
    private boolean ok;
    private EOTEntity result;
    
    public EOTPropertyDialog(EOTForm eotForm) {
        super();
        // With DISPOSE, the dialog is disposed rather than hidden when it closes.
        this.setCloseAction(CloseAction.DISPOSE);
        form = eotForm;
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


	/**
	 * The PropertyChangePublisher methods are empty, so registered listeners never receive events
	 * from this dialog.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    }


    protected boolean onFinish() {
        // The commit comes first so that the form object holds the edited values before it is
        // taken as the result; returning true lets the dialog close.
        form.getFormModel().commit();
        this.ok = true;
        this.result = (EOTEntity)form.getFormModel().getFormObject();
        return true;
    }
    protected void onCancel() {
        this.ok = false;
        this.result = null;
        super.onCancel();
    }
    

}
