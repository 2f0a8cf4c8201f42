/*
 * Contract for objects passed in UI events: the entity, the table form that owns it, and its
 * single-form object.
 */
package com.meldavan.platform.base;

import com.meldavan.platform.gui.baseui.EOTTableForm;

public interface  EOTEventObject {
	/**
	 * 返回实体对象本身
	 */
	@Deprecated
	public EOTEntity getEntity();
	
	/**
	 * 当前所在表格句柄
	 */
	public EOTTableForm getOwnerForm();
	
	/**
	 * 当前所表格句柄中，signle form的实体对象
	 */
	public Object getObj();
}
