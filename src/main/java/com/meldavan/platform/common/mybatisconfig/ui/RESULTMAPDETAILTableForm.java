/*
 * Lists the RESULTMAPDETAIL rows that belong to a RESULTMAP, either bound to a property of a
 * parent form model or backed by a standalone data store. New rows come from beforeNew, which
 * copies the selected parent's seqid into resultmapid. This matches the parent relation name
 * (seqid) and owner relation name (resultmapid) that the class reports. Each row is edited in a
 * RESULTMAPDETAILForm.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class RESULTMAPDETAILTableForm extends EOTTableForm implements
		ApplicationListener {
	public RESULTMAPDETAILTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public RESULTMAPDETAILTableForm(EOTDataStore beanList, String formId) {
		super(beanList, formId);
	}

	public String[] getFilterCols() {
		return this.getColumnPropertyNames();
	}

	/**
	 * Returns null, so this table declares no nested child table.
	 */
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		return null;
	}

	protected List registerLocalCommands() {

		return super.registerLocalCommands();
	}

	@Override
	public EOTEntity beforeNew() {
		RESULTMAPDETAIL eotb = new RESULTMAPDETAIL();
		// 初始化状态
		eotb.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		eotb.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		// The parent form's current selection must be a non-null RESULTMAP; otherwise the cast or
		// the getSeqid call throws.
		RESULTMAP request = (RESULTMAP) getParentForm().getSelectData();
		Long seqid = request.getSeqid();
		eotb.setResultmapid(seqid);
		return eotb;
	}

	@Override
	public EOTForm getPropertyForm() {
		// Uses rESULTMAPDETAIL, the same model id that RESULTMAPDETAILView returns.
		return new RESULTMAPDETAILForm(new RESULTMAPDETAIL(), "rESULTMAPDETAIL");
	}

	@Override
	public String getParentRelateName() throws Exception {
		return "seqid";
	}

	@Override
	public String getOwnerRelateName() throws Exception {
		return "resultmapid";
	}
}
