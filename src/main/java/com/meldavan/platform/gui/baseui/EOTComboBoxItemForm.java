/*
 * Form that edits the two properties "ddlid" and "ddlname" in a layout built by
 * EOTTableFormBuilder. autoCreateFormControl reuses createFormControl. The form declares no form
 * properties (it returns null, not an empty array) and no picker fields, and fillBackList always
 * reports false.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTEntity;

import java.util.List;

import javax.swing.JComponent;

public class EOTComboBoxItemForm extends EOTForm {

	public EOTComboBoxItemForm(EOTEntity billEntity, String role) {
		super(billEntity,role);
		
	}

	@Override
	protected JComponent createFormControl() {
		// The builder gets this form as well as its binding factory, and the fields appear in the
		// order they are added.
		EOTTableFormBuilder formBuilder=new EOTTableFormBuilder(getBindingFactory(),this);
		formBuilder.add("ddlid");
		formBuilder.add("ddlname");
		return formBuilder.getForm();
		
	}

	@Override
	protected String getCommitCommandFaceDescriptorId() {
		return "commit";
	}

	@Override
	protected String getRevertCommandFaceDescriptorId() {
		return "revert";
	}
	@Override
	public String[] getFormProperties() {
		return null;
	}

	@Override
	public boolean isPickerField(String fieldName) {
		return false;
	}

	@Override
	public boolean fillBackList(String property, List selected) {
		return false;
	}

	@Override
	protected JComponent autoCreateFormControl() {
		return this.createFormControl();
	}

	
	
	
}
