/*
 * Master view for trans logs in which every form it builds is keyed by the model id transLog. It
 * pairs a TransLogTableForm for the list and a TransLogForm for details. For searching it adds a
 * TransLogSearchForm over a TransLogSearch for simple search and a TransLogQueryForm over a
 * TransLogQuery for advanced queries.
 */
package com.meldavan.platform.trans.base.log.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.log.domain.TransLog;
import com.meldavan.platform.trans.base.log.domain.TransLogQuery;
import com.meldavan.platform.trans.base.log.domain.TransLogSearch;

/**
 * TransLog记录资源View类
 */
public class TransLogView extends AbstractMasterView {

  public String getModelId() {
    return "transLog";
  }
  
  public EOTForm getPropertyForm(){
	  return new TransLogForm(new TransLog(),getModelId());
  }

  // 表单
  @Override
  public EOTTableForm getTableForm() {
    // Each call makes a new empty data store, so tables built by separate calls share no rows.
    EOTDataStore dataStore = new EOTDataStore();
    TransLogTableForm transactionLogTableForm = new TransLogTableForm(dataStore, getModelId());
    return transactionLogTableForm;
  }

  /**
   * Left empty, so clearing the search does nothing extra in this view.
   */
  @Override
  protected void clearSearch() {

  }

  @Override
  public EOTSearchForm createSearchForm() {
    TransLogSearchForm transactionLogSearchForm =
        new TransLogSearchForm(new TransLogSearch(), getModelId());
    return transactionLogSearchForm;
  }

  @Override
  public EOTEntity getEOTEntity() {
    // Returns a blank TransLog with no status set, unlike TransLogTableForm.beforeNew.
    return new TransLog();
  }

  @Override
  public EOTForm createQueryForm() {
    TransLogQueryForm transLogQueryForm =
        new TransLogQueryForm(new TransLogQuery(), getModelId());
    return transLogQueryForm;
  }

}
