/*
 * Builds a generic master view for one configured operation, driven by metadata instead of a fixed
 * entity class. The descriptor id serves both as the op name and as the key for finding an op
 * definition. The table, view, group settings and SQL of that definition are copied into fields.
 * The view then asks the server for the table's column metadata and, when a group result is set, a
 * grouped variant. From these it builds a dynamic entity whose properties are the lower-cased
 * column names. getTableForm hands all of this state to the table form, so loading must happen
 * through setDescriptor or init before the forms are built.
 */
package com.meldavan.platform.common.simpleop.ui;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.beangenerater.EOTDynamicBean;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.oproleutil.OpRoleutil;
import com.meldavan.platform.common.simpleop.domain.SimpleOp;
import com.meldavan.platform.common.simpleop.domain.SimpleOpQuery;
import com.meldavan.platform.common.simpleop.domain.SimpleOpSearch;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.util.ConfigureHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.core.row.ValueMetaInterface;
import org.pentaho.di.core.row.value.ValueMetaFactory;
import org.springframework.richclient.application.PageComponentDescriptor;

public class SimpleOpView extends AbstractMasterView {
	
	/**
	 * Set only by createDynamicBean. It stays null while no column metadata has been loaded, and
	 * getEOTEntity then falls back to a plain SimpleOp.
	 */
	private EOTEntity dynamicEntity;
	
	/**
	 * Column metadata of tableName as returned by the server. It is null when the server call
	 * returns no courier.
	 */
	private RowMetaInterface tableRowMeta;
	
	/**
	 * Grouped column metadata when a group result is configured. Otherwise it is the same object
	 * as tableRowMeta.
	 */
	private RowMetaInterface tableRowMetaWithGroupBy;
	private String tableName ;
	
	private String viewName;
	
	private String sql;
	
	private String groupResult ;
	
	private String groupByClause;
	
	@Override
	public void setDescriptor(PageComponentDescriptor descriptor) {
		super.setDescriptor(descriptor);
		// The op name is what getModelId returns, so the forms and getOpid depend on this being
		// set before they are created.
		setOpName(descriptor.getId());
		loadFromDescriptor(descriptor);
	}
	
	private void loadFromDescriptor(PageComponentDescriptor descriptor){
		// Any failure while loading, including server errors, is only printed, leaving the fields
		// with whatever values were set before the failure.
		try {
			String id = descriptor.getId();
			loadOp(id);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	private void loadOp(String id){
		List<OpDefine> ops = ConfigureHelper.getInstance().getOps();
		for(int i = 0; i < ops.size(); i++){
			OpDefine opDefine = ops.get(i);
			// The first definition whose open name equals the id wins. If none matches, the fields
			// keep their earlier values (null on a first load), yet the server calls below still
			// run.
			if(opDefine.getOpenname().equals(id)){
				tableName = opDefine.getTablename();
				viewName = opDefine.getViewname();
				groupResult = opDefine.getGroupresult();
				groupByClause = opDefine.getGroupbyclause();
				sql = opDefine.getSql();
				break;
			}
		}
		 tableRowMeta = getTableParam();
		 
		 // The grouped metadata takes priority for building the entity, so the entity's properties
		 // follow the grouped columns whenever grouping is configured.
		 tableRowMetaWithGroupBy = createOpHelpComponent();
		 if(tableRowMetaWithGroupBy == null){
			 tableRowMetaWithGroupBy = tableRowMeta;
		 }
		 createDynamicBean(tableRowMetaWithGroupBy);
	}
	/**
	 * Runs the same loading as the descriptor path but leaves the op name untouched.
	 */
	public void init(String id){
		try {
			loadOp(id);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	// Row meta with group-by applied; null when no group result is configured
	private RowMetaInterface createOpHelpComponent(){
		Map params = new HashMap();
		 
		 // A blank or whitespace-only group result counts as none, and the method then returns
		 // null without calling the server.
		 if(groupResult != null && groupResult.trim().length() > 0){
			 params.put("tableName", tableName);
			 params.put("viewName" , viewName);
			 params.put("groupResult", groupResult);
			 params.put("groupByClause", groupByClause);
			 params.put("sql", sql);
		 
			 Courier courier = this.sendToServerSilent("system", "getTableRowMetaWithGroupBy", params);
			 if(courier == null) return null;
			 RowMetaInterface tableRowMeta = (RowMetaInterface)courier.getParamMap().get("tableRowMeta");
			 return tableRowMeta;
		 }
		 return null;
	}
	
	/**
	 * Maps each column to the class name of its value type and records the column order in
	 * propertyList. For example, a column named CUST_ID becomes the property cust_id. If two
	 * columns differ only in case, the map keeps the later type but the list holds the name twice.
	 */
	protected EOTDynamicBean createDynamicBean(RowMetaInterface tableRowMeta){
		List propertyList = new java.util.ArrayList();
		// Null metadata returns null and leaves dynamicEntity unchanged.
		if (tableRowMeta == null) return null;
		 List<ValueMetaInterface> valueMetaList = tableRowMeta.getValueMetaList();
		 
		 Map propertyMap = new HashMap();
		 for(Iterator it = valueMetaList.iterator(); it.hasNext();){
			 ValueMetaInterface valueMetaInterface = (ValueMetaInterface)it.next();
			 valueMetaInterface.toString();
			 propertyMap.put(valueMetaInterface.getName().toLowerCase(), valueClassOf(valueMetaInterface.getType()));
			 propertyList.add(valueMetaInterface.getName().toLowerCase());
		 } 
		 EOTDynamicBean bean=new EOTDynamicBean(propertyMap,SimpleOp.class);
		 // SimpleOp is passed as the bean's base class, and the generated object is used as the
		 // view's entity.
		 this.dynamicEntity = bean.getObject();
		 this.dynamicEntity.setPropertyList(propertyList);
		 return bean;
	}
	
	 /**
	  * Returns the class name as a String, typed as Object for the property map.
	  */
	 private Object valueClassOf(int type){
        return ValueMetaFactory.getValueClassName(type);
	}
	
	/**
	 * Sends only the table name. The reply carries the metadata under the key tableRowMeta.
	 */
	public RowMetaInterface getTableParam(){
		 Map params = new HashMap();
		
		 params.put("tableName", tableName);
		 
		 Courier courier = this.sendToServerSilent("system", "getTableRowMeta", params);
		 if(courier == null) return null;
		 RowMetaInterface tableRowMeta = (RowMetaInterface)courier.getParamMap().get("tableRowMeta");
		 return tableRowMeta;
	 }

	@Override
	public String getModelId() {
		return this.getOpName();
	}

	@Override
	public EOTForm getPropertyForm() {
		// Built from getEOTEntity, so it uses the dynamic entity once one has been loaded.
		SimpleOpForm form=new SimpleOpForm( this.getEOTEntity(), getModelId());
		return form;
	}

	@Override
	public EOTTableForm getTableForm() {
		// Each call creates a fresh, empty data store and a new property form.
		EOTDataStore dataStore=new EOTDataStore();
		SimpleOpTableForm form=new SimpleOpTableForm(dataStore, this.getModelId());
		form.setEntity(this.getEOTEntity());
		form.setForm(this.getPropertyForm());
		form.setTableName(tableName);
		form.setRowMetaInterface(tableRowMeta);
		form.setRowMetaInterfaceWithGroupBy(tableRowMetaWithGroupBy );
		form.setGroupByClause(groupByClause);
		form.setGroupResult(groupResult);
		form.setViewName(viewName);
		form.setSql(sql);
		return form;
	}

	@Override
	protected void clearSearch() {

	}

	@Override
	public EOTSearchForm createSearchForm() {
		EOTSearchForm  searchform= new SimpleOpSearchForm(new SimpleOpSearch(),getModelId());
		return searchform;
	}

	@Override
	public EOTEntity getEOTEntity() {
		if(this.dynamicEntity != null) return this.dynamicEntity;
		else return  new SimpleOp();
	}

	@Override
	public EOTForm createQueryForm() {
		return new SimpleOpQueryForm( new SimpleOpQuery(), getModelId());
	}
	
	@Override
	public void initView(){
		super.initView();

	}
	private String opName;
	public String getOpName() {
		return opName;
	}
	public void setOpName(String opName) {
		this.opName = opName;
	}

	@Override
	public Long getOpid() {
		String modelid = this.getModelId();
		if(modelid == null) return null;
		Long opid = OpRoleutil.getOpId(modelid);
		return opid;
	}
	

}
