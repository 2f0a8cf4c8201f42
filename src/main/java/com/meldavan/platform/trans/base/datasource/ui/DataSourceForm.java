/*
 * Edit form for one DataSource that switches which database-specific fields can be edited when the
 * connection type changes. Oracle enables the two tablespace fields, SQL Server enables the
 * instance name, and any other type disables all three. A field that becomes disabled is also
 * reset, so no value from the previous type stays behind.
 */
package com.meldavan.platform.trans.base.datasource.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.trans.base.datasource.domain.DataSource;
import com.meldavan.platform.trans.constrant.ConnType;
import com.meldavan.platform.util.ObjectHelper;

public class DataSourceForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	/**
	 * 构造函数
	 */
	public DataSourceForm(DataSource dataSource, String modelid) {
		super(dataSource,modelid);
		// The model id is also used as the form id.
		this.setId(modelid);
	}

	@Override
	public void onValueChanged(String propertyName,Object value,Object oldValue){
		if("conntype".equals(propertyName)) {
			// Clearing the connection type leaves the three fields in their current state.
			if (!ObjectHelper.isNULL(value)) {
				// The cast expects conntype to hold a Long, the same type its HighQuery uses in
				// DataSourceQuery.
				Long conntype = (Long) value;
				if (conntype.equals(ConnType.ORACLE)) {
					this.canEditable("data_tablespace", true);
					this.canEditable("index_tablespace", true);
					this.canEditable("instancename", false);
					this.resetProperty("instancename");
				} else if (conntype.equals(ConnType.SQLSERVER)) {
					this.canEditable("data_tablespace", false);
					this.canEditable("index_tablespace", false);
					this.canEditable("instancename", true);
					this.resetProperty("data_tablespace");
					this.resetProperty("index_tablespace");
				} else {
					this.canEditable("data_tablespace", false);
					this.canEditable("index_tablespace", false);
					this.canEditable("instancename", false);
					this.resetProperty("data_tablespace");
					this.resetProperty("index_tablespace");
					this.resetProperty("instancename");
				}
			}
		}
		// The base handler runs for every property, after the field states have been set.
		super.onValueChanged(propertyName,value,oldValue);
	}
}
