/*
 * Entity that pairs two objects to be compared.
 */
package com.meldavan.platform.base;

/****
 * 封装2个待比较对象的实体
 *
 */
public class EOTDiffDomain extends EOTEntity {

	private Object formObj;	
	private Object toObj;
	/****
	 * 2个对象
	 * @param formObj
	 * @param toObj
	 */
	public EOTDiffDomain(Object formObj, Object toObj) {
		super();		
		this.formObj = formObj;
		this.toObj = toObj;
	}
	public Object getFormObj() {
		return formObj;
	}

	public void setFormObj(Object formObj) {
		this.formObj = formObj;
	}

	@Override
	public String toString() {
		// Shows only the first object, giving an empty string when it is null.
		StringBuffer msg = new StringBuffer();
		
		if(formObj!=null)msg.append(formObj.toString());
		return msg.toString();
	}
	public Object getToObj() {
		return toObj;
	}

	public void setToObj(Object toObj) {
		this.toObj = toObj;
	}

	/**
	 * Always reports the two objects as equal in order.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String getDescription() {
		return null;
	}

	

}
