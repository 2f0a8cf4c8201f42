package com.meldavan.platform.util.workflow;

import java.io.Serializable;
import java.util.List;

/**
 * 工作流查询的分页结果：每页条数、本次结果与总条数
 */
public class Page<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 每页条数 */
	private int pageSize;

	/** 本页数据 */
	private List<T> result;

	/** 总条数 */
	private long totalCount;

	public Page(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setResult(List<T> result) {
		this.result = result;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}
}
