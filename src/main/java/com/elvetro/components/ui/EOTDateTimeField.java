/*
 * Contract for a field holding one selected date, set and read as java.util.Date.
 */
package com.elvetro.components.ui;

import java.util.Date;

public interface EOTDateTimeField
{
	/**
	 * 设置选择的时间
	 * @param date
	 */
	public void setSelectDate(Date date);
	
	/**
	 * 获取选择的时间
	 */
	public Date getSelectedDate ();
	
}
