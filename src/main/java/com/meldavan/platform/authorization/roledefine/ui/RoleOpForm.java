/*
 * Form for one role-operation link: it shows the link id, the role's id and name, and the linked
 * operation's fields. It also narrows the operation picker so that a role is never offered
 * operations it already has. The picker filter reads the role from the form's temporary object,
 * which must be a RoleOp with a role set.
 */
package com.meldavan.platform.authorization.roledefine.ui;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.authorization.roledefine.domain.RoleOp;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.support.DefaultFormModel;

public class RoleOpForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	public RoleOpForm(EOTEntity model,String id) {
		super(model, id);
	}
	
	protected JComponent createFormControl() {
		FormModel formModel = getFormModel();
		if(formModel instanceof DefaultFormModel){
    		DefaultFormModel dfm = (DefaultFormModel)formModel;
    		dfm.setId(this.getId());
    	}
		EOTTableFormBuilder  tableBuilder = new EOTTableFormBuilder(this.getBindingFactory(),this,3);
		tableBuilder.add("roleopid");
		tableBuilder.add("role.roleid");
		tableBuilder.add("role.rolename");
		tableBuilder.add("op.opid");
		tableBuilder.add("op.opchname");
		tableBuilder.add("op.openname");
		tableBuilder.add("op.opcode");
		
		return tableBuilder.getForm();
	}
	
	public boolean getInitFlag(){
		return false;
	}
	
	/**
	 * Only the op.opid picker gets the extra condition, and other properties use the superclass
	 * filters. The condition is passed as raw SQL under "sql_wheres"; for example, role 7 yields
	 * "not exists (... m.roleid=7)", which hides every operation already linked to that role in
	 * eot_role_op.
	 */
	public List<HighQuery> getPickerOtherWheres(String propertyName){
		//选择操作时排除该角色已有的操作
		RoleOp op = (RoleOp)this.getTmpFormObject();
		Role role = op.getRole();
		if("op.opid".equals(propertyName)){
			List<HighQuery> querylist = new ArrayList<HighQuery>();
			HighQuery query = new HighQuery();
			query.setProperties("sql_wheres");
			query.setValue1("not exists (select 1 from eot_role_op m where {alias}.opid = m.opid and m.roleid="+role.getRoleid()+")");
			query.setSelect(true);
			querylist.add(query);
			return querylist;
		}
		return super.getPickerOtherWheres(propertyName);
	}
	
}
