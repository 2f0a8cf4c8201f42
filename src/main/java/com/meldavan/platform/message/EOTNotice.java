/*
 * Mutable holder for one notice: its category, which picks the queue and the panel layout, an id,
 * the raw '#'-separated message text that the panel and queue parse, and a count.
 */
package com.meldavan.platform.message;

public class EOTNotice {

	private EOTMessageType type;

	private String noticeid;

	private String message;
	
	private int messageCount;

	public EOTMessageType getType() {
		return type;
	}

	public void setType(EOTMessageType type) {
		this.type = type;
	}

	public String getNoticeid() {
		return noticeid;
	}

	public void setNoticeid(String noticeid) {
		this.noticeid = noticeid;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getMessageCount() {
		return messageCount;
	}

	public void setMessageCount(int messageCount) {
		this.messageCount = messageCount;
	}

}
