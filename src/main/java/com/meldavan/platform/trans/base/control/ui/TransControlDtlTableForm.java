/*
 * Detail table form that lists the rows belonging to one job control record. TransControlTableForm
 * creates it as a child and sets itself as the parent. New rows are linked to the parent's
 * selected record, rows relate to it through jobid, and queries run through MyBatis.
 */
package com.meldavan.platform.trans.base.control.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.control.domain.TransControl;
import com.meldavan.platform.trans.base.control.domain.TransControlDtl;

import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class TransControlDtlTableForm extends EOTTableForm implements
		ApplicationListener {

	public TransControlDtlTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public TransControlDtlTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	public String[] getFilterCols(){
		return this.getColumnPropertyNames();
	}

	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		EOTDataStore dataStore = new EOTDataStore();
		return null;
	}

	@Override
	protected Vector<String> getUnVisibleCommand() {
		addUnVisibleCommand(this.getNewFormObjectCommandId());
		addUnableCommand(this.getDeleteCommandId());
		addUnVisibleCommand(this.getModifyCommandId());
		addUnVisibleCommand(this.getQueryCommandId());
		addUnVisibleCommand(this.getDeleteCommandId());
		addUnVisibleCommand(this.getSaveCommandId());
		return super.getUnVisibleCommand();
	}
	
	/**
	 * Precondition: the parent form's selected data is a TransControl, or the cast fails. The new
	 * detail starts with the initial use status and the new EOT status.
	 */
	public EOTEntity beforeNew(){
		TransControlDtl transControlDtl=new TransControlDtl();
		transControlDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		transControlDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		
		EOTEntity entity=this.getParentForm().getSelectData();
		transControlDtl.setTransControl((TransControl)entity);
		return transControlDtl;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new TransControlDtlForm(new TransControlDtl(), "transControlDtl");
	}

	public String getParentRelateName() throws Exception{
		return "jobid";
	}

	@Override
	public boolean isMybatisQuery() {
		//使用mybatis框架来执行查询语句
		return true;
	}

}
