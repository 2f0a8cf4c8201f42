/*
 * Dialog for choosing an operation type. Its content is an EmpOpApplyTypeForm whose optype is
 * preset to 1 when the pane is built. On finish the form is committed, checked for completion and
 * validated. Only if all of these pass does it store the form's working object and set flag, so
 * callers read flag and getEmpOpApplyType once the dialog closes.
 */
package com.meldavan.platform.authorization.empopapply.ui;

import com.meldavan.platform.authorization.empopapply.domain.EmpOpApplyType;
import com.meldavan.platform.gui.baseui.EOTForm;

import javax.swing.JComponent;

import org.springframework.richclient.dialog.MessageDialog;
import org.springframework.richclient.dialog.TitledPageApplicationDialog;

/**
 * @Comments <p>
 * 
 *操作类型
 */

public class EmpOpApplyTypeDialog extends TitledPageApplicationDialog {
	
	private EmpOpApplyType empOpApplyType = new EmpOpApplyType();
	
	public EmpOpApplyType getEmpOpApplyType() {
		return empOpApplyType;
	}

	public void setEmpOpApplyType(EmpOpApplyType empOpApplyType) {
		this.empOpApplyType = empOpApplyType;
	}
	
	public boolean flag = false;//默认为false
	/**
	 * Field initializers run in declaration order, so the form binds the initial empOpApplyType. A
	 * later setEmpOpApplyType call does not rebind the form.
	 */
	EmpOpApplyTypeForm form = new EmpOpApplyTypeForm(empOpApplyType,"empOpApplyType");
	
	@Override
	protected String getTitle() {
		return "选择操作类型";
	}

	@Override
	protected boolean onFinish() {
		//1、存储结果到对象。
		form.commit();
		//对表单可完成状态进行检测 
		boolean canFinish = ((EOTForm)form).canFinish();
		// A failed completion or validation check returns false and leaves flag false.
		if(!canFinish) return false;
		//2.检测表单数据

		boolean onCheck = ((EOTForm)form).onCheck();
		if(!onCheck) 
			return false;
		
		// The stored result is the form's working copy, not the object the form was constructed
		// with.
		setEmpOpApplyType((EmpOpApplyType)form.getTmpFormObject());
		//对flag标记赋值
		flag=true;
		return true;
	}

	@Override
	protected JComponent createDialogContentPane() {
		//得到表单对象
		EmpOpApplyType empOpApplyType = (EmpOpApplyType) form.getFormObject();
		//构建界面时设置默认值
		empOpApplyType.setOptype(1L);
		return form.getControl();
	}
	private void showMessage(String title, String message) {
		if (title == null || "".equals(title))
			title = getMessage("Warm_prompt");
		MessageDialog dialog = new MessageDialog(title, message);
		dialog.showDialog();
	}

}
