/*
 * Query form for modification records. It passes its query entity and id to the superclass and
 * returns an empty separator list.
 */
package com.meldavan.platform.gspmodifyrecord.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public class GspModifyRecordQueryForm extends EOTQueryForm {

    private static final long serialVersionUID = 1L;

    public GspModifyRecordQueryForm(EOTEntity queryList, String id) {
        super(queryList, id);
        setId(id);
    }

    public String[] getFormSeparators() {
        return new String[0];
    }
}
