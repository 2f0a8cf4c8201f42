package com.meldavan.platform.base.communication;

/**
 * 流转对象请求业务接口
 */
public interface Req {
	
	/**
	 * <p>流转对象发送到请求指定端</p>
	 * @param courier 流转对象
	 * @param className 方法名
	 * @return 流转对象
	 */
	Courier sendRequest(Courier courier,String className,String appServer);

	/**
	 * <p>流转对象发送到请求指定端</p>
	 * @param courier 流转对象
	 * @param className 方法名
	 * @return 流转对象
	 */
	Courier sendRequest(Courier courier,String className,String appServer, Long executiontime);

	/**
	 * <p>流转对象发送到中心节点</p>
	 * @param courier 流转对象
	 * @param className 方法名
	 * @return 流转对象
	 */
	Courier sendRequestToServerCenter(Courier courier,String className, String applicationName, Long executiontime);

	/**
	 * <p>流转对象发送到中心节点</p>
	 * @param courier 流转对象
	 * @param className 方法名
	 * @return 流转对象
	 */
	Courier sendRequestToServerCenter(Courier courier,String className, String applicationName);
}
