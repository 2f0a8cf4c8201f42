/*
 * Query form built over a criteria entity such as ParamAuthorityQuery, using the model id as its
 * id. It declares no separators and returns an empty array rather than null.
 */
package com.meldavan.platform.paramauthority.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class ParamAuthorityQueryForm extends EOTQueryForm {

    private static final long serialVersionUID = 1L;

    public ParamAuthorityQueryForm(EOTEntity queryList, String modelid) {
        super(queryList, modelid);
        this.setId(modelid);
    }

    public String[] getFormSeparators() {
        return new String[]{};
    }
}
