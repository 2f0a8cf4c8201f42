/*
 * Contract for a video chat session: stratVidio opens it with connection, room and employee
 * details, and endVidio closes it, each returning success as a boolean.
 */
package com.meldavan.platform.util.vidio.imp;

import java.util.Map;

public interface VidioChatImp {
	
	/**
	 * @Description: 开始视频
	 * @return boolean
	 */
	public boolean stratVidio(String anychatip,int anychatport,String strName,String loginPasswd,int dwRoomId,
									String roompwd,String employeeid,Map args);
	
	/**
	 * @return boolean
	 */
	public boolean endVidio();
	
}
