package com.meldavan.platform.server.service;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.cache.EOTCacheOnServer;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.server.dao.EOTExample;
import com.meldavan.platform.server.dao.EOTMyBatisDao;
import com.meldavan.platform.server.service.activiti.WorkflowTraceService;
import com.meldavan.platform.server.sqlmonitor.SqlMonitor;
import com.meldavan.platform.util.EOTMap;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.activiti.engine.HistoryService;
import org.activiti.engine.history.HistoricProcessInstance;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSourceUtils;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.jdbc.support.rowset.SqlRowSet;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Component
public abstract class AbstractEOTService implements EOTService {

	Logger logger=Logger.getLogger(AbstractEOTService.class);
	
	@Autowired
	@Qualifier("eOTMybatisDaoImp")
	private EOTMyBatisDao dao;
	@Value("#{propertiesReader}")
	private Properties properties;
	@Autowired
	@Qualifier("namedParameterJdbcTemplate")
	private NamedParameterJdbcTemplate namedParameterJdbcTemplate;
	@Autowired
	@Qualifier("jdbcTemplate")
	private JdbcTemplate jdbcTemplate;
	@Autowired
	protected HistoryService historyService;


	@Autowired
	private WorkflowTraceService workflowTraceService;

	/**
	 * 获取缓存中的服务器时间，需要时从数据库同步
	 * @return 服务器时间
	 */
	public Date getServerSysDate() {
		Date serverDate = null;
		boolean isNeedSysc = EOTCacheOnServer.isNeedDateSysc();
		//如果内存中没有时间，或者缓存要求同步时间，进入以下判断
		if (EOTCacheOnServer.serverDate == null || isNeedSysc) {
			Date before = new Date();// 第一次取本地时间
			serverDate = getServerDateFromDB();// 从数据库获取时间
			Date after = new Date();// 第二次取本地时间
			Calendar cal = Calendar.getInstance();// 当前日历
			cal.setTime(after);
			// 第二次取得的本地时间减去第一取得的时间，用于后续相加对时间的修正
			Long between = after.getTime() - before.getTime();
			Calendar.getInstance();// 当前日历
			cal.setTime(serverDate);
			cal.add(Calendar.MILLISECOND, between.intValue() / 2); // 用于校正时间 .
			EOTCacheOnServer.serverDate = cal.getTime();
			EOTCacheOnServer.hisSyscServerDate = cal.getTime();
			// 创建一个线程对象，每秒加一
			if (EOTCacheOnServer.datetimer == null) {
				synchronized (EOTCacheOnServer.lockObj) {
					// 在多线程的情况下线程可能第一次访问此对象不为null，
					// 后来进入了同步块的时候另一个线程已经修改了此对象。第二次判断防止多建线程）
					if (EOTCacheOnServer.datetimer == null) {
						Thread t = new Thread() {
							public void run() {
								while (true) {
									try {
										this.sleep(1000);// 每1000毫秒改写一次内存中的服务器时间
										Thread addTime = new Thread() {
											public void run() {
												Calendar cal = Calendar.getInstance();
												try {
													cal.setTime(EOTCacheOnServer.serverDate);
													cal.add(Calendar.MILLISECOND, 1000);
													EOTCacheOnServer.serverDate = cal.getTime();
												} catch (Exception e) {
													logger.error(e.getMessage());
													logger.error("系统日期===========" + cal);
													logger.error("历史数据" + EOTCacheOnServer.serverDate);
												}
											}
										};
										addTime.start();
									} catch (Throwable e) {
										e.printStackTrace();
									}
								}
							}
						};
						EOTCacheOnServer.datetimer = t;
						EOTCacheOnServer.datetimer.start();
					}
				}
			}
		}
		return EOTCacheOnServer.serverDate;
	}


	public List selectList(String queryId, Map queryMap){
		return dao.queryList(queryId, queryMap);
	}
	
	public List selectBySqlWithGroupBy(String sql,String groupResult,String groupByClause,List<HighQuery> list){
		
		EOTExample example=new EOTExample();
		String namespace = "com.meldavan.platform.mybatis.SystemMapper";	
		example.setSql(sql);
		if(groupResult!=null){
			example.setGroupResult(groupResult);
			example.setGroupByClause(groupByClause);
		}
		
		EOTMap params =new EOTMap();
		EOTExample.Criteria createCriteria = example.createCriteria();
		for (int i = 0; i < list.size(); i++) {
			HighQuery highQuery = list.get(i);
			String properties=highQuery.getProperties();
			String type = highQuery.getType();
		    if(properties.equals("sql_wheres")){
		  	type= "sql_wheres" ;
		  }
		    params.put(properties+"_1", highQuery.getValue1());
		    params.put(properties+"_2", highQuery.getValue2());
			if (type.equals("=")) {
				createCriteria.addCriterion(properties+"=", highQuery.getValue1(),properties);
			}else if(type.equals("范围")){
				createCriteria.addCriterion(properties+" between ",  highQuery.getValue1(),highQuery.getValue2(), properties);
			}else if(type.equals("in")){
				createCriteria.addCriterion(properties+" in", highQuery.getValue1(),properties);
			}else if(type.equals("not in")){
				createCriteria.addCriterion(properties+" not in", highQuery.getValue1(),properties);
			}else if(type.equals("eqOrIsNull")){
				createCriteria.addCriterion("("+properties + " is null or " + properties + "=" + highQuery.getValue1()+")");
			}else if(type.equals("isNull")){
				createCriteria.addCriterion("("+properties + " is null )");
			}else if(type.equals("模糊")){
				createCriteria.addCriterion(properties+" like ", "%"+highQuery.getValue1().toString()+"%", properties);
			}else if(type.equals("not like")){//not like
				createCriteria.addCriterion(properties+" not like ", "%"+highQuery.getValue1().toString()+"%", properties);
			}else if(type.equals("sql_wheres")){
				createCriteria.addCriterion(highQuery.getValue1().toString().replace("{alias}", "model"));
			}
			else{
				createCriteria.addCriterion(properties+type, highQuery.getValue1(),properties);
			}
		}
		HighQuery.createHighQuery("params", "params", params);
		params.put("eot_subsystemid", getSubsystemid());
		try {
			params.put("eot_employeeid", getUser().getEmployeeId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			params.put("eot_deptid", getUser().getDeptid());
		} catch (Exception e) {
			e.printStackTrace();
		}
		example.setParams(params);
		
		List selectByEOTExample = dao.selectByExample(namespace, "selectSimpleOpByExample", example);
		
		return selectByEOTExample;
	}

	
	public List selectBySql(String sql,List<HighQuery> list){
		
		EOTExample example=new EOTExample();
		String namespace = "com.meldavan.platform.mybatis.SystemMapper";	
		example.setSql(sql);
		EOTExample.Criteria createCriteria = example.createCriteria();
		for (int i = 0; i < 1; i++) {
			HighQuery highQuery = list.get(i);
			String properties=highQuery.getProperties();
			String type = highQuery.getType();
		    if(properties.equals("sql_wheres")){
		    //直接不加properties
		  	type= "sql_wheres" ;
		  }
			Object value1=highQuery.getValue1();
			Object value2=highQuery.getValue2();
			if (type.equals("=")) {
				createCriteria.addCriterion(properties+"=", highQuery.getValue1(),properties);
			}else if(type.equals("范围")){
				createCriteria.addCriterion(properties+" between",  highQuery.getValue1(),highQuery.getValue2(), properties);
			}else if(type.equals("in")){
				createCriteria.addCriterion(properties+" in", highQuery.getValue1(),properties);
			}else if(type.equals("eqOrIsNull")){
				createCriteria.addCriterion(properties + " is null or " + properties + "=" + highQuery.getValue1());
			}else if(type.equals("模糊")){
				createCriteria.addCriterion(properties+" is null or "+properties + "like" , highQuery.getValue1().toString()+"%",properties);
			}else if(type.equals("sql_wheres")){
				createCriteria.addCriterion(highQuery.getValue1().toString().replace("{alias}", "model"));
			}
			else{
				createCriteria.addCriterion(properties+type, highQuery.getValue1(),properties);
			}
		}
		
		List selectByEOTExample = dao.selectByExample(namespace, "selectSimpleOpByExample", example);
		
		return selectByEOTExample;
	}
	
	
	
	public List selectByExample(String namespace,String queryId,List<HighQuery>  queryList){
		
		EOTExample example=EOTExample.queryListToEotExample(queryList,"model.", true);
		List selectByEOTExample = dao.selectByExample(namespace, queryId, example);
		setDBStatus(selectByEOTExample, EOTConstant.DBSTATUS_SAVED);
		return selectByEOTExample;
	}
	

	public List selectToMapByExample(String namespace,String queryId,List<HighQuery>  queryList){
		EOTExample example=EOTExample.queryListToEotExample(queryList,"model.", true);
		List selectByEOTExample = dao.selectByExample(namespace, queryId, example);
	
		return selectByEOTExample;
	}
	
	/**
	 * 将结果集所有EOTEntity子元素的DBS设置成状态值
	 * @param results
	 * @param dbStatus
	 */
	public void setDBStatus(List results,int dbStatus) {
		for (int i = 0; i < results.size(); i++) {
			Object object = results.get(i);
			if(isAssignableFromEOTEntity(object.getClass())){
				EOTEntity entity=(EOTEntity)object;
				entity.setDbStatus(dbStatus);
			}
		}
	}
	
	
	public Map<String, Object> selectOne(String sql){
		return getSqlMapper().selectOne(sql);
	}

	public Map<String, Object> selectOne(String sql, Object value) {
		return getSqlMapper().selectOne(sql, value);
	}

	public <T> T selectOne(String sql, Class<T> resultType) {
		return getSqlMapper().selectOne(sql, resultType);
	}

	public <T> T selectOne(String sql, Object value, Class<T> resultType) {
		return getSqlMapper().selectOne(sql, value, resultType);
	}

	public List<Map<String, Object>> selectList(String sql) {
		return getSqlMapper().selectList(sql);
	}

	public List<Map<String, Object>> selectList(String sql, Object value) {
		return getSqlMapper().selectList(sql, value);
	}

	public <T> List<T> selectList(String sql, Class<T> resultType) {
		return getSqlMapper().selectList(sql, resultType);
	}

	public <T> List<T> selectList(String sql, Object value, Class<T> resultType) {
		return getSqlMapper().selectList(sql, value, resultType);
	}

	public int insert(String sql) {
		return getSqlMapper().insert(sql);
	}

	public int insert(String sql, Object value) {
		return getSqlMapper().insert(sql, value);
	}

	public int update(String sql) {
		return getSqlMapper().update(sql);
	}

	public int update(String sql, Object value) {
		return getSqlMapper().update(sql, value);
	}

	public int delete(String sql) {
		return getSqlMapper().delete(sql);
	}

	public int delete(String sql, Object value) {
		return getSqlMapper().delete(sql, value);
	}
	
	public int[] executeBatchUpdate(String sql, Object[] batchValues) {
		SqlParameterSource[] source = SqlParameterSourceUtils.createBatch(batchValues);
		int[] batchUpdate = namedParameterJdbcTemplate.batchUpdate(sql, source);
		return batchUpdate;
	}
	
	
	public int[] executeBatchUpdate(String sql, Map[] batchValues) {
		NamedParameterJdbcTemplate npjt = new NamedParameterJdbcTemplate(jdbcTemplate);
		int[] batchUpdate = namedParameterJdbcTemplate.batchUpdate(sql, batchValues);
		return batchUpdate;
	}
	
	public int[] executeBatchInsert(String tableName, List columnNames, Map[] batchValues) {
		SimpleJdbcInsert sji = new SimpleJdbcInsert(jdbcTemplate);
		sji.setTableName(tableName);
		if (columnNames != null && columnNames.size() > 0) {
			sji.setColumnNames(columnNames);
		}
		return sji.executeBatch(batchValues);
	}
	
	public int[] executeBatchInsert(String tableName, List columnNames, Object[] batchValues) {
		SqlParameterSource[] createBatch = SqlParameterSourceUtils.createBatch(batchValues);
		SimpleJdbcInsert sji = new SimpleJdbcInsert(jdbcTemplate);
		sji.setTableName(tableName);
		if (columnNames != null && columnNames.size() > 0) {
			sji.setColumnNames(columnNames);
		}
		return sji.executeBatch(createBatch);
	}
	
	public Long selectForLong(String sql,Map paramMap) {
		Number number = namedParameterJdbcTemplate.queryForObject(sql, paramMap, Long.class);
		return (number != null ? number.longValue() : 0L);
	}

	public EOTMap selectForMap(String sql, Map paramMap) {
		Map<String, Object> queryForMap = namedParameterJdbcTemplate.queryForMap(sql, paramMap);
		EOTMap eotMap = new EOTMap(queryForMap);
		return eotMap;
	}
	
	public EOTMap selectForMap(String sql, Object obj) {
		SqlParameterSource ps = new BeanPropertySqlParameterSource(obj);
		Map<String, Object> queryForMap = namedParameterJdbcTemplate.queryForMap(sql, ps);
		EOTMap eotMap = new EOTMap(queryForMap);
		return eotMap;
	}
	
	public <T> T selectForObject(String sql, Object obj, Class<T> requiredType) {
		//设置参数
		SqlParameterSource ps = new BeanPropertySqlParameterSource(obj);
		if (EOTEntity.class.isAssignableFrom(requiredType)) {
			RowMapper<T> beanPropertyRowMapper = (RowMapper<T>) new BeanPropertyRowMapper(requiredType);
			return selectForObject(sql, obj, beanPropertyRowMapper);
		}
		T queryForObject = namedParameterJdbcTemplate.queryForObject(sql, ps, requiredType);
		return queryForObject;
	}
	public <T> T selectForObject(String sql, Object obj, RowMapper<T> rowMapper) {
		//-------------sql监控使用--------------
		SqlMonitor sqlMonitor = SqlMonitor.getInstance();
		long startTime = System.currentTimeMillis();
		//-------------sql监控使用end--------------
		SqlParameterSource ps = new BeanPropertySqlParameterSource(obj);
		
		T queryForObject = namedParameterJdbcTemplate.queryForObject(sql, ps, rowMapper);
		
		//-------------sql监控使用--------------
		long endTime = System.currentTimeMillis();
		String userid = getUserid();
		String paramsStr = "";
		if (obj != null) {
			paramsStr = obj.toString();
		}
		sqlMonitor.addSqlMonitorInfo(userid, "1", sql, paramsStr , getClass().getName(), endTime - startTime);
		//-------------sql监控使用end--------------
		return queryForObject;
	}

	/**
	 * 如果登录用户不存在，获取当前用户id方法将获取到0
	 * @return 当前用户id
	 */
	public String getUserid() {
		try {
			EmployeeOfPlat user = this.getUser();
			if (user == null) {
				return "0";
			}
			return user.getEmployeeid().toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "0";
	}

	public <T> T selectForObject(String sql, Map paramMap, RowMapper<T> rowMapper) {
		//-------------sql监控使用--------------
		SqlMonitor sqlMonitor = SqlMonitor.getInstance();
		long startTime = System.currentTimeMillis();
		//-------------sql监控使用end--------------
		T queryForObject = namedParameterJdbcTemplate.queryForObject(sql, paramMap, rowMapper);
		
		//-------------sql监控使用--------------
		long endTime = System.currentTimeMillis();
		String userid = getUserid();
		String paramsStr = "";
		if (paramMap != null) {
			paramsStr = paramMap.toString();
		}
		sqlMonitor.addSqlMonitorInfo(userid, "1", sql, paramsStr , getClass().getName(), endTime - startTime);
		//-------------sql监控使用end--------------
		return queryForObject;
	}
	
	public <T> T selectForObject(String sql, Map paramMap, Class<T> rowMapper) {
		//-------------sql监控使用--------------
		SqlMonitor sqlMonitor = SqlMonitor.getInstance();
		long startTime = System.currentTimeMillis();
		//-------------sql监控使用end--------------
		if (isAssignableFromEOTEntity(rowMapper)) {
			RowMapper<T> beanPropertyRowMapper = (RowMapper<T>) 
			new BeanPropertyRowMapper(rowMapper);
			return selectForObject(sql, paramMap, beanPropertyRowMapper);
		}
		T queryForObject = namedParameterJdbcTemplate.queryForObject(sql, paramMap, rowMapper);;
		
		//-------------sql监控使用--------------
		long endTime = System.currentTimeMillis();
		String userid = getUserid();
		String paramsStr = "";
		if (paramMap != null) {
			paramsStr = paramMap.toString();
		}
		sqlMonitor.addSqlMonitorInfo(userid, "1", sql, paramsStr , getClass().getName(), endTime - startTime);
		//-------------sql监控使用end--------------
		return queryForObject;
	}

	public List<Map<String, Object>> selectForList(String sql, Map params){
		//-------------sql监控使用--------------
		SqlMonitor sqlMonitor = SqlMonitor.getInstance();
		long startTime = System.currentTimeMillis();
		//-------------sql监控使用end--------------
		List<Map<String, Object>> queryForList = namedParameterJdbcTemplate.queryForList(sql, params);
		
		//-------------sql监控使用--------------
		long endTime = System.currentTimeMillis();
		String userid = getUserid();
		String paramsStr = "";
		if (params != null) {
			paramsStr = params.toString();
		}
		sqlMonitor.addSqlMonitorInfo(userid, "1", sql, paramsStr , getClass().getName(), endTime - startTime);
		//-------------sql监控使用end--------------
		return queryForList;
	}
	public List<Map<String, Object>> selectForList(String sql, Object obj) {
		SqlParameterSource ps = new BeanPropertySqlParameterSource(obj);
		List<Map<String, Object>> queryForList = namedParameterJdbcTemplate.queryForList(sql, ps);
		return queryForList;
	}
	
	public <T> List<T> selectForObjList(String sql,Map paramMap,RowMapper<T> rowMapper) {
		
		List<T> query = namedParameterJdbcTemplate.query(sql, paramMap,rowMapper);
		return query;
	}
	
	public <T> List<T> selectForObjList(String sql,Object obj,RowMapper<T> rowMapper) {
		
		SqlParameterSource ps = new BeanPropertySqlParameterSource(obj);
		List<T> query = namedParameterJdbcTemplate.query(sql, ps, rowMapper);
		return query;
	}

	public <T> List<T> selectForObjList(String sql, Map paramsMap, ResultSetExtractor<T> resultSetExtractor) {
		List<T> query = (List) namedParameterJdbcTemplate.query(sql, paramsMap, resultSetExtractor);
		return query;
	}
	public void selectForObjList(String sql, Map paramsMap, RowCallbackHandler rowCallBackHandler) {
		namedParameterJdbcTemplate.query(sql, paramsMap, rowCallBackHandler);
	}

	public <T> List<T> selectForObjList(String sql, Object obj, ResultSetExtractor<T> resultSetExtractor) {
		SqlParameterSource ps = new BeanPropertySqlParameterSource(obj);
		List<T> query = (List) namedParameterJdbcTemplate.query(sql, ps, resultSetExtractor);
		return query;
	}
	public void selectForObjList(String sql, Object obj, RowCallbackHandler rowCallBackHandler) {
		SqlParameterSource ps = new BeanPropertySqlParameterSource(obj);
		namedParameterJdbcTemplate.query(sql, ps, rowCallBackHandler);
	}
	
	public <T> List<T> selectForObjList(String sql, Object obj, Class<T> elementType) {
		SqlParameterSource ps = new BeanPropertySqlParameterSource(obj);
		List<T> queryForList = namedParameterJdbcTemplate.queryForList(sql, ps, elementType);
		return queryForList;
	}

	public <T> List<T> selectForObjList(String sql, Map paramMap, Class<T> elementType) {
		//-------------sql监控使用--------------
		SqlMonitor sqlMonitor = SqlMonitor.getInstance();
		long startTime = System.currentTimeMillis();
		//-------------sql监控使用end--------------
		boolean isAssignableFromEOTEntity = isAssignableFromEOTEntity(elementType);
		if (isAssignableFromEOTEntity) {
			RowMapper<T> beanPropertyRowMapper = (RowMapper<T>) 
			new BeanPropertyRowMapper(elementType);
			return selectForObjList(sql, paramMap, beanPropertyRowMapper);
		}
		List<T> queryForList = namedParameterJdbcTemplate.queryForList(sql, paramMap, elementType);
		
		//-------------sql监控使用--------------
		long endTime = System.currentTimeMillis();
		String paramsStr = "";
		if (paramMap != null) {
			paramsStr = paramMap.toString();
		}
		sqlMonitor.addSqlMonitorInfo(getUserid(), "1", sql, paramsStr, getClass().getName(), endTime - startTime);
		//-------------sql监控使用end--------------
		return queryForList;
	}
	/**
	 * 判断传进来的类型最终是否为父类为EOTEntity的类，如果是，返回true 
	 * @param elementType 源对象的类型
	 * @return true/false
	 */
	public boolean isAssignableFromEOTEntity (Class elementType) {
		if (elementType == null) {
			return false;
		}
		if (EOTEntity.class.isAssignableFrom(elementType)) {
			return true;
		} else {
			return isAssignableFromEOTEntity(elementType.getSuperclass());
		}

	}
	public SqlRowSet selectForRowSet(String sql, Map paramMap) {
		SqlRowSet queryForRowSet = namedParameterJdbcTemplate.queryForRowSet(sql, paramMap);
		return queryForRowSet;
	}

	public SqlRowSet selectForRowSet(String sql, Object obj) {
		SqlParameterSource ps = new BeanPropertySqlParameterSource(obj);
		SqlRowSet queryForRowSet = namedParameterJdbcTemplate.queryForRowSet(sql, ps);
		return queryForRowSet;
	}
	
	public boolean isWfFinished(String processInstanceId) {
		
		HistoricProcessInstance singleResult = historyService.createHistoricProcessInstanceQuery().processInstanceId(processInstanceId).finished().singleResult();
		
		if(singleResult==null){
			return false;
		}else{
			return true;
		}
	}

	public Properties getProperties() {
		return properties;
	}
	
}
