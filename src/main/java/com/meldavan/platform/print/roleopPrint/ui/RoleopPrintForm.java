/*
 * Swing form that edits one RoleopPrint through a bound form model, laying out the roleopid,
 * printplanid and autoflag fields in a single row.
 */
package com.meldavan.platform.print.roleopPrint.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.print.roleopPrint.domain.RoleopPrint;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.support.DefaultFormModel;

public class RoleopPrintForm extends EOTForm
{
    public RoleopPrintForm(RoleopPrint roleopPrint, String modelid)
    {
        super(roleopPrint);
        setId(modelid);
    }

    @Override
    protected JComponent createFormControl()
    {
        FormModel model = this.getFormModel();

        // Only a DefaultFormModel takes an id, so the form's id is copied onto the model when it
        // is that type.
        if (model instanceof DefaultFormModel)
        {
            ((DefaultFormModel) model).setId(getId());
        }

        EOTTableFormBuilder formBuilder = new EOTTableFormBuilder(this.getBindingFactory(), this, 4);
        formBuilder.row();
        // Fields are bound by property name, so each string must match a RoleopPrint getter and
        // setter pair.
        formBuilder.add("roleopid");
        formBuilder.add("printplanid");
        formBuilder.add("autoflag");
       
        return formBuilder.getForm();
    }
}
