/*
 * Approval form holding an extra formKey. onCheck blocks submission with a message box when the
 * result is not 1 and the memo is missing or empty.
 */
package com.meldavan.platform.wf.ui;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.WF_Info;
import com.meldavan.platform.gui.baseui.EOTForm;

import java.util.Vector;

import javax.swing.JOptionPane;

public class WF_Form extends EOTForm {

	private String formKey;

	public String getFormKey() {
		return formKey;
	}

	public void setFormKey(String formKey) {
		this.formKey = formKey;
	}

	public WF_Form(EOTEntity formObject, String formModel) {
		super(formObject, formModel);
	}

	/**
	 * 审批结果为下拉框，其选项由 WF_Dialog 按任务的 formKey 设置
	 */
	@Override
	public Vector getComboBoxFields() {
		Vector comboBoxFields = new Vector();
		comboBoxFields.add("wf_appresult");
		return comboBoxFields;
	}

	public boolean onCheck() {
		WF_Info winfo=(WF_Info)this.getFormObject();
		// Example: result 2 with no memo shows the message and returns false; result 1 passes
		// whatever the memo holds.
		if(!winfo.getWf_appresult().equals(EOTConstant.WF_APPRES_PASSED))
		{
			if(winfo.getWf_appmemo()==null||winfo.getWf_appmemo().length()<=0)
			{
				JOptionPane.showMessageDialog(null, "审批意见必填");
				return false;
			}
		} 
		return true;
	}
}
