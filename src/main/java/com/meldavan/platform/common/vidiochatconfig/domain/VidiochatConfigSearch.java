/*
 * VidiochatConfig subtype marked NoRuleEntity that adds no fields. The view uses it as the search
 * form's entity.
 */
package com.meldavan.platform.common.vidiochatconfig.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class VidiochatConfigSearch extends VidiochatConfig implements NoRuleEntity {
	
	private static final long serialVersionUID = 1L;
	

}
