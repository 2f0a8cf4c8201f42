/*
 * Contract for startup hooks, matching the no-arg init that SystemInit invokes by reflection.
 */
package com.meldavan.platform.base;

public interface SystemInitInterface {
	/**
	 * <p>Description: 系统初始加载逻辑</p>
	 * 
	 */
	public void init();
}
