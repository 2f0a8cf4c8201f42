/*
 * Province subtype marked NoRuleEntity, adding no fields or behaviour.
 */
package com.meldavan.platform.common.province.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class ProvinceSearch extends Province implements NoRuleEntity {

}
