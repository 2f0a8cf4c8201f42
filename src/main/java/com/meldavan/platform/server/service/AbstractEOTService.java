package com.meldavan.platform.server.service;
import com.meldavan.platform.authorization.login.domain.ServerUserManger;
import com.meldavan.platform.authorization.login.domain.ServerUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.base.communication.ByteCourierAnalyzer;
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
import com.meldavan.platform.common.serialnumber.domain.SerialNumber;
import com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl;
import com.meldavan.platform.gui.baseui.EOTEntityRelation;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import javax.servlet.http.HttpServletRequest;
import javax.swing.tree.DefaultMutableTreeNode;
import org.apache.struts2.ServletActionContext;
import org.hibernate.LazyInitializationException;
import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.metadata.ClassMetadata;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.NotReadablePropertyException;
import org.springframework.beans.NotWritablePropertyException;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import com.meldavan.platform.base.EntityProperty;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.util.workflow.Page;
import com.meldavan.platform.wf.domain.EOTHisActDetail;
import com.meldavan.platform.wf.domain.EOTHisActInstance;
import org.activiti.engine.form.TaskFormData;
import org.activiti.engine.history.HistoricActivityInstance;
import org.activiti.engine.history.HistoricActivityInstanceQuery;
import org.activiti.engine.history.HistoricDetail;
import org.activiti.engine.history.HistoricDetailQuery;
import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.history.HistoricVariableInstance;
import org.activiti.engine.impl.persistence.entity.HistoricDetailVariableInstanceUpdateEntity;
import org.activiti.engine.impl.persistence.entity.HistoricVariableInstanceEntity;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;
import com.meldavan.platform.wf.domain.EOTTask;
import com.meldavan.platform.wf.record.domain.WfRecord;
import com.meldavan.platform.wf.record.domain.WfRecordDtl;
import java.lang.reflect.Method;
import java.util.Set;
import org.activiti.engine.task.TaskQuery;
import org.activiti.engine.history.HistoricProcessInstanceQuery;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.runtime.ProcessInstanceQuery;
import com.meldavan.platform.cache.EOTCacheOnServer;
import com.meldavan.platform.server.sqlmonitor.SqlMonitor;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSourceUtils;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.jdbc.support.rowset.SqlRowSet;
import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
import com.meldavan.platform.util.BigDecimalUtil;
import com.meldavan.platform.util.EntityUtil;
import org.pentaho.di.core.KettleEnvironment;
import org.pentaho.di.core.database.Database;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.database.OracleDatabaseMeta;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaDataCombi;
import org.pentaho.di.trans.steps.tableinput.TableInput;
import org.pentaho.di.trans.steps.tableinput.TableInputMeta;
import org.springframework.util.StringUtils;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.cache.EOTCachedObject;
import com.meldavan.platform.common.oplog.domain.EotOpLog;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.im.EOTIMUtil;
import com.meldavan.platform.util.filemanage.domain.Opfile;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import javax.imageio.ImageIO;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.export.EOTJRGraphics2DExporter;
import net.sf.jasperreports.engine.export.ExporterFilter;
import net.sf.jasperreports.engine.export.JRExportProgressMonitor;
import net.sf.jasperreports.engine.export.JRHyperlinkProducerFactory;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.export.Graphics2DExporterOutput;
import net.sf.jasperreports.export.Graphics2DReportConfiguration;
import net.sf.jasperreports.export.SimpleExporterInput;
import org.apache.commons.io.FileUtils;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.mapping.ParameterMode;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.session.Configuration;
import org.hibernate.engine.jdbc.connections.spi.ConnectionProvider;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.jdbc.ReturningWork;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.packet.Message;
import com.meldavan.platform.authorization.login.domain.PasswdRule;
import com.meldavan.platform.authorization.login.domain.PasswordCheckResult;
import com.meldavan.platform.common.printplan.domain.PrintplanParams;
import java.io.StringReader;
import java.util.concurrent.ConcurrentHashMap;
import net.sf.jsqlparser.expression.BinaryExpression;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.JdbcNamedParameter;
import net.sf.jsqlparser.expression.LongValue;
import net.sf.jsqlparser.expression.Parenthesis;
import net.sf.jsqlparser.expression.operators.arithmetic.Addition;
import net.sf.jsqlparser.expression.operators.conditional.AndExpression;
import net.sf.jsqlparser.expression.operators.conditional.OrExpression;
import net.sf.jsqlparser.expression.operators.relational.Between;
import net.sf.jsqlparser.expression.operators.relational.ComparisonOperator;
import net.sf.jsqlparser.expression.operators.relational.EqualsTo;
import net.sf.jsqlparser.expression.operators.relational.ExistsExpression;
import net.sf.jsqlparser.expression.operators.relational.GreaterThan;
import net.sf.jsqlparser.expression.operators.relational.InExpression;
import net.sf.jsqlparser.expression.operators.relational.LikeExpression;
import net.sf.jsqlparser.parser.ASTNodeAccessImpl;
import net.sf.jsqlparser.parser.CCJSqlParserManager;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.SubSelect;
import net.sf.jsqlparser.statement.update.Update;

//通用服务方法实现，如增、删、改、查等
/**
 * 主要提供spring的object wiring 和 activiti的接口
 */
/**
 * 实体Service接口抽象实现类
 */
@SuppressWarnings({ "rawtypes", "unused" })
@Transactional
@Component
public abstract class AbstractEOTService implements EOTService {
	Logger logger = Logger.getLogger(AbstractEOTService.class);
	//存放过滤异常
	@SuppressWarnings("rawtypes")
	private Map<String, Exception> exceptionCache = new HashMap<String, Exception>();

	// 对使用到的resource进行自动注入------begin-----------
	@Autowired
	@Qualifier("eOTMybatisDaoImp")
	private EOTMyBatisDao dao;
	@Autowired
	@Qualifier("transactionManager")
	private PlatformTransactionManager transactionManager;
	/**
	 * Injected by SpEL from the bean named propertiesReader.
	 */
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

	/**
	 * runtimeService tells whether a process instance is still running, taskService claims and
	 * completes tasks, and historyService supplies variables, starters and activity records that
	 * survive process completion.
	 */
	@Autowired
	protected RuntimeService runtimeService;

	@Autowired
	protected TaskService taskService;

	@Autowired
	protected HistoryService historyService;

	@Autowired
	private WorkflowTraceService workflowTraceService;// 流程跟踪处理类

	@Autowired
	private WorkflowProcessDefinitionService workflowProcessDefinitionService;

	@Autowired
	private RepositoryService repositoryService;

	/**
	 * Used only by getWfTaskParams to read a task's form key.
	 */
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
		Object queryType = courier.getParamMap().get("queryType");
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
				Object params = courier.getParamMap().get("pageParams");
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
				Object params = courier.getParamMap().get("pageParams");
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

	/**
	 * 进行并行查询的对象
	 *
	 */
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

	/**
	 * 获取鉴权串
	 * @return 鉴权串，取不到时为空
	 * @throws Exception
	 */
	private String getAuthenticationStr() throws Exception{
		try{
			Courier reqCourier = this.getReqCourier();
			if(reqCourier == null){
	    		return null;
	    	}
	    	String authenticationStr = (String) reqCourier.getParamMap().get("authenticationStr");
	    	if(ObjectHelper.isNULL(authenticationStr)){
	    		return null;
	    	}
	    	return authenticationStr;
		}catch(Exception e){
			if(e instanceof EOTException){
				throw e;
			}
			return null;
		}
	}

    
    protected Courier getReqCourier(){
    	HttpServletRequest request = null;
    	
    	try{
	    	request = ServletActionContext.getRequest();
    	}catch(Exception e){
    		
    	}
    	
    	if(request == null){
	    	ServletRequestAttributes servletRequestAttributes =(ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
	    	request = servletRequestAttributes.getRequest();
    	}
    	Object attribute = null;
    	try{
	    	attribute = request.getSession().getAttribute("reqCourier");
    	} catch (Throwable e1) {
			
			e1.printStackTrace();
		}
    	Courier reqCourier = (Courier) attribute; 
	    	if(reqCourier == null){
	    	try{
		    	Enumeration<String> attributeNames = request.getAttributeNames();
		    	while(attributeNames.hasMoreElements()){
	    			String key = attributeNames.nextElement();
	    			if(key.equals("reqCourier")){
	    				attribute = request.getAttribute("reqCourier");
	    				break;
	    			}
	    		}
    		} catch (Throwable e1) {
    			e1.printStackTrace();
    		}
	    	reqCourier = (Courier) attribute; 
	    	if(reqCourier != null){
	    		return reqCourier;
	    	}
	    	try{
	    		//从请求体中读取序列化的Courier
		    	InputStream io = request.getInputStream();
		    	ObjectInputStream oi = new ObjectInputStream(io);
		    	oi.setObjectInputFilter(ByteCourierAnalyzer.FILTER);
		    	reqCourier = (Courier) oi.readObject();
		    	request.setAttribute("reqCourier", reqCourier);
	    	}catch(Exception e){
	    		
	    	}
	    	return reqCourier;
	    		
    	}else{
	    	try{
	    		//从请求体中读取序列化的Courier
		    	InputStream io = request.getInputStream();
		    	ObjectInputStream oi = new ObjectInputStream(io);
		    	oi.setObjectInputFilter(ByteCourierAnalyzer.FILTER);
		    	reqCourier = (Courier) oi.readObject();
		    	request.setAttribute("reqCourier", reqCourier);
	    	}catch(Exception e){
	    		
    		}
    	}
    	return reqCourier;
    }
    
	
    @Override
	public void save(DefaultMutableTreeNode root,Object... obj) throws Exception{
    	//事前处理参数
		
    	this.beforeSave(root,obj);
		//保存
		try{
			saveImp(root);
		}catch(Exception e){
	    	//如果会抛出其他异常就需要进行异常的再次捕捉
			e.printStackTrace();
			StringBuffer analyzeCause = analyzeCause(e);
			e.printStackTrace();
			throw new EOTException("保存失败:"+analyzeCause.toString());
		}
		//事后处理--额外的参数处理
		this.afterSave(root,obj);
	}

	protected void afterSave(DefaultMutableTreeNode root,Object... obj){
		
	}

	protected void beforeSave(DefaultMutableTreeNode root,Object... obj){
		
	}
    
	@Override
	public void saveImp(DefaultMutableTreeNode root) throws Exception {

		//保存根节点
		Object userObject = root.getUserObject();
		EOTEntityRelation relation = userObject instanceof EOTEntityRelation ? (EOTEntityRelation)userObject : null;
				
		//1、先保存主表数据
		if(userObject instanceof EOTEntity){
			userObject = this.findExistingEntity(root, userObject);
			EOTEntity saved = this.save((EOTEntity)userObject);
			if(!ObjectHelper.isNULL(saved)){
				saved.resetEOTParams((EOTEntity)userObject);
			}
			((EOTEntity)userObject).setEot_result(0);
			((EOTEntity)userObject).setEot_message("save_success");
		}
				
		//2、保存子节点
		this.saveChilds(root);
		
		
		//3、保存事后数据处理
		if(userObject instanceof EOTEntity){
			EOTEntity saved = this.afterSaveEOTEntity((EOTEntity)userObject);
			if(!ObjectHelper.isNULL(saved)){
				saved.resetEOTParams((EOTEntity)userObject);
			}
		}
	}

	/**
	 * 保存之前找到持久化实例，并将节点对象的属性复制到持久化实例上
	 */
	private Object findExistingEntity(DefaultMutableTreeNode root,
			Object userObject) {
			//获取持久化对象
		
		ClassMetadata meta = this.getDao().getSessionFactory().getClassMetadata(userObject.getClass());
		String pkName = meta.getIdentifierPropertyName();
		
		
		BeanWrapperImplWhole beanWrapperImpl = new BeanWrapperImplWhole();
		
		beanWrapperImpl.setWrappedInstance(userObject);
		Object pkValue = beanWrapperImpl.getPropertyValue(pkName);
		if(ObjectHelper.isNULL(pkValue)){
			return userObject;
		}
		EOTEntity targetEntity = (EOTEntity) this.getDao().findByPKWithLock(userObject.getClass(),pkName, pkValue);
		this.checkCanSave(targetEntity,(EOTEntity)userObject);
		//需要进行newEntity（新增对象）与dbEntity属性合并
		
		if(ObjectHelper.isNULL(targetEntity)){
			return userObject;
		}
			BeanUtils.copyProperties(userObject, targetEntity);
		root.setUserObject(targetEntity);
		userObject = targetEntity;
		
		return userObject;
	}

	protected void checkCanSave(EOTEntity dbEntity, EOTEntity tmpTarget){
		
	}
	
	@Override
	public EOTEntity reloadEOTEntityWithLock(EOTEntity entity) {
		//获取持久化对象
		try{
		
		ClassMetadata meta = this.getDao().getSessionFactory().getClassMetadata(entity.getClass());
		String pkName = meta.getIdentifierPropertyName();
				
		BeanWrapperImplWhole beanWrapperImpl = new BeanWrapperImplWhole();
		
		beanWrapperImpl.setWrappedInstance(entity);
		Object pkValue = beanWrapperImpl.getPropertyValue(pkName);
		if(ObjectHelper.isNULL(pkValue)){
			throw new EOTException("没有获取到实例！");
		}
		EOTEntity targetEntity = (EOTEntity) this.getDao().findByPKWithLock(entity.getClass(),pkName, pkValue);
		if(ObjectHelper.isNULL(targetEntity)){
			throw new EOTException("没有获取到实例！");
		}
		return targetEntity;
	}catch(Exception e){
		if(e instanceof EOTException){
			throw e;
		}
		e.printStackTrace();
		throw new EOTException("获取实例失败！");
	}
	}
	
	@Override
	public void saveChilds(DefaultMutableTreeNode parentNode) throws Exception {

		this.saveChildsImp(parentNode);
	}

	@Override
	public void saveChildsImp(DefaultMutableTreeNode parentNode) throws Exception {
		Map relationMap = new HashMap();

		int childCount = parentNode.getChildCount();
		BeanWrapperImpl beanWarp = new BeanWrapperImpl();
		//遍历
		for(int i = 0;i<childCount;i++){
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) parentNode.getChildAt(i);
			Object userObject = node.getUserObject();
			if(userObject instanceof EOTEntityRelation){
				
				EOTEntityRelation r = (EOTEntityRelation)userObject;
				this.saveChilds(node);
				
			} else if(userObject instanceof EOTEntity){

				EOTEntityRelation r = (EOTEntityRelation)parentNode.getUserObject();
				relationMap = r.getRelationMap();
				DefaultMutableTreeNode parent = (DefaultMutableTreeNode) parentNode.getParent();
				if(parent != null)
				{
					EOTEntity parentEntity = (EOTEntity) parent.getUserObject();
					if(parentEntity != null){
						beanWarp.setWrappedInstance(parentEntity); 
						// ---根据父Node取relateNo,对对象userObject设置Parent对象号属性
						Iterator iterator = relationMap.keySet().iterator();
						while(iterator.hasNext()){
							String key = (String) iterator.next();
							String value = (String) relationMap.get(key);
							logger.error("总细单关系：key============="+key+";value============"+value);
							Object propertyValue = null;
							propertyValue = beanWarp.getPropertyValue(key);
							BeanWrapperImpl childWarp = new BeanWrapperImpl();
							childWarp.setWrappedInstance(userObject); 
							if(propertyValue == null){
								logger.error("！！！！！！！总单关联属性:key="+key+",value = null ，请先赋值！");
								childWarp.setPropertyValue(value, parentEntity);
							}else{
								childWarp.setPropertyValue(value, propertyValue);
							}
							
							
							
						}
						
					}
				}
				//遍历子节点前，提前获取数据库对象、合并后重新设置Node
				userObject = this.findExistingEntity(node, userObject);
				//保存子节点数据
				if (((EOTEntity) userObject).getDbStatus() != EOTConstant.DBSTATUS_DELETE.intValue()) {
					this.save((EOTEntity) userObject);
				}
				
				//遍历子孙节点
				this.saveChilds(node);
			}else{
				EOTEntityRelation r = (EOTEntityRelation)userObject;
				this.saveChilds(node);
			}
			
			
			if(userObject instanceof EOTEntity){
				if (((EOTEntity) userObject).getDbStatus() == EOTConstant.DBSTATUS_DELETE.intValue()) {
					this.beforeSaveEOTEntity((EOTEntity) userObject);
					this.delete((EOTEntity) userObject);
				}					
				this.afterSaveEOTEntity((EOTEntity) userObject);
				((EOTEntity) userObject).setDbStatus(EOTConstant.DBSTATUS_SAVED);
				((EOTEntity) userObject).setEot_result(0);
				((EOTEntity) userObject).setEot_message("save_success");
			}
			
		}
		
	}

	
	protected String analyzeException(Exception e){
		
		StringBuffer analyzeCause = this.analyzeCause(e);
		
		this.getIgnoreExceptions().put(analyzeCause.toString(), e);
		return analyzeCause.toString() ;
	}
	
	public StringBuffer analyzeCause(Throwable cause){
		if(cause == null){
			return new StringBuffer("");
		}
		StringBuffer explain = new StringBuffer(this.explainCause(cause));
		
		
		Throwable parentCause = cause.getCause();
		explain.append(this.analyzeCause(parentCause));

		return explain;
	}
	
	//针对不同的异常类型,进行翻译
	public StringBuffer explainCause(Throwable cause){
		StringBuffer s = new StringBuffer();
		if(cause.toString() == null){
			return s;
		}
		
		if(cause instanceof LazyInitializationException){
			if(cause.toString().contains("no Session")){
				s.append("hibernate 延迟加载属性，请修改此属性增加注解【@Fetch(FetchMode.JOIN)】");
			}
		}
		if(cause instanceof NotReadablePropertyException){
			String propertyName = ((NotReadablePropertyException) cause).getPropertyName();
			String name = ((NotReadablePropertyException) cause).getBeanClass().getName();
			s.append("类："+name+"属性"+propertyName+"没有设置get/set方法");
		}
		//NotWritablePropertyException
		if(cause instanceof  NotWritablePropertyException){
			String propertyName = ((NotWritablePropertyException) cause).getPropertyName();
			String name = ((NotWritablePropertyException) cause).getBeanClass().getName();
			s.append(cause.getMessage()+"类："+name+"Tableform.getParentRelateName方法有误");
		}
		
		if(cause instanceof ConstraintViolationException){
			ConstraintViolationException e = (ConstraintViolationException)cause;
			String errorCode = String.valueOf(e.getErrorCode());
			String sqlState = e.getSQLState();
			String message = e.getMessage();
			String constraintName = e.getConstraintName();
			if(constraintName != null){
				s.append(this.explainConstraintName(constraintName));
			}
		}
		
		if(cause instanceof EOTException){
			s.append(cause.getMessage());
			
		}
		return s;
	}
	public String explainConstraintName(String constraintName){
		if (constraintName.endsWith("BMS_SUP_SETTLE_SET_FK")){
			return "结算单已经付款，不能删除";
		}
		if (constraintName.endsWith("TPL_PURCHASE_ORDER_SRCNO")){
			return "【总单来源细单号】 重复,请修改！";
		}
		if (constraintName.endsWith("PUB_SUPPLYER_PK")){
			return "【单位ID】 重复,请修改！";
		}
		
		if (constraintName.endsWith("PUB_SUPPLYER_NAME_UDX")){
			return "【供应商名称】 重复,请修改！";
		}
		
		if (constraintName.endsWith("PUB_CUSTOMER_NAME_UDX")){
			return "【客户名称】 重复,请修改！";
		}
		if (constraintName.endsWith("PUB_FACTORY_NAME_UDX")){
			return "【生产厂家名称】 重复,请修改！";
		}
		return "";
	}
	
	
	
	@Override
	public EOTEntity afterSaveEOTEntity(EOTEntity entity) throws Exception {
		
		return this.afterSaveEOTEntityImp(entity);
	}

	@Override
	public EOTEntity beforeSaveEOTEntity(EOTEntity entity) throws Exception {

		return this.beforeSaveEOTEntityImp(entity);
	}
	@Override
	public EOTEntity afterSaveEOTEntityImp(EOTEntity entity) throws Exception {
		afterSaveEntity(entity);
		return entity;
	}

	@Override
	public EOTEntity beforeSaveEOTEntityImp(EOTEntity entity) throws Exception {
		beforeSaveEntity(entity);
		return entity;
	}

	public List executeHqlSelect(String hql,Map params)throws Exception{
		return this.getDao().executeHqlSelect(hql,params);
	}
	
	@Override
	public EOTEntity findByPKWithLock(Class<? extends EOTEntity> domainClass,
			String pkName, Object pkValue) {

		return this.getDao().findByPKWithLock(domainClass,pkName,pkValue);
	}
    
	public String getSerialno(Long serialnoid,Date busidate,Long subSystemId) throws Exception{
		//查找编码规则，并锁定
		Map paramMap = new HashMap();
		paramMap.put("serialnoid", serialnoid);
		String sql = "select * from pub_serialno t where t.serialnoid=:serialnoid for update wait 5";
		SerialNumber serialNumber = this.selectForObject(sql, paramMap, SerialNumber.class);
		if (serialNumber==null) {
			throw new Exception("找不到编码规则serialnoid="+serialnoid);
		}
		
		//若无输入，取当前时间
		if (busidate==null) {
			busidate  = new Date();
		}
		Calendar now = Calendar.getInstance();
		now.setTime(busidate);
		Long y = Long.valueOf(now.get(Calendar.YEAR));
		Long m = Long.valueOf(now.get(Calendar.MONTH)+1);
		//月份为0时取上一年12月
		if(m==0){
			y--;
			m=Long.valueOf(12);
		}
		Long d = Long.valueOf(now.get(Calendar.DATE));
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String format = simpleDateFormat.format(busidate);
		String sy  = format.substring(0, 4);
		String sm  = format.substring(5,7);
		String sd  = format.substring(8,10);
		
		String template = serialNumber.getTemplate();
		Long resettype = serialNumber.getResettype();
		
		// 计算当前值
		String currentvalue = "";
		if (resettype.equals(Long.valueOf(1))) {
			currentvalue = this.queryDtlcurrentvalue(serialNumber,y,null,null);
		} else if (resettype.equals(Long.valueOf(2))) { 
			currentvalue = this.queryDtlcurrentvalue(serialNumber,y,m,null);
		} else if (resettype.equals(Long.valueOf(3))) { 
			currentvalue = this.queryDtlcurrentvalue(serialNumber,y,m,d);
		} else {
			currentvalue = this.queryDtlcurrentvalue(serialNumber,null,null,null);
		}
		
		//替换
		String value = template;
		// 年
		value = this.replaceTemplate(value, "{年}", this.formatLength(Integer.parseInt(sy), 4));
		// 月
		value = this.replaceTemplate(value, "{年月}", this.formatLength(Integer.parseInt(sy), 4)+this.formatLength(Integer.parseInt(sm), 2));
		// 日
		value = this.replaceTemplate(value, "{年月日}", sy+sm+sd);
		// 序列
		value = this.replaceSequence(value, currentvalue);
		
		return value;
		
	}
	
	/*
	 * 取序列明细的下一个值：有记录则自增1并更新，无记录则插入初始值1
	 */
	public String queryDtlcurrentvalue(SerialNumber serialNumber, Long y, Long m, Long d) throws Exception {

		//先查询序列明细值当前表
		StringBuffer sb = new StringBuffer();
		sb.append("select serialnodtlid,currentvalue+1 currentvalue  from pub_serialno_dtl where serialnoid=:serialnoid \n");
		if (y!=null && y>0) sb.append(" and serialnoyear=:serialnoyear \n");
		if (m!=null && m>0) sb.append(" and serialnomonth=:serialnomonth \n");
		if (d!=null && d>0) sb.append(" and serialnoday=:serialnoday \n");
		
		Map params = new HashMap();
		params.put("serialnoid", serialNumber.getSerialnoid());
		if (y!=null && y>0) params.put("serialnoyear", y);
		if (m!=null && m>0) params.put("serialnomonth", m);
		if (d!=null && d>0) params.put("serialnoday", d);
				
		List<Map> excuteSelect = this.getDao().executeSelect(sb.toString(),params);
		logger.error("检索序列sql==============================="+sb.toString());
		
		if (excuteSelect!=null && excuteSelect.size()>0) {
			//找到记录，自增1后更新
			Map map = excuteSelect.get(0);
			BigDecimal serialnodtlid = (BigDecimal)map.get("SERIALNODTLID");
			String sql = "update pub_serialno_dtl set currentvalue=nvl(currentvalue,0)+1 where serialnodtlid=:serialnodtlid";
			params = new HashMap();
			params.put("serialnodtlid", serialnodtlid);
			this.getDao().executeUpdate(sql,params);
			logger.error("取得当前值============================="+map.get("CURRENTVALUE").toString());
			return map.get("CURRENTVALUE").toString();
		} else {
			//找不到记录，插入新记录
			SerialNumberDtl dtl = new SerialNumberDtl();
			dtl.setSerialnoid(serialNumber.getSerialnoid());
			dtl.setSerialnoyear(y);
			dtl.setSerialnomonth(m);
			dtl.setSerialnoday(d);
			dtl.setCurrentvalue(Long.valueOf(1));
			this.getDao().save(dtl);
			logger.error("取得初始值=============================1");
			return "1";
		}
		
	}
	
	public String formatLength(int n, int len) {
		String v = String.valueOf(n);
		while(v.length()<len) {
			v = "0"+v;
		}
		return v;
	}

/*
 * Base workflow service for entities that are approved through an Activiti process, plus helpers
 * for print templates and template text. wfDoApprove reloads and locks the entity and checks its
 * status. It then completes the current user's pending tasks through wf_apptask and approveTasks.
 * Afterwards it asks the runtime whether the process instance has ended, marks the entity finished
 * or stopped, and fires the matching after-approval hook. getWfTaskParams and approveTasks look up
 * to-do tasks the same way, per subsystem of the current user. get_wf_variables rebuilds the
 * approval history from engine history tables, and QueryCallable lets selectByExample run as a
 * Callable.
 */
	/**
	 * 获取打印模板
	 * 
	 * @param printTempletsStr
	 * @return java.util.List<com.meldavan.platform.common.printplan.domain.Printplan>
	 * @exception Exception
	 */
	public List getPrintTemplets(String printTempletsStr) throws Exception {
		// On success the result is a list, and on failure an EOTException is thrown, so callers
		// never receive null. A null or empty input yields an empty list.
		List printTemplets = null;
		try {
			if (printTempletsStr != null && printTempletsStr.length() > 0) {
				// Names are split on commas without trimming, so "A,B" binds ["A","B"] to the IN
				// list, while "A, B" would search for " B".
				String[] PrintTemplets = printTempletsStr.split(",");
				List printplanname = new ArrayList();
				for (int i = 0; i < PrintTemplets.length; i++) {
					printplanname.add(PrintTemplets[i]);
				}
				Map params = new HashMap();
				params.put("printplanname", printplanname);
				Long serverSubsystemid = getServerSubsystemid();
				params.put("warehid", serverSubsystemid);
				List executeHqlSelect = null;
				try {
					// The first half of the union returns the warehouse-specific template mapped
					// to each requested print type for this warehouse. The second half returns the
					// generic template by name when that warehouse has no mapping, so each name
					// yields either its override or its default.
					String sql = "select b.*\n"
							+ "  from tpl_warehouse_print a, eot_printplan b, eot_printplan c\n"
							+ " where a.printplanid = b.printplanid\n" + "   and a.printtype = c.printplanid\n"
							+ "   and c.printplanname in (:printplanname)\n" + "   and a.warehid = :warehid\n"
							+ "union all\n" + "select * from eot_printplan c\n"
							+ "where c.printplanname in (:printplanname)\n" + "and not exists (select *\n"
							+ "          from tpl_warehouse_print m\n"
							+ "         where m.printtype = c.printplanid\n" + "           and m.warehid = :warehid)";
					logger.error("获取打印模板===============" + params.toString());
					executeHqlSelect = this.selectForObjList(sql, params, Printplan.class);
					logger.error("获取打印模板===============" + executeHqlSelect.size());
				} catch (Exception e) {
					// A failed native query is only printed, so the name-only HQL fallback below
					// still runs.
					e.printStackTrace();
				}
				// An empty or failed native result falls back to matching by name alone, ignoring
				// the warehouse.
				if (executeHqlSelect != null && executeHqlSelect.size() > 0) {
					printTemplets = executeHqlSelect;
				} else {
					String hql = "from Printplan as printPlan where printPlan.printplanname in (:printplanname)";
					printTemplets = this.getDao().executeHqlSelect(hql, params);
				}
			} else {
				printTemplets = new ArrayList();
			}
		} catch (Exception e) {
			// Only the original message is logged; callers see a fixed EOTException text.
			logger.error(e.getMessage());
			throw new EOTException("查询打印模板失败");
		}

		return printTemplets;

	}

	/**
	 * Replaces every occurrence of src by rescanning from the start after each substitution. For
	 * example, ("a{x}b{x}", "{x}", "1") gives "a1b{x}" and then "a1b1".
	 */
	public String replaceTemplate(String value, String src, String target) {
		int p = 0;
		while (true) {
			p = value.indexOf(src);
			if (p < 0) {
				break;
			}
			value = value.substring(0, p) + target + value.substring(p + src.length());
		}
		return value;
	}

	/**
	 * Replaces each "{序号...}" placeholder with currentvalue. A comma followed by a width, as in
	 * "{序号,4}", sends the number and that width to formatLength. For example, "NO{序号,4}" with "7"
	 * gives p=2 and seqname "序号,4", so len=4 and the result is "NO" + formatLength(7, 4).
	 */
	public String replaceSequence(String value, String currentvalue) {
		int p = 0;
		while (true) {
			p = value.indexOf("{序号");
			if (p < 0) {
				break;
			}
			int p1 = value.indexOf("}", p + 1);
			// An opening placeholder without a closing brace ends the scan and leaves the rest of
			// the text unchanged.
			if (p1 < 0) {
				break;
			}
			// seqname drops the opening brace but keeps the keyword, so the comma index is
			// searched inside it.
			String seqname = value.substring(p + 1, p1);
			int p2 = seqname.indexOf(",");
			if (p2 < 0) {
				value = value.substring(0, p) + currentvalue + value.substring(p1 + 1);
			} else {
				int len = 0;
				try {
					// An unparseable width leaves len at 0. In the comma form, currentvalue must
					// parse as an int, or a NumberFormatException escapes.
					len = Integer.parseInt(seqname.substring(p2 + 1));
				} catch (Exception e) {
				}
				value = value.substring(0, p) + formatLength(Integer.parseInt(currentvalue), len)
						+ value.substring(p1 + 1);
			}
		}
		return value;
	}

	@Override
	public Map getWfTaskParams(EntityProperty property, String processInstanceId) throws Exception {
		Map map = new HashMap();
		// Offset 0 with a size of Integer.MAX_VALUE - 1 fetches all matching tasks in a single
		// page.
		int[] pageParams = new int[] { 0, Integer.MAX_VALUE - 1 };
		List subsystemids = null;
		try {
			// A failed subsystem lookup is only printed, and the method falls back to the single
			// server subsystem below.
			subsystemids = getSubsystemids(getServerUserid());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		List<EOTEntity> findTodoTasksByKey = new ArrayList();
		if (subsystemids != null && subsystemids.size() > 0) {
			for (int i = 0; i < subsystemids.size(); i++) {
				// Each row must be a HashMap holding "subsystemid"; any other row type fails the
				// cast.
				Map smap = (HashMap) subsystemids.get(i);
				EOTMap dataMap = new EOTMap(smap);
				Long subsystemid = dataMap.getLong("subsystemid");
				logger.error("获取任务当前人的ID区分子系统ID===========================================subsystemid=" + subsystemid);
				List<EOTEntity> findTodoTasksByKey_t = this.findTodoTasksByKey(property, this.getServerUserid() + "",
						subsystemid + "", new Page<EOTEntity>(Integer.MAX_VALUE - 1), pageParams, processInstanceId);
				if (findTodoTasksByKey_t != null && findTodoTasksByKey_t.size() > 0) {
					findTodoTasksByKey.addAll(findTodoTasksByKey_t);
				}
			}
		} else {
			findTodoTasksByKey = this.findTodoTasksByKey(property, this.getServerUserid() + "",
					this.getServerSubsystemid() + "", new Page<EOTEntity>(Integer.MAX_VALUE - 1), pageParams,
					processInstanceId);
		}
		// "taskid" is overwritten for each task until the first one with a non-blank form key
		// stops the loop. The map therefore holds the first form-bearing task, or else the last
		// task id without "formKey", or is empty when there are no tasks.
		for (int i = 0; i < findTodoTasksByKey.size(); i++) {
			EOTEntity eotEntity = findTodoTasksByKey.get(i);
			TaskFormData taskFormData = formService.getTaskFormData(eotEntity.getTask().getId());
			String formKey = taskFormData.getFormKey();

			map.put("taskid", eotEntity.getTask().getId());
			if (formKey != null && formKey.trim().length() > 0) {
				map.put("formKey", formKey);
				break;
			}
		}
		return map;
	}

	/**
	 * 流程引擎审批
	 * @param entity 需要审批的entity
	 * @param variables 流程变量，其中"wf_appresult"为审批结果，未设置时按"1"处理
	 * @return boolean
	 * @exception Throwable
	 */
	@Override
	public boolean wfDoApprove(EOTEntity entity, EntityProperty property, Map<String, Object> variables) throws Throwable {
		boolean successFlag = false;
		// The entity's process instance id is used as the execution id in every runtime and
		// history query below.
		String executionId = entity.getProcessInstanceId();
		// Reloading with a lock serializes concurrent approvals of the same record. resetEOTParams
		// carries the request parameters over from the submitted entity.
		EOTEntity targetEntity = this.reloadEOTEntityWithLock(entity);
		targetEntity.resetEOTParams(entity);

		Object object = variables.get("wf_appresult");
		String wf_result = "";
		if (object != null) {
			wf_result = object.toString();
		} else {
			// The default result is also written into variables so that the completed task and the
			// gateways see "1".
			wf_result = "1";
			variables.put("wf_appresult", "1");
		}

		Long wf_status = targetEntity.getWf_status();
		// A null status is treated as 0 before the comparison, avoiding a NullPointerException.
		wf_status = wf_status == null ? 0L : wf_status;

		// Only executing or rejected records may be approved; any other status is reported as
		// already approved.
		if (!wf_status.equals(EOTConstant.WF_STATUS_EXECUTING) && !wf_status.equals(EOTConstant.WF_STATUS_REJECTED)) {
			throw new EOTException("已经审批过了！");
		} else {
			int[] pageParams = new int[] { 0, Integer.MAX_VALUE - 1 };
			int times = 0;
			// This first pass uses the caller's result and sits outside the try, so an
			// EOTException for "no pending task" reaches the caller.
			this.wf_apptask(entity, property, variables, executionId, targetEntity, wf_result, pageParams);
			try {
				// For results "1" and "3", later passes run with "1" and complete further tasks
				// that now fall to the same user in this process. Consecutive nodes of one
				// approver therefore finish in a single call.
				if (wf_result.equals("1") || wf_result.equals("3")) {
					variables.put("wf_appresult", "1");
					// keep approving until no more tasks are found (then an exception ends the loop)
					while (this.wf_apptask(entity, property, variables, executionId, targetEntity, "1",
							pageParams)) {
					}
				}

			} catch (Exception e) {
				// The exception that ends the loop is expected and only printed, so execution
				// continues to the end-of-process check.
				e.printStackTrace();
			}

			ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
					.processInstanceId(executionId).singleResult();

			// A null instance means the completions above ended the process.
			if (processInstance == null) {
				List<HistoricVariableInstance> list = historyService.createHistoricVariableInstanceQuery()
						.executionId(executionId).variableName("wf_endtype").list();
				// If the process never set wf_endtype, the default of "exceptional" routes the
				// entity to the stopped branch.
				String wf_endtype = "exceptional";
				if (list != null && list.size() > 0) {
					HistoricVariableInstanceEntity var = (HistoricVariableInstanceEntity) list.get(0);
					wf_endtype = (String) var.getValue();
				}

				// The finished path needs result "1" or "3" and a recorded wf_endtype of "normal".
				// The hook name comes from variables first and from history second.
				if (wf_result != null && (wf_result.equals("1") || wf_result.equals("3"))
						&& wf_endtype.equals("normal")) {

					this.wf_finished(targetEntity);
					String wf_endevent = (String) variables.get("wf_endevent");
					if (wf_endevent == null || wf_endevent.trim().length() <= 0) {
						list = historyService.createHistoricVariableInstanceQuery().executionId(executionId)
								.variableName("wf_endevent").list();
						if (list != null && list.size() > 0) {
							HistoricVariableInstanceEntity var = (HistoricVariableInstanceEntity) list.get(0);
							wf_endevent = (String) var.getValue();
						}
					}

					doAfterApp(targetEntity, null, variables, wf_endevent);
				} else if (wf_result != null && wf_result.equals("4") || wf_endtype.equals("exceptional")) {
					this.wf_stoped(targetEntity);
					String wf_stopevent = (String) variables.get("wf_stopevent");
					if (wf_stopevent == null || wf_stopevent.trim().length() <= 0) {
						list = historyService.createHistoricVariableInstanceQuery().executionId(executionId)
								.variableName("wf_stopevent").list();
						if (list != null && list.size() > 0) {
							HistoricVariableInstanceEntity var = (HistoricVariableInstanceEntity) list.get(0);
							wf_stopevent = (String) var.getValue();
						}
					}
					doAfterApp(targetEntity, null, variables, wf_stopevent);
				}
				targetEntity.setSuccessMsg("审批完成！");
			} else {
				targetEntity.setSuccessMsg("本次审批成功，已进入下一审批节点！");
			}

			// Copies the reloaded state back so the caller's object carries the new status and
			// message.
			BeanUtils.copyProperties(targetEntity, entity);
			successFlag = true;
		}
		return successFlag;
	}

	@Override
	public boolean wf_apptask(EOTEntity entity, EntityProperty property, Map<String, Object> variables,
			String executionId, EOTEntity targetEntity, String wf_result, int[] pageParams) throws Exception {
		return approveTasks(entity, property, variables, executionId, targetEntity, wf_result, pageParams);

	}

	/**
	 * Gathers the to-do tasks the same way as getWfTaskParams and throws EOTException when there
	 * are none. Otherwise it completes every task and returns true. Result "2" marks the entity
	 * rejected and runs the named reject hook. Any other result except "1" resets the status to
	 * executing and runs doAfterApp with an empty name. doActionAfterApp runs after every
	 * completed task.
	 */
	private boolean approveTasks(EOTEntity entity, EntityProperty property, Map<String, Object> variables,
			String executionId, EOTEntity targetEntity, String wf_result, int[] pageParams) throws Exception {
		List<EOTEntity> findTodoTasksByKey = new ArrayList<EOTEntity>();
		List subsystemids = null;
		try {
			subsystemids = this.getSubsystemids(this.getServerUserid());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (subsystemids != null && subsystemids.size() > 0) {
			for (int i = 0; i < subsystemids.size(); i++) {
				Map map = (HashMap) subsystemids.get(i);
				EOTMap dataMap = new EOTMap(map);
				Long subsystemid = dataMap.getLong("subsystemid");
				logger.error(
						"获取任务当前人的ID区分子系统ID===========================================subsystemid=" + subsystemid
								+ "executionId=" + executionId);

				List<EOTEntity> findTodoTasksByKey_t = this.findTodoTasksByKey(property, this.getServerUserid() + "",
						subsystemid + "", new Page<EOTEntity>(Integer.MAX_VALUE - 1), pageParams, executionId);
				if (findTodoTasksByKey_t != null && findTodoTasksByKey_t.size() > 0) {
					addDistinctTasks(findTodoTasksByKey, findTodoTasksByKey_t);
				}
			}

		} else {
			logger.error("获取任务当前人的ID区分子系统ID===========================================subsystemid=" + this.getServerSubsystemid()
					+ "executionId=" + executionId);
			findTodoTasksByKey = this.findTodoTasksByKey(property, this.getServerUserid() + "",
					this.getServerSubsystemid() + "", new Page<EOTEntity>(Integer.MAX_VALUE - 1), pageParams,
					executionId);
		}
		if (findTodoTasksByKey == null || findTodoTasksByKey.size() <= 0) {
			throw new EOTException("您没有权限执行当前审批，请查看审批流");
		} else {
			try {
				for (int j = 0; j < findTodoTasksByKey.size(); j++) {
					EOTEntity e = findTodoTasksByKey.get(j);
					if (e.getTask() != null) {
						if (e.getTask().getAssignee() == null || e.getTask().getAssignee().equals("")) {

							// Claiming gives an unassigned task this user as assignee.
							// get_wf_variables later parses that assignee as an employee id.
							taskService.claim(e.getTask().getId(), this.getServerUserid() + "");
						}

						ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
								.processInstanceId(executionId).singleResult();
						String startUserid = "";
						// A process that is no longer running is found only in history, so the
						// starter comes from the historic process instance.
						if (processInstance == null) {
							HistoricProcessInstance singleResult = historyService
									.createHistoricProcessInstanceQuery().processInstanceId(executionId)
									.singleResult();
							startUserid = singleResult.getStartUserId();
						} else {
							List<HistoricVariableInstance> list = historyService
									.createHistoricVariableInstanceQuery().processInstanceId(executionId)
									.variableName("initiator").list();
							if (list != null && list.size() > 0) {
								HistoricVariableInstance historicVariableInstance = list.get(0);
								startUserid = (String) historicVariableInstance.getValue();
							} else {
								HistoricProcessInstance singleResult = historyService
										.createHistoricProcessInstanceQuery().processInstanceId(executionId)
										.singleResult();
								startUserid = singleResult.getStartUserId();
							}

							HistoricProcessInstance singleResult = historyService
									.createHistoricProcessInstanceQuery().processInstanceId(executionId)
									.singleResult();
							startUserid = singleResult.getStartUserId();
						}
						// The starter id is passed as wf_startuserid so that process expressions
						// and checkCanApp can refer to it.
						variables.put("wf_startuserid", startUserid);
						// The return value is not checked, so a subclass stops an approval by
						// throwing before complete runs.
						checkCanApp(e, e.getTask(), variables);
						// Completing with the whole variables map turns wf_appresult,
						// wf_startuserid and the caller's entries into process variables.
						taskService.complete(e.getTask().getId(), variables);

						e.getTask().getProcessVariables();
						if (wf_result != null && wf_result.equals("2")) {
							setWfStatusToReject(targetEntity);
							String wf_rejectevent = (String) variables.get("wf_rejectevent");
							if (wf_rejectevent == null || wf_rejectevent.trim().length() <= 0) {
								List list = historyService.createHistoricVariableInstanceQuery()
										.executionId(executionId).variableName("wf_rejectevent").list();
								if (list != null && list.size() > 0) {
									HistoricVariableInstanceEntity var = (HistoricVariableInstanceEntity) list
											.get(0);
									wf_rejectevent = (String) var.getValue();
								}
							}
							if (wf_rejectevent != null && wf_rejectevent.length() > 0) {
								doAfterApp(entity, e.getTask(), variables, wf_rejectevent);
							}
						} else if (wf_result != null && !wf_result.equals("1")) {
							setWfStatusToExecuting(targetEntity);
							doAfterApp(entity, e.getTask(), variables, "");
						}

						doActionAfterApp(entity, e.getTask(), variables, "");
					}

				}
				return true;

			} catch (Exception e) {
				logger.error("审批失败", e);
				// An EOTException is rethrown unchanged to keep its message. Any other exception
				// is logged and replaced by a generic one, and the remaining tasks in the list are
				// not processed.
				if (e instanceof EOTException) {
					throw e;
				}
				e.printStackTrace();
				throw new EOTException("审批失败");
			}
		}

	}

	/**
	 * The part of tasks that pageParams (firstResult, maxResults) selects.
	 */
	protected static List<Task> pageOf(List<Task> tasks, int[] pageParams) {
		int from = Math.min(pageParams[0], tasks.size());
		return tasks.subList(from, from + Math.min(pageParams[1], tasks.size() - from));
	}

	/**
	 * Adds the entries of source whose task id is not already present in target.
	 */
	private void addDistinctTasks(List<EOTEntity> target, List<EOTEntity> source) {
		for (EOTEntity candidate : source) {
			boolean exists = false;
			for (EOTEntity existing : target) {
				if (existing.getTask() != null && candidate.getTask() != null
						&& existing.getTask().getId().equals(candidate.getTask().getId())) {
					exists = true;
					break;
				}
			}
			if (!exists) {
				target.add(candidate);
			}
		}
	}

	/**
	 * Hook that runs before each completion and allows the approval by default.
	 */
	public boolean checkCanApp(EOTEntity e, Task task, Map variables) throws Exception {
		return true;
	}

	/**
	 * Builds the approval history ordered by end time, then by activity id. Exclusive gateways and
	 * service tasks are skipped, and each remaining node is wrapped with its approver plus the
	 * wf_appresult and wf_appmemo values recorded at that node.
	 */
	public List get_wf_variables(String processInstanceId) {
		HistoricActivityInstanceQuery actInsts = this.historyService.createHistoricActivityInstanceQuery()
				.processInstanceId(processInstanceId).orderByHistoricActivityInstanceEndTime().asc()
				.orderByHistoricActivityInstanceId().asc();
		List<HistoricActivityInstance> list = actInsts.list();

		List wf_list = new ArrayList();

		for (int i = 0; i < list.size(); i++) {
			HistoricActivityInstance historicActivityInstance = list.get(i);
			if (historicActivityInstance.getActivityType().equals("exclusiveGateway")
					|| historicActivityInstance.getActivityType().equals("serviceTask")) {
				continue;
			}
			EOTHisActInstance hisActInst = new EOTHisActInstance();
			hisActInst.setDbStatus(EOTConstant.DBSTATUS_SAVED);
			hisActInst.setInst(historicActivityInstance);
			String assignee = historicActivityInstance.getAssignee();
			if (assignee != null) {
				// The assignee must be a numeric employee id, or parseLong throws.
				Long empid = Long.parseLong(assignee);

				EmployeeOfPlat emp = getDao().findByPK(EmployeeOfPlat.class, "employeeId", empid);
				hisActInst.setAppMan(emp);
			}
			wf_list.add(hisActInst);

			// Limiting the details to this activity instance ties each result and memo to the node
			// that recorded it.
			HistoricDetailQuery detailQuery = this.historyService.createHistoricDetailQuery()
					.processInstanceId(processInstanceId)

					.activityInstanceId(historicActivityInstance.getId());

			List<HistoricDetail> detailList = detailQuery.list();
			for (int j = 0; j < detailList.size(); j++) {
				// Every detail is cast as a variable update, so the history must hold no other
				// kind of detail.
				HistoricDetailVariableInstanceUpdateEntity historicDetail = (HistoricDetailVariableInstanceUpdateEntity) detailList
						.get(j);
				String name = historicDetail.getName();
				if (name.equalsIgnoreCase("wf_appresult")) {
					EOTHisActDetail detail = new EOTHisActDetail();
					detail.setName(historicDetail.getName());
					// Unlike the memo below, the result value is converted without a null check,
					// so it must be non-null.
					detail.setValue(historicDetail.getValue().toString());
					detail.setVariableTypeName(historicDetail.getVariableTypeName());
					hisActInst.setResult(detail);
				} else if (name.equalsIgnoreCase("wf_appmemo")) {
					EOTHisActDetail detail = new EOTHisActDetail();
					detail.setName(historicDetail.getName());
					if (historicDetail.getValue() != null) {
						detail.setValue(historicDetail.getValue().toString());
					}
					detail.setVariableTypeName(historicDetail.getVariableTypeName());
					hisActInst.setMessage(detail);
				}

			}
		}

		return wf_list;
	}

	protected void setWfStatusToExecuting(EOTEntity targetEntity) {
		targetEntity.setWf_status(EOTConstant.WF_STATUS_EXECUTING);
		// The status change is persisted immediately on the locked entity that wfDoApprove
		// reloaded.
		getDao().update(targetEntity);

	}

	protected void setWfStatusToReject(EOTEntity targetEntity) {
		targetEntity.setWf_status(EOTConstant.WF_STATUS_REJECTED);
		getDao().update(targetEntity);
	}

	/**
	 * Delegates to invokeAfterAppMethod with a method name taken from the wf_*event variables. The
	 * task argument is unused here but is available to overrides.
	 */
	protected void doAfterApp(EOTEntity entity, Task task, Map<String, Object> variables, String wf_method)
			throws Exception {
		invokeAfterAppMethod(entity, variables, wf_method);

	}

	/**
	 * No-op hook that runs after every completed task, whatever the result.
	 */
	protected void doActionAfterApp(EOTEntity entity, Task task, Map<String, Object> variables, String wf_method) {
	}

/*
 * Runs an Activiti approval workflow for a business entity and lists a user's pending tasks.
 * startWorkflow(entity, property, map) locks and reloads the entity and turns the map into process
 * variables. It then starts the process through the three-argument startWorkflow, approves the
 * first task at once through wf_apptask, and queries again to see whether the flow has already
 * ended. Status changes go through wf_started, wf_finished and wf_stoped, and each of these sets
 * wf_status and calls update. The findTodoTasks overloads merge tasks assigned to the user with
 * tasks the user may claim, and can filter the claimable ones by subsystem.
 */
	Logger log = Logger.getLogger(AbstractEOTService.class);
	/**
	 * Looks up a public method named wf_method with parameters (EOTEntity, Map) on the runtime
	 * subclass and invokes it on this instance. A null or empty name does nothing. getMethod finds
	 * only public methods, inherited ones included.
	 */
	private void invokeAfterAppMethod(EOTEntity entity, Map<String, Object> variables, String wf_method){
		if(wf_method!=null&&wf_method.length()>0){
			try{
				@SuppressWarnings({ "rawtypes", "unchecked" })
				Class<? extends AbstractEOTService> serviceClass = (Class<? extends AbstractEOTService>) this.getClass();
				Method method = serviceClass.getMethod(wf_method, EOTEntity.class,
						Map.class);
				method.invoke(this, entity, variables);
			}catch (Exception e){
				log.error("执行审批后逻辑错误", e);
				// Reflection wraps an exception thrown by the target method in
				// InvocationTargetException, so an EOTException raised by the hook is unwrapped
				// and rethrown as is. Any other failure, including NoSuchMethodException (whose
				// cause is null), becomes a new EOTException that names the method.
				Throwable cause = e.getCause();
				if (cause instanceof EOTException) {
					 throw (EOTException) cause;
				}else {
					e.printStackTrace();
					throw new EOTException("没有定义"+wf_method+"方法");
				}
			}
		}

	}
	/**
	 * 每次只启动一个工作流,entity需要loadwitLock
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public boolean startWorkflow(EOTEntity entity, EntityProperty property, Map map)
			throws Exception {
		boolean successFlag = false;
		Map<String, Object> variables = new HashMap<String, Object>();
		// When the hook returns false, no process is started: only the locked reload gets the
		// message, and the method reports success.
		if (!doBeforeWfStart(entity)) { // 工作流启动前的操作
			EOTEntity entityOfDB = reloadEOTEntityWithLock(entity);
			entityOfDB.setFaildMsg("不需审批,操作成功！");
			return true;
		}

		EOTEntity entityOfDB = reloadEOTEntityWithLock(entity); // 只有加锁后才能更新状态
		entityOfDB.resetEOTParams(entity);

		String processInstanceId = entityOfDB.getProcessInstanceId();
		// A non-empty processInstanceId means the entity was already submitted. The method returns
		// false and does not copy the reloaded state back onto the caller's entity.
		if (!ObjectHelper.isNULL(processInstanceId)) {
			entity.setFaildMsg("已经送审过了！");
			successFlag = false;
		} else {

			Set keySet = map.keySet();
			ProcessInstance processInstance = null;
			BeanWrapperImpl beanWarpper = new BeanWrapperImpl(entityOfDB);
			Iterator iterator = keySet.iterator();
			// Each key except wf_view names a property of the reloaded entity, and its value in
			// map names the process variable. For example, map {"amount":"wf_amount"} stores
			// getAmount() under "wf_amount". Keys that are not readable properties throw, get
			// printed and are skipped.
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				if (key != null && !key.equals("wf_view")) {
					try {
						Object propertyValue = beanWarpper.getPropertyValue(key);
						variables.put(map.get(key).toString(), propertyValue);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Runs after the loop, so a raw map entry overwrites a property value stored under the
			// same name.
			variables.putAll(map);
			// The default is the current user's subsystem as a string. If getServerSubsystemid
			// returns null, the concatenation yields "null".
			if(!map.containsKey("subsystemid")){
				variables.put("subsystemid", getServerSubsystemid()+"");
			}
			processInstance = startWorkflow(property, entityOfDB,
					variables);
			// A null instance means isNeedWfImp declined the flow. The entity is marked finished
			// and doAfterApp runs with the wf_endevent taken from the caller's map.
			if (processInstance == null) {
				wf_finished(entityOfDB);
				entityOfDB.setFaildMsg("不需审批,操作成功！");
				String wf_endevent = (String) map.get("wf_endevent");
				this.doAfterApp(entityOfDB, null, variables, wf_endevent);
				successFlag = true;
			} else {
				wf_started(entityOfDB);

				// The submitter's first task is approved straight away with result "1". Parameters
				// from the request courier are merged afterwards, so they can override the result
				// and memo. pageParams spans 0 to Integer.MAX_VALUE - 1. Any failure is only
				// printed, so the started process stays in place.
				try {
					int[] pageParams = new int[] { 0, Integer.MAX_VALUE - 1 };
					variables.put("wf_appresult", "1");
					variables.put("wf_appmemo", "通过");
					Courier reqCourier = getReqCourier();
					if (reqCourier != null) {
						variables.putAll(reqCourier.getParamMap());
					}
					this.wf_apptask(entity, property, variables,
							entityOfDB.getProcessInstanceId(), entity,
							"1", pageParams);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// If that first approval ended the process, the instance is no longer in the
				// runtime tables, so the entity is treated as finished. Here wf_endevent is read
				// from variables, which also hold the map and courier entries.
				processInstance = runtimeService.createProcessInstanceQuery()
						.processInstanceId(entityOfDB.getProcessInstanceId())
						.singleResult();
				if (processInstance == null) {
					wf_finished(entityOfDB);
					String wf_endevent = (String) variables.get("wf_endevent");
					this.doAfterApp(entityOfDB, null, variables, wf_endevent);
					entityOfDB.setFaildMsg("不需审批,操作成功！");
					successFlag = true;
				} else {
					entityOfDB.setSuccessMsg("送审成功！");
				}

			}
			// Copies from source to target: the caller's entity receives the reloaded entity's
			// status, processInstanceId and messages.
			BeanUtils.copyProperties(entityOfDB, entity);
		}
		return successFlag;
	}
	/**
	 * Builds a WfRecord header row from the arguments and saves it; nothing checks for an existing
	 * row with the same wf_busikey.
	 */
	public void addWfRecord(String recordname, Long wf_busikey,
			String wf_abstract, String tablename, String pkname, Long pkvalue,
			String wf_name, String wf_view, String wf_actionname,
			Long subsystemid, String wf_type) {
		WfRecord wfRecord = new WfRecord();
		wfRecord.setRecordname(recordname);
		wfRecord.setWf_busikey(wf_busikey);
		wfRecord.setTablename(tablename);
		wfRecord.setWf_abstract(wf_abstract);
		wfRecord.setPkname(pkname);
		wfRecord.setPkvalue(pkvalue);
		wfRecord.setWf_name(wf_name);
		wfRecord.setWf_view(wf_view);
		wfRecord.setWf_actionname(wf_actionname);
		wfRecord.setSubsystemid(subsystemid);
		wfRecord.setWf_type(wf_type);
		getDao().save(wfRecord);

	}

	/**
	 * Requires a header row for wf_busikey, found through findByPK, and throws EOTException when
	 * there is none.
	 */
	public void addWfRecordDtl(Long wf_busikey, String wf_abstract,
			String tablename, String pkname, Long pkvalue) {
		WfRecord wfRecord = getDao().findByPK(WfRecord.class, "wf_busikey",
				wf_busikey);
		if (wfRecord == null) {
			throw new EOTException("没有插入实例总单");
		}
		WfRecordDtl wfRecordDtl = new WfRecordDtl();
		wfRecordDtl.setTablename(tablename);
		wfRecordDtl.setPkname(pkname);
		wfRecordDtl.setPkvalue(pkvalue);
		wfRecordDtl.setWf_abstract(wf_abstract);
		getDao().save(wfRecordDtl);
	}

	/**
	 * Each status helper sets wf_status and persists through update, so the argument must be the
	 * instance meant to be saved.
	 */
	protected void wf_finished(EOTEntity eotentity) {
		eotentity.setWf_status(EOTConstant.WF_STATUS_FINISHED);
		update(eotentity);

	}

	protected void wf_stoped(EOTEntity eotentity) {
		eotentity.setWf_status(EOTConstant.WF_STATUS_STOPED);
		update(eotentity);
	}

	public void wf_started(EOTEntity eotentity) {
		eotentity.setWf_status(EOTConstant.WF_STATUS_EXECUTING);
		update(eotentity);
	}

	/**
	 * Starts the process for property's definition key with the given variables. It returns null
	 * when isNeedWfImp declines, and otherwise the new instance.
	 */
	public ProcessInstance startWorkflow(EntityProperty property,
			EOTEntity entity, Map<String, Object> variables) throws Exception {
		String wf_noentityflag = (String) variables.get("wf_noentityflag");
		// 对应找不到实体时可以启动流程,不过需要在variables中传值businessKey和设定wf_busikey
		String businessKey = (String) variables.get("businessKey");
		// With wf_noentityflag blank, the entity is saved if it has no id yet, and its id becomes
		// the business key unless the variables supply businessKey. With the flag set, the entity
		// is not touched, so the caller must supply businessKey and wf_busikey.
		if (wf_noentityflag == null || wf_noentityflag.trim().length() <= 0) {
			resetEntity(entity);
			if (entity.getEOTId() == null) {
				getDao().save(entity);
			}
			if (entity.getEOTId() == null) {
				throw new EOTException("对应实体没有重写getEOTId()");
			}
			if (businessKey == null || businessKey.trim().length() <= 0) {
				businessKey = entity.getEOTId().toString();
			}
		}

		if (variables == null) {// 缺省设置
			variables = new HashMap<String, Object>();
			variables.put("processDefinitionKey", property
					.getProcessDefinitionKey());

		}
		// isNeedWf only delegates to the overridable isNeedWfImp.
		if (!isNeedWf(entity, variables)) {
			return null;
		}

		Long wf_busikey = (Long) variables.get("wf_busikey");
		String wf_sendappmanid = (String) variables.get("wf_sendappmanid");
		// The submitter is chosen in order: wf_sendappmanid from the variables, then the current
		// employee id, then "0". setAuthenticatedUserId makes Activiti record this id as the
		// instance's start user.
		if (wf_sendappmanid == null) {
			Long serverUserid = getServerUserid();
			if (serverUserid != null) {
				wf_sendappmanid = serverUserid.toString();// 设定缺省报名人就是当前人(注意前台必须有界面传入)
			}

		}
		if (wf_sendappmanid == null) {
			wf_sendappmanid = "0";
		}
		identityService.setAuthenticatedUserId(wf_sendappmanid);

		// Both values overwrite, as strings, whatever the caller passed under the same names.
		// Lookup failures are only printed.
		try {
			if (getServerSubsystemid() != null) {
				variables.put("subsystemid",
						getServerSubsystemid() + "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (getServerDeptid() != null) {
				variables.put("wf_sendappdeptid", getServerDeptid()
						+ "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The definition key always comes from property, never from a processDefinitionKey
		// variable.
		ProcessInstance processInstance = runtimeService
				.startProcessInstanceByKey(
						property.getProcessDefinitionKey(), businessKey,
						variables);
		// The instance id is stored on the entity and saved.
		if (wf_noentityflag == null || wf_noentityflag.trim().length() <= 0) {
			String processInstanceId = processInstance.getId();
			entity.setProcessInstanceId(processInstanceId);
			getDao().update(entity); // 缺省数据库中存在processinstance字段(设置成功标记)
			// With a positive wf_busikey, the matching eot_wf_record row is linked by a
			// named-parameter update. If no row matched, a new header row is inserted whose
			// pkvalue is businessKey parsed as a Long.
			if (wf_busikey != null && wf_busikey > 0
					&& processInstanceId != null
					&& processInstanceId.trim().length() > 0) {
				String sql = "update eot_wf_record t set t.processinstanceid=:processinstanceid where t.wf_busikey=:wf_busikey";
				Map params = new HashMap();
				params.put("processinstanceid", processInstanceId);
				params.put("wf_busikey", wf_busikey);
				System.err.println(sql);
				System.out.println(processInstanceId);
				System.out.println(wf_busikey);
				int size = getDao().executeUpdate(sql, params);
				if (size == 0) {
					String wf_abstract = (String) variables.get("wf_abstract");
					String tablename = (String) variables.get("tablename");
					String pkname = (String) variables.get("pkname");
					String wf_name = (String) variables.get("wf_name");
					String wf_view = (String) variables.get("wf_view");
					String wf_actionname = (String) variables
							.get("wf_actionname");
					Object subsystemidValue = variables.get("subsystemid");
					Long subsystemid = null;
					if (subsystemidValue instanceof Number) {
						subsystemid = ((Number) subsystemidValue).longValue();
					} else if (subsystemidValue != null && !"null".equals(subsystemidValue.toString())) {
						subsystemid = Long.valueOf(subsystemidValue.toString());
					}
					String wf_type = (String) variables.get("wf_type");
					addWfRecord(wf_name, wf_busikey, wf_abstract, tablename,
							pkname, new Long(businessKey), wf_name, wf_view,
							wf_actionname, subsystemid, wf_type);
				}
			}

		}

		return processInstance;
	}

	/**
	 * 后台获取当前用户信息 -user-depid
	 *
	 * @throws Exception
	 */
	protected Long getServerDeptid() throws Exception {//deptid
		// Like the two helpers below, reads the EmployeeOfPlat from getServerUserinfo().getUser()
		// and returns null when there is no user.
		EmployeeOfPlat tuser = getServerUserinfo().getUser();
		if (tuser == null){
			return null;
		}
		return tuser.getDeptid();
	}

	/**
	 * 后台获取当前用户信息 -user-subsystemid
	 *
	 * @throws Exception
	 */
	protected Long getServerSubsystemid() throws Exception {//subsystemid
		EmployeeOfPlat tuser = getServerUserinfo().getUser();
		if (tuser == null){
			return null;
		}
			return tuser.getSubsystemid();
	}
	/**
	 * 后台获取当前用户信息 -user-employeeId
	 *
	 * @throws Exception
	 */
	protected Long getServerUserid() throws Exception {
		EmployeeOfPlat tuser =  getServerUserinfo().getUser();
		if (tuser == null){
			return null;
		}
		return tuser.getEmployeeId();
	}

	/**
	 * Default hook: true, so the process always starts. Overrides return false to skip approval.
	 */
	protected boolean doBeforeWfStart(EOTEntity entity) {// 如果为true表示要执行流程,否则不需要执行
		return true;
	}

	private boolean isNeedWf(EOTEntity entity, Map params) throws Exception {
		return isNeedWfImp(entity, params);
	}

	/**
	 * Default true. Overrides decide per entity and variables; false makes startWorkflow treat the
	 * entity as approved without a process.
	 */
	protected boolean isNeedWfImp(EOTEntity entity, Map params)
			throws Exception {
		return true;
	}

	/**
	 * If the subsystem id is not numeric or the parameter lookup fails, the flag stays null and
	 * claimable tasks are not filtered by subsystem.
	 */
	@Transactional(readOnly = true)
	public List findTodoTasks(String userId, String subsystemid) {
		// 通过调用API获取
		String useSubsystemWFFlag = null;
		try {
			useSubsystemWFFlag = getSubSysParam(new Long(subsystemid),
					"useSubsystemWFFlag");
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map map = new HashMap();
		new ArrayList<Task>();
		List<Task> tasks = new ArrayList<Task>();
		// Tasks assigned to the user come first, then tasks the user is a candidate for. Both
		// queries are ordered by task id descending, then by creation time descending.
		TaskQuery todoQuery = taskService.createTaskQuery()
				.taskAssignee(userId).active().orderByTaskId().desc()
				.orderByTaskCreateTime().desc();
		List<Task> todoList = todoQuery.list();
		TaskQuery claimQuery = null;
		List<Task> unsignedTasks = null;// @TODO优化，如果用户存在很多岗位呢
		// With flag "1", candidate tasks are limited to processes whose subsystemid variable
		// equals the given string. This matches because startWorkflow stores subsystemid as a
		// string.
		if (useSubsystemWFFlag != null && useSubsystemWFFlag.equals("1")) {
			claimQuery = taskService.createTaskQuery()
					.taskCandidateUser(userId)
					.processVariableValueEquals("subsystemid", subsystemid)
					.active().orderByTaskId().desc()
					.orderByTaskCreateTime().desc();
			unsignedTasks = claimQuery.list();
		} else {
			claimQuery = taskService.createTaskQuery()
					.taskCandidateUser(userId).active().orderByTaskId().desc()
					.orderByTaskCreateTime().desc();
			unsignedTasks = claimQuery.list();
		}

		if (todoList != null) {
			tasks.addAll(todoList);
		}
		if (unsignedTasks != null) {
			tasks.addAll(unsignedTasks);
		}
		List eotTasks = new ArrayList<EOTTask>();
		// Wraps each task in an EOTTask together with its active process instance, that instance's
		// definition key, and the wf_view variable read through the task.
		for (int i = 0; i < tasks.size(); i++) {
			Task task = tasks.get(i);
			ProcessInstance processInstance = null;
			processInstance = (ProcessInstance) map.get(task
							.getProcessInstanceId());
			if (processInstance == null) {
				processInstance = runtimeService.createProcessInstanceQuery()
						.processInstanceId(task.getProcessInstanceId()).active()
						.singleResult();
			}
			String wf_view = (String) taskService.getVariable(task.getId(),
					"wf_view");
			EOTTask eotTask = new EOTTask(processInstance, task,
					processInstance.getProcessDefinitionKey(), wf_view);
			eotTasks.add(eotTask);
		}
		return eotTasks;
	}

	/**
	 * Paged variant that returns the business entities behind the tasks, not EOTTask wrappers.
	 */
	@Transactional(readOnly = true)
	public List<EOTEntity> findTodoTasks(EntityProperty property,
			String userId, String subsystemid, Page<EOTEntity> page,
			int[] pageParams) {
		// 通过调用API获取
		String useSubsystemWFFlag = null;
		try {
			useSubsystemWFFlag = getSubSysParam(new Long(subsystemid),
					"useSubsystemWFFlag");
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<EOTEntity> results = new ArrayList<EOTEntity>();
		// 设置待办任务
		// 已经签收的任务
		List<Task> tasks = new ArrayList<Task>();
		TaskQuery todoQuery = taskService.createTaskQuery()
				.processDefinitionKey(property.getProcessDefinitionKey())
				.taskAssignee(userId).active().orderByTaskId().desc()
				.orderByTaskCreateTime().desc();// 跟代办更有关系的排序方式
		// pageParams holds (firstResult, maxResults), applied once to the assigned tasks followed by
		// the claimable ones, so pageParams {0, 10} yields at most 10 tasks.
		List<Task> todoList = todoQuery.list();
		// 未被签收的任务
		List<Task> unsignedTasks = null;
		TaskQuery claimQuery = null;// @TODO优化，如果用户存在很多岗位呢
		if (useSubsystemWFFlag != null && useSubsystemWFFlag.equals("1")) {
			claimQuery = taskService.createTaskQuery()
					.processDefinitionKey(property.getProcessDefinitionKey())
					.taskCandidateUser(userId)
					.processVariableValueEquals("subsystemid", subsystemid)
					.active().orderByTaskId().desc()
					.orderByTaskCreateTime().desc();
			unsignedTasks = claimQuery.list();
		} else {
			claimQuery = taskService.createTaskQuery()
					.processDefinitionKey(property.getProcessDefinitionKey())
					.taskCandidateUser(userId).active().orderByTaskId().desc()
					.orderByTaskCreateTime().desc();
			unsignedTasks = claimQuery.list();
		}

		if (todoList != null) {
			tasks.addAll(todoList);
		}
		if (unsignedTasks != null) {
			tasks.addAll(unsignedTasks);
		}
		tasks = pageOf(tasks, pageParams);
		for (Task task : tasks){
			String processInstanceId = task.getProcessInstanceId();
			ProcessInstance processInstance = runtimeService
					.createProcessInstanceQuery()
					.processInstanceId(processInstanceId).active()
					.singleResult();
			// The business key is parsed as a Long and used as the primary key of property's
			// entity class. This is the id that startWorkflow sets as business key by default.
			String businessKey = processInstance.getBusinessKey();

			EOTEntity eotEntity = (EOTEntity) getDao().findByPK(property.getEntityClass(), property.getEntityPkName(),new Long(businessKey));
			eotEntity.setTask(task);
			eotEntity.setProcessInstance(processInstance);
			eotEntity.setProcessDefinition(getProcessDefinition(processInstance
					.getProcessDefinitionId()));
			results.add(eotEntity);
		}
		// The total is the sum of both unpaged query counts, so it can exceed the number of rows
		// returned on this page.
		page.setTotalCount(todoQuery.count() + claimQuery.count());
		page.setResult(results);
		return results;
	}

/*
 * Bridges Activiti workflow state and the business entities stored through the MyBatis DAO. Each
 * finder runs an Activiti task, runtime or history query over a page window, loads the matching
 * entity row, attaches the task, process instance or historic instance, and the process
 * definition, then fills the Page with the total count and result list and returns that same list.
 * The remaining methods read the current time from the database or the server and fall back to the
 * JVM clock when the lookup throws. Subclasses get the injected Activiti services through
 * protected fields.
 */
  /**
   * Returns the user's assigned tasks plus candidate (claimable) tasks for one process definition
   * key, each wrapped in the entity whose primary key equals the process instance's business key.
   */
  @SuppressWarnings("unchecked")
  @Transactional(readOnly = true)
  public List<EOTEntity> findTodoTasksByKey(EntityProperty property, String userId, String subsystemid, Page<EOTEntity> page,
          int[] pageParams) {
    // Stays null if the subsystem id cannot be parsed or the parameter lookup throws, which
    // selects the candidate query without the subsystem filter below.
    String useSubsystemWFFlag = null;
    try {
      // A non-numeric subsystemid such as "abc" throws NumberFormatException here; it is caught
      // and execution continues with no flag.
      useSubsystemWFFlag = getSubSysParam(new Long(subsystemid), "useSubsystemWFFlag");
    } catch (NumberFormatException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    List<EOTEntity> results = new ArrayList<EOTEntity>();
    List<Task> tasks = new ArrayList<Task>();

    // The assigned-task query always filters on the subsystemid process variable, whatever the
    // flag; only the candidate query depends on it.
    TaskQuery todoQuery = taskService.createTaskQuery()
            .processDefinitionKey(property.getProcessDefinitionKey())
            .taskAssignee(userId)
            .processVariableValueEquals("subsystemid", subsystemid)
            .active()
            .orderByTaskId()
            .desc()
            .orderByTaskCreateTime()
            .desc();
    // 查询本人的待办任务
    List<Task> todoList = todoQuery.listPage(pageParams[0], pageParams[1]);
    // Declared outside the branches because its count() is needed for the page total after the
    // loop.
    TaskQuery claimQuery = null;
    List<Task> unsignedTasks = null;
    // 通过子系统参数判断是否需要区分子系统，需要时按流程变量 subsystemid 查询
    if (useSubsystemWFFlag != null && useSubsystemWFFlag.equals("1")) {
      claimQuery = taskService.createTaskQuery()
              .processDefinitionKey(property.getProcessDefinitionKey())
              .taskCandidateUser(userId)
              .processVariableValueEquals("subsystemid", subsystemid)
              .active()
              .orderByTaskId()
              .desc()
              .orderByTaskCreateTime()
              .desc();
      // 查询工作去待办任务
      unsignedTasks = claimQuery.listPage(pageParams[0], pageParams[1]);
    } else {
      // 否则，直接根据流程定义key查询
      claimQuery = taskService.createTaskQuery()
              .processDefinitionKey(property.getProcessDefinitionKey())
              .taskCandidateUser(userId)
              .active()
              .orderByTaskId()
              .desc()
              .orderByTaskCreateTime()
              .desc();
      // 查询工作去待办任务
      unsignedTasks = claimQuery.listPage(pageParams[0], pageParams[1]);
    }

    // Assigned tasks are added before candidate tasks, so each group keeps its own id-descending
    // order but the combined list is not re-sorted.
    if (todoList != null)
      tasks.addAll(todoList);

    if (unsignedTasks != null)
      tasks.addAll(unsignedTasks);

    // Both queries use the same page window, so with pageParams {0, 10} up to 10 assigned and 10
    // candidate tasks are merged, giving at most 20 entities.
    for (Task task : tasks) {
      String processInstanceId = task.getProcessInstanceId();
      ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
              .processInstanceId(processInstanceId)
              .active()
              .singleResult();
      // The business key must be a numeric string, because it is parsed with new Long to form the
      // primary key passed to findByPK.
      String businessKey = processInstance.getBusinessKey();
      EOTEntity eotEntity = (EOTEntity) this.getDao().findByPK(property.getEntityClass(),
              property.getEntityPkName(), new Long(businessKey));
      eotEntity.setTask(task);
      eotEntity.setProcessInstance(processInstance);
      eotEntity.setProcessDefinition(getProcessDefinition(processInstance.getProcessDefinitionId()));

      results.add(eotEntity);
    }

    // The total is the sum of both full query counts, not the page size: 7 assigned and 15
    // candidate tasks give 22.
    page.setTotalCount(todoQuery.count() + claimQuery.count());
    page.setResult(results);

    return results;
  }

  /**
   * 按执行id查询待办和待签任务
   */
  @SuppressWarnings("unchecked")
  @Transactional(readOnly = true)
  public List<EOTEntity> findTodoTasksByKey(EntityProperty property, String userId, String subsystemid, Page<EOTEntity> page,
          int[] pageParams, String executionId) {

    // Same flag lookup as the other overload: parse failures and lookup errors leave the flag
    // null.
    String useSubsystemWFFlag = null;
    try {
      useSubsystemWFFlag = getSubSysParam(new Long(subsystemid), "useSubsystemWFFlag");
    } catch (NumberFormatException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    List<EOTEntity> results = new ArrayList<EOTEntity>();
    List<Task> tasks = new ArrayList<Task>();

    // 查询本人的待办任务
    List<Task> todoList = new ArrayList<Task>();
    TaskQuery todoQuery = null;
    // Four query shapes follow: subsystem filter on or off, times definition key present or blank;
    // every shape restricts to the given executionId.
    if (useSubsystemWFFlag != null && useSubsystemWFFlag.equals("1")) {
      // A null, empty or whitespace-only key such as "  " drops the processDefinitionKey
      // condition, so tasks of any definition on that execution match.
      if (property.getProcessDefinitionKey() != null
              && property.getProcessDefinitionKey().trim().length() > 0) {
        logger.error("获取任务当前人的ID区分子系统ID===========================================subsystemid=" + subsystemid
                + ",userid=" + userId + "property.getProcessDefinitionKey()="
                + property.getProcessDefinitionKey());
        todoQuery = taskService.createTaskQuery()
                .processDefinitionKey(property.getProcessDefinitionKey())
                .executionId(executionId)
                .taskAssignee(userId)
                .processVariableValueEquals("subsystemid", subsystemid)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      } else {
        logger.error("获取任务当前人的ID区分子系统ID===========================================subsystemid=" + subsystemid
                + ",userid=" + userId);
        todoQuery = taskService.createTaskQuery()
                .executionId(executionId)
                .taskAssignee(userId)
                .processVariableValueEquals("subsystemid", subsystemid)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      }
      // The page window from pageParams is applied separately to the assigned and the candidate
      // query, as in the other overload.
      todoList = todoQuery.listPage(pageParams[0], pageParams[1]);
    } else {
      if (property.getProcessDefinitionKey() != null
              && property.getProcessDefinitionKey().trim().length() > 0) {
        logger.error("获取任务当前人的ID区分子系统ID===========================================userid=" + userId + "executionId="
                + executionId);
        todoQuery = taskService.createTaskQuery()
                .processDefinitionKey(property.getProcessDefinitionKey())
                .executionId(executionId)
                .taskAssignee(userId)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      } else {
        logger.error("获取任务当前人的ID区分子系统ID===========================================userid=" + userId + "executionId="
                + executionId);
        todoQuery = taskService.createTaskQuery()
                .executionId(executionId)
                .taskAssignee(userId)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      }
      todoList = todoQuery.listPage(pageParams[0], pageParams[1]);
    }
    System.out.println("todoList" + todoList);

    // Built with the same flag and key rules as the assigned query so both counts cover the same
    // scope.
    TaskQuery claimQuery = null;
    List<Task> unsignedTasks = null;
    // 通过子系统参数判断是否需要区分子系统，需要时按流程变量 subsystemid 查询
    if (useSubsystemWFFlag != null && useSubsystemWFFlag.equals("1")) {
      // The candidate query repeats the key check instead of reusing a result, so the two queries
      // always agree on whether the key filter is applied.
      if (property.getProcessDefinitionKey() != null
              && property.getProcessDefinitionKey().trim().length() > 0) {
        logger.error("获取任务区分子系统ID===========================================subsystemid=" + subsystemid + ",userid="
                + userId + "property.getProcessDefinitionKey()=" + property.getProcessDefinitionKey());
        claimQuery = taskService.createTaskQuery()
                .processDefinitionKey(property.getProcessDefinitionKey())
                .executionId(executionId)
                .taskCandidateUser(userId)
                .processVariableValueEquals("subsystemid", subsystemid)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      } else {
        logger.error("获取任务区分子系统ID===========================================subsystemid=" + subsystemid + ",userid="
                + userId);
        claimQuery = taskService.createTaskQuery()
                .executionId(executionId)
                .taskCandidateUser(userId)
                .processVariableValueEquals("subsystemid", subsystemid)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      }
      // 查询工作去待办任务
      unsignedTasks = claimQuery.listPage(pageParams[0], pageParams[1]);
    } else {
      if (property.getProcessDefinitionKey() != null
              && property.getProcessDefinitionKey().trim().length() > 0) {
        // 否则，不区分子系统，直接根据流程定义key查询
        logger.error("获取任务不区分子系统ID===========================================property.getProcessDefinitionKey()="
                + property.getProcessDefinitionKey() + "executionId=" + executionId);
        claimQuery = taskService.createTaskQuery()
                .processDefinitionKey(property.getProcessDefinitionKey())
                .executionId(executionId)
                .taskCandidateUser(userId)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      } else {
        logger.error("获取任务不区分子系统ID==========================================executionId=" + executionId + "userid="
                + userId);
        claimQuery = taskService.createTaskQuery()
                .executionId(executionId)
                .taskCandidateUser(userId)
                .active()
                .orderByTaskId()
                .desc()
                .orderByTaskCreateTime()
                .desc();
      }
      // 查询工作去待办任务
      unsignedTasks = claimQuery.listPage(pageParams[0], pageParams[1]);
    }
    System.out.println("unsignedTasks" + unsignedTasks);

    if (todoList != null)
      tasks.addAll(todoList);

    if (unsignedTasks != null)
      tasks.addAll(unsignedTasks);

    // Unlike the other overload, null tasks and tasks without a matching entity are skipped rather
    // than processed.
    for (Task task : tasks) {
      if (task == null) {
        continue;
      }
      String processInstanceId = task.getProcessInstanceId();
      ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
              .processInstanceId(processInstanceId)
              .active()
              .singleResult();
      processInstance.getBusinessKey();
      // 按流程实例id查询业务实体
      EOTEntity eotEntity = (EOTEntity) this.getDao().findByPK(property.getEntityClass(),
              "processInstanceId", processInstanceId);
      // Skipping entities that are not linked to this instance keeps results shorter than tasks,
      // while the page total below still counts every task.
      if (eotEntity == null) {
        continue;
      }
      eotEntity.setTask(task);
      eotEntity.setProcessInstance(processInstance);
      eotEntity.setProcessDefinition(getProcessDefinition(processInstance.getProcessDefinitionId()));
      results.add(eotEntity);
    }

    page.setTotalCount(todoQuery.count() + claimQuery.count()); // 待办和待签任务的总数相加
    page.setResult(results);

    return results;
  }

  /**
   * Lists the active process instances of property's definition key, newest instance id first, each
   * joined with its entity and its latest active task.
   */
  @SuppressWarnings("unchecked")
  @Transactional(readOnly = true)
  public List<EOTEntity> findRunningProcessInstaces(EntityProperty property, Page<EOTEntity> page, int[] pageParams) {
    List<EOTEntity> results = new ArrayList<EOTEntity>();

    ProcessInstanceQuery query = runtimeService.createProcessInstanceQuery()
            .processDefinitionKey(property.getProcessDefinitionKey())
            .active()
            .orderByProcessInstanceId()
            .desc();
    // pageParams[0] is the first result index and pageParams[1] the maximum number of instances,
    // as Activiti's listPage takes them.
    List<ProcessInstance> list = query.listPage(pageParams[0], pageParams[1]);
    for (ProcessInstance processInstance : list) {
      String businessKey = processInstance.getBusinessKey();
      EOTEntity entity = (EOTEntity) getDao().findByPK(property.getEntityClass(),
              property.getEntityPkName(), new Long(businessKey));
      entity.setProcessInstance(processInstance);
      entity.setProcessDefinition(getProcessDefinition(processInstance.getProcessDefinitionId()));
      results.add(entity);

      // Sorting by creation time descending and taking a window of one gives the most recently
      // created active task of this instance.
      List<Task> tasks = taskService.createTaskQuery()
              .processInstanceId(processInstance.getId())
              .active()
              .orderByTaskCreateTime()
              .desc()
              .listPage(0, 1);
      entity.setTask(tasks.get(0));
    }
    // query.count() ignores the page window, so the Page reports the total number of active
    // instances.
    page.setTotalCount(query.count());
    page.setResult(results);

    return results;
  }

  /**
   * Same as findRunningProcessInstaces: the instances of the definition key held by property.
   */
  @SuppressWarnings("unchecked")
  @Transactional(readOnly = true)
  public List<EOTEntity> findRunningProcessInstacesByKey(EntityProperty property, Page<EOTEntity> page, int[] pageParams) {
    List<EOTEntity> results = new ArrayList<EOTEntity>();

    // A null key here is handed straight to the query builder; no blank-key fallback is applied as
    // in the executionId overload.
    ProcessInstanceQuery query = runtimeService.createProcessInstanceQuery()
            .processDefinitionKey(property.getProcessDefinitionKey())
            .active()
            .orderByProcessInstanceId()
            .desc();

    List<ProcessInstance> list = query.listPage(pageParams[0], pageParams[1]);
    for (ProcessInstance processInstance : list) {
      String businessKey = processInstance.getBusinessKey();
      EOTEntity entity = (EOTEntity) getDao().findByPK(property.getEntityClass(),
              property.getEntityPkName(), new Long(businessKey));
      entity.setProcessInstance(processInstance);
      entity.setProcessDefinition(getProcessDefinition(processInstance.getProcessDefinitionId()));
      results.add(entity);

      List<Task> tasks = taskService.createTaskQuery()
              .processInstanceId(processInstance.getId())
              .active()
              .orderByTaskCreateTime()
              .desc()
              .listPage(0, 1);
      entity.setTask(tasks.get(0));
    }
    page.setTotalCount(query.count());
    page.setResult(results);

    return results;
  }

  /**
   * Lists finished instances of property's definition key from history, most recently ended first;
   * no task is attached because a finished instance has no active task.
   */
  @SuppressWarnings("unchecked")
  @Transactional(readOnly = true)
  public List<EOTEntity> findFinishedProcessInstaces(EntityProperty property, Page<EOTEntity> page, int[] pageParams) {
    List<EOTEntity> results = new ArrayList<EOTEntity>();

    HistoricProcessInstanceQuery query = historyService.createHistoricProcessInstanceQuery()
            .processDefinitionKey(property.getProcessDefinitionKey())
            .finished()
            .orderByProcessInstanceEndTime()
            .desc();

    // Historic instances come from HistoryService, so this also returns instances that are no
    // longer present in the runtime tables.
    List<HistoricProcessInstance> list = query.listPage(pageParams[0], pageParams[1]);
    for (HistoricProcessInstance historicProcessInstance : list) {
      String businessKey = historicProcessInstance.getBusinessKey();
      EOTEntity entity = (EOTEntity) this.getDao().findByPK(property.getEntityClass(),
              property.getEntityPkName(), new Long(businessKey));
      entity.setProcessDefinition(getProcessDefinition(historicProcessInstance.getProcessDefinitionId()));
      // The historic instance is set instead of a runtime ProcessInstance, so callers read end
      // time and duration from it.
      entity.setHistoricProcessInstance(historicProcessInstance);
      results.add(entity);
    }
    page.setTotalCount(query.count());
    page.setResult(results);

    return results;
  }

  /**
   * Same as findFinishedProcessInstaces: the instances of one process definition key.
   */
  @SuppressWarnings("unchecked")
  @Transactional(readOnly = true)
  public List<EOTEntity> findFinishedProcessInstacesByKey(EntityProperty property, Page<EOTEntity> page, int[] pageParams) {
    List<EOTEntity> results = new ArrayList<EOTEntity>();

    HistoricProcessInstanceQuery query = historyService.createHistoricProcessInstanceQuery()
            .processDefinitionKey(property.getProcessDefinitionKey())
            .finished()
            .orderByProcessInstanceEndTime()
            .desc();

    List<HistoricProcessInstance> list = query.listPage(pageParams[0], pageParams[1]);
    for (HistoricProcessInstance historicProcessInstance : list) {
      String businessKey = historicProcessInstance.getBusinessKey();
      EOTEntity entity = (EOTEntity) this.getDao().findByPK(property.getEntityClass(),
              property.getEntityPkName(), new Long(businessKey));
      entity.setProcessDefinition(getProcessDefinition(historicProcessInstance.getProcessDefinitionId()));
      entity.setHistoricProcessInstance(historicProcessInstance);
      results.add(entity);
    }
    page.setTotalCount(query.count());
    page.setResult(results);

    return results;
  }

  /**
   * Returns every deployed definition of every key and version, unfiltered.
   */
  protected List<ProcessDefinition> getProcessDefinition() {
    List<ProcessDefinition> processDefinitionList = this.repositoryService.createProcessDefinitionQuery()
            .list();
    return processDefinitionList;
  }

  /**
   * Looks up one definition by its unique id; every finder above calls this once per result row,
   * so each row costs a separate repository query.
   */
  protected ProcessDefinition getProcessDefinition(String processDefinitionId) {
    ProcessDefinition processDefinition = this.repositoryService.createProcessDefinitionQuery()
            .processDefinitionId(processDefinitionId)
            .singleResult();
    return processDefinition;
  }

  /**
   * 获取服务器时间，失败时返回本地时间
   */
  @Override
  public Date getServerDate() {
    // Delegates to getServerSysDate and returns the local JVM time if that call throws.
    try {
      return getServerSysDate();
    } catch (Exception e) {
      logger.error(e);
    }
    return new Date();
  }

  /**
   * Routed through fetchServerDate, which catches failures itself and falls back to the local
   * clock.
   */
  public Date getServerDateForLicenseCheck() {
    try {
      return fetchServerDate();
    } catch (Exception e) {
      logger.error(e);
    }
    return new Date();
  }

  private Date fetchServerDate() {
    try {
      return getServerSysDate();
    } catch (Exception e) {
      // 如果失败，返回本地时间
      logger.error(e);
    }
    return new Date();
  }

  public Date getServerDateFromDB() {
    // Oracle syntax: sysdate is the database server's clock and dual is its one-row table, so the
    // result is one row.
    String sql = "select sysdate from dual";
    try {
      List<Map> excuteSelect = this.getDao().executeSelect(sql);
      // The row map is keyed by the upper-case column name, so the value is read with "SYSDATE".
      Date object = (Date) excuteSelect.get(0).get("SYSDATE");
      return object;
    } catch (Exception e) {
      logger.error(e);
    }
    return new Date();
  }

  /**
   * 获取系统时间。
   * 
   * @return 系统时间
   * @param time
   *          要加减的时间。如： "+10" "-30"等。
   */
  public Date getServerDateFromDB(String time) {
    // time must not be null; only values starting with a sign are treated as an offset.
    if (time.startsWith("+") || time.startsWith("-")) {
      // 只允许算术表达式，防止SQL注入
      if (!time.matches("[0-9+\\-*/. ()]+")) {
        logger.error("invalid time offset: " + time);
        return new Date();
      }
      // For "+10" the statement becomes "select sysdate+10 resultdate from dual"; Oracle date
      // arithmetic counts in days, so that is ten days ahead and "-1/24" is one hour back.
      String sql = "select sysdate" + time + " resultdate from dual";
      try {
        List<Map> excuteSelect = this.getDao().executeSelect(sql);
        // Read by the alias RESULTDATE in upper case, matching how the row map keys the aliased
        // column.
        Date object = (Date) excuteSelect.get(0).get("RESULTDATE");
        return object;
      } catch (Exception e) {
        logger.error(e);
      }
    } else {
      // Any value without a leading sign, such as "10" or an empty string, is ignored and the
      // plain database time is returned.
      String sql = "select sysdate from dual";
      try {
        List<Map> excuteSelect = this.getDao().executeSelect(sql);
        Date object = (Date) excuteSelect.get(0).get("SYSDATE");
        return object;
      } catch (Exception e) {
        logger.error(e);
      }
    }
    // Reached only when one of the queries above throws; the exception has already been logged.
    return new Date();
  }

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
		for (int i = 0; i < list.size(); i++) {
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
				createCriteria.addCriterion(properties+" like ", highQuery.getValue1().toString()+"%",properties);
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
		T queryForObject = (T) namedParameterJdbcTemplate.queryForObject(sql, paramMap, rowMapper);
		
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
		T queryForObject = (T) namedParameterJdbcTemplate.queryForObject(sql, paramMap, rowMapper);;
		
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

	@Override
	public RowMetaInterface getTableRowMeta(String tableName) throws KettleException {
		try {
			RowMetaInterface rowMetaInterface = EOTCacheOnServer.tableRowMetaInterface.get(tableName);
			if (rowMetaInterface != null)
				return rowMetaInterface;

			try {
				KettleEnvironment.init();
			} catch (KettleException e) {
			}
			OracleDatabaseMeta oracleDatabaseMeta = new OracleDatabaseMeta();
			DatabaseMeta databaseMeta = new DatabaseMeta(oracleDatabaseMeta);
			try {
				Properties properties = getProperties();
				String jdbcUrl = (String) properties.get("jdbc.url");
				String jdbcUserName = (String) properties.get("jdbc.username");
				String jdbcPassWd = (String) properties.get("jdbc.password");
				if (jdbcUrl.contains("DESCRIPTION")) {
					String split[] = jdbcUrl.split("@");
					System.out.println(split[1]);
					databaseMeta.setDBName(split[1]);
					databaseMeta.setHostname("");
					databaseMeta.setDBPort("-1");
				} else if (jdbcUrl.startsWith("jdbc:oracle")) {
					String[] split = jdbcUrl.split(":");
					databaseMeta.setDBName(split[5]);
					databaseMeta.setHostname(split[3].substring(1));
					databaseMeta.setDBPort(split[4]);
				} else {
					databaseMeta.setDBName(jdbcUrl);// 其它库（H2）：整个JDBC URL交给Kettle
				}
				databaseMeta.setUsername(jdbcUserName);
				databaseMeta.setPassword(jdbcPassWd);

				Database dataBase = new Database(databaseMeta);
				databaseMeta.setDatabase(dataBase);
				RowMetaInterface rowMeta = null;
				try {
					TableInputMeta tableInputMeta = new TableInputMeta();
					tableInputMeta.setSQL("select * from " + tableName + " where 1=2");

					tableInputMeta.setDatabaseMeta(databaseMeta);
					StepMeta inputStep = new StepMeta();
					inputStep.setStepID("Input");
					inputStep.setName("input");
					inputStep.setStepMetaInterface(tableInputMeta);
					StepMetaDataCombi combi = new StepMetaDataCombi();
					combi.stepname = inputStep.getName();
					combi.copy = 1;
					combi.stepMeta = inputStep;
					combi.meta = inputStep.getStepMetaInterface();
					StepDataInterface data = combi.meta.getStepData();
					combi.data = data;
					TransMeta transMeta = new TransMeta();
					Trans trans = new Trans(transMeta);
					StepInterface step = combi.meta.getStep(inputStep, data, 1, transMeta, trans);
					step.init(combi.meta, combi.data);
					step.processRow(combi.meta, combi.data);
					step.dispose(combi.meta, combi.data);
					rowMeta = ((TableInput) step).getData().rowMeta;
					EOTCacheOnServer.tableRowMetaInterface.put(tableName, rowMeta);
					return rowMeta;
				} catch (Exception e) {
					logger.error(e);
				} finally {
					Database database = null;
					try {
						database = databaseMeta.getDatabase();
						database.commit();
						database.closeInsert();
						database.closeLookup();
					} catch (Exception e) {
						e.printStackTrace();
					}
					database.closeConnectionOnly();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				Database database = null;
				try {
					database = databaseMeta.getDatabase();
					database.commit();
					database.closeInsert();
					database.closeLookup();
					database.closeConnectionOnly();
				} catch (Exception e) {
					logger.error(e);
				}
			}
		} catch (Exception e) {
			logger.error(e);
		}
		return null;
	}

	private static List splitUrlTokens(String jdbcUrl) {
		List list = new ArrayList();
		StringBuffer bf = new StringBuffer();
		for (int i = 0; i < jdbcUrl.length(); i++) {
			char charAt = jdbcUrl.charAt(i);
			if (charAt == ':' || charAt == '(' || charAt == ')' || charAt == '=') {
				if (bf.toString().trim().length() > 0) {
					list.add(bf.toString().trim());
				}
				bf = new StringBuffer();
			} else {
				bf.append(charAt);
			}
		}
		return list;
	}

	@Override
	public RowMetaInterface getTableRowMetaWithGroupBy(String tableName, String groupResult, String groupByClause) throws KettleException {
		try {
			RowMetaInterface rowMetaInterface = EOTCacheOnServer.tableRowMetaWithGroupBy.get(tableName + ":" + groupResult + ":" + groupByClause);
			if (rowMetaInterface != null)
				return rowMetaInterface;

			OracleDatabaseMeta oracleDatabaseMeta = new OracleDatabaseMeta();
			DatabaseMeta databaseMeta = new DatabaseMeta(oracleDatabaseMeta);
			try {
				if (groupResult != null && groupResult.trim().length() > 0) {
					try {
						KettleEnvironment.init();
					} catch (KettleException e) {
					}
					Properties properties = getProperties();
					String jdbcUrl = (String) properties.get("jdbc.url");
					String jdbcUserName = (String) properties.get("jdbc.username");
					String jdbcPassWd = (String) properties.get("jdbc.password");
					if (jdbcUrl.contains("DESCRIPTION")) {
						String split[] = jdbcUrl.split("@");
						System.out.println(split[1]);
						databaseMeta.setDBName(split[1]);
						databaseMeta.setHostname("");
						databaseMeta.setDBPort("-1");
					} else if (jdbcUrl.startsWith("jdbc:oracle")) {
						String split[] = jdbcUrl.split(":");
						databaseMeta.setDBName(split[5]);
						databaseMeta.setHostname(split[3].substring(1));
						databaseMeta.setDBPort(split[4]);
					} else {
						databaseMeta.setDBName(jdbcUrl);// 其它库（H2）：整个JDBC URL交给Kettle
					}
					databaseMeta.setUsername(jdbcUserName);
					databaseMeta.setPassword(jdbcPassWd);

					Database dataBase = new Database(databaseMeta);
					databaseMeta.setDatabase(dataBase);
					RowMetaInterface rowMeta = null;
					try {
						TableInputMeta tableInputMeta = new TableInputMeta();
						tableInputMeta.setSQL("select " + groupResult + " from " + tableName + " where 1=2 group by " + groupByClause);

						tableInputMeta.setDatabaseMeta(databaseMeta);
						StepMeta inputStep = new StepMeta();
						inputStep.setStepID("Input");
						inputStep.setName("input");
						inputStep.setStepMetaInterface(tableInputMeta);
						StepMetaDataCombi combi = new StepMetaDataCombi();
						combi.stepname = inputStep.getName();
						combi.copy = 1;
						combi.stepMeta = inputStep;
						combi.meta = inputStep.getStepMetaInterface();
						StepDataInterface data = combi.meta.getStepData();
						combi.data = data;
						TransMeta transMeta = new TransMeta();
						Trans trans = new Trans(transMeta);
						StepInterface step = combi.meta.getStep(inputStep, data, 1, transMeta, trans);
						step.init(combi.meta, combi.data);
						step.processRow(combi.meta, combi.data);
						rowMeta = ((TableInput) step).getData().rowMeta;
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						Database database = databaseMeta.getDatabase();
						database.commit();
						database.closeInsert();
						database.closeLookup();
						database.closeConnectionOnly();
					}
					EOTCacheOnServer.tableRowMetaWithGroupBy.put(tableName + ":" + groupResult + ":" + groupByClause, rowMeta);
					return rowMeta;
				}
			} catch (Exception e) {
				logger.error(e);
			} finally {
				Database database = null;
				try {
					database = databaseMeta.getDatabase();
					database.commit();
					database.closeInsert();
					database.closeLookup();
					database.closeConnectionOnly();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			logger.error(e);
		}
		return null;
	}

	@Override
	public void saveUserMessage(EOTUserMessage userMessage) {
		EOTUserMessage tempUserMessage = this.getDao().findByPK(EOTUserMessage.class, "key", userMessage.getKey());
		if (tempUserMessage == null) {
			this.getDao().save(userMessage);
		} else {
			tempUserMessage.setValue(userMessage.getValue());
			this.getDao().update(tempUserMessage);
		}
	}

	/**
	 * 获取序列值
	 */
	@Override
	public Long getSeqValue(String seqName) throws Exception {
		String sql = "select " + seqName + ".nextval value from dual";
		List<Map> excuteSelect = getDao().excuteSelect(sql);
		Map firstRow = excuteSelect.get(0);
		BigDecimal value = (BigDecimal) firstRow.get("VALUE");
		return value.longValue();
	}

	/**
	 * 根据打印计划，填充打印状态 1.如果sourceList中，对象是Map类型的，此时直接更新数据库，并返回原Map 2.如果sourceList中，对象是EOTEntity，此时会返回修改后的Entity
	 * 
	 * @param sourceList
	 * @param printPlan
	 * @return
	 */
	@Override
	public List fillPrintMessage(List sourceList, Printplan printPlan) {
		List resultList = new ArrayList();

		for (int i = 0; i < sourceList.size(); i++) {
			// source数据为EntityList
			if (EOTEntity.class.isAssignableFrom(sourceList.get(i).getClass())) {
				EOTEntity obj = (EOTEntity) sourceList.get(i);
				ClassMetadata classMetadata = this.getDao().getSessionFactory().getClassMetadata(obj.getClass());
				String idName = classMetadata.getIdentifierPropertyName();
				Object idValue = EntityUtil.getPropertyValue(obj, idName);
				EOTEntity tempEOTEntity = this.getDao().findByPKWithLock(obj.getClass(), idName, idValue);

				String printflagcolumn = printPlan.getPrintflagcolumn();
				String printmanidcolumn = printPlan.getPrintmanidcolumn();
				String printdatecolumn = printPlan.getPrintdatecolumn();
				// 1.处理打印标记
				loggerToFile("打印回填打印标记", obj.getClass().getSimpleName() + idValue.toString(), "printflagcolumn:" + printflagcolumn + ";" + "printmanidcolumn:" + printmanidcolumn + ";" + "printdatecolumn:" + printdatecolumn);
				if (StringUtils.isEmpty(printdatecolumn) == false) {
					Object propertyValue = EntityUtil.getPropertyValue(obj, printdatecolumn);
					loggerToFile("打印回填打印标记", obj.getClass().getSimpleName() + idValue.toString(), "printdatecolumn:" + propertyValue + ";");
					EntityUtil.setPropertyValue(tempEOTEntity, printdatecolumn, EntityUtil.getPropertyValue(obj, printdatecolumn));
				}
				if (StringUtils.isEmpty(printmanidcolumn) == false) {
					Object propertyValue = EntityUtil.getPropertyValue(obj, printmanidcolumn);
					loggerToFile("打印回填打印标记", obj.getClass().getSimpleName() + idValue.toString(), "printmanidcolumn:" + propertyValue + ";");
					EntityUtil.setPropertyValue(tempEOTEntity, printmanidcolumn, propertyValue);
				}
				if (StringUtils.isEmpty(printflagcolumn) == false) {
					Object propertyValue = EntityUtil.getPropertyValue(obj, printflagcolumn); // 获取传递过来参数,已打印次数
					Object incrementValue = incrementValue(propertyValue); // 增量，每打印一次，自动增1
					loggerToFile("打印回填打印标记", obj.getClass().getSimpleName() + idValue.toString(), "printflagcolumn:" + incrementValue + ";");
					EntityUtil.setPropertyValue(tempEOTEntity, printflagcolumn, incrementValue);
				}

				// 更新数据库
				this.getDao().update(tempEOTEntity);

				// 复制更新后的值,返回
				tempEOTEntity.resetEOTParams(obj);

				resultList.add(tempEOTEntity);
			} else { // 直接更新数据库，返回原Map
				Map obj = (Map) sourceList.get(i);
				EOTMap eotMap = new EOTMap(obj);
				String tablename = printPlan.getTablename();
				String inColname = printPlan.getIncolname();
				String value = eotMap.getString(inColname);
				// 转义单引号，防止SQL注入
				if (value != null) {
					value = value.replace("'", "''");
				}

				String printdateCol = printPlan.getPrintdatecolumn();
				String printflagCol = printPlan.getPrintflagcolumn();
				String printmanidCol = printPlan.getPrintmanidcolumn();
				StringBuffer sqlBuffer = new StringBuffer();

				if (printdateCol != null || printflagCol != null || printmanidCol != null) {
					sqlBuffer.append("update " + tablename + " t  set t." + inColname + "='" + value + "'");
					if (printdateCol != null && printdateCol.trim().length() > 0) {
						sqlBuffer.append(",");
						sqlBuffer.append(printdateCol + "=sysdate\n");
					}
					if (printflagCol != null && printflagCol.trim().length() > 0) {
						sqlBuffer.append(",");
						sqlBuffer.append(printflagCol + "=nvl(" + printflagCol + ",0)+1\n");
					}
					if (printmanidCol != null && printmanidCol.trim().length() > 0) {
						String userid = getUserid();
						sqlBuffer.append(",");
						sqlBuffer.append(printmanidCol + "=" + userid + "\n");
					}

					sqlBuffer.append(" where t." + inColname + "='" + value + "'");

					try {
						logger.error(sqlBuffer.toString());
						this.getDao().executeUpdate(sqlBuffer.toString());
					} catch (Exception e) {
						e.printStackTrace();
					}

					resultList.add(obj);
				}

			}
		}

		return resultList;
	}

	/**
	 * 根据打印计划，填充打印管理员 1.如果sourceList中，对象是Map类型的，此时直接更新数据库，并返回原Map 2.如果sourceList中，对象是EOTEntity，此时会返回修改后的Entity
	 * 
	 * @param sourceList
	 * @param printPlan
	 * @return
	 */
	@Override
	public List fillPrintManid(List sourceList, Printplan printPlan) {
		List resultList = new ArrayList();

		for (int i = 0; i < sourceList.size(); i++) {
			// source数据为EntityList
			if (EOTEntity.class.isAssignableFrom(sourceList.get(i).getClass())) {
				EOTEntity obj = (EOTEntity) sourceList.get(i);
				ClassMetadata classMetadata = this.getDao().getSessionFactory().getClassMetadata(obj.getClass());
				String idName = classMetadata.getIdentifierPropertyName();
				Object idValue = EntityUtil.getPropertyValue(obj, idName);
				EOTEntity tempEOTEntity = this.getDao().findByPKWithLock(obj.getClass(), idName, idValue);

				String printmanidcolumn = printPlan.getPrintmanidcolumn();
				if (StringUtils.isEmpty(printmanidcolumn) == false) {
					Object propertyValue = EntityUtil.getPropertyValue(obj, printmanidcolumn);
					EntityUtil.setPropertyValue(tempEOTEntity, printmanidcolumn, propertyValue);
				}

				// 更新数据库
				this.getDao().update(tempEOTEntity);

				// 复制更新后的值,返回
				tempEOTEntity.resetEOTParams(obj);

				resultList.add(tempEOTEntity);
			} else { // 直接更新数据库，返回原Map
				Map obj = (Map) sourceList.get(i);
				EOTMap eotMap = new EOTMap(obj);
				String tablename = printPlan.getTablename();
				String inColname = printPlan.getIncolname();
				String value = eotMap.getString(inColname);
				// 转义单引号，防止SQL注入
				if (value != null) {
					value = value.replace("'", "''");
				}

				String printmanidCol = printPlan.getPrintmanidcolumn();
				StringBuffer sqlBuffer = new StringBuffer();
				if (printmanidCol != null) {
					sqlBuffer.append("update " + tablename + " t  set  ");

					if (printmanidCol != null && printmanidCol.trim().length() > 0) {
						String userid = getUserid();
						sqlBuffer.append(printmanidCol + "=" + userid + "\n");
					}

					sqlBuffer.append(" where t." + inColname + "='" + value + "'");

					try {
						logger.error(sqlBuffer.toString());
						this.getDao().executeUpdate(sqlBuffer.toString());
					} catch (Exception e) {
						e.printStackTrace();
					}

					resultList.add(obj);
				}
			}
		}
		return resultList;

	}

	/**
	 * 已打印次数自增1
	 * 
	 * @param obj
	 * @return
	 */
	private Object incrementValue(Object obj) {

		// 1.传递过来的值为BigDecimal类型
		if (obj instanceof BigDecimal) {
			return BigDecimalUtil.add((BigDecimal) obj, BigDecimal.ONE);

		} else if (obj instanceof Long) { // 2.传递过来的值为Long类型
			return (Long) obj + 1L;
		}

		// 3.其他情况从1开始计数
		return 1L;
	}

/*
 * Shared base for concrete services: operation logging, parameter lookup, a file logger and
 * print-plan selection. Parameter and print-setting reads check the server-side cache first
 * through the static cache helpers. On a miss they query through getDao() and store the result
 * with EOTCachedObject.defExpireTime. Request data comes from getReqCourier() and the current
 * employee from getUser(). Class-level @Transactional gives public methods of subclass beans
 * Spring transactions, but the thread started by loggerToFile runs outside them, since Spring
 * binds transactions to the calling thread.
 */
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

	public List<String> printToImage(Collection data, Printplan printplan, String comefrom,
			String fileName) {
		String planpath = System.getProperty("user.home") + File.separator + "打印方案" + File.separator+ printplan.getFilename();
		List<String> paths = new ArrayList<String>(); 
		InputStream inReport = null;
		try {
			inReport = new FileInputStream(new File(planpath));
			JasperReport jasperReport = (JasperReport) JRLoader
					.loadObject(inReport);
			
			List objList = new ArrayList();
			for (Object obj : data) {
				objList.add(obj);
			}
			
			JasperPrint jasperPrint = null;
			if ((printplan.getDatatype() != null && printplan.getDatatype().equals(1L))) {
				JRDataSource dataSource = new JRBeanCollectionDataSource(objList);
				jasperPrint = JasperFillManager.fillReport(jasperReport,
						null, dataSource);
			}else {
				Map<String, Object> parameters = new HashMap<String, Object>();
				JRParameter jRParameters[] =  jasperReport.getParameters();
				for(JRParameter jrParameter :jRParameters){
					  if(!jrParameter.isSystemDefined()){
						 String paramname=jrParameter.getName();
						 StringBuffer paramValue=new StringBuffer();
						 List valueList=new ArrayList();
						 
						 for (int i = 0; i < objList.size(); i++) {
							Object obj=objList.get(i);
							Object value=EntityUtil.getPropertyValue(paramname.toLowerCase(), obj);
							if(value!=null){
								valueList.add(value.toString());
							}
						}
						if(valueList!=null && valueList.size()>0){
							 parameters.put(paramname, valueList);
						}else{
							
							if(paramname.equals("eot_userid")){
								try {
									parameters.put(paramname, ClientUserinfo.getInstance().getUser().getEmployeeId()+"");
								} catch (Exception e) {
									e.printStackTrace();
								}
							}else if(paramname.equals("eot_username")){
								try {
									parameters.put(paramname, ClientUserinfo.getInstance().getUser().getEmployeeName()+"");
								} catch (Exception e) {
									e.printStackTrace();
								}
							}else if(paramname.equals("eot_subsystemid")){
								try {
									parameters.put(paramname, ClientUserinfo.getInstance().getUser().getSubsystemid()+"");
								} catch (Exception e) {
									e.printStackTrace();
								}
							}else if(paramname.equals("eot_deptid")){
								try {
									parameters.put(paramname, ClientUserinfo.getInstance().getUser().getDept().getDeptId()+"");
								} catch (Exception e) {
									e.printStackTrace();
								}
							}else if(paramname.equals("eot_deptname")){
								try {
									parameters.put(paramname, ClientUserinfo.getInstance().getUser().getDept().getDeptName()+"");
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							  
						 }
					  }
				      
				}
				
				jasperPrint = this.jasperPrint(printplan, parameters);
			}
			
			if(jasperPrint.getPages().size()<1)
				return null;
			for (int i = 0; i < jasperPrint.getPages().size(); i++) {
				EOTJRGraphics2DExporter exporter = new EOTJRGraphics2DExporter();
				int j = (int) (jasperPrint.getPageWidth()*2.76);
				int k =(int) (jasperPrint.getPageHeight()*2.76);
				BufferedImage bufferdImage = new BufferedImage(j, k, BufferedImage.TYPE_INT_RGB);
				Graphics2D graphics = (Graphics2D) bufferdImage.getGraphics();
				SimpleExporterInput input = new SimpleExporterInput(jasperPrint);
				exporter.setExporterInput(input);
				//创建输出对象
				Graphics2DExporterOutput exporterOutput = new Graphics2DExporterOutput() {
				public Graphics2D getGraphics2D() {
				return graphics;
				}
				};
				final int pageno = i;
				//输出配置
				Graphics2DReportConfiguration config = new Graphics2DReportConfiguration(){

					public Integer getStartPageIndex() {
						
						return pageno;
					}
	
					public Integer getEndPageIndex() {
						
						return pageno;
					}
	
					public Integer getPageIndex() {
						
						return pageno;
					}
	
					@Override
					public JRExportProgressMonitor getProgressMonitor() {
						
						return null;
					}
	
					public ExporterFilter getExporterFilter() {
						
						return null;
					}
	
					@Override
					public Integer getOffsetX() {
						
						return pageno;
					}
	
					@Override
					public Integer getOffsetY() {
						
						return pageno;
					}
	
					public JRHyperlinkProducerFactory getHyperlinkProducerFactory() {
						
						return null;
					}
	
					public Boolean isFlushOnPage() {
						
						return null;
					}
	
					public Boolean isOverrideHints() {
						
						return null;
					}
	
					@Override
					public Float getZoomRatio() {
						
						return Float.valueOf("2.76");
					}
	
					@Override
					public Boolean isMinimizePrinterJobSize() {
						
						return null;
					}
	
					@Override
					public Boolean isIgnoreMissingFont() {
						
						return null;
					}
					};
					
					
					exporter.setExporterOutput(exporterOutput);
					exporter.setConfiguration(config);
					exporter.exportReport();
					graphics.dispose();
					
					
					File dir = new File("文件导出");
					if(!dir.exists()){
						dir.mkdirs();
					}
					File file=null;
					if(i>0){
						file = new File(dir, fileName + "-"+i+".jpg");
					}else{
						file = new File(dir, fileName + ".jpg");
					}
					
					
					ImageIO.write(bufferdImage, "JPEG", file);   
					
					paths.add(file.getAbsolutePath());
				
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		} finally {
			if (inReport != null) {
				try {
					inReport.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return paths;
	}

	public JasperPrint jasperPrint(Printplan printplan, Map<String, Object> map) {

		JasperPrint jasperPrint = createJasperPrint(printplan, map);
		return jasperPrint;
	}

	public JasperPrint createJasperPrint(final Printplan printplan,
			final Map<String, Object> map) {
		JasperPrint jasperPrint = getDao().getSessionFactory().getCurrentSession().doReturningWork(
				new ReturningWork<JasperPrint>() {
					public JasperPrint printReport(Connection connection)
							throws SQLException {
						InputStream inReport = null;
						try {
							String serverPath = System.getProperty("user.home")
									+ File.separator + "打印方案"
									+ File.separator+ printplan.getFilename(); // 服务器上打印方案文件位置
							inReport = new FileInputStream(new File(serverPath));
							JasperReport jasperReport = (JasperReport) JRLoader
									.loadObject(inReport);
							jasperReport.getColumnHeader();
							JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, map, connection);
							return jasperPrint;
						} catch (Exception e) {
							logger.error(e);
							return null;
						} finally {
							if (inReport != null) {
								try {
									inReport.close();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}

					public JasperPrint execute(Connection connection)
							throws SQLException {

						return printReport(connection);
					}
				}

		);
		return jasperPrint;
	}

	public Connection getConn() {
		SessionFactoryImplementor sessionFactoryImpl = (SessionFactoryImplementor) this.getDao().getSessionFactory(); 
		ConnectionProvider cp = sessionFactoryImpl.getConnectionProvider(); 
		Connection conn;
		try {
			conn = cp.getConnection();
			return conn;
		} catch (SQLException e) {
			e.printStackTrace();
			throw new IllegalStateException(e);
		}
	}

	public String getIMServerName() throws Exception {
		String IMServerName=null;
		try {
			IMServerName = getSysParam("IMServerName");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return IMServerName;
	}

	@Override
	public void sendMsgToUsers(List<Long> employeeList, String msg) {
		for (int i = 0; i < employeeList.size(); i++) {
			Long employeeid = employeeList.get(i);
			try {
				Chat chatWithUser = EOTIMUtil.getInstance().chatWithUser(employeeid.toString());
				chatWithUser.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}

	@Override
	public void sendMsgToUser(Long employeeid, String msg) {
		try {
			Chat chatWithUser = EOTIMUtil.getInstance().chatWithUser(employeeid.toString());
			chatWithUser.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
	}

	@Override
	public void sendMsgToUsers(List<Long> employeeList, Message msg) {
		for (int i = 0; i < employeeList.size(); i++) {
			Long employeeid = employeeList.get(i);
			try {
				Chat chatWithUser = EOTIMUtil.getInstance().chatWithUser(employeeid.toString());
				chatWithUser.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
	}

	@Override
	public void sendMsgToUser(Long employeeid, Message msg) {
		try {
			Chat chatWithUser = EOTIMUtil.getInstance().chatWithUser(employeeid.toString());
			chatWithUser.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
	}

	@Override
	public List getAllUsers() throws Exception {
		List<Long> users = new ArrayList<Long>();
		String sql = "select t.employeeid from pub_employee t  where t.selfflag=1";
		List<Map> executeSelect = this.getDao().executeSelect(sql);
		for (int i = 0; i < executeSelect.size(); i++) {
			EOTMap map = (EOTMap) executeSelect.get(i);
			Long employeeid = map.getLong("employeeid");
			users.add(employeeid);
		}
		return users;
	}

	@Override
	public String printSql(String key, List<HighQuery> hList) {
		Configuration configuration = this.getMyBatisDao().getSqlSession().getConfiguration();
		MappedStatement mappedStatement = configuration.getMappedStatement(key);
		EOTExample example = EOTExample.queryListToEotExample(hList, "model.", true);
		BoundSql boundSql = mappedStatement.getBoundSql(example);
		List<ParameterMapping> parameterMappings = boundSql.getParameterMappings();
		Object parameterObject = boundSql.getParameterObject();
		List paramList = new ArrayList();
		if (parameterMappings != null) {
			for (int i = 0; i < parameterMappings.size(); i++) {
				ParameterMapping parameterMapping = parameterMappings.get(i);
				if (parameterMapping.getMode() != ParameterMode.OUT) {
					Object value;
					String propertyName = parameterMapping.getProperty();
					if (boundSql.hasAdditionalParameter(propertyName)) { // ask first for additional params
						value = boundSql.getAdditionalParameter(propertyName);
					} else if (parameterObject == null) {
						value = null;
					} 
					else {
						MetaObject metaObject = configuration.newMetaObject(parameterObject);
						value = metaObject.getValue(propertyName);
					}
					paramList.add(value);
				}
			}
		}
		String sql = mappedStatement.getBoundSql(example).getSql();
		System.out.println(sql);
		return sql+"\n"+paramList.toString();
	}

	public void uploadFile(File file, String openname,String serverPath ,String pkid , Long employeeId, String classname,String steclassname)
			throws IOException {
		
		String destPath=System.getProperty("user.home")+File.separator+ serverPath+ File.separator+file.getName();
		File destFile = new File(destPath);
		FileUtils.copyFile(file, destFile);
		int pre = (int) System.currentTimeMillis();
		int finaltime = (int) System.currentTimeMillis();
		Opfile opfile = new Opfile();
		opfile.setFilename(file.getName());
		opfile.setInputmanid(employeeId);
		opfile.setFilesize(file.length());
		opfile.setServerPath(serverPath); //文件上传成功后修改路径
		opfile.setOpenname(openname);
		opfile.setPkid(pkid);
		System.out.println("档案分类================================"+classname);
		opfile.setClassname(classname);
		opfile.setSteclassname(steclassname);
		opfile.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		try {
			this.save(opfile);
		} catch (Exception e) {
			logger.error("保存文件路径失败",e);
			e.printStackTrace();
		}
		
	}
	
	@Override
	public List queryOnClient(String sql,  Map params, Class classname){
		List resultList=null;
		if(classname!=null){
			resultList=selectForObjList(sql,params,classname);
		}else{
			resultList=selectForList(sql,params);
		}
		return resultList;
	}

	public Map getScheduledFromCache(String key) {
		Map map =(Map) this.getCachedValue("Scheduled",key);
		if(map==null){
			String sql="select * from EOT_SCHEDULED_TASK t where t.name=:key";
			Map params=new HashMap();
			params.put("key", key);
			try {
				List<Map> executeSelect = this.getDao().executeSelect(sql,params);
				if(executeSelect!=null && executeSelect.size()==1){
					map=executeSelect.get(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(map==null){
				map=new HashMap();
				map.put("STATUS", "0");
			}
			EOTCachedObject obj=new EOTCachedObject(1000L*60*60*24,map);
			this.putValueToCache("Scheduled", key, obj);
		}
		
		return map;
		
	}

	public void updateFinishPrint(String tablename, String sqlrules,String printflagcolumn,
			String printdatecolumn) throws Exception{
		if(!ObjectHelper.isNULL(tablename) && !ObjectHelper.isNULL(sqlrules)){
			if(!ObjectHelper.isNULL(printflagcolumn) && !ObjectHelper.isNULL(printdatecolumn)){
				String sql="update "+tablename+" set "+printflagcolumn+"=nvl("+printflagcolumn+",0)+1, "+printdatecolumn+"=sysdate where "+sqlrules;
				getDao().executeUpdate(sql);
			}else if(!ObjectHelper.isNULL(printflagcolumn)){
				String sql="update "+tablename+" set "+printflagcolumn+"=nvl("+printflagcolumn+",0)+1 "+" where "+sqlrules;
				getDao().executeUpdate(sql);
			}else if(!ObjectHelper.isNULL(printdatecolumn)){
				String sql="update "+tablename+" set "+printdatecolumn+"=sysdate where "+sqlrules;
				getDao().executeUpdate(sql);
			}
			
		}
	}

	public List getSubsystemids(Long employeeId) throws Exception {
		
		String sql="select * from eot_system_employee t where t.employeeid="+employeeId;
		List executeSelect = getDao().executeSelect(sql);
		return executeSelect;
	}

	public void recordExecuteCommand(String commandid,String commandname ,Long employeeid,String memo,String batchno,String type,String openname,
			String opchname,String tableformid,String tableformname) throws Exception {
		String sql="insert into EOT_OPERATION_LOG(\n" + 
				"       logid,EMPLOYEEID,Logdate,Commandid,Commandname,memo,batchno,type,openname,opchname,tableformid,tableformname\n" + 
				") values (Eot_Op_Log_Seq.Nextval,:employeeid,sysdate,:commandid,:commandname,:memo,:batchno,:type,:openname,"
				+ ":opchname,:tableformid,:tableformname)";
		Map params=new HashMap();
		params.put("employeeid", employeeid);
		params.put("commandid",commandid );
		params.put("commandname",commandname );
		params.put("memo", memo);
		params.put("batchno", batchno);
		params.put("type", type);
		if(openname==null) openname="/";
		params.put("openname", openname);
		if(opchname==null) opchname="/";
		params.put("opchname", opchname);
		params.put("tableformid", tableformid);
		params.put("tableformname", tableformname);
		
		
		getDao().executeUpdate(sql,params);
		
	}

	@SuppressWarnings({ "rawtypes", "unused" })
	protected List getLicenses(int type)throws Exception{
		List list =null;

		if(type==1){
			Class<?> findClass = Class.forName("com.dordetix.base.license.LicenseHelper");
			Object newInstance = findClass.newInstance();

			Method method = findClass.getDeclaredMethod("appValidate", String.class);
			Object invoke = method.invoke(newInstance, "applicenses");

			list = (List)invoke;

			return list;
		}
		return null;

	}

	public PasswordCheckResult passwdCheck(Long employeeid,String password,Long flag){
		PasswordCheckResult result = new PasswordCheckResult();
		result.setResult(PasswordCheckResult.success);
		if (flag!=null&&flag.equals(0l)){
			result.setMessage("密码修改成功");
		} else {
			result.setMessage("检测成功");
		}
		if (password==null){
			password="";
		}
		
		try {
			String sysParam = getSysParam("PasswordSecurityCheck");
			if (sysParam!=null&&sysParam.equals("1")){
				if (flag!=null&&(flag.equals(0l)||flag.equals(2l))){//flag==0 修改密码
					String sql="select * from (select *\n" +
							"  from (select *\n" +
							"          from PUB_EMPLOYEE_PASSWD t\n" +
							"         where t.employeeid = :employeeid\n" +
							"         order by t.passwdid desc)\n" +
							" where rownum <= 5) his where his.webpass=:webpass";
					Map params = new HashMap();
					params.put("employeeid",employeeid);
					params.put("webpass", password);
					List<Map> executeSelect = getDao().executeSelect(sql, params);
					if (executeSelect!=null&&executeSelect.size()>0){
						result.setResult(PasswordCheckResult.passwdlevel);//历史密码检测
						result.setMessage("密码与历史密码重复");
					} else {//没问题的话，则插入新密码
						String insertsql="insert into PUB_EMPLOYEE_PASSWD(passwdid,employeeid,webpass,Credate,Expireddate)\n" +
                                "values (PUB_EMPLOYEE_PASSWD_SEQ.nextval,:employeeid,:webpass,sysdate,sysdate+:expireddays)";
						params.put("employeeid",employeeid);
						params.put("webpass", password);
						String expireddays = getSysParam("passwdexpireddays");
						if (expireddays==null||expireddays.trim().length()<=0){
							expireddays="90";
						}
						if (flag.equals(2l)){//flag==2 新密码立即过期
							expireddays="0";
						}
						params.put("expireddays", expireddays);
						getDao().executeUpdate(insertsql, params);
					}
				
				} else {//验证密码
					String sql="select t.*,t.expireddate-sysdate expireddays from PUB_EMPLOYEE_PASSWD t,pub_employee a where\n" +
							" t.employeeid=a.employeeid and t.webpass=a.webpass and\n" +
							" t.employeeid=:employeeid order by t.expireddate desc";
					Map params = new HashMap();
					params.put("employeeid",employeeid);
					List<Map> executeSelect = getDao().executeSelect(sql, params);
					if (executeSelect!=null&&executeSelect.size()>0){
						EOTMap map=(EOTMap)executeSelect.get(0);
						String passwordOfDB = map.getString("webpass");
						BigDecimal bigDecimal = map.getBigDecimal("expireddays");
						if (bigDecimal.compareTo(BigDecimal.ZERO)<0){//密码过期
							result.setResult(PasswordCheckResult.expired);
							result.setMessage("密码已过期");
						}
						if (password!=null&&password.length()>0){
							if (!password.equals(passwordOfDB)){//密码不对
								result.setResult(PasswordCheckResult.failed);
								result.setMessage("密码错误");
							}
						} else {//密码为空
							if (passwordOfDB!=null&&passwordOfDB.length()>0){//密码不对
								result.setResult(PasswordCheckResult.failed);
								result.setMessage("密码错误");
							}
						}
					} else {//沒有数据则插入，认为是第一次
						String expireddays = getSysParam("passwdexpireddays");
						if (expireddays==null||expireddays.trim().length()<=0){
							expireddays="90";
						}
						String insertsql="insert into PUB_EMPLOYEE_PASSWD(passwdid,employeeid,webpass,Credate,Expireddate)\n" +
								"values (PUB_EMPLOYEE_PASSWD_SEQ.nextval,:employeeid,:webpass,sysdate,sysdate+:expireddays)";
						params.put("employeeid",employeeid);
						params.put("webpass", password);
						params.put("expireddays", expireddays);
						getDao().executeUpdate(insertsql, params);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.setResult(PasswordCheckResult.failed);
			result.setMessage("密码检测失败");
		}
		
		return result;
	}
	public Map getPasswdRules(Long employeeid) throws Exception {
		Map map = new HashMap();
		String sysParam = getSysParam("PasswordSecurityCheck");
		if (sysParam!=null&&sysParam.equals("1")){
			String sql="select * from pub_passwd_rule";
			List<PasswdRule> list = selectForObjList(sql, new HashMap(), PasswdRule.class);
			String empsql="select * from pub_employee t where t.employeeid=:employeeid";
			Map params=new HashMap();
			params.put("employeeid", employeeid);
			List<EmployeeOfPlat> forObjList = selectForObjList(empsql, params, EmployeeOfPlat.class);
			if (forObjList!=null&&forObjList.size()>0){
				EmployeeOfPlat employeeOfPlat = forObjList.get(0);
				//替换
				for (int i = 0; i < list.size(); i++) {
					PasswdRule passwdRule = list.get(i);
					String pinyin = employeeOfPlat.getPinyin();
					String rstr = passwdRule.getRegex();
					rstr = rstr.replace(":PINYIN", pinyin);
					passwdRule.setRegex(rstr);
				}
				map.put("rules", list);
				map.put("employee", employeeOfPlat);
			} else {
				map.put("rules", list);
			}
		} else {
			map.put("rules", new ArrayList());
		}
		
		return map;
	}
	/**
	 * 打印后，回填打印状态，打印人，打印时间
	 * @param list
	 * @param printplan
	 * @param printplanParamsList
	 * @throws Exception
	 */
	public void doSomethingForPrint(List list, Printplan printplan,
			List<PrintplanParams> printplanParamsList) throws Exception {
		//循环printparamsList中，然后逐一修改.
		for (int i = 0; i < printplanParamsList.size(); i++) {
			PrintplanParams printplanParams = printplanParamsList.get(i);
			String tablename = printplanParams.getTablename();
			Update update = new Update();
			Table table = new Table();
			table.setName(tablename);
			List tableList = new ArrayList();
			tableList.add(table);
			update.setTables(tableList);
			List columnList = new ArrayList();
			List expressionList = new ArrayList();
			if (printplanParams.getPrintflagcolumn()!=null){//打印标志列 ,nvl(列,0)+1
				Column column = new Column(printplanParams.getPrintflagcolumn());
				columnList.add(column);
				//计算打印次数
				Addition additon = new Addition();
				additon.setLeftExpression(new Column("nvl("+printplanParams.getPrintflagcolumn()+",0)"));
				additon.setRightExpression(new LongValue(1l));
				expressionList.add(additon);
			}
			if (printplanParams.getPrintdatacolumn()!=null){//打印日期列
				Column column = new Column(printplanParams.getPrintdatacolumn());
				columnList.add(column);
				Column sysdate = new Column("sysdate");
				expressionList.add(sysdate);
			}
			if (printplanParams.getPrintmanidcolumn()!=null){//打印人列
				Column column = new Column(printplanParams.getPrintmanidcolumn());
				columnList.add(column);
				JdbcNamedParameter binder = new JdbcNamedParameter();
				binder.setName("printmanid");
				expressionList.add(binder);
			}
			update.setColumns(columnList);
			update.setExpressions(expressionList);
			String sql = update.toString()+" where "+printplanParams.getWheres();
			CCJSqlParserManager pm = new CCJSqlParserManager();  
			Statement statement = pm.parse(new StringReader(sql));  
			//分析条件
			for (int j = 0; j < list.size(); j++) {
				Update selectStatement = (Update)statement;
				Expression where = selectStatement.getWhere();
				List analyseExpression = collectConditions(where);
				getNamedParams(analyseExpression);
				HashMap params = (HashMap)list.get(j);
				params.put("printmanid", getUserid());
				logger.error("打印回填打印信息"+sql);
				logger.error("打印回填打印信息"+params);
				getDao().executeUpdate(
						sql, params);
			}
		}
	}
	public static List getNamedParams(List list) {
		List paramslist = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			Expression object = (Expression) list.get(i);
			List params = extractParamNames(object);
			paramslist.addAll(params);
		}
		return paramslist;
	}
	
	private static List extractParamNames(Expression object) {
		List result = new ArrayList();
		if (object instanceof ComparisonOperator) {
			Expression rightExpression = ((ComparisonOperator) object)
					.getRightExpression();
			if (rightExpression instanceof JdbcNamedParameter) {
				result.add(((JdbcNamedParameter) rightExpression).getName());
			}
		} else if (object instanceof BinaryExpression) {
			Expression rightExpression = ((BinaryExpression) object)
					.getRightExpression();
			if (rightExpression instanceof JdbcNamedParameter) {
				result.add(((JdbcNamedParameter) rightExpression).getName());
			}
		} else if (object instanceof Between) {
			Expression startExpression = ((Between) object)
					.getBetweenExpressionStart();
			if (startExpression instanceof JdbcNamedParameter) {
				result.add(((JdbcNamedParameter) startExpression).getName());
			}
			Expression endExpression = ((Between) object)
					.getBetweenExpressionEnd();
			if (endExpression instanceof JdbcNamedParameter) {
				result.add(((JdbcNamedParameter) endExpression).getName());
			}
		}
		return result;
	}
	// 采集where中的各个条件
	private static List collectConditions(Expression  where) {
		 List arrayList = new ArrayList();
		if (where instanceof OrExpression) {
			// 取出最靠右边的条件
			Expression rightExpression = ((OrExpression) where)
					.getRightExpression();

			if (rightExpression instanceof Parenthesis) {
				// Parenthesis类型的不是条件,而是一层括号的包装,所以需要继续深入一层
				Expression expression = ((Parenthesis) rightExpression)
						.getExpression();
				arrayList.addAll(collectConditions(expression));
			} else if (rightExpression instanceof ExistsExpression) {
				PlainSelect selectBody = (PlainSelect) ((SubSelect) ((ExistsExpression) rightExpression)
						.getRightExpression()).getSelectBody();
				Expression subWhere = selectBody.getWhere();
				arrayList.addAll(collectConditions(subWhere));
			} else {
				// 当前条件是已经拆分好的条件,加入到arrayList中
				arrayList.add(rightExpression);
			}

			// 再针对WHERE中剩余的左边部分进行处理
			if (((OrExpression) where).getLeftExpression() instanceof AndExpression) {
				arrayList.addAll(collectConditions((AndExpression) ((OrExpression) where)
						.getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof
					OrExpression)

			{
				arrayList.addAll(collectConditions((OrExpression) ((OrExpression) where)
						.getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof ExistsExpression)

			{
				arrayList.addAll(collectConditions((ExistsExpression) ((OrExpression) where)
						.getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof Parenthesis)

			{
				Expression expression = ((Parenthesis) ((OrExpression) where)
						.getLeftExpression()).getExpression();
				arrayList.addAll(collectConditions(expression));
			} else if (((OrExpression) where).getLeftExpression() instanceof EqualsTo)

			{
				arrayList.add((((OrExpression) where).getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof InExpression)

			{
				arrayList.add((((OrExpression) where).getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof LikeExpression)

			{
				arrayList.add((((OrExpression) where).getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof GreaterThan)

			{
				arrayList.add((((OrExpression) where).getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof ComparisonOperator)

			{
				arrayList.add((((OrExpression) where).getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof BinaryExpression)

			{
				arrayList.addAll(collectConditions((ExistsExpression) ((OrExpression) where)
						.getLeftExpression()));
			} else if (((OrExpression) where).getLeftExpression() instanceof Between)

			{
				arrayList.add((((OrExpression) where).getLeftExpression()));
			}else if (((OrExpression) where).getLeftExpression() instanceof ASTNodeAccessImpl)

			{
				arrayList.add((((OrExpression) where).getLeftExpression()));
			}

		} else if (where instanceof AndExpression) {
			// 用法请参照OrExpression

			Expression rightExpression = ((AndExpression) where)
					.getRightExpression();
			if (rightExpression instanceof Parenthesis) {
				Expression expression = ((Parenthesis) rightExpression)
						.getExpression();
				arrayList.addAll(collectConditions(expression));
			} else if (rightExpression instanceof ExistsExpression) {
				PlainSelect selectBody = (PlainSelect) ((SubSelect) ((ExistsExpression) rightExpression)
						.getRightExpression()).getSelectBody();
				Expression subWhere = selectBody.getWhere();
				arrayList.addAll(collectConditions(subWhere));
			} else {
				arrayList.add(rightExpression);
			}

			if (((AndExpression) where).getLeftExpression() instanceof AndExpression) {
				arrayList.addAll(collectConditions((AndExpression) ((AndExpression) where)
						.getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof OrExpression)

			{
				arrayList.addAll(collectConditions((OrExpression) ((AndExpression) where)
						.getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof ExistsExpression)

			{
				arrayList.addAll(collectConditions((ExistsExpression) ((AndExpression) where)
						.getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof Parenthesis)

			{
				Expression expression = ((Parenthesis) ((AndExpression) where)
						.getLeftExpression()).getExpression();
				arrayList.addAll(collectConditions(expression));
			} else if (((AndExpression) where).getLeftExpression() instanceof EqualsTo)

			{
				arrayList.add((((AndExpression) where).getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof InExpression)

			{
				arrayList.add((((AndExpression) where).getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof LikeExpression)

			{
				arrayList.add((((AndExpression) where).getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof GreaterThan)

			{
				arrayList.add((((AndExpression) where).getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof ComparisonOperator)

			{
				arrayList.add((((AndExpression) where).getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof BinaryExpression)

			{
				arrayList.addAll(collectConditions((ExistsExpression) ((AndExpression) where)
						.getLeftExpression()));
			} else if (((AndExpression) where).getLeftExpression() instanceof Between)

			{
				arrayList.add((((AndExpression) where).getLeftExpression()));
			}else if (((AndExpression) where).getLeftExpression() instanceof ASTNodeAccessImpl)
			{
				arrayList.add((((AndExpression) where).getLeftExpression()));
			}

		} else if (where instanceof ExistsExpression) {
			Expression rightExpression = ((ExistsExpression) where)
					.getRightExpression();
			if (rightExpression instanceof Parenthesis) {
				Expression expression = ((Parenthesis) rightExpression)
						.getExpression();
				arrayList.addAll(collectConditions(expression));
			}
			arrayList.add(rightExpression);
			if (rightExpression instanceof SubSelect) { // 包含子查询时,继续分析子查询的条件
				PlainSelect selectBody = (PlainSelect) ((SubSelect) rightExpression)
						.getSelectBody();
				// 获取查询结果集条件
				Expression subWhere = selectBody.getWhere();
				arrayList.addAll(collectConditions(subWhere));
			}

		} else if (where instanceof SubSelect) { // 子查询,继续分析子查询的条件
			PlainSelect selectBody = (PlainSelect) ((SubSelect) where)
					.getSelectBody();
			// 获取查询结果集条件
			Expression subWhere = selectBody.getWhere();
			arrayList.addAll(collectConditions(subWhere));

		} else if (where instanceof EqualsTo) {
			arrayList.add(where);

		} else if (where instanceof Parenthesis) { // 括号
														// 再来一次

			Expression expression = ((Parenthesis) where)
					.getExpression();
			arrayList.addAll(collectConditions(expression));

		}

		return arrayList;
	}
	public List<PrintplanParams> getPrintplanParams(Long windowid,
			Long printplanid) {
		String sql="select * from eot_printplan_params t where t.usestatus=1 and t.windowid=:windowid and t.printplanid=:printplanid";
		Map params=new HashMap();
		params.put("windowid", windowid);
		params.put("printplanid", printplanid);
		List<PrintplanParams> selectForObjList = selectForObjList(sql, params, PrintplanParams.class);
		return selectForObjList;
	}
	/**
	 * 查询某个用户可以用的server
	 * @return
	 */
	public List getUserServerList(Long userid) {
		List userServerList =new ArrayList();
		try {
			String sql="select a.* from eot_server_address a, eot_server_user b where a.id=b.serverid and b.userid=:userid and a.usestatus=1";
			Map params=new ConcurrentHashMap();
			params.put("userid", userid);
			userServerList = selectForList(sql, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userServerList;
	}
	/**
	 * 从缓存系统中获取所用的server列表
	 * @return
	 */
	public List getServerListFromCache() {
		List serverList = (List) getCachedValue("EotServerList", "EotServerList");
		if (serverList==null){
			try {
				String sql="select * from eot_server_address where usestatus=1 and type=1";
				Map params=new ConcurrentHashMap();
				serverList = selectForList(sql, params);
			} catch (Exception e) {
				e.printStackTrace();
				serverList=new ArrayList();
			}
			EOTCachedObject obj = new EOTCachedObject(EOTCachedObject.defExpireTime, serverList);
	        putValueToCache("EotServerList", "EotServerList", obj);
		}
		return serverList;
	}

}
