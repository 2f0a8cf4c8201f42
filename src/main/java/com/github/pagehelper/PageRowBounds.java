/*
 * MyBatis RowBounds that also carries a total row count and a flag saying whether a count query is
 * run.
 */
package com.github.pagehelper;

import org.apache.ibatis.session.RowBounds;

/**
 * 增加了总记录数的分页类
 *
 */
public class PageRowBounds extends RowBounds {

	//总记录数
    private Long total;
    //是否查询是输出count查询
    private Boolean countEnabled;

    public PageRowBounds(int offset, int limit) {
        super(offset, limit);
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

	/**
	 * The count accessors read and write countEnabled; both it and total stay null until they are
	 * set.
	 */
	public Boolean getCount() {
		return countEnabled;
	}

	public void setCount(Boolean count) {
		this.countEnabled = count;
	}

    
}
