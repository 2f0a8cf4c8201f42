/*
 * Table of short-message send records with column filtering, a resend command, and per-row edit
 * and delete guards. New rows are prefilled from the server date, the logged-in user and an
 * application context attribute. Queries run through the MyBatis namespace from getNamespace and
 * are limited to the current subsystem or to rows with no subsystem. The againHandle command sends
 * the selected rows whose usestatus is not 1 to the server.
 */
package com.meldavan.platform.authorization.sendsminfo.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.sendsminfo.domain.SendSmInfo;
import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.EOTServerHelper;
import com.meldavan.platform.util.ObjectHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

/**
 * 
 * 
 * 短信发送表
 * 
 */
public class SendSmInfoTableForm extends EOTTableForm implements
		ApplicationListener {

	public SendSmInfoTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

    public SendSmInfoTableForm(EOTDataStore store, String formId) {
        super(store, formId);
    }

	/**
	 * Every visible column property can be filtered on.
	 */
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
        new EOTDataStore();
		return null;
	}

    protected List registerLocalCommands() {
        return super.registerLocalCommands();
    }

	/**
	 * A new row gets the initial use status, the server date as its creation date, and the current
	 * user as both object and employee id. Its subsystem id is read as a Long from the application
	 * context.
	 */
	public EOTEntity beforeNew() {
		SendSmInfo dom = new SendSmInfo();
		dom.setUsestatus(EOTConstant.USESTATUS_INITIAL);
        dom.setCredate(EOTServerHelper.getServerSysDate());
		dom.setInputMan(ClientUserinfo.getInstance().getUser());
		dom.setInputmanid(ClientUserinfo.getInstance().getUser()
				.getEmployeeId());
        dom.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        dom.setSubsystemid((Long) EOTApplicationContext.getAttribute("${核算账套ID}"));
		return dom;
	}

	public EOTForm getPropertyForm() {
		return new SendSmInfoForm(new SendSmInfo(), "sendSmInfo");
	}

	@Override
	public boolean isMybatisQuery() {
		return true;
	}

	@Override
	protected Vector<String> getUnVisibleCommand() {
		// Adds the modify command to the hidden set before the parent returns that set.
		addUnVisibleCommand(getModifyCommandId());
		return super.getUnVisibleCommand();
	}

    protected void registerCommands() {
        // Registered ahead of the inherited commands; doExecuteCommand routes it to doAgainHandle.
        addCommand("againHandle");
        super.registerCommands();
    }

    public void doExecuteCommand(String commandId) {
        // The resend step runs first, and the parent handler still receives every command id
        // afterwards, including this one.
        if ("againHandle".equals(commandId)) {
			doAgainHandle(commandId);
        }
        super.doExecuteCommand(commandId);
    }

	/**
	 * 重新发送短信
	 */
    private void doAgainHandle(String commandId) {
        List<SendSmInfo> list = this.getSelectDataList();
        if (ObjectHelper.isNULL(list)) {
			this.showMessage("提示", "请选择您要操作的单据！");
			return;
		}
        // A null usestatus counts as 0. Rows with status 1 stay out of the batch and instead get
        // result -1 and a message. For example, selected statuses 1, null and 0 send only the last
        // two.
        List doList = new ArrayList();
        for (SendSmInfo v : list) {
            Long usestatus = v.getUsestatus();
            if (usestatus == null) {
                usestatus = 0L;
            }
            if (usestatus.equals(1L)) {
                v.setEot_result(-1);
				v.setEot_message("该短信已经发送成功！！！");
            } else {
                doList.add(v);
            }
        }
        // The server is called only when at least one row remains.
        if (doList != null && doList.size() > 0) {
			sendToServer(commandId, doList);
		}
    }

	public boolean canModify() {
		// Editing is refused only when successflag equals 1; a null flag, or any other value such
		// as 0 or 2, allows it.
		SendSmInfo smfo = (SendSmInfo) getSelectData();
		Long successflag = smfo.getSuccessflag();
		if (ObjectHelper.isNULL(successflag)) {
			return true;
		}
		if (successflag.longValue() == 1) {
			return false;
		}
		return true;
	}

	@Override
	public boolean canDelete() {
		// Deletion follows the same successflag rule as canModify.
		SendSmInfo smfo = (SendSmInfo) getSelectData();
		if (smfo == null) return false;
		Long successflag = smfo.getSuccessflag();
		if (ObjectHelper.isNULL(successflag)) {
			return true;
		}
		if (successflag.longValue() == 1) {
			return false;
		}
		return true;
	}

    public String getNamespace() {
        return "com.meldavan.platform.mybatis.SystemMapper";
    }

	public List<HighQuery> appendExtraWheres() {
		List<HighQuery>  appendExtraWheres=super.appendExtraWheres();
		 Long subsystemid = this.getSubsystemid();
	        // For subsystem 5, this adds the raw SQL condition " (subsystemid is null or
	        // subsystemid=5) ", so rows without a subsystem stay visible.
	        StringBuilder currentSubSystem = new StringBuilder(" (subsystemid is null or subsystemid=")
	                .append(subsystemid).append(") ");
	        HighQuery createHighQuery = HighQuery.createHighQuery("subsystemid", "sql_wheres", currentSubSystem
	                .toString());
	        appendExtraWheres.add(createHighQuery);
	        return appendExtraWheres;
	}
}
