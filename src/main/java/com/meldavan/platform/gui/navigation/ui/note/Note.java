/*
 * A note published on the home page (HomeView "publish": NoteForm, model id "note"): title,
 * content, who published it and when. The home page list shows the title.
 */
package com.meldavan.platform.gui.navigation.ui.note;

import com.meldavan.platform.base.EOTEntity;

import java.util.Date;

public class Note extends EOTEntity {

	private static final long serialVersionUID = 1L;

	private Long noteid;

	/** 标题 */
	private String title;

	/** 内容 */
	private String content;

	/** 发布人 */
	private String publisher;

	/** 发布时间 */
	private Date publishdate;

	public Long getNoteid() {
		return noteid;
	}

	public void setNoteid(Long noteid) {
		this.noteid = noteid;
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

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public Date getPublishdate() {
		return publishdate;
	}

	public void setPublishdate(Date publishdate) {
		this.publishdate = publishdate;
	}

	@Override
	public Long getEOTId() {
		return noteid;
	}

	@Override
	public String[] getAllProperties() {
		return new String[] { "noteid", "title", "content", "publisher", "publishdate" };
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
