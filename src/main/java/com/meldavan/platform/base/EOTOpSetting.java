/*
 * Contract for reading the operation settings and storing a given setting in a cache.
 */
package com.meldavan.platform.base;

import com.meldavan.platform.util.OpSetting;

//获取系统操作设置
public interface EOTOpSetting {
	public OpSetting getOpSetting();
	public void saveOpSettingToCache( OpSetting setting );
}
