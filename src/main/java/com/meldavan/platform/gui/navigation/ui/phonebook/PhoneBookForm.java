/*
 * Phone book form that hands its entity and model id to EOTForm and overrides getInitFlag to
 * return false.
 */
package com.meldavan.platform.gui.navigation.ui.phonebook;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;

public class PhoneBookForm extends EOTForm {

	public PhoneBookForm(EOTEntity entity, String modelid) {
		super(entity, modelid);
	}

	@Override
	public boolean getInitFlag() {
		return false;
	}
}
