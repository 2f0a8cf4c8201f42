/*
 * Subclass of ManageOpList marked NoRuleEntity, adding no state; the view passes it to the search
 * form.
 */
package com.meldavan.platform.authorization.manageoplist.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class ManageOpListSearch extends ManageOpList implements NoRuleEntity {

	private static final long serialVersionUID = 1L;
}
