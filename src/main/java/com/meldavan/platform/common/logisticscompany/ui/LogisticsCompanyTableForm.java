/*
 * Main table of logistics companies. Rows are loaded through MyBatis in the SystemMapper
 * namespace. An extra raw SQL condition is tied to the logged-in user's employee record. The table
 * opens two child tables, LogisticscomTransfer and ExpressnoPool, each with its own data store and
 * with this table as parent. New companies start with initial use status and new status.
 */
package com.meldavan.platform.common.logisticscompany.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.logisticscompany.domain.ExpressnoPool;
import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.common.logisticscompany.domain.LogisticscomTransfer;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class LogisticsCompanyTableForm extends EOTTableForm implements ApplicationListener{
	
	public LogisticsCompanyTableForm(HierarchicalFormModel parentFormModel,String property, String formId){
		super(parentFormModel, property, formId);
	}
	
	public LogisticsCompanyTableForm(EOTDataStore dataStore, String formId){
		super(dataStore, formId);
	}

	public String[] getFilterCols(){
		return getColumnPropertyNames();
	}

	/**
	 * Both child tables are registered through addChildForm, but only the ExpressnoPool table is
	 * returned to the caller.
	 */
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		LogisticscomTransferTableForm dtlTableForm ;
		EOTDataStore dataStore = new EOTDataStore();
		dtlTableForm=new LogisticscomTransferTableForm(dataStore,"logisticscomTransfer");
		dtlTableForm.setPropertyForm(new LogisticscomTransferForm(new LogisticscomTransfer(),"logisticscomTransfer"));
		dtlTableForm.setParentForm(this);
		addChildForm(dtlTableForm);	
		ExpressnoPoolTableForm expressnoPoolTableForm;
		// Each child gets a newly created EOTDataStore; the variable is reassigned for the second
		// child.
		dataStore = new EOTDataStore();
		expressnoPoolTableForm = new ExpressnoPoolTableForm(dataStore,"expressnoPool");
		expressnoPoolTableForm.setPropertyForm(new ExpressnoPoolForm(new ExpressnoPool(),"expressnoPool"));
		expressnoPoolTableForm.setParentForm(this);
		addChildForm(expressnoPoolTableForm);

		return expressnoPoolTableForm;
	}

	protected List registerLocalCommands(){
		return super.registerLocalCommands();
	}

	@Override
	protected void registerCommands() {
		super.registerCommands();
	}

	@Override
	public void doExecuteCommand(String commandId) {
		super.doExecuteCommand(commandId);
	}


	
	public EOTEntity beforeNew(){
    	LogisticsCompany logisticsCompany = new LogisticsCompany();
    	logisticsCompany.setUsestatus(EOTConstant.USESTATUS_INITIAL);
    	logisticsCompany.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return logisticsCompany;
	}
	

    public EOTForm getPropertyForm(){
    	return new LogisticsCompanyForm(new LogisticsCompany(),"logisticsCompany");
    }

	
    public boolean isMybatisQuery(){
    	return true;
    }
	
	@Override
	public String getNamespace() {
		
		return "com.meldavan.platform.mybatis.SystemMapper";
	}

	
    
	/**
	 * Adds a "sql_wheres" condition whose value is a raw SQL fragment; the {alias} placeholder
	 * stays in the text in place of a table alias.
	 */
	public List<HighQuery> appendExtraWheres(){
		List<HighQuery> querylist = super.appendExtraWheres();//继承父类的查询条件
		//获取仓库
		Long employeeid = ClientUserinfo.getInstance().getUser().getEmployeeid();
		// With no employeeid, no filter is added and only the base conditions apply.
		if(employeeid!=null){
			// Keeps companies with no warehid, plus those whose warehid appears in PUB_EMPLOYEE
			// for this employee. For employeeid 42, the text ends "t.employeeid =42 ))".
			StringBuilder sb = new StringBuilder();
			sb.append("  ({alias}.warehid is null or {alias}.warehid in (select warehid from PUB_EMPLOYEE t where t.employeeid =")
			.append(employeeid).append(" ))");
			HighQuery query = new HighQuery();
			query.setProperties("sql_wheres");
			query.setValue1(sb.toString());
			query.setType("=");
			query.setSelect(true);
			query.setClassType(String.class);
			querylist.add(query);
		}
		return querylist;
	}
	

}
