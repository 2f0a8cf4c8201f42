/*
 * Carries an approval decision: a message plus a Boolean flag that stays null until set, so
 * callers who unbox it must check first.
 */
package com.meldavan.platform.approveInterface.domain;

public class ApproveResult {
	private static final long serialVersionUID = 1L;
	private String msg;
	private Boolean needApprove;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Boolean getNeedApprove() {
		return needApprove;
	}

	public void setNeedApprove(Boolean needApprove) {
		this.needApprove = needApprove;
	}

}
