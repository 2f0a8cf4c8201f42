/*
 * Marker subclass of TransLog with NoRuleEntity, used as the bean behind TransLogView's simple
 * search form.
 */
package com.meldavan.platform.trans.base.log.domain;

import com.meldavan.platform.base.NoRuleEntity;

/**
 * TransLog 简单查询实体
 */
public class TransLogSearch extends TransLog implements NoRuleEntity{

	private static final long serialVersionUID = 1L;

}
