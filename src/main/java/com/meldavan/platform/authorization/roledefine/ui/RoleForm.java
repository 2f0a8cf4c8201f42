/*
 * Edit form for a single Role: it lays out the code, name, id and status fields, keeps id and
 * status locked, and refills the code field whenever the name changes.
 */
package com.meldavan.platform.authorization.roledefine.ui;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

import javax.swing.JComponent;

import org.springframework.binding.form.FieldMetadata;
import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.support.DefaultFormModel;

public class RoleForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	/**
	 * Passes id to the superclass and also sets it directly; createFormControl later copies this
	 * id onto the form model.
	 */
	public RoleForm(Role model,String id) {
		super(model, id);
		this.setId(id);
	}
	
	protected JComponent createFormControl() {
		FormModel formModel = getFormModel();
		if(formModel instanceof DefaultFormModel){
    		DefaultFormModel dfm = (DefaultFormModel)formModel;
    		dfm.setId(this.getId());
    	}
		EOTTableFormBuilder  tableBuilder = new EOTTableFormBuilder(this.getBindingFactory(),this);
		tableBuilder.row();
		// Id and status are made read-only and disabled before they are added, so they are shown
		// on the form but cannot be edited.
		FieldMetadata field = formModel.getFieldMetadata("roleid");
		field.setReadOnly(true);
		field.setEnabled(false);
		field = formModel.getFieldMetadata("usestatus");
		field.setReadOnly(true);
		field.setEnabled(false);
		tableBuilder.add("roleopcode");
		tableBuilder.add("rolename",true);
		tableBuilder.add("roleid");
		tableBuilder.addComboBox("usestatus");
		return tableBuilder.getForm();
	}
	
	public boolean getInitFlag(){
		return false;
	}
	
	/**
	 * A rolename change derives the roleopcode value through setFirstCodeToColumn and is not
	 * passed to the superclass; every other property gets the default handling.
	 */
	public void onValueChanged(String propertyName,Object newValue,Object oldValue){
		if(propertyName.equals("rolename")){
			setFirstCodeToColumn(newValue, "roleopcode");
		}else{
			super.onValueChanged(propertyName, newValue, oldValue);
		}
	}

}
