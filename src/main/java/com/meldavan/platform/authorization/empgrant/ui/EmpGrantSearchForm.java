/*
 * Search form for employee grants built from an EmpGrant; only the entity goes to the base
 * constructor, and the model id is applied afterwards as the form id.
 */
package com.meldavan.platform.authorization.empgrant.ui;

import com.meldavan.platform.authorization.empgrant.domain.EmpGrant;
import com.meldavan.platform.gui.baseui.EOTSearchForm;

public class EmpGrantSearchForm extends EOTSearchForm {
	
	private static final long serialVersionUID = 1L;

	public EmpGrantSearchForm(EmpGrant formObject,String modelid) {
		super(formObject);
		setId(modelid);
	}

	/* (non-Javadoc)
	 * @see com.meldavan.platform.gui.baseui.EOTForm#getFormSeparators()
	 */
	public String[] getFormSeparators() {
		return new String[]{};
	}

}
