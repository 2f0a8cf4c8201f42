package com.meldavan.platform.common.district.domain;

import com.meldavan.platform.base.NoRuleEntity;

/**
 * 区域条件查询
 * 
 */
public class DistrictSearch extends District implements NoRuleEntity {

}
