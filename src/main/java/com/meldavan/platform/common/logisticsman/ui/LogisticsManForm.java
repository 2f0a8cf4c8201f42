/*
 * Edit form for one logistics person, built from an entity and a model id that also becomes the
 * form's id. When the person or company name changes, it fills the matching code column before the
 * base class handles the change.
 */
package com.meldavan.platform.common.logisticsman.ui;

import com.meldavan.platform.common.logisticsman.domain.LogisticsMan;
import com.meldavan.platform.gui.baseui.EOTForm;

public class LogisticsManForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public LogisticsManForm(LogisticsMan logisticsMan,String modelid) {
		super(logisticsMan,modelid);
		// The model id doubles as the component id, so each form for the same model shares one id.
		setId(modelid);
	}

	/**
	 * 返回按照固定顺序摆放的域单元
	 */
	public String[] getFormSeparators() {
		// Fields are grouped into two sections, basic and other information, shown in this order.
		return new String[]{"baseinfo","otherinfo"};
	}
	
	/**
	 * Runs before super so the derived code column is already set when the base class handles the
	 * name change; names other than manname and companyname pass straight through.
	 */
	public void onValueChanged(String propertyName,Object value,Object oldValue){
		if(propertyName.equals("manname")){
			LogisticsManForm.this.setFirstCodeToColumn(value,"manopcode");
		} else if(propertyName.equals("companyname")){
			LogisticsManForm.this.setFirstCodeToColumn(value,"companyopcode");
		}
		super.onValueChanged(propertyName,value,oldValue);
	}
	
	
}
