/*
 * Edit form for one EotElectronFiles entity, built over the given entity with the model id reused
 * as the form id, and with its fields grouped under the baseinfo and otherinfo separators.
 */
package com.meldavan.platform.electron.ui;

import com.meldavan.platform.electron.domain.EotElectronFiles;
import com.meldavan.platform.gui.baseui.EOTForm;

/**
 * <p>Description: 电子档案的表单类</p>
 */
public class EotElectronFilesForm extends EOTForm{
	private static final long serialVersionUID = 1L;

	public EotElectronFilesForm( EotElectronFiles eotElectronFiles,String modelid){
		super(eotElectronFiles, modelid);
		this.setId(modelid);
	}
	public String[] getFormSeparators() {
        return new String[] {"baseinfo","otherinfo" };
    }
}
