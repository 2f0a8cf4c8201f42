/*
 * Holds server-wide shared state in public static maps: option lists, incompatibility lists,
 * loggers, row metadata per table, and a two-level cache keyed by type and then id. A parallel map
 * under type+"_update" records change times, and cached entries older than those times count as
 * stale. isNeedDateSysc uses the two dates to decide whether a new time sync is due. clear empties
 * most maps in place.
 */
package com.meldavan.platform.cache;

import com.meldavan.platform.gui.baseui.combobox.domain.SysDdlAll;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.pentaho.di.core.row.RowMetaInterface;

public class EOTCacheOnServer {
	
	public static String systemType;
	public static Date serverDate = null;
	public static Date hisSyscServerDate = null;
	public static Thread datetimer;
	
	public static Object lockObj = new Object();
	
	/**
	 * Returns true when either date is missing or when they are more than 600000 ms (ten minutes)
	 * apart. Example: 12:00:00 and 12:10:01 differ by 601000 ms, which gives true.
	 */
	public static boolean isNeedDateSysc(){
		if(serverDate==null||hisSyscServerDate==null){
			return true;
		}else if(serverDate.getTime()-hisSyscServerDate.getTime()>1000*60*10){
			return true;
		}
		return false;
	}

  public static Map<String,List<SysDdlAll>>  sysddlMap = new HashMap<String,List<SysDdlAll>>();
  public static Map<String,List> incompatibleMap = new HashMap();
  
  public static Map<String,Map> loggerMap = new HashMap<String,Map>();
  
  /**
   * Row metadata keyed by a string; the second map holds the variant with GROUP BY. Both are
   * emptied by clear.
   */
  public static Map<String,RowMetaInterface> tableRowMetaInterface = new HashMap<String,RowMetaInterface>();
  public static Map<String,RowMetaInterface> tableRowMetaWithGroupBy = new HashMap<String,RowMetaInterface>();
  
  public static Map<String,Map> getLoggerMap(){
	  return loggerMap;
  }
  
  public static void setLoggerMap(Map<String,Map> loggers){
	   loggerMap=loggers;
  }
  
  public static Map<String,List<SysDdlAll>> getSysddlMap(){
	  return sysddlMap;
  }
  
  public static void setSysddlMap(Map ddlMap){
	  sysddlMap=ddlMap;
  }
  
  public static Map<String,List> getIncompatibleMap(){
	  return incompatibleMap;
  }
  
  public static void setIncompatibleMap(Map<String,List> incompatibleMap){
	  EOTCacheOnServer.incompatibleMap=incompatibleMap;
  }
  
  
  public static Map<String,Object> cachedDatasOnServer = new HashMap<String, Object>();
  
  public static Map<String,Object> getCachedDatasOnServer(){
	  return cachedDatasOnServer;
  }
  
  public static void setCachedDatasOnServer(Map<String,Object> cached){
	  cachedDatasOnServer=cached;
  }
  
  /**
   * An unknown type gets a new HashMap stored under it, so the caller can fill the returned map
   * directly.
   */
  public static synchronized Map getCacehedDatasMapOnServer(String type){
		Map  object = (Map) cachedDatasOnServer.get(type);
		if(object==null){
			object=Collections.synchronizedMap(new HashMap());
			cachedDatasOnServer.put(type, object);
		}
		return object;
	}
	/**
	 * Creates a ConcurrentHashMap for a type seen for the first time. Returns null when the id is
	 * absent.
	 */
	public static synchronized Object getCacehedDatasValueOnServer(String type,String id){
		Map  object = (Map) cachedDatasOnServer.get(type);
		if(object==null){
			object=new ConcurrentHashMap();
			cachedDatasOnServer.put(type, object);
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
		// Returns 0 when no update record exists, so only a recorded time can make a cached entry
		// stale.
		EOTCachedObject obj = (EOTCachedObject) EOTCacheOnServer.getCacehedDatasValueOnServer(type+"_update", id);
		if(obj==null){
			return 0L;
		}else{
			return obj.getCachedTime();
		}
		
	}
	
	
	/**
	 * The record is built with Long.MAX_VALUE as its first constructor argument and overwrites any
	 * earlier record for the id.
	 */
	public static void setDataUpdateTime(String type,String id,Object obj){
		Map map = EOTCacheOnServer.getCacehedDatasMapOnServer(type+"_update");
		EOTCachedObject cachedObj = new EOTCachedObject(Long.MAX_VALUE, obj);
		map.put(id, cachedObj);
		
	}
	
	public static Object getCachedValue(String type,String id){
		EOTCachedObject obj = (EOTCachedObject) EOTCacheOnServer.getCacehedDatasValueOnServer(type, id);
		Long dataUpdateTime = EOTCacheOnServer.getDataUpdateTime(type, id);
		if(obj!=null){
			// Stale when the age has passed the expire time or a newer update exists. In that case
			// cachedTime grows by 300, the entry is stored back, and null is returned so the
			// caller reloads the value.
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

	public static synchronized void putValueToCache( String type,String id,EOTCachedObject obj){
		Map map = (Map)cachedDatasOnServer.get(type);
		if(map==null){
			map=Collections.synchronizedMap(new HashMap());
			cachedDatasOnServer.put(type, map);
		}
		map.put(id, obj);
	}
	
	/**
	 * Leaves loggerMap, the dates, datetimer and systemType untouched.
	 */
	public static void clear(){
		sysddlMap.clear();
		incompatibleMap.clear();
		tableRowMetaInterface.clear();
		tableRowMetaWithGroupBy.clear();
		cachedDatasOnServer.clear();
	}
  
}
