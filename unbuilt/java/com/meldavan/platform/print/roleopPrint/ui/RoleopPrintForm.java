/*
 * Swing detail form bound to a RoleopPrint instance. It uses the given model id both for itself
 * and for its form model, and lays out fields for roleopid, printplanid and autoflag in one row of
 * a four-column table builder.
 */
package com.meldavan.platform.print.roleopPrint.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.print.roleopPrint.domain.RoleopPrint;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.support.DefaultFormModel;

/**
 *Swing 详细信息界面类
 */
public class RoleopPrintForm extends EOTForm {

    /**
     * 新建绑定对象的构造函数
     */
    public RoleopPrintForm(RoleopPrint roleopPrint, String modelid) {
        super(roleopPrint);
        this.setId(modelid);
    }

    /**
     * 创建控制信息
     */
    protected JComponent createFormControl() {
        FormModel model = getFormModel();
        // The model id is only copied when the model is a DefaultFormModel; other model types keep
        // whatever id they already have.
        if (model instanceof DefaultFormModel) {
            ((DefaultFormModel) model).setId(getId());
        }
        EOTTableFormBuilder formBuilder = new EOTTableFormBuilder(getBindingFactory(), this, 4);
        formBuilder.row();
        formBuilder.add("roleopid");
        formBuilder.add("printplanid");
        formBuilder.add("autoflag");
        return formBuilder.getForm();
    }
}
