/*
 * Search form for roles with the same code, name, id and status fields as the query form. It
 * differs only in its base class, EOTSearchForm, and in passing 2 to the table builder; no field
 * is made read-only, and getInitFlag is not overridden.
 */
package com.meldavan.platform.authorization.roledefine.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.support.DefaultFormModel;

public class RoleSearchForm extends EOTSearchForm {

	private static final long serialVersionUID = 1L;

	public RoleSearchForm(EOTEntity model,String id) {
		super(model, id);
	}
	
	protected JComponent createFormControl() {
		FormModel formModel = getFormModel();
		if(formModel instanceof DefaultFormModel){
    		DefaultFormModel dfm = (DefaultFormModel)formModel;
    		dfm.setId(this.getId());
    	}
		EOTTableFormBuilder  tableBuilder = new EOTTableFormBuilder(this.getBindingFactory(),this,2);
		tableBuilder.row();
		tableBuilder.add("roleopcode");
		tableBuilder.add("rolename");
		tableBuilder.add("roleid");
		tableBuilder.addComboBox("usestatus");
		return tableBuilder.getForm();
	}
	
}
