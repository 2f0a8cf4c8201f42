/*
 * Releases a Redisson lock once the transaction that published a RedissonLockEvent has finished,
 * whether it committed or rolled back. The event carries the lock and the id of the thread that
 * took it. Because the handler is asynchronous and may run on another thread, that id is passed in
 * explicitly.
 */
package com.meldavan.platform.server.service.distributelock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;
import org.springframework.transaction.event.TransactionPhase;
import org.springframework.transaction.event.TransactionalEventListener;

/**
 * 描述:监听器, 释放锁
 */

@Component
public class RedisReleaseLockListener {
	private Logger logger = LoggerFactory.getLogger(RedisReleaseLockListener.class);

	@Async
    @TransactionalEventListener(phase = TransactionPhase.AFTER_COMPLETION,classes=RedissonLockEvent.class)
    public void onReleaseLockEvent(RedissonLockEvent event) {
		//执行释放锁的操作
		try {
			long threadid = event.getThreadId();
			// Unlocks on behalf of the recorded owner thread rather than the listener's own
			// thread.
			event.getLock().unlockAsync(threadid).syncUninterruptibly();
			logger.error("线程"+threadid+"释放锁成功" +event.getLock().getName());
		} catch (Exception e) {
			logger.error("线程"+event.getThreadId()+"释放锁失败" +event.getLock().getName());
			e.printStackTrace();
		}
	}
}
