/*
 * AOP Alliance interceptor that wraps each intercepted call, logs its start and its elapsed
 * milliseconds with the thread id, and adds the call to a shared static table of per-method
 * totals. Entries are keyed by method name only, so same-named methods of different classes share
 * one count.
 */
package com.meldavan.platform.aop;

import java.util.HashMap;
import java.util.Map;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.lang.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 方法拦截类，用于在调用方法的周围添加一个拦截器，记录线程ID、方法执行耗时，
 * 并按方法名累计调用次数与总耗时
 */
public class MethodTimeAdvice implements MethodInterceptor {

	private Logger logger = LoggerFactory.getLogger(MethodTimeAdvice.class);
	
	/**
	 * Each value is a two-element array: index 0 counts calls, index 1 sums milliseconds; calls
	 * taking 30 ms and then 50 ms leave {2, 80}.
	 */
	public static Map<String,Long[]> methodRunTimeRecord = new HashMap<String,Long[]>();
	
	

	/* (non-Javadoc)
	 * @see org.aopalliance.intercept.MethodInterceptor#invoke(org.aopalliance.intercept.MethodInvocation)
	 */
	public Object invoke(MethodInvocation invocation) throws Throwable {
		// 获取方法名和所属的类名
		String methodName = invocation.getMethod().getName();
		String className = invocation.getMethod().getDeclaringClass().getSimpleName();
		logger.info ("{} 开始执行[{}]方法,线程ID:{}", new Object[]{className,methodName,Thread.currentThread().getId() });
		
		// 初始化计时器，准备记录这个方法执行的时间
		StopWatch watch = new StopWatch();
		// 标记watch的起始时间
		watch.start();
		// 执行方法
		Object object = invocation.proceed();
		// 停止计时
		watch.stop();
		// Reached only when proceed returns normally; if the target throws, the exception passes
		// through and nothing is logged or recorded.
		Long time = watch.getTime();
		
		logger.info ("{}执行[{}]方法共消耗{}毫秒,线程ID:{}", new Object[]{className,methodName,watch.getTime(),Thread.currentThread().getId()} );
		
		// 将本次调用所需要的时间记载入监控项中
		synchronized (methodRunTimeRecord) {
		if ( methodRunTimeRecord.containsKey(methodName)) {
			// 如果该项已经存在则将其值各自累加
			Long[] x = methodRunTimeRecord.get(methodName);
			x[0]+=1;
			x[1]=x[1]+time;
		} else {
			// 如果该项尚未存在,则将参数载入
			methodRunTimeRecord.put(methodName, new Long[]{1L,time});
		}
		}
			
		// 把方法的返回值返回给原调用方
			
		return object;

	}
 

}
