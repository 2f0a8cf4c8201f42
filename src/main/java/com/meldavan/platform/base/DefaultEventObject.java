/*
 * Carries an event's payload and the table form that raised it, and optionally an entity. Getters
 * and setters expose each part; getObj and setObj read and write the payload.
 */
package com.meldavan.platform.base;

import com.meldavan.platform.gui.baseui.EOTTableForm;

/***
 * 事件触发时EventObject的传递实体
 *
 */
public class DefaultEventObject implements EOTEventObject{
	private EOTEntity entity;
	private EOTTableForm ownerForm;
	private Object payload;
	
	public DefaultEventObject() {
		super();
	}
	/** @deprecated */
	public DefaultEventObject(EOTEntity entity, EOTTableForm ownerForm,Object obj) {
		super();
		this.entity = entity;
		this.ownerForm = ownerForm;
		this.payload = obj;
	}
	/**默认的 事件触发的携带对象
	 * @param ownerForm  事件触发者
	 */
	public DefaultEventObject(EOTTableForm ownerForm,Object obj) {
		super();
		this.ownerForm = ownerForm;
		this.payload = obj;
	}
	public Object getObj() {
		return payload;
	}
	public void setObj(Object obj) {
		this.payload = obj;
	}
	
	
	
	/** @deprecated */
	public DefaultEventObject(EOTEntity entity, EOTTableForm ownerForm) {
		super();
		this.entity = entity;
		this.payload = entity;
		this.ownerForm = ownerForm;
	}
	
	public EOTEntity getEntity() {
		return entity;
	}
	
	public void setEntity(EOTEntity entity) {
		this.entity = entity;
	}
	
	public EOTTableForm getOwnerForm() {
		return ownerForm;
	}
	
	public void setOwnerForm(EOTTableForm ownerForm) {
		this.ownerForm = ownerForm;
	}

}
