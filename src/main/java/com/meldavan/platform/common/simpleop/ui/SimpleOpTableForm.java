/*
 * Table form for rows whose columns are known only at runtime and are described by a Pentaho
 * RowMetaInterface. A query sends tableName, viewName, sql, groupResult, groupByClause and
 * queryType "3" along with the inherited parameters. The rows come back as Maps, and
 * changeToEotEntityList turns each one into a dynamic SimpleOp bean whose properties are the
 * lowercased column names. createQueryForm builds a matching SimpleOpQuery bean with one HighQuery
 * per column and wraps it in a SimpleOpQueryForm linked back to this table. setRowMetaInterface
 * must be called before querying or creating the query form.
 */
package com.meldavan.platform.common.simpleop.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.beangenerater.EOTDynamicBean;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.simpleop.domain.SimpleOp;
import com.meldavan.platform.common.simpleop.domain.SimpleOpQuery;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.OpSetting;
import com.meldavan.platform.util.OpSettingHelper;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.core.row.ValueMetaInterface;
import org.pentaho.di.core.row.value.ValueMetaFactory;
import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.application.event.LifecycleApplicationEvent;
import org.springframework.richclient.command.CommandGroup;

public class SimpleOpTableForm extends EOTTableForm implements ApplicationListener{

	private CommandGroup commandGroup;

	/**
	 * Property form that getPropertyForm returns when set; otherwise a fresh SimpleOpForm is built
	 * on each call.
	 */
	private EOTForm form;
	
	/**
	 * Template for new rows; beforeNew hands out a deep clone, so edits never reach the template
	 * itself.
	 */
	private EOTEntity entity;
	
	/**
	 * This field and the three string fields after it are passed by addQueryParams as they stand,
	 * including nulls, along with sql.
	 */
	private String tableName;
	
	private String viewName;
	
	private String sql;
	
	private String groupResult;
	
	private String groupByClause;
	
	/**
	 * @param parentFormModel
	 * @param property
	 * @param formId
	 */
	public SimpleOpTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
		
	}
	
	public SimpleOpTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}
	
	@Override
	public String[] getFilterCols() {
		return this.getColumnPropertyNames();
	}

	/**
	 * hook method so that at least a table form of th same type can be
	 * constructed. Just implement this method to ceate from the master list
	 * another form as the slave.
	 * 
	 * @param parentFormModel
	 * @param valueHolder
	 * @param masterList
	 * @return
	 */
	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		
		EOTDataStore datastore = new EOTDataStore();
		
		return null;
	}
	
	@Override
	public void onApplicationEvent(ApplicationEvent originalEvent) {
		LifecycleApplicationEvent event = originalEvent instanceof LifecycleApplicationEvent
				? (LifecycleApplicationEvent) originalEvent : null;
		
		
		// An event of type "new" runs the new-form command before the superclass handles the same
		// event.
		if(event != null && "new".equals(event.getEventType())){
			this.getNewFormObjectCommand().execute();
		}
		super.onApplicationEvent(originalEvent);
	}

	@Override
	protected List registerLocalCommands() {
		
		List list = super.registerLocalCommands();
	
		return list;
	}
	
	@Override
	protected Vector<String> getUnVisibleCommand() {
		
		// Marks the new, modify, delete and save commands as hidden, then returns the superclass's
		// list.
		addUnVisibleCommand(this.getNewFormObjectCommandId());
		addUnVisibleCommand(this.getModifyCommandId());
		addUnVisibleCommand(this.getDeleteCommandId());
		addUnVisibleCommand(this.getSaveCommandId());
		return super.getUnVisibleCommand();
	}

	@Override
	protected void registerCommands() {
		super.registerCommands();
	}
	
	@Override
	public void doExecuteCommand(String actionCommandId) {
		// The "test" command first fetches row metadata and then still goes through the superclass
		// handling like any other id.
		if("test".equals(actionCommandId)){
			getTableParam();
		}
		super.doExecuteCommand(actionCommandId);
	}

	/**
	 * Asks the server action getTableRowMeta for the metadata of the fixed table pub_employee and
	 * reads it from the response key tableRowMeta.
	 */
	public void getTableParam() {
		Map params = new HashMap();
		params.put("tableName", "pub_employee");
		Courier newCourier = sendToServerSilent(
				"getTableRowMeta", params);
		RowMetaInterface tableRowMeta = (RowMetaInterface) newCourier
				.getParamMap().get("tableRowMeta");
		
		List<ValueMetaInterface> valueMetaList = tableRowMeta.getValueMetaList();
		for(ValueMetaInterface valueMetaInterface:valueMetaList){
			String name = valueMetaInterface.toString();
			
		}
	}

	@Override
	public EOTEntity beforeNew() {
		
		// A clone failure prints its trace and falls through to a fresh SimpleOp, so a row object
		// is always returned.
		if(this.entity!=null){
			try {
				return entity.deepClone();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		SimpleOp simpleOp = new SimpleOp();
		
		
		// New rows start in the initial use status.
		simpleOp.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		return simpleOp;
	}

	@Override
	public EOTForm getPropertyForm(){
		
		if(this.form!=null){
			return this.form;
		}
		return new SimpleOpForm(new SimpleOp(),"simpleOp");
	}

	public EOTForm getForm() {
		return form;
	}

	public void setForm(EOTForm form) {
		this.form = form;
	}

	public EOTEntity getEntity() {
		return entity;
	}

	public void setEntity(EOTEntity entity) {
		this.entity = entity;
	}

	@Override
	public  String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}
	
	@Override
	public void doQuery(List<HighQuery> querylist){
		super.doQuery(querylist);
	}
	
	@Override
	protected void addQueryParams(Courier courier){
        courier.addObject("tableName", getTableName());
        courier.addObject("viewName", getViewName());
        courier.addObject("groupResult", groupResult);
        courier.addObject("groupByClause", groupByClause);
        courier.addObject("sql", sql);
        // The custom parameters go in before super.addQueryParams adds the inherited ones.
        courier.addObject("queryType", "3");
        super.addQueryParams(courier);
	}
	
	/**
	 * 把查询返回的每行Map转换成动态实体。
	 */
	@Override
	protected List<EOTEntity> changeToEotEntityList(List<EOTEntity> list) {
		List newList = new ArrayList<EOTEntity>();
		EOTDynamicBean bean;
		
		// Without group-by metadata the plain row metadata is used, and it is stored in the field.
		// Later calls keep using it until setRowMetaInterfaceWithGroupBy replaces it.
		if(this.rowMetaInterfaceWithGroupBy==null){
			this.rowMetaInterfaceWithGroupBy = this.rowMetaInterface;
			
		}
			
		// This first bean only tests that metadata exists; null metadata yields an empty list,
		// whatever rows were returned.
		bean = createDynamicBean(this.rowMetaInterfaceWithGroupBy);
		
		
		if(bean == null)
			return new ArrayList<EOTEntity>();
		for(Object obj : list){
			// A new bean is built for each row, so every row becomes its own entity object.
			bean = createDynamicBean(this.rowMetaInterfaceWithGroupBy);
			Map map = (Map)obj;
			//强制小写
			Set keySet = map.keySet();
			Iterator iterator = keySet.iterator();
			while(iterator.hasNext()){
				// Keys are lowercased to match the property names from createDynamicBean; for
				// example, a column key EMP_NAME sets the property emp_name.
				String key = (String) iterator.next();
				bean.setValue(key.toLowerCase(),map.get(key));
			}
			EOTEntity createObject = bean.getObject();
			// Rows are marked as saved because they were read from the database.
			createObject.setDbStatus(EOTConstant.DBSTATUS_SAVED);
			newList.add(createObject);
		}

		return newList;
	}
	
	public void setRowMetaInterface(RowMetaInterface tableRowMeta) {
		this.rowMetaInterface = tableRowMeta;
		
	}
	
	/**
	 * Builds a bean class over SimpleOp with one property per column, named by the lowercased
	 * column name and typed by valueTypeToClass; propertyList keeps the column order. Returns null
	 * for null metadata.
	 */
	protected EOTDynamicBean createDynamicBean(RowMetaInterface tableRowMeta){
		List<String> propertyList = new ArrayList<String>();
		if(tableRowMeta==null){
			return null;
		}
		List<ValueMetaInterface> valueMetaList = tableRowMeta.getValueMetaList();
		Map<String, Class> propertyMap = new HashMap<String, Class>();
		for(ValueMetaInterface valueMetaInterface:valueMetaList){
			String name = valueMetaInterface.toString();
			propertyMap.put(valueMetaInterface.getName().toLowerCase(), valueTypeToClass(valueMetaInterface.getType()));
			propertyList.add(valueMetaInterface.getName().toLowerCase());
		}
		EOTDynamicBean bean = new EOTDynamicBean(propertyMap,
				SimpleOp.class);
		bean.getObject().setPropertyList(propertyList);
		return bean;
	}

	/**
	 * Every property is typed HighQuery, and each column then gets a HighQuery holding its
	 * lowercased name, value class and comparison type. Only columns whose setValue succeeds are
	 * listed in propertyList. The metadata must be non-null; the no-argument overload checks this.
	 */
	protected EOTDynamicBean createDynamicQueryBean(RowMetaInterface tableRowMeta){
		List<String> propertyList = new ArrayList<String>();
		List<ValueMetaInterface> valueMetaList = tableRowMeta.getValueMetaList();
		Map<String, Class> propertyMap = new HashMap<String, Class>();
		for(ValueMetaInterface valueMetaInterface:valueMetaList){
			String name = valueMetaInterface.toString();
			propertyMap.put(valueMetaInterface.getName().toLowerCase(), HighQuery.class);
			
		}
		EOTDynamicBean bean = new EOTDynamicBean(propertyMap,
				SimpleOpQuery.class);
		for(ValueMetaInterface valueMetaInterface:valueMetaList){
			HighQuery highQuery = null;
			highQuery = new HighQuery();
			highQuery.setProperties(valueMetaInterface.getName().toLowerCase());
			Class classByVauleType = valueTypeToClass(valueMetaInterface.getType());
			highQuery.setClassType(classByVauleType);
			
			// 日期类型按范围查询，其余按等值查询
			if(classByVauleType==Timestamp.class||classByVauleType==Date.class ){
				highQuery.setType("\u8303\u56f4");
			}else{
				highQuery.setType("=");
			}
			
			
			boolean success = bean.setValue(valueMetaInterface.getName().toLowerCase(), highQuery);
			if(success)
				propertyList.add(valueMetaInterface.getName().toLowerCase());
		}
		
		bean.getObject().setPropertyList(propertyList);
		
		return bean;
	}
	
	/**
	 * Uses the plain row metadata, not the group-by variant, and returns null when none is set.
	 */
	public EOTDynamicBean createDynamicQueryBean(){
		RowMetaInterface tableRowMeta = getRowMetaInterface();
		if(tableRowMeta==null){
			return null;
		}
		return createDynamicQueryBean(tableRowMeta);
	}
	
	/**
	 * Converts a Pentaho value type code to its Java value class through ValueMetaFactory.
	 */
	private Class valueTypeToClass(int type) {
		return ValueMetaFactory.getValueClassName(type);
	}

	public String getGroupResult() {
		return groupResult;
	}

	public void setGroupResult(String groupResult) {
		this.groupResult = groupResult;
	}

	public String getGroupByClause() {
		return groupByClause;
	}

	public void setGroupByClause(String groupByClause) {
		this.groupByClause = groupByClause;
	}
	
	/**
	 * Column metadata for the plain query, set by setRowMetaInterface and used to build query
	 * beans.
	 */
	private RowMetaInterface rowMetaInterface ;
	/**
	 * Column metadata used to build result rows; changeToEotEntityList falls back to
	 * rowMetaInterface when this is null.
	 */
	private RowMetaInterface rowMetaInterfaceWithGroupBy;

	public RowMetaInterface getRowMetaInterfaceWithGroupBy() {
		return rowMetaInterfaceWithGroupBy;
	}

	public void setRowMetaInterfaceWithGroupBy(
			RowMetaInterface rowMetaInterfaceWithGroupBy) {
		this.rowMetaInterfaceWithGroupBy = rowMetaInterfaceWithGroupBy;
	}
	
	public RowMetaInterface getRowMetaInterface() {
		return rowMetaInterface;
	}

	@Override
	public EOTForm createQueryForm(){
		// The form class name is this class's name with Table replaced by Query, so
		// ui.SimpleOpTableForm becomes ui.SimpleOpQueryForm. Class.forName only checks that the
		// class exists; if it is missing, the trace is printed and null is returned.
		String className = this.getClass().getName();
		String formName = className.replace("Table", "Query");
		try {
			Class formClass =  Class.forName(formName);
			EOTDynamicBean bean = createDynamicQueryBean(this.rowMetaInterface);
			EOTEntity newInstance = bean.getObject();
			
			// The form built is always a SimpleOpQueryForm over the dynamic query bean, sharing
			// this table's id.
			SimpleOpQueryForm simpleOpQueryForm = new SimpleOpQueryForm(newInstance,this.getId()){
				
				
			};
			// The back link lets the query form reach this table.
			simpleOpQueryForm.setTableForm(this);
			return simpleOpQueryForm;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			  
		}
		return null;
	}

	@Override
	public String getActionName() {
		return "simpleOp";
	}

	/**
	 * Rows can't be modified from this table.
	 */
	@Override
	public boolean canModify() {
		return false;
	}
	
	@Override
	protected  boolean isUseSum(){
		return super.isUseSum();
	}

	/**
	 * When no setting is found for this form's id, OpSettingHelper.getInstance() supplies the
	 * setting instead.
	 */
	@Override
	protected void initOpSetting() {
		OpSetting opSetting = OpSettingHelper.getOpSetting(this,
				this.getId(),true);
		if(opSetting==null){
			opSetting = OpSettingHelper.getInstance();
		}
		this.setOpSetting(opSetting);
	}
	
	@Override
	protected void initFinalOpSetting(){
		// Same fallback as initOpSetting, applied to the final setting.
		OpSetting finalOpSetting = OpSettingHelper.getFinalOpSetting(this,true);
		if(finalOpSetting==null){
			finalOpSetting = OpSettingHelper.getInstance();
		}
		this.setFinalOpSetting(finalOpSetting);
	}
	/* (non-Javadoc)
	 * @see com.meldavan.platform.gui.baseui.EOTTableForm#getOrderByClause()
	 */
	@Override
	public String getOrderByClause() {
		return super.getOrderByClause();
	}
	
	@Override
	public boolean isSelectAble() {
		return super.isSelectAble();
		
	}
	
	@Override
	public boolean isUsePagination() {
		// Results are always paginated, whatever the superclass would choose.
		return true;
		
	}
}
