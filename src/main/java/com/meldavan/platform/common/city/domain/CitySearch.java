/*
 * City subtype that adds only the NoRuleEntity interface and no members of its own.
 */
package com.meldavan.platform.common.city.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class CitySearch extends City implements NoRuleEntity{

}
