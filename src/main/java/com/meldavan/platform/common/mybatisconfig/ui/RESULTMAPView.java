/*
 * View for resultMap records that supplies the forms its base view asks for, all bound under the
 * model id rESULTMAP. It provides a property form, a table form with its own new data store and a
 * query form, and creates no search form.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPQuery;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EgspView;

public class RESULTMAPView extends EgspView
{

	public String getModelId()
	{
		return "rESULTMAP";
	}

	public EOTForm getPropertyForm()
	{
		return new RESULTMAPForm(new RESULTMAP(), this.getModelId());
	}

	/*************************************************************************
	 * 返回RESULTMAPTableForm
	 ***************************************************************************/
	public EOTTableForm getTableForm()
	{
		// Each call makes a fresh data store, so table forms from separate calls share no data.
		EOTDataStore dataStore = new EOTDataStore();
		return new RESULTMAPTableForm(dataStore, this.getModelId());
	}

	protected void clearSearch()
	{

	}

	public EOTSearchForm createSearchForm()
	{
		return null;
	}

	public EOTEntity getEOTEntity()
	{
		return new RESULTMAP();
	}

	public EOTForm createQueryForm()
	{
		return new RESULTMAPQueryForm(new RESULTMAPQuery(), this.getModelId());
	}
}
