/*
 * Table of operation rows backed by an EOTDataStore. Its event handler only forwards each
 * application event to the base table.
 */
package com.meldavan.platform.authorization.opdefine.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.gui.baseui.EOTObjectTable;

import org.springframework.context.ApplicationEvent;

public class OpDefineTable extends EOTObjectTable{

	public OpDefineTable(String modelId, EOTDataStore source,
			String[] columnPropertyNames) {
		super(modelId, source, columnPropertyNames);
	}
	
	@Override
	public void onApplicationEvent(ApplicationEvent event) {
		super.onApplicationEvent(event);
	}

}
