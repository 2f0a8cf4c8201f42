/*
 * Master view for MYBATISINCLUDE that creates the property, table and query forms under one model
 * id, mYBATISINCLUDE. It also supplies a blank entity and gives each table form its own data
 * store. It builds no search form and does nothing when the search is cleared.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISINCLUDE;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISINCLUDEQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class MYBATISINCLUDEView extends AbstractMasterView {

  @Override
  public String getModelId() {
    return "mYBATISINCLUDE";
  }

  @Override
  protected void clearSearch() {
  }

  @Override
  public EOTSearchForm createSearchForm() {
    return null;
  }

  @Override
  public EOTForm getPropertyForm() {
    return new MYBATISINCLUDEForm(new MYBATISINCLUDE(), getModelId());
  }

  @Override
  public EOTTableForm getTableForm() {
    EOTDataStore ds = new EOTDataStore();
    // Each call builds a new data store, so table forms made by separate calls never share one.
    return new MYBATISINCLUDETableForm(ds, getModelId());
  }

  @Override
  public EOTEntity getEOTEntity() {
    return new MYBATISINCLUDE();
  }

  @Override
  public EOTForm createQueryForm() {
    return new MYBATISINCLUDEQueryForm(new MYBATISINCLUDEQuery(), getModelId());
  }

}
