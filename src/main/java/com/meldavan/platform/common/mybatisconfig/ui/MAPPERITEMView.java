/*
 * Master view for MAPPERITEM that creates the property, table and query forms under one model id,
 * mAPPERITEM. It also supplies a blank entity and gives each table form its own data store. It
 * builds no search form and does nothing when the search is cleared.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.MAPPERITEM;
import com.meldavan.platform.common.mybatisconfig.domain.MAPPERITEMQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class MAPPERITEMView extends AbstractMasterView {

  @Override
  public String getModelId() {
    return "mAPPERITEM";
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
    return new MAPPERITEMForm(new MAPPERITEM(), getModelId());
  }

  @Override
  public EOTTableForm getTableForm() {
    EOTDataStore ds = new EOTDataStore();
    // Each call builds a new data store, so table forms made by separate calls never share one.
    return new MAPPERITEMTableForm(ds, getModelId());
  }

  @Override
  public EOTEntity getEOTEntity() {
    return new MAPPERITEM();
  }

  @Override
  public EOTForm createQueryForm() {
    return new MAPPERITEMQueryForm(new MAPPERITEMQuery(), getModelId());
  }

}
