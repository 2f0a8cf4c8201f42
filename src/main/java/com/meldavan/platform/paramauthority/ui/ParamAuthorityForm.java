/*
 * Property editor form for a single ParamAuthority. Its id is set to the model id passed in, such
 * as paramAuthority from ParamAuthorityView, and it declares two sections, baseinfo and otherinfo.
 */
package com.meldavan.platform.paramauthority.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.paramauthority.domain.ParamAuthority;

public class ParamAuthorityForm extends EOTForm {

    private static final long serialVersionUID = 1L;

    public ParamAuthorityForm(ParamAuthority paramAuthority, String modelid) {
        super(paramAuthority, modelid);
        this.setId(modelid);
    }

    public String[] getFormSeparators() {
        return new String[]{"baseinfo", "otherinfo"};
    }

}
