/*
 * Property form that edits one MAPPERITEM entity under a model id, with two form separators,
 * baseinfo and otherinfo.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.common.mybatisconfig.domain.MAPPERITEM;
import com.meldavan.platform.gui.baseui.EOTForm;

public class MAPPERITEMForm extends EOTForm {
  private static final long serialVersionUID = 1L;

  public MAPPERITEMForm(MAPPERITEM data, String modelid) {
    super(data, modelid);
    // The form's id is set to the same model id that was passed to the base form.
    setId(modelid);
  }

  @Override
  public String[] getFormSeparators() {
    // 分页类型
    return new String[] { "baseinfo", "otherinfo" };
  }

}
