package com.meldavan.platform.server.service;
import com.meldavan.platform.authorization.login.domain.ServerUserManger;
import com.meldavan.platform.authorization.login.domain.ServerUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.dao.EOTExample;
import com.meldavan.platform.server.dao.EOTMyBatisDao;
import com.meldavan.platform.server.dao.SqlMapper;
import com.meldavan.platform.server.service.activiti.WorkflowProcessDefinitionService;
import com.meldavan.platform.server.service.activiti.WorkflowTraceService;
import com.meldavan.platform.util.EOTMap;
import com.meldavan.platform.util.ObjectHelper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import javax.sql.DataSource;

import org.activiti.engine.FormService;
import org.activiti.engine.HistoryService;
import org.activiti.engine.IdentityService;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.spring.ProcessEngineFactoryBean;
import org.apache.log4j.Logger;
import org.springframework.beans.BeanWrapperImplWhole;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

//通用服务方法实现，如增、删、改、查等
@SuppressWarnings({ "rawtypes", "unused" })
@Transactional
@Component
public abstract class AbstractEOTService implements EOTService {
	Logger logger = Logger.getLogger(AbstractEOTService.class);
	private Map<String, Exception> exceptionCache = new HashMap<String, Exception>();

	// 对使用到的resource进行自动注入------begin-----------
	@Autowired
	@Qualifier("eOTMybatisDaoImp")
	private EOTMyBatisDao dao;
	@Autowired
	@Qualifier("transactionManager")
	private PlatformTransactionManager transactionManager;
	@Value("#{propertiesReader}")
	private Properties properties;
	@Autowired
	@Qualifier("namedParameterJdbcTemplate")
	private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

	@Autowired
	@Qualifier("jdbcTemplate")
	private JdbcTemplate jdbcTemplate;

	@Autowired
	@Qualifier("dataSource")
	private DataSource dataSource;

	@Autowired
	protected RuntimeService runtimeService;

	@Autowired
	protected TaskService taskService;

	@Autowired
	protected HistoryService historyService;

	@Autowired
	private WorkflowTraceService workflowTraceService;

	@Autowired
	private WorkflowProcessDefinitionService workflowProcessDefinitionService;

	@Autowired
	private RepositoryService repositoryService;

	@Autowired
	private FormService formService;

	@Autowired
	@Qualifier("processEngineFactoryBean")
	private ProcessEngineFactoryBean processEngineFactoryBean;

	@Autowired
	private IdentityService identityService;

	// 对使用到的resource进行自动注入-------end------------

	@Override
	public abstract EOTDao getDao();

	@SuppressWarnings("unchecked")
	public <T extends EOTService> T getDao(Class<T> type) {
		return (T) getDao();
	}

	/**
	 * MyBatis增强版的Dao
	 * 
	 * @return
	 */
	public EOTMyBatisDao getMyBatisDao() {
		return dao;
	}

	public SqlMapper getSqlMapper() {
		return dao.getSqlMapper();
	}

	public PlatformTransactionManager getTx() {
		return transactionManager;
	}

	public void setTx(PlatformTransactionManager tx) {
		this.transactionManager = tx;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	public EmployeeOfPlat getUser() throws Exception {
		if (!ObjectHelper.isNULL(this.getServerUserinfo())) {
			return this.getServerUserinfo().getUser();
		}
		return null;
	}

	public ProcessEngineFactoryBean getProcessEngineFactoryBean() {
		return processEngineFactoryBean;
	}

	public void setProcessEngineFactoryBean(ProcessEngineFactoryBean processEngineFactoryBean) {
		this.processEngineFactoryBean = processEngineFactoryBean;
	}

	public IdentityService getIdentityService() {
		return identityService;
	}

	public void setIdentityService(IdentityService identityService) {
		this.identityService = identityService;
	}

	public TaskService getTaskService() {
		return taskService;
	}

	public void setTaskService(TaskService taskService) {
		this.taskService = taskService;
	}

	public WorkflowTraceService getTraceService() {
		return workflowTraceService;
	}

	public void setTraceService(WorkflowTraceService traceService) {
		this.workflowTraceService = traceService;
	}

	public WorkflowProcessDefinitionService getWorkflowProcessDefinitionService() {
		return workflowProcessDefinitionService;
	}

	public void setWorkflowProcessDefinitionService(WorkflowProcessDefinitionService workflowProcessDefinitionService) {
		this.workflowProcessDefinitionService = workflowProcessDefinitionService;
	}

	public RepositoryService getRepositoryService() {
		return repositoryService;
	}

	public void setRepositoryService(RepositoryService repositoryService) {
		this.repositoryService = repositoryService;
	}

	public RuntimeService getRuntimeService() {
		return runtimeService;
	}

	public void setRuntimeService(RuntimeService runtimeService) {
		this.runtimeService = runtimeService;
	}

	public HistoryService getHistoryService() {
		return historyService;
	}

	public void setHistoryService(HistoryService historyService) {
		this.historyService = historyService;
	}

	protected Map<String, Exception> getIgnoreExceptions() {
		return exceptionCache;
	}

	protected void setIgnoreExceptions(Map<String, Exception> ignoreExceptions) {
		this.exceptionCache = ignoreExceptions;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Courier findAll(Courier reqCourier, Courier respCourier) {
		return null;
	}

	@Override
	public Courier findByMaps(Courier reqCourier, Courier respCourier) {
		return null;
	}

	@Override
	public Courier findByProperty(Courier reqCourier, Courier respCourier) {
		return null;
	};

	@Override
	@SuppressWarnings("unchecked")
	public Courier findByQueryObject(Courier courier, Courier respCourier) {
		return this.findByQueryObjectImp(courier, respCourier);
	};

	public Courier findByQueryObjectImp(Courier courier, Courier respCourier) {
		// 获取查询条件的数组，用来转换成查询的条件
		String tableformid = (String) courier.getParamMap().get("tableformid");
		UUID randomUUID = UUID.randomUUID();
		String uuid = randomUUID.toString();
		logger.error(this.getUserid() + "在功能" + tableformid + uuid + "开始查询");
		Date s_date = new Date();

		List<HighQuery> querylist = (List<HighQuery>) courier.getParamMap().get("querylist");
		String namespace = (String) courier.getParamMap().get("namespace");
		String queryId = (String) courier.getParamMap().get("queryId");
		Object queryType = (Object) courier.getParamMap().get("queryType");
		String countQueryId = (String) courier.getParamMap().get("countQueryId");
		Long querySize = (Long) courier.getParamMap().get("querySize");
		String pkname = (String) courier.getParamMap().get("pageColumn");

		List EOTEntitys = null;
		if (queryType != null && queryType.toString().equals("3")) {
			String tableName = (String) courier.getParamMap().get("tableName");
			String viewName = (String) courier.getParamMap().get("viewName");
			String sql = (String) courier.getParamMap().get("sql");
			String groupResult = (String) courier.getParamMap().get("groupResult");
			String groupByClause = (String) courier.getParamMap().get("groupByClause");
			if (viewName == null) {
				viewName = tableName;
			}
			if (tableName == null || tableName.length() <= 0 || tableName.equals("null")) {
				EOTEntitys = new ArrayList();
			} else {
				if (sql != null) {
					tableName = "(" + sql + ")";
				}
				sql = " * from " + tableName;
				System.out.println(sql);
				Object params = (Object) courier.getParamMap().get("pageParams");
				if (params != null) {
					PageHelper.startPage(params);
				}
				EOTEntitys = this.selectBySqlWithGroupBy(sql, groupResult, groupByClause, querylist);
			}

		} else if (namespace != null && namespace.trim().length() > 0 && queryId != null && queryId.trim().length() > 0) {
			if (countQueryId != null && countQueryId.length() > 0) {
				List selectByExample = null;
				try {
					selectByExample = selectToMapByExample(namespace, countQueryId, querylist);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				if (selectByExample != null && selectByExample.size() > 0) {
					Map map = (Map) selectByExample.get(0);
					EOTMap eotMap = new EOTMap(map);
					Long minid = eotMap.getLong("minid");
					Long maxid = eotMap.getLong("maxid");
					Long count = eotMap.getLong("count");
					Long tempMaxId = maxid;
					Long tempMinId = minid;
					if (querySize == null) {
						querySize = 1000L;
					}
					if (pkname != null && count != null && count.longValue() != 0L) {
						// 按主键区间分段，多线程并行查询
						EOTEntitys = new ArrayList();
						ExecutorService executor = Executors.newCachedThreadPool();
						List queryTaskList = new ArrayList();
						logger.error("查询到总的条目数===========================" + count);
						while (tempMinId <= maxid) {
							tempMaxId = tempMinId + querySize;
							if (tempMaxId > maxid) {
								tempMaxId = maxid + 1;
							}
							List tempList = new ArrayList();
							tempList.addAll(querylist);
							HighQuery minQuery = HighQuery.createHighQuery("model." + pkname, ">=", tempMinId);
							HighQuery maxQuery = HighQuery.createHighQuery("model." + pkname, "<", tempMaxId);
							logger.error("查询当前单据区间段：" + tempMinId + "-" + tempMaxId);
							tempList.add(minQuery);
							tempList.add(maxQuery);
							QueryCallable task = new QueryCallable(namespace, queryId, tempList);
							FutureTask futureTask = new FutureTask(task);
							executor.submit(futureTask);
							queryTaskList.add(futureTask);
							tempMinId += querySize;
						}

						for (int i = 0; i < queryTaskList.size(); i++) {
							FutureTask futureTask = (FutureTask) queryTaskList.get(i);
							try {
								List list = (List) futureTask.get();
								logger.error("第" + i + "个线程取得结果条数为" + list.size());
								if (list != null && list.size() > 0) {
									EOTEntitys.addAll(list);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						executor.shutdown();
						logger.error("总条数为========================" + EOTEntitys.size());
					} else {
						EOTEntitys = this.selectByExample(namespace, queryId, querylist);
					}
				}
			} else {
				Object params = (Object) courier.getParamMap().get("pageParams");
				if (params != null) {
					PageHelper.startPage(params);
				}
				List pageList = this.selectByExample(namespace, queryId, querylist);
				PageInfo page = new PageInfo(pageList);
				EOTEntitys = page.getList();
			}
		} else {
			EOTEntitys = this.getDao().findByQueryObject(querylist);
		}
		respCourier.addObject("entitys", EOTEntitys);
		Date e_date = new Date();
		Long time = e_date.getTime() - s_date.getTime();
		logger.error(this.getUserid() + "在功能" + tableformid + uuid + "查询结束," + "耗时" + time);
		return respCourier;
	}

	class QueryCallable implements Callable {

		private String namespace;
		private String queryId;
		private List queryList;

		public QueryCallable(String namespace, String queryId, List tempList) {
			this.namespace = namespace;
			this.queryId = queryId;
			this.queryList = tempList;
		}

		public List runQuery() throws Exception {
			List EOTEntitys = AbstractEOTService.this.selectByExample(namespace, queryId, queryList);
			return EOTEntitys;
		}

		@Override
		public Object call() throws Exception {
			return runQuery();
		}
	}

	@SuppressWarnings("unchecked")
	public void decorateResult(List<EOTEntity> EOTEntitys) {

	}

	@Override
	@Deprecated
	public Courier save(Courier reqCourier, Courier respCourier) {
		return new Courier();
	};

	/**
	 * model保存方法，无错误回滚功能
	 * 
	 * @param entity
	 * @return
	 */
	@Override
	@Deprecated
	public EOTEntity save(EOTEntity entity) throws Exception {
		resetEntity(entity);
		EOTEntity saveImp = this.saveImp(entity);
		return saveImp;
	}

	@Transactional(propagation = Propagation.REQUIRED)
	public EOTEntity saveImp(EOTEntity entity) throws Exception {
		// model 保存接口，有回滚功能
		EOTEntity beforeSaveEntity = this.beforeSaveEOTEntity(entity);
		if (!ObjectHelper.isNULL(beforeSaveEntity)) {
			beforeSaveEntity.resetEOTParams(entity);
			entity = beforeSaveEntity;
		}
		if (entity.getDbStatus() == EOTConstant.DBSTATUS_NEW.intValue()) {
			getDao().save(entity);
		} else if (entity.getDbStatus() == EOTConstant.DBSTATUS_DELETE.intValue()) {
			entity.setEotstatus(EOTConstant.EOTSTATUS_DELETE);
			getDao().update(entity);
		} else {
			getDao().update(entity);
		}
		return entity;
	}

	protected void resetEntity(EOTEntity entity) {
		resetEntityFields(entity);
	}

	/**
	 * 对EOT Entity进行递归处理，将不符合规则的数据重置
	 * 
	 * @param entity
	 */
	@SuppressWarnings("unused")
	private void resetEntityFields(EOTEntity entity) {
		BeanWrapperImplWhole beanWrapper = new BeanWrapperImplWhole(false);
		beanWrapper.setWrappedInstance(entity);
		resetClassFields(beanWrapper, entity.getClass());
	}

	@SuppressWarnings("unchecked")
	private void resetClassFields(BeanWrapperImplWhole beanWrapper, Class classType) {
		resetDeclaredFields(beanWrapper, classType);
	}

	@SuppressWarnings("unused")
	private void resetDeclaredFields(BeanWrapperImplWhole beanWrapper, Class classType) {
		Field[] fields = classType.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			Field f = fields[i];
			Object propertyValue = null;
			try {
				propertyValue = beanWrapper.getPropertyValue(f.getName());
				if (propertyValue != null && propertyValue instanceof EOTEntity
						&& !ObjectHelper.isNULL(((EOTEntity) propertyValue).getEotstatus())
						&& ((EOTEntity) propertyValue).getEotstatus().longValue() == -3L) {

				}
			} catch (Exception e) {
				continue;
			}
		}
		Class superclass = classType.getSuperclass();
		if (superclass != null) {
			resetClassFields(beanWrapper, superclass);
		}
	}

	@Override
	public void afterSaveEntity(EOTEntity entity) throws Exception {
		this.afterSaveEntityImp(entity);
	}

	public void afterSaveEntityImp(EOTEntity entity) throws Exception {

	}

	@Override
	public void beforeSaveEntity(EOTEntity entity) throws Exception {
		beforeSaveEntityImp(entity);
	}

	public void beforeSaveEntityImp(EOTEntity entity) throws Exception {

	}

	@Override
	public void update(EOTEntity entity) {
		this.resetEntity(entity);
		this.updateImp(entity);
	};

	@Override
	@Transactional(propagation = Propagation.REQUIRED)
	public void updateImp(EOTEntity entity) {
		this.getDao().update(entity);
		entity.setDbStatus(EOTConstant.DBSTATUS_SAVED);
	};

	@Override
	public void delete(EOTEntity entity) {
		this.resetEntity(entity);
		this.deleteImp(entity);
		entity.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		entity.setEot_result(0);
		entity.setEot_message("save_success");
	};

	@Override
	@Transactional(propagation = Propagation.REQUIRED)
	public void deleteImp(EOTEntity entity) {
		this.getDao().delete(entity);
	};

	@Override
	@SuppressWarnings({ "unchecked" })
	public List wholeQuery(Courier reqCourier, Courier respCourier) throws InterruptedException {
		String matchStr = (String) reqCourier.getParamMap().get("matchStr");
		List list = this.getDao().wholeQuery(matchStr);
		return list;
	}

	/**
	 * 不推荐使用。保存并返回保存后此实体
	 * 
	 * @param entity
	 * @throws Exception
	 */
	@Override
	@SuppressWarnings("unchecked")
	@Deprecated
	public EOTEntity saveAndRetEntity(EOTEntity entity) throws Exception {
		try {
			if (entity.getDbStatus() == EOTConstant.DBSTATUS_NEW.intValue()) {
				getDao().save(entity);
				saveChildEntities(entity);
			} else if (entity.getDbStatus() == EOTConstant.DBSTATUS_MODIFIED.intValue()) {
				getDao().update(entity);
				saveChildEntities(entity);
			}
			return entity;
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e);
			throw e;
		}
	}

	@SuppressWarnings("unchecked")
	private void saveChildEntities(EOTEntity entity) {
		String[] childsID = entity.getChildsID();
		if (childsID == null) {
			return;
		}
		for (int i = 0; i < childsID.length; i++) {
			List<EOTEntity> childDataByFormId = entity.getChildDataByFormId(childsID[i]);
			Iterator<EOTEntity> iterator = childDataByFormId.iterator();
			while (iterator.hasNext()) {
				EOTEntity eotEntity = iterator.next();
				if (eotEntity.getDbStatus() == EOTConstant.DBSTATUS_NEW.intValue()) {
					getDao().save(eotEntity);
				} else if (eotEntity.getDbStatus() == EOTConstant.DBSTATUS_MODIFIED.intValue()
						|| eotEntity.getDbStatus() == EOTConstant.DBSTATUS_DELETE.intValue()) {
					getDao().update(eotEntity);
				} else {
					continue;
				}
				saveChildEntities(eotEntity);
			}
		}
	}

	@Override
	@SuppressWarnings({ "unchecked" })
	public Object getMapValue(Map map, String key) {
		return map.get(key.toUpperCase());
	}

	@Override
	@SuppressWarnings({ "unchecked" })
	public String getMapValueToString(Map map, String key) {
		Object object = map.get(key.toUpperCase());
		if (!ObjectHelper.isNULL(object)) {
			return object.toString();
		} else {
			return "";
		}
	}

	public Long stringToLong(String str) {
		if (str != null && !"".equals(str)) {
			return Long.parseLong(str);
		} else {
			return null;
		}
	}

	@Override
	public List<EOTEntity> findAll() {
		List<EOTEntity> findAllImp = this.findAllImp();
		return findAllImp;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List findAllImp() {
		List<HighQuery> list = new ArrayList<HighQuery>();
		return getDao().findByQueryObject(list);
	}

	/**
	 * 在客户端执行查询动作
	 * 
	 * @param queryStringType
	 *            查询条件类型
	 * @param queryString
	 *            查询字符串
	 * @param params
	 *            查询语句参数
	 * @param domainClass
	 *            查询返回对象类，如果返回结果为实体对象时必须传入该参数，无实体对象时可以传入null
	 * @return 查询结果List
	 * @throws Exception
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List doQueryOnClient(Long queryStringType, String queryString, Map params, Class domainClass)
			throws Exception {

		return doQueryOnClientImp(queryStringType, queryString, params, domainClass);
	}

	@Override
	public List doQueryOnClientImp(Long queryStringType, String queryString, Map params, Class domainClass)
			throws Exception {
		List queryResultList = null;
		if (queryStringType.equals(EOTConstant.QUERY_STRING_TYPE_HQL)) {
			queryResultList = getDao().executeHqlSelect(queryString, params);
		} else if (queryStringType.equals(EOTConstant.QUERY_STRING_TYPE_SQL)) {
			if (domainClass != null) {
				queryResultList = getDao().executeSelect(queryString, params, domainClass);
			} else {
				queryResultList = getDao().executeSelect(queryString, params);
			}
		} else {
			throw new RuntimeException("无效的queryString类型！");
		}

		return queryResultList;
	}

	/**
	 * 执行查询动作
	 * 
	 * @param queryType
	 *            查询条件类型
	 * @param sql
	 *            查询字符串
	 * @param params
	 *            查询语句参数
	 * @param clazz
	 *            查询返回对象类，如果返回结果为实体对象时必须传入该参数，无实体对象时可以传入null
	 * @return 查询结果List
	 * @throws Exception
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List doQuery(Long queryType, String sql, List params, Class clazz) throws Exception {
		List queryResultList = null;
		if (queryType.equals(EOTConstant.QUERYTYPE_MYBATIS_SQL) && clazz == null) {
			queryResultList = this.selectBySql(sql, params);
		} else if (queryType.equals(EOTConstant.QUERYTYPE_MYBATIS_SQL) && clazz != null) {
			EOTExample example = EOTExample.queryListToEotExample(params, "model.", true);
			queryResultList = this.selectList(sql, example, clazz);
		} else if (queryType.equals(EOTConstant.QUERYTYPE_MYBATIS_QUERYID)) {
			queryResultList = this.selectByExample("", sql, params);
		} else {
			throw new RuntimeException("无效的queryString类型！");
		}

		return queryResultList;
	}

	@Override
	public ServerUserinfo getServerUserinfo() throws Exception {
		return this.getServerUserinfoImp();
	}

	@Override
	public ServerUserinfo getServerUserinfoImp() throws Exception {
		try {
			ServerUserManger instance = ServerUserManger.getInstance();
			if (ObjectHelper.isNULL(this.getLoginUserId())) {
				return null;
			}
			return instance.getServerUserinfo(this.getLoginUserId());
		} catch (Exception e) {
			if (e instanceof EOTException) {
				throw e;
			} else {
				e.printStackTrace();
				logger.error(e);
				throw new EOTException("获取服务端当前登录用户失败");
			}
		}

	}

	private String getLoginUserId() throws Exception {
		return this.getAuthenticationStr();
	}

}
