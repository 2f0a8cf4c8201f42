/*
 * Advanced query form over a query entity such as TransLogQuery, identified by the model id. It
 * declares no field separators, so all conditions appear in one group.
 */
package com.meldavan.platform.trans.base.log.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**
 * TransLog记录查询表单类.
 */
public class TransLogQueryForm extends EOTQueryForm
{

  private static final long serialVersionUID = 1L;
  
  public TransLogQueryForm(EOTEntity queryList, String modelid)
  {
    super(queryList, modelid);
    setId(modelid);
  }

  /**
   * 查询字段的分组，此处不分组
   * 
   * @return String[]
   */
  public String[] getFormSeparators()
  {
	  return new String[]{};
  }
}
