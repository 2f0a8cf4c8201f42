/*
 * Supplies the master view for the mybatisSelect model. Each hook builds a fresh form, table form,
 * query form or entity. Every form receives the same model id returned by getModelId, so the view
 * and its forms share one identifier.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect;
import com.meldavan.platform.common.mybatisconfig.domain.MybatisSelectQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class MybatisSelectView extends AbstractMasterView {

	@Override
	public String getModelId() {
		return "mybatisSelect";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new MybatisSelectForm(new MybatisSelect(), this.getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// The table form starts from a new, empty EOTDataStore on every call rather than from a
		// store kept by the view.
		EOTDataStore eotds = new EOTDataStore();
		return new MybatisSelectTableForm(eotds, this.getModelId());
	}

	@Override
	protected void clearSearch() {
	}

	@Override
	public EOTSearchForm createSearchForm() {
		return null;
	}

	@Override
	public EOTEntity getEOTEntity() {
		return new MybatisSelect();
	}

	@Override
	public EOTForm createQueryForm() {
		return new MybatisSelectQueryForm(new MybatisSelectQuery(),
				getModelId());
	}

}
