/*
 * Wraps a cached value with its creation time in milliseconds and an expiry duration that readers
 * add to that time.
 */
package com.meldavan.platform.cache;

import java.io.Serializable;
import java.util.Date;

/**
 * 缓存的实体
 */
public class EOTCachedObject implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private Long expireTime; // 过期时间
	private Long cachedTime; // 用于判断过期，精确到毫秒即可
	private Object obj;

	/*
	 * 默认过期时间,24小时
	 */
	public static Long defExpireTime = 24 * 60 * 60 * 1000l;

	public EOTCachedObject(Long expireTime, Object obj) {
		this.expireTime = expireTime;
		this.obj = obj;
		this.cachedTime = new Date().getTime();
	}

	public Long getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(Long expireTime) {
		this.expireTime = expireTime;
	}

	public Long getCachedTime() {
		return cachedTime;
	}

	public void setCachedTime(Long cachedTime) {
		this.cachedTime = cachedTime;
	}

	

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}
}
