/*
 * Property form that edits one MYBATISASSOCIATION entity under a model id, with two form
 * separators, baseinfo and otherinfo.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import com.meldavan.platform.common.mybatisconfig.domain.MYBATISASSOCIATION;
import com.meldavan.platform.gui.baseui.EOTForm;

public class MYBATISASSOCIATIONForm extends EOTForm {
  private static final long serialVersionUID = 1L;

  public MYBATISASSOCIATIONForm(MYBATISASSOCIATION data, String modelid) {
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
