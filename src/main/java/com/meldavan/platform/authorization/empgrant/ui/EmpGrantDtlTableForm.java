/*
 * Detail table of the employees granted the role of the selected master grant, shown as the child
 * of EmpGrantTableForm and linked to it by roleid. New rows come from beforeNew, which copies the
 * master's grant and roleid, or from the batchAddEmp command, which opens a filtered employee
 * picker and appends one new detail per picked employee. Save and query are hidden here, and rows
 * load through the SystemMapper namespace with the EmpGrantDtl default query id.
 */
package com.meldavan.platform.authorization.empgrant.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.empgrant.domain.EmpGrant;
import com.meldavan.platform.authorization.empgrant.domain.EmpGrantDtl;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.pub.picker.EmployeeOfPlatPicker;
import com.meldavan.platform.util.ObjectHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class EmpGrantDtlTableForm extends EOTTableForm implements ApplicationListener {

	public EmpGrantDtlTableForm(HierarchicalFormModel parentFormModel,
			String formObjectName, String formId) {
		super(parentFormModel, formObjectName, formId);
	}
	
	public EmpGrantDtlTableForm(EOTDataStore dataStore,String modelid) {
		super(dataStore, modelid);
	}

	@Override
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
		EOTDataStore dataStore = new EOTDataStore();
		return null;
	}

	@Override
	public EOTEntity beforeNew() {
		EmpGrantDtl empGrantDtl = new EmpGrantDtl();
		EmpGrant empGrant = (EmpGrant) getParentForm().getSelectData();
		empGrantDtl.setEmpGrant(empGrant);
		empGrantDtl.setRoleid(empGrant.getRoleid());
		empGrantDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		empGrantDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return empGrantDtl;
	}

	@Override
	protected void registerCommands() {
		// batchAddEmp is added before the inherited commands are registered.
		this.addCommand("batchAddEmp");
		super.registerCommands();
	}

	@Override
	public void doExecuteCommand(String command_id) {
		// super still receives every command id, batchAddEmp included, after the batch add
		// finishes.
		if ("batchAddEmp".equals(command_id)) {
			batchAddEmployees();
		}
		super.doExecuteCommand(command_id);
	}

	private void batchAddEmployees() {
		// Exactly one master grant must be selected: an empty and a multiple selection each show a
		// prompt and return before the picker opens.
		List<EmpGrant> selectDataList = (List<EmpGrant>) getParentForm().getSelectDataList();
		if (ObjectHelper.isNULL(selectDataList)) {
			showMessage("提示", "请先选择一条总单！");
			return;
		} else if(selectDataList.size() >1) {
			showMessage("提示","当前操作只能选择一条总单！");
			return;
		}
		EmpGrant empGrant = selectDataList.get(0);
		Long roleid = empGrant.getRoleid();
		EmployeeOfPlatPicker employeeOfPlatPicker = new EmployeeOfPlatPicker();
		List<HighQuery> querylist = new ArrayList<HighQuery>();
		HighQuery query = new HighQuery();
		query.setProperties("sql_wheres");
		// First filter hides employees already holding this grant's role in eot_employee_role.
		String wheres ="not exists (select 1 from eot_employee_role t where {alias}.employeeid = t.employeeid and t.roleid="+roleid+")";
		query.setValue1(wheres);
		query.setSelect(true);
		querylist.add(query);
		query = new HighQuery();
		query.setProperties("sql_wheres");
		Long subsystemid = this.getSubsystemid();
		// Second filter keeps employees with no pub_employee_exp row, or with one for this form's
		// subsystem; e.g. with subsystem 3, an employee listed only under subsystem 7 is hidden.
		wheres ="(not exists (select 1 from pub_employee_exp t where {alias}.employeeid = t.employeeid ) or exists (select 1 from pub_employee_exp t where {alias}.employeeid = t.employeeid and t.subsystemid="+subsystemid+" ) " +
				")";
		query.setValue1(wheres);
		query.setSelect(true);
		querylist.add(query);
		// Both filters must be appended before showView, because the result list is read right
		// after it returns.
		employeeOfPlatPicker.appendExtraWheres(querylist);
		employeeOfPlatPicker.showView();
		List<EmployeeOfPlat> reultList = employeeOfPlatPicker.getReultList();
		// Each picked employee becomes a detail with employee object and id, the grant's roleid,
		// and new EOT, DB and use statuses; DBSTATUS_NEW is the status EmpGrantService checks
		// before adding the membership row. An empty result adds nothing.
		for (EmployeeOfPlat emp:reultList) {
			EmpGrantDtl empGrantDtl = new EmpGrantDtl();
			empGrantDtl.setEmployeeOfPlat(emp);
			empGrantDtl.setEmployeeid(emp.getEmployeeId());
			empGrantDtl.setEmpGrant(empGrant);
			empGrantDtl.setRoleid(empGrant.getRoleid());
			empGrantDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
			empGrantDtl.setDbStatus(EOTConstant.DBSTATUS_NEW);
			empGrantDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
			// The row joins the data store before handleNewObject is called on it.
			getDataStore().add(empGrantDtl);
			this.handleNewObject(empGrantDtl);
		}
	}

	@Override
	public EOTForm getPropertyForm() {
		EOTForm form = new EmpGrantDtlForm(new EmpGrantDtl(),"empGrantDtl");
        return form;
	}
	
	/**
	 * Hides save and query for the detail table before returning the inherited list.
	 */
	protected Vector<String> getUnVisibleCommand() {
		this.addUnVisibleCommand(getSaveCommandId());
		this.addUnVisibleCommand(getQueryCommandId());
		return super.getUnVisibleCommand();
	}
	
	@Override
	public String getParentRelateName() {
		return "roleid";
	}
	
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}
	
	public String getQueryId() {
		return this.getDefaultQueryId("EmpGrantDtl");
	}

}
