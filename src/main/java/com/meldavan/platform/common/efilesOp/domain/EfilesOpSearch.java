/*
 * EfilesOp tagged as NoRuleEntity; EfilesOpView backs its search form with it.
 */
package com.meldavan.platform.common.efilesOp.domain;

import com.meldavan.platform.base.NoRuleEntity;

//无权框的mastery检索框
public class EfilesOpSearch extends EfilesOp implements NoRuleEntity {
	private static final long serialVersionUID = 1L;
	
}
