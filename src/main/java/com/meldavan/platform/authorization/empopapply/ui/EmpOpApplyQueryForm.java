/*
 * Query form for searching application headers. It only sets its id from modelid and returns an
 * empty list of form sections.
 */
package com.meldavan.platform.authorization.empopapply.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

/**
 * 管控功能申请主表查询引入
 */

public class EmpOpApplyQueryForm extends EOTQueryForm{
	public EmpOpApplyQueryForm(EOTEntity queryList,String modelid){
		super(queryList, modelid);
		setId(modelid);
	}
	private static final long serialVersionUID = 1L;
	public String [] getFormSeparators(){
		String [] separators=new String[0];		
		return separators;
	}
}
