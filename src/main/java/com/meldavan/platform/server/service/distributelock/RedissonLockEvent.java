/*
 * Spring application event carrying a Redisson lock, which is also the event source, and the id of
 * the thread holding it for the later release.
 */
package com.meldavan.platform.server.service.distributelock;

import org.redisson.api.RLock;
import org.springframework.context.ApplicationEvent;

/**
 * 描述:自定义事件源
 */

public class RedissonLockEvent extends ApplicationEvent{
	private static final long serialVersionUID = 1L;
	private RLock lock;
	/**
	 * Stays 0 until setThreadId is called, so the publisher must set it to the locking thread's
	 * id.
	 */
	private long threadId;
	public RedissonLockEvent(RLock source) {
		super(source);
		this.lock = source;
	}
	
	public RLock getLock() {
		return lock;
	}
	public void setLock(RLock lock) {
		this.lock = lock;
	}
	public long getThreadId() {
		return threadId;
	}

	public void setThreadId(long threadId) {
		this.threadId = threadId;
	}
}
