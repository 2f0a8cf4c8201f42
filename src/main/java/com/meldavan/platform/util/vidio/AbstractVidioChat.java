/*
 * Gates the start of a video session on a configuration held by the server. stratVidio first asks
 * the eotserver service for the vidiochatConfig, and only when one with a non-negative seqid comes
 * back does it call the subclass's login. Subclasses supply login and endVidio. This base class
 * keeps no state of its own.
 */
package com.meldavan.platform.util.vidio;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.common.vidiochatconfig.domain.VidiochatConfig;
import com.meldavan.platform.util.vidio.imp.VidioChatImp;

import java.util.Map;

public abstract class AbstractVidioChat implements VidioChatImp{

	@Override
	public boolean stratVidio(String anychatip,int anychatport,String strName,String loginPasswd,int dwRoomId,
							String roompwd,String employeeid,Map args){
		// Each call makes one remote request and caches nothing, so every start fetches the config
		// again.
		VidiochatConfig vidiochatConfig = this.getVidiochatConfig();
		if(vidiochatConfig==null){
			//视频功能未开通
			return false;
		}
		// All arguments pass through unchanged, and the result is exactly what the subclass login
		// returns.
		return this.login(anychatip,anychatport,strName,loginPasswd,dwRoomId,roompwd,employeeid,args);
	}
	
	/**
	 * @param anychatip anychatip
	 * @param anychatport anychatport
	 * @param strName strName
	 * @param loginPasswd loginPasswd
	 * @param dwRoomId dwRoomId
	 * @param roompwd roompwd
	 * @param employeeid employeeid
	 * @param args args
	 * @return boolean
	 */
	public abstract boolean login(String anychatip,int anychatport,String strName,String loginPasswd,int dwRoomId,
							String roompwd,String employeeid,Map args);
	
	/**
	 * @return boolean
	 */
	@Override
	public abstract boolean endVidio();
	
	/**
	 * @return VidiochatConfig, or null when none is configured
	 */
	public VidiochatConfig getVidiochatConfig(){
		VidiochatConfig vidiochatConfig = null;
		Courier reqCourier = new Courier();
		 EOTReqHelper reqHelper = new EOTReqHelper();
		 // The request courier is sent empty, with no parameters; respCourier is used without a
		 // null check, so sendRequest must return a Courier.
		 Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", "vidiochatConfig_getVidiochatConfig");
		 Map<String,Object> paramMap = respCourier.getParamMap();
 		 if(paramMap!=null){
 			 vidiochatConfig = (VidiochatConfig)paramMap.get("vidiochatConfig");
		 }
 		 // A negative seqid is treated like no config at all: seqid -1 gives null, while seqid 0
 		 // is accepted.
 		 if(vidiochatConfig!=null && vidiochatConfig.getSeqid()!=null && vidiochatConfig.getSeqid()>=0){
 			return vidiochatConfig;
 		 }
 		 
		return null;
	}
	
}
