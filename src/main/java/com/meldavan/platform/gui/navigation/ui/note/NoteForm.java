/*
 * Note form that passes its entity and model id to EOTForm and returns false from getInitFlag.
 */
package com.meldavan.platform.gui.navigation.ui.note;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;

public class NoteForm extends EOTForm {

	public NoteForm(EOTEntity entity, String modelid) {
		super(entity, modelid);
	}

	@Override
	public boolean getInitFlag() {
		return false;
	}
}
