/*
 * Lazily creates one shared cached thread pool on the first getInstance call and returns that same
 * pool afterwards; nothing here shuts it down.
 */
package com.meldavan.platform.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 不限制最大线程数的线程池(Executors.newCachedThreadPool)，空闲线程默认60秒后回收
 * 通过该ExecutorService的submit方法提交的任务执行顺序无法得到保证
 *
 */
public class EOTCachedThreadPool {

	private static ExecutorService executor;
	
	public static ExecutorService getInstance(){
		if(executor == null){
			executor = Executors.newCachedThreadPool();
		}
		return executor;
	}
}
