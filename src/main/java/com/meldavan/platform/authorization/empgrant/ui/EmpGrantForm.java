/*
 * Property form for one employee grant, with no form separators and getInitFlag fixed to false;
 * the model id also becomes the form id.
 */
package com.meldavan.platform.authorization.empgrant.ui;

import com.meldavan.platform.authorization.empgrant.domain.EmpGrant;
import com.meldavan.platform.gui.baseui.EOTForm;

public class EmpGrantForm extends EOTForm {
	
	private static final long serialVersionUID = 1L;

	public EmpGrantForm(EmpGrant formObject,String modelid) {
		super(formObject, modelid);
		setId(modelid);
	}

	/* (non-Javadoc)
	 * @see com.meldavan.platform.gui.baseui.EOTForm#getFormSeparators()
	 */
	public String[] getFormSeparators() {
		return new String[]{};
	}

	@Override
	public boolean getInitFlag() {
		return false;
	}

}
