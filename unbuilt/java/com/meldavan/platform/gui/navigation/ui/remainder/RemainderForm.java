/*
 * Remainder form that passes the entity and page id unchanged to EOTForm and always answers false
 * for its init flag.
 */
package com.meldavan.platform.gui.navigation.ui.remainder;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;

/**
 * 提醒。
 *
 */
public class RemainderForm extends EOTForm {
	
	public RemainderForm(EOTEntity eotEntity, String pageId) {
		super(eotEntity, pageId);
	}
	
	public boolean getInitFlag() {
		return false;
	}
	
}
