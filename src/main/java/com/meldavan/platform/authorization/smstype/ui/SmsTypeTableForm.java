/*
 * List screen for SMS types that adds enable and disable commands, fills defaults for new rows and
 * limits editing and deleting by usestatus. The start and stop commands check the selected rows on
 * the client, then send them to the server under the command's id with a tousestatus of 1 or 0.
 * SmsTypeAction reads that same parameter. Rows can be edited or deleted only while the selected
 * row's status equals EOTConstant.USESTATUS_INITIAL.
 */
package com.meldavan.platform.authorization.smstype.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.smstype.domain.SmsType;
import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.util.EOTServerHelper;
import com.meldavan.platform.util.ObjectHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class SmsTypeTableForm extends EOTTableForm implements ApplicationListener {
	public SmsTypeTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public SmsTypeTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	/**
	 * 过滤列即所有列
	 */
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		EOTDataStore dataStore = new EOTDataStore();
		return null;

	}

	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	/**
	 * 新增前的回调处理
	 * @return EOTEntity 当前新增对象实体
	 */
	public EOTEntity beforeNew() {
		// New rows start enabled, with no resend, an interval of "60", the NEW EOT status and a
		// creation date from EOTServerHelper.
		SmsType smsType = new SmsType();
		smsType.setUsestatus(1L);
		// The entry id is read from an application-context attribute under this key and cast to
		// Long; if the attribute is absent, the entry id stays null.
		smsType.setEntryid((Long)EOTApplicationContext.getAttribute("${核算账套ID}"));
		smsType.setRepeatflag(0L);
		smsType.setCredate(EOTServerHelper.getServerSysDate());
		smsType.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		smsType.setInterval("60");
		return smsType;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void registerCommands() {
		addCommand("start");// 启用事件
		addCommand("stop");// 停用事件
		super.registerCommands();
	}
	
	@Override
	public void doExecuteCommand(String commandId) {
		// The two local commands are handled first, then every command, including start and stop,
		// is always passed to the base class.
		if ("start".equals(commandId)) {
			doStart(commandId);
		} else if ("stop".equals(commandId)) {
			doStop(commandId);
		}
		super.doExecuteCommand(commandId);

	}
	private void doStop(String commandId) {
		
		List<SmsType> dtlList = getSelectDataList();
		if (ObjectHelper.isNULL(dtlList)) {
			showMessage("提示", "请先选择单据！");
			return;
		}
		
		// One row that is already disabled cancels the whole batch before anything is sent. For
		// example, selecting three rows where one has status 0 shows the warning and sends none of
		// them.
		for (SmsType smsType : dtlList) {
			Long usestatus = smsType.getUsestatus();
			if (usestatus.equals(0L)) {
				showMessage("警告", "已经是停用状态！");
				return;
			}
		}
		Map reqParamMap = new HashMap();
		reqParamMap.put("tousestatus", 0L);
		// The selected rows are sent as the request's entity list, together with tousestatus 0.
		sendToServer(commandId, reqParamMap, dtlList);
	}

	private void doStart(String commandId) {
		List<SmsType> dtlList = getSelectDataList();
		if (ObjectHelper.isNULL(dtlList)) {
			showMessage("提示", "请先选择单据！");
			return;
		}
		// The same all-or-nothing check as in doStop, but against status 1.
		for (SmsType smsType : dtlList) {
			Long usestatus = smsType.getUsestatus();
			if (usestatus.equals(1L)) {
				showMessage("警告", "已经是启用状态！");
				return;
			}
		}
		Map reqParamMap = new HashMap();
		reqParamMap.put("tousestatus", 1L);
		sendToServer(commandId, reqParamMap, dtlList);
	}

	@Override
	public EOTForm getPropertyForm() {
		return new SmsTypeForm(new SmsType(), "smsType");
	}

	@Override
	public boolean canModify() {
		SmsType smsType = (SmsType) getSelectData();
		Long usestatus = smsType.getUsestatus();
		// A null status blocks editing; otherwise the status must equal USESTATUS_INITIAL and the
		// workflow check must also pass.
		if (usestatus != null
				&& usestatus.equals(EOTConstant.USESTATUS_INITIAL)
				&& isWfEditable(smsType)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean canDelete() {
		SmsType smsType = (SmsType) getSelectData();
		if (smsType == null) return false;
		Long usestatus = smsType.getUsestatus();
		// Any status other than USESTATUS_INITIAL, including null, blocks deletion, and the user
		// is told why.
		if (usestatus != null && usestatus.equals(EOTConstant.USESTATUS_INITIAL)) {
			return true;
		} else {
			showMessage("提示", "启用状态单据不能进行删除！");
			return false;
		}

	}
}
