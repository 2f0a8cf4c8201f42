/*
 * Edit form for a single application detail row. It narrows the operation picker to operations the
 * applicant may request, based on the row's operation type. getPickerOtherWheres reads the
 * applicant and post from the parent application attached to the detail. It then appends raw SQL
 * where clauses in which {alias} stands for the picked operation table. onValueChanged clears the
 * chosen operation whenever the type changes, so a row cannot keep an operation that was picked
 * under the other type's filter.
 */
package com.meldavan.platform.authorization.empopapply.ui;

import com.meldavan.platform.authorization.empopapply.domain.EmpOpApply;
import com.meldavan.platform.authorization.empopapply.domain.EmpOpApplyDtl;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.List;

/**
 * 管控功能审批明细引入
 */

public class EmpOpApplyDtlForm extends EOTForm{
	public EmpOpApplyDtlForm(EmpOpApplyDtl empOpApplyDtl,String modelid){
		super(empOpApplyDtl, modelid);
		// The form id reuses modelid.
		setId(modelid);
	}
	private static final long serialVersionUID = 1L;
	public String [] getFormSeparators(){
		String [] separators=new String[2];
		separators[0] = "baseinfo";
		separators[1] = "otherinfo";
		return separators;
	}
	/**
	 * getPickerOtherWheres用于在picker值的选择提供where查询的额外条件.<br>
	 * @param fieldName 为字段的属性名.
	 * @see com.meldavan.platform.gui.baseui.EOTForm#getPickerOtherWheres(String)
	 */
	public List<HighQuery> getPickerOtherWheres(String fieldName){
		List<HighQuery> querylist = super.getPickerOtherWheres(fieldName);
		
		EmpOpApplyDtl empOpApplyDtl = (EmpOpApplyDtl)getFormObject();
		//根据optype操作类型的值显示不同的值在下面
		EmpOpApply empOpApply= empOpApplyDtl.getEmpOpApply();
		Long applymanid = empOpApply.getApplymanid();//申请人
		Long entryid =empOpApply.getEntryid();//申请岗位
		// Only the operation-code picker is filtered here. Every other field gets the inherited
		// conditions unchanged.
		if (fieldName.equals("opDefine.opcode")) {
			//点击操作代码要根据操作类型的不同进行分类---->不在管控中的权限可以申请新增    需要在人员的岗位中的权限可以申请回收
			Long opType = (Long) getPropertyValue("optype");//获取操作类型
			// With no type set, the picker still opens, but the "1>2" clause is always false, so
			// it lists nothing.
			if (opType == null) {//操作不能为空，如果为空就进行提示
				showMessage("提示", "操作类型不能为空");
				//重新new一个query
				HighQuery query = new HighQuery();
				query.setProperties("sql_wheres");
				query.setValue1("1>2");
				query.setType("=");
				query.setClassType(String.class);
				query.setSelect(true);
				querylist.add(query);
				return querylist;
			}else {
				// For type 1 (grant), two clauses are appended. The first requires the operation
				// to be in gsp_manage_op_list and not already held by the applicant in
				// gsp_employee_op. The second requires it to be reachable through one of the
				// applicant's roles.
				if (opType.equals(1L)) {
					//第一个权限点附加整个表都不存在人的id点的人的权限
					 HighQuery query = new HighQuery();
					 query.setProperties("sql_wheres");
					 query.setValue1("  exists (select rowid from gsp_manage_op_list t where t.opid={alias}.opid ) and not exists (select 1 from gsp_employee_op m where {alias}.opid = m.opid and m.employeeid="+applymanid+")");
					 query.setType("=");
					 query.setClassType(String.class);
					 query.setSelect(true);
					 querylist.add(query);
					 //附加上宏观可添加的权限的查询
					 query = new HighQuery();
					 query.setProperties("sql_wheres");
					 query.setValue1("  exists (select p.opid\n" + 
						"  from eot_employee_role er,\n" + 
						"     eot_role r, eot_role_op p, pub_employee e\n" + 
						" where er.roleid = r.roleid\n" + 
						"   and r.roleid = p.roleid\n" + 
						"   and e.employeeid = er.employeeid\n" + 
						"   and e.employeeid ="+applymanid+
						" and p.opid={alias}.opid"+
						")");
					 query.setType("=");
					 query.setClassType(String.class);
					 query.setSelect(true);
					 querylist.add(query);
					 return querylist;
				}else if (opType.equals(2L)) {
					//根据人来分类
					 HighQuery query = new HighQuery();
					 query.setProperties("sql_wheres");
					 //查看人的岗位权限控制    根据岗位点定权限 根据当前人查询的权限表ID
					 query.setValue1(" exists (select rowid from gsp_employee_op a where a.opid =  {alias}.opid and a.employeeid = '"+applymanid+"' and a.entryid='"+entryid+"' )");
					 query.setType("=");
					 query.setClassType(String.class);
					 query.setSelect(true);
					 querylist.add(query);
					 return querylist;
				}
			}
		}
		return querylist;
	}
	
	/**
	 * onValueChanged.<br>
	 * @param propertyName 字段的属性名.
	 * @param newValue 字段的新值.
	 * @param oldValue 字段的旧值.
	 * @see com.meldavan.platform.gui.baseui.EOTForm#onValueChanged(String,Object,Object)
	 */
	public void onValueChanged(String propertyName,Object newValue,Object oldValue){
		// Both opDefine and opid are cleared before the superclass handles the change, so the old
		// selection is gone by the time other listeners react.
		if (propertyName.equals("optype")) {//如果操作类型改变模板代码和ID就会清空
			resetProperty("opDefine");
			resetProperty("opid");
		}
		super.onValueChanged(propertyName, newValue, oldValue);
	} 
}
