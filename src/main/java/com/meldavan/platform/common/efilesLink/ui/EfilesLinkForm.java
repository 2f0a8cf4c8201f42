/*
 * Property form for an EfilesLink entity, identified by the model id and split into two sections,
 * "baseinfo" and "otherinfo".
 */
package com.meldavan.platform.common.efilesLink.ui;

import com.meldavan.platform.common.efilesLink.domain.EfilesLink;
import com.meldavan.platform.gui.baseui.EOTForm;

public class EfilesLinkForm extends EOTForm{
	private static final long serialVersionUID = 1L;
	public EfilesLinkForm(EfilesLink efilesLink, String modelid) {
		super(efilesLink,modelid);
		setId(modelid);
	}
	@Override
	public String[] getFormSeparators(){
		String[] fs={"baseinfo","otherinfo"};
		return fs;
	}
}
