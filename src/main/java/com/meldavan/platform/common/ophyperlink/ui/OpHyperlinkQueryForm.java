/*
 * Query form for link search criteria. It registers modelid as its id and returns an empty
 * separator array.
 */
package com.meldavan.platform.common.ophyperlink.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;

public  class OpHyperlinkQueryForm extends EOTQueryForm{
  
	private static final long serialVersionUID = 1L;
    public OpHyperlinkQueryForm(EOTEntity eotEntity, String modelid)
    {
        super(eotEntity,modelid);
        setId(modelid);
    }
 
   
    public String[] getFormSeparators()
    {
        return (new String[0]);
    }
}
