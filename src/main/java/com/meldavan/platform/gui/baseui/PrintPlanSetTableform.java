/*
 * Table form for print plans that hides most standard commands and registers a single command,
 * setFillPrintFlagParam. Its child form is a PrintplanParamsTableForm over a fresh data store,
 * registered under printplanParams. The command reads the columns of another table form,
 * fromTableForm, and builds one two-field row per column. It then shows those rows in a dialog
 * with the editing commands hidden.
 */
package com.meldavan.platform.gui.baseui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntityMap;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.common.printplan.ui.PrintplanParamsTableForm;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

public class PrintPlanSetTableform extends EOTTableForm{
	/**
	 * This is the source table whose column property names and titles the setFillPrintFlagParam
	 * command lists, and it must be set through setFromTableForm before that command runs.
	 */
	private EOTTableForm fromTableForm;
	public PrintPlanSetTableform(EOTDataStore dataStore, String modelId) {
		super(dataStore, modelId);
	}

	@Override
	public EOTForm getPropertyForm() {
		// Each call creates a new form over a new, empty Printplan entity.
		return new PrintPlanSetForm(new Printplan(), "printplan");
	}

	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
									   ValueModel valueHolder, EventList finalEventList2) {
		// Every child form gets its own empty data store, and each call overwrites the map entry
		// under printplanParams.
		EOTDataStore dataStore = new EOTDataStore();
		PrintplanParamsTableForm detailForm = new PrintplanParamsTableForm(dataStore,
            "printplanParams");

        detailForm.setParentForm(this);
        // getWindowid here reads this class's own windowid field, which stays null until
        // setWindowid is called.
        detailForm.setWindowId(getWindowid());

        getChildsFormMap().put("printplanParams", detailForm);
        return detailForm;
	}
	@Override
	protected Vector<String> getUnVisibleCommand() {
		// These ids are added before the superclass is asked for the list, and its result is
		// returned unchanged.
		this.addUnVisibleCommand(this.getNewFormObjectCommandId());
		this.addUnVisibleCommand(this.getModifyCommandId());
		this.addUnVisibleCommand(this.getQueryCommandId());
		this.addUnVisibleCommand(this.getRefreshCommandId());
		this.addUnVisibleCommand(this.getDeleteCommandId());
		this.addUnVisibleCommand("printSql");
		this.addUnVisibleCommand("showsql");
		return super.getUnVisibleCommand();
	}
	public EOTTableForm getFromTableForm() {
		return fromTableForm;
	}
	public void setFromTableForm(EOTTableForm fromTableForm) {
		this.fromTableForm = fromTableForm;
	}
	
	private Long windowid;

	

	public Long getWindowid() {
		return windowid;
	}
	public void setWindowid(Long windowid) {
		this.windowid = windowid;
	}

	@Override
	protected void registerCommands() {
		// Only this one command is registered, and the superclass registration is not invoked from
		// here.
		addCommand("setFillPrintFlagParam");
	}
	
	/**
	 * 执行用户菜单命令
	 * @param commandId
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void doExecuteCommand(String commandId){
		if(commandId.equals("setFillPrintFlagParam")){
			List selectDataList = this.getSelectDataList();
			// An empty or null selection stops the command with a prompt before any dialog is
			// built.
			if(selectDataList == null || selectDataList.size() == 0){
				showMessage("提示", "请选择至少一条记录进行操作！");
				return;
			}
			
			//取出可用的字段列表
			String [] columnPropertyNames = fromTableForm.getColumnPropertyNames();
			fromTableForm.getWindowId();
			// The cast requires the source table's model to be an EOTGlazedTableModel, which
			// supplies the column titles.
			EOTGlazedTableModel model = (EOTGlazedTableModel)fromTableForm.getTable().getModel();
			List list = new ArrayList();
			for(int i=0; i < columnPropertyNames.length; i++){
				// For example, column names {code, name} yield two rows: column code with the
				// title of code, and column name with the title of name.
				Map map = new HashMap();
				map.put("column", columnPropertyNames[i]);
				map.put("columnname", model.getColTitle(columnPropertyNames[i]));
				// The anonymous subclass fixes the entity's properties to column and columnname,
				// which match the map keys.
				EOTEntityMap entitymap = new EOTEntityMap(map) {

					public String[] getAllProperties() {
						return new String[] { "column", "columnname" };
					}
					
				};
				entitymap.setDbStatus(EOTConstant.DBSTATUS_SAVED);
				list.add(entitymap);
					
			}
			// An empty entity with the same two properties backs the property form that the
			// one-off table form below returns.
			EOTForm eotForm = new EOTForm (new EOTEntityMap() {

				public String[] getAllProperties() {
					return new String[] { "column", "columnname" };
				}
				
			}) {
				
			};
			// This one-off table form hides every editing command, including save, and builds no
			// child form.
			EOTTableForm  tableform = new EOTTableForm(new EOTDataStore(), "printplanParams") {
				@Override
				protected Vector<String> getUnVisibleCommand() {
					this.addUnVisibleCommand(this.getNewFormObjectCommandId());
					this.addUnVisibleCommand(this.getModifyCommandId());
					this.addUnVisibleCommand(this.getQueryCommandId());
					this.addUnVisibleCommand(this.getRefreshCommandId());
					this.addUnVisibleCommand(this.getDeleteCommandId());
					this.addUnVisibleCommand(this.getSaveCommandId());
					this.addUnVisibleCommand("printSql");
					this.addUnVisibleCommand("showsql");
					return super.getUnVisibleCommand();
				}
				@Override
				public EOTForm getPropertyForm() {					
					return eotForm;
				}
				@Override
				protected EOTTableForm createChildForm(
						HierarchicalFormModel parentFormModel,
						ValueModel valueHolder, EventList finalEventList2) {					
					return null;
				}

			};
			// The control is held in a final local so that the dialog's content pane can return
			// it.
			final JComponent control = tableform.getControl();
			tableform.getFinalEventList().addAll(list);
			tableform.FitTableColumns(tableform.getTable());
			TitledApplicationDialog dialog = new TitledApplicationDialog(){
				
				@Override
				protected JComponent createTitledDialogContentPane() {
					
					return control;
				}
	
				@Override
				protected boolean onFinish() {
					
					// Finishing only closes the dialog, and nothing chosen in it is passed back.
					return true;
				}
				
				protected String getTitle() {
					
					return "可用字段";
				}
				 
				
			};
			dialog.setPreferredSize(new Dimension(800, 500));
			dialog.showDialog();			

			
		}
		// This line runs for every command, including after the setFillPrintFlagParam branch,
		// except where that branch returned early.
		super.doExecuteCommand(commandId);
	}				
}
