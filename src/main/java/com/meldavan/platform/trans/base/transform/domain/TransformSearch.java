/*
 * Transform subtype marked NoRuleEntity, bound as the entity of TransformSearchForm.
 */
package com.meldavan.platform.trans.base.transform.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class TransformSearch extends Transform implements NoRuleEntity {
    private static final long serialVersionUID = 1L;


}
