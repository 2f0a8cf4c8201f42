/*
 * Marks PrintTempConfig as a NoRuleEntity without adding any fields or behaviour.
 */
package com.meldavan.platform.printtempconfig.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class PrintTempConfigSearch extends PrintTempConfig implements
		NoRuleEntity {
	private static final long serialVersionUID = 1L;

}
