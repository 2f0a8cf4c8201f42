/*
 * Client startup extension that refreshes custom interface files from the server and then runs
 * registered startup hooks. init runs syncProjectFiles on a new thread and also on the calling
 * thread, then calls each registered class's public no-arg init in list order. Queries go through
 * doSelectBySql, which sends SQL and parameters to the server.
 */
package com.meldavan.platform.base;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.util.EOTMap;
import com.meldavan.platform.util.PropertiesUtil;
import com.meldavan.platform.util.file.DownloadUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//系统初始化后的扩展
public class SystemInit {

	private static List initClassNames = new ArrayList();

	static {
		registInitClass();
	}

	public static void registInitClass() {
		 initClassNames.add("com.meldavan.scm.sysinit.ErpSysInit");
		 initClassNames.add("com.meldavan.scm.sysinit.WmsSysInit");
	}

	public static void init() {
		Thread t = new Thread(new Runnable() {
			@Override
            public void run() {
				System.out.println("开始下载文件");
				syncProjectFiles();
				System.out.println("下载文件完成");
			}
		});
		t.start();
		//同步客户界面方案文件
		syncProjectFiles();
		for (int i = 0; i < initClassNames.size(); i++) {
			// A class that fails to load, construct or run is caught and skipped, and the next one
			// still runs.
			try {
				String clazz = (String) initClassNames.get(i);
				Class<?> forName = Class.forName(clazz);
				Object newInstance = forName.newInstance();
				Method method = forName.getMethod("init");
				method.invoke(newInstance);
			} catch (ClassNotFoundException e) {
				// a hook that is not installed is skipped quietly
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private static void syncProjectFiles() {
		// The stored mark is a millisecond count held as a string; when it is absent, the
		// database's current time is used, so a first run downloads only rows modified after that
		// moment.
		String syncProjectFilesTime = PropertiesUtil.getProperties("syncProjectFilesTime");
		// Taking the current time from the database keeps the saved mark on the same clock as
		// modifydate; the query must return a row, because list.get(0) is read directly.
		String sql = "select sysdate from dual";
		Map params = new HashMap();
		List list = doSelectBySql(sql, params);
		if (list == null) {
			return;
		}
		Map result = (Map)list.get(0);
		EOTMap resultMap = new EOTMap(result);
		Date date = resultMap.getDate("sysdate");
		long time = date.getTime();
		Date lastSyncTime = date;
		if(syncProjectFilesTime!=null&&syncProjectFilesTime.trim().length()>0){
			lastSyncTime = new Date(Long.parseLong(syncProjectFilesTime));
		}
		sql = "select t.pkid,\n" +
				"       t.filename,\n" +
				"       t.serverpath\n" +
				"  from eot_efiles_op_file t\n" +
				" where t.openname = 'custom'\n"+
				" and t.modifydate>:lastSyncTime";
		// The same params map, empty for the first query, now carries the bind value for
		// :lastSyncTime.
		params.put("lastSyncTime", lastSyncTime);
		list = doSelectBySql(sql, params);
		if (list == null) {
			return;
		}
		for(int i=0;i<list.size();i++){
			Map map = (Map)list.get(i);
			EOTMap eotMap = new EOTMap(map);
			String windowid = eotMap.getString("pkid");
			String filename = eotMap.getString("filename");
			DownloadUtil.downLoad("客户界面方案", "//电子档案管理"+File.separator+"custom"+File.separator+windowid,filename);
		}
		// The time captured before the file query becomes the next mark, so a row changed during
		// this run is picked up again next time.
		PropertiesUtil.setProperties("system.properties", "syncProjectFilesTime", time+"");
		
	}

	/**
	 * Returns the server's resultList, or null after printing the stack trace if the request
	 * throws.
	 */
	public static List doSelectBySql(String sql, Map params) {
    	Courier courier = new Courier();
		courier.addMap("params", params);
		courier.addObject("sql", sql);
		List resultList = null;
		try {
			EOTReqHelper reqHelper = new EOTReqHelper();
			Courier respCourier = reqHelper.sendRequest(courier, "eotserver",
					"busiHelper_doSelectBySql");
			respCourier.getParamMap();
			resultList = (List) respCourier.getParamMap().get("resultList");
			return resultList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
    }
}
