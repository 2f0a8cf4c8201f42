/*
 * Builds the property form for a single print plan as a three-column table layout bound to a
 * Printplan entity under the given model id. Status and data type are combo boxes and the input
 * person is a picker. The file name is shown but cannot be edited.
 */
package com.meldavan.platform.common.printplan.ui;

import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

import java.util.HashMap;

import javax.swing.JComponent;

import org.springframework.binding.form.FieldMetadata;
import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.support.DefaultFormModel;

/**
 * 打印方案定义表单<br>
 */
public class PrintplanForm extends EOTForm {

	public PrintplanForm(Printplan printplan, String modelid) {
		super(printplan, modelid);
		this.setId(modelid);		
	}

	@Override
	protected JComponent createFormControl() {
		// The form id is copied onto the model only when it is a DefaultFormModel; other model
		// types keep their own id.
		FormModel form = this.getFormModel();		
		if (form instanceof DefaultFormModel) {
			((DefaultFormModel) form).setId(this.getId());
		}
		
		EOTTableFormBuilder sf = new EOTTableFormBuilder(getBindingFactory(), this,3);	
		
		
		sf.addComboBox("usestatus");
		sf.addPicker("inputman.employeeId", new HashMap<String,Object>());
		sf.add("filename");
		sf.add("credate");
		sf.add("printplanname");
		sf.addComboBox("datatype");
		
		// The metadata is changed after filename is added, making it read-only and disabled, so
		// users can see the value but not edit it here.
		FieldMetadata meta = form.getFieldMetadata("filename");
		meta.setReadOnly(true);
		meta.setEnabled(false);		
		sf.add("printflagcolumn");
		sf.add("printdatecolumn");
		sf.add("printmanidcolumn");
	
		return sf.getForm();

	}
	/**
	 * 初始化状态
	 */
	public boolean getInitFlag(){
		return false;
	}
}
