/*
 * Builds the query panel for whatever EOTEntity it is given; FtpConfigView passes a
 * FtpConfigQuery. Like the edit form, it stores the model id on itself and on a DefaultFormModel
 * before building. It then adds one field per property, each with the flag true, in the order
 * seqid, path, password, username, post, usetype, ipaddr.
 */
package com.meldavan.platform.common.ftpConfig.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTQueryForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.support.DefaultFormModel;

/**
 * FTP配置
 */
public class FtpConfigQueryForm extends EOTQueryForm {

	public FtpConfigQueryForm(EOTEntity queryList,String modelid) {
		super(queryList,modelid);
		setId(modelid);
	}

	@Override
	protected JComponent createFormControl() {
		 
		 FormModel model=this.getFormModel();
		 if ( model instanceof DefaultFormModel ) {
			 ((DefaultFormModel)model).setId(getId());
		 }
		 
         EOTTableFormBuilder formBuilder = new EOTTableFormBuilder(getBindingFactory(), this);
		 formBuilder.add("seqid",true);
		 formBuilder.add("path",true);
		 formBuilder.add("password",true);
		 formBuilder.add("username",true);
		 formBuilder.add("post",true);
		 formBuilder.add("usetype",true);
		 formBuilder.add("ipaddr",true);
		 return formBuilder.getForm();
	}

	
}
