/*
 * Keeps a rolling list of recorded SQL executions for each registered user id, all held by one
 * lazily created shared instance. addSqlMonitor registers an id with an empty list,
 * addSqlMonitorInfo appends to that list, and removeSqlMonitor drops the id with its history.
 */
package com.meldavan.platform.server.sqlmonitor;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SqlMonitor {

	private Logger logger = LoggerFactory.getLogger(SqlMonitor.class);
	
	private static SqlMonitor instance = null;
	
	private SqlMonitor(){
		
	}
	public static synchronized SqlMonitor getInstance(){
		if (instance == null)
			instance = new SqlMonitor();
		return instance;
	}
	
	public HashMap<String,Vector<SqlMonitorInfo>> sqlMonitorMap = new HashMap<String,Vector<SqlMonitorInfo>>();
	
	private int maxInfoCount = 200;
	/**
	 * Records only for ids registered through addSqlMonitor; for any other id the new Vector is
	 * never stored, so nothing is saved. When a list passes 200 entries the oldest one is removed,
	 * so at most 200 are kept. The map lookup runs under the lock, but the append runs outside it
	 * and relies on Vector's own synchronization.
	 */
	public void addSqlMonitorInfo(String employeeid, String type,String sql,String params,String classname,Long usetime){
		Vector<SqlMonitorInfo> vector;
		synchronized (this) {
			vector = this.sqlMonitorMap.get(employeeid);
		}
		if (vector == null){
			vector = new Vector<SqlMonitorInfo>(); 
			return;
		}
		SqlMonitorInfo sqlMonitorInfo = new SqlMonitorInfo();
		sqlMonitorInfo.setType(type);
		sqlMonitorInfo.setSql(sql);
		sqlMonitorInfo.setParams(params);
		sqlMonitorInfo.setClassname(classname);
		sqlMonitorInfo.setUsetime(usetime);
		vector.add(sqlMonitorInfo);
		if (vector.size() > maxInfoCount){
			vector.remove(0);
		}
		
		logger.error(sqlMonitorInfo.toString());
	}
	
	public synchronized void addSqlMonitor(String userid){
		Vector<SqlMonitorInfo> vector = this.sqlMonitorMap.get(userid);
		if (vector != null)
			return;
		vector = new Vector<SqlMonitorInfo>();
		this.sqlMonitorMap.put(userid, vector);
	}
	
	public synchronized void removeSqlMonitor(String userid){
		this.sqlMonitorMap.remove(userid);
	}
	
	/**
	 * Returns the live map rather than a copy, and callers read it outside this object's lock.
	 */
	public Map getSqlMonitorInfos(){
		return this.sqlMonitorMap;
	}
	
	public synchronized Vector<SqlMonitorInfo> getSqlMonitorInfos(String userid){
		return this.sqlMonitorMap.get(userid);
	}
	 
}
