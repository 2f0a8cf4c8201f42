/*
 * Query form for roles built from the same four fields as the edit form: code, name, id and
 * status, laid out by a table builder created with 1. Unlike the edit form, id and status are not
 * locked, so all four can be filled in.
 */
package com.meldavan.platform.authorization.roledefine.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.support.DefaultFormModel;

public class RoleQueryForm extends EOTQueryForm {

	private static final long serialVersionUID = 1L;

	public RoleQueryForm(EOTEntity model,String id) {
		super(model, id);
	}
	
	protected JComponent createFormControl() {
		FormModel formModel = getFormModel();
		if(formModel instanceof DefaultFormModel){
    		DefaultFormModel dfm = (DefaultFormModel)formModel;
    		dfm.setId(this.getId());
    	}
		EOTTableFormBuilder  tableBuilder = new EOTTableFormBuilder(this.getBindingFactory(),this,1);
		tableBuilder.row();
		tableBuilder.add("roleopcode");
		tableBuilder.add("rolename");
		tableBuilder.add("roleid");
		tableBuilder.addComboBox("usestatus");
		return tableBuilder.getForm();
	}
	
	public boolean getInitFlag(){
		return false;
	}
	
}
