/*
 * Holds client-side state in static fields shared by the whole process: dictionary lists, option
 * and role parameter maps, open child windows, workflow task data, helper singletons and a
 * two-level cache. Most maps and helpers are created lazily by their getters, so callers should go
 * through the getters rather than assume a field is set. In the cache, each type has its own inner
 * map in cachedDatasOnClient, and getCachedValue checks each entry against an update-time record
 * that setDataUpdateTime writes under the type plus "_update".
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EOTCacheOnClient {
	public static String systemType;
	public static Map<String, List<SysDdlAll>> sysddlMap = new ConcurrentHashMap();
	private static Map opSettingMap;
	private static Map infoWindowMap; // 当前打开的子窗体 ，不限于信息窗体，还有相关二级窗体
	private static Map roleOpParams;
	private static Map roleOpParamsMap;
	private static Map rolePickerParams = null;
	private static VidioChatImp anychatMain;
	private static EOTChatUtil eotChatUtil;
	private static EOTInfoUtil eotInfoUtil;
	private static EOTWFInfoUtil eotWFInfoUtil;
	private static EOTQueueNoticeUtil queueNoticeUtil;
	private static EOTNoticeUtil noticeUtil;
	public static Map wf_TaskMap = new ConcurrentHashMap(); // 待办数据
	public static List wf_unReadList = new ArrayList();
	/**
	 * Maps a cache type to an inner ConcurrentHashMap of key to value; update-time records share
	 * this outer map under type + "_update" keys.
	 */
	public static Map<String, Object> cachedDatasOnClient = new ConcurrentHashMap();

	public static Map<String, List<SysDdlAll>> getSysddlMap() {
		return sysddlMap;
	}

	public static void setSysddlMap(Map sysddlMap) {
		EOTCacheOnClient.sysddlMap = sysddlMap;
	}

	public static Map getOpSettingMap() {
		// Created on first access, so this and the other lazy getters never return null unless a
		// setter was given null.
		if (opSettingMap == null) {
			opSettingMap = new ConcurrentHashMap();
		}
		return opSettingMap;
	}

	public static void setOpSettingMap(Map opSettingMap) {
		EOTCacheOnClient.opSettingMap = opSettingMap;
	}

	public static Map getInfoWindowMap() {
		if (infoWindowMap == null) {
			infoWindowMap = new ConcurrentHashMap();
		}
		return infoWindowMap;
	}

	public static void setInfoWindowMap(Map infoWindowMap) {
		EOTCacheOnClient.infoWindowMap = infoWindowMap;
	}

	public static Map getRoleOpParams() {
		if (roleOpParams == null) {
			roleOpParams = new ConcurrentHashMap();
		}
		return roleOpParams;
	}

	public static void setRoleOpParams(Map roleOpParams) {
		EOTCacheOnClient.roleOpParams = roleOpParams;
	}

	public static Map getRoleOpParamsMap() {
		if (roleOpParamsMap == null) {
			roleOpParamsMap = new ConcurrentHashMap();
		}
		return roleOpParamsMap;
	}

	public static void setRoleOpParamsMap(Map roleOpParamsMap) {
		EOTCacheOnClient.roleOpParamsMap = roleOpParamsMap;
	}

	public static VidioChatImp getAnychatMain() {
		if (anychatMain == null) {
			// Defaults to an AnychatMain instance when none was injected; a later setAnychatMain
			// replaces it for every caller.
			anychatMain = new AnychatMain();
		}
		return anychatMain;
	}

	public static void setAnychatMain(VidioChatImp anychatMain) {
		EOTCacheOnClient.anychatMain = anychatMain;
	}

	public static EOTQueueNoticeUtil getQueueNoticeUtil() {
		if (queueNoticeUtil == null)
			queueNoticeUtil = new EOTQueueNoticeUtil();
		return queueNoticeUtil;
	}

	public static EOTNoticeUtil getNoticeUtil() {
		if (noticeUtil == null)
			noticeUtil = new EOTNoticeUtil();
		return noticeUtil;
	}

	public static EOTChatUtil getEotChatUtil() {
		if (eotChatUtil == null)
			eotChatUtil = new EOTChatUtil();
		return eotChatUtil;
	}

	public static void setEotChatUtil(EOTChatUtil eotChatUtil) {
		EOTCacheOnClient.eotChatUtil = eotChatUtil;
	}

	public static EOTInfoUtil getEotInfoUtil() {
		if (eotInfoUtil == null)
			eotInfoUtil = new EOTInfoUtil();
		return eotInfoUtil;
	}

	public static void setEotInfoUtil(EOTInfoUtil eotInfoUtil) {
		EOTCacheOnClient.eotInfoUtil = eotInfoUtil;
	}

	public static EOTWFInfoUtil getEotWFInfoUtil() {
		if (eotWFInfoUtil == null)
			eotWFInfoUtil = new EOTWFInfoUtil();
		return eotWFInfoUtil;
	}

	public static void setEotWFInfoUtil(EOTWFInfoUtil eotWFInfoUtil) {
		EOTCacheOnClient.eotWFInfoUtil = eotWFInfoUtil;
	}

	public static Map getWf_TaskMap() {
		return wf_TaskMap;
	}

	public static void setWf_TaskMap(Map wf_TaskMap) {
		EOTCacheOnClient.wf_TaskMap = wf_TaskMap;
	}

	public static List getWf_unReadList() {
		return wf_unReadList;
	}

	public static void setWf_unReadList(List wf_unReadList) {
		EOTCacheOnClient.wf_unReadList = wf_unReadList;
	}

	public static void addRolePickerParams(String key, Object value) {
		if (rolePickerParams == null) {
			rolePickerParams = new ConcurrentHashMap();
		}
		// ConcurrentHashMap rejects null keys and values, so both must be non-null here.
		rolePickerParams.put(key, value);
	}

	public static Object getRolePickerParams(String key) {
		if (rolePickerParams == null) {
			return null;
		}
		Object rtObj = rolePickerParams.get(key);
		return rtObj;
	}

	/**
	 * Empties the maps in place, so references callers already hold see the emptying too,
	 * including update-time records. Helper singletons, wf_TaskMap, wf_unReadList, systemType and
	 * the server dates are left as they are.
	 */
	public static void clear() {

		if (opSettingMap != null) {
			opSettingMap.clear();
		}

		if (infoWindowMap != null) {
			infoWindowMap.clear();
		}

		if (roleOpParams != null) {
			roleOpParams.clear();
		}

		if (roleOpParamsMap != null) {
			roleOpParamsMap.clear();
		}

		if (sysddlMap != null) {
			sysddlMap.clear();
		}

		if (rolePickerParams != null) {
			rolePickerParams.clear();
		}

		if (cachedDatasOnClient != null) {
			cachedDatasOnClient.clear();
		}

	}

	public static Date serverDate = null;
	public static Date hisSyscServerDate = null;

	/**
	 * Fetches a role operation's parameters only when roleOpParams has no entry under the id's
	 * string form. Each fetched parameter is also indexed in roleOpParamsMap by form id and
	 * parameter name combined, and a later one with the same key replaces the earlier one. A null
	 * result stores nothing, so the next call fetches again.
	 */
	public static void initRoleOpParams(Long roleopid) {
		List roleOpParamsList = null;
		Object object = getRoleOpParams().get((roleopid+""));
		if (object == null) {
			roleOpParamsList = OpSettingHelper.getSubsystemRoleOpParamsFromDB(roleopid);
			if (roleOpParamsList != null) {
				getRoleOpParams().put((roleopid+""),roleOpParamsList);
				for (int i = 0; i < roleOpParamsList.size(); i++) {
					EOTRoleOpParam opParam = (EOTRoleOpParam) roleOpParamsList.get(i);
					getRoleOpParamsMap().put(opParam.getTableFormId()+opParam.getParamName(),opParam);
				}
			}
		}
	}

	/**
	 * 获得一个缓存的实例Map对象，如果没有，则新建
	 * 
	 * @param key
	 *            缓存类型，相当于获取哪个缓存
	 */
	public static Map getCacehedDatasMapOnClient(String key) {
		// Storing an empty map on a miss lets callers put into the returned map directly and have
		// the writes land in the cache.
		Map object = (Map) cachedDatasOnClient.get(key);
		if (object == null) {
			object = (Map) cachedDatasOnClient.computeIfAbsent(key, k -> new ConcurrentHashMap());
		}
		return object;
	}

	/**
	 * Reading creates an empty bucket for an unseen type as a side effect.
	 */
	public static Object getCacehedDatasValueOnClient(String type, String key) {
		Map object = getCacehedDatasMapOnClient(type);
		return object.get(key);
	}

	/**
	 * 获取单项数据更新时间
	 * 
	 * @param type
	 *            缓存类型
	 * @param key
	 *            业务Key
	 */
	public static Long getDataUpdateTime(String type, String key) {
		// The record's cachedTime is when setDataUpdateTime ran; 0 means no update was recorded,
		// which never exceeds a real cachedTime.
		EOTCachedObject cachedObj = (EOTCachedObject) EOTCacheOnClient.getCacehedDatasValueOnClient((type + "_update"),
				key);
		if (cachedObj == null) {
			return 0l;
		}
		return cachedObj.getCachedTime(); // 存储的是数据的更新时间
	}

	public static void setDataUpdateTime(String type, String key, Object obj) {
		Map typeDatas = EOTCacheOnClient.getCacehedDatasMapOnClient((type + "_update"));
		// Long.MAX_VALUE marks this as a timestamp holder; the constructor stamps it with the
		// current milliseconds.
		EOTCachedObject cachedObj = new EOTCachedObject(Long.MAX_VALUE, obj);
		typeDatas.put(key, cachedObj);
	}

	/**
	 * 根据业务key获取缓存实体
	 * 
	 * @param type
	 * @param key
	 *            业务key
	 */
	public static Object getCachedValue(String type, String key) {
		EOTCachedObject obj = (EOTCachedObject) EOTCacheOnClient.getCacehedDatasValueOnClient(type, key);
		Long updateTime = getDataUpdateTime(type, key);
		// Stale when cachedTime plus expireTime has passed, or an update was recorded after
		// caching. Example: cached at 1,000 with the 86,400,000 ms default, it is stale from
		// 86,401,001 on; an update recorded at 2,000 makes it stale at once.
		if (obj != null
				&& ((obj.getCachedTime() + obj.getExpireTime() < new Date().getTime()
						|| updateTime > obj.getCachedTime()))) {

			// 过期了,重新缓存一下。
			putValueToCache(type, key, obj);
			// A stale entry yields null like a miss, so callers must reload and put a fresh value.
			return null;
		}
		if (obj == null) {
			return null;
		}
		return obj.getObj();
	}

	/**
	 * Replaces any entry for the key; the object keeps its own cachedTime, so re-putting an old
	 * EOTCachedObject does not refresh it.
	 */
	public static void putValueToCache(String type, String key, EOTCachedObject obj) {
		Map map = getCacehedDatasMapOnClient(type);
		map.put(key, obj);
	}

}
