/*
 * An OpDefine subtype with no members of its own, tagged with the NoRuleEntity marker.
 */
package com.meldavan.platform.authorization.opdefine.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class OpDefineSearch extends OpDefine implements NoRuleEntity{

}
