/*
 * Master view for MYBATISASSOCIATION that creates the property, table and query forms under one
 * model id, mYBATISASSOCIATION. It also supplies a blank entity and gives each table form its own
 * data store. It builds no search form and does nothing when the search is cleared.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISASSOCIATION;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISASSOCIATIONQuery;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

public class MYBATISASSOCIATIONView extends AbstractMasterView {

  @Override
  public String getModelId() {
    return "mYBATISASSOCIATION";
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
    return new MYBATISASSOCIATIONForm(new MYBATISASSOCIATION(), getModelId());
  }

  @Override
  public EOTTableForm getTableForm() {
    EOTDataStore ds = new EOTDataStore();
    // Each call builds a new data store, so table forms made by separate calls never share one.
    return new MYBATISASSOCIATIONTableForm(ds, getModelId());
  }

  @Override
  public EOTEntity getEOTEntity() {
    return new MYBATISASSOCIATION();
  }

  @Override
  public EOTForm createQueryForm() {
    return new MYBATISASSOCIATIONQueryForm(new MYBATISASSOCIATIONQuery(), getModelId());
  }

}
