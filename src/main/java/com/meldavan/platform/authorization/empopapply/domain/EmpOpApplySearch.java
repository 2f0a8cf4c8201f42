/*
 * Reuses the application entity unchanged, adding only the NoRuleEntity marker interface.
 */
package com.meldavan.platform.authorization.empopapply.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class EmpOpApplySearch extends EmpOpApply implements NoRuleEntity {

	private static final long serialVersionUID = 1L;
}
