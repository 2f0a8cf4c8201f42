/*
 * A SysDdl with all of its mapping, additionally marked with the NoRuleEntity interface.
 */
package com.meldavan.platform.common.sysddl.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class SysDdlSearch extends SysDdl implements NoRuleEntity {

	private static final long serialVersionUID = 1L;
}
