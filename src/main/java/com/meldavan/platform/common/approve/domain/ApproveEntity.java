package com.meldavan.platform.common.approve.domain;

import java.io.Serializable;

/**
 * 审批对话框的结果：审批结果（EOTConstant.APPSTATUS_PASSED / APPSTATUS_NOPASSED）与审批意见
 */
public class ApproveEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long approveResult;

	private String approveMemo;

	public Long getApproveResult() {
		return approveResult;
	}

	public void setApproveResult(Long approveResult) {
		this.approveResult = approveResult;
	}

	public String getApproveMemo() {
		return approveMemo;
	}

	public void setApproveMemo(String approveMemo) {
		this.approveMemo = approveMemo;
	}
}
