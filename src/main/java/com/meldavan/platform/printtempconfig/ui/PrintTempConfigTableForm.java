/*
 * Master table form for print template configurations. createChildForm builds the detail table,
 * gives it a detail property form and links the two in both directions, so detail rows can read
 * the selected master. beforeNew supplies the blank record for a new master row, and queries run
 * through MyBatis in the SystemMapper namespace.
 */
package com.meldavan.platform.printtempconfig.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.printtempconfig.domain.PrintTempConfig;
import com.meldavan.platform.printtempconfig.domain.PrintTempConfigDtl;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class PrintTempConfigTableForm extends EOTTableForm  implements ApplicationListener {
	public PrintTempConfigTableForm(HierarchicalFormModel parentFormModel,String property,String modelid) {
		super(parentFormModel,property,modelid);
	}
	
	public PrintTempConfigTableForm(EOTDataStore ds,String modelid){
		super(ds,modelid);
	}
	
	public String[] getFilterCols(){
		String[] cols=this.getColumnPropertyNames();
		return cols;
	}	


	
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		
		EOTDataStore ds=new EOTDataStore();
		// The child gets its own empty data store and model id printTempConfigDtl; its rows come
		// from its own query, not from the master's store.
		PrintTempConfigDtlTableForm childForm=new PrintTempConfigDtlTableForm(ds,"printTempConfigDtl");
		// The detail property form is set here explicitly as well, so the child has one without
		// relying on its getPropertyForm.
		childForm.setPropertyForm(new PrintTempConfigDtlForm(new PrintTempConfigDtl(),"printTempConfigDtl"));
		// Linking both ways matters: the child's beforeNew reads the parent's selected record
		// through getParentForm, so skipping setParentForm leaves it without a master.
		childForm.setParentForm(this);
		this.addChildForm(childForm);
		return childForm;
	}

	
	
	@Override
	protected List registerLocalCommands() {
		List result=super.registerLocalCommands();

		return result;
	}

	//新建自定义规则
	public EOTEntity beforeNew(){
		// A new master starts with no fields filled except the initial use status and the new
		// record state.
		PrintTempConfig printTempConfig = new PrintTempConfig();

		printTempConfig.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		printTempConfig.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return printTempConfig;
		
	}
	
	
	@Override
	public EOTForm getPropertyForm(){
		// A fresh form around an empty PrintTempConfig with model id printTempConfig is returned
		// on each call.
		return new PrintTempConfigForm(new PrintTempConfig(),"printTempConfig");
	}

	@Override
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}

	@Override
	public boolean isMybatisQuery() {
		return true;
	}

	
	
}
