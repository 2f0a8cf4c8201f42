/*
 * TransControl subtype that adds nothing except the NoRuleEntity marker interface.
 */
package com.meldavan.platform.trans.base.control.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class TransControlSearch extends TransControl implements NoRuleEntity {
	
	private static final long serialVersionUID = 1L;
	public TransControlSearch()  {
		
	}

	
}
