/*
 * Simple search form bound to a TransLog, in practice a TransLogSearch from TransLogView. The
 * model id is used only as the component id and is not passed to the base form; fields are not
 * grouped.
 */
package com.meldavan.platform.trans.base.log.ui;

import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.trans.base.log.domain.TransLog;

/**
 * TransLog记录简单查询表单类
 */
public class TransLogSearchForm extends EOTSearchForm {

  private static final long serialVersionUID = 1L;

  public TransLogSearchForm(TransLog transLog, String modelid) {
    super(transLog);
    setId(modelid);
  }

  /**
   * 查询字段的分组，此处不分组
   * 
   * @return String[]
   */
  public String[] getFormSeparators() {
    return new String[]
    {};
  }

}
