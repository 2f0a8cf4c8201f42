/*
 * Keeps server-side state in static fields: dictionary lists, incompatible-item lists, logger
 * maps, RowMetaInterface values under string keys, and a two-level cache that works like the
 * client one. Entries are EOTCachedObject values in per-type inner maps of cachedDatasOnServer,
 * and one goes stale once its expiry passes or a newer update time is recorded under type plus
 * "_update". isNeedDateSysc uses the two stored dates to decide whether server time needs syncing
 * again.
 */
package com.meldavan.platform.cache;

import com.meldavan.platform.gui.baseui.combobox.domain.SysDdlAll;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.pentaho.di.core.row.RowMetaInterface;

public class EOTCacheOnServer {
	public static String systemType;
	public static Date serverDate = null;
	public static Date hisSyscServerDate = null;

	/**
	 * True when either date is missing or they are more than 600,000 ms apart; 601,000 ms gives
	 * true, exactly 600,000 gives false.
	 */
	public static boolean isNeedDateSysc() {
		if (serverDate == null || hisSyscServerDate == null) {
			return true;
		}

		return (serverDate.getTime() - hisSyscServerDate.getTime()) > 10 * 60 * 1000;
	}

	public static Thread datetimer;
	public static Object lockObj = new Object();

	public static Map<String, List<SysDdlAll>> sysddlMap = new ConcurrentHashMap();


	public static Map<String, List> incompatibleMap = new ConcurrentHashMap();
	public static Map<String, Map> loggerMap = new ConcurrentHashMap();

	public static Map<String, RowMetaInterface> tableRowMetaInterface = new ConcurrentHashMap();
	public static Map<String, RowMetaInterface> tableRowMetaWithGroupBy = new ConcurrentHashMap();

	public static Map<String, Map> getLoggerMap() {
		return loggerMap;
	}

	public static void setLoggerMap(Map<String, Map> loggerMap) {
		EOTCacheOnServer.loggerMap = loggerMap;
	}

	public static Map<String, Object> cachedDatasOnServer = new ConcurrentHashMap();

	public static Map<String, List<SysDdlAll>> getSysddlMap() {
		return sysddlMap;
	}

	public static void setSysddlMap(Map sysddlMap) {
		EOTCacheOnServer.sysddlMap = sysddlMap;
	}

	public static Map<String, List> getIncompatibleMap() {
		return incompatibleMap;
	}

	public static void setIncompatibleMap(Map<String, List> incompatibleMap) {
		EOTCacheOnServer.incompatibleMap = incompatibleMap;
	}

	public static Map<String, Object> getCachedDatasOnServer() {
		return cachedDatasOnServer;
	}

	public static void setCachedDatasOnServer(Map<String, Object> cachedDatasOnServer) {
		EOTCacheOnServer.cachedDatasOnServer = cachedDatasOnServer;
	}

	/**
	 * 获得一个缓存的实例Map对象，如果没有，则新建
	 * 
	 * @param key
	 *            缓存类型，相当于获取哪个缓存
	 */
	public static Map getCacehedDatasMapOnServer(String key) {
		// Returns a live inner map, so puts into it reach the cache.
		Map object = (Map) cachedDatasOnServer.get(key);
		if (object == null) {
			object = (Map) cachedDatasOnServer.computeIfAbsent(key, k -> new ConcurrentHashMap());
		}
		return object;
	}

	public static Object getCacehedDatasValueOnServer(String type, String key) {
		Map object = getCacehedDatasMapOnServer(type);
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
		// Returns 0 when no update was recorded, so a fresh entry is then judged by expiry alone.
		EOTCachedObject cachedObj = (EOTCachedObject) EOTCacheOnServer.getCacehedDatasValueOnServer((type + "_update"),
				key);
		if (cachedObj == null) {
			return 0l;
		}
		return cachedObj.getCachedTime(); // 存储的是数据的更新时间
	}

	public static void setDataUpdateTime(String type, String key, Object obj) {
		Map typeDatas = EOTCacheOnServer.getCacehedDatasMapOnServer((type + "_update"));
		EOTCachedObject cachedObj = new EOTCachedObject(Long.MAX_VALUE, obj);
		typeDatas.put(key, cachedObj);
	}

	/**
	 * 根据业务key获取缓存实体的值
	 * 
	 * @param type
	 * @param key
	 *            业务key
	 */
	public static Object getCachedValue(String type, String key) {
		EOTCachedObject obj = (EOTCachedObject) EOTCacheOnServer.getCacehedDatasValueOnServer(type, key);
		Long updateTime = getDataUpdateTime(type, key);
		// Same staleness rule as the client: expiry passed, or an update time later than
		// cachedTime; a stale entry returns null.
		if (obj != null
				&& ((obj.getCachedTime() + obj.getExpireTime() < new Date().getTime()
						|| updateTime > obj.getCachedTime()))) {

			// 过期了,重新缓存一下。
			if (updateTime <= obj.getCachedTime()) {
				obj.setCachedTime(obj.getCachedTime() + 5 * 60);
			}
			putValueToCache(type, key, obj);
			return null;
		}
		if (obj == null) {
			return null;
		}
		return obj.getObj();
	}

	public static void putValueToCache(String type, String key, EOTCachedObject obj) {
		Map map = getCacehedDatasMapOnServer(type);
		map.put(key, obj);
	}

	/**
	 * loggerMap, the dates and datetimer are not reset here.
	 */
	public static void clear() {

		sysddlMap.clear();

		incompatibleMap.clear();

		tableRowMetaInterface.clear();

		tableRowMetaWithGroupBy.clear();

		cachedDatasOnServer.clear();
	}

}
