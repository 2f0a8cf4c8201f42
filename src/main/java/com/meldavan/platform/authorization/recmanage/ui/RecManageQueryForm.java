/*
 * Query form bound to any EOTEntity query object, with no section separators.
 */
package com.meldavan.platform.authorization.recmanage.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class RecManageQueryForm extends EOTQueryForm {

	/**
   * This form apply for RecManage
   */
  	private static final long serialVersionUID = 1L;
  	/**
  	 * Both the entity and the model id go to the superclass, and the model id also becomes the
  	 * form id.
  	 */
  	public RecManageQueryForm(  EOTEntity queryList, String modelid) {
  		super(queryList,modelid);
  		this.setId(modelid);
  	}
	/**
	 * An empty array means the form is not split into sections.
	 */
	@Override
	public String[] getFormSeparators() {
		return new String[] {};
	}

}
