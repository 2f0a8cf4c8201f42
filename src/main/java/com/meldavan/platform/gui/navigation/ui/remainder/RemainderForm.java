/*
 * Form subclass that hands its entity and page id to EOTForm and always answers false from
 * getInitFlag.
 */
package com.meldavan.platform.gui.navigation.ui.remainder;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;

public class RemainderForm extends EOTForm {
	public RemainderForm(EOTEntity entity, String pageid) {
		super(entity, pageid);
	}

	@Override
	public boolean getInitFlag() {
		return false;
	}
}
