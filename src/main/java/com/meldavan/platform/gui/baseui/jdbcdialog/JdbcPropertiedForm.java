/*
 * Form over an entity that keeps the parent's form builder unchanged but lays its fields out in a
 * single column.
 */
package com.meldavan.platform.gui.baseui.jdbcdialog;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

public class JdbcPropertiedForm extends EOTForm {

	public JdbcPropertiedForm(EOTEntity formObject, String formid) {
		super(formObject, formid);
	}
	
    protected EOTTableFormBuilder createFormBuilder() {
    	return super.createFormBuilder();
    }

    protected int getColumnSize(){
    	return 1;
    }
}
