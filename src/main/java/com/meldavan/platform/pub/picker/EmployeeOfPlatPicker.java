/*
 * MyBatis-backed picker for choosing a platform employee, queried by selectEmployeeOfPlatByExample
 * in the SystemMapper namespace. The entry form places the employee fields on one row and the
 * department fields on the next, and the displayed columns mix both.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.mybatisPicker.MybatisPicker;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;

public class EmployeeOfPlatPicker extends MybatisPicker {

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {
		builder.add("employeeId");
		builder.add("opcode");
		builder.add("employeeName");

		// row() starts a new line in the builder, so the department id and name sit below the
		// employee fields.
		builder.row();
		builder.add("dept.deptId");
		builder.add("dept.deptName");
				
		return builder;
	}

	private static final long serialVersionUID = 1L;

	@Override
	public EOTEntity createNewEOTEntity() {
		return new EmployeeOfPlat();
	}


	@Override
	public String[] showColumns() {
		// Columns lead with op code and name and put the ids last, an order different from the
		// builder's.
		return new String[]{"opcode","employeeName","dept.deptName","employeeId","dept.deptId"};
		
	}
	
	@Override
	public String title() {
		return "选择人员";
	}

	@Override
	public Class entityClass() {
		return EmployeeOfPlat.class;
	}

	@Override
	public boolean autoReturn() {
		return true;
	}

	@Override
	public boolean autoSelect() {
		return true;
	}

	@Override
	public String queryRequestName() {
		return "selectEmployeeOfPlatByExample";
	}

	@Override
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}



	@Override
	public Long getVersion() {
		return 1L;
	}
	
	



}
