/*
 * Query form that binds an EfilesLink query entity under the given model id and returns an empty
 * separator array, so it declares no sections.
 */
package com.meldavan.platform.common.efilesLink.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class EfilesLinkQueryForm extends EOTQueryForm{
	private static final long serialVersionUID = 1L;
	public EfilesLinkQueryForm(EOTEntity queryList,String modelid) {
		super(queryList,modelid);
		setId(modelid);
	}
	@Override
	public String[] getFormSeparators(){
		String[] fs={};
		return fs;
	}
}
