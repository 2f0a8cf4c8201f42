package com.meldavan.platform.server.service;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.cache.EOTCachedObject;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.im.EOTIMUtil;
import com.meldavan.platform.server.dao.EOTExample;
import com.meldavan.platform.server.service.activiti.WorkflowProcessDefinitionService;
import com.meldavan.platform.server.service.activiti.WorkflowTraceService;
import com.meldavan.platform.util.EOTMap;
import com.meldavan.platform.util.EntityUtil;
import com.meldavan.platform.util.ObjectHelper;
import com.meldavan.platform.util.filemanage.domain.Opfile;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;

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
import org.activiti.engine.RepositoryService;
import org.apache.commons.io.FileUtils;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ParameterMapping;
import org.apache.ibatis.mapping.ParameterMode;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.session.Configuration;
import org.apache.log4j.Logger;
import org.hibernate.engine.jdbc.connections.spi.ConnectionProvider;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.jdbc.ReturningWork;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.packet.Message;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Component
public abstract class AbstractEOTService implements EOTService {
	
	Logger logger = Logger.getLogger(AbstractEOTService.class);			
	private Map<String,Exception> exceptionCache=new HashMap<String,Exception>();			
	
	@Value("#{propertiesReader}")
	private Properties properties;
	
	@Autowired
	@Qualifier("jdbcTemplate")
	private JdbcTemplate jdbcTemplate;
	
	@Autowired
	private WorkflowTraceService workflowTraceService;
	@Autowired
	private WorkflowProcessDefinitionService workflowProcessDefinitionService;
	@Autowired
	private RepositoryService repositoryService;
	
	class QueryCallable implements Callable{
		private String namespace;
		private String queryId;
		private List queryList;
		public QueryCallable(String namespace,String queryId,List tempList){
			this.namespace=namespace;
			this.queryId=queryId;
			this.queryList=tempList;
		}
		public List runQuery() throws Exception{
			List EOTEntitys = selectByExample(namespace,
					queryId, queryList);
			return EOTEntitys;
		}
		@Override
		public Object call() throws Exception {
			return runQuery();
		}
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
						 List list1=new ArrayList();
						 
						 for (int i = 0; i < objList.size(); i++) {
							Object obj=objList.get(i);
							Object value=EntityUtil.getPropertyValue(paramname.toLowerCase(), obj);
							if(value!=null){
								list1.add(value.toString());
							}
						}
						if(list1!=null && list1.size()>0){
							 parameters.put(paramname, list1);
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
		}
		
		return null;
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
		opfile.setUsestatus(0L);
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
	
}
