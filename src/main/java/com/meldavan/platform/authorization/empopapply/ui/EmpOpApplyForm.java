/*
 * Edit form for the application header. It splits the fields into two sections, returns false from
 * getInitFlag, and limits the applicant picker to entries whose selfflag is 1.
 */
package com.meldavan.platform.authorization.empopapply.ui;

import com.meldavan.platform.authorization.empopapply.domain.EmpOpApply;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.List;

/**
 * 管控功能审批主表引入
 */

public class EmpOpApplyForm extends EOTForm{
	public EmpOpApplyForm(EmpOpApply  empOpApply,String modelid){
		super(empOpApply, modelid);
		setId(modelid);
	}
	private static final long serialVersionUID = 1L;
	public String [] getFormSeparators(){
		String [] separators=new String[2];
		separators[0] = "baseinfo";
		separators[1] = "otherinfo";
		return separators;
	}
	public boolean getInitFlag(){
		return false;
	}
	
	/**
	 * getPickerOtherWheres用于在picker值的选择提供where查询的额外条件.<br>
	 * @param fieldName 为字段的属性名.
	 * @see com.meldavan.platform.gui.baseui.EOTForm#getPickerOtherWheres(String)
	 */
	public List<HighQuery> getPickerOtherWheres(String fieldName){
		List<HighQuery> querylist = super.getPickerOtherWheres(fieldName);
		// Only the applicant-code picker gets the extra condition selfflag = 1, compared as a
		// Long. Other fields keep the inherited conditions.
		if(fieldName.equals("applyMan.opcode")){
			 //只显示selfflag为1的数据
			 HighQuery query = new HighQuery();
			 query.setProperties("selfflag");
			 query.setValue1(1L);
			 query.setType("=");
			 query.setClassType(Long.class);
			 query.setSelect(true);
			 querylist.add(query);
			 return querylist;
		}
		return querylist;
	}
	
}
