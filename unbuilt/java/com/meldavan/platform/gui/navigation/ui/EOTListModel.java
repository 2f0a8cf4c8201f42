/*
 * List model that acts as an EOTHandler for entity forms. Only newly created entities change the
 * list; all other callbacks do nothing, and finishing is never allowed.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTHandler;

import javax.swing.DefaultListModel;

import org.springframework.richclient.form.Form;

public class EOTListModel extends DefaultListModel implements EOTHandler {

	public EOTListModel() {
		super();
	}

	public EOTEntity getNextNewEotEntity() {
		return null;
	}

	public EOTEntity getNextModifyEntity() {
		return null;
	}

	public boolean getReadOnlyFlag() {
		return false;
	}

	/**
	 * Always false, so no entity passes this finish check.
	 */
	public boolean checkCanFinish(EOTEntity object) {
		return false;
	}

	public void handleFinishApp(EOTEntity object) {
	}

	public void handleNewObject(EOTEntity object) {
		// Inserting at index 0 keeps the newest entity first; for example, adding A then B gives
		// [B, A].
		add(0, object);
	}

	public void handleUpdatedObject(EOTEntity object) {
	}

	public void onAboutToClose(Form form, boolean flag) {
	}

	public void onAboutToShow(Form form) {
	}

	public void beforeInitDialog(EOTForm eotForm) {
		
	}
}
