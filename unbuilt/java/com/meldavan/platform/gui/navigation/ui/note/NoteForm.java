/*
 * Note form that passes the entity and form id unchanged to EOTForm and always answers false for
 * its init flag.
 */
package com.meldavan.platform.gui.navigation.ui.note;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;

/**
 * 便笺。
 * <p>
 * 用于记录便笺，供此后查看
 *
 */
public class NoteForm extends EOTForm {
	
	public NoteForm(EOTEntity eotEntity, String formId) {
		super(eotEntity, formId);
	}
	
	public boolean getInitFlag() {	
		return false;
	}
}
