/*
 * Master table of employee grants, with EmpGrantDtlTableForm as its child for the employees of
 * each grant. New, modify and delete are hidden, so grants are only listed here, and rows load
 * through the SystemMapper namespace with the EmpGrant default query id. Query conditions are
 * narrowed to the current subsystem unless the logged-in employee's id is 0 to 3.
 */
package com.meldavan.platform.authorization.empgrant.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.empgrant.domain.EmpGrant;
import com.meldavan.platform.authorization.empgrant.domain.EmpGrantDtl;
import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;

import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class EmpGrantTableForm extends EOTTableForm implements ApplicationListener {

	public EmpGrantTableForm(HierarchicalFormModel parentFormModel,
			String formObjectName, String formId) {
		super(parentFormModel, formObjectName, formId);
	}
	
	public EmpGrantTableForm(EOTDataStore dataStore,String modelid) {
		super(dataStore, modelid);
	}

	@Override
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
		EOTDataStore dataStore = new EOTDataStore();
		final EmpGrantDtlTableForm dtlTableForm = new EmpGrantDtlTableForm(dataStore, "empGrantDtl");
	    dtlTableForm.setPropertyForm(new EmpGrantDtlForm(new EmpGrantDtl(), "empGrantDtl"));
	    dtlTableForm.setParentForm(this);
	    this.addChildForm(dtlTableForm);
	    return dtlTableForm;
	}

	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	@Override
	public EOTEntity beforeNew() {		
		EmpGrant empGrant = new EmpGrant();
		empGrant.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		empGrant.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return empGrant;
	}

	@Override
	public EOTForm getPropertyForm() {
		EOTForm form = new EmpGrantForm(new EmpGrant(),"empGrant");
        return form;
	}
	
	/**
	 * New, modify and delete join the hidden commands before the inherited list is returned.
	 */
	protected Vector<String> getUnVisibleCommand() {
		this.addUnVisibleCommand(getNewFormObjectCommandId());
		this.addUnVisibleCommand(getModifyCommandId());
		this.addUnVisibleCommand(getDeleteCommandId());
		return super.getUnVisibleCommand();
	}

	public void fillChildDataMap(EOTTableForm childForm, List childList) {
		
	}
	
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}
	
	public String getQueryId() {
		return this.getDefaultQueryId("EmpGrant");
	}
	
	@Override
	public List<HighQuery> appendExtraWheres() {
		List<HighQuery> querylist = super.appendExtraWheres();
		EmployeeOfPlat user = ClientUserinfo.getInstance().getUser();
		if (user.getEmployeeid().equals(0l)||user.getEmployeeid().equals(1l)||user.getEmployeeid().equals(2l)||user.getEmployeeid().equals(3l)) {
			
		} else {
			ClientUserinfo.getInstance().getRole();
			//角色-系统（归属）
			HighQuery query = HighQuery.createHighQuery("subsystemid", this.getSubsystemid());
			querylist.add(query);
		}
		return querylist;
	}
	
}
