/*
 * Table form listing the detail rows of the currently selected link, related to the parent through
 * the linkid property. New rows start with the initial use status, the new EOT status and qtype 1,
 * and rows are edited in an OpHyperlinkDtlForm. Before the edit dialog opens, it instantiates the
 * view of the parent link's target op, builds its controls and stores that view's main table form
 * as "totableform" in EOTApplicationContext. OpHyperlinkDtlForm reads it there to list the
 * target's columns.
 */
package com.meldavan.platform.common.ophyperlink.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.ophyperlink.domain.OpHyperlink;
import com.meldavan.platform.common.ophyperlink.domain.OpHyperlinkDtl;
import com.meldavan.platform.common.simpleop.ui.SimpleOpView;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.View;
import org.springframework.richclient.application.docking.vldocking.VLDockingViewDescriptor;
import org.springframework.richclient.application.support.AbstractApplicationPage;
import org.springframework.richclient.application.support.EOTApplicationWindow;
import org.springframework.richclient.form.Form;

public class OpHyperlinkDtlTableForm extends EOTTableForm implements
		ApplicationListener {

	/**
	 * @param parentFormModel
	 * @param property
	 * @param modelid
	 */
	public OpHyperlinkDtlTableForm(HierarchicalFormModel parentFormModel,
			String property, String modelid) {
		super(parentFormModel, property, modelid);
	}
	
	public OpHyperlinkDtlTableForm(EOTDataStore eotDataStore, String modelid) {
		super(eotDataStore,modelid);
	}
	
	/**
	 * Every displayed column is offered as a filter column.
	 */
	@Override
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	
	/**
	 * Returns null, so detail rows get no nested child table.
	 */
	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel fieldHolder,
			EventList childList) {
		
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		List commands = super.registerLocalCommands();
		return commands;
	}

	@Override
	public EOTEntity beforeNew() {
		// Every new detail row starts with qtype 1, so a blank row already carries a type.
		OpHyperlinkDtl opHyperlinkDtl = new OpHyperlinkDtl();
		opHyperlinkDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);	//	使用状态
		opHyperlinkDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);		//	新建
		opHyperlinkDtl.setQtype(1L);
		return opHyperlinkDtl;
	}

	

	@Override
	public EOTForm getPropertyForm() {
		//实例化时代表有新增的可能时调用，创建一个空的实体
		OpHyperlinkDtl opHyperlinkDtl = new OpHyperlinkDtl();
		// The empty entity only seeds the form; "opHyperlinkDtl" matches the model id used by
		// OpHyperlinkDtlView.
		OpHyperlinkDtlForm opHyperlinkDtlForm = new OpHyperlinkDtlForm(opHyperlinkDtl,"opHyperlinkDtl");
		return opHyperlinkDtlForm;
	}
	
	@Override
	public String getParentRelateName() throws Exception {
		// Names linkid as the property that relates a detail row to its parent OpHyperlink.
		return "linkid";
	}

	
	/* 
	 * <p>
	 * 实现点击对话框窗口打开新增编辑界面时的对话框生成逻辑
	 */
	@Override
	public void beforeInitDialog(EOTForm proForm) {
		//主表集合，在dtl集合的状态下表单需要得到主表的数据，在视图中主表和集合在不同的面板中，所以需要获得当前选中实体的数据
		//获得主表单的数据
		OpHyperlink	 parentSelectBean = (OpHyperlink)this.getParentForm().getSelectData();
		
		// toopid of the selected parent serves as both the page id and the view descriptor id. A
		// parent must be selected, and its target op must have a registered page and descriptor;
		// otherwise the calls below throw NullPointerException.
		AbstractApplicationPage page = null;
		EOTApplicationWindow activeWindow = (EOTApplicationWindow)Application
		.instance().getWindowManager()
		.getActiveWindow();
		
		page = (AbstractApplicationPage) activeWindow
		.getApplicationPage(parentSelectBean.getToopid());
		VLDockingViewDescriptor newDesctiptor = (VLDockingViewDescriptor) page
		.getViewDescriptor(parentSelectBean.getToopid());
		Class<? extends View> viewClass = newDesctiptor.getViewClass();
		AbstractMasterView view;
		try {
			// The descriptor's view class needs an accessible no-arg constructor and must extend
			// AbstractMasterView, or newInstance or the cast fails.
			view = (AbstractMasterView)viewClass.newInstance();
			// A SimpleOpView is initialised with the parent's toopname before its controls are
			// built.
			if(view instanceof SimpleOpView){
				SimpleOpView simpleOpView = (SimpleOpView)view;
				simpleOpView.init(parentSelectBean.getToopname());
			}
			// Builds the view's controls first, so that getMaintableform is read from a
			// constructed view.
			view.getControl();
			EOTTableForm  totableform = view.getMaintableform();
			//把要获得属性名称为目标的临时表单放入值中
			EOTApplicationContext.addAttribue("totableform", totableform);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onAboutToShow(Form form) {
		
		
		// No extra behaviour; showing is left to the superclass.
		super.onAboutToShow(form);
		
	}

	
	
}
