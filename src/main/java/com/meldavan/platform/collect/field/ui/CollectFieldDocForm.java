/*
 * Property form for one CollectFieldDoc record, identified by the model id it is given, with its
 * fields split into a baseinfo section and an otherinfo section.
 */
package com.meldavan.platform.collect.field.ui;

import com.meldavan.platform.collect.field.domain.CollectFieldDoc;
import com.meldavan.platform.gui.baseui.EOTForm;

public class CollectFieldDocForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public CollectFieldDocForm(CollectFieldDoc collectFieldDoc,String modelid)
	{
		 super(collectFieldDoc,modelid);
		 setId(modelid);
		
	}
	
	public String[] getFormSeparators() {
        return new String[] {"baseinfo","otherinfo"};
    }
}
