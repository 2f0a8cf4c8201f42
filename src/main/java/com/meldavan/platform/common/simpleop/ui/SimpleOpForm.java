/*
 * Property form for an entity whose component id is set to the model id, so getOpSetting looks its
 * operation settings up by that id; getInitFlag always returns false.
 */
package com.meldavan.platform.common.simpleop.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.util.OpSetting;
import com.meldavan.platform.util.OpSettingHelper;

public class SimpleOpForm extends EOTForm {
	public SimpleOpForm(EOTEntity entity, String modelid) {
		super(entity,modelid);
		this.setId(modelid);
	}

	@Override
	public boolean getInitFlag() {
		return false;
	}
	
	@Override
	public OpSetting getOpSetting(){
		return OpSettingHelper.getOpSetting(this,this.getId(),true);
	}
}
