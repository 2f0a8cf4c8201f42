/*
 * An EquipControl subtype marked NoRuleEntity; it adds no fields or behaviour.
 */
package com.meldavan.platform.authorization.equipcontrol.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class EquipControlSearch extends EquipControl implements NoRuleEntity {

	private static final long serialVersionUID = 1L;
}
