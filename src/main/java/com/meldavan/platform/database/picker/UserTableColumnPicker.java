/*
 * Sets up a MyBatis-backed picker for choosing table columns. The query form filters on
 * table_name, and rows are fetched with the selectUserTableColumnByExample statement in the
 * SystemMapper namespace. Each row is built as a UserTableColumn and displays table_name and
 * column_name.
 */
package com.meldavan.platform.database.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.database.domain.UserTableColumn;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.mybatisPicker.MybatisPicker;

public class UserTableColumnPicker extends MybatisPicker {

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {
		builder.add("table_name");
		return builder;
	}

	@Override
	public EOTEntity createNewEOTEntity() {

		return new UserTableColumn();
	}

	@Override
	public String[] showColumns() {
		// Only the columns listed here are displayed, so column_name shows in results even though
		// it is not a filter field.
		return new String[] {
		"table_name" , "column_name"};
	}

	@Override
	public String title() {
		return "选择表字段";
	}
	
	@Override
	public Class entityClass(){
		return UserTableColumn.class;
	}

	@Override
	public String queryRequestName() {
		return "selectUserTableColumnByExample";
	
	}

	@Override
	public Long getVersion() {
		return 1l;
	}

	@Override
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}

	/**
	 * Always returns true; UserTablePicker does not override this method.
	 */
	@Override
	public boolean isSelectAble() {
		return true;
	}
	
	

}
