/*
 * Plain property form for an Opfile; the no-argument constructor starts from a new empty Opfile
 * under model id "opfile".
 */
package com.meldavan.platform.util.filemanage.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.util.filemanage.domain.Opfile;

/**
 * Opfile 的简单表单界面
 */
public class OpfileForm extends EOTForm {

    public OpfileForm(EOTEntity entity, String modelid) {
        super(entity, modelid);
    }

    public OpfileForm() {
        super(new Opfile(), "opfile");
    }
}
