/*
 * Search form for authorization-apply records: it binds the given object as the query object and
 * uses the model id as its form id so that its controls can be found in configuration. It declares
 * no field separators.
 */
package com.meldavan.platform.authorization.empopapply.ui;

import com.meldavan.platform.authorization.empopapply.domain.EmpOpApply;
import com.meldavan.platform.gui.baseui.EOTSearchForm;

/**
 * @Comments <p>
 * <p>
 * 单据授权申请查询表单
 */

public class EmpOpApplySearchForm extends EOTSearchForm {

	private static final long serialVersionUID = 1L;

	/**
	 * 构造查询表单
	 * @param backingFormObject 用于绑定查询对象
	 * @param modelid 表单ID用于在配置文件中查找对应控件
	 */
	public EmpOpApplySearchForm(EmpOpApply backingFormObject, String modelid) {
		super(backingFormObject);
		this.setId(modelid);
	}


	public String[] getFormSeparators() {

		// An empty array means the search fields are shown without any separator groups.
		return new String[] {};
	}


}
