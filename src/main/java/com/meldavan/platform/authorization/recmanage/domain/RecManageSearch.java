/*
 * A RecManage subtype that adds no members and differs only by implementing NoRuleEntity.
 */
package com.meldavan.platform.authorization.recmanage.domain;

import com.meldavan.platform.base.NoRuleEntity;

/**
 * 查询类
 */
public class RecManageSearch extends RecManage implements NoRuleEntity{

	private static final long serialVersionUID = 1L;

}
