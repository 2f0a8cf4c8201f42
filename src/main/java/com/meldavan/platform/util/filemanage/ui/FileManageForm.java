/*
 * Adds no behaviour: the constructor passes the entity and model id unchanged to EOTForm.
 */
package com.meldavan.platform.util.filemanage.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;

/**
 * 附件中添加实体对象的父界面
 */
public class FileManageForm extends EOTForm {

    public FileManageForm(EOTEntity entity, String modelid) {
        super(entity, modelid);
    }


}
