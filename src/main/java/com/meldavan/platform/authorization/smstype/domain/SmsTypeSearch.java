/*
 * Marks SmsType with NoRuleEntity so it can back the view's search form.
 */
package com.meldavan.platform.authorization.smstype.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class SmsTypeSearch extends SmsType implements NoRuleEntity {
	private static final long	serialVersionUID	= 1L;

}
