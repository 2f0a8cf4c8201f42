/*
 * Query form for detail lines, bound to the given query entity, with the model id also used as the
 * form id and no section separators.
 */
package com.meldavan.platform.sysparam.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class EotSysParamDtlQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public EotSysParamDtlQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		setId(modelid);
	}

	 public String[] getFormSeparators() {
		return new String[] {

		};
	}

}
