/*
 * SimpleOp subtype that adds nothing but the NoRuleEntity marker interface.
 */
package com.meldavan.platform.common.simpleop.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class SimpleOpSearch extends SimpleOp implements NoRuleEntity{
}
