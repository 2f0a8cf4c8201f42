/*
 * Search form for print template configurations, built on a search entity; it takes no field
 * groups.
 */
package com.meldavan.platform.printtempconfig.ui;

import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.printtempconfig.domain.PrintTempConfig;

/** 搜索条件form
 */
public class PrintTempConfigSearchForm extends EOTSearchForm {

	private static final long serialVersionUID = 1L;

	public PrintTempConfigSearchForm(PrintTempConfig printTempConfig,String modelid) {
		// Unlike the other forms here, the model id is not passed to the superclass; it only
		// becomes the component id.
		super(printTempConfig);
		setId(modelid);
	}
	 public String[] getFormSeparators() {
			return new String[]{
				};
		}

}
