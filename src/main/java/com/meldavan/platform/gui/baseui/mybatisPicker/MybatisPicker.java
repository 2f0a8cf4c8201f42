/*
 * Picker base that keeps extra Mybatis query conditions as a map. It hands them out merged with
 * those from appendExtraMybatisWheres, which a subclass can override to add conditions without
 * calling the setter. It also creates and caches a MybatisPickerTable and passes on the picker's
 * getVersion, which tells the table which query path to use.
 */
package com.meldavan.platform.gui.baseui.mybatisPicker;

import com.meldavan.platform.gui.baseui.mybatisPicker.ui.table.MybatisPickerTable;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.gui.baseui.picker.ui.table.PickerTable;
import com.meldavan.platform.gui.baseui.picker.ui.view.PickerView;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MybatisPicker extends Picker implements Serializable {

	/**
	 * Starts empty. The setter and appendExtraWheres replace it with the caller's own map, which
	 * may be null.
	 */
	private Map mybatisotherWheres = new HashMap();
	private PickerTable pickerTable;

	/**
	 * 需要根据此条件设置相应的sql语句来查询,格式为：参数名=参数值
	 *
	 * @return Map
	 */
	@Override
	public Map getMybatisOtherWheres() {
		// Returns a new map each time, with stored conditions first and then the overridable
		// extras, so an extra with the same key wins. Null or empty maps are skipped.
		Map map = new HashMap();
		Map appendExtraWheres = appendExtraMybatisWheres();
		if (mybatisotherWheres != null && mybatisotherWheres.size() > 0) {
			map.putAll(mybatisotherWheres);
		}
		if (appendExtraWheres != null && appendExtraWheres.size() > 0)
			map.putAll(appendExtraWheres);
		return map;
	}

	public void setMybatisOtherWheres(Map mybatisOtherWheres) {
		this.mybatisotherWheres = mybatisOtherWheres;
	}

	private Map collectWheres() {
		Map queryMap = new HashMap();
		queryMap.putAll(appendExtraMybatisWheres());
		if (mybatisotherWheres != null) {
			queryMap.putAll(mybatisotherWheres);
		}
		return queryMap;
	}

	/**
	 * append more additional query conditions when the user want it that
	 * way.
	 * 用于当使用者不需要重新setOtherWheres(Map queryMap)，使用者可以直接重写此方法，实现添加其它附件的查询条件
	 *
	 * @return Map
	 */
	public Map appendExtraMybatisWheres() {
		Map queryMap = new HashMap();
		return queryMap;
	}

	/**
	 * 用给定的查询条件替换当前的附加查询条件
	 *
	 * @param queryMap
	 */
	public final void appendExtraWheres(Map queryMap) {
		this.mybatisotherWheres = queryMap;
	}

	@Override
	public PickerTable createPickerTable(String[] columnPropertyNames, List<HighQuery> wheres, Object query, Class entityClass,
			PickerView pickerView) {
		// The table is built only on the first call. Later calls return the same table and ignore
		// their arguments until setPickerTable replaces it.
		if (pickerTable == null)
			pickerTable = new MybatisPickerTable(columnPropertyNames, wheres, query, entityClass, pickerView, getVersion());
		return pickerTable;
	}

	public PickerTable getPickerTable() {
		return pickerTable;
	}

	public void setPickerTable(PickerTable pickerTable) {
		this.pickerTable = pickerTable;
	}

}
