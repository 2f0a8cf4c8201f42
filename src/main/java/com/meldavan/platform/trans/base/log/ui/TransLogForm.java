/*
 * Detail form for one TransLog. The model id passed in goes both to the base form and to the
 * component id.
 */
package com.meldavan.platform.trans.base.log.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.trans.base.log.domain.TransLog;

/**
 * TransLog记录表单类
 */
public class TransLogForm extends EOTForm
{

  private static final long serialVersionUID = 1L;
  
  public TransLogForm(TransLog transLog, String modelid)
  {
    super(transLog, modelid);
    setId(modelid);
  }
}
