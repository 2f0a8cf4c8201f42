/*
 * Configures a generic picker entirely from its fields instead of subclass overrides: entity
 * class, title, request name, namespace and optional query columns. Query columns come from
 * queryParams, or default to a single "rownum" column. Entities are created by reflection. The
 * version 1 is passed to the MybatisPickerTable when MybatisPicker builds the table.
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
	private boolean selectAble;
	private List queryParams;
	public SimplePicker(Class entityClass, String title, String requestName) {
		super();
		this.entityClass = entityClass;
		this.title = title;
		this.requestName = requestName;
	}

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {

			// Each entry of queryParams must be a String column name, since it is cast. When the
			// list is null or empty, only "rownum" is added.
			if (queryParams != null && queryParams.size() > 0) {
				for (int i = 0; i < queryParams.size(); i++) {
					String col = (String) queryParams.get(i);
					builder.add(col);
				}
				return builder;
			}
	
		builder.add("rownum");
		return builder;
	}

	@Override
	public EOTEntity createNewEOTEntity() {
		try {
			// Needs an accessible no-argument constructor; if instantiation fails, the trace is
			// printed and null is returned.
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
		return super.getMybatisOtherWheres();
	}

	@Override
	public String queryRequestName() {
		return requestName;
	}

	@Override
	public Long getVersion() {
		return (long) 1;
	}

	public void setSelectAble(boolean selectAble) {
		this.selectAble = selectAble;
	}

	@Override
	public boolean isSelectAble() {

		return selectAble;
	}

	@Override
	public EOTEntity changeSelectData(EOTEntity selectData, EventList eventList, EventList selectedList) {
		return super.changeSelectData(selectData, eventList, selectedList);
	}

	@Override
	public SelectCheckResult checkCanSelect(EOTEntity selectData, EventList eventList, EventList selectedList) {
		selectData.setEot_message("已经选中");
		return new SelectCheckResult(false, selectData);
	}
	@Override
	public String getNamespace() {
		return namespace;
	}
	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}
	public static String getDefaultQueryId(String domainName) {
		// For example, "User" gives "selectUserByExample".
		return "select" + domainName + "ByExample";
	}
	public List getQueryParams() {
		return queryParams;
	}
	public void setQueryParams(List queryParams) {
		this.queryParams = queryParams;
	}

}
