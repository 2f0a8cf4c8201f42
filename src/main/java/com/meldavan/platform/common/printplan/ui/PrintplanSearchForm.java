/*
 * Search form for print plans that places nine plan fields in three explicit rows of four, four
 * and one, bound to a Printplan under the given model id.
 */
package com.meldavan.platform.common.printplan.ui;

import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.support.DefaultFormModel;

/**
 * 打印方案查询表单<br>
 */
public class PrintplanSearchForm extends EOTSearchForm {

	public PrintplanSearchForm(Printplan printplan, String modelid) {
		super(printplan, modelid);
		this.setId(modelid);		
	}

	@Override
	protected JComponent createFormControl() {
		FormModel form = this.getFormModel();
		if (form instanceof DefaultFormModel) {
			((DefaultFormModel) form).setId(this.getId());
		}
		
		EOTTableFormBuilder sf = new EOTTableFormBuilder(getBindingFactory(), this);

		// Each row() call starts a new line of fields, so the grouping follows these calls.
		sf.row();
		sf.add("usestatus");		
		sf.add("inputman.employeeId");
		sf.add("filename");
		sf.add("credate");

		sf.row();
		// datatype is the only combo box here, while usestatus is a plain field, unlike in
		// PrintplanForm.
		sf.addComboBox("datatype");
		sf.add("printplanname");
		sf.add("printflagcolumn");
		sf.add("printdatecolumn");
		
		sf.row();
		sf.add("printmanidcolumn");		
		
		return sf.getForm();
	}
}
