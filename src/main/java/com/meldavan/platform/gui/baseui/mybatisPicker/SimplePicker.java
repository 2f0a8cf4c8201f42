/*
 * Configurable picker built from an entity class, a title and a request name instead of a
 * subclass. Its table columns come from queryParams, and its version is fixed at 1, so its
 * MybatisPickerTable sends HighQuery lists. Every row fails the selection check. The namespace and
 * queryParams are optional and are set after construction.
 */
package com.meldavan.platform.gui.baseui.mybatisPicker;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.domain.SelectCheckResult;

import java.util.List;
import java.util.Map;

public class SimplePicker extends MybatisPicker {

	private static final long serialVersionUID = 1L;

	private Class entityClass;
	private String title;
	private String requestName;
	private String namespace;
	/**
	 * Defaults to false, so isSelectAble reports not selectable until setSelectAble(true) is
	 * called.
	 */
	private boolean selectAble = false;
	private List queryParams;

	public SimplePicker(Class entityClass, String title, String requestName) {
		this.entityClass = entityClass;
		this.title = title;
		this.requestName = requestName;
	}

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {
		// Each queryParams entry must be a String column name, or the cast fails. With null or
		// empty queryParams, a single "rownum" column is added.
		if (this.queryParams != null && this.queryParams.size() > 0) {
			for (int i = 0; i < this.queryParams.size(); i++) {
				String col = (String) this.queryParams.get(i);
				builder.add(col);
			}
		} else
			builder.add("rownum");
		return builder;
	}

	@Override
	public EOTEntity createNewEOTEntity() {
		try {
			// The entity class needs an accessible no-argument constructor. If construction fails,
			// the stack trace is printed and null is returned.
			return (EOTEntity) entityClass.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String[] showColumns() {
		// Always the single "rownum" column, whatever queryParams holds.
		return new String[] { "rownum" };
	}

	@Override
	public String title() {
		return title;
	}

	@Override
	public Class entityClass() {
		return entityClass;
	}

	@Override
	public Map getMybatisOtherWheres() {
		Map other = super.getMybatisOtherWheres();
		return other;
	}

	@Override
	public String queryRequestName() {
		return requestName;
	}

	/**
	 * getVersion,查询机制的版本，为1时使用HighQuery列表进行查询
	 *
	 * @return Long
	 */
	@Override
	public Long getVersion() {
		// Version 1 makes MybatisPickerTable build HighQuery conditions and send
		// "mybatisPicker_pickerQuery", unless the picker supplies its own query command.
		return new Long(1);
	}

	public void setSelectAble(boolean selectAble) {
		this.selectAble = selectAble;
	}

	/**
	 * 是否是可选状态，根据selectAble的值判断
	 *
	 * @return boolean
	 */
	@Override
	public boolean isSelectAble() {
		return this.selectAble;
	}

	@Override
	public EOTEntity changeSelectData(EOTEntity selectData, EventList eventList, EventList selectedList) {
		return super.changeSelectData(selectData, eventList, selectedList);
	}

	@Override
	public SelectCheckResult checkCanSelect(EOTEntity selectData, EventList eventList, EventList selectedList) {
		// Every row gets the message 已经选中 and is reported as not selectable, whatever the lists
		// hold.
		selectData.setEot_message("已经选中");
		return new SelectCheckResult(false, selectData);// false 为 不可选

	}

	@Override
	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public static String getDefaultQueryId(String DomainName) {
		// Builds the conventional query id, so "User" gives "selectUserByExample".
		return "select" + DomainName + "ByExample";
	}

	public List getQueryParams() {
		return queryParams;
	}

	public void setQueryParams(List queryParams) {
		this.queryParams = queryParams;
	}

}
