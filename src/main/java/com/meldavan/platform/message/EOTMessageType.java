/*
 * Notice categories, each with a fixed integer code returned by getValue; CANCLE has the code -1.
 */
package com.meldavan.platform.message;

public enum EOTMessageType {
	SYSTEMNOTICE(0), IMMESSAGE(1), VIDEOCHAT(2), WF(3), PUSH(4), OTHERS(5), CANCLE(-1);

	int type = 0;

	private EOTMessageType(int type) {
		this.type = type;
	}

	public int getValue() {
		return type;
	}

}
