/*
 * Query form that wraps the given query entity under the model id, reuses that id as the form id,
 * and returns an empty separator list.
 */
package com.meldavan.platform.electron.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**
 * <p>Description: 电子档案的查询类</p>
 */
public class EotElectronFilesQueryForm extends EOTQueryForm {
	private static final long serialVersionUID = 1L;

	public EotElectronFilesQueryForm( EOTEntity queryList,String modelid){
		super(queryList, modelid);
        this.setId(modelid);
	}
	 public String[] getFormSeparators() {
	        return new String[] {  };
	    }
	 
}
