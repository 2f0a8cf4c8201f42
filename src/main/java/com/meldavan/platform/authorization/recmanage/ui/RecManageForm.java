/*
 * Property form for editing a single RecManage entity, laid out in two sections.
 */
package com.meldavan.platform.authorization.recmanage.ui;

import com.meldavan.platform.authorization.recmanage.domain.RecManage;
import com.meldavan.platform.gui.baseui.EOTForm;

public class RecManageForm extends EOTForm {

	  /**
	   * This form apply for RecManage
	   */
	  private static final long serialVersionUID = 1L;
	  
	  /**
	   * The model id is given to the superclass and also becomes this component's id, so one
	   * string names both.
	   */
	  public RecManageForm( RecManage recManage,  String modelid) {
		   super(recManage, modelid);
		   this.setId(modelid);
	  }
	  
	  /**
	   * The two separators, baseinfo and otherinfo, split the form's fields into sections in that
	   * order.
	   */
	  @Override
	  public String[] getFormSeparators() {
		  return new String[] { "baseinfo", "otherinfo"};
	  }
	
}
