/*
 * Keeps the server's in-memory register of logged-in sessions as one shared instance, keyed by
 * authentication string. addServerUserinfo builds a ServerUserinfo from the given employee, role
 * and token and stores it; when the multi-login flag is "0" it first evicts an older token for the
 * same MAC and another session of the same employee, appending each evicted token to the
 * blacklist. getServerUserinfo looks sessions up and removeCurrentLoginUser ends one. Adding,
 * lookup and removal are synchronized on the instance, while the two collection getters return the
 * live collections without locking.
 */
package com.meldavan.platform.authorization.login.domain;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.util.ObjectHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ServerUserManger {
	Logger log = Logger.getLogger(ServerUserManger.class);
	private ServerUserManger(){};
	private  final static  ServerUserManger instance = new ServerUserManger();
	public static  ServerUserManger  getInstance(){
		return  instance;
	}
	/**
	 * Maps each authentication string to its session; the key equals the stored session's own
	 * authenticationStr.
	 */
	private Map<String, ServerUserinfo> serverUserinfoMap = new HashMap<String, ServerUserinfo>();
	/**
	 * Newest token seen for each MAC, written only by the five-argument addServerUserinfo and used
	 * to find the session that a new login from that MAC replaces.
	 */
	private Map<String, String> authenticationStrByMac = new HashMap<String, String>();
	/**
	 * Tokens of evicted sessions, oldest first; once it holds more than 100000000 entries, the
	 * first is dropped before each add.
	 */
	private List<String> blackUserinfoList = new ArrayList<String>();
	public List<String> getBlackUserinfoList() {
		return blackUserinfoList;
	}

	public synchronized void setBlackUserinfoList(List<String> blackUserinfoList) {
		this.blackUserinfoList = blackUserinfoList;
	}

	public Map<String, ServerUserinfo> getServerUserinfoMap() {
		return serverUserinfoMap;
	}
	/**
	 * Set by each five-argument addServerUserinfo call and starting as "1"; the three-argument
	 * overload reads whatever value was left here, so its behaviour depends on earlier calls.
	 */
	private String multiuserloginFlag="1";
	public synchronized ServerUserinfo addServerUserinfo(EmployeeOfPlat employee,
			Role role, String authenticationStr,String MultiuserloginFlag,String mac) {
		multiuserloginFlag=MultiuserloginFlag;
		ServerUserinfo serverUserinfo = new ServerUserinfo();
		if (!ObjectHelper.isNULL(employee)) {
			serverUserinfo.setUser(employee);
		}
		if (!ObjectHelper.isNULL(role)) {
			serverUserinfo.setRole(role);
		}
		if (!ObjectHelper.isNULL(authenticationStr)) {
			serverUserinfo.setAuthenticationStr(authenticationStr);
		}
		// Nothing is registered unless a token was given, but the new object is still returned to
		// the caller.
		if(!ObjectHelper.isNULL(authenticationStr)&&!ObjectHelper.isNULL(serverUserinfo)){
			// Only the flag "0" enforces a single login; null or any other value lets one employee
			// and one MAC hold several sessions.
			if(multiuserloginFlag!=null&&multiuserloginFlag.equals("0") ){
				String macAuthenticationStr = authenticationStrByMac.get(mac);
				// Example: MAC m last logged in with token A and now logs in with B, so A is
				// removed from the map and appended to the blacklist, then m maps to B; logging in
				// again with A itself evicts nothing.
				if(macAuthenticationStr != null && macAuthenticationStr.trim().length()>0 && !authenticationStr.equals(macAuthenticationStr)){
					 log.error("清楚session===="+authenticationStr+"---"+macAuthenticationStr); 
					 serverUserinfoMap.remove(macAuthenticationStr);
					 if(blackUserinfoList.size()>100000000){
						 blackUserinfoList.remove(0);
					 }
					 blackUserinfoList.add(macAuthenticationStr);
				}
				
				// Removes at most one other session of the same employee; the break right after
				// the remove stops iteration, so the iterator is not advanced once the map has
				// changed.
				for(Iterator iterator = serverUserinfoMap.keySet().iterator();iterator.hasNext(); ){         
					 String type = (String) iterator.next();
					 ServerUserinfo uInfo = serverUserinfoMap.get(type);
					 Long employeeid = uInfo.getUser().getEmployeeid();
					 if(employeeid.equals(employee.getEmployeeid()) && !type.equals(authenticationStr)){
						 
						 log.error("清楚session===="+authenticationStr+"---"+type); 
						 serverUserinfoMap.remove(type);
						 if(blackUserinfoList.size()>100000000){
							 blackUserinfoList.remove(0);
						 }
						 blackUserinfoList.add(type);
						 break;
					 }
				}		
			}
			// Runs whatever the flag is, so the MAC map always holds the newest token for each
			// MAC.
			authenticationStrByMac.put(mac, authenticationStr);
			serverUserinfoMap.put(authenticationStr, serverUserinfo);
		}
		
		return serverUserinfo;
	}
	
	
	/**
	 * Works like the five-argument form but without MAC tracking: it neither reads nor updates
	 * authenticationStrByMac and leaves the flag unchanged.
	 */
	public synchronized ServerUserinfo addServerUserinfo(EmployeeOfPlat employee,
			Role role, String authenticationStr) {
		ServerUserinfo serverUserinfo = new ServerUserinfo();
		if (!ObjectHelper.isNULL(employee)) {
			serverUserinfo.setUser(employee);
		}
		if (!ObjectHelper.isNULL(role)) {
			serverUserinfo.setRole(role);
		}
		if (!ObjectHelper.isNULL(authenticationStr)) {
			serverUserinfo.setAuthenticationStr(authenticationStr);
		}
		if(!ObjectHelper.isNULL(authenticationStr)&&!ObjectHelper.isNULL(serverUserinfo)){
			if(multiuserloginFlag!=null&&multiuserloginFlag.equals("0") ){
				for(Iterator iterator = serverUserinfoMap.keySet().iterator();iterator.hasNext(); ){         
					 String type = (String) iterator.next();
					 ServerUserinfo uInfo = serverUserinfoMap.get(type);
					 Long employeeid = uInfo.getUser().getEmployeeid();
					 // Stops at the first session of this employee even when it has the same
					 // token, so at most one session is evicted.
					 if(employeeid.equals(employee.getEmployeeid())){
						 
						 if(!type.equals(authenticationStr)){
							 log.error("清楚session===="+authenticationStr+"---"+type); 
							 serverUserinfoMap.remove(type);
							 if(blackUserinfoList.size()>100000000){
								 blackUserinfoList.remove(0);
							 }
							 blackUserinfoList.add(type);
						 }
						 break;
					 }
				}		
			}
			serverUserinfoMap.put(authenticationStr, serverUserinfo);
		}
		return serverUserinfo;
	}

	public synchronized ServerUserinfo getServerUserinfo(String authenticationStr) {
		if (!ObjectHelper.isNULL(authenticationStr) && !ObjectHelper.isNULL(serverUserinfoMap)) {
			return serverUserinfoMap.get(authenticationStr);
		}
		return null;
	}
	
	/**
	 * Clears dept, user and role on the stored object before removing it, so code still holding
	 * that ServerUserinfo sees it empty; an unknown token changes nothing.
	 */
	public synchronized void removeCurrentLoginUser(String authenticationStr){
		ServerUserinfo serverUserinfo = getServerUserinfo(authenticationStr);
		if(!ObjectHelper.isNULL(serverUserinfo)){
			serverUserinfo.setDept(null);
			serverUserinfo.setUser(null);
			serverUserinfo.setRole(null);
			if(!ObjectHelper.isNULL(serverUserinfoMap)){
				serverUserinfoMap.remove(authenticationStr);
			}
		}
	}
}
