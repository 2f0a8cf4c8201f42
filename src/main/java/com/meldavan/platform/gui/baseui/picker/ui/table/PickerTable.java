/*
 * Shows the result list of a picker dialog and turns user input into server-side picker queries.
 * The query form, single property lookups and findAll all build HighQuery lists and pass them to
 * doQuery. doQuery adds role and picker-specific conditions, sends the request, and hands the
 * returned entities to updateUIAfterQuery, which refills the final event list and sizes the
 * columns. Selection works in one of two modes chosen by the picker. In selectable mode rows are
 * moved into a separate select list through the picker's check, change and execute hooks.
 * Otherwise the finish command acts on the rows highlighted in the result table. Enter,
 * double-click, colours, sums and column widths are all delegated to the Picker owned by the
 * PickerView.
 */
package com.meldavan.platform.gui.baseui.picker.ui.table;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.AbstractComboboxItem;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.gui.baseui.picker.domain.SelectCheckResult;
import com.meldavan.platform.gui.baseui.picker.ui.form.PickerForm;
import com.meldavan.platform.gui.baseui.picker.ui.view.PickerView;
import com.meldavan.platform.gui.baseui.setSelectPanel;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.PropertyUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.command.ActionCommandExecutor;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.command.GuardedActionCommandExecutor;
import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

public class PickerTable extends EOTTableForm
{
	/**
	 * Runs when Enter is pressed in either table; the constructor sets it to the view's finish
	 * command.
	 */
	private  ActionCommandExecutor keyDownHandler;  
    /**
     * Always starts with "rownum" after construction, because the constructor normalises the array
     * it is given.
     */
    private String[] columnPropertyNames;
    private String entityName;
    private Class   entityClass;
    /**
     * Kept as given; its class name becomes entityName.
     */
    private Object query;
    private PickerView pickerView;
    
    public PickerTable(String[] columnPropertyNames,
    		            List<HighQuery> wheres,
                           Object query,
                           Class entityClass,
                           PickerView pickerView)
    {  
    	// The picker's class name is passed to the base form, so every picker type gets its own
    	// key there.
    	super(new EOTDataStore(),pickerView.getPicker().getClass().getName());
        // For example {"code","name"} becomes {"rownum","code","name"}, while an array that
        // already holds "rownum" anywhere is kept unchanged.
        this.columnPropertyNames=getColumnPropertyNames(columnPropertyNames);
        this.entityName = query.getClass().getName();
        this.entityClass = entityClass;
        this.query = query;
        this.pickerView = pickerView;
        this.keyDownHandler=pickerView.getFinishCommand();
        // In selectable mode a double-click moves the row into the select list; otherwise it
        // finishes the dialog straight away.
        if(isSelectAble()){
        	doubleClickHandler = this.getSelectCommand();
        }else {
            doubleClickHandler=pickerView.getFinishCommand();
        }
           
     }
    
    @Override
    public ActionCommandExecutor getSelectDoubleClickHandler()
    {
    	return super.getSelectDoubleClickHandler();
    }
    
	@Override
	public ActionCommand getSelectDoubleClickCommand()
	{ 
		 // A double-click in the select table asks the picker whether the row may be removed. A
		 // true result removes it. Otherwise the row is replaced by the data the picker returns.
		 ActionCommand doubleCommand=new ActionCommand(){
	    	   @Override
	    	   protected void doExecuteCommand() {
		       int selectedRow=getSelectTable().getSelectedRow();
		       EOTEntity object=(EOTEntity)getSelectEventList().get(selectedRow);
		       SelectCheckResult checkResult=pickerView.getPicker().deleteSelectData(object,getFinalEventList(),getSelectDataList());
		    	  // The row index from getSelectedRow is used directly as the index into the
		    	  // select event list.
		    	  if(checkResult.isResult()){
		    		  getSelectEventList().remove(selectedRow); 
		    	  }else{
		    		  getSelectEventList().set(selectedRow, checkResult.getData());
		    	  }
		    	  fireDataChanged();
	    	   }
	         };
	         return doubleCommand;
	}
    
	/**
	 * Builds a new array on every call when "rownum" is missing, so callers must not expect the
	 * same instance back.
	 */
	@Override
	public String[] getColumnPropertyNames()
	{
		for (int i = 0; i < columnPropertyNames.length; i++) {
			if("rownum".equals(columnPropertyNames[i])){
				return columnPropertyNames;
			}
		}
		String[] newStrArr = new String[columnPropertyNames.length + 1];
		newStrArr[0] = "rownum";
		for (int i = 0; i < columnPropertyNames.length; i++) {
			newStrArr[i+1]=columnPropertyNames[i];
		}
		return newStrArr;
	}
	/**
	 * Same normalisation as the no-argument version, but it works on the array passed in rather
	 * than on the field.
	 */
	public String[] getColumnPropertyNames(String[] columnPropertyName)
	{
		for (int i = 0; i < columnPropertyName.length; i++) {
			if("rownum".equals(columnPropertyName[i])){
				return columnPropertyName;
			}
		}
		String[] newStrArr = new String[columnPropertyName.length + 1];
		newStrArr[0] = "rownum";
		for (int i = 0; i < columnPropertyName.length; i++) {
			newStrArr[i+1]=columnPropertyName[i];
		}
		return newStrArr;
	}
	public void setColumnPropertyNames(String[] columnPropertyNames)
	{
		this.columnPropertyNames = columnPropertyNames;
	}

	public ActionCommandExecutor getKeyDownHandler()
	{
		return keyDownHandler;
	}
	public void setKeyDownHandler(ActionCommandExecutor keyDownHandler)
	{
		this.keyDownHandler = keyDownHandler;
	}

	public Class getEntityClass()
	{
		return entityClass;
	}
	public void setEntityClass(Class entityClass)
	{
		this.entityClass = entityClass;
	}
	public Object getQuery()
	{
		return query;
	}
	public void setQuery(Object query)
	{
		this.query = query;
	}
	public String getEntityName()
	{
		return entityName;
	}
	public void setEntityName(String entityName)
	{
		this.entityName = entityName;
	}
	
	
	 /**
	  * A null highQuery returns before doQuery, so the table keeps its current rows.
	  */
	 public void findByPropertys(String propertyName,HighQuery highQuery)
	 {
		 Picker picker=pickerView.getPicker();
		 propertyName=picker.getMappedProperty(propertyName);
	     List<HighQuery> querylist=new ArrayList<HighQuery> ();
	     if (highQuery== null){ 
	        return;
	     }
	     querylist.add(highQuery); 
	     doQuery(querylist);
	     
	 }
	 
	 /**
	  * A null value leaves the table unchanged. Otherwise exactly one selected condition is built
	  * on the mapped property name and sent.
	  */
	 public void findByProperty(String propertyName, Object propertyValue) {
		 Picker picker=pickerView.getPicker();
		 propertyName=picker.getMappedProperty(propertyName);
		 List<HighQuery> querylist=new ArrayList<HighQuery> ();
		 if (propertyValue== null){ 
		        return;
	     }
	     HighQuery query = new HighQuery();
		 query.setProperties(propertyName);
	     query.setValue1(propertyValue);
	     // Strings get the type "模糊" and are sent as-is, without the % wrapping that queryByForm
	     // adds. Every other type is matched with "=".
	     if (propertyValue instanceof java.lang.String){
		     query.setType("模糊");
	     }
	     else{
	         query.setType("=");
	     } 
	     query.setSelect(true);
	     query.setClassType(propertyValue.getClass());
	     querylist.add(query);
	     doQuery(querylist);
     }
	 
	 /**
	  * Starts from an empty list, so only the role and picker-specific conditions added in doQuery
	  * limit the result.
	  */
	 public void findAll()
	 {
	     List<HighQuery> querylist=new ArrayList<HighQuery> (); 
	     doQuery(querylist);
	 }
	/**
	 * Set to true after each form query; this class never clears it.
	 */
	boolean queried = true;

	/**
	 * Does nothing when the view has no picker or the picker is flagged offline.
	 */
	public void queryByForm(FormModel form) {
		if (pickerView.getPicker() != null && !pickerView.getPicker().isOfflineflag()) {
			// Commits first, so the value models read below hold the user's latest input.
			form.commit();
			Object obj = form.getFormObject();
			obj = form.getFormObject();
			List<HighQuery> querylist = new ArrayList<HighQuery>();
			Set fieldNames = form.getFieldNames();
			Iterator names = fieldNames.iterator();
			String fieldName = "";
			while (names.hasNext()) {
				fieldName = (String) names.next();
				Object valueObj = form.getValueModel(fieldName).getValue();
				// Null fields and fields whose toString is empty add no condition, so an empty
				// form gives the same query as findAll.
				if (null == valueObj || valueObj.toString().equals(""))
					continue;
				HighQuery query = new HighQuery();
				query.setProperties(fieldName);
				// For example "abc" becomes "%abc%" with type "模糊", while an Integer 5 becomes "=
				// 5".
				if (valueObj instanceof java.lang.String) {
					query.setValue1("%" + valueObj.toString() + "%");
					query.setType("模糊");
				} else {
					query.setValue1(valueObj);
					query.setType("=");
				}
				query.setSelect(true);
				query.setClassType(valueObj.getClass());
				querylist.add(query);
			}
			doQuery(querylist);
			queried = true;
			fireDataChanged();
		}
	}
	public Map getPickParamMap() {
		return pickerView.getPickParamMap();
	}
	@Override
	public void doQuery(List<HighQuery> querylist)
	{
		// Appends to the caller's list, so a list passed in comes back holding the role and
		// picker-specific conditions too.
		HighQuery rolePickerWheres = getRolePickerWheres();
		if(rolePickerWheres != null){
			querylist.add(rolePickerWheres);
		}
		if(getPickerOtherWheres() != null){
			querylist.addAll(getPickerOtherWheres());
		}
	 	Courier courier = new Courier();
	 	courier.addList("querylist", querylist, HighQuery.class);
	 	courier.addObject("entityClass", this.entityClass);
	 	// A missing parameter map is sent as an empty map, so the request always carries the key.
	 	Map pickParamMap = getPickParamMap();
	 	if(pickParamMap == null){
	 		pickParamMap = new HashMap();
	 	}
	 	courier.addObject("pickParamMap", pickParamMap);
		EOTReqHelper reqHelper = new EOTReqHelper();
		// Used unless the picker names its own server command.
		String pickerQueryCommand = "picker_findByQueryObject";
		if(getPickerView().getPicker().getPickerQueryCommand() != null){
			pickerQueryCommand =  getPickerView().getPicker().getPickerQueryCommand();
		}
	 	Courier respCourier =  reqHelper.sendRequest(courier,"eotserver",pickerQueryCommand);
	 	Map paramMap = respCourier.getParamMap();
        // The response must hold the entities under "entitys". A missing entry reaches
        // updateUIAfterQuery as null and leaves the table empty.
        List<EOTEntity> list = (List<EOTEntity>) respCourier.getParamMap().get("entitys") ;
        updateUIAfterQuery(list);
	 }
	
	/*
	 * 返回PickerWheres 自定义条件
	 */
	protected List<HighQuery> getPickerOtherWheres() {
		return pickerView.getPickerOtherWheres();
	}
	@Override
	public void updateUIAfterQuery(List<EOTEntity> list)
	{
		  // Clearing comes first, so an empty or null result leaves no rows from the previous
		  // query.
		  getFinalEventList().clear();
		  
		  // The picker sees the raw result before any rows are added to the table.
		  pickerView.getPicker().afterQuery(list);
		  if (list != null && list.size() > 0) {
				List<EOTEntity> sortedList = new ArrayList<EOTEntity>();
			    getFinalEventList().addAll(list);
			    getTable().requestFocus();
			    // Auto-resize is switched off so the widths set by FitTableColumns are kept
			    // instead of being stretched to the viewport.
			    getTable().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			    FitTableColumns(getTable());
			    if (getFinalEventList().size() > 0){
                             // Deferred to the event queue, so the first row is selected after the
                             // current event has finished.
                             SwingUtilities.invokeLater(new Runnable(){
						     @Override
						     public void run() {
						        PickerTable.this.getTable().addRowSelectionInterval(0, 0);
						        }
			       
						});	
			     }
			}
		

		}
	
		/**
		 * Sets each column to its widest content: the header text or any cell rendered at its
		 * preferred size. The picker may cap that width per column.
		 */
		@Override
	    public void FitTableColumns(JTable table) {
	        JTableHeader header = table.getTableHeader();
	        int rowCount = table.getRowCount();
	        Enumeration columns = table.getColumnModel().getColumns();
	        while (columns.hasMoreElements()) {
	            TableColumn column = (TableColumn) columns.nextElement();
	            int col = header.getColumnModel().getColumnIndex(column.getIdentifier());
	            // The header renderer is called with row -1, which gives the width of the header
	            // text.
	            int width = (int) table.getTableHeader().getDefaultRenderer().
	                    getTableCellRendererComponent(table, column.getIdentifier()
	                            , false, false, -1, col).getPreferredSize().getWidth();
	            // Every row is rendered, so the cost grows with rows times columns.
	            for (int row = 0; row < rowCount; row++) {
	                int preferedWidth =
	                        (int) table.getCellRenderer(row, col).getTableCellRendererComponent(table,
	                                table.getValueAt(row, col), false, false, row, col).getPreferredSize().getWidth();
	                width = Math.max(width, preferedWidth);
	            }
	
	            header.setResizingColumn(column);
	            EOTGlazedTableModel model = ((EOTGlazedTableModel)table.getModel());
	            String colName = (String)model.getColLabelNameMap().get(column.getHeaderValue());
	            Integer columnMaxWidth = getColumnMaxWidth(colName);
	            // For example, a header of 60, a widest cell of 80 and a spacing of 1 give 80 + 1
	            // + 14 = 95.
	            int finalWidth = width + table.getIntercellSpacing().width + 14;
	            // With a cap of 90 the 95 above becomes 90. Columns the picker gives no cap keep
	            // the computed width.
	            if(columnMaxWidth != null){
	            	if(finalWidth > columnMaxWidth){
	            		column.setWidth(columnMaxWidth);
	            	}else{
	            		column.setWidth(finalWidth);
	            	}
	            }else{
	            	 column.setWidth(finalWidth);
	            }
	           
	        }
	
	    }

	    public Object[] getSelectedModels()
	    {
	        // In selectable mode the result is the whole select list, whatever rows are
	        // highlighted.
	        if(isSelectAble()){
		       int size = getSelectEventList().size();
			    	Object[] objs=new Object[size];
			        for(int i=0;i<size;i++)
			        {
			           objs[i] = (getSelectEventList().get(i));
			        }
			        return objs;
	        }else{
			    // View row indexes are used directly as indexes into the final event list.
			    int[] selected = getTable().getSelectedRows();
				int rowIndex = getTable().getSelectedRow();
				Object[] objs=new Object[selected.length];
				for(int i=0;i<selected.length;i++)
				{
					objs[i] = (getFinalEventList().get(selected[i]));
				}
				return objs;
		    } 
	    }
	    public int getSelectedRow(){
	    	return getTable().getSelectedRow();
	    }
	    public java.util.List getResults(){
	    	List list = new ArrayList();
	    	// Gives the same objects as getSelectedModels, wrapped in a new mutable list.
	    	Object[] obj = getSelectedModels();
	    	for (Object object : obj) {
				list.add(object);
			}
	    	return list;
	    }
        public Object getSelectedModel()
        {
        	  Object[] selectedModels = getSelectedModels();
        	  // Returns the first selected object, or null when nothing is selected.
        	  if(selectedModels != null && selectedModels.length > 0){
        		  return selectedModels[0];
        	  }
        	  return null;
        }
       /**
        * Does nothing while no handler is set.
        */
       protected void onKeyDown() {

		if (keyDownHandler != null) {
			boolean okToExecute = true;
			// A guarded executor runs only while it is enabled; any other executor always runs.
			if (keyDownHandler instanceof GuardedActionCommandExecutor) {
				okToExecute = ((GuardedActionCommandExecutor) keyDownHandler)
						.isEnabled();
			}
			if (okToExecute) {
				keyDownHandler.execute();
			 }
			}
		}
    @Override
	protected JComponent createControl() {
		JComponent control = super.createControl();
		// Key code 10 is Enter. Down on the last row, or on an empty list, moves focus to the
		// query form and consumes the key, so focus does not get stuck in the table. Up on the
		// first row does the same.
		getTable().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				int k = e.getKeyCode();
				if (k == KeyEvent.VK_ENTER) {
					onKeyDown();
				} else if (e.getKeyCode() == java.awt.event.KeyEvent.VK_DOWN) {
					EventList finalEventList = getFinalEventList();
					// The empty branch leaves the default row movement in place when there is a
					// row below.
					if (finalEventList.size() > 0
							&& getSelectedIndex() < finalEventList.size() - 1) { // 防止焦点停留在list上，无法转移到其他控件
					} else {
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								pickerView.getQueryForm().requestFocus();
							}
						});
						e.consume();
					}
				}
				if (e.getKeyCode() == java.awt.event.KeyEvent.VK_UP) {
					EventList finalEventList = getFinalEventList();
					// The empty branch lets Up move normally while the selection is below the
					// first row.
					if (finalEventList.size() > 0 && getSelectedIndex() > 0) { // 防止焦点停留在list上，无法转移到其他控件
					} else {
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								pickerView.getQueryForm().requestFocus();
							}
						});
						e.consume();
					}
				}
			}
		});
		// The select table exists only in selectable mode, so its Enter listener is added only
		// then.
		if (isSelectAble()) {
			getSelectTable().addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					int k = e.getKeyCode();
					if (k == KeyEvent.VK_ENTER) {
						onKeyDown();
					}
				}
			});
		}
		return control;
	}

		/**
		 * Calls onKeyDown when the event passed in is an Enter key event.
		 */
		final class EnterKeyListener extends KeyAdapter {
			public void handleEnterKey(KeyEvent e) {
				// Execute the command if the appropriate key was pressed.
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					onKeyDown();
				}
			}
		}
	    
	@Override
	public JTable getTable() {
		return super.getTable();
	}
	public PickerView getPickerView()
	{
	   return pickerView;
	}
	public void setPickerView(PickerView pickerView)
	{
	   this.pickerView = pickerView;
	} 
	
	    /**
	     * Builds a dialog listing the columns shown now as selected and the other entity
	     * properties as unselected. Each item shows as "title(property)".
	     */
	    private ActionCommand createDesignCommand()
	    {
	    	ActionCommand designCommand=new ActionCommand("designCommand"){
	    	    @Override
	    	    public void doExecuteCommand() {
	    	    	
	    	    	PickerTable resultTable=pickerView.getResultTable();
	        		List propertyList=PropertyUtil.getPropertyList(entityClass, "");
	        		JTable table=resultTable.getTable();
	        		EOTGlazedTableModel model=(EOTGlazedTableModel) table.getModel();
	        		String[] columnPropertyNames=model.getColumnPropertyNames();
	        		String[] columnLabels=model.getColumnLabels();
	        		Vector v=new Vector();
	        		List selectList=new ArrayList();
	        		// Pairs each visible column's property name with its label, recording the
	        		// property names in v for the check below.
	        		for(int i=0;i<columnLabels.length;i++){
	        			AbstractComboboxItem item=new AbstractComboboxItem(columnPropertyNames[i],model.getColTitle(columnPropertyNames[i])){
	        				@Override
	        				public String  toString()
	        				{
	        					return getValue()+"("+this.getKey()+")";
	        				}
	        			};
	        			selectList.add(item);
	        			v.add(columnPropertyNames[i]);
	        		}
	        		List unSelectList=new ArrayList();
	        		// Walks the property list from the end and skips any property already in v.
	        		for(int i=propertyList.size()-1;i>=0;i--){
	        			String object=(String)propertyList.get(i);
	        			if(!v.contains(object)){
		        			AbstractComboboxItem item=new AbstractComboboxItem(object,model.getColTitle(object)){
		        				@Override
		        				public String  toString()
		        				{
		        					return getValue()+"("+this.getKey()+")";
		        				}
		        			};
		        			unSelectList.add(item);
	        			}
	        		}
	                
	        	    final setSelectPanel selectPanel=new setSelectPanel(new Dimension(300,500));
	        	    selectPanel.setUnSelectDataList(unSelectList);
	        	    selectPanel.setSelectDataList(selectList);
	        	    final JPanel contral=selectPanel.getContral();
	        	    TitledApplicationDialog designDialog = new TitledApplicationDialog() {  
	        	  	  @Override
	        	  	  protected boolean onFinish() {
		        		  DefaultListModel selectModel=selectPanel.getSelectModel();
		        		  for(int i=0;i<selectModel.size();i++){
		        			  selectModel.get(i);
		        		  }
								
						  return true;  
	        	  }    
	        	      @Override
	        	      protected JComponent createTitledDialogContentPane() {  
	        		    contral.setPreferredSize(new Dimension(850,500));
	         	        return contral;
	        	    }

					@Override
					protected String getTitle() {
						return "表头设置";
					}
	        	};      
	        	designDialog.showDialog();
	    	
	    	}};
	    	return designCommand;
	    }

	   @Override
	public EOTForm getPropertyForm() {
		// entityClass must have an accessible no-argument constructor. If creation fails the stack
		// trace is printed and the form gets a null entity.
		EOTEntity entity = null;
		try {
			entity = (EOTEntity) entityClass.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return new PickerForm(entity,pickerView.getPicker().getClass().getName());
	}

	/**
	 * No child form is created for picker results.
	 */
	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList finalEventList2) {
		return null;
	}

	@Override
	public EOTForm createQueryForm() {
		EOTEntity entity = null;
		try {
			entity = (EOTEntity) entityClass.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return new PickerForm(entity,pickerView.getPicker().getClass().getName());
	}
	@Override
	protected void registerCommands() {
	}

	@Override
	protected List registerLocalCommands() {
		return new ArrayList();
	}
	 /**
	  * Filtering is off for the picker table.
	  */
	 @Override
	public boolean isFilterable() {
		return false;
	}
	 @Override
	 public String[] getFilterCols() {
		return pickerView.getShowColumns();
	 }
	    @Override
	    protected ActionCommand getSelectCommand() {
	    	ActionCommand selectCommond=new ActionCommand("selectCommond"){
	    		@Override
	    	     public void doExecuteCommand() {
	    			// Nothing changes unless the picker's check succeeds. The picker may then swap
	    			// the entity before executeSelect updates the lists, and listeners are
	    			// notified afterwards.
	    			EOTEntity selectData = getSelectData();
	    		    System.out.println("选中事件");
	    		    if(!canSelect(selectData,getFinalEventList(),getSelectEventList()).isSuccess()) return ;
	    		    System.out.println("调用选中逻辑");
	    		    selectData = changeSelectData(selectData,getFinalEventList(),getSelectEventList());
	         		applySelect(selectData);
		    	  	getFinalEventList();
		    	  	fireDataChanged();
	    	     }
	    	  };
	    	 return selectCommond;
	    }


     /**
      * The picker's executeSelect receives both lists and decides how the selection is applied.
      */
     private void applySelect(EOTEntity selectData) {
		EventList selectedList = getSelectEventList();
		EventList eventList = getFinalEventList();
		pickerView.getPicker().executeSelect(selectData, eventList,
				selectedList);

	}
 	/**
 	 * Same delegation as checkCanSelect, plus a console trace line.
 	 */
 	public SelectCheckResult canSelect(EOTEntity selectData,EventList eventList,EventList selectedList) {
		System.out.println("调用Picker checkCanSelect");
		return pickerView.getPicker().checkCanSelect(selectData, eventList,selectedList);
 	}
	@Override
	public SelectCheckResult checkCanSelect(EOTEntity selectData,
			EventList eventList, EventList selectedList) {
		return pickerView.getPicker().checkCanSelect(selectData, eventList,
				selectedList);
	}
	@Override
	public EOTEntity changeSelectData(EOTEntity selectData,
			EventList eventList, EventList selectedList) {
		return pickerView.getPicker().changeSelectData(selectData,
				eventList, selectedList);
	}
	/**
	 * Asked live from the picker, so this mode decides the constructor's double-click handler and
	 * getSelectedModels.
	 */
	@Override
	public boolean isSelectAble() {
		return pickerView.getPicker().isSelectAble();
	}
	@Override
	protected JPopupMenu getPopupMenu() {
		// The popup menu holds only the modify command.
		CommandGroup commandGroup = CommandGroup.createCommandGroup(getModifyCommand());
		JPopupMenu PopupMenu = commandGroup.createPopupMenu();
		return PopupMenu;
	}
	@Override
	public Color getBackground(int row) {
		return pickerView.getPicker().getBackground(row);
	}
	@Override
	public Color getForeground(int row) {
		return pickerView.getPicker().getForeground(row);
	}
	@Override
	public Color getSelectBackground(int row) {
		return pickerView.getPicker().getSelectBackground(row);
	}
	@Override
	public Color getSelectForeground(int row) {
		return pickerView.getPicker().getSelectForeground(row);
	}
	@Override
	protected boolean isUseSum() {
		return pickerView.getPicker().isUseSum();
	}
	@Override
	protected Vector<String> getSumColumns() {
		return pickerView.getPicker().getSumColumns();
	}
	@Override
	public boolean invokePicker(String fieldName, Object newValue,
			Object oldValue) {
		return false;
	}
	/**
	 * Adds a role restriction from the client cache, keyed by the picker's class name. It returns
	 * null when there is no view, picker, cached entry or wheres value.
	 */
	protected HighQuery getRolePickerWheres(){
		if(getPickerView() != null){
	    	Picker picker = getPickerView().getPicker();
	    	if(picker != null){
	    		String name = picker.getClass().getName();
	    		Object rolePickerParams = EOTCacheOnClient.getRolePickerParams(name);
	    		if(rolePickerParams == null){
	    			return null;
	    		}else{
	    			try {
						// The cached object's type is not known here, so its no-argument getWheres
						// method is found by reflection.
						Method method = rolePickerParams.getClass().getMethod("getWheres"); 
						Object invoke = method.invoke(rolePickerParams);
						if(invoke == null){
							return null;
						}else{
							HighQuery highQuery = HighQuery.createHighQuery("sql_wheres", invoke.toString());
							return highQuery;
						}
					} catch (Exception e) {
						// Any reflection failure is printed and the query runs without a role
						// condition.
						e.printStackTrace();
						return null;
					}
	    		}
	    	}
		}
		return null;
	}
	/**
	 * The toolbar is always hidden for the picker table.
	 */
	@Override
	protected boolean isHideToolBar() {
		return true;
	}
	/*
	 * 返回指定列的最大列宽
	 */
	@Override
	public Integer getColumnMaxWidth(String colName) {
		// A null result means the column has no width cap in FitTableColumns.
		return pickerView.getPicker().getColumnMaxWidth(colName);
	}
}
