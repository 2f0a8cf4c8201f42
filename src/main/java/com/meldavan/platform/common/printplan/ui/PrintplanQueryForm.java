/*
 * Query form for print plans that lays out six criteria fields in the builder's default layout,
 * bound to the given query entity and model id.
 */
package com.meldavan.platform.common.printplan.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.support.DefaultFormModel;

/**
 * 打印方案查询表单<br>
 */
public class PrintplanQueryForm extends EOTQueryForm {

	public PrintplanQueryForm(EOTEntity queryList, String modelid) {
		super(queryList, modelid);
		this.setId(modelid);		
	}

	@Override
	protected JComponent createFormControl() {
		FormModel form = this.getFormModel();
		if (form instanceof DefaultFormModel) {
			((DefaultFormModel) form).setId(this.getId());
		}
		
		EOTTableFormBuilder sf = new EOTTableFormBuilder(getBindingFactory(), this);

		// The second argument is true for every criterion, unlike the property and search forms,
		// which pass only the field name.
		sf.add("printplanid",true);
		sf.add("usestatus",true);		
		sf.add("inputmanid",true);
		sf.add("credate",true);	
		sf.add("datatype",true);
		sf.add("printplanname",true);		

		return sf.getForm();

	}
}
