/*
 * Property form for one PrintplanSet row in a four-column layout with two rows: first the table,
 * column and key names, then the relate and value columns.
 */
package com.meldavan.platform.common.printplan.ui;

import com.meldavan.platform.common.printplan.domain.PrintplanSet;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.support.DefaultFormModel;

/**
 * 打印方案表单<br>
 */
public class PrintplanSetForm extends EOTForm {

	public PrintplanSetForm(PrintplanSet printplanSet, String modelid) {
		// Unlike the other forms, the model id is not passed to the base constructor; it is only
		// set afterwards as the form id.
		super(printplanSet);
		this.setId(modelid);		
	}

	@Override
	protected JComponent createFormControl() {
		FormModel form = this.getFormModel();		
		if (form instanceof DefaultFormModel) {
			((DefaultFormModel) form).setId(this.getId());
		}
		
		EOTTableFormBuilder sf = new EOTTableFormBuilder(getBindingFactory(), this,4);		
		sf.row();
		sf.add("tablename");
		sf.add("columnname");
		sf.add("pkname");
		
		sf.row();
		sf.add("relatecolum");
		sf.add("valuecolumn");
		

	
		return sf.getForm();

	}

}
