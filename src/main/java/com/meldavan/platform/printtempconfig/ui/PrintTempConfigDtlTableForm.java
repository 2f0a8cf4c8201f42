/*
 * Table form listing the detail rows of a print template configuration, shown as the child of
 * PrintTempConfigTableForm. A new row takes its docid from the record selected in the parent form,
 * and getParentRelateName names docid as the linking property. Rows are queried through MyBatis in
 * the SystemMapper namespace, and this table hides its save and query commands.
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
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class PrintTempConfigDtlTableForm extends EOTTableForm  implements ApplicationListener {
	public PrintTempConfigDtlTableForm(HierarchicalFormModel parentFormModel,String property,String modelid) {
		super(parentFormModel,property,modelid);
	}
	
	public PrintTempConfigDtlTableForm(EOTDataStore ds,String modelid){
		super(ds,modelid);
	}
	
	/**
	 * Every column property in the table is also offered as a filter column, so adding a column
	 * adds a filter too.
	 */
	public String[] getFilterCols(){
		String[] cols=this.getColumnPropertyNames();
		return cols;
	}	


	
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		
		EOTDataStore ds=new EOTDataStore();
		return null;
	}

	
	
	@Override
	protected List registerLocalCommands() {
		List result=super.registerLocalCommands();

		return result;
	}

	//新建自定义规则
	public EOTEntity beforeNew(){
		
		//取父Form中选中的对象，以其docid作为新建明细的docid
		PrintTempConfig printTempConfig=(PrintTempConfig)this.getParentForm().getSelectData();
		// The docid is copied only when a PrintTempConfig is selected in the parent form; with no
		// selection the new row is created without a docid.
		PrintTempConfigDtl printTempConfigDtl = new PrintTempConfigDtl();
		printTempConfigDtl.setSubsystemid(getSubsystemid());
		if (printTempConfig != null) {
			printTempConfigDtl.setDocid(printTempConfig.getDocid());
		}

		// A new detail starts in the initial use status and the new record state, the same as a
		// new master in PrintTempConfigTableForm.
		printTempConfigDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		printTempConfigDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return printTempConfigDtl;
		
	}
	
	
	@Override
	public EOTForm getPropertyForm(){
		// Each call builds a fresh form around an empty PrintTempConfigDtl with model id
		// printTempConfigDtl, the same pairing the master table sets up in createChildForm.
		return new PrintTempConfigDtlForm(new PrintTempConfigDtl(),"printTempConfigDtl");
	}


	@Override
	protected Vector<String> getUnVisibleCommand() {
		Vector<String> s = super.getUnVisibleCommand();
		// Save and query are added to the hidden commands through addUnVisibleCommand, while the
		// list received from the superclass is what gets returned.
		addUnVisibleCommand(this.getSaveCommandId());
		addUnVisibleCommand(this.getQueryCommandId());
		
		return s;
	}

	@Override
	public boolean isMybatisQuery() {
		return true;
	}

	@Override
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}

	/**
	 * docid is the property shared by master and detail; beforeNew copies the same field from the
	 * selected master.
	 */
	public String getParentRelateName() throws Exception {
		return "docid";
	}
	
	
}
