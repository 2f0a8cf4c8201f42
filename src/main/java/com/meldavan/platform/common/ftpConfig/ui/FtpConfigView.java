/*
 * Master view that wires every FtpConfig form under the single model id "ftpConfig". It builds a
 * property form, a table form on a fresh EOTDataStore, a search form over a FtpConfigSearch and a
 * query form over a FtpConfigQuery. initView registers the "usetype" combo data from "PUB_FTPTYPE"
 * before the base initView runs.
 */
package com.meldavan.platform.common.ftpConfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.ftpConfig.domain.FtpConfig;
import com.meldavan.platform.common.ftpConfig.domain.FtpConfigQuery;
import com.meldavan.platform.common.ftpConfig.domain.FtpConfigSearch;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

/**
 * FTP配置
 **/
public class FtpConfigView extends AbstractMasterView
{
	@Override
	public String getModelId() {
		return "ftpConfig";
	}
	
	 @Override
	 public EOTForm getPropertyForm() {
	        return new FtpConfigForm(new FtpConfig(),getModelId());
	 }
	
	 @Override
	 public EOTTableForm getTableForm() {
        // Each call creates a new data store, so table forms never share row data.
        EOTDataStore dataStore = new EOTDataStore();
        return new FtpConfigTableForm(dataStore, getModelId());
	 }

	@Override
	protected void clearSearch() {
		
	}

	public EOTSearchForm createSearchForm() {
		return new FtpConfigSearchForm(new FtpConfigSearch(),getModelId());
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new FtpConfig();
	}

	@Override
	public EOTForm createQueryForm() {
		return new FtpConfigQueryForm(new FtpConfigQuery(),getModelId());
	}
	public void initView(){
		 
		// Registers the "usetype" choices for this model id before super.initView runs, so the
		// combo box in FtpConfigForm draws from the "PUB_FTPTYPE" list.
		initViewComboBoxDatas(this.getModelId(), "usetype", "PUB_FTPTYPE");
		super.initView(); 
	}
}
