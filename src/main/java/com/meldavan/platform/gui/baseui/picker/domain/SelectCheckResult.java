/*
 * Pairs a boolean check outcome with the entity it concerns. isSuccess and isResult return the
 * same flag.
 */
package com.meldavan.platform.gui.baseui.picker.domain;

import com.meldavan.platform.base.EOTEntity;

public class SelectCheckResult {

	private boolean result;
	private EOTEntity data;

	public SelectCheckResult(boolean result, EOTEntity data) {
		this.result = result;
		this.data = data;
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public EOTEntity getData() {
		return data;
	}

	public void setData(EOTEntity data) {
		this.data = data;
	}

	/**
	 * 是否成功
	 */
	public boolean isSuccess() {
		return this.result;
	}
}
