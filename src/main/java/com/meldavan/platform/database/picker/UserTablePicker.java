/*
 * Sets up a MyBatis-backed picker for choosing tables. The query form filters on table_name, and
 * rows come from selectUserTableByExample in the SystemMapper namespace. Each row is built as a
 * UserTable and shown as a single table_name column.
 */
package com.meldavan.platform.database.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.database.domain.UserTable;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.mybatisPicker.MybatisPicker;

public class UserTablePicker extends MybatisPicker {

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {
		builder.add("table_name");
		return builder;
	}

	@Override
	public String queryRequestName() {
		// The statement name is paired with the namespace from getNamespace, so both must match a
		// statement the mapper defines.
		return "selectUserTableByExample";
	
	}
	@Override
	public EOTEntity createNewEOTEntity() {

		return new UserTable();
	}

	@Override
	public String[] showColumns() {
		return new String[]{
			"table_name" 
			
		};
	}

	@Override
	public String title() {
		return "选择表";
	}

	@Override
	public Class entityClass(){
		return UserTable.class;
	}
	
	@Override
	public Long getVersion() {
		return 1l;
	}
	

	@Override
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}

}
