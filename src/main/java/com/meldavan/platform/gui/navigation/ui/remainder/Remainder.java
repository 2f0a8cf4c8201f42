/*
 * A to-do reminder of the home page (HomeView "new"/"modify": RemainderForm, model id
 * "remainder"; RemainderTableForm's property page): what is to be done and when to be reminded.
 * The home page lists show the title.
 */
package com.meldavan.platform.gui.navigation.ui.remainder;

import com.meldavan.platform.base.EOTEntity;

import java.util.Date;

public class Remainder extends EOTEntity {

	private static final long serialVersionUID = 1L;

	private Long remainderid;

	/** 标题 */
	private String title;

	/** 内容 */
	private String content;

	/** 提醒时间 */
	private Date remindtime;

	public Long getRemainderid() {
		return remainderid;
	}

	public void setRemainderid(Long remainderid) {
		this.remainderid = remainderid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getRemindtime() {
		return remindtime;
	}

	public void setRemindtime(Date remindtime) {
		this.remindtime = remindtime;
	}

	@Override
	public Long getEOTId() {
		return remainderid;
	}

	@Override
	public String[] getAllProperties() {
		return new String[] { "remainderid", "title", "content", "remindtime" };
	}

	@Override
	public String toString() {
		return title == null ? "" : title;
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}
}
