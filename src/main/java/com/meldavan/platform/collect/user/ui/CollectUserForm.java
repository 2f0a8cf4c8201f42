/*
 * Edit form for one CollectUser, bound through EOTForm to the given entity and model id, which it
 * also uses as its component id.
 */
package com.meldavan.platform.collect.user.ui;

import com.meldavan.platform.collect.user.domain.CollectUser;
import com.meldavan.platform.gui.baseui.EOTForm;

public class CollectUserForm extends EOTForm {
	private static final long serialVersionUID = 1L;
	public CollectUserForm(CollectUser collectUser, String modelid) {
		super(collectUser, modelid);
		setId(modelid);
	}
    public String[] getFormSeparators() {
        return new String[] {"baseinfo","otherinfo"};
       }
}
