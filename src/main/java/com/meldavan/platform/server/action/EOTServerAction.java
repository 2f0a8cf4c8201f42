/*
 * Serves as the base for server-side Struts actions that trade serialized Courier objects with a
 * client. getReqCourier decodes the request body once and caches it in a request attribute. Each
 * action method reads its inputs from that Courier's param map and writes result, message and data
 * into a request-scoped response Courier, and afterExecute then serializes the response back out,
 * deflating it when compressflag is "1". Concrete subclasses supply the EOTService that does the
 * real work. The methods here cover queries, tree-based saving, Activiti workflow start, approval
 * and history, single-step Kettle DML on an Oracle connection, print templates and page images,
 * file listing under the user home, and cache pass-throughs.
 */
package com.meldavan.platform.server.action;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.login.domain.ServerUserManger;
import com.meldavan.platform.authorization.login.domain.ServerUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.base.EntityProperty;
import com.meldavan.platform.base.WF_Info;
import com.meldavan.platform.base.communication.ByteCourierAnalyzer;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.CourierAnalyzer;
import com.meldavan.platform.base.communication.CourierAnalyzerFactory;
import com.meldavan.platform.base.communication.DefaultCourierAnalyzer;
import com.meldavan.platform.cache.EOTCacheOnServer;
import com.meldavan.platform.cache.EOTCachedObject;
import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
import com.meldavan.platform.common.jasper.util.JasperUtil;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.common.printplan.domain.PrintplanParams;
import com.meldavan.platform.dynamicdatasource.DatabaseContextHolder;
import com.meldavan.platform.gui.baseui.EOTEntityRelation;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.im.EOTIMUtil;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;
import com.meldavan.platform.server.service.EOTService;
import com.meldavan.platform.server.service.EOTWorkflowService;
import com.meldavan.platform.server.service.activiti.WorkflowProcessDefinitionService;
import com.meldavan.platform.server.service.activiti.WorkflowTraceService;
import com.meldavan.platform.server.socket.DatagramSocketThread;
import com.meldavan.platform.server.sqlmonitor.SqlMonitor;
import com.meldavan.platform.trans.base.datasource.domain.DataSource;
import com.meldavan.platform.util.EOTMap;
import com.meldavan.platform.util.EntityUtil;
import com.meldavan.platform.util.ObjectHelper;
import com.meldavan.platform.util.file.DownloadUtil;
import com.meldavan.platform.wf.domain.EOTHisActDetail;
import com.meldavan.platform.wf.domain.EOTHisActInstance;
import com.meldavan.platform.wf.domain.EOTTask;
import com.opensymphony.xwork2.ActionSupport;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.imageio.ImageIO;
import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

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

import org.activiti.bpmn.model.BpmnModel;
import org.activiti.engine.ActivitiException;
import org.activiti.engine.HistoryService;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricActivityInstance;
import org.activiti.engine.history.HistoricActivityInstanceQuery;
import org.activiti.engine.history.HistoricDetail;
import org.activiti.engine.history.HistoricDetailQuery;
import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.history.ProcessInstanceHistoryLog;
import org.activiti.engine.impl.context.Context;
import org.activiti.engine.impl.persistence.entity.HistoricDetailVariableInstanceUpdateEntity;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.image.impl.DefaultProcessDiagramGenerator;
import org.activiti.spring.ProcessEngineFactoryBean;
import org.apache.struts2.ServletActionContext;
import org.hibernate.LazyInitializationException;
import org.hibernate.metadata.ClassMetadata;
import org.pentaho.di.core.KettleEnvironment;
import org.pentaho.di.core.RowSet;
import org.pentaho.di.core.database.Database;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.database.OracleDatabaseMeta;
import org.pentaho.di.core.exception.KettleDatabaseException;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.BaseStep;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaDataCombi;
import org.pentaho.di.trans.step.StepMetaInterface;
import org.pentaho.di.trans.steps.delete.DeleteMeta;
import org.pentaho.di.trans.steps.insertupdate.InsertUpdateMeta;
import org.pentaho.di.trans.steps.tableinput.TableInputMeta;
import org.pentaho.di.trans.steps.update.UpdateMeta;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.BeanWrapperImplWhole;
import org.springframework.beans.NotReadablePropertyException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.richclient.util.Assert;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * 服务器端动作类
 */
public abstract class EOTServerAction extends ActionSupport {
	
	/**
	 * Maps an explanation of an exception's cause chain to that exception. Only analyzeException
	 * fills it, and subclasses can read or replace it through the protected accessors.
	 */
	private Map ignoreExceptions=new HashMap();

	/**
	 * Injected by bean name. readResource uses it to look up employees, and wf_query uses it to
	 * find the employee's subsystems and to-do tasks.
	 */
	@Autowired
	@Qualifier("eOTWorkflowService")
	private EOTWorkflowService workflowService;

	/**
	 * Activiti engine services injected by type. readResource reads process instances, history and
	 * BPMN models through them, and each also has a public getter and setter.
	 */
	@Autowired
	private RuntimeService runtimeService;
	@Autowired
	private TaskService taskService;
	@Autowired
	private HistoryService historyService;
	@Autowired
	private WorkflowTraceService traceService;
	@Autowired
	private WorkflowProcessDefinitionService workflowProcessDefinitionService;
	@Autowired
	private RepositoryService repositoryService;
	/**
	 * Its engine configuration is placed on the Activiti Context by readResource, which also takes
	 * the diagram fonts and class loader from it.
	 */
	@Autowired
	@Qualifier(value = "processEngineFactoryBean")
	private ProcessEngineFactoryBean processEngineFactoryBean;

	private static final long serialVersionUID = 1L;

	public TaskService getTaskService() {
		return taskService;
	}

	public void setTaskService(TaskService taskService) {
		this.taskService = taskService;
	}

	public WorkflowTraceService getTraceService() {
		return this.traceService;
	}

	public void setTraceService(WorkflowTraceService traceService) {
		this.traceService = traceService;
	}

	public WorkflowProcessDefinitionService getWorkflowProcessDefinitionService() {
		return workflowProcessDefinitionService;
	}

	public void setWorkflowProcessDefinitionService(
			WorkflowProcessDefinitionService workflowProcessDefinitionService) {
		this.workflowProcessDefinitionService = workflowProcessDefinitionService;
	}

	public RepositoryService getRepositoryService() {
		return this.repositoryService;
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
	
	protected Map getIgnoreExceptions() {
		return ignoreExceptions;
	}
	
	protected void setIgnoreExceptions(Map ignoreExceptions) {
		this.ignoreExceptions = ignoreExceptions;
	}

	public EOTWorkflowService getWorkflowService() {
		return workflowService;
	}

	public void setWorkflowService(EOTWorkflowService workflowService) {
		this.workflowService = workflowService;
	}

	public BeanWrapperImpl getBeanWrapper() {
		return beanWrapper;
	}

	public void setBeanWrapper(BeanWrapperImpl beanWrapper) {
		this.beanWrapper = beanWrapper;
	}

	private Logger logger = LoggerFactory.getLogger(EOTServerAction.class);

	/**
	 * <b>功能：</b>获得HTTP请求对象
	 * 
	 * @return HttpServletRequest
	 */
	public HttpServletRequest getRequest() {
		HttpServletRequest request = null;
		// ServletActionContext can fail when no Struts action context is bound to the thread. The
		// exception is swallowed so that Spring's RequestContextHolder can be tried next.
		try {
			request = ServletActionContext.getRequest();
		} catch (Exception e) {
		}

		// Falls back to the request that Spring bound to the current thread. The cast assumes
		// those attributes are ServletRequestAttributes.
		if (request == null) {
			ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
			request = servletRequestAttributes.getRequest();
		}
		return request;
	}

	/**
	 * <b>功能：</b>获得HTTP响应对象
	 * 
	 * @return HttpServletResponse
	 */
	public HttpServletResponse getResponse() {
		HttpServletResponse response = null;
		try {
			// Only Struts is consulted here, unlike getRequest. A failure is printed and null is
			// returned.
			response = ServletActionContext.getResponse();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 响应Courier解析类的名称，获取解析器失败时使用DefaultCourierAnalyzer
	 */
	private String courierAnalyzerClass = "com.meldavan.platform.base.communication.ByteCourierAnalyzer";

	/**
	 * <b>功能：</b>获取响应Courier对象，不存在时新建并放入请求上下文
	 * 
	 * @return Courier
	 */
	public Courier getRespCourier() {
		// Created on first use and stored on the request. Every success, failed and addObject call
		// made during one action therefore writes into the same Courier, which afterExecute
		// serializes at the end.
		Courier respCourier = (Courier) getRequest()
				.getAttribute("respCourier");
		if (respCourier == null) {
			respCourier = new Courier();
			getRequest().setAttribute("respCourier", respCourier);
		}
		return respCourier;
	}

	/**
	 * Replaces the request-scoped response Courier. findByQueryObject uses this to install the
	 * Courier returned by the service before it adds result and message to it.
	 */
	public void setRespCourier(Courier respCourier) {
		ServletActionContext.getRequest().setAttribute("respCourier",
				respCourier);
	}

	/**
	 * <b>功能：</b> 获取请求中的Courier对象<br>
	 * 
	 * @说明 <p>
	 *       先做许可校验，然后使用request对象.getInputStream()构造ObjectInputStream（按compressflag决定是否解压）
	 *       <br>
	 *       读出Courier对象并将其赋与请求上下文 <br>
	 * @return Courier 返回解析结果，如果解析失败返回为null
	 */
	public Courier getReqCourier() {
		// Runs on every call, even when the request Courier is already cached. A helper class is
		// loaded by name and its validateDate is invoked with the label and the service's server
		// date, or local time when getService returns null. Any exception here, including the
		// class being absent, is printed and ignored, and reading continues.
		try
        {
            Class<?> findClass = Class.forName("com.dordetix.base.license.LicenseHelper");
            Object newInstance = findClass.newInstance();
                           
            Method method = findClass.getDeclaredMethod("validateDate", String.class,Date.class);              
            
            EOTService service = getService();
            Date serverDate = new Date();
            if( service != null ){
            	serverDate = service.getServerDate();
            }
            method.invoke(newInstance, "eot",serverDate);
        }
        catch (Exception e)
        {
            e.printStackTrace();           
        }
		// The request body stream can be read only once. The decoded Courier is therefore cached
		// under "reqCourier", and later calls in the same request return it without touching the
		// stream.
		Courier reqCourier = (Courier) getRequest().getAttribute("reqCourier");
		logger.info("上下文中reqCourier值" + reqCourier);
		if (reqCourier == null) {
			try {
				InputStream io = getRequest().getInputStream();
				String compressflag = getCompressflag();
				ObjectInputStream oi = null;
				// The flag must match what the client sent. "1" means the body is a zlib deflate
				// stream, so it is inflated before object decoding. Any other value, including
				// null, is read as raw serialized bytes.
				if (compressflag != null && compressflag.equals("1")) {
					InflaterInputStream zipin = new InflaterInputStream(io);
					oi = new ObjectInputStream(zipin);
				} else {
					oi = new ObjectInputStream(io);
				}
				// The filter is installed before readObject, so it is consulted for the top-level
				// object and for every object in the graph it references.
				oi.setObjectInputFilter(ByteCourierAnalyzer.FILTER);
				reqCourier = (Courier) oi.readObject();
				if (reqCourier == null) {
					logger.info("解析请求为空");
				}
				getRequest().setAttribute("reqCourier", reqCourier);
				logger.info("设置上下文中reqCourier");
			} catch (Exception e) {
				logger.error("取得请求参数报错", e);
				e.printStackTrace();
			}
		
		} 
	
		return reqCourier;
	}

	/**
	 * <b>功能：</b>action执行完成后执行的方法<br>
	 * 
	 * @说明 <p>
	 *       把返回数据加入到输出流<br>
	 */
	public void afterExecute() {
		// If an action left "result" or "message" null, the assertion fails before any byte is
		// written. The outer catch only logs it, so the client receives an empty body.
		try {
			Assert.notNull(getRespCourier().getParamMap().get("result"), "result can't be null");
			Assert.notNull(getRespCourier().getParamMap().get("message"), "message can't be null");

			byte[] courierStr = null;
			try {
				// The whole response is converted to bytes before the output stream is opened, so
				// a serialization failure leaves the response untouched.
				courierStr = createCourierAnalyzer().analyzeCourierToByte(
						getRespCourier());
				getResponse().setCharacterEncoding("UTF-8");
				ServletOutputStream out = getResponse().getOutputStream();
				String compressflag = getCompressflag();
				// Mirrors the decoding in getReqCourier. With compressflag "1" the bytes go
				// through a DeflaterOutputStream, and its close writes the final deflate data; the
				// earlier flush calls do not complete the stream.
				if (compressflag != null && compressflag.equals("1")) {
					DeflaterOutputStream zipout = new DeflaterOutputStream(out);
					zipout.write(courierStr);
					zipout.flush();
					out.flush();
					zipout.close();
					out.close();
				} else {
					out.write(courierStr);
					out.flush();
					out.close();
				}
			} catch (Exception e) {
				logger.error("写入流失败", e);
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("Action 后续处理失败", e);
		}
	}

	/**
	 * Asks the factory for the configured analyzer on each call. Any exception while obtaining it
	 * falls back to a new DefaultCourierAnalyzer.
	 */
	private CourierAnalyzer createCourierAnalyzer() {
		CourierAnalyzer courierAnalyzer = null;
		try {
			courierAnalyzer = CourierAnalyzerFactory
					.getCourierAnalyze(courierAnalyzerClass);
		} catch (Exception e) {
			e.printStackTrace();
			courierAnalyzer = new DefaultCourierAnalyzer();
		}
		return courierAnalyzer;
	}
	

	/**
	 * <b>功能：</b>获取用户信息缓存
	 * 
	 * @说明
	 *        <p>
	 *        通过请求中的authenticationStr获取用户信息缓存，缓存中不存在时从session中的当前用户重新加入缓存
	 * 
	 * @return ServerUserinfo 如果获取用户信息缓存成功，返回用户信息缓存，否则返回null
	 */
	public ServerUserinfo getServerUserinfo() {
		HttpSession session= null;
		ServerUserManger instance = ServerUserManger.getInstance();
		// The authenticationStr from the request Courier is the cache key. Without it there is
		// nothing to look up, and null is returned.
		if (!ObjectHelper.isNULL(getAuthenticationStr())) {
			ServerUserinfo serverUserinfo = instance.getServerUserinfo(getAuthenticationStr());
			// Cache miss: the entry is rebuilt from the "eot_user" attribute of the HTTP session
			// and registered under the same token.
			if (serverUserinfo == null) {
				
				// The Struts request's session is tried first. This line throws if Struts has no
				// request bound, because getRequest's fallback is not used here.
				session = ServletActionContext.getRequest().getSession();
				Enumeration<String> attributeNames = session.getAttributeNames();
				try{
					while(attributeNames.hasMoreElements()){
						String s =  attributeNames.nextElement();
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				EmployeeOfPlat currentUser = (EmployeeOfPlat) session.getAttribute("eot_user");
				 currentUser = (EmployeeOfPlat) session.getAttribute("eot_user");
				// When the Struts session holds no user, the session of the request Spring bound
				// to the thread is checked as well.
				if( currentUser == null ){
					ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
				    session = servletRequestAttributes.getRequest().getSession();
				    currentUser = (EmployeeOfPlat) session.getAttribute("eot_user");
				}
				// A new cache entry is added only when a user was found. Otherwise serverUserinfo
				// stays null and null is returned.
				if(currentUser != null) {
					serverUserinfo = instance.addServerUserinfo(currentUser, null,getAuthenticationStr());
					logger.error("#####################缓存用户信息222");
				}
			}
			return serverUserinfo;
		}

		return null;
	}

	/**
	 * Reads the token from the request Courier. Values that ObjectHelper.isNULL treats as empty
	 * are turned into null, so callers only have to check for null.
	 */
	private String getAuthenticationStr() {
		String authenticationStr = (String) getReqCourier().getParamMap().get(
				"authenticationStr");
		if (!ObjectHelper.isNULL(authenticationStr)) {
			return authenticationStr;
		}
		return null;
	}
	
	/**
	 * <b>功能：</b>按查询对象查询
	 * 
	 * @说明 <p>
	 *       切换到读数据源调用service查询，完成后切回写数据源 <br>
	 * @return String
	 */
	public String findByQueryObject() {
		// classname is only used in the failure log. It is read in its own try so that a problem
		// reading the Courier does not skip the query attempt below.
		String classname = "";
		try {
			classname = (String) getReqCourier().getParamMap().get("classname");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			Date startdate = new Date();
			
			// Routes this thread's database work to the read data source. The finally block
			// switches back to WRITE even when the query fails, so later work on the thread does
			// not stay on the read source.
			DatabaseContextHolder.setCustomerType("READ");
			// The request Courier is passed as both arguments. The service returns a new Courier,
			// which replaces the response via setRespCourier, so result and message must be added
			// after that call.
			Courier respCourier = getService().findByQueryObject(
					getReqCourier(), getReqCourier());
			Date enddate = new Date();
			// Elapsed wall time in milliseconds. For example, a start at 1000 ms and an end at
			// 1350 ms logs 350.
			Long usetime = enddate.getTime()-startdate.getTime();
			logger.error("查询耗时========================" + usetime);
			setRespCourier(respCourier);
			getRespCourier().getParamMap().put("result", "success");
			getRespCourier().getParamMap().put("message", "查询完成!");
		} catch (Throwable e) {
			logger.error(classname+"查询失败", e);
			e.printStackTrace();
			getRespCourier().getParamMap().put("result", "failed");
			getRespCourier().getParamMap().put("message", e.getMessage());
		} finally{
			DatabaseContextHolder.setCustomerType("WRITE");
		}
		return null;
	}


	/**
	 * Each concrete action supplies the service that these methods delegate to. startWorkflow,
	 * wf_approve, getWfTaskParams and findTargetEntity also reach its DAO's Hibernate session
	 * factory through it.
	 */
	public abstract EOTService getService();

	/**
	 * Unchecked generic cast. Because of erasure, a type mismatch surfaces as a ClassCastException
	 * at the caller's use of the result, not inside this method.
	 */
	public <T extends EOTService> T getService(Class<T> resultType) {
		return (T) getService();
	}

	/**
	 * <b>功能：</b>全查询，返回值为{@link List}
	 * 
	 * @说明 <p>
	 *       不使用分页查询机制<br>
	 */
	public void wholeQuery() {

		try {
			// A null list from the service is reported as success with zero rows. Exceptions are
			// only printed, and this method sets no result or message for them.
			List list = getService().wholeQuery(getReqCourier(),
					getRespCourier());
			if (list != null) {
				getReqCourier().addObject("entitys", list);
				getRespCourier().getParamMap().put("result", "success");
				getRespCourier().getParamMap().put("message", "查询到" + list.size() + "条数据");
			} else {
				getRespCourier().getParamMap().put("result", "success");
				getRespCourier().getParamMap().put("message", "查询到0条数据");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * <b>功能：</b>服务器端查询
	 * 
	 * @说明
	 *        <p>
	 *        该方法查询结果全部放到客户端，所以称客户端查询，需要参数
	 *        queryStringType、queryString、params、domainClass<br>
	 */
	public void doQueryOnClient() {
		// The type is parsed from the value's string form. For example, an Integer 2 becomes "2"
		// and then Long 2. A missing value becomes the text "null", which Long.valueOf rejects
		// before the try block is reached.
		Long queryStringType = Long.valueOf(getReqCourier().getParamMap().get(
				"queryStringType")
				+ "");
		// Concatenating with "" turns a missing queryString into the literal text "null" rather
		// than a null reference.
		String queryString = getReqCourier().getParamMap().get("queryString")
				+ "";
		Map params = (Map) getReqCourier().getParamMap().get("params");
		Class domainClass = (Class) getReqCourier().getParamMap().get(
				"domainClass");
		List queryResultList = new ArrayList();
		try {
			queryResultList = getService().doQueryOnClient(queryStringType,
					queryString, params, domainClass);
		} catch (Throwable e) {
			e.printStackTrace();
			logger.error(e.getMessage());
			failed(null, e.getMessage());
			return;
		}
		getRespCourier().getParamMap().put("result", "success");
		getRespCourier().getParamMap().put("message",
				"查询到" + queryResultList.size() + "条数据");
		// The list is returned under "queryResultList" together with the domain class the client
		// asked for.
		getRespCourier().addList("queryResultList", queryResultList,
				domainClass);
	}


	public void doQuery() {
		// Unlike doQueryOnClient, the values are cast directly: "queryType" must already be a Long
		// and "params" a List. Only Exception is caught around the service call.
		Long queryStringType = (Long) getReqCourier().getParamMap().get(
				"queryType");
		String sql = (String) getReqCourier().getParamMap().get("sql");
		List params = (List) getReqCourier().getParamMap().get("params");
		Class domainClass = (Class) getReqCourier().getParamMap().get(
				"domainClass");
		List queryResultList = new ArrayList();
		try {
			queryResultList = getService().doQuery(queryStringType, sql, params,
					domainClass);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e.getMessage());
			failed(null, e.getMessage());
			return;
		}
		getRespCourier().getParamMap().put("result", "success");
		getRespCourier().getParamMap().put("message",
				"查询到" + queryResultList.size() + "条数据");
		getRespCourier().addList("queryResultList", queryResultList,
				domainClass);

	}

	/**
	 * Returns one raw value from the request Courier's param map. It returns null when
	 * getReqCourier throws.
	 */
	protected Object getParamFromReq(String name) {
		Courier reqCourier=null;
		try {
			reqCourier=getReqCourier();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		Object entitys = reqCourier.getParamMap().get(name);
		return entitys;
	}


	/**
	 * <b>功能：</b>
	 * 
	 * @说明
	 *        <p>
	 *        设置动作执行结果，并将实体列表返回<br>
	 * 
	 * @param okCount
	 * @param errorCount
	 * @param entitys
	 */
	protected void setExecuteResult(int okCount, int errorCount,List entitys) {
		setExecuteResult(okCount, errorCount,entitys,null);
	}
	
	/**
	 * <b>功能：</b>
	 * 
	 * @说明
	 *        <p>
	 *        设置动作执行结果，并将实体列表返回<br>
	 * 
	 * @param okCount
	 * @param errorCount
	 * @param entitys
	 * @param messages 附加信息
	 */
	protected void setExecuteResult(int okCount, int errorCount,List entitys,String messages) {
		// With okCount 3 and errorCount 1, the tip reports 3 successes and 1 failure. Non-empty
		// messages are appended after a newline. Result is "success" even when errorCount is
		// positive; each entity's own message carries its outcome.
		String tips = "成功【" + okCount + "】条，失败【" + errorCount + "】条！";
		if(messages!=null && messages.length()>0){
			tips+=" \n "+messages;
		}
		getRespCourier().addList("entitys", entitys, EOTEntity.class);
		getRespCourier().getParamMap().put("result", "success");
		getRespCourier().getParamMap().put("message", tips);
	}


	/**
	 * <b>功能：</b>动作Demo<br>
	 * 
	 * @说明
	 *        <p>
	 *        逐个处理请求中的实体，记录成功与失败条数并回送实体<br>
	 */
	public void demo() {
		// Template for per-entity actions. Each entity is processed in its own try, so one failure
		// only marks that entity with a fail message, and the finally block returns every entity
		// whether it succeeded or not.
		int okCount = 0;
		int errorCount = 0;
		// 从请求中获取所有实体
		List entitys = (List) this.getParamFromReq("entitys");
		List<EOTEntity> respList = new ArrayList<EOTEntity>();
		for (int i = 0; i < entitys.size(); i++) {
			EOTEntity entity = (EOTEntity) entitys.get(i);
			try {
				EOTEntity oldEntity= entity;
				entity.resetEOTParams(oldEntity);
				// 更新成功信息　
				entity.setSuccessMsg("确定成功");
				okCount++;
			} catch (Exception e) {
				errorCount++;
				// 获得错误信息
				if (e.getMessage() != null && e.getMessage().contains("")) {
					
					entity.setFaildMsg("确定失败，原因："
												+ e.getMessage());
				} else {
					entity.setFaildMsg("确定失败");
				}
				logger.error(e.getMessage());
			} finally {
				// 无论成功失败都要将实体回送给客户端
				respList.add(entity);
			}
		}
		// 设置并获取结果
		setExecuteResult(okCount, errorCount,respList);
	}
	

	/**
	 * <b>功能：</b>重新加载服务信息
	 */
	public void refresh() {
		// Only an XmlWebApplicationContext is refreshed. Any other kind of root context is left as
		// it is, and the action still reports success.
		try {
			ServletContext servletContext = ServletActionContext.getServletContext();
			ApplicationContext attribute = (ApplicationContext) servletContext
					.getAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE);
			if (attribute instanceof XmlWebApplicationContext) {
				((XmlWebApplicationContext) attribute).refresh();
			}

			getRespCourier().getParamMap().put("result", "success");
			getRespCourier().getParamMap().put("message", "成功");
		} catch (Exception e) {
			e.printStackTrace();
			getRespCourier().getParamMap().put("result", "failed");
			getRespCourier().getParamMap().put("message", "失败");
		}
	}
	
	
	/**
	 * <b>功能：</b>设置成功结果
	 * 
	 * @param entitys
	 * @param msg
	 */
	public void success(List entitys,String msg) {
		// The list is added under "entitys" with EOTEntity as the element type. A null list leaves
		// that entry out, and result and message are always set.
		if (entitys != null) {
			getRespCourier().addList("entitys", entitys, EOTEntity.class);
		}
		getRespCourier().getParamMap().put("result", "success");
		getRespCourier().getParamMap().put("message", msg);
	}
	
	public void success(List entitys,String msg,boolean nodialog) {
		if (entitys != null) {
			getRespCourier().addList("entitys", entitys, EOTEntity.class);
		}
		getRespCourier().getParamMap().put("result", "success");
		getRespCourier().getParamMap().put("message", msg);
		// "nodialog" is set to "1" only when requested. Otherwise the key is not written.
		if(nodialog){
			getRespCourier().getParamMap().put("nodialog","1");
		}
	}
	/**
	 * Same shape as success, but with result "failed". Callers usually pass an exception's message
	 * as msg.
	 */
	public void failed(List entitys,String msg) {
		if (entitys != null) {
			getRespCourier().addList("entitys", entitys, EOTEntity.class);
		}
		getRespCourier().getParamMap().put("result", "failed");
		getRespCourier().getParamMap().put("message", msg);
	}
	
	/**
	 * result and message are written in finally, so both are present whether presence lookup
	 * succeeded or threw. On failure, message holds the exception's text.
	 */
	public void getFriendMsg(){
		String result = "failed";
		String message = "";
		try {
			Long friendId = (Long) getReqCourier().getParamMap().get("friendId");
			EOTIMUtil.getInstance().getUserPresence(friendId.toString());
			getRespCourier().addObject("socketAddress","");
			result = "success";
		} catch (Exception e) {
		  message = e.getMessage();
		}finally{
			getRespCourier().addObject("result", result);
			getRespCourier().addObject("message", message);
		}
	}
	
	/**
	 * A given friendId produces a one-element recipient list. Without one, the list is filled with
	 * every user the service returns, so the message goes to all of them.
	 */
	public void sendMessageToFriend(){
		try {
			Long friendId = (Long) getReqCourier().getParamMap().get("friendId");
			List friendIds = new ArrayList();
			if(friendId != null){
				friendIds.add(friendId);// sendMsgToUsers takes the ids as Long
			}
			String message = (String) getReqCourier().getParamMap().get("msg");
			// An empty list here means no friendId arrived, which triggers the all-users fallback.
			if(friendIds == null || friendIds.size() <=0){
				List allUsers = getService().getAllUsers();
				friendIds.addAll(allUsers);
			}
			getService().sendMsgToUsers(friendIds,  message);
			getRespCourier().addObject("result", "success");
			getRespCourier().addObject("message", "success");
		} catch (Exception e) {
			e.printStackTrace();
			getRespCourier().addObject("result", "failed");
			getRespCourier().addObject("message", "failed");
		}
	}
	
	
	/**
	 * Returns a free room id from DatagramSocketThread plus four connection settings read from the
	 * service properties. The properties are reached through a cast to AbstractEOTService; if that
	 * cast fails, the exception's message is returned with result "failed".
	 */
	public void getCanUseRoomId(){
		String result = "failed";
		String message = "";
		try {
			int canUseRoomId = DatagramSocketThread.getCanUseRoomId();
			getRespCourier().addObject("roomId", canUseRoomId);
			String anychatIp = (String) getService(AbstractEOTService.class).getProperties().get("system.anychatIp");
			getRespCourier().addObject("anychatIp", anychatIp);
			String anychatOutnetIp = (String) getService(AbstractEOTService.class).getProperties().get("system.anychatOutnetIp");
			getRespCourier().addObject("anychatOutnetIp", anychatOutnetIp);
			String anychatPort = (String) getService(AbstractEOTService.class).getProperties().get("system.anychatPort");
			getRespCourier().addObject("anychatPort", anychatPort);
			String anychatOutnetPort = (String) getService(AbstractEOTService.class).getProperties().get("system.anychatOutnetPort");
			getRespCourier().addObject("anychatOutnetPort", anychatOutnetPort);
			result = "success";
		} catch (Exception e) {
		  message = e.getMessage();
		}finally{
			getRespCourier().addObject("result", result);
			getRespCourier().addObject("message", message);
		}
	}
	
	
	/**
	 * <b>功能：</b>服务器端保存方法，当需要对树形层次关系进行持久化，该方法需要按照树根DefaultMutableTreeNode向下传播的方式调用
	 * 
	 * @说明
	 *        <p>
	 *        调用保存时，客户端传递过来的为根节点，保存后将根节点回送客户端<br>
	 *        界面的保存命令传递的是实体列表entitys（子表行在各实体的childs中），按同样的树保存，保存后的实体以entitys回送<br>
	 */
	public void save() {
		try {
			int okCount = 0;
			int errorCount = 0;
			// The client may send either a prepared tree under "root" or a flat entity list under
			// "entitys". The list is converted into a tree only when no root was sent.
			List<EOTEntity> list = (List<EOTEntity>) getReqCourier()
					.getParamMap().get("entitys");
			DefaultMutableTreeNode root = (DefaultMutableTreeNode) getReqCourier()
					.getParamMap().get("root");
			if (root == null && list != null) {
				root = createSaveNode(new EOTEntityRelation(), list);
			}
			// The service receives the tree and both Couriers. getSavedEntitys afterwards reads
			// the entities back from the tree's user objects, so it sees whatever the service left
			// in the nodes.
			getService().save(root, getReqCourier(), getRespCourier());
			getRespCourier().addObject("root", root);
			// The flat list is rebuilt from the saved tree only for callers that sent a list.
			// Callers that sent a root get the tree back under "root".
			if (list != null) {
				getRespCourier().addObject("entitys", getSavedEntitys(root));
			}
			getRespCourier().getParamMap().put("result", "success");
			getRespCourier().getParamMap().put("message", "保存成功！");
		} catch (Throwable e) {
			// Message choice: an EOTException's text is shown as it is; any other message
			// containing "constraint" gets the constraint-violation text; everything else gets the
			// generic save failure.
			logger.error(e.getMessage());
			if(e instanceof EOTException ){
				getRespCourier().getParamMap().put("message", e.getMessage());
			}else if(e.getMessage() != null && e.getMessage().contains("constraint")){
				getRespCourier().getParamMap().put("message", "保存失败,违反约束条件");
			}else{
				getRespCourier().getParamMap().put("message", "保存失败");
			}
			getRespCourier().getParamMap().put("result", "failed");
		}
	}
	
	/**
	 * <b>功能：</b>实体列表建成保存树：关系节点下为各实体节点，实体节点下为其各子表单（childs的键）的关系节点
	 */
	private DefaultMutableTreeNode createSaveNode(EOTEntityRelation relation, List<EOTEntity> entitys) {
		// The tree alternates relation and entity nodes. For example, two orders whose childs map
		// has key "lines" produce root relation, then each order, then a relation with formid
		// "lines", then the line entities. Recursion stops at entities with an empty childs map,
		// and the root relation has no formid.
		DefaultMutableTreeNode relationNode = new DefaultMutableTreeNode(relation);
		for (EOTEntity entity : entitys) {
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(entity);
			for (Map.Entry<String, List<EOTEntity>> entry : entity.getChilds().entrySet()) {
				EOTEntityRelation childRelation = new EOTEntityRelation();
				childRelation.setFormid(entry.getKey());
				node.add(createSaveNode(childRelation, entry.getValue()));
			}
			relationNode.add(node);
		}
		return relationNode;
	}

	/**
	 * <b>功能：</b>保存树中关系节点下保存后的实体（保存时节点换成了持久化实例），其子表行放回各实体的childs
	 */
	private List<EOTEntity> getSavedEntitys(DefaultMutableTreeNode relationNode) {
		// Walks the same alternating shape that createSaveNode builds. Each entity's childs map is
		// replaced by a fresh map keyed by each child relation's formid, filled with the entities
		// found beneath it.
		List<EOTEntity> entitys = new ArrayList<EOTEntity>();
		for (int i = 0; i < relationNode.getChildCount(); i++) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) relationNode.getChildAt(i);
			EOTEntity entity = (EOTEntity) node.getUserObject();
			Map<String, List<EOTEntity>> childs = new HashMap<String, List<EOTEntity>>();
			for (int j = 0; j < node.getChildCount(); j++) {
				DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) node.getChildAt(j);
				childs.put(((EOTEntityRelation) childNode.getUserObject()).getFormid(), getSavedEntitys(childNode));
			}
			entity.setChilds(childs);
			entitys.add(entity);
		}
		return entitys;
	}

	/**
	 * The explanation text is the map key, so a later exception with an identical explanation
	 * overwrites the earlier one.
	 */
	protected String analyzeException(Exception e) {
		StringBuffer analyzeCause = explainCauseChain(e);
		ignoreExceptions.put(analyzeCause.toString(), e);
		return analyzeCause.toString();
	}
	
	/**
	 * Recurses from the outermost throwable through getCause, appending each explanation so the
	 * outermost one comes first. Recursion ends when getCause returns null.
	 */
	private StringBuffer explainCauseChain(Throwable cause) {
		if(cause==null){
			return new StringBuffer("");
		}
		StringBuffer explain = new StringBuffer (explainCause(cause));
		Throwable parentCause = cause.getCause();
		explain.append(explainCauseChain(parentCause));
		return explain;
	}
	
	
	/**
	 * Only two cases produce text: a Hibernate LazyInitializationException whose text mentions "no
	 * Session", and a Spring NotReadablePropertyException, which yields the bean class and
	 * property name. Every other throwable contributes nothing.
	 */
	public StringBuffer explainCause(Throwable cause){
		StringBuffer s =new StringBuffer();
		if (cause.toString()==null) {
			return s;
		}
		if (cause instanceof LazyInitializationException && cause.toString().contains("no Session")) {
			s.append("hibernate 延迟加载属性，请修改此属性增加注解【@Fetch(FetchMode.JOIN)】");
		}
		if (cause instanceof NotReadablePropertyException) {
			String propertyName = ((NotReadablePropertyException)cause).getPropertyName();
			String name = ((NotReadablePropertyException)cause).getBeanClass().getName();
			s.append("类："+name+"属性"+propertyName+"没有设置get/set方法");
		}
		return s;
	}
//==========================================================
//以下是工作流接口
//==========================================================	
	/**
	 * <b>功能：</b>工作流启动时调用<br>
	 * 
	 * @param eotentity
	 *            本次被审批的实体
	 */
	public void wf_started(EOTEntity eotentity) {
		// 设置状态为开始执行审批
		eotentity.setWf_status(EOTConstant.WF_STATUS_EXECUTING);

		// Each status callback sets wf_status and persists it through the service's update.
		// wf_refused leaves the entity unchanged.
		getService().update(eotentity);
	}

	/**
	 * <b>功能：</b>审批被拒绝时调用<br>
	 * 
	 * @param eotentity
	 *            本次被审批的实体
	 */
	public void wf_rejected(EOTEntity eotentity) {
		// 设置当前实体状态为审批被拒绝
		eotentity.setWf_status(EOTConstant.WF_STATUS_REJECTED);

		getService().update(eotentity);
	}

	/**
	 * <b>功能：</b>审批通过时调用<br>
	 * 
	 * @param eotentity
	 *            本次被审批的实体
	 */
	public void wf_passed(EOTEntity eotentity) {
		// 设置当前实体状态为审批通过
		eotentity.setWf_status(EOTConstant.WF_STATUS_PASSED);

		getService().update(eotentity);
	}

	/**
	 * <b>功能：</b>审批被否决时调用，默认不做处理<br>
	 * 
	 * @param eotentity
	 *            本次被审批的实体
	 */
	public void wf_refused(EOTEntity eotentity) {

	}

	/**
	 * <b>功能：</b>工作流结束时更新实体状态<br>
	 * 
	 * @param eotentity
	 *            本次被审批的实体
	 */
	private void finishWorkflow(EOTEntity eotentity) {

		// 在此更新数据库状态为执行完成
		eotentity.setWf_status(EOTConstant.WF_STATUS_FINISHED);
		// Stores the finished status through the same update call used by the other status
		// callbacks.
		getService().update(eotentity);
	}
	/**
	 * <b>功能：</b>启动工作流<br>
	 * 
	 * 为请求中的每个实体按流程名称启动审批流程<br>
	 * @throws Throwable 
	 */
	public void startWorkflow() throws Throwable {
		try{
			// Reads the entities, the process name, the start-event value and an optional variable
			// map for the engine. wf_startevent is read here but not passed to the service call
			// below.
			List entityList = (List) getReqCourier().getParamMap().get("entitys");	
			String wf_name = (String) getReqCourier().getParamMap().get("wf_name");
			String wf_startevent = (String) getReqCourier().getParamMap().get("wf_startevent");
			Map map=(Map)getReqCourier().getParamMap().get("wf_params");
	
			// successFlag keeps only the value returned for the last entity whose call completed.
			// Entities that throw are marked with eot_result -1 and the exception's message
			// instead.
			boolean successFlag = true;
			for (Iterator iterator = entityList.iterator(); iterator.hasNext();) {
				EOTEntity entity = (EOTEntity) iterator.next();
				try {
					EOTDao dao = getService().getDao();
					// Hibernate metadata supplies the identifier property name. Together with the
					// entity class and wf_name, it forms the EntityProperty the service uses to
					// link the entity to its process.
					ClassMetadata meta = dao.getSessionFactory().getClassMetadata(entity.getClass());
					String pkName = meta.getIdentifierPropertyName();
					EntityProperty property = new EntityProperty(entity.getClass(), pkName, wf_name);
					
					successFlag = getService().startWorkflow(entity, property, map);
					
				} catch (Exception e) {
					entity.setEot_result(-1);
					entity.setEot_message(e.getMessage());
					e.printStackTrace();
				}
			}
			
			// The batch is always reported as result "success". Whether a given entity failed is
			// read from its eot_result and eot_message.
			if(successFlag){
				getRespCourier().addObject("message", "送审成功");
			}else{
				getRespCourier().addObject("message", "");
			}
			
			getRespCourier().addObject("result", "success");
			getRespCourier().addObject("entitys", entityList);
		} catch (ActivitiException e) {
			// An undeployed process key is recognised from the engine's message text and answered
			// with instructions to redeploy. Other Activiti failures get a generic internal-error
			// message.
			if (e.getMessage().indexOf("no processes deployed with key") != -1) {
				logger.warn("没有部署流程!", e);
				getRespCourier().addObject("result", "failed");
				getRespCourier().addObject("message", "没有部署流程，请在[工作流]->[流程管理]页面点击<重新部署流程>");
			} else {
				logger.error("启动审批流程失败：", e);
				getRespCourier().addObject("result", "failed");
				getRespCourier().addObject("message", "系统内部错误！");
			}
		} catch (Exception e) {
			logger.error("启动审批流程失败：", e);
			getRespCourier().addObject("result", "failed");
			getRespCourier().addObject("message", "系统内部错误！");
		}
	}
	
	/**
	 * <b>功能：</b>
	 * 获得实体类用于定义与工作流关联的属性<br>
	 * @return entityProperty
	 */
	public EntityProperty getEntityProperty() {
		// Returns null here; a subclass can override it to supply its own workflow property.
		return null;
	}


	/**
	 * Resolves a dotted path recursively. For "dept.manager.name", it first resolves
	 * "dept.manager", which itself resolves "dept" on obj, and then reads "name" from that parent.
	 * A null at any level returns null.
	 */
	public Object getPropertyValue(String property,Object obj) {
		String fullProperty = getFullPropertyPath(property);
		String parentPropertyPath = getParentPropertyPath(property);
		Object parentObj=null;
		if (parentPropertyPath=="") {
			parentObj=obj;
		}else if(parentObj==null){
			parentObj=getPropertyValue(parentPropertyPath, obj);
		}
		if (parentObj==null) {
			return null;
		}
		// getBeanPropertyValue reads through beanWrapper, not through its parentObj argument, so
		// this rewrap must happen before the read.
		beanWrapper.setWrappedInstance(parentObj);
		return getBeanPropertyValue(parentObj, fullProperty);
	}

	/**
	 * Only the last path segment is read. isReadableProperty turns unknown or write-only names
	 * into a null result instead of a NotReadablePropertyException.
	 */
	private Object getBeanPropertyValue(Object parentObj, String property) {
		String propertyName = getPropertyName(property);
		if (beanWrapper.isReadableProperty(propertyName)) {
			Object savedPropertyValue = beanWrapper.getPropertyValue(propertyName);
			return savedPropertyValue;
		}
		return null;
	}
	
	/**
	 * Returns the path unchanged; subclasses can override it to rewrite a path before lookup.
	 */
	protected String getFullPropertyPath(String propertyPath) {
		return propertyPath;
	}

	/**
	 * For "a.b.c" it returns "c". For "list[0]" the last separator is the '[', so the result is
	 * "[0]" with the bracket kept. A path with no separator is returned whole.
	 */
	protected String getPropertyName(String propertyPath) {


		int lastSeparator = getLastPropertySeparatorIndex(propertyPath);
		if (lastSeparator == -1) {
			return propertyPath;
		}

		if (propertyPath.charAt(lastSeparator) == '.') {
			return propertyPath.substring(lastSeparator+1);
		}
		else {
			return propertyPath.substring(lastSeparator);
		}
	}

	/**
	 * Constructed with false, which is Spring's switch for not registering default property
	 * editors. getPropertyValue rewraps this one instance at each step, and it is exposed through
	 * getBeanWrapper and setBeanWrapper.
	 */
	BeanWrapperImpl beanWrapper = new BeanWrapperImpl(false);

	/**
	 * Get the parent path for the given property path, if any.
	 * @param propertyPath the property path
	 * @return the parent property path, or "" if none
	 */
	protected String getParentPropertyPath(String propertyPath) {

		// For "a.b.c" it returns "a.b". For "map[x.y]" it returns "map", because the dot inside
		// the brackets is skipped.
		int lastSeparator = getLastPropertySeparatorIndex(propertyPath);
		return (lastSeparator != -1 ? propertyPath.substring(0, lastSeparator) : "");
	}

	/**
	 * Determine the property separator index of the last property separator
	 * in the given property path, ignoring dots contained within keys.
	 * @param propertyPath the property path
	 * @return the index of the last property separator, or -1 for none
	 */
	protected int getLastPropertySeparatorIndex(String propertyPath) {
		// Scans from the end. After a ']' is seen, dots count as part of a key, and the matching
		// '[' is returned as the separator. For example, "a.b[c.d]" gives index 3, "a.b" gives 1,
		// and "abc" gives -1.
		boolean inKey = false;
		for (int i = propertyPath.length()-1; i >= 0; i--) {
			switch (propertyPath.charAt(i)) {
				case '.':
					if (!inKey) {
						return i;
					}
					break;
				case ']':
					inKey = true;
					break;
				case '[':
					return i;
			}
		}
		return -1;
	}

	/**
	 * <b>功能：</b>执行审批<br>
	 * 
	 * @说明
	 *        <p>
	 *        将审批结果和审批意见作为流程变量，对请求中的每个实体执行审批<br>
	 */
	public void wf_approve() {
		try {
			List entitys = (List) this.getReqCourier().getParamMap().get(
					"entitys");

			// 获得本次审批的流程
			String wf_name = (String) this.getReqCourier().getParamMap().get(
					"wf_name");
			// wf_info must be present. If it is missing, getWf_appresult throws, the outer
			// Throwable handler catches it, and the response is the generic internal error.
			WF_Info info = (WF_Info) this.getReqCourier().getParamMap().get(
					"wf_info");
			// 将审批结果赋值给工作流引擎
			Map<String, Object> variables = new HashMap<String, Object>();
			// The approval result and memo are set first, then every request parameter is merged
			// over them. A request key with the same name, such as "wf_appresult", therefore
			// replaces the value from wf_info.
			variables.put("wf_appresult", info.getWf_appresult());
			variables.put("wf_appmemo", info.getWf_appmemo());
			variables.putAll(getReqCourier().getParamMap());


			boolean successFlag = true;
			for (int i = 0; i < entitys.size(); i++) {
				EOTEntity entity = (EOTEntity) entitys.get(i);
				try {
					EOTDao dao = getService().getDao();
					ClassMetadata meta = dao.getSessionFactory()
							.getClassMetadata(entity.getClass());
					String pkName = meta.getIdentifierPropertyName();
					EntityProperty property = new EntityProperty(
							entity.getClass(), pkName, wf_name);
					logger.info("取到审批流ID为："+ wf_name);
					logger.error("取到审批流ID为："+ wf_name);
					successFlag = getService().wfDoApprove(entity, property,
							variables);
				} catch (Throwable e) {
					// An EOTException's message is put on the entity as it is. Any other throwable
					// is logged and replaced by a generic approval-failed text; both set
					// eot_result to -1.
					if (e instanceof EOTException) {
						entity.setEot_result(-1);
						entity.setEot_message(e.getMessage());
					} else {
						logger.error(e.getMessage());
						entity.setEot_result(-1);
						entity.setEot_message("审批失败");
					}
				}
			}
			
			// Like startWorkflow, the flag reflects only the last completed entity, and the batch
			// result is "success" either way.
			if(successFlag){
				getRespCourier().addObject("message", "审批完成");
			}else{
				getRespCourier().addObject("message", "");
			}
			
			getRespCourier().addObject("result", "success");
			getRespCourier().addObject("entitys", entitys);
		} catch (ActivitiException e) {
			logger.error(e.getMessage());
			if (e.getMessage().indexOf("no processes deployed with key") != -1) {
				logger.warn("没有部署流程!", e);
				getRespCourier().addObject("result", "failed");
				getRespCourier().addObject("message",
						"没有部署流程，请在[工作流]->[流程管理]页面点击<重新部署流程>");
			} else {
				logger.error("启动审批流程失败：", e);
				getRespCourier().addObject("result", "failed");
				getRespCourier().addObject("message", "系统内部错误！");
			}
		} catch (Throwable e) {
			logger.error("启动审批流程失败：", e);
			getRespCourier().addObject("result", "failed");
			getRespCourier().addObject("message", "系统内部错误！");
		}

	}

	public void traceProcess() throws Exception {
		String processInstanceId = (String) this.getReqCourier().getParamMap()
				.get("processInstanceId");

		// No catch here. A service exception propagates to the caller, and result and message are
		// set only when tracing succeeds.
		List<Map<String, Object>> activityInfos = traceService
				.traceProcess(processInstanceId);

		getRespCourier().addObject("activityInfos", activityInfos);
		getRespCourier().addObject("result", "success");
		getRespCourier().addObject("message", "信息获取成功！");

	}

	public void getWfTaskParams() {
		List List1 = (List) this.getReqCourier().getParamMap().get("entitys");
		String wf_name = (String) this.getReqCourier().getParamMap().get(
				"wf_name");
		// Stops at the first entity whose process yields a non-null parameter map, merging that
		// map into the response. A null map or an exception moves on to the next entity. The
		// entity reload and metadata lookup sit outside the try, so their failures escape.
		for (Iterator iterator = List1.iterator(); iterator.hasNext();) {
			EOTEntity object = (EOTEntity) iterator.next();
			EOTEntity targetEntity = findTargetEntity(object);
			EOTDao dao = getService().getDao();
			ClassMetadata meta = dao.getSessionFactory().getClassMetadata(
					object.getClass());
			String pkName = meta.getIdentifierPropertyName();
			EntityProperty property = new EntityProperty(object.getClass(),
					pkName, wf_name);
			try {
				Map wfTaskParams = getService().getWfTaskParams(property,
						targetEntity.getProcessInstanceId());
				if (wfTaskParams == null) {
					continue;
				}
				getRespCourier().getParamMap().putAll(wfTaskParams);
			} catch (Exception e) {
				logger.error(e.getMessage());
				continue;
			}
			break;

		}

		success(null, "");
	}

	/**
	 * <b>功能：</b>读取实体的流程图和历史审批过程<br>
	 * 1.根据实体的processInstanceId获得流程实例（或历史流程实例）和流程定义<br>
	 * 2.生成流程图，当前活动节点高亮<br>
	 * 3.按结束时间排序查询历史活动，为每个审批节点整理审批人、审批结果和审批意见<br>
	 * 4.将流程图和审批信息返回客户端<br>
	 * 
	 * @throws Exception
	 */
	public void readResource() throws Exception {
		try {
			// The client's entity under "entity" is only a key. The stored row is reloaded by
			// primary key to get its processInstanceId.
			EOTEntity executionId = (EOTEntity) getReqCourier().getParamMap()
					.get("entity");

			// If the reload fails, the entity sent by the client is used, along with its own
			// processInstanceId.
			EOTEntity targetEntity = executionId;
			try {
				targetEntity = findTargetEntity(executionId);
			} catch (Exception e1) {
				logger.error(e1.getMessage());
			}
			String processInstanceId = targetEntity.getProcessInstanceId();
			// 获取流程实例
			ProcessInstance processInstance = runtimeService
					.createProcessInstanceQuery().processInstanceId(
							processInstanceId).singleResult();
			
			// 查询
			BpmnModel bpmnModel = null;
			HistoricProcessInstance historicProcessInstance=null;
			List<String> activeActivityIds=null;
			// A finished process has no runtime instance, so its definition comes from the history
			// record and no activity is highlighted. A running process highlights its currently
			// active activities.
			if (processInstance == null) {
				historicProcessInstance = historyService
						.createHistoricProcessInstanceQuery()
						.processInstanceId(processInstanceId).singleResult();
				bpmnModel = repositoryService.getBpmnModel(historicProcessInstance.getProcessDefinitionId());
				activeActivityIds =  new ArrayList<String>(); 
			}else{
				bpmnModel = repositoryService.getBpmnModel(processInstance
						.getProcessDefinitionId());
				activeActivityIds = runtimeService.getActiveActivityIds(processInstanceId);
			}

			// The diagram generator runs outside an engine command, so the engine configuration is
			// placed on the Activiti Context first.
			Context
			.setProcessEngineConfiguration(processEngineFactoryBean
					.getProcessEngineConfiguration());
			DefaultProcessDiagramGenerator g = new DefaultProcessDiagramGenerator();
			// The active activity ids are passed both as the highlighted activities and as the
			// highlighted flows, with the engine's fonts and class loader and a scale of 1.0.
			InputStream imageStream = g.generateDiagram(bpmnModel, "png",activeActivityIds,activeActivityIds,processEngineFactoryBean
					.getProcessEngineConfiguration().getActivityFontName(),processEngineFactoryBean
					.getProcessEngineConfiguration().getLabelFontName(),processEngineFactoryBean
					.getProcessEngineConfiguration().getClassLoader(),1.0);
			// 写入流中
			int b = 1024;
			// Copies the generated PNG into memory in 1024-byte chunks. read returns -1 at the end
			// of the stream, which ends the loop.
			byte[] bytes = new byte[1024];
			ByteArrayOutputStream byteArrayOutputStream;
			int read = 0;
			byteArrayOutputStream = new ByteArrayOutputStream();
			while ((read = imageStream.read(bytes, 0, b)) != -1) {
				byteArrayOutputStream.write(bytes, 0, read);
			}
			byte[] byteArray = byteArrayOutputStream.toByteArray();

			ProcessInstanceHistoryLog singleResult = historyService.createProcessInstanceHistoryLogQuery(processInstanceId).singleResult();
			// The start user id is parsed as an employee id. If it is not numeric or the lookup
			// fails, a placeholder employee whose name is the raw id is used instead.
			String startUserId = singleResult.getStartUserId();
			EmployeeOfPlat applyemp;
			try {
				Long applyempid = Long.parseLong(startUserId);
				applyemp = getWorkflowService().getEmployeeByID(applyempid);
			} catch (Exception e) {
				applyemp = new EmployeeOfPlat();
				applyemp.setEmployeeName(startUserId);
			}
			// 抓取
			HistoricActivityInstanceQuery actInsts=historyService.createHistoricActivityInstanceQuery().processInstanceId(processInstanceId)
					.orderByHistoricActivityInstanceEndTime().asc();
			 actInsts= actInsts.orderByHistoricActivityInstanceId().asc();
			List<HistoricActivityInstance> list = actInsts.list();

			 
			// 整理wf信息
			List wf_list = new ArrayList();
			
			HistoricActivityInstance historicActivityInstance;
			for (int i = 0; i < list.size(); i++) {
				historicActivityInstance = list.get(i);
				// Exclusive gateways and service tasks are skipped. Every other activity type,
				// including start and end events, becomes an EOTHisActInstance carrying the
				// applicant.
				if (!(historicActivityInstance.getActivityType().equals("exclusiveGateway")||historicActivityInstance.getActivityType().equals("serviceTask"))) {
	

				EOTHisActInstance hisActInst = new EOTHisActInstance();
				hisActInst.setDbStatus(EOTConstant.DBSTATUS_SAVED);

				hisActInst.setInst(historicActivityInstance);
				String assignee = historicActivityInstance.getAssignee();
				hisActInst.setApplyMan(applyemp);
				// The assignee is parsed as an employee id. A non-numeric or unknown assignee is
				// printed and leaves appMan unset.
				if (assignee != null) {
					try {
						Long empid = Long.parseLong(assignee);
						EmployeeOfPlat emp = getWorkflowService()
						.getEmployeeByID(empid);
						hisActInst.setAppMan(emp);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
				wf_list.add(hisActInst);
				// detail赋值
				HistoricDetailQuery createHistoricDetailQuery = historyService.createHistoricDetailQuery().processInstanceId(processInstanceId).activityInstanceId(historicActivityInstance.getId());
				List<HistoricDetail> detailList = createHistoricDetailQuery.list();
				for (int j = 0; j < detailList.size(); j++) {
					HistoricDetailVariableInstanceUpdateEntity historicDetail = (HistoricDetailVariableInstanceUpdateEntity) detailList.get(j);

					String name = historicDetail.getName();
					// wf_appresult and wf_appmemo are matched case-insensitively, applyman
					// exactly. The result value is converted with toString without a null check,
					// and both memo and applyman are stored through setMessage.
					if (name.equalsIgnoreCase("wf_appresult")) {
						EOTHisActDetail detail = new EOTHisActDetail();
						detail.setName(historicDetail.getName());
						detail.setValue(historicDetail.getValue().toString());
						detail.setVariableTypeName(historicDetail
								.getVariableTypeName());
						hisActInst.setResult(detail);
					} else if(name.equalsIgnoreCase("wf_appmemo")) {

						EOTHisActDetail detail = new EOTHisActDetail();
						detail.setName(historicDetail.getName());
						if(historicDetail.getValue() != null){
							detail.setValue(historicDetail.getValue().toString());
						}

						detail.setVariableTypeName(historicDetail
								.getVariableTypeName());

						hisActInst.setMessage(detail);
					}else if(name.equals("applyman")){
						EOTHisActDetail detail = new EOTHisActDetail();
						detail.setName(historicDetail.getName());
						if(historicDetail.getValue() !=null){
							detail.setValue(historicDetail.getValue().toString());
						}
						detail.setVariableTypeName(historicDetail
								.getVariableTypeName());

						hisActInst.setMessage(detail);
					}
				}
				}
			}

			// The diagram bytes and the approval list go into the param map, while result and
			// message are added through addObject.
			getRespCourier().getParamMap().put("byteArray", byteArray);
			getRespCourier().getParamMap().put("wf_list", wf_list);
			getRespCourier().addObject("result", "success");
			getRespCourier().addObject("message", "信息获取成功！");
		} catch (Throwable e) {
			logger.error("读取失败", e);
			failed(null, e.getMessage());
		}
	}

	/**
	 * <b>功能：</b>按主键从数据库加锁读取实体
	 * 
	 * @param executionId
	 * @return 数据库中的实体
	 */
	private EOTEntity findTargetEntity(EOTEntity executionId) {
		// The identifier value is read from the client's entity by the Hibernate identifier
		// property name. The row is then reloaded with findByPKWithLock, so the returned entity
		// holds what the database has, not the client's copy.
		ClassMetadata meta = getService().getDao().getSessionFactory()
				.getClassMetadata(executionId.getClass());
		String pkName = meta.getIdentifierPropertyName();
		  BeanWrapperImplWhole beanWrapperImpl = new BeanWrapperImplWhole();
		  beanWrapperImpl.setWrappedInstance(executionId);
		  Object pkValue = beanWrapperImpl.getPropertyValue(pkName);
		  
		EOTEntity targetEntity = getService().findByPKWithLock(
				executionId.getClass(), pkName, pkValue);
		return targetEntity;
	}



	/**
	 * 从工作流查询到的任务
	 */
	public void wf_query() {
		Long employeeId = (Long) getReqCourier().getParamMap().get("employeeId");
		List findTodoTasks =new ArrayList();
		
		List list = null;
		try {
			// A failure to fetch the employee's subsystems is printed and handled as if the
			// employee had none, which leads to the fallback branch below.
			list = workflowService.getSubsystemids(employeeId);
		} catch (Exception e) {
			e.printStackTrace();
		}//获取员工所属的所有系统
		if(list !=null && list.size() >0){
			// Several subsystems can return the same task, so ids already seen are skipped and the
			// first occurrence is kept. For example, subsystem 1 returning A,B and subsystem 2
			// returning B,C yields A,B,C.
			Vector taskIds = new Vector();
			for (int i = 0; i < list.size(); i++) {
				Map map = (HashMap) list.get(i);
				EOTMap dataMap = new EOTMap(map);
				Long subsystemid = dataMap.getLong("subsystemid");
				List findTodoTasks_t =workflowService.findTodoTasks(employeeId+"", subsystemid+"");
				
				if(findTodoTasks_t != null && findTodoTasks_t.size()>0){
					for (int row = 0; row < findTodoTasks_t.size(); row++) {
						EOTTask task = (EOTTask) findTodoTasks_t.get(row);
						String id = task.getTask().getId();
						if(!taskIds.contains(id)){
							findTodoTasks.add(task);
							taskIds.add(id);
						}
					}
				}
			}
		}else{

			// Without subsystems, the cached user for this request's token supplies one subsystem
			// id. If no user is found, the task list stays empty and only an error is logged.
			ServerUserinfo serverUserinfo = getServerUserinfo();
			if (serverUserinfo != null) {
				EmployeeOfPlat user = serverUserinfo.getUser();
				if(user!=null){
					Long subsystemid = user.getSubsystemid();
					findTodoTasks =workflowService.findTodoTasks(employeeId+"", subsystemid+"");
				}else{

					logger.error("user为空"+employeeId);
				}
				
			}else{

				logger.error("serverUserinfo为空"+employeeId);
			}
			
		}
		getRespCourier().addObject("taskList", findTodoTasks);
		getRespCourier().addObject("result", "success");
		getRespCourier().addObject("message", "success");

	}

	
	public void getPrintTemplets(){
		String printTempletsStr = (String) getReqCourier().getParamMap().get("printTemplets");
		try {
			// The service must be an AbstractEOTService. EOTException messages reach the client as
			// they are; other failures get a generic template message.
			List printTemplets = ((AbstractEOTService)getService()).getPrintTemplets(printTempletsStr);
			getRespCourier().addObject("result", "success");
			getRespCourier().addObject("message", "success");
			getRespCourier().addObject("entitys", printTemplets);
		} catch (Exception e) {
			e.printStackTrace();
			getRespCourier().addObject("result", "failed");
			if(e instanceof EOTException){
				getRespCourier().addObject("message",e.getMessage());
			}else{
				getRespCourier().addObject("message", "检索打印模板失败");
			}
			
		}
		
	}

	public void push_query() {

	}

	/**
	 * <b>功能：</b>
	 * <p>清除缓存
	 */
	public void clearCache() {
		// Clears EOTCacheOnServer as a whole; no type or key is given.
		EOTCacheOnServer.clear();
		getRespCourier().getParamMap().put("result", "success");
		getRespCourier().getParamMap().put("message", "success");
	}
	
	public void sqlMonitor()
	{
		EmployeeOfPlat employee = (EmployeeOfPlat)getReqCourier().getParamMap().get("employee");
		
		try
		{
			// The employee id is registered as text. closeSqlMonitor removes the same key, so both
			// calls must receive the same employee.
			SqlMonitor.getInstance().addSqlMonitor(employee.getEmployeeId() + "");
			success(new ArrayList(),"操作成功！",true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			failed(new ArrayList(),e.getMessage());
		}
		
	}
	

	public void closeSqlMonitor()
	{
		EmployeeOfPlat employee = (EmployeeOfPlat)getReqCourier().getParamMap().get("employee");
		
		try
		{
			SqlMonitor.getInstance().removeSqlMonitor(employee.getEmployeeId() + "");
			success(new ArrayList(),"操作成功！",true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			failed(new ArrayList(),e.getMessage());
		}		
	}
	
	public void getTableRowMeta(){
		String tableName = (String) getReqCourier().getParamMap().get("tableName");
		// A missing tableName skips the lookup and still reports success, with no tableRowMeta in
		// the response.
		if(tableName!=null){
			try {
				RowMetaInterface tableRowMeta = getService().getTableRowMeta(tableName);
				getRespCourier().addObject("tableRowMeta", tableRowMeta);
			} catch (Throwable e) {
				e.printStackTrace();
				logger.error("获取表参数失败", e);
				failed(null,"查询失败");
				return;
			}
			
		}
		success(null,"成功");
	}
	
	
	public void getTableRowMetaWithGroupBy(){
		String tableName = (String) getReqCourier().getParamMap().get("tableName");
		String viewName = (String) getReqCourier().getParamMap().get("viewName");
		// viewName defaults to tableName. If both are missing, the method reports success without
		// metadata. groupResult and groupByClause are passed through as they arrived.
		if(viewName==null){
			viewName = tableName;
		}
		String groupResult = (String) getReqCourier().getParamMap().get("groupResult");
		String groupByClause = (String) getReqCourier().getParamMap().get("groupByClause");
		if(viewName!=null){
			try {
				RowMetaInterface tableRowMeta = getService().getTableRowMetaWithGroupBy(viewName,groupResult,groupByClause);
				getRespCourier().addObject("tableRowMeta", tableRowMeta);
			} catch (Exception e) {
				e.printStackTrace();
				failed(null,"查询失败");
				return;
			}
		}
		success(null,"成功");
	}	
	
	/**
	 * <b>功能：</b>
	 * 保存即时消息和用户短信的接收人员
	 * <p>设置用户是否接受短信和即时消息
	 */
	public void saveUserMessage(){
		// Each message is saved on its own, and failures are only printed. The whole list is
		// echoed back with success regardless of individual failures.
		List<EOTUserMessage> entitys = (List<EOTUserMessage>)getReqCourier().getParamMap().get("entitys");
		for (int i = 0; i < entitys.size(); i++) {
			try {
				EOTUserMessage userMessage = entitys.get(i);
				getService().saveUserMessage(userMessage);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		success(entitys,"设置成功！");

	}
	

	
 /*********************************************
  *******Kettle数据转换方法*****************
  **********************************************/

  /**
   * 通过Kettle步骤插入或者更新数据库中的记录
   */
  public void insertUpdate()
  {
    try {
		ArrayList<RowSet> inputRowSets = (ArrayList)getReqCourier().getParamMap().get("inputRowSets");
		try {
			// An initialisation failure is ignored here. Any problem it causes shows up when the
			// step is built or run and lands in the outer catch as a transfer error.
			KettleEnvironment.init(); //初始化转换
		} catch (KettleException e1) {
		}
		//构造一个数据库连接
		DatabaseMeta databaseMeta = buildDatabaseMeta();
	
		//构建一个insert update步骤
		InsertUpdateMeta insertUpdateMeta = buildInsertUpdateMeta(databaseMeta);
		//执行dml语句
		executeStep(insertUpdateMeta, inputRowSets);
	} catch (Exception e) {
		logger.error(e.getMessage());
		failed(null, "传输异常");
	}  
  }
  
  /**
   * 构造一个读取数据表步骤读取数据库数据，读取数据放在输出RowSet中
   * @param databaseMeta
   * @param sql
   * @return
 * @throws KettleException 
   */
  public List<RowSet> tableInput(DatabaseMeta databaseMeta,String sql) throws KettleException{
	  // Runs a single TableInput step on its own. A fresh TransMeta and Trans host one step copy,
	  // processRow is called until it returns false or the step stops, and the rows left in the
	  // step's output row sets are returned.
	  List<RowSet> outputRowSets = new ArrayList<RowSet>();
	  TableInputMeta tableInputMeta = new TableInputMeta();
	  tableInputMeta.setSQL(sql); //设置数据库sql
	  tableInputMeta.setDatabaseMeta(databaseMeta); //设置数据库连接
	  
	  StepMeta stepMeta = new StepMeta();
	  stepMeta.setStepID("tableInput");
	  stepMeta.setName("tableInput");
	  stepMeta.setStepMetaInterface(tableInputMeta);
	  
	  StepMetaDataCombi combi = new StepMetaDataCombi();
	  combi.stepname = stepMeta.getName();
	  combi.copy = 1;
	  combi.stepMeta = stepMeta;
	  combi.meta = stepMeta.getStepMetaInterface();
	  
	  StepDataInterface data = combi.meta.getStepData();
	  combi.data = data;
	  
	  TransMeta transMeta = new TransMeta();
	  
	  Trans trans = new Trans(transMeta);
	
	  BaseStep step = (BaseStep) combi.meta.getStep(stepMeta, data, 1, transMeta, trans);
	  step.init(combi.meta,combi.data);
	  // processRow returns false once the query's rows are exhausted, and isStopped ends the loop
	  // early if the step was stopped.
	  while(step.processRow(combi.meta,combi.data))
	  {
		  if(step.isStopped()) break;
	  }
	  outputRowSets = step.getOutputRowSets();
	  return outputRowSets;
  }
  

  /**
   * 通过Kettle步骤删除数据库中的记录
   */
  public void delete()
  {
    try {
		// Same flow as insertUpdate, but the step built is a Kettle delete. The input row sets
		// sent by the client decide which rows match the keys.
		ArrayList<RowSet> inputRowSets = (ArrayList)getReqCourier().getParamMap().get("inputRowSets");
		try {
			KettleEnvironment.init(); //初始化转换
		} catch (KettleException e1) {
		}
		//构造一个数据库连接
		DatabaseMeta databaseMeta = buildDatabaseMeta();
	
		//构建一个delete步骤
		DeleteMeta deleteMeta = buildDeleteMeta(databaseMeta);
		//执行dml语句
		executeStep(deleteMeta, inputRowSets);
	} catch (Exception e) {
		logger.error(e.getMessage());
		failed(null, "传输异常");
	}  
  }
  
  /**
   * Only the table, the connection and the four key arrays go into the DeleteMeta. The key arrays
   * are parallel lists read index by index, so they are expected to have equal length.
   */
  private DeleteMeta buildDeleteMeta(DatabaseMeta databaseMeta) {
	  String TableName = (String)getReqCourier().getParamMap().get("TableName");
	  String[] KeyLookup = (String[]) getReqCourier().getParamMap().get("KeyLookup");
	  String[] KeyCondition = (String[]) getReqCourier().getParamMap().get("KeyCondition");	  
	  String[] KeyStream = (String[]) getReqCourier().getParamMap().get("KeyStream");
	  String[] KeyStream2 = (String[]) getReqCourier().getParamMap().get("KeyStream2");	  

	  String[] UpdateLookup = (String[]) getReqCourier().getParamMap().get("UpdateLookup");
	  String[] UpdateStream = (String[]) getReqCourier().getParamMap().get("UpdateStream");
	  
	  Boolean[] Update = (Boolean[])getReqCourier().getParamMap().get("Update");

	  DeleteMeta deleteMeta = new DeleteMeta();
	  deleteMeta.setTableName(TableName);
	  deleteMeta.setDatabaseMeta(databaseMeta);
	  deleteMeta.setKeyLookup(KeyLookup);
	  deleteMeta.setKeyCondition(KeyCondition);
	  deleteMeta.setKeyStream(KeyStream);
	  deleteMeta.setKeyStream2(KeyStream2);
	  return deleteMeta;	
  }  
  
  /*******************
  *用于Kettle，更新数据库中的记录
  **********************/
  public void update()
  {
    // Same flow as insertUpdate, with an update-only step, so rows that match no key are not
    // inserted.
    try {
		ArrayList<RowSet> inputRowSets = (ArrayList)getReqCourier().getParamMap().get("inputRowSets");
		try {
			KettleEnvironment.init(); //初始化转换
		} catch (KettleException e1) {
		}
		//构造一个数据库连接
		DatabaseMeta databaseMeta = buildDatabaseMeta();
	
		//构建一个update步骤
		UpdateMeta updateMeta = buildUpdateMeta(databaseMeta);
		//执行dml语句
		executeStep(updateMeta, inputRowSets);
	} catch (Exception e) {
		logger.error(e.getMessage());
		failed(null, "传输异常");
	}  
  }  
  
  /**
   * 用Kettle插入或者更新，增加错误处理
   */
  public void eot_trans()
  {
	 // Unlike insertUpdate, this variant returns the step's error row set, commits and closes on
	 // success, and rolls back on failure.
	 RowSet errorRowSet = null;
	 writeInterfaceLogger("进入Action");
	 try {
		KettleEnvironment.init();
	} catch (KettleException e1) {
		e1.printStackTrace();
	} //初始化转换
     ArrayList<RowSet> inputRowSets = (ArrayList)getReqCourier().getParamMap().get("inputRowSets");	
     InsertUpdateMeta insertUpdate;
	 DatabaseMeta databaseMeta = null;
	 try {
		writeInterfaceLogger("准备数据库参数");
		databaseMeta = buildDatabaseMeta();
		 insertUpdate = buildInsertUpdateMeta(databaseMeta);
		errorRowSet = executeStep(insertUpdate, inputRowSets);
		writeInterfaceLogger("执行完毕");
        // The commit and closes go through the Database that buildDatabaseMeta attached to
        // databaseMeta.
        Database database = databaseMeta.getDatabase();
        database.commit();
        database.closeInsert();
        database.closeLookup();
        database.closeConnectionOnly();
		writeInterfaceLogger("执行完毕");
		getRespCourier().addObject("transExecute", errorRowSet);
		success(new ArrayList(),"成功！");
	} catch (Exception e) {
		// 数据库回退
		try {
			// If buildDatabaseMeta itself failed, databaseMeta is null. The exception this raises
			// is caught by this inner handler, and the failure response is still sent.
			Database database = databaseMeta.getDatabase();
			database.rollback();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		writeInterfaceLogger("出现异常"+e.getMessage());
		e.printStackTrace();
		failed(new ArrayList(),"传输异常");
	}finally {
        // The finally block closes the connection again on both paths. Its errors, including a
        // null databaseMeta, are only printed.
        try {
            Database database = databaseMeta.getDatabase();
            database.closeConnectionOnly();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
  }
  
  /**
   * 用于提示 访问接口
   * @param message
   */
  public void writeInterfaceLogger(String message){
	  // Logs at error level, so these trace messages appear even when lower levels are disabled.
	  logger.error("接口测试:{}", message);
  }
  
  /**
   * 执行数据转换步骤，返回错误行集合
   * @param insertUpdate
   * @param inputRowSets
   * @return
   */
  private RowSet executeStep(StepMetaInterface insertUpdate,ArrayList<RowSet> inputRowSets){
	// Wraps the given meta in a step named "execute", creates its data and a bare Trans, feeds it
	// the client's row sets, and calls processRow until it returns false or the step stops. It
	// then disposes the step and returns the step's error row set.
	try {
		 writeInterfaceLogger("进入Action");
	  StepMeta stepMeta = new StepMeta();
	  stepMeta.setStepID("execute");
	  stepMeta.setName("execute");
	  stepMeta.setStepMetaInterface(insertUpdate);
	  
	  StepMetaDataCombi combi = new StepMetaDataCombi();
	  combi.stepname = stepMeta.getName();
	  combi.copy = 1;
	  combi.stepMeta = stepMeta;
	  combi.meta = stepMeta.getStepMetaInterface();
	  
	  StepDataInterface data = combi.meta.getStepData();
	  combi.data = data;
	  
	  TransMeta transMeta = new TransMeta();
	  
	  Trans trans = new Trans(transMeta);
	
	  BaseStep step = (BaseStep) combi.meta.getStep(stepMeta, data, 1, transMeta, trans);

	 
	  // The client-supplied row sets become the step's input, so the step reads those rows instead
	  // of rows from an upstream step.
	  step.setInputRowSets(inputRowSets);
	  
	  step.init(combi.meta,combi.data);
	  int i = 0;
	  try{
  		  while(step.processRow(combi.meta,combi.data)){
			  writeInterfaceLogger("执行插入或者更新:"+i++); 
	      if(step.isStopped()) break;
		  } 
		  step.dispose(combi.meta,combi.data);
		  writeInterfaceLogger("正常结束流程");
	  }catch(KettleException e){
		  writeInterfaceLogger("异常结束流程"+e.getMessage());
		  e.printStackTrace();
		  throw new RuntimeException(e);
	  }
	  return step.getErrorRowSet();
	} catch (Exception e) {
		e.printStackTrace();
		throw e;
	}
  }
  
  /**
   * Runs the same insert/update step as eot_trans but without the init call, the explicit commit
   * or close, or a catch, so failures propagate to the caller.
   */
  public void eot_trans_confirm()
  {
     ArrayList<RowSet> inputRowSets = (ArrayList)getReqCourier().getParamMap().get("inputRowSets");	

	 //构造一个数据库连接
	 DatabaseMeta databaseMeta = buildDatabaseMeta();

	 //构建一个insert update步骤
	 InsertUpdateMeta insertUpdate = buildInsertUpdateMeta(databaseMeta);
	 //执行dml语句
	 RowSet errorRowSet = executeStep(insertUpdate, inputRowSets);
	 getRespCourier().addObject("transExecute", errorRowSet);
	 success(new ArrayList(),"成功！");
  }
  
  /**
   * Maps request keys one to one onto the step. The key arrays define the lookup comparisons,
   * UpdateLookup and UpdateStream pair table columns with stream fields, and Update holds a
   * per-column flag.
   */
  private InsertUpdateMeta buildInsertUpdateMeta(DatabaseMeta databaseMeta) {
	  String TableName = (String)getReqCourier().getParamMap().get("TableName");
	  String[] KeyLookup = (String[]) getReqCourier().getParamMap().get("KeyLookup");
	  String[] KeyCondition = (String[]) getReqCourier().getParamMap().get("KeyCondition");	  
	  String[] KeyStream = (String[]) getReqCourier().getParamMap().get("KeyStream");
	  String[] KeyStream2 = (String[]) getReqCourier().getParamMap().get("KeyStream2");	  

	  String[] UpdateLookup = (String[]) getReqCourier().getParamMap().get("UpdateLookup");
	  String[] UpdateStream = (String[]) getReqCourier().getParamMap().get("UpdateStream");
	  
	  Boolean[] Update = (Boolean[])getReqCourier().getParamMap().get("Update");

	  InsertUpdateMeta insertUpdateMeta = new InsertUpdateMeta();
	  insertUpdateMeta.setTableName(TableName);
	  insertUpdateMeta.setDatabaseMeta(databaseMeta);
	  insertUpdateMeta.setKeyLookup(KeyLookup);
	  insertUpdateMeta.setKeyCondition(KeyCondition);
	  insertUpdateMeta.setKeyStream(KeyStream);
	  insertUpdateMeta.setKeyStream2(KeyStream2);
	  insertUpdateMeta.setUpdateLookup(UpdateLookup);
	  insertUpdateMeta.setUpdateStream(UpdateStream);
	  insertUpdateMeta.setUpdate(Update);
	  return insertUpdateMeta;
}

/**
 * Same request keys as buildInsertUpdateMeta, minus the Update flags, which an update-only step
 * does not take.
 */
private UpdateMeta buildUpdateMeta(DatabaseMeta databaseMeta) {
	  String TableName = (String)getReqCourier().getParamMap().get("TableName");
	  String[] KeyLookup = (String[]) getReqCourier().getParamMap().get("KeyLookup");
	  String[] KeyCondition = (String[]) getReqCourier().getParamMap().get("KeyCondition");	  
	  String[] KeyStream = (String[]) getReqCourier().getParamMap().get("KeyStream");
	  String[] KeyStream2 = (String[]) getReqCourier().getParamMap().get("KeyStream2");	  

	  String[] UpdateLookup = (String[]) getReqCourier().getParamMap().get("UpdateLookup");
	  String[] UpdateStream = (String[]) getReqCourier().getParamMap().get("UpdateStream");
	  
	  Boolean[] Update = (Boolean[])getReqCourier().getParamMap().get("Update");

	  UpdateMeta updateMeta = new UpdateMeta();
	  updateMeta.setTableName(TableName);
	  updateMeta.setDatabaseMeta(databaseMeta);
	  updateMeta.setKeyLookup(KeyLookup);
	  updateMeta.setKeyCondition(KeyCondition);
	  updateMeta.setKeyStream(KeyStream);
	  updateMeta.setKeyStream2(KeyStream2);
	  updateMeta.setUpdateLookup(UpdateLookup);
	  updateMeta.setUpdateStream(UpdateStream);
	  return updateMeta;
}

/**
 * The connection always uses Oracle's database type, with database name, host, port, user and
 * password taken from the client's DataSource.
 */
private DatabaseMeta buildDatabaseMeta(){
	DataSource dataSource = (DataSource) getReqCourier().getParamMap().get("dataSource");
    String DBName = dataSource.getDatabasename();
	  String Hostname = dataSource.getHostname();
	  String DBPort = dataSource.getDb_port();
	  String Username = dataSource.getUsername();
	  String Password = dataSource.getPassword();

	  DatabaseMeta databaseMeta;
	  OracleDatabaseMeta oracleDatabaseMeta = new OracleDatabaseMeta();
	  databaseMeta = new DatabaseMeta(oracleDatabaseMeta);
	  databaseMeta.setDBName(DBName);
	  databaseMeta.setHostname(Hostname);
	  databaseMeta.setDBPort(DBPort);
	  databaseMeta.setUsername(Username);
	  databaseMeta.setPassword(Password);
      // A new Database is attached to the meta so that eot_trans can later commit, roll back and
      // close through databaseMeta.getDatabase().
      Database database = new Database(databaseMeta);
      databaseMeta.setDatabase(database);
	return databaseMeta;
  }
	  
	/**
	 * 获取序列值
	 */
	public void getSeqValue(){
		String seqName = (String) getReqCourier().getParamMap().get("seqName");
		try {
			// The sequence is named by the client. On failure the method returns early with a
			// failure message and no seqValue.
			Long seqValue = getService().getSeqValue(seqName);
			getRespCourier().addObject("seqValue",seqValue );
		} catch (Exception e) {
			e.printStackTrace();
			failed(new ArrayList(), "获取序列值失败！");
			return;
		}
		success(new ArrayList(), "成功！");
	}
	
	public void fillPrintMessage() {
		try {
			List objs = (List) getReqCourier().getParamMap().get("objs");
			Printplan printplan = (Printplan) getReqCourier().getParamMap().get("printplan");
			// Delegates writing print information back onto the given objects for the print plan.
			// Both this method and fillPrintManid answer with the same success and failure texts.
			getService().fillPrintMessage(objs, printplan);
		} catch (Exception e) {
			logger.error("回填失败",e);
			e.printStackTrace();
			failed(null, "回填失败");
			return;
		}
		success(null, "回填成功");
	}
	
	public void fillPrintManid() {
		try {
			List objs = (List) getReqCourier().getParamMap().get("objs");
			Printplan printplan = (Printplan) getReqCourier().getParamMap().get("printplan");
			// Same pattern as fillPrintMessage, but the service call is fillPrintManid.
			getService().fillPrintManid(objs, printplan);
		} catch (Exception e) {
			logger.error("回填失败",e);
			e.printStackTrace();
			failed(null, "回填失败");
			return;
		}
		success(null, "回填成功");
	}
	
	
	public void getServerPort(){
		// The port comes from DatagramSocketThread and is returned together with result and
		// message in the param map.
		int serverPort = DatagramSocketThread.getServerPort();
		getRespCourier().getParamMap().put("serverPort",serverPort);
		getRespCourier().getParamMap().put("result", "success");
		getRespCourier().getParamMap().put("message", "success");
	}
	
	public void getFileList(){
		List result = new ArrayList();
		try {
			String serverPath = (String) getReqCourier().getParamMap().get("serverPath");
			// The client path is resolved against user.home. For example, "exports/a" with a home
			// of /home/app becomes /home/app/exports/a.
			serverPath = System.getProperty("user.home")+File.separator + serverPath;
			File f = new File(serverPath);
			// A path that normalises to somewhere outside the home directory, such as "../x",
			// yields an empty list. f.list returns null for non-directories, which also gives an
			// empty list.
			if(f.exists() && isUnderUserHome(f)){
				String [] list = f.list();
				if(list!=null){
					for (int i = 0; i < list.length; i++) {
						String file = list[i];
						result.add(file);
					}	
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}


		getRespCourier().addObject("fileList", result);
		success(null, "成功！");
	}
	
	public void getFilesMessage(){
		List result = new ArrayList();
		try {
			String serverPath = (String) getReqCourier().getParamMap().get("serverPath");//原始文件路径
			Vector<String> ids = (Vector<String>) getReqCourier().getParamMap().get("ids");
			serverPath = System.getProperty("user.home")+File.separator + serverPath;
			// For each id, the files under serverPath/id are listed. existflag becomes "1" once at
			// least one file is found. If ids is missing, the exception is printed and an empty
			// list is returned.
			for (int i = 0; i < ids.size(); i++) {
				Map map = new HashMap();
				List fileList = new ArrayList();
				String id = ids.get(i);
				String fileServerPath = serverPath+File.separator+id;
				File f = new File(fileServerPath);
				String existflag = "0";
				if(f.exists() && isUnderUserHome(f)){
					String [] list = f.list();
					if(list!=null){
						for (int j = 0; j < list.length; j++) {
							String file = list[j];
							// Names are returned relative to serverPath. For example, id "42"
							// holding a.pdf yields "42" + separator + "a.pdf".
							fileList.add(id+File.separator+file);
							existflag = "1";
						}	
					}
				}
				map.put("id", id);
				map.put("filepath", fileServerPath);
				map.put("existflag", existflag);//是否存在文件
				map.put("filenames", fileList);//文件名
				result.add(map);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}


		getRespCourier().addObject("fileList", result);
		success(null, "成功！");
	}
	/**
	 * normalize removes "." and ".." segments textually without resolving symbolic links.
	 * Path.startsWith compares whole name elements, so /home/app2 does not count as being under
	 * /home/app.
	 */
	private boolean isUnderUserHome(File f) throws IOException {
		return f.getAbsoluteFile().toPath().normalize()
				.startsWith(new File(System.getProperty("user.home")).getAbsoluteFile().toPath().normalize());
	}

	/**
	 * Each call starts its own thread, so the caller does not wait for disk I/O. The directory and
	 * file are created when absent, and each line is appended.
	 */
	public void loggerToFile(final String dir,final String fileName,final String message){
		Thread t = new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Each written line is a millisecond timestamp, immediately followed by the
				// message, then a newline.
				Date date = new Date(); //得到当前时间
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");  //设置显示的格式
				String format = df.format(date);
				String fmessage = format+message+"\n";
				File path = new File(dir);
				if(!path.exists()){
					path.mkdirs();
				}
					File f = new File(path,fileName);
				if(!f.exists()){
					try {
						f.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				try {
					
					FileWriter fileWritter = new FileWriter(f,true);
						BufferedWriter bufferWritter = new BufferedWriter(fileWritter);
		            bufferWritter.write(fmessage);
			            bufferWritter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		t.start();
	}
	
	public void logOpOpen(){
		try {
			// A failure to record is only printed. The response always reports success without a
			// dialog.
			getService().logOpOpen();
		} catch (Exception e) {
			e.printStackTrace();
		}
		success(new ArrayList(),"记录成功", true);
	}
	
	public void logOpClose(){
		try {
			getService().logOpClose();
		} catch (Exception e) {
			e.printStackTrace();
		}
		success(new ArrayList(),"记录成功", true);
	}
	
	
	
	/**
	 * These static methods pass through to EOTCacheOnServer by type and key, so cached values are
	 * reachable without an action instance.
	 */
	public static Object getCachedValue(String type,String key){
		return EOTCacheOnServer.getCachedValue(type , key);

	}
	
	public static void putValueToCache(String type,String key,EOTCachedObject obj){
		EOTCacheOnServer.putValueToCache(type , key, obj);
	}
	
	public static void setDataUpdateTime(String type,String key,Object obj){
		EOTCacheOnServer.setDataUpdateTime(type , key, obj);
	}
	
	/**
	 * Read by both getReqCourier and afterExecute, so the request and the response use the same
	 * compression mode.
	 */
	private String compressflag;
	public String getCompressflag() {
		return compressflag;
	}
	/**
	 * Spring injects the value of system.compressflag through the setter from the propertiesReader
	 * bean.
	 */
	@Value("#{propertiesReader['system.compressflag']}")
	public void setCompressflag(String compressflag) {
		this.compressflag = compressflag;
	}
	

	
	public void getPrintTempletIntelligent(){
		Courier reqCourier = getReqCourier();
		List entitys = (List) reqCourier.getParamMap().get("entitys");
		String tableFormId = (String) reqCourier.getParamMap().get("tableFormId");
		Long opid = (Long) reqCourier.getParamMap().get("opid");
		Long roleid = (Long) reqCourier.getParamMap().get("roleid");
		Long roleopid = (Long) reqCourier.getParamMap().get("roleopid");
		// Form id, operation and role ids are packed into one EOTMap that is passed unchanged to
		// both template lookups.
		EOTMap params = new EOTMap();
		params.put("tableFormId", tableFormId);
		params.put("opid", opid);
		params.put("roleopid", roleopid);
		params.put("roleid", roleid);
		try {
			// The matching plans become the "entitys" list through success, and the full plan list
			// is returned separately under "allPrintPlanList".
			List printPlans = ((AbstractEOTService)getService()).getPrintTempletIntelligent(entitys, params);
			List allPrintPlanList = ((AbstractEOTService)getService()).getAllPrintTemplet(entitys, params);
			
			getRespCourier().addObject("allPrintPlanList", allPrintPlanList);
			success(printPlans, "获取模版成功", true);
		} catch (Exception e) {
			 
			logger.error(e.getMessage());
			e.printStackTrace();
			failed(new ArrayList(), "获取模版失败"+e.getMessage());
		}
		
	}
	
//动态生成实体
	
	public void getNewEntityFromDB(){
		Courier reqCourier = getReqCourier();
		String className = (String) reqCourier.getParamMap().get("className");
		try {
			Class<?> forName = Class.forName(className);
			// Instantiates the named class with its no-argument constructor, persists it through
			// saveImp, and returns the saved instance under "entity". The class must be an
			// EOTEntity or the cast fails.
			Object newInstance = forName.newInstance();
			
			((AbstractEOTService)getService()).saveImp((EOTEntity)newInstance);
			getRespCourier().addObject("entity", newInstance);
			success(new ArrayList(), "获取实体成功",true);
		} catch (Exception e) {
			 
			logger.error(e.getMessage());
			e.printStackTrace();
			failed(new ArrayList(), "获取实体失败"+e.getMessage());
		}
	}

	public void updateEntityToDB(){
		Courier reqCourier = getReqCourier();
		EOTEntity entity = (EOTEntity) reqCourier.getParamMap().get("entity");
		// The client's entity is updated through the service and echoed back under "entity". Like
		// the other entity methods, it answers with the same success and failure texts.
		try {
			
			((AbstractEOTService)getService()).update(entity);
			getRespCourier().addObject("entity", entity);
			success(new ArrayList(), "获取实体成功",true);
		} catch (Exception e) {
			 
			logger.error(e.getMessage());
			e.printStackTrace();
			failed(new ArrayList(), "获取实体失败"+e.getMessage());
		}
	}
	

	public void saveEntityToDB(){
		Courier reqCourier = getReqCourier();
		EOTEntity entity = (EOTEntity) reqCourier.getParamMap().get("entity");
		// Saves the client's entity through saveImp and echoes it back under "entity".
		try {
			
			((AbstractEOTService)getService()).saveImp(entity);
			getRespCourier().addObject("entity", entity);
			success(new ArrayList(), "获取实体成功",true);
		} catch (Exception e) {
			 
			logger.error(e.getMessage());
			e.printStackTrace();
			failed(new ArrayList(), "获取实体失败"+e.getMessage());
		}
	}
	
	public void deleteEntityFromDB(){
		Courier reqCourier = getReqCourier();
		EOTEntity entity = (EOTEntity) reqCourier.getParamMap().get("entity");
		// Deletes the client's entity through the service and echoes it back under "entity".
		try {
			
			((AbstractEOTService)getService()).delete(entity);
			getRespCourier().addObject("entity", entity);
			success(new ArrayList(), "获取实体成功",true);
		} catch (Exception e) {
			 
			logger.error(e.getMessage());
			e.printStackTrace();
			failed(new ArrayList(), "获取实体失败"+e.getMessage());
		}
	}
	
	public List<String> printToImage(Collection data, Printplan printplan , String comefrom,String fileName ) {
		try {
			// The template is first downloaded into a local print-plan folder. A download failure
			// is only printed, so a file already present there can still be loaded below.
			DownloadUtil.downLoad("打印模板" , "//打印方案" , printplan.getFilename());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		InputStream inReport = null;
		List<String> paths=new ArrayList<String>();
		try {
			// 调用loadObject方法,创建报表对象.
			inReport = new FileInputStream(new File("打印模板"+ File.separator +"打印方案"+File.separator+printplan.getFilename()));

			JasperReport jasperReport = (JasperReport) JRLoader
					.loadObject(inReport);

			JasperPrint jasperPrint;

			List objList = new ArrayList();
			// The collection is copied into a list so it can be indexed and handed to the bean
			// data source.
			for (Object obj : data) {
				objList.add(obj);
			}

			// A datatype of 1 fills the report from a bean collection of all objects. Any other
			// value, including null, builds a parameter map and fills the report through
			// JasperUtil.getJasperPrint.
			if (printplan.getDatatype() != null && printplan.getDatatype().equals(1L)) { // 多条数据方式
				JRDataSource dataSource = new JRBeanCollectionDataSource(objList);
				jasperPrint = JasperFillManager.fillReport(jasperReport, null,dataSource);
			} else {
				// 单条数据方式
				Map<String , Object> parameters = new HashMap<String, Object>();
				//获得模板参数
				JRParameter[] jRParameters = jasperReport.getParameters();
				//给所有非系统参数传值，如果该参数系统或当前用户信息有的话，就获取其值
				for (JRParameter jrParameter : jRParameters) {
					// For each non-system parameter, the lowercased parameter name is read as a
					// property from every object. For example, parameter "OrderNo" on two objects
					// with order numbers 7 and 9 receives the list ["7","9"].
					if (!jrParameter.isSystemDefined()) {// 给它传值
						// 参数名称
						String paramname = jrParameter.getName();
						StringBuffer value = new StringBuffer();
						List list=new ArrayList();
						for(int i=0;i<objList.size();i++){
							Object obj = objList.get(i);
						  	Object o = EntityUtil.getPropertyValue(paramname.toLowerCase(), obj);
						  	if(o!=null){
						  	  list.add(o.toString());
						  	}
						}
					    if(list!=null&&list.size()>0)
					    parameters.put(paramname, list);
					    else{
					    	// When no object had a value, five reserved parameter names are filled
					    	// from the client-side user info, each in its own try, so one failing
					    	// lookup does not block the others.
					    	if(paramname.equals("eot_userid")){
					    		try {
					    			parameters.put(paramname,ClientUserinfo.getInstance().getUser().getEmployeeId()+"");
					    		} catch (Exception e) {
					    			e.printStackTrace();
					    		}
					    	}else if(paramname.equals("eot_username")){
					    		try {
					    			parameters.put(paramname,ClientUserinfo.getInstance().getUser().getEmployeeName()+"");
					    		} catch (Exception e) {
					    			e.printStackTrace();
					    		}
					    	}else if(paramname.equals("eot_subsystemid")){
					    		try {
					    			parameters.put(paramname,ClientUserinfo.getInstance().getUser().getSubsystemid()+"");
					    		} catch (Exception e) {
					    			e.printStackTrace();
					    		}
					    	}else if(paramname.equals("eot_deptid")){
					    		try {
					    			parameters.put(paramname,ClientUserinfo.getInstance().getUser().getDept().getDeptId()+"");
					    		} catch (Exception e) {
					    			e.printStackTrace();
					    		}
					    	}else if(paramname.equals("eot_deptname")){
					    		try {
					    			parameters.put(paramname,ClientUserinfo.getInstance().getUser().getDept().getDeptName()+"");
					    		} catch (Exception e) {
					    			e.printStackTrace();
					    		}
					    	}
					    }
					}

				}


				jasperPrint = JasperUtil.getJasperPrint(printplan, parameters);
			}


			
			// An empty report shows a message dialog and returns null instead of a list of paths.
			if(jasperPrint.getPages().size()<1){
				JOptionPane.showMessageDialog(null,"对不起,没有查询到要打印的数据\n请选择数据后再进行打印!","打印提示信息",JOptionPane.INFORMATION_MESSAGE);
				return null;
			}else{
				// Each page gets its own exporter and a BufferedImage sized to the report page.
				// The anonymous configuration restricts export to that page index.
				for(int i=0;i<jasperPrint.getPages().size();i++){
					EOTJRGraphics2DExporter exporter = new EOTJRGraphics2DExporter();
					BufferedImage bufferdImage = new BufferedImage(jasperPrint.getPageWidth(),
							jasperPrint.getPageHeight(), BufferedImage.TYPE_INT_RGB);
					Graphics2D g = (Graphics2D) bufferdImage.getGraphics();
					SimpleExporterInput input = new SimpleExporterInput(jasperPrint);
					exporter.setExporterInput(input);
					Graphics2DExporterOutput exporterOutput = new Graphics2DExporterOutput() {
						
						@Override
						public Graphics2D getGraphics2D() {
							return g;
						}
					};
					final int pageno = i;
					Graphics2DReportConfiguration config = new Graphics2DReportConfiguration() {
						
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
						
						public Boolean isOverrideHints() {
							return null;
						}
						
						@Override
						public Float getZoomRatio() {
							return 1f;
						}
						
						@Override
						public Boolean isMinimizePrinterJobSize() {
							return null;
						}
						
						@Override
						public Boolean isIgnoreMissingFont() {
							return null;
						}
						
						public Boolean isFlushPages() {
							return null;
						}
					};
					exporter.setExporterOutput(exporterOutput);
					exporter.setConfiguration(config);
					exporter.exportReport();
					g.dispose();
					File dir = new File("文件导出");
					if(!dir.exists()){
						dir.mkdirs();
					}
					File file = null;
					// For example, with fileName "inv" and three pages, the files are inv.jpg,
					// inv-1.jpg and inv-2.jpg, written under an export folder relative to the
					// working directory.
					if(i>0){
						file = new File(dir, fileName+"-"+i+".jpg");
					}else{
						file = new File(dir, fileName+".jpg");
					}
					ImageIO.write(bufferdImage, "JPEG", file);
					paths.add(file.getAbsolutePath());
				}
				
			}

					
		}catch (Exception e) {
			// Any failure is printed, and the paths written before it are still returned. The
			// finally block closes the template stream.
			e.printStackTrace();
		}finally {
			 if(inReport!=null){
				try {
					inReport.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return paths;
	}
	
	public void sendMessageToOnlineUsers(){
		String message = (String) getReqCourier().getParamMap().get("message");
		try {
			// Sends the text to every online user through the IM utility. On failure the
			// exception's message is returned.
			EOTIMUtil.getInstance().sendMessageToOnLineUsers(message);
			success(new ArrayList(), "发送消息成功！");
		} catch (Exception e) {
				failed(new ArrayList(), e.getMessage());
			e.printStackTrace();
		}
		
	}
	
	public void printSql(){
		String defaultNamespace = (String) getReqCourier().getParamMap().get("defaultNamespace");
		String queryid = (String) getReqCourier().getParamMap().get("queryid");
		List<HighQuery> hList = (List<HighQuery>) getReqCourier().getParamMap().get("hList");
		String sql="";
		try {
			// The query id is the namespace and query id joined by a dot; for example, "order" and
			// "list" give "order.list". On failure, sql stays empty and the response still reports
			// success.
			sql = getService().printSql(defaultNamespace+"."+queryid, hList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		getRespCourier().getParamMap().put("sql",sql);
		getRespCourier().getParamMap().put("result", "success");
		getRespCourier().getParamMap().put("message", "ffff");
	}
	
	public void queryOnClient(){
		String sql = (String) getReqCourier().getParamMap().get("sql");
		Map params = (Map) getReqCourier().getParamMap().get("paramsMap");
		Class classname = (Class) getReqCourier().getParamMap().get("classname");
		try {
			// The rows are returned under "resultList" in the param map, while the entity list
			// sent by success stays empty.
			List list = getService().queryOnClient(sql, params, classname);
			getRespCourier().getParamMap().put("resultList",list);
		} catch (Exception e) {
			e.printStackTrace();
			failed(new ArrayList(), "获取数据失败！");
			return;
		}
		
		success(new ArrayList(), "获取数据成功！");
	}
	
	public void updateFinishPrint(){
		Map<String,Object> paramMap = getReqCourier().getParamMap();
		String tablename = (String) paramMap.get("tablename");
		String sqlrules = (String) paramMap.get("sqlrules");
		String printflagcolumn = (String) paramMap.get("printflagcolumn");
		String printdatecolumn = (String) paramMap.get("printdatecolumn");
		// The service must be an AbstractEOTService. EOTException messages reach the client as
		// they are; other failures get a generic message.
		try {
			((AbstractEOTService)getService()).updateFinishPrint(tablename, sqlrules, printflagcolumn, printdatecolumn);
			getRespCourier().addObject("result", "success");
			getRespCourier().addObject("message", "success");
		
		} catch (Exception e) {
			e.printStackTrace();
			getRespCourier().addObject("result", "failed");
			if(e instanceof EOTException){
				getRespCourier().addObject("message",e.getMessage());
			}else{
				getRespCourier().addObject("message", "回填打印信息失败");
			}
			
		}
		
	}
	
	public void recordExecuteCommand(){
		Map<String,Object> paramMap = getReqCourier().getParamMap();
		String commandid= (String) paramMap.get("commandid");
		String commandname= (String) paramMap.get("commandname");
		// The employee id comes from the cached server user for this request's token rather than
		// from the client's parameters.
		Long employeeid = getServerUserinfo().getUser().getEmployeeId();
		String memo= (String) paramMap.get("memo");
		String batchno= (String) paramMap.get("batchno");
		String type= (String) paramMap.get("type");
		String openname= (String) paramMap.get("openname");
		String opchname= (String) paramMap.get("opchname");
		String tableformid= (String) paramMap.get("tableformid");
		String tableformname= (String) paramMap.get("tableformname");
		// Only services extending AbstractEOTService record the command. Otherwise nothing is
		// recorded, but both paths report success.
		if(AbstractEOTService.class.isAssignableFrom(getService().getClass())){
			logger.error("是子类，记录操作日志");
			try {
				getService(AbstractEOTService.class).recordExecuteCommand(commandid, commandname, employeeid, memo, batchno, type, openname, opchname, tableformid, tableformname);
			} catch (Exception e) {

				logger.error("记录操作日志失败",e);
				e.printStackTrace();	
			}
		}else{
			logger.error("不是子类，不记录操作日志");
		}
		success(new ArrayList(), "记录日志成功！");
	}
	
	public void doUpdateForPrint(){
		Map<String,Object> paramMap = getReqCourier().getParamMap();
		List list = (List) paramMap.get("dataList");
		Printplan printplan = (Printplan) paramMap.get("printplan");
		List<PrintplanParams> printplanParamsList = (List<PrintplanParams>) paramMap.get("printplanParamsList");
		try {
			// The data list is echoed back as entities on both success and failure, so the client
			// sees whatever the service left in them.
			getService(AbstractEOTService.class).doSomethingForPrint(list, printplan, printplanParamsList);
			success(list, "执行成功！");
		} catch (Exception e) {
			e.printStackTrace();
			failed(list, "执行失败！");
		}
	}
	
	public void getPrintplanParams(){
		Long windowid = (Long) getReqCourier().getParamMap().get("windowid");
		Long printplanid = (Long) getReqCourier().getParamMap().get("printplanid");
		try {
			// The parameters are returned twice: under "printplanParams" in the param map and as
			// the "entitys" list.
			List<PrintplanParams> printplanParams = getService(AbstractEOTService.class).getPrintplanParams(windowid, printplanid);
			getRespCourier().getParamMap().put("printplanParams",printplanParams);
			success(printplanParams, "执行成功！");
		} catch (Exception e) {
			e.printStackTrace();
			failed(new ArrayList(), "执行失败！");
		}
	}
}
