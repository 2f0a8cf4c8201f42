/*
 * Configures a picker for DataSource records. The form built by createBuilder holds id, name and
 * connection type, and new entities start as empty DataSource objects. The result list shows those
 * three columns plus host, database name, port and user name. Both auto flags return true.
 */
package com.meldavan.platform.trans.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.trans.base.datasource.domain.DataSource;

public class DataSourcePicker extends Picker {

	private static final long serialVersionUID = 1L;

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder formBuilder) {
		// These three names are the same strings as the first three entries of showColumns, so
		// each form field has a matching result column.
		formBuilder.add("datasourceid");
		formBuilder.add("datasourcename");
		formBuilder.add("conntype");
		return formBuilder;
	}

	@Override
	public EOTEntity createNewEOTEntity() {
		return new DataSource();
	}

	/* (non-Javadoc)
	 * @see com.meldavan.platform.gui.baseui.picker.Picker#title()
	 */
	@Override
	public String title() {
		return getMessage("选择数据源");
	}

	/* (non-Javadoc)
	 * @see com.meldavan.platform.gui.baseui.picker.Picker#entityClass()
	 */
	@Override
	public Class entityClass() {
		return DataSource.class;
	}

	/* (non-Javadoc)
	 * @see com.meldavan.platform.gui.baseui.picker.Picker#autoReturn()
	 */
	@Override
	public boolean autoReturn() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.meldavan.platform.gui.baseui.picker.Picker#autoSelect()
	 */
	@Override
	public boolean autoSelect() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.meldavan.platform.gui.baseui.picker.Picker#showColumns()
	 */
	@Override
	public String[] showColumns() {
		// The first three entries repeat the form fields. Host, database name, port and user name
		// appear only in the list.
		return new String[] { "datasourceid", "datasourcename", "conntype",
				"hostname","databasename","db_port","username" };
	}
}
