/*
 * Phone book form that passes the entity and form id unchanged to EOTForm and always answers false
 * for its init flag.
 */
package com.meldavan.platform.gui.navigation.ui.phonebook;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;

/**
 * 电话本。
 * <p>
 * 记录电话号码。
 *
 */
public class PhoneBookForm extends EOTForm {
	
	public PhoneBookForm(EOTEntity eotEntity, String formId) {
		super(eotEntity, formId);
	}
	
	public boolean getInitFlag() {
		return false;
	}
}
