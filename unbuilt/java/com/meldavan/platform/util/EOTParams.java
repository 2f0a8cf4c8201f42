/*
 * Mutable static settings shared by the whole process: a server address, a server name and a
 * deployment-mode flag, with static accessors for the flag.
 */
package com.meldavan.platform.util;

/**   
   * 配置参数   
   */
public class EOTParams {
	/**
	 * 后台服务器地址 静态参数 默认为 127.0.0.1:8080
	 */
	public static String serverIp = "127.0.0.1:8080";

	/**
	 * 后台服务器名称 静态参数 默认为 erpServer
	 */
	public static String serverName = "erpServer";
	
	/**
	 * 软件部署模式eotdevflag 静态参数 默认为 0
	 */
	public static Long eotdevflag = 0L;

	public static Long getEotdevflag() {
		return eotdevflag;
	}

	public static void setEotdevflag(Long realeotdevflag) {
		eotdevflag = realeotdevflag;
	}


}
