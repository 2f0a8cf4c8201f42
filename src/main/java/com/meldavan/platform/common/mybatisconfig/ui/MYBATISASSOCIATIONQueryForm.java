/*
 * Query form that binds a query entity under a model id and defines no form separators.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class MYBATISASSOCIATIONQueryForm extends EOTQueryForm {
  private static final long serialVersionUID = 1L;

  public MYBATISASSOCIATIONQueryForm(EOTEntity queryList, String modelid) {
    super(queryList, modelid);
    setId(modelid);
  }

  /**
   * An empty array, not null, is returned, so callers get no separator keys.
   */
  @Override
  public String[] getFormSeparators() {
    // 分页类型
    return new String[] {};
  }

}
