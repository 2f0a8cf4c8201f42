/*
 * A Job marked NoRuleEntity, used as the search form's backing entity.
 */
package com.meldavan.platform.trans.base.job.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class JobSearch extends Job implements NoRuleEntity {

    private static final long serialVersionUID = 1L;

}
