/*
 * Holds client-wide shared state in static fields: lookup maps for option lists, operation
 * settings, info windows and role parameters, helper objects created on first use, workflow task
 * data, and a two-level cache keyed by type and then id. Most getters create their map or helper
 * on first call. Setters swap in a whole new instance, which later getters then return.
 * initRoleOpParams fills the two role maps from the database once per id. getCachedValue reads
 * cache entries through an expiry check that also looks at update times kept by EOTCacheOnServer.
 * clear empties the maps in place but leaves helpers, workflow data and dates alone.
 */
package com.meldavan.platform.cache;

import com.soltetra.anychat.anychatmain.AnychatMain;
import com.meldavan.platform.base.EOTRoleOpParam;
import com.meldavan.platform.gui.baseui.EOTChatUtil;
import com.meldavan.platform.gui.baseui.EOTInfoUtil;
import com.meldavan.platform.gui.baseui.EOTWFInfoUtil;
import com.meldavan.platform.gui.baseui.combobox.domain.SysDdlAll;
import com.meldavan.platform.message.EOTNoticeUtil;
import com.meldavan.platform.message.EOTQueueNoticeUtil;
import com.meldavan.platform.util.OpSettingHelper;
import com.meldavan.platform.util.vidio.imp.VidioChatImp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EOTCacheOnClient {
	public static String systemType;
	
	private static Map opSettingMap;
	private static Map infoWindowMap;
	private static Map roleOpParams;
	private static Map roleOpParamsMap;
	private static Map rolePickerParamsMap;
	
	private static VidioChatImp anychatMain;
	
	/**
	 * Created eagerly, unlike the lazily built maps below. setSysddlMap takes a raw Map, so the
	 * generic type is not checked when it is replaced.
	 */
	public static Map<String,List<SysDdlAll>> sysddlMap = new HashMap<String,List<SysDdlAll>>();
	
	public static Map<String,List<SysDdlAll>> getSysddlMap(){
		return sysddlMap;
	}

	public static void setSysddlMap(Map ddlMap){
		sysddlMap = ddlMap;
	}
	
	/**
	 * If a setter stores null, the next call here builds a fresh empty map instead of returning
	 * null.
	 */
	public static Map getOpSettingMap() {
		if(opSettingMap==null){
			opSettingMap = new HashMap();
		}
		return opSettingMap;
	}

	public static void setOpSettingMap(Map opSettingMap) {
		EOTCacheOnClient.opSettingMap = opSettingMap;
	}

	public static Map getInfoWindowMap() {
		if(infoWindowMap==null){
			infoWindowMap = new HashMap();
		}
		return infoWindowMap;
	}
	
	public static void setInfoWindowMap(Map ifwMap) {
		infoWindowMap=ifwMap;
	}

	public static Map getRoleOpParams() {
		if(roleOpParams==null){
			roleOpParams = new HashMap();
		}
		return roleOpParams;
	}
	
	public static void setRoleOpParams(Map ropParams) {
		roleOpParams = ropParams;
	}
	
	
	public static Map getRoleOpParamsMap() {
		if(roleOpParamsMap==null){
			roleOpParamsMap = new HashMap();
		}
		return roleOpParamsMap;
	}
	
	public static void setRoleOpParamsMap(Map ropParamsMap) {
		roleOpParamsMap = ropParamsMap;
	}

	/**
	 * Builds an AnychatMain on first use unless setAnychatMain has already supplied another
	 * VidioChatImp.
	 */
	public static VidioChatImp getAnychatMain() {
		if(anychatMain==null){
			anychatMain = new AnychatMain();
		}
		return anychatMain;
	}

	public static void setAnychatMain(VidioChatImp anychatMain) {
		EOTCacheOnClient.anychatMain = anychatMain;
	}

	private static EOTQueueNoticeUtil queueNoticeUtil;
	private static EOTChatUtil eotChatUtil;
	private static EOTInfoUtil eotInfoUtil;
	private static EOTWFInfoUtil eotWFInfoUtil;
	public static EOTChatUtil getEotChatUtil() {
		if(eotChatUtil==null){
			eotChatUtil = new EOTChatUtil();
		}
		return eotChatUtil;
	}
	
	public static EOTQueueNoticeUtil getQueueNoticeUtil() {
		if(queueNoticeUtil==null){
			queueNoticeUtil = new EOTQueueNoticeUtil();
		}
		return queueNoticeUtil;
	}
	
	/**
	 * noticeUtil is declared further down the class; it is still created lazily here like the
	 * other helpers.
	 */
	public static EOTNoticeUtil getNoticeUtil() {
		if(noticeUtil==null){
			noticeUtil = new EOTNoticeUtil();
		}
		return noticeUtil;
	}

	public static void setEotChatUtil(EOTChatUtil eotChatUtil) {
		EOTCacheOnClient.eotChatUtil = eotChatUtil;
	}
	
	public static EOTInfoUtil getEotInfoUtil() {
		if(eotInfoUtil==null){
			eotInfoUtil = new EOTInfoUtil();
		}
		return eotInfoUtil;
	}

	public static void setEotInfoUtil(EOTInfoUtil eotInfoUtil) {
		EOTCacheOnClient.eotInfoUtil = eotInfoUtil;
	}
	
	public static EOTWFInfoUtil getEotWFInfoUtil() {
		if(eotWFInfoUtil==null){
			eotWFInfoUtil = new EOTWFInfoUtil();
		}
		return eotWFInfoUtil;
	}

	public static void setEotWFInfoUtil(EOTWFInfoUtil eotWFInfoUtil) {
		EOTCacheOnClient.eotWFInfoUtil = eotWFInfoUtil;
	}
	
	/**
	 * Created eagerly, and clear never empties it, so workflow tasks survive a cache clear.
	 */
	public static Map wf_TaskMap = new HashMap();
	
	public static Map getWf_TaskMap() {
		return wf_TaskMap;
	}

	public static void setWf_TaskMap(Map wf_TaskMap) {
		EOTCacheOnClient.wf_TaskMap = wf_TaskMap;
	}

	public static List wf_unReadList = new ArrayList();
	
	public static List getWf_unReadList() {
		return wf_unReadList;
	}

	public static void setWf_unReadList(List wf_unReadList) {
		EOTCacheOnClient.wf_unReadList = wf_unReadList;
	}

	/**
	 * The map is created only on the first add, and an existing key is overwritten.
	 */
	public static void addRolePickerParams(String key,Object value){
		if(rolePickerParamsMap==null){
			rolePickerParamsMap = new HashMap();
		}
		rolePickerParamsMap.put(key, value);
	}
	
	/**
	 * Returns null both when nothing has ever been added and when the key is absent.
	 */
	public static Object getRolePickerParams(String key){
		if(rolePickerParamsMap==null){
			return null;
		}
		Object object = rolePickerParamsMap.get(key);
		return object;
	}
	
	
	
	/**
	 * Empties maps in place, so references already handed out see the empty contents. Helpers,
	 * anychatMain, the workflow map and list, and the dates are left as they are.
	 */
	public static void clear(){
		if(opSettingMap!=null){
			opSettingMap.clear();
		}
		if(infoWindowMap!=null){
			infoWindowMap.clear();
		}
		if(roleOpParams!=null){
			roleOpParams.clear();
		}
		if(roleOpParamsMap!=null){
			roleOpParamsMap.clear();
		}
		if(sysddlMap!=null){
			sysddlMap.clear();
		}
		if(rolePickerParamsMap!=null){
			rolePickerParamsMap.clear();
		}
		if(cachedDatasOnClient!=null){
			cachedDatasOnClient.clear();
		}
	}
	
	public static Date serverDate = null;
	public static Date hisSyscServerDate = null;

	/**
	 * 签约端角色功能权限初始化
	 * @param roleopid
	 */
	public static void initRoleOpParams(Long roleopid){
		// Keys are the id as text, so 5 becomes "5" and a null id becomes "null".
		Object obj = EOTCacheOnClient.getRoleOpParams().get(roleopid+"");
		if(obj==null){

			// When the query returns null, nothing is stored, so the next call with the same id
			// queries the database again.
			List list = OpSettingHelper.getSubsystemRoleOpParamsFromDB(roleopid);
			if(list!=null){
				EOTCacheOnClient.getRoleOpParams().put(roleopid+"", list);
				for(int i=0;i<list.size();i++){
					EOTRoleOpParam rop = (EOTRoleOpParam) list.get(i);
					// The key joins the table form id and the parameter name with no separator: 12
					// and "edit" give "12edit".
					EOTCacheOnClient.getRoleOpParamsMap().put(String.valueOf(rop.getTableFormId())+rop.getParamName(), rop);
				}
				
			}
		}	
	}
	
	public static Map<String,Object> cachedDatasOnClient = new HashMap<String, Object>();
	private static EOTNoticeUtil noticeUtil;
	
	/**
	 * An unknown type gets a new empty HashMap stored under it, so callers can fill the returned
	 * map directly. Every value in cachedDatasOnClient is assumed to be a Map.
	 */
	public static Map getCacehedDatasMapOnClient(String type){
		Map  object = (Map) cachedDatasOnClient.get(type);
		if(object==null){
			object=new HashMap();
			cachedDatasOnClient.put(type, object);
		}
		return object;
	}
	/**
	 * Unlike the method above, a missing type map is created as a ConcurrentHashMap. The method
	 * returns null when the id is absent.
	 */
	public static Object getCacehedDatasValueOnClient(String type,String id){
		Map  object = (Map) cachedDatasOnClient.get(type);
		if(object==null){
			object=new ConcurrentHashMap();
			cachedDatasOnClient.put(type, object);
		}
		return object.get(id);
	}
	
	
	
	
	/**
	 * 返回指定key的最近更新的时间
	 * @param type
	 * @param id
	 * @return
	 */
	public static Long getDataUpdateTime(String type,String id){
		// Reads the update record from EOTCacheOnServer's cache, not this class's, under the
		// suffixed type: "user" looks in "user_update". It returns 0 when there is no record, so
		// no cached entry counts as outdated.
		EOTCachedObject obj = (EOTCachedObject) EOTCacheOnServer.getCacehedDatasValueOnServer(type+"_update", id);
		if(obj==null){
			return 0L;
		}else{
			return obj.getCachedTime();
		}
		
	}
	
	
	/**
	 * Stores the record in this class's own cache under type+"_update", built with Long.MAX_VALUE
	 * as its first constructor argument.
	 */
	public static void setDataUpdateTime(String type,String id,Object obj){
		Map map = EOTCacheOnClient.getCacehedDatasMapOnClient(type+"_update");
		EOTCachedObject cachedObj = new EOTCachedObject(Long.MAX_VALUE, obj);
		map.put(id, cachedObj);
		
	}

	
	public static Object getCachedValue(String type,String id){
		EOTCachedObject obj = (EOTCachedObject) EOTCacheOnClient.getCacehedDatasValueOnClient(type, id);
		Long dataUpdateTime = EOTCacheOnClient.getDataUpdateTime(type, id);
		if(obj!=null){
			// An entry is stale when its age has passed the expire time or when a newer update
			// time exists. Example: cachedTime 1000 and expireTime 5000 make it stale once the
			// clock passes 6000, or at any time if the update time is 1200.
			if(obj.getCachedTime()+ obj.getExpireTime()<new Date().getTime()||dataUpdateTime>obj.getCachedTime()){
				//已经过期
				obj.setCachedTime(obj.getCachedTime()+300);
				putValueToCache(type, id, obj);
				return null;
			}
		}else{
			return null;
		}
		return obj.getObj();
	}

	/**
	 * Overwrites any entry with the same id and creates a HashMap for a type seen for the first
	 * time.
	 */
	public static void putValueToCache( String type,String id,EOTCachedObject obj){
		Map map = (Map)cachedDatasOnClient.get(type);
		if(map==null){
			map=new HashMap();
			cachedDatasOnClient.put(type, map);
		}
		map.put(id, obj);
	}

}
