/*
 * Table form listing EfilesLink records, which can be tied to another table form through
 * setOpTableForm. When that form is set, beforeNew stamps its id into each new record's openname,
 * and appendExtraWheres adds an openname condition on the same id. New and queried links therefore
 * follow that form's id. Rows are edited in a fresh EfilesLinkForm, filtering covers every column
 * property name, and no child form is created.
 */
package com.meldavan.platform.common.efilesLink.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.efilesLink.domain.EfilesLink;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class EfilesLinkTableForm extends EOTTableForm implements ApplicationListener{

	public EfilesLinkTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public EfilesLinkTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore,formId);
	}

	/**
	 * Linked table form whose id scopes this table; while it is null, neither beforeNew nor
	 * appendExtraWheres touches openname.
	 */
	private EOTTableForm opTableForm=null;
	
	@Override
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		return null;
	}
	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	@Override
	public EOTEntity beforeNew(){
		EfilesLink efilesLink = new EfilesLink();
		efilesLink.setUsestatus(EOTConstant.USESTATUS_INITIAL);// 实体使用状态
		efilesLink.setEotstatus(EOTConstant.EOTSTATUS_NEW); // 实体状态
		if ( opTableForm != null )
			efilesLink.setOpenname( opTableForm.getId() );
		return efilesLink;
	}
	@Override
	public List<HighQuery> appendExtraWheres(){
		// Starts from the inherited condition list and appends to it, so conditions from the base
		// class are kept.
		List<HighQuery> appendExtraWheres = super.appendExtraWheres();
		if ( opTableForm != null ){
			//复合条件查询
			HighQuery hq = HighQuery.createHighQuery( "openname", opTableForm.getId() );
			appendExtraWheres.add( hq );
		}
		return appendExtraWheres;
	}
	@Override
	public EOTForm getPropertyForm() {
		return new EfilesLinkForm(new EfilesLink(),"efilesLink");
	}
	public EOTTableForm getOpTableForm() {
		return opTableForm;
	}
	public void setOpTableForm(EOTTableForm opTableForm) {
		this.opTableForm = opTableForm;
	}
}
