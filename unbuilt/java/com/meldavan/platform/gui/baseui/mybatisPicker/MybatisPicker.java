/*
 * Provides a Picker whose extra query conditions are held in maps and whose table is a
 * MybatisPickerTable. Subclasses add computed conditions by overriding appendExtraMybatisWheres.
 * The result is merged with the stored map each time the conditions are read, and the first picker
 * table built is cached and reused.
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
	private Map mybatisotherWheres = new HashMap();
	private PickerTable pickerTable;

	@Override
	public Map getMybatisOtherWheres() {
		// Merges into a new map, so callers never modify the stored map. Extra conditions go in
		// last and win on shared keys. For example, a stored status 1 and an extra status 2 give
		// status 2.
		Map wheres = new HashMap();

		Map extraWheres = appendExtraMybatisWheres();

		if (mybatisotherWheres != null && mybatisotherWheres.size() > 0) {
			wheres.putAll(mybatisotherWheres);
		}
		if (extraWheres != null && extraWheres.size() > 0) {
			wheres.putAll(extraWheres);
		}
		return wheres;
	}

	public void setMybatisOtherWheres(Map mybatisotherWheres) {
		this.mybatisotherWheres = mybatisotherWheres;
	}

	/**
	 * 合并附加查询条件与已设置的查询条件
	 */
	private Map getWheres() {
		Map otherWheres = new HashMap();
		Map competeWith = appendExtraMybatisWheres();
		// The order here is the reverse of getMybatisOtherWheres, so stored conditions override
		// extra ones with the same key.
		otherWheres.putAll(competeWith);
		if (mybatisotherWheres != null)
			otherWheres.putAll(mybatisotherWheres);
		return otherWheres;
	}

	/**
	 * 取得新生成的查询条件
	 */
	public Map appendExtraMybatisWheres() {
		Map otherWheres = new HashMap();
		return otherWheres;
	}

	/**
	 * 在自定义查询的时候设置额外的查询条件（替换已有条件）
	 */
	public final void appendExtraWheres(Map theMapWheres) {
		// Replaces the whole stored map rather than merging into it.
		mybatisotherWheres = theMapWheres;
	}
	@Override
	public PickerTable createPickerTable(String[] showColuns, List<HighQuery> orignalQueryTitles, Object query, Class clas,
			PickerView pView) {

		// Only the first call builds the table; later calls return it and ignore their arguments.
		if (pickerTable == null)
			pickerTable = new MybatisPickerTable(showColuns, orignalQueryTitles, query, clas, pView, getVersion());
		return pickerTable;

	}

	public PickerTable getPickerTable() {
		return pickerTable;
	}

	public void setPickerTable(PickerTable pickerTable) {
		this.pickerTable = pickerTable;
	}

}
