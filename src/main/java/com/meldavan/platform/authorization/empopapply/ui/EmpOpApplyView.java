/*
 * Master view for authorization-apply records that supplies its table, property, search and
 * custom-query forms. Each of these factory methods creates new objects on every call, and all of
 * them share the model id "empOpApply".
 */
package com.meldavan.platform.authorization.empopapply.ui;

import com.meldavan.platform.authorization.empopapply.domain.EmpOpApply;
import com.meldavan.platform.authorization.empopapply.domain.EmpOpApplyQuery;
import com.meldavan.platform.authorization.empopapply.domain.EmpOpApplySearch;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class EmpOpApplyView extends AbstractMasterView {

	/**
	 * 返回默认模型Id
	 */
	public String getModelId() {
		return "empOpApply";
	}

	/**
	 * 返回数据访问表单对象
	 */
	public EOTForm getPropertyForm() {
		
		return new EmpOpApplyForm(new EmpOpApply(), getModelId());
	}

	/**
	 * 返回数据访问表单列表对象
	 */
	public EOTTableForm getTableForm() {
	 // Every table form gets its own empty data store, so separate calls never share loaded rows.
	 EOTDataStore empOpApplyList=new EOTDataStore();
		
		return new EmpOpApplyTableForm(empOpApplyList, getModelId());
	}
	
	/**
	 * @Title: clearSearch 
	 * @Description: 清除已有查询条件 
	 * @return void 返回类型 
	 */
    protected void clearSearch()
    {
    }
	/**
	 * 返回查询表单
	 */
	public EOTSearchForm createSearchForm() {
		
		// The search form is bound to an EmpOpApplySearch. This compiles only because that type
		// can be passed where the search form's constructor expects an EmpOpApply.
		return new EmpOpApplySearchForm(new EmpOpApplySearch(), getModelId());
	}
	/**
	 * 返回默认的数据模型对象
	 */
	public EOTEntity getEOTEntity() {
		
		return new EmpOpApply();
	}	
	
	 /**
     * 方法作用描述：返回自定义查询表单
     */
    public EOTForm createQueryForm()
    {
    	// The custom query form is bound to a new EmpOpApplyQuery and uses the same model id.
    	return new EmpOpApplyQueryForm(new EmpOpApplyQuery(), getModelId());
    }
	
}
