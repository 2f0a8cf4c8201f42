/*
 * Client-side registry of per-view field settings for comboboxes, checkboxes and picker fields.
 * Each view id maps to a Courier, whose "attributes" entry is an EOTParamMap from column name to
 * EOTAttribute. The init and put methods create the Courier and map the first time a view is used,
 * add or replace the column's attribute, and hand the map back to addMap together with its class
 * map. The getters walk the same chain, view to Courier to "attributes" to column, and return null
 * at the first missing link. One lazily created instance holds all of this plus an
 * operation-definition list, so every caller shares the same registry.
 */
package com.meldavan.platform.util;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTAttribute;
import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.base.EOTPickerMapping;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTParamMap;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.gui.baseui.LocalComboBoxItemSim;
import com.meldavan.platform.gui.baseui.combobox.domain.SysDdlAll;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视图字段配置（下拉框、复选框、选取框）的数据访问辅助类。
 * */
public class ConfigureHelper {
	
	/**
	 * Private, so getInstance is the only way to reach the shared registry.
	 */
	private ConfigureHelper(){
	}
	private static ConfigureHelper instance;
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static ConfigureHelper getInstance() {
		if(instance == null){
			instance = new ConfigureHelper();
		}
		return instance;
	} 
	
	/**
	 * View id to the Courier that carries that view's attributes; the code here adds and replaces
	 * entries but never removes them.
	 */
	private Map<String, Courier> viewCourierMap = new HashMap<String, Courier>();
	
	private List<OpDefine> ops;
	
	public void setOps(List<OpDefine> ops) {
		this.ops = ops;
	}

	public List<OpDefine> getOps() {
		return ops;
	}

	/**
	 * 按关键字加载下拉框数据并配置到指定视图的字段上
	 * */
	public List initViewComboboxDatas(String viewId,String colName,String keyWord){
		EOTAttribute attr = new EOTAttribute();
		attr.setViewId(viewId);
		attr.setAttributeName(colName);
		attr.setKeyWord(keyWord);
		attr.setComponentType("combobox");
		// A cached dictionary list for the keyword is used when present; only a missing cache
		// entry falls back to PubUtil.getSysDdlAllList.
		List list = (List) EOTCacheOnClient.getSysddlMap().get(keyWord);
		if(list == null) {
			list = PubUtil.getSysDdlAllList(keyWord);
		}
		attr.setDdls(list);
		
		
		Courier c = viewCourierMap.get(viewId);
		EOTParamMap map = null;
		if(c == null){
			c = new Courier();
			map = new EOTParamMap();
		}else{
			map = (EOTParamMap) c.getParamMap().get("attributes");
		}
		map.put(colName, attr);
		// Records SysDdlAll as the class of the ddls entries in the class map that addMap receives
		// along with the attributes.
		map.getClassMap().put("ddls", SysDdlAll.class);
		c.addMap("attributes", map,map.getClassMap());
		// Needed for a new view; for an existing view this puts back the same Courier.
		viewCourierMap.put(viewId, c);
		return list;
	}
	
	/**
	 * Registers a checkbox column; unlike the combobox paths, it attaches no list and adds no ddls
	 * class entry.
	 */
	public void initViewCheckBox(String viewId,String colName){
		EOTAttribute attr = new EOTAttribute();
		attr.setViewId(viewId);
		attr.setAttributeName(colName);
		attr.setComponentType("checkbox");
		Courier c = viewCourierMap.get(viewId);
		EOTParamMap map = null;
		if(c == null){
			c = new Courier();
			map = new EOTParamMap();
		}else{
			map = (EOTParamMap) c.getParamMap().get("attributes");
		}
		map.put(colName,attr);
		c.addMap("attributes", map,map.getClassMap());
		viewCourierMap.put(viewId, c);
	}
	
	/**
	 * 直接为指定的字段设置comboboxDatas的值
	 * 
	 * */
	public void initViewComboboxDatas(String viewId,String colName,List list){
		Courier c = viewCourierMap.get(viewId);
		EOTParamMap map = null;
		if(c == null){
			c = new Courier();
			map = new EOTParamMap();
		}else{
			map = (EOTParamMap) c.getParamMap().get("attributes");
		}
		map.get("ddls");	
		// Unlike the keyword overload, an existing attribute for colName is kept and only its
		// view, name, type and list are overwritten, so a picker set on it earlier stays.
		EOTAttribute attr = (EOTAttribute) map.get(colName);
		if(attr == null){
			attr = new EOTAttribute();
		}
		attr.setViewId(viewId);
		attr.setAttributeName(colName);
		attr.setComponentType("combobox");
		attr.setDdls(list);
		map.put(colName, attr);
		map.getClassMap().put("ddls", SysDdlAll.class);
		c.addMap("attributes", map,map.getClassMap());
		viewCourierMap.put(viewId, c);
	}
	/**
	 * 用于界面真正使用的数据转换后的SysDdlAll
	 * @throws ClassNotFoundException 
	 * */
	public List<LocalComboBoxItemSim> getSysDdlInfos(String viewId,String colName) throws ClassNotFoundException{
		// Returns null at the first missing link: null column, unknown view, no param map, no
		// attributes entry or no attribute for the column.
		if(colName == null)
		return null;
		Courier c = viewCourierMap.get(viewId);
		if(c == null) return null;
		Map map = c.getParamMap();
		if(map == null) return null;
		EOTParamMap pmap = null;
		pmap = (EOTParamMap) map.get("attributes");
		if(pmap == null) return null;
		EOTAttribute attr = (EOTAttribute) pmap.getMap().get(colName);
		if(attr == null) return null;
		return attr.getDdls();
	}
	
	/**
	 * 为一个field配置一个EOTPickerField
	 * 存储在Attributes中，通过getAttributes(viewId, viewkeyName)获取后,再获取这个属性
	 * 可完成其他功能
	 * @param viewId 视图ID 必输
	 * @param viewkeyName 用于显示的keyName 必输
	 * @param pickerMappings 用于设置需要赋予filed的值的多个key及对应的keyName  必输
	 * @param pickerColName EOTPField用于  实际查询的  字段名称  可以与viewkeyName相同 但必须输入
	 * @param className 显示内容的类型，通常为全名 必输
	 * */
	public void putPickerMap(String viewId,String viewkeyName,Map pickerMappings ,String pickerColName,String className){
		EOTAttribute attr = new EOTAttribute();
		attr.setViewId(viewId);
		attr.setAttributeName(viewkeyName);
		attr.setComponentType("pickerField");
		EOTPickerMapping pickerMapping = new EOTPickerMapping();
		// The later setColName call wins, so the mapping's column name ends up as pickerColName
		// and not viewkeyName.
		pickerMapping.setColName(viewkeyName);
		pickerMapping.setMappings(pickerMappings);
		pickerMapping.setClassName(className);
		pickerMapping.setColName(pickerColName);
		attr.setQueryPick(pickerMapping);
		Courier c = viewCourierMap.get(viewId);
		EOTParamMap map = null;
		if(c == null){
			c = new Courier();
			map = new EOTParamMap();
		}else{
			map = (EOTParamMap) c.getParamMap().get("attributes");
		}
		// A new attribute replaces any earlier one under viewkeyName, so combobox data set for
		// that column before is dropped.
		map.put(viewkeyName, attr);
		c.addMap("attributes", map,map.getClassMap());
		viewCourierMap.put(viewId, c);
	}
	/**
	 * 返回该类所有与viewid 与viewkeyName相关的属性值 
	 * */
	public EOTAttribute getAttributes(String viewId,String viewkeyName){
		// Walks the same chain as getSysDdlInfos but returns the whole attribute, or null when the
		// view, param map or attributes entry is missing.
		Courier c = viewCourierMap.get(viewId);
		if(c == null) return null;
		Map map = c.getParamMap();
		if(map == null) return null;
		EOTParamMap pmap = null;
		pmap = (EOTParamMap) map.get("attributes");
		if(pmap == null) return null;
		EOTAttribute attr = (EOTAttribute) pmap.getMap().get(viewkeyName);
		return attr;
	}
	
	/**
	 * 返回与viewid 与viewkeyName相关的选取框配置
	 * */
	public EOTPickerMapping getPicker(String viewId,String viewkeyName){
		Courier c = viewCourierMap.get(viewId);
		if(c == null) return null;
		Map map = c.getParamMap();
		if(map == null) return null;
		EOTParamMap pmap = null;
		pmap = (EOTParamMap) map.get("attributes");
		if(pmap == null) return null;
		EOTAttribute attr = (EOTAttribute) pmap.getMap().get(viewkeyName);
		if(attr == null) return null;
		// Combobox and checkbox attributes created here get no picker set, so for them this
		// returns whatever EOTAttribute holds by default.
		EOTPickerMapping pickermap = attr.getQueryPick();
		return pickermap;
	}
	
	/**
	 * 返回指定视图字段所配置的选取框映射
	 * @param viewId 必输
	 * @param viewkeyName 必输
	 * @return 未配置时返回null
	 * @throws Exception 
	 * 
	 * */
	public Map getPickerInfos(String viewId,String viewkeyName) throws Exception{
		Courier c = viewCourierMap.get(viewId);
		if(c == null) return null;
		Map map = c.getParamMap();
		if(map == null) return null;
		EOTParamMap pmap = null;
		pmap = (EOTParamMap) map.get("attributes");
		if(pmap == null) return null;
		EOTAttribute attr = (EOTAttribute) pmap.getMap().get(viewkeyName);
		if(attr == null) return null;
		EOTPickerMapping pickermap = attr.getQueryPick();
		if(pickermap == null) {
			return null;
		}
		// This is the map passed to putPickerMap as pickerMappings, returned as stored.
		Map pickermmap = pickermap.getMappings();
		return pickermmap;
	}
	
	/**
	 * Same effect as setOps: replaces the shared operation list.
	 */
	public void loadOps(List<OpDefine> ops){
		setOps(ops);
	}
	
	public static void main(String[] args) throws Exception {
		// Demo: registers column "appstatus" of view "mac" under keyword "MAC_APPSTATUS", then
		// prints each key;value pair read back through getSysDdlInfos.
		ConfigureHelper.getInstance().initViewComboboxDatas("mac","appstatus","MAC_APPSTATUS");
		try {
			List<LocalComboBoxItemSim> list1 = ConfigureHelper.getInstance().getSysDdlInfos("mac", "appstatus");
			if(list1 != null){
				for(EOTComboboxItem ddl : list1){
					System.out.println(ddl.getKey()+";"+ddl.getValue());
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
}
