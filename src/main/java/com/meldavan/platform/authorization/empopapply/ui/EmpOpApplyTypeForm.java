/*
 * Form for an operation-type record. It binds the given object, sets the model id as its form id
 * and lays out its controls with an EOTTableFormBuilder built from the binding factory, this form
 * and 1.
 */
package com.meldavan.platform.authorization.empopapply.ui;

import com.meldavan.platform.authorization.empopapply.domain.EmpOpApplyType;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Comments <p>
 * 
 * 操作类型表单
 */

public class EmpOpApplyTypeForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	/**
	 * 构造表单(元素按行顺序排列)
	 * @param empOpApplyType 表单绑定的EOTEntity对象
	 * @param modelid 表单ID用于在配置文件中查找对应控件
	 */
	public EmpOpApplyTypeForm(EmpOpApplyType empOpApplyType, String modelid) {
		super(empOpApplyType, modelid);
		this.setId(modelid);
	}
	
	protected EOTTableFormBuilder createFormBuilder() {
		// A new builder is created on every call.
		return new EOTTableFormBuilder(getBindingFactory(), this, 1);
	}
	
	//初始化日志对象
	private  Logger logger = LoggerFactory.getLogger(EmpOpApplyTypeForm.class);
	


}
