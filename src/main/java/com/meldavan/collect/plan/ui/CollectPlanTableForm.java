/*
 * Table of collect plans that can be built either under a parent form model and property or over
 * its own data store. Filtering covers every column, no child table is created, and no local
 * commands are added beyond the inherited ones. New rows come from beforeNew, and editing uses a
 * CollectPlanForm bound to the collectPlan model.
 */
package com.meldavan.collect.plan.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.collect.plan.domain.CollectPlan;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

/**
 * 表格形式显示类，CollectPlanTableForm.java
 */
public class CollectPlanTableForm extends EOTTableForm implements ApplicationListener {

	public CollectPlanTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public CollectPlanTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	
	// 过滤matchers中的字段名称，按顺序返回字段名称
	public String[] getFilterCols() {
		//支持全部字段过滤时，直接返回全部字段即可
		return getColumnPropertyNames();
	}

	//【子界面需要自己编写】
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		// No child table is built here, so callers always get null.
		return null;
		
	}

	/**
	 * 若有本地命令，在此注册
	 */
	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}
	
	public EOTEntity beforeNew() {
		CollectPlan collectPlan = new CollectPlan();
		// A freshly created plan starts with initial use status and new EOT status before the user
		// fills it in.
		collectPlan.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		collectPlan.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return collectPlan;
	}
	
	@Override
	public EOTForm getPropertyForm(){
		// The model id is fixed as collectPlan, the same id CollectPlanView returns from
		// getModelId.
		return new CollectPlanForm(new CollectPlan(),"collectPlan");
	}
	
}
