/*
 * Read-only table of RecManage records, loaded through the MyBatis mapper namespace returned by
 * getNamespace rather than the default query path. getUnVisibleCommand hides the new, modify,
 * delete and save commands. appendExtraWheres narrows every query to the current entryid, or to
 * warehid when entryid is absent, both read from application-context attributes. The property form
 * for a row is a RecManageForm under model id recManage.
 */
package com.meldavan.platform.authorization.recmanage.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.recmanage.domain.RecManage;
import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.ObjectHelper;

import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class RecManageTableForm extends EOTTableForm implements
		ApplicationListener {

	public RecManageTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		
		super(parentFormModel, property, formId);
		
	}

	public RecManageTableForm(EOTDataStore dataStore, String modelid) {
		
		super(dataStore, modelid);
		
	}

	/**
	 * Every displayed column property is offered as a filter column.
	 */
	public String[] getFilterCols() {
		return this.getColumnPropertyNames();
	}

	
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		EOTDataStore dataStore = new EOTDataStore();
			 
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		
		List tmpCommands= super.registerLocalCommands();
		
		return tmpCommands;
	}
	
	 /**
	  * Template for a new row: it starts with the initial use status and the new record status
	  * constants.
	  */
	 public EOTEntity beforeNew( ) {
			RecManage bean = new RecManage();
			bean.setUsestatus(EOTConstant.USESTATUS_INITIAL);
			bean.setEotstatus(EOTConstant.EOTSTATUS_NEW);
			return bean;
		}

	
	 /**
	  * The four editing command ids are registered before the superclass vector is returned, so
	  * that vector already contains them.
	  */
	 @Override
	protected Vector<String> getUnVisibleCommand() {
			
			this.addUnVisibleCommand(getNewFormObjectCommandId());
			this.addUnVisibleCommand(getModifyCommandId());
			this.addUnVisibleCommand(getDeleteCommandId());
			this.addUnVisibleCommand(getSaveCommandId());
			return super.getUnVisibleCommand();
		}
	
		@Override
		public EOTForm getPropertyForm() {
			return new RecManageForm(new RecManage(),"recManage");
		}
		/**
		 * Returning true selects the MyBatis loading path, paired with getNamespace, which names
		 * the mapper namespace.
		 */
		@Override
		public boolean isMybatisQuery(){
			return true;
		}
		public String getNamespace(){
			return "com.meldavan.platform.mybatis.SystemMapper";

		}
		/**
		 * 方法用于增加额外的查询条件
		 */
		@Override
		public List<HighQuery> appendExtraWheres(){
			List<HighQuery> list = super.appendExtraWheres();			
			// Both ids are cast to Long from context attributes, so an attribute holding another
			// type throws ClassCastException.
			Long entryid = (Long)EOTApplicationContext.getAttribute("${核算账套ID}");
			Long warehid = (Long)EOTApplicationContext.getAttribute("${物流中心ID}");
			HighQuery h = null;
			// Exactly one filter is added. For example, entryid 5 and warehid 9 give only entryid
			// = 5. When isNULL reports entryid as absent, the code falls back to warehid even if
			// warehid is null too.
			if(!ObjectHelper.isNULL(entryid)){
				h = HighQuery.createHighQuery("entryid", entryid);
			}else{
				h = HighQuery.createHighQuery("warehid", warehid);
			}
			// The superclass list is changed in place and returned, so it must be modifiable.
			list.add(h);
			return list;			
		}
		
	
}
