/*
 * Shared base for concrete services: operation logging, parameter lookup, a file logger and
 * print-plan selection. Parameter and print-setting reads check the server-side cache first
 * through the static cache helpers. On a miss they query through getDao() and store the result
 * with EOTCachedObject.defExpireTime. Request data comes from getReqCourier() and the current
 * employee from getUser(). Class-level @Transactional gives public methods of subclass beans
 * Spring transactions, but the thread started by loggerToFile runs outside them, since Spring
 * binds transactions to the calling thread.
 */
package com.meldavan.platform.server.service;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.cache.EOTCacheOnServer;
import com.meldavan.platform.cache.EOTCachedObject;
import com.meldavan.platform.common.oplog.domain.EotOpLog;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.server.service.activiti.WorkflowProcessDefinitionService;
import com.meldavan.platform.server.service.activiti.WorkflowTraceService;
import com.meldavan.platform.util.EOTMap;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Component
public abstract class AbstractEOTService implements EOTService {

    Logger logger = Logger.getLogger(AbstractEOTService.class);

    /**
     * Filled by SpEL with the whole bean named propertiesReader, not with a single property value.
     */
    @Value("#{propertiesReader}")
    private Properties properties;

    /**
     * The qualifier picks the bean named namedParameterJdbcTemplate by name when more than one
     * template bean exists.
     */
    @Autowired
    @Qualifier("namedParameterJdbcTemplate")
    private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

    @Autowired
    private WorkflowTraceService workflowTraceService;

    @Autowired
    private WorkflowProcessDefinitionService workflowProcessDefinitionService;

    @Override
    public void loggerToFile(final String dir, final String fileName, final String message) {
        // Each call starts a new thread and returns before the write happens. I/O errors never
        // reach the caller, and messages from calls close together may be appended in any order.
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {

                // A null fileName drops the message, but only after the thread has already
                // started.
                if (fileName == null) {
                    return;
                }
                Date date = new Date();
                // A new formatter on every run keeps the thread from sharing a SimpleDateFormat,
                // which is not thread-safe.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");//设置日期格式
                String format = df.format(date);

                String fmessage = format + "--" + message + "\n";
                // The dir argument is used twice: first to find a base directory, then again as a
                // path under base/logs.
                File path = new File(dir);
                if (!path.exists()) {
                    path.mkdirs();
                }
                String absolutePath = path.getAbsolutePath();
                File absfile = new File(absolutePath);
                // The base is the grandparent of dir when one exists, otherwise its parent. For
                // example, dir "x/y/z" gives base "x" and log dir "x/logs/x/y/z". Dir "a/b" gives
                // base "a" and "a/logs/a/b".
                File parentFile2 = path.getParentFile();
                if (parentFile2 == null) {
                    // A bare name such as "d" has no relative parent, so the absolute path is
                    // used. With working directory /srv/app, the parent is /srv/app, the
                    // grandparent /srv, and the file goes to /srv/logs/d.
                    parentFile2 = absfile.getParentFile();
                    if (parentFile2 == null) {
                        return;
                    }
                }
                if (parentFile2.getParent() != null) {
                    File grandParent = parentFile2.getParentFile();
                    if (grandParent != null) {
                        parentFile2 = grandParent;
                    }
                }
                File parentFile = new File(parentFile2, "logs");

                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }

                File logs = new File(parentFile, dir);
                if (!logs.exists()) {
                    logs.mkdirs();
                }

                File logFile = new File(logs, fileName);
                if (!logFile.exists()) {
                    try {
                        logFile.createNewFile();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                FileWriter fileWritter = null;
                BufferedWriter bufferWritter = null;

                try {
                    // The true flag opens the file in append mode, so earlier lines are kept.
                    fileWritter = new FileWriter(logFile, true);
                    bufferWritter = new BufferedWriter(fileWritter);
                    bufferWritter.write(fmessage);
                    bufferWritter.flush();

                    // Closing here and then setting the field to null means the finally block only
                    // closes the writer when write or flush threw first.
                    bufferWritter.close();
                    bufferWritter = null;


                } catch (IOException ex) {
                    logger.error(ex);
                } finally {
                    if (bufferWritter != null) {
                        try {
                            bufferWritter.flush();
                            bufferWritter.close();

                        } catch (IOException ex) {
                            logger.error(ex);
                        }
                    }

                }
            }
        });
        t.start();
    }

    @Override
    public void logOpOpen() {
        // The current screen is found from the request's opViewId, matched against
        // OpDefine.openname. When no definition matches, nothing is logged.
        String opViewId = (String) this.getReqCourier().getParamMap().get("opViewId");
        List<OpDefine> findByProperty = getDao().findByProperty(OpDefine.class,"openname",opViewId);
        if(findByProperty!=null&&findByProperty.size()>0){
            // When several definitions share the openname, only the first returned is recorded.
            OpDefine opDefine = findByProperty.get(0);

            EmployeeOfPlat user = null;
            // Any failure in getUser or save is logged and swallowed, so a logging problem never
            // interrupts the calling operation.
            try {
                user = getUser();

                EotOpLog opLog = new EotOpLog();
                opLog.setEmployeeid(user.getEmployeeId());
                opLog.setCredate(this.getServerDate());
                // Type 1 marks an open entry; logOpClose writes the same record with type 2.
                opLog.setLogtype(1L);
                opLog.setOpid(opDefine.getOpid());
                opLog.setOpname(opDefine.getOpchname());
                opLog.setEmployeename(user.getEmployeeName());
                this.getDao().save(opLog);
            }catch (Exception e){
                logger.error(e);
            }


        }
    }
    @Override
    public void logOpClose() {
        String opViewId = (String) this.getReqCourier().getParamMap().get("opViewId");
        List<OpDefine> findByProperty = getDao().findByProperty(OpDefine.class,"openname",opViewId);
        if(findByProperty!=null&&findByProperty.size()>0){
            OpDefine opDefine = findByProperty.get(0);

            EmployeeOfPlat user = null;
            try {
                user = getUser();

                EotOpLog opLog = new EotOpLog();
                opLog.setEmployeeid(user.getEmployeeId());
                opLog.setCredate(this.getServerDate());
                // Type 2 marks a close entry, paired with the type 1 written by logOpOpen.
                opLog.setLogtype(2L);
                opLog.setOpid(opDefine.getOpid());
                opLog.setOpname(opDefine.getOpchname());
                opLog.setEmployeename(user.getEmployeeName());
                this.getDao().save(opLog);
            }catch (Exception e){
                logger.error(e);
            }


        }
    }
    /**
     * 获取全局级参数（eot_sys_param）中key对应的value，结果会被缓存。
     * @param paramKey 系统参数名称
     * @return 系统参数值，未配置时为空字符串
     */
    public String getSysParam(String paramKey) throws Exception {
        // The cache key is "sysparam_" plus the key, for example "sysparam_printMode" under type
        // "sysparam".
        String value = (String) getCachedValue("sysparam", "sysparam_" + paramKey);

        if (value == null) {
            String sql = "select value from eot_sys_param t where t.key=:key";
            Map map = new EOTMap();
            map.put("key", paramKey);
            List<Map> list = getDao().executeSelect(sql, map);
            if (list != null && list.size() > 0) {
                value = ((EOTMap) list.get(0)).getString("value");
            } else {
                // A missing row caches an empty string rather than null. Repeated lookups of an
                // unconfigured key then hit the cache instead of the database.
                value = "";
            }
            EOTCachedObject obj = new EOTCachedObject(EOTCachedObject.defExpireTime, value);
            putValueToCache("sysparam", "sysparam_" + paramKey, obj);
        }

        return value;
    }

    /**
     * Same cache-then-query pattern as getSysParam, but keyed per subsystem. A null id or null key
     * returns an empty string without touching the cache or the database.
     */
    public String getSubSysParam(Long subSystemId, String paramKey) throws Exception {
        Long oldSubSystemId = subSystemId;
        // Subclasses may override getRealSubSystemId. When the override changes a non-null id, an
        // error is logged with a fresh Throwable so the log shows the calling stack. The lookup
        // then continues with the changed id.
        subSystemId = this.getRealSubSystemId(subSystemId);
        if (oldSubSystemId != null && !oldSubSystemId.equals(subSystemId)) {
            Throwable t = new Throwable();
            logger.error("物流中心ID取值异常&&&&&&&&&&&&&&&&&&&&&&&&&&&&", t);
        }

        if (subSystemId != null && paramKey != null) {
            // For id 12 and key "printMode", the key is "subsysparam_12:printMode" under type
            // "subsysparam".
            String value = (String) getCachedValue("subsysparam", "subsysparam_" + subSystemId.toString() + ":" + paramKey);

            if (value == null) {
                String sql = "select value from eot_subsystem_param t \nwhere t.subsystemid=:subsystemid and t.key=:key";
                Map map = new EOTMap();
                map.put("subsystemid", subSystemId);
                map.put("key", paramKey);
                List<Map> list = getDao().executeSelect(sql, map);
                if (list != null && list.size() > 0) {
                    value = ((EOTMap) list.get(0)).getString("value");
                } else {
                    value = "";
                }
                EOTCachedObject obj = new EOTCachedObject(EOTCachedObject.defExpireTime, value);
                putValueToCache("subsysparam", "subsysparam_" + subSystemId.toString() + ":" + paramKey, obj);
            }

            return value;
        } else {
            return "";
        }
    }

    /**
     * Returns the id unchanged here; overrides decide which subsystem's parameters getSubSysParam
     * reads.
     */
    public Long getRealSubSystemId(Long subSystemId) {
        return subSystemId;
    }

    /**
     * Reads eot_op_param by screen name on every call, with no caching. It returns null, not an
     * empty string, when no row matches.
     */
    public String getOpPramByName(String openname, String paramKey) throws Exception {
        String sql = "select * from eot_op_param t \nwhere t.openname=:openname and t.key=:key";
        Map map = new EOTMap();
        map.put("openname", openname);
        map.put("key", paramKey);
        List<Map> list = getDao().executeSelect(sql, map);
        if (list != null && list.size() > 0) {
            return ((EOTMap) list.get(0)).getString("value");
        }
        return null;
    }

    /**
     * Same as getOpPramByName but keyed by operation id. It is also uncached and returns null when
     * nothing matches.
     */
    public String getOpPramById(Long opid, String paramKey) throws Exception {
        String sql = "select * from eot_op_param t \nwhere t.opid=:opid and t.key=:key";
        Map map = new EOTMap();
        map.put("opid", opid);
        map.put("key", paramKey);
        List<Map> list = getDao().executeSelect(sql, map);
        if (list != null && list.size() > 0) {
            return ((EOTMap) list.get(0)).getString("value");
        }
        return null;
    }

    /**
     * 提供一个统一的比较方法，null小于任何非null值
     *
     * @param obj1    如果obj1不为null，则obj1要求满足Comparable<T>,否则抛出ClassCastException
     * @param obj2
     */
    public static int compareData(Comparable obj1, Comparable obj2) {
        // Null sorts before any non-null value: compareData(null, 5) is -1, compareData(5, null)
        // is 1, and two nulls are 0.
        if (obj1 == null && obj2 == null) {
            return 0;
        } else if (obj1 != null && obj2 == null) {
            return 1;
        } else if (obj1 == null && obj2 != null) {
            return -1;
        } else {
            return obj1.compareTo(obj2);
        }
    }

    /**
     * Null-safe equality: two nulls are equal, one null is unequal, otherwise obj1.equals(obj2)
     * decides.
     */
    public static boolean isEquals(Object obj1, Object obj2) {
        if (obj1 == null && obj2 == null) {
            return true;
        }
        if (obj1 == null && obj2 != null) {
            return false;
        } else if (obj1 != null && obj2 == null) {
            return false;
        }

        return obj1.equals(obj2);
    }



    /**
     * Collects the value rows of parameter paramname for the employee's roles, first in the
     * subsystem-specific table. Several matching roles can yield several rows.
     */
    protected List getFinalRoleOpParams(String userid,String subsystemid,String tableformid,String paramname) throws Exception {
        String sql="select p.value value   from EOT_SUBSYSTEM_ROLE_OP_PARAMS p where p.roleid in \n" +
                "(select r.roleid from eot_role r,eot_employee_role t where \n" +
                "r.roleid=t.roleid and t.employeeid=:employeeid) \n"+
                "and p.tableformid =:tableformid \n"+
                "and p.paramname =:paramname\n"+
                "and p.subsystemid=:subsystemid";
        Map param=new HashMap();
        param.put("employeeid",userid);
        param.put("tableformid",tableformid);
        param.put("paramname",paramname);
        param.put("subsystemid",subsystemid);
        List wflist =getDao().executeSelect(sql,param);
        // The general role table is only consulted when the subsystem-specific query returns no
        // rows, so subsystem settings fully replace the general ones.
        if(wflist!=null&&wflist.size()>0){
            return wflist;
        }

        sql="select p.value value   from eot_role_op_params p where p.roleid in \n" +
                "(select r.roleid from eot_role r,eot_employee_role t where \n" +
                "r.roleid=t.roleid and t.employeeid=:employeeid) \n"+
                "and p.tableformid =:tableformid \n"+
                "and p.paramname =:paramname";
         // A new map is built because the fallback query has no subsystemid parameter.
         param=new HashMap();
        param.put("employeeid",userid);
        param.put("tableformid",tableformid);
        param.put("paramname",paramname);
         wflist =getDao().executeSelect(sql,param);
        return wflist;
    }
    public Long getSubsystemid(){
        // Falls back to 0 when getUser throws. When the user exists but has no subsystem, the
        // result is null.
        Long subsystemid=0L;
        try {
            subsystemid=this.getUser().getSubsystemid();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return subsystemid;
    }
    
    public static Object getCachedValue(String type,String key){
    	return EOTCacheOnServer.getCachedValue(type, key);
    }
    
    public static void putValueToCache(String type,String key,EOTCachedObject obj ){
    	EOTCacheOnServer.putValueToCache(type, key, obj);
    }
    
    public static void setDataUpdateTime(String type,String key,Object obj){
    	EOTCacheOnServer.setDataUpdateTime(type, key, obj);
    }
    
    /**
     * Returns one list per entity, in input order. Entry i holds the Printplan of every setting
     * row whose checksql matches entitys[i].
     */
    public List getPrintTempletIntelligent(List entitys,EOTMap params) throws Exception{
    	List resultList=new ArrayList();
    	Long opid=params.getLong("opid");
    	String tableformid=params.getString("tableformid");
    	// Settings are cached under opid plus ":" plus tableformid, for example "5:main". An empty
    	// cached list counts as a miss and is queried again.
    	List<EOTMap> list = (List<EOTMap>) getCachedValue("printtempletsetting", opid+":"+tableformid);
    	if(list==null||list.size()<=0){
    		 String sql="select a.* from eot_print_templet_setting t,eot_print_templet_setting_dtl a \n" +
     				"where t.docid=a.docid and t.opid=:opid \n" +
     				"and t.tableformid=:tableformid\n"+
     				"and a.subsystemid=:subsystemid";
    		 Long subsystemid = this.getSubsystemid();
    		 // The subsystem id is written into the caller's params map, which is also passed to
    		 // the query.
    		 params.put("subsystemid", subsystemid);
    		 list=this.getDao().executeSelect(sql, params);
    		 EOTCachedObject obj = new EOTCachedObject(EOTCachedObject.defExpireTime,list);
    		 putValueToCache("printtempletsetting", opid+":"+tableformid, obj);
    	}
    	
    	for(int i=0;i<entitys.size();i++){
            EOTEntity entity=(EOTEntity) entitys.get(i);
            List printPlanList=new ArrayList();
            Long eotId = entity.getEOTId();
            // An entity without an EOTId aborts the whole call with EOTException, and no partial
            // results are returned.
            if(eotId==null){
            	throw new EOTException("实体没有配置EOTId");
            }
            Long printplanid=null;
            for(int j=0;j<list.size();j++){
                EOTMap map = list.get(j);
                String checksql = map.getString("checksql");
                String colname = map.getString("colname");
                // Each setting row names the bind parameter, colname, under which its checksql
                // expects the entity id. printmanid supplies the current employee to the check.
                // These keys accumulate in params across rows and entities.
                params.put(colname, eotId);
                params.put("printmanid", this.getUser().getEmployeeId());
                List<EOTMap> executeSelect = this.getDao().executeSelect(checksql,params);
                // Any returned row counts as a match. The plan is loaded by primary key, so a
                // single setting can add one plan per entity.
                if(executeSelect!=null&&executeSelect.size()>0){
                	printplanid = map.getLong("printplanid");
                	Printplan findByPK = this.getDao().findByPK(Printplan.class,"printplanid", printplanid);
                	printPlanList.add(findByPK);
                }
            }

            resultList.add(printPlanList);
        }
		return resultList;
    }
    
    /**
     * Loads the same cached print settings as getPrintTempletIntelligent. It returns the Printplan
     * of every setting row in order, with no per-entity check, so a plan appears once per row that
     * references it.
     */
    public List getAllPrintTemplet(List entitys,EOTMap params) throws Exception{
    	List AllPrintTemplet=new ArrayList();
    	Long opid=params.getLong("opid");
    	String tableformid=params.getString("tableformid");
    	// The cache key and the miss rule, where empty also counts as a miss, match
    	// getPrintTempletIntelligent, so either method can fill the cache for the other.
    	List<EOTMap> list = (List<EOTMap>) getCachedValue("printtempletsetting", opid+":"+tableformid);
    	if(list==null||list.size()<=0){
	   		 String sql="select a.* from eot_print_templet_setting t,eot_print_templet_setting_dtl a \n" +
	    				"where t.docid=a.docid and t.opid=:opid \n" +
	    				"and t.tableformid=:tableformid \n"+
	    				"and a.subsystemid=:subsystemid";
	   		 Long subsystemid = this.getSubsystemid();
	   		 params.put("subsystemid", subsystemid);
	   		logger.error(sql);
	   		logger.error(params);
	    	list=this.getDao().executeSelect(sql, params);
	   		EOTCachedObject obj = new EOTCachedObject(EOTCachedObject.defExpireTime,list);
	   		putValueToCache("printtempletsetting", opid+":"+tableformid, obj);
    	}
    	
        // Each row triggers one findByPK call, including rows that share a printplanid.
        for(int i=0;i<list.size();i++){
	   			EOTMap map = list.get(i);
	   			Long printplanid = map.getLong("printplanid");
	   			Printplan findByPK = this.getDao().findByPK(Printplan.class,"printplanid", printplanid);
		       AllPrintTemplet.add(findByPK);
	     	 }

		return AllPrintTemplet;
    }
}
