/*
 * Swing edit form for a single FtpConfig. The constructor passes the entity and model id to
 * EOTForm and also records the id on the form. createFormControl copies that id onto the form
 * model, then lays out bound fields. The first row holds path, password, username and post. The
 * second row holds usetype as a combo box, then ipaddr.
 */
package com.meldavan.platform.common.ftpConfig.ui;

import com.meldavan.platform.common.ftpConfig.domain.FtpConfig;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.support.DefaultFormModel;

/**
 * FTP配置
 **/
public class FtpConfigForm extends EOTForm {

	public FtpConfigForm(FtpConfig ftpConfig,String modelid) {
		super(ftpConfig,modelid);
		setId(modelid);
	}


	@Override
	protected JComponent createFormControl() {
		
		 FormModel model=this.getFormModel();
		 // The id is copied only onto a DefaultFormModel. Any other model type keeps its own id.
		 if ( model instanceof DefaultFormModel ) {
			 ((DefaultFormModel)model).setId(getId());
		 }
		 
         EOTTableFormBuilder formBuilder = new EOTTableFormBuilder(getBindingFactory(), this,4);
		 formBuilder.row();
		 formBuilder.add("path");
		 formBuilder.add("password");
		 formBuilder.add("username");
		 formBuilder.add("post");
		 formBuilder.row();
		 // The combo's choices are registered under "usetype" by FtpConfigView.initView, from
		 // "PUB_FTPTYPE".
		 formBuilder.addComboBox("usetype");
		 formBuilder.add("ipaddr");
         return formBuilder.getForm();
	}

	@Override
	public boolean getInitFlag() {

		return false;
	}

}
