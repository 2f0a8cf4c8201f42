/*
 * Search panel bound to the FtpConfig it is given; FtpConfigView passes a FtpConfigSearch. It
 * stores the model id on itself and, when the form model is a DefaultFormModel, on that model too.
 * The first row holds path, password, username and post.
 */
package com.meldavan.platform.common.ftpConfig.ui;

import com.meldavan.platform.common.ftpConfig.domain.FtpConfig;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.support.DefaultFormModel;

/**
 * FTP配置
 **/
public class FtpConfigSearchForm extends EOTSearchForm {

	public FtpConfigSearchForm(FtpConfig ftpConfig,String modelid) {
		super(ftpConfig,modelid);
		setId(modelid);
	}


	@Override
	protected JComponent createFormControl() {
		
		 FormModel model=this.getFormModel();
		 if ( model instanceof DefaultFormModel ) {
			 ((DefaultFormModel)model).setId(getId());
		 }
		 
         EOTTableFormBuilder formBuilder = new EOTTableFormBuilder(getBindingFactory(), this);
		 formBuilder.row();
		 formBuilder.add("path");
		 formBuilder.add("password");
		 formBuilder.add("username");
		 formBuilder.add("post");
		 formBuilder.row();
		 // Unlike the edit form, ipaddr comes before usetype here, and usetype is a plain field
		 // rather than a combo box.
		 formBuilder.add("ipaddr");
		 formBuilder.add("usetype");
         return formBuilder.getForm();
	}

	
}
