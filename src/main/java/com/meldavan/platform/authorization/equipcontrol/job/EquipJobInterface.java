package com.meldavan.platform.authorization.equipcontrol.job;

/**
 * 作业定义
 * 
 * 
 */
public interface EquipJobInterface {

	/**
	 * 停止作业
	 * 
	 * @return boolean
	 */
	public boolean stop();

	/**
	 * 开启作业
	 * 
	 * @return boolean
	 */
	public boolean start();
}
