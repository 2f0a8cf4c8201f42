/*
 * Approval dialog that shows one EOTForm in a FormBackedDialogPage. Before display, onAboutToShow
 * turns formKey, an underscore-separated list of action labels, into the wf_appresult combo
 * choices and preselects the first. On finish the form is committed and checked, and only then is
 * its object passed to the owning EOTHandler's handleFinishApp.
 */
package com.meldavan.platform.wf.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTHandler;
import com.meldavan.platform.gui.baseui.LocalComboBoxItemSim;

import java.util.ArrayList;
import java.util.List;

import org.springframework.richclient.dialog.FormBackedDialogPage;
import org.springframework.richclient.dialog.TitledPageApplicationDialog;
import org.springframework.richclient.form.Form;

public class WF_Dialog extends TitledPageApplicationDialog {
	EOTHandler ownerHandler;
	private Form dialogForm;
	private String caption;
	private String formKey;
	
	public WF_Dialog(EOTHandler ownerForm,EOTForm form,String formKey) {
		ownerHandler=ownerForm;
		dialogForm=form;
		this.formKey=formKey;
		this.setTitlePaneTitle("审批");
		this.setTitle("审批");
        setDialogPage(new FormBackedDialogPage(form));
	}
	protected String getTitle() {
		return "审批";
	}
	
	protected boolean onFinish() {
		// Commit comes first so onCheck sees the values just entered; returning false leaves the
		// dialog open for correction.
		dialogForm.commit();
		boolean onCheck=((EOTForm)dialogForm).onCheck();
		if(!onCheck)
			return false;
		ownerHandler.handleFinishApp((EOTEntity)dialogForm.getFormObject());
		return true;
	}
	
	protected void onAboutToShow() {
		super.onAboutToShow();
		List list=new ArrayList();
		if(formKey!=null&&formKey.length()>0)
		{
		// Example: 通过_驳回 gives the items 1/通过 then 2/驳回; unrecognised parts are skipped, and 完成
		// reuses key 1.
		String[] keyItem=formKey.split("_");
		for(String keyi:keyItem)
		{
			if(keyi.equals("通过")){
				LocalComboBoxItemSim item=new LocalComboBoxItemSim("1","通过");
				list.add(item);
			}else if(keyi.equals("驳回")){
				LocalComboBoxItemSim item=new LocalComboBoxItemSim("2","驳回");
				list.add(item);
			}else if(keyi.equals("重新送审")){
				LocalComboBoxItemSim item=new LocalComboBoxItemSim("3","重新送审");
				list.add(item);
			}else if(keyi.equals("终止")){
				LocalComboBoxItemSim item=new LocalComboBoxItemSim("4","终止");
				list.add(item);
			}else if(keyi.equals("完成")){
				LocalComboBoxItemSim item=new LocalComboBoxItemSim("1","完成");
				list.add(item);
			}
		}
		// With no recognised part the combo model and value are left untouched; otherwise the
		// first item's key is preset without firing change events.
		if(list!=null&&list.size()>0)
		{
			((EOTForm)dialogForm).setComboBoxModelList("wf_appresult", list);
			LocalComboBoxItemSim object=(LocalComboBoxItemSim)list.get(0);
			((EOTForm)dialogForm).setPropertyValueSilent("wf_appresult", object.getKey());
		}
		
		}
	}

}
