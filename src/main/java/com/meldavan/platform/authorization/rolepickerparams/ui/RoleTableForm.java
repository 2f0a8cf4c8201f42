/*
 * Table form listing Role rows, with RolePickerParams rows shown as its child table. New roles are
 * built by beforeNew, edited in RoleForm and searched with a RoleQueryForm on a RoleQuery. The
 * child RolePickerParamsTableForm is created inside createChildForm and linked back to this form.
 * Its roleid relation ties the child rows to the selected role.
 */
package com.meldavan.platform.authorization.rolepickerparams.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.authorization.roledefine.domain.RoleQuery;
import com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class RoleTableForm extends EOTTableForm implements ApplicationListener{
	
	public RoleTableForm(
			HierarchicalFormModel parentFormModel, String property,
			String formId) {
		super(parentFormModel, property, formId);
	}

	public RoleTableForm(EOTDataStore dataStore,
			String formId) {
		super(dataStore, formId);
	}

	public String[] getFilterCols(){
		return getColumnPropertyNames();
	}
 

	/**
	 * The child is registered through addChildForm and given this form as its parent instead of
	 * being returned. Each call builds a new child on its own empty data store, with a fresh
	 * RolePickerParamsForm for editing.
	 */
	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		// 子表通过addChildForm注册，返回null
                EOTDataStore dataStore = new EOTDataStore();
        RolePickerParamsTableForm childForm = new RolePickerParamsTableForm(
                dataStore, "rolePickerParams");
        childForm.setPropertyForm(new RolePickerParamsForm(
                new RolePickerParams(), "rolePickerParams"));
        childForm.setParentForm(this);
                addChildForm(childForm);
        return null;
	}
	
	@Override
	protected List registerLocalCommands() {
		List comds = super.registerLocalCommands();
		return comds;
	}

	public EOTEntity beforeNew() {
		Role obj = new Role();
		obj.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		obj.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return obj;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new RoleForm(new Role(), "role");
	}
        
        /**
         * The query form takes this table form's own id, whereas RoleView passes its model id.
         */
        @Override
	public EOTForm createQueryForm() {
		RoleQueryForm form = new RoleQueryForm(new RoleQuery(),getId());
		return form;
	}
}
