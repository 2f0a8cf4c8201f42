/*
 * Mac subtype with no added members, marked with the NoRuleEntity interface.
 */
package com.meldavan.platform.authorization.mac.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class MacSearch extends Mac implements NoRuleEntity {

}
