/*
 * Query form built on any EOTEntity; EfilesOpView passes it an EfilesOpQuery. The model id is also
 * set as its id, and there are no separators.
 */
package com.meldavan.platform.common.efilesOp.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class EfilesOpQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;
	public EfilesOpQueryForm(EOTEntity queryList,String modelid){
		super(queryList,modelid);
		this.setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[]{};
	}
}
