/*
 * Reuses every SendSmInfo mapping unchanged, adding only the NoRuleEntity interface.
 */
package com.meldavan.platform.authorization.sendsminfo.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class SendSmInfoSearch extends SendSmInfo implements
		NoRuleEntity {

	private static final long serialVersionUID = 1L;

}
