/*
 * Runs picker queries for entity tables through a server request and loads the returned entities
 * into the table. The version field picks the request shape. When version is 1, form values and
 * property lookups become a list of HighQuery conditions. Otherwise they become a flat
 * column-to-value map. Every doQuery overload adds the picker's extra conditions, builds a Courier
 * with the entity class and pickParamMap, and sends it to "eotserver". The command it sends is
 * either derived from the query name or set by the picker. The "entitys" list in the response is
 * passed to updateUIAfterQuery.
 */
package com.meldavan.platform.gui.baseui.mybatisPicker.ui.table;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.gui.baseui.betweenquery.domain.BetweenQuery;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.gui.baseui.picker.ui.table.PickerTable;
import com.meldavan.platform.gui.baseui.picker.ui.view.PickerView;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.binding.form.FormModel;

public class MybatisPickerTable  extends PickerTable {
	/**
	 * Sent to the server under "entityClass" with every query.
	 */
	private Class entityClass;
	private PickerView pickerView;
	/**
	 * Left null by the first constructor, which selects the map-based path. A value of 1 selects
	 * the HighQuery-list path in queryByForm, findByProperty and both named doQuery overloads.
	 */
	private Long version;

	public MybatisPickerTable(String[] columnPropertyNames, List<HighQuery> wheres,Object query, Class entityClass, PickerView pickerView) {
		super(columnPropertyNames,wheres, query,entityClass,pickerView);
		this.entityClass = entityClass;
		this.pickerView = pickerView;
	}	
	public MybatisPickerTable(String[] columnPropertyNames, List<HighQuery> wheres,Object query, Class entityClass, PickerView pickerView,Long version) {
		super(columnPropertyNames,wheres, query,entityClass,pickerView);
		this.entityClass = entityClass;
		this.pickerView = pickerView;
		this.version = version;
	}	

	public void findAll(){
		Map queryMap = new HashMap();
		String queryRequestName = getQueryRequestName();
		if (queryRequestName != null) {
			doQuery(queryRequestName, queryMap);
		}
		flag = true;
	}
	/**
	 * Gates form.commit() in queryByForm. It is cleared before the commit and set back to true at
	 * the end of a completed query. If a query throws partway through, the next call skips the
	 * commit.
	 */
	boolean flag = true;
	/**
	 * Only fields whose value is non-null and not empty when converted to a string become
	 * conditions. String values get % on both sides for a wildcard match, so "ab" becomes "%ab%".
	 */
	public void queryByForm(FormModel form) {
		String queryRequestName = getQueryRequestName();
		if(flag){
			flag = false;
			form.commit();
		}
		if(version != null&&version.equals(1l)){
			Object obj = form.getFormObject();
			obj = form.getFormObject();
			List<HighQuery> querylist = new ArrayList<HighQuery>();
			Set fieldNames = form.getFieldNames();
			Iterator names =fieldNames.iterator();
			String fieldName = "";
			while(names.hasNext()){
				fieldName = (String)names.next();
				Object valueObj = form.getValueModel(fieldName).getValue();
				if(valueObj != null && !(valueObj.toString().equals(""))){
					HighQuery query = new HighQuery();
					// The form field name is translated through the picker's override map, so the
					// server sees its column name rather than the form's property name.
					query.setProperties(getOverrideColumn(fieldName));
					if(valueObj instanceof String){
						query.setValue1("%" + valueObj.toString() + "%");
						query.setType("模糊");
					}else if(valueObj instanceof BetweenQuery){
						query.setType("范围");
						// A range whose lower bound is null is skipped entirely, but a null upper
						// bound is still sent.
						if(((BetweenQuery)valueObj).getValue1() == null){
							continue;
						}
						query.setValue1(((BetweenQuery)valueObj).getValue1());
						query.setValue2(((BetweenQuery)valueObj).getValue2());
					}else{
						query.setValue1(valueObj);
						query.setType("=");
					}
					query.setSelect(true);
					query.setClassType(valueObj.getClass());
					querylist.add(query);
				}
			}
			doQuery(queryRequestName, querylist);
		}else{
			Object obj = form.getFormObject();
			obj = form.getFormObject();
			Map queryMap = new HashMap();
			Set fieldNames = form.getFieldNames();
			Iterator names =fieldNames.iterator();
			String fieldName = "";
			while(names.hasNext()){
				fieldName = (String)names.next();
				Object valueObj = form.getValueModel(fieldName).getValue();
				if(valueObj != null && !(valueObj.toString().equals(""))){
					// Only the part after the last dot is used, so a nested field "dept.code" is
					// keyed as "code".
					String columnName = fieldName.substring(fieldName.lastIndexOf(".") + 1,fieldName.length());
					if (valueObj instanceof String && valueObj != null) {
						valueObj = "%" + valueObj + "%";
					}

					queryMap.put(columnName, valueObj);
				}
			}
			if (queryRequestName != null) {
				doQuery(queryRequestName, queryMap);
			}
		}
		flag = true;
	}

	//自定义mybatis字段名
	public Map getOverrideColnames() {
		return pickerView.getPicker().getOverrideColnames();
	}

	/**
	 * Falls back to the given name when there is no override map, or when the entry is missing or
	 * empty. With the map {"name" -> "user_name"}, "name" yields "user_name" and "code" yields
	 * "code".
	 */
	public String getOverrideColumn(String colName) {
		if (getOverrideColnames()==null) { return colName; }

		String overrideColName = (String) getOverrideColnames().get(colName);
		if (overrideColName != null && overrideColName.length() > 0) {
			return overrideColName;

		} else {
			return colName;
		}
	}

	/**
	 * The role condition and the picker's other conditions are appended to the caller's list,
	 * which is changed in place.
	 */
	public void doQuery(String queryRequestName, List<HighQuery> querylist) {
		HighQuery rolePickerWheres = getRolePickerWheres();
		if(rolePickerWheres!=null){
			querylist.add(rolePickerWheres);
		}
		if(getPickerOtherWheres()!=null){
			querylist.addAll(getPickerOtherWheres());
		}
		Courier courier = new Courier();
	    courier.addList("querylist", querylist,HighQuery.class);
	    courier.addObject("entityClass", entityClass);	  
        Map pickParamMap = getPickParamMap();
        if(pickParamMap==null)pickParamMap = new HashMap();
        // "queryid" is recorded before the version-1 rename below, so the server still receives
        // the caller's query name. For example, "findUser" stays the queryid while the command
        // becomes "mybatisPicker_pickerQuery".
        pickParamMap.put("queryid", queryRequestName);
        pickParamMap.put("namespace", getNamespace());
        if(version != null && version.equals(1l)){
        	queryRequestName = "pickerQuery";
        }
	 	courier.addObject("pickParamMap", pickParamMap);	  
	 	String pickerQueryCommand = "mybatisPicker_"+queryRequestName;
	 	// A command set on the picker overrides the derived "mybatisPicker_" + name.
	 	if(getPickerView().getPicker().getPickerQueryCommand()!=null){
	 		pickerQueryCommand = getPickerView().getPicker().getPickerQueryCommand();
	 	}
	    EOTReqHelper reqHelper = new EOTReqHelper();
       Courier respCourier = reqHelper.sendRequest(courier, "eotserver",pickerQueryCommand);       
       respCourier.getParamMap();
       List<EOTEntity>  list  = (List<EOTEntity>)respCourier.getParamMap().get("entitys");
       updateUIAfterQuery(list);            
       this.fireDataChanged();
	}	

	/**
	 * The property name is first mapped through the picker. On the version-1 path a null value
	 * returns without querying, and a String value is sent as-is under the wildcard type, without
	 * % wrapping.
	 */
	public void findByProperty(String propertyName, Object propertyValue) {	
		Picker picker =  pickerView.getPicker();
		propertyName = picker.getMappedProperty(propertyName);
		if(version != null&&version.equals(1l)){
			List<HighQuery> querylist = new ArrayList<HighQuery>();
			if(propertyValue == null){
				return;
			}
			HighQuery query = new HighQuery();
			query.setProperties(propertyName);
			query.setValue1(propertyValue);
			if(propertyValue instanceof String){
				query.setType("模糊");
			}else{
				query.setType("=");
			}
			query.setSelect(true);
			query.setClassType(propertyValue.getClass());
			querylist.add(query);
			doQuery(querylist);
			this.fireDataChanged();
		}else{
			Map queryMap = new HashMap();
			queryMap.put(propertyName, propertyValue);
			// The map path uses the picker's own query name, not this table's
			// getQueryRequestName(), and it queries only when that name is non-null.
			if (picker.queryRequestName() != null) {
				doQuery(picker.queryRequestName(), queryMap);
				this.fireDataChanged();
			}
		}
	}

	/**
	 * When version is set, this delegates to the named overload, which appends the role
	 * condition. Otherwise it sends the list under the default "picker_findByQueryObject" command,
	 * without queryid or namespace.
	 */
	public void doQuery(List<HighQuery> querylist) { 
		HighQuery rolePickerWheres = getRolePickerWheres();
		if(rolePickerWheres!=null && version == null){
			querylist.add(rolePickerWheres);
		}
		if(version != null){
			doQuery(getQueryRequestName(), querylist);
		}else{
			if(getPickerOtherWheres()!=null){
				querylist.addAll(getPickerOtherWheres());
			}
			Courier courier = new Courier();
		    courier.addList("querylist", querylist,HighQuery.class);
		    courier.addObject("entityClass", entityClass);       
	        Map pickParamMap = getPickParamMap();
	        if(pickParamMap==null)pickParamMap = new HashMap();
		 	courier.addObject("pickParamMap", pickParamMap);
		    EOTReqHelper reqHelper = new EOTReqHelper();		   	   
		 	String pickerQueryCommand = "picker_findByQueryObject";
		 	if(getPickerView().getPicker().getPickerQueryCommand()!=null){
		 		pickerQueryCommand = getPickerView().getPicker().getPickerQueryCommand();
		 	}	 	
	       Courier respCourier = reqHelper.sendRequest(courier, "eotserver",pickerQueryCommand);       
	       respCourier.getParamMap();
	       List<EOTEntity>  list  = (List<EOTEntity>)respCourier.getParamMap().get("entitys");
	       updateUIAfterQuery(list);  
	       this.fireDataChanged();
		}

	}


	/**
	 * Entries from the view's other conditions are merged into the caller's map and replace any
	 * same-named keys. Unlike the list overload, this one does not call fireDataChanged itself.
	 */
	public void doQuery(String queryRequestName, Map queryMap) { 
		if(getMybatisPickerOtherWheres()!=null&&getMybatisPickerOtherWheres().size()>0){
			queryMap.putAll(getMybatisPickerOtherWheres());
		}
		Courier courier = new Courier();
	    courier.addMap("queryMap", queryMap);
	    courier.addObject("entityClass", entityClass);
        Map pickParamMap = getPickParamMap();
        if(pickParamMap==null)pickParamMap = new HashMap();
        pickParamMap.put("queryid", queryRequestName);
        // The namespace here comes from the picker, while the list overload reads it from the
        // view.
        pickParamMap.put("namespace", pickerView.getPicker().getNamespace());   
	 	courier.addObject("pickParamMap", pickParamMap);
	    EOTReqHelper reqHelper = new EOTReqHelper(); 
	    if(version != null&&version.equals(1l)){
        	queryRequestName = "pickerQuery";
        }
	    String pickerQueryCommand = "mybatisPicker_"+queryRequestName;
	 	if(getPickerView().getPicker().getPickerQueryCommand()!=null){
	 		pickerQueryCommand = getPickerView().getPicker().getPickerQueryCommand();
	 	}
       Courier respCourier = reqHelper.sendRequest(courier, "eotserver",pickerQueryCommand);       
       respCourier.getParamMap();
       List<EOTEntity>  list  = (List<EOTEntity>)respCourier.getParamMap().get("entitys");
       updateUIAfterQuery(list);       
	}


	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	private Map getMybatisPickerOtherWheres(){
		return pickerView.getMybatisPickerOtherWheres();
	}
	public PickerView getPickerView() {
		return pickerView;
	}

	public void setPickerView(PickerView pickerView) {
		this.pickerView = pickerView;
	}

	public String getQueryRequestName(){
		return pickerView.getQueryRequestName();
	}

	public String getNamespace() {
		return pickerView.getNamespace();
	}
	
	/**
	 * The role condition is looked up in the client cache by the picker's fully qualified class
	 * name. It is read by reflectively calling getWheres() on whatever object is cached. The
	 * result's toString() is wrapped as a "sql_wheres" HighQuery. A missing view, picker, cache
	 * entry or result, or any reflection exception, yields null, so no role condition is added.
	 */
	protected HighQuery getRolePickerWheres() {
		if (getPickerView() == null) return null;
		Picker picker = getPickerView().getPicker();
		if (picker == null) return null;
		
		String name = picker.getClass().getName();
		
		Object rolePickerParams = EOTCacheOnClient.getRolePickerParams(name);
		
		if (rolePickerParams == null) return null;
		
	       
        Method method;
		try {
			method = rolePickerParams.getClass().getMethod("getWheres");
	        Object invoke = method.invoke(rolePickerParams);
	        if (invoke == null) {
	        	return null;
	        }
			  
	        HighQuery highQuery = HighQuery.createHighQuery("sql_wheres", invoke.toString());
	        return highQuery;
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		
		return null;
	}
	public Integer getColumnMaxWidth(String colName) {
		return super.getColumnMaxWidth(colName);
	}
}
