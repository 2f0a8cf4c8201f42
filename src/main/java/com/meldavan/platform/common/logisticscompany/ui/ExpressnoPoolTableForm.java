/*
 * Child table listing the ExpressnoPool rows of the LogisticsCompany selected in a parent table.
 * New rows get initial status and the parent's companyid. The relate names tie the parent's
 * companyid to the child's logiscompanyid. Query, refresh and save commands are hidden, paging is
 * off and canModify returns false.
 */
package com.meldavan.platform.common.logisticscompany.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.logisticscompany.domain.ExpressnoPool;
import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class ExpressnoPoolTableForm extends EOTTableForm implements ApplicationListener{
	
	public ExpressnoPoolTableForm(HierarchicalFormModel parentFormModel,String property, String formId){
		super(parentFormModel, property, formId);
	}
	
	public ExpressnoPoolTableForm(EOTDataStore dataStore, String formId){
		super(dataStore, formId);
	}

	public String[] getFilterCols(){
		return getColumnPropertyNames();
	}
	
	/**
	 * Returns null, so this table opens no further child table.
	 */
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		return null;
	}

	protected List registerLocalCommands(){
		return super.registerLocalCommands();
	}

	/**
	 * Needs the parent form to hold a selected LogisticsCompany; if getSelectData returns null,
	 * getCompanyid throws NullPointerException. For a parent with companyid 7, the new row gets
	 * logiscompanyid 7.
	 */
	public EOTEntity beforeNew(){
    	ExpressnoPool expressnoPool = new ExpressnoPool();
    	expressnoPool.setUsestatus(EOTConstant.USESTATUS_INITIAL);
    	expressnoPool.setEotstatus(EOTConstant.EOTSTATUS_NEW);
    	LogisticsCompany logisticsCompany = (LogisticsCompany)this.getParentForm().getSelectData();
    	expressnoPool.setLogiscompanyid(logisticsCompany.getCompanyid());
		return expressnoPool;
	}
	

    public EOTForm getPropertyForm(){
    	return new ExpressnoPoolForm(new ExpressnoPool(),"expressnoPool");
    }

	/**
	 * Paired with getOwnerRelateName: the parent field companyid matches the child field
	 * logiscompanyid, the same link beforeNew sets on new rows.
	 */
	public String getParentRelateName() throws Exception {
		
		return "companyid";
	}

    public String getOwnerRelateName() throws Exception {
    	
    	return "logiscompanyid" ;
    }
    
    
    /**
     * Adds the three command ids to hide, then lets the base class return the collected list.
     */
    protected Vector<String> getUnVisibleCommand(){
    	//不显示的命令----根据命令的id
    	addUnVisibleCommand(this.getQueryCommandId());
    	addUnVisibleCommand(this.getRefreshCommandId());
    	addUnVisibleCommand(this.getSaveCommandId());
    	return super.getUnVisibleCommand();
    }
    @Override
    public boolean isUsePagination() {
    	return false;
    }
@Override
	public boolean canModify() {
		return false;
	}
}
