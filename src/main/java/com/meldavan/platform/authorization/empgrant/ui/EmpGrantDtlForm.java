/*
 * Property form for one grant detail with no separators and a false init flag, which narrows the
 * employee picker to employees not yet holding the master grant's role.
 */
package com.meldavan.platform.authorization.empgrant.ui;

import com.meldavan.platform.authorization.empgrant.domain.EmpGrant;
import com.meldavan.platform.authorization.empgrant.domain.EmpGrantDtl;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.ArrayList;
import java.util.List;

public class EmpGrantDtlForm extends EOTForm {
	
	private static final long serialVersionUID = 1L;

	public EmpGrantDtlForm(EmpGrantDtl formObject,String modelid) {
		super(formObject, modelid);
		setId(modelid);
	}

	/* (non-Javadoc)
	 * @see com.meldavan.platform.gui.baseui.EOTForm#getFormSeparators()
	 */
	public String[] getFormSeparators() {
		return new String[]{};
	}

	@Override
	public boolean getInitFlag() {
		return false;
	}
	
	/**
	 * Only the employeeOfPlat.opcode picker is narrowed, and only when the master grant has a
	 * roleid; the temporary form object must be an EmpGrantDtl linked to an EmpGrant or this
	 * throws.
	 */
	public List<HighQuery> getPickerOtherWheres(String properties) {
		if (properties.equals("employeeOfPlat.opcode")) {
			EmpGrantDtl empGrantDtl = (EmpGrantDtl) getTmpFormObject();
			EmpGrant empGrant = empGrantDtl.getEmpGrant();
			if (empGrant.getRoleid() != null) {
				List querylist = new ArrayList();
				HighQuery query = new HighQuery();
				query.setProperties("sql_wheres");
				// With roleid 5 the filter reads not exists (... eot_employee_role.roleid=5 and
				// eot_employee_role.employeeid={alias}.employeeId), hiding employees already
				// granted role 5; {alias} is left for the picker's query to fill.
				String wheres =
					"not exists (select * from " +
					"eot_employee_role where " +
					"eot_employee_role.roleid="+empGrant.getRoleid()+
					" and " +
					"eot_employee_role.employeeid={alias}.employeeId)";
				query.setValue1(wheres);
				query.setType("=");
				query.setSelect(true);
				query.setClassType(java.lang.Long.class);
				querylist.add(query);
				return querylist;
			}
		}
		// Other properties, or a master without roleid, keep the inherited picker conditions.
		return super.getPickerOtherWheres(properties);
	}
}
