/*
 * View for detail rows under model id "opHyperlinkDtl". It has no search form, and its clearSearch
 * does nothing. It builds a query form over OpHyperlinkDtlQuery, an edit form over an empty
 * OpHyperlinkDtl, and an OpHyperlinkDtlTableForm backed by a fresh EOTDataStore.
 */
package com.meldavan.platform.common.ophyperlink.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.ophyperlink.domain.OpHyperlinkDtl;
import com.meldavan.platform.common.ophyperlink.domain.OpHyperlinkDtlQuery;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;

/**
 * 显示了定义超链接时所使用的界面
 */
public class OpHyperlinkDtlView extends EgspView{


	@Override
	public String getModelId() {
		return "opHyperlinkDtl";
	}

	@Override
	protected void clearSearch() {
		
	}

	
	
	/**
	 * 主界面中的查询form,用户自定义;
	 * 
	 * @return EOTForm
	 */
	@Override
	public EOTSearchForm createSearchForm() {
		
		return null;
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new OpHyperlinkDtl();
	}

	/**
	 * 获得简单表单，最好在子类中重新定义页面属性来实现之
	 */
	@Override
	public EOTForm getPropertyForm() {
		OpHyperlinkDtl item = new OpHyperlinkDtl();
		OpHyperlinkDtlForm form = new OpHyperlinkDtlForm(item,getModelId());
		return form;
	}

	public EOTForm createQueryForm(){
		// The criteria object, not the entity, backs the query form, so the form's fields are
		// HighQuery criteria.
		EOTEntity queryEntity = new OpHyperlinkDtlQuery();
		return new OpHyperlinkDtlQueryForm(queryEntity,getModelId());
	}
	
	/**
	 * 初始化TableForm
	 * 
	 * @return EOTTableForm
	 */
	public EOTTableForm getTableForm() {

		// A new, empty data store is created on each call, so every table form built here holds
		// its own data.
		EOTDataStore eotDataStore = new EOTDataStore();
		OpHyperlinkDtlTableForm tableform = new OpHyperlinkDtlTableForm(eotDataStore,
				getModelId());
		
		return tableform;
	}
	
}
