/*
 * Runs picker queries against the server and loads the results into the table. Conditions are
 * gathered as HighQuery objects when version is 1 and as a column-to-value map otherwise. They are
 * packed with the entity class and a pickParamMap into a Courier and sent to "eotserver" under a
 * command name, and the returned "entitys" list goes to updateUIAfterQuery. The picker view
 * supplies the request name, the namespace, extra map conditions and the picker, whose
 * getPickerQueryCommand replaces the built command name when it is not null. queryByForm and
 * findAll share the needsFormCommit flag.
 */
package com.meldavan.platform.gui.baseui.mybatisPicker.ui.table;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.gui.baseui.betweenquery.domain.BetweenQuery;
import com.meldavan.platform.gui.baseui.mybatisPicker.MybatisPicker;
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

public class MybatisPickerTable extends PickerTable {

	/**
	 * Local copies of the constructor's entity class and view. Every query and getPickerView read
	 * these, and setPickerView replaces only pickerView2.
	 */
	private Class entityClass2;
	private PickerView pickerView2;
	/**
	 * Chooses the query path. Exactly 1 uses HighQuery lists and the "pickerQuery" request; null
	 * or any other value uses map conditions. The five-argument constructor leaves it null.
	 */
	private Long version;

	public MybatisPickerTable(String[] columnPropertyNames, List<HighQuery> wheres, Object query, Class entityClass,
			PickerView pickerView) {
		super(columnPropertyNames, wheres, query, entityClass, pickerView);
		this.entityClass2 = entityClass;
		this.pickerView2 = pickerView;
	}

	public MybatisPickerTable(String[] columnPropertyNames, List<HighQuery> wheres, Object query, Class entityClass,
			PickerView pickerView, Long version) {
		super(columnPropertyNames, wheres, query, entityClass, pickerView);
		this.entityClass2 = entityClass;
		this.pickerView2 = pickerView;
		this.version = version;
	}

	@Override
	public void findAll() {
		// An empty map means no user conditions, but doQuery(String, Map) still merges in the
		// view's extra Mybatis conditions. Nothing is sent when the view has no request name.
		Map queryMap = new HashMap();
		String queryRequestName = getQueryRequestName();
		if (queryRequestName != null) {
			doQuery(queryRequestName, queryMap);
		}
		needsFormCommit = true;
	}

	// 下一次queryByForm时是否先提交表单
	boolean needsFormCommit = true;

	/**
	 * queryByForm
	 *
	 * @param form FormModel 查询表单
	 */
	@Override
	public void queryByForm(FormModel form) {
		String queryRequestName = getQueryRequestName();
		// The flag is cleared before the commit and set again only at the end. A call that
		// re-enters queryByForm during the commit therefore skips a second commit, while ordinary
		// calls always commit.
		if (needsFormCommit) {
			needsFormCommit = false;
			form.commit();
		}
		if (version != null && version.equals(new Long(1))) {
			Object obj = form.getFormObject();
			obj = form.getFormObject();
			List<HighQuery> querylist = new ArrayList<HighQuery>();
			Set fieldNames = form.getFieldNames();
			Iterator names = fieldNames.iterator();
			String fieldName = "";
			// Builds one condition per field that has a value. A field whose value is null or
			// prints as "" adds nothing.
			while (names.hasNext()) {
				fieldName = (String) names.next();
				Object valueObj = form.getValueModel(fieldName).getValue();
				if (valueObj != null && !valueObj.toString().equals("")) {
					HighQuery query = new HighQuery();
					// The field name goes through the picker's override table, so overrides
					// {code=t.code} send "t.code".
					query.setProperties(getOverrideColumn(fieldName));
					if (valueObj instanceof String) {
						// Strings become a contains match: "abc" is sent as "%abc%" with type 模糊.
						query.setValue1("%" + valueObj.toString() + "%");
						query.setType("模糊");
					} else if (valueObj instanceof BetweenQuery) {
						query.setType("范围");
						// A range with no lower bound is skipped entirely, even when value2 is
						// set.
						if (((BetweenQuery) valueObj).getValue1() == null)
							continue;
						query.setValue1(((BetweenQuery) valueObj).getValue1());
						query.setValue2(((BetweenQuery) valueObj).getValue2());
					} else {
						query.setValue1(valueObj);
						query.setType("=");
					}
					query.setSelect(true);
					// The runtime class of the value travels with the condition, for example
					// Integer for a numeric field.
					query.setClassType(valueObj.getClass());
					querylist.add(query);
				}
			}
			doQuery(queryRequestName, querylist);
		} else {

			Object obj = form.getFormObject();
			obj = form.getFormObject();
			Map queryMap = new HashMap();
			Set fieldNames = form.getFieldNames();
			Iterator names = fieldNames.iterator();
			String fieldName = "";
			while (names.hasNext()) {
				fieldName = (String) names.next();
				Object valueObj = form.getValueModel(fieldName).getValue();
				if (valueObj != null && !valueObj.toString().equals("")) {
					// Only the text after the last dot becomes the key, so "entity.name" gives
					// "name". A name without a dot is kept whole, because lastIndexOf returns -1
					// and the substring starts at 0.
					String columnName = fieldName.substring(fieldName.lastIndexOf(".") + 1, fieldName.length());
					if (valueObj instanceof String && valueObj != null) {
						// Strings are wrapped as "%abc%" and other values are put unchanged. A
						// later field with the same column key replaces an earlier one.
						valueObj = "%" + valueObj + "%";
					}
					queryMap.put(columnName, valueObj);
				}
			}
			if (queryRequestName != null) {
				doQuery(queryRequestName, queryMap);
			}
		}
		needsFormCommit = true;
	}

	/**
	 * @return Map
	 */
	public Map getOverrideColnames() {
		return pickerView2
				.getPicker().getOverrideColnames();
	}

	/**
	 * @param colName String
	 * @return String
	 */
	public String getOverrideColumn(String colName) {
		// Returns the override only when it is non-null and non-empty. Otherwise the name passes
		// through unchanged, as it also does when the picker has no override map.
		if (this.getOverrideColnames() == null) {
			return colName;
		} else {
			String overrideColName = (String) this.getOverrideColnames()
					.get(colName);
			if (overrideColName != null && overrideColName.length() > 0) {
				return overrideColName;
			} else {
				return colName;
			}
		}
	}

	/**
	 * doQuery
	 *
	 * @param querylist List
	 */
	public void doQuery(String queryRequestName, List<HighQuery> querylist) {
		// add picker's some conditions
		HighQuery rolePickerWheres = getRolePickerWheres();
		// The caller's list is changed in place: the role condition and the picker's other
		// conditions are appended to it.
		if (rolePickerWheres != null)
			querylist.add(rolePickerWheres);

		if (this.getPickerOtherWheres() != null) {
			querylist.addAll(this.getPickerOtherWheres());
		}

		Courier courier = new Courier();
		courier.addList("querylist", querylist, HighQuery.class);
		courier.addObject("entityClass", entityClass2);
		Map pickParamMap = getPickParamMap();
		if (pickParamMap == null) {
			pickParamMap = new HashMap();
		}
		// queryid and namespace are written into the map returned by getPickParamMap itself, not a
		// copy. queryid is stored before the rename below, so with version 1 the server receives
		// the real request name here while the command becomes "mybatisPicker_pickerQuery".
		pickParamMap.put("queryid", queryRequestName);
		pickParamMap.put("namespace", this.getNamespace());
		if (version != null && version.equals(new Long(1))) {
			queryRequestName = "pickerQuery";
		}
		courier.addObject("pickParamMap", pickParamMap);
		// Without version 1 the command is "mybatisPicker_" plus the request name, for example
		// "mybatisPicker_selectUserByExample".
		String pickerQueryCommand = "mybatisPicker" + "_" + queryRequestName;
		if (getPickerView().getPicker().getPickerQueryCommand() != null) {
			pickerQueryCommand = getPickerView().getPicker()
					.getPickerQueryCommand();
		}
		EOTReqHelper reqHelper = new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(courier,
				"eotserver", pickerQueryCommand);
		respCourier.getParamMap();
		// A missing "entitys" entry yields null, which is passed to updateUIAfterQuery as is.
		List<EOTEntity> list = (List) respCourier.getParamMap().get("entitys"); // entityList中保存的是所有符合查询条件的entity
		updateUIAfterQuery(list);
		// 触发监听器的调用
		fireDataChanged();
	}

	@Override
	public void findByProperty(String propertyName, Object propertyValue) {
		MybatisPicker picker = (MybatisPicker) pickerView2.getPicker();
		// The picker translates the property name before it is used as the condition key.
		propertyName = picker.getMappedProperty(propertyName);
		if (version != null && version.equals(new Long(1))) {
			List<HighQuery> querylist = new ArrayList<HighQuery>();
			// With version 1, a null value sends no query. Strings are matched with type 模糊 but,
			// unlike in queryByForm, they are not wrapped in % signs.
			if (propertyValue == null)
				return;
			HighQuery query = new HighQuery();
			query.setProperties(propertyName);
			query.setValue1(propertyValue);
			if (propertyValue instanceof String)
				query.setType("模糊");
			else
				query.setType("=");
			query.setSelect(true);
			query.setClassType(propertyValue.getClass());
			querylist.add(query);
			doQuery(querylist);
			// 触发监听器的调用
			fireDataChanged();
		} else {
			// Otherwise the value, even null, is put under the mapped name and sent by the map
			// path, using the picker's own request name rather than the view's.
			Map queryMap = new HashMap();
			queryMap.put(propertyName,
					propertyValue);
			if (picker.queryRequestName() != null) {
				doQuery(picker.queryRequestName(), queryMap);
			}
		}
	}

	@Override
	public void doQuery(List<HighQuery> querylist) {
		HighQuery rolePickerWheres = getRolePickerWheres();
		if (rolePickerWheres != null && !(version != null && version.longValue() == 1))
			querylist.add(rolePickerWheres);
		// With version 1 the list goes on to doQuery(String, List) under the view's request name.
		// Otherwise it is sent as "picker_findByQueryObject" with no queryid or namespace in
		// pickParamMap.
		if (version != null && version.longValue() == 1)
			doQuery(getQueryRequestName(), querylist);
		else {
			if (this.getPickerOtherWheres() != null) {
				querylist.addAll(this.getPickerOtherWheres());
			}
			Courier courier = new Courier();
			courier.addList("querylist", querylist, HighQuery.class);
			courier.addObject("entityClass", entityClass2);
			Map pickParamMap = getPickParamMap();
			if (pickParamMap == null) {
				pickParamMap = new HashMap();
			}
			courier.addObject("pickParamMap", pickParamMap);
			EOTReqHelper reqHelper = new EOTReqHelper();
			String pickerQueryCommand = "picker" + "_" + "findByQueryObject";
			if (getPickerView().getPicker().getPickerQueryCommand() != null) {
				pickerQueryCommand = getPickerView().getPicker()
						.getPickerQueryCommand();
			}
			Courier respCourier = reqHelper.sendRequest(courier,
					"eotserver", pickerQueryCommand);
			respCourier.getParamMap();
			List<EOTEntity> list = (List) respCourier.getParamMap().get("entitys"); // entityList中保存的是所有符合查询条件的entity
			updateUIAfterQuery(list);
			// 触发监听器的调用
			fireDataChanged();
		}
	}

	public void doQuery(String queryRequestName, Map queryMap) {
		// The view's extra Mybatis conditions are merged last, so they replace form or property
		// values that share a key.
		if (createDesignCommand() != null && createDesignCommand().size() > 0) {
			queryMap.putAll(createDesignCommand());
		}
		Courier courier = new Courier();
		courier.addMap("queryMap", queryMap);
		courier.addObject("entityClass", entityClass2);
		Map pickParamMap = getPickParamMap();
		if (pickParamMap == null) {
			pickParamMap = new HashMap();
		}
		pickParamMap.put("queryid", queryRequestName);
		pickParamMap.put("namespace", pickerView2.getPicker()
				.getNamespace());
		courier.addObject("pickParamMap", pickParamMap);
		EOTReqHelper reqHelper = new EOTReqHelper();
		// The rename happens after queryid is stored, as in the list variant, so the map still
		// carries the real request name.
		if (version != null && version.equals(new Long(1))) {
			queryRequestName = "pickerQuery";
		}
		String pickerQueryCommand = "mybatisPicker" + "_" + queryRequestName;
		if (getPickerView().getPicker().getPickerQueryCommand() != null) {
			pickerQueryCommand = getPickerView().getPicker()
					.getPickerQueryCommand();
		}
		Courier respCourier = reqHelper.sendRequest(courier,
				"eotserver", pickerQueryCommand);
		respCourier.getParamMap();
		List<EOTEntity> list = (List) respCourier.getParamMap().get("entitys"); // entityList中保存的是所有符合查询条件的entity
		updateUIAfterQuery(list);
	}

	/**
	 * @return Long
	 */
	public Long getVersion() {
		return version;
	}

	/**
	 * @param version Long
	 */
	public void setVersion(Long version) {
		this.version = version;
	}

	/**
	 * createDesignCommand
	 *
	 * @return Map  用户包含的查询条件
	 */
	private Map createDesignCommand() {
		return pickerView2.getMybatisPickerOtherWheres();
	}

	@Override
	public PickerView getPickerView() {
		return pickerView2;
	}

	@Override
	public void setPickerView(PickerView pickerView) {
		pickerView2 = pickerView;
	}

	/**
	 * getQueryRequestName
	 *
	 * @return String
	 */
	public String getQueryRequestName() {
		// Request name and namespace come from the view, while the map path of findByProperty asks
		// the picker directly.
		return pickerView2.getQueryRequestName();
	}

	@Override
	public String getNamespace() {
		return pickerView2.getNamespace();
	}

	@Override
	protected HighQuery getRolePickerWheres() {
		if (getPickerView() != null) {
			Picker picker = getPickerView().getPicker();
			if (picker != null) {
				String name = picker.getClass().getName();
				// Role conditions are looked up in the client cache by the picker's fully
				// qualified class name.
				Object rolePickerParams = EOTCacheOnClient.getRolePickerParams(name);
				try {
					if (rolePickerParams == null)
						return null;
					// The cached object is read through a public no-argument getWheres method. The
					// string form of its result becomes the value of a "sql_wheres" condition, and
					// a null result adds no condition.
					Method method = rolePickerParams.getClass().getMethod("getWheres");
					Object invoke = method.invoke(rolePickerParams);
					if (invoke == null)
						return null;
					HighQuery highQuery = HighQuery.createHighQuery("sql_wheres", invoke.toString());
					return highQuery;
				} catch (Exception e) {
					// Any reflection failure is printed and treated as if there were no role
					// condition.
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	@Override
	public Integer getColumnMaxWidth(String colName) {
		return super.getColumnMaxWidth(colName);
	}
}
