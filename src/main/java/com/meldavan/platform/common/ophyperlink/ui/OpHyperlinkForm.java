/*
 * Edit form for a link definition with "baseinfo" and "otherinfo" separators. The toopid check in
 * onValueChanged has an empty body, so every value change goes to the superclass unchanged.
 */
package com.meldavan.platform.common.ophyperlink.ui;

import com.meldavan.platform.common.ophyperlink.domain.OpHyperlink;
import com.meldavan.platform.gui.baseui.EOTForm;

public class OpHyperlinkForm extends EOTForm {
	private static final long serialVersionUID = 1L;
	
	public OpHyperlinkForm(OpHyperlink opHyperlink, String modelid) {
		super(opHyperlink, modelid);
		setId(modelid);
	}
	
	
	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}
	
	

	/**
	 * 属性值改变时触发
	 * 
	 * @param propertyName
	 * @param newValue
	 * @param oldValue
	 */
	@Override
	public void onValueChanged(String propertyName, Object newValue, Object oldValue) {
		// Only runs when toopid gets a non-null value; the check itself takes no action.
		if(propertyName.equals("toopid")&&(newValue!=null)){
		}
		super.onValueChanged(propertyName, newValue, oldValue);
	}
}
