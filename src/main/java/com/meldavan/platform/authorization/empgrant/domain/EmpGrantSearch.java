/*
 * EmpGrant with no added state or behaviour, marked by the NoRuleEntity interface.
 */
package com.meldavan.platform.authorization.empgrant.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class EmpGrantSearch extends EmpGrant implements NoRuleEntity{

	private static final long serialVersionUID = 1L;
	
}
