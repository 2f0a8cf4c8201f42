/*
 * Master view for electronic archive records that ties the edit form, table form and query form to
 * the model id eotElectronFiles. Each factory method returns a new instance, and the table form
 * gets its own new EOTDataStore on every call.
 */
package com.meldavan.platform.electron.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.electron.domain.EotElectronFiles;
import com.meldavan.platform.electron.domain.EotElectronFilesQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

/**
 * <p>Description: 电子档案的视图类</p>
 */
public class EotElectronFilesView extends AbstractMasterView{
	
	public String getModelId(){
		return "eotElectronFiles";
	}
	
	public EOTForm getPropertyForm(){
		return new EotElectronFilesForm(new EotElectronFiles(),getModelId());
	}
	
	public EOTTableForm getTableForm(){
		
		EOTDataStore EOTDataStore = new EOTDataStore();
		
		return new EotElectronFilesTableForm(EOTDataStore, getModelId());
	}

	/**
	 * No search form is created (createSearchForm returns null), so clearing a search has nothing
	 * to reset.
	 */
	protected void clearSearch() {}

	public EOTSearchForm createSearchForm() {
		return null;
	}

	public EOTEntity getEOTEntity(){
		return new EotElectronFiles();
	}
	
	public EOTForm createQueryForm(){
		return new EotElectronFilesQueryForm(new EotElectronFilesQuery(),getModelId());
	}
}
