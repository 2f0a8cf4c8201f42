/*
 * Server-side action that fills JasperReports documents and hands them back through the response
 * courier. jasperPrint reads a Printplan and a parameter map from the request and leaves the fill
 * to the service. jasperReport takes an already compiled report from the request and fills it
 * through createJasperPrint, which borrows a JDBC connection from Hibernate's connection provider
 * and closes it afterwards. Both actions put the JasperPrint under "entitys" and set "result" and
 * "message", or "failed" with the exception text. printOnServer loads a compiled report from a
 * fixed file path, fills it the same way and sends it to a print-service exporter.
 */
package com.meldavan.platform.common.jasper.action;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.jasper.service.EOTJasperUtilService;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.print.attribute.HashAttributeSet;

import net.sf.jasperreports.engine.JRBand;
import net.sf.jasperreports.engine.JRChild;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRSection;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.base.JRBaseComponentElement;
import net.sf.jasperreports.engine.export.EOTJRPrintServiceExporter;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimplePrintServiceExporterConfiguration;

import org.hibernate.SessionFactory;
import org.hibernate.engine.jdbc.connections.spi.ConnectionProvider;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.jdbc.ReturningWork;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class EOTJasperUtilAction extends EOTServerAction {
	Logger logger = LoggerFactory.getLogger(EOTJasperUtilAction.class);
	public EOTService service;

	public EOTJasperUtilAction() {
		super();
	}

	public EOTService getService() {
		return service;
	}

	/**
	 * Spring injects the bean named eOTJasperUtilService here; fetchJasperPrint reaches the
	 * session factory through this field's DAO.
	 */
	@Autowired
	@Qualifier("eOTJasperUtilService")
	public void setService(EOTService service) {
		this.service = service;
	}
	
	/**
	 * Any exception is caught, so the response courier is always set; a request without
	 * "printplan" fails at the first log line with a NullPointerException and comes back as result
	 * "failed".
	 */
	public String jasperPrint() {
		logger.info("获取打印数据");
		Courier respCourier = new Courier();
		try {

			Courier reqCourier = getReqCourier();
			
			// These keys match what JasperUtil.getJasperPrint(Printplan, ...) puts in the request.
			Printplan printplan = (Printplan)reqCourier.getParamMap().get("printplan");
			String userid = this.getService(EOTJasperUtilService.class).getUserid();
			logger.error("获取打印数据-----" +printplan.getPrintplanname()+"----"+printplan.getFilename()+"----"+userid+"----start");
			
			@SuppressWarnings("unchecked")
			Map<String, Object> map = (Map<String, Object>)reqCourier.getParamMap().get("parameters");
			JasperPrint jasperPrint = this.getService(EOTJasperUtilService.class).createJasperPrint(printplan,map);
			
			logger.error("获取打印数据-----" +printplan.getPrintplanname()+"----"+printplan.getFilename()+"----"+userid+"----end");
			
			// The client helpers read the filled document back under the key "entitys".
			respCourier.addObject("entitys", jasperPrint);
			respCourier.getParamMap().put("result", "success");
			respCourier.getParamMap().put("message", "完成!");

		} catch (Exception e) {
			logger.error("取得打印数据失败", e);
			e.printStackTrace();
			respCourier.getParamMap().put("result", "failed");
			respCourier.getParamMap().put("message", e.getMessage());
		}

		setRespCourier(respCourier);

		// The result travels only in the response courier set above, not in the return value.
		return null;
	}
	
	/**
	 * Hibernate's doReturningWork passes the current session's own JDBC connection to the
	 * callback, so the fill shares that session's connection and this code does not close it.
	 */
	private JasperPrint fetchJasperPrint(final Printplan printplan,final Map<String, Object> map) {
        return getService().getDao().getSessionFactory().getCurrentSession().doReturningWork(new ReturningWork<JasperPrint>() {
            @Override
            public JasperPrint execute(Connection connection) throws SQLException {
                return fillPrint(connection);
            }
            private JasperPrint fillPrint(Connection connection) throws SQLException  {
            	InputStream inReport = null;
            	try {
            		// Report files are looked up by filename inside the "打印方案" folder under the
            		// server user's home directory.
            		String baseDir = System.getProperty("user.home") + File.separator + "打印方案";
            		String serverPath = baseDir + File.separator + printplan.getFilename();
            		File reportFile = new File(serverPath);
            		// Both paths are made canonical before comparing, so a filename such as
            		// "../x.jasper" resolves outside baseDir and is rejected. The trailing
            		// separator stops a sibling folder such as "打印方案2" from passing the prefix
            		// check.
            		String basePath = new File(baseDir).getCanonicalPath() + File.separator;
            		if (!reportFile.getCanonicalPath().startsWith(basePath)) {
            			throw new IllegalArgumentException("Invalid report file: " + printplan.getFilename());
            		}
					inReport = new FileInputStream(reportFile);
					// JRLoader deserializes the compiled .jasper file into a JasperReport.
					JasperReport jasperReport = (JasperReport) JRLoader.loadObject(inReport);
					
					JRSection detailSection = jasperReport.getDetailSection();
					JRBand[] bands = detailSection.getBands();
					if (bands != null && bands.length > 0) {
						for (int i = 0; i < bands.length; i++) {
							JRBand jrBand = bands[i];
							List<JRChild> children = jrBand.getChildren();
							for (int j = 0; j < children.size(); j++) {
								JRChild jrChild = children.get(j);
								if (jrChild instanceof JRBaseComponentElement) {
									((JRBaseComponentElement) jrChild).getComponent();
								}
							}
						}
					}
					jasperReport.getColumnHeader();
					
					JasperPrint jasperPrint =  JasperFillManager.fillReport(jasperReport, map, connection);
					return jasperPrint;
				} catch (Exception e) {
					logger.error("填充数据失败", e);
					e.printStackTrace();
					// execute may only throw SQLException, so any failure is rethrown as one, and
					// only the original message is carried over.
					throw new SQLException(e.getMessage());
				}
            	finally {
            		// The stream is closed whether or not the fill succeeded; errors from close
            		// are printed, not thrown.
            		if(inReport != null){
            			try {
            				inReport.close();
            			} catch (Exception e) {
            				e.printStackTrace();
            			}
            		}
            	}
            }
        });
    }
	
	/**
	 * The request must carry a compiled JasperReport under "jasperReport", sent by
	 * JasperUtil.getJasperPrint(JasperReport, ...); a missing report or a missing detail section
	 * ends in result "failed".
	 */
	public String jasperReport() {
		logger.info("获取打印数据");
		Courier respCourier = new Courier();
		try {

			Courier reqCourier = getReqCourier();
			
			JasperReport jasperReport = (JasperReport)reqCourier.getParamMap().get("jasperReport");

			
			JRSection detailSection = jasperReport.getDetailSection();
			JRBand[] bands = detailSection.getBands();
			
			for (int i = 0; i < bands.length; i++) {
				JRBand jrBand = bands[i];
				List<JRChild> children = jrBand.getChildren();
				for (int j = 0; j < children.size(); j++) {
					 JRChild jrChild = children.get(j);
					if(jrChild instanceof JRBaseComponentElement){
						((JRBaseComponentElement)jrChild).getComponent();
					}

				}
			}
			Printplan printplan = (Printplan)reqCourier.getParamMap().get("printplan");
	
			@SuppressWarnings("unchecked")
			Map<String, Object> map = (Map<String, Object>)reqCourier.getParamMap().get("parameters");
			
			
			// If createJasperPrint catches a JRException, it returns null, and "entitys" then
			// holds null while result is still "success".
			respCourier.addObject("entitys", createJasperPrint(jasperReport,map));
			respCourier.getParamMap().put("result", "success");
			respCourier.getParamMap().put("message", "完成!");

		} catch (Exception e) {
			logger.error("取得打印数据失败", e);
			e.printStackTrace();
			respCourier.getParamMap().put("result", "failed");
			respCourier.getParamMap().put("message", e.getMessage());
		}

		setRespCourier(respCourier);

		return null;
	}
	@Autowired
	private SessionFactory sessionFactory;
	public SessionFactory getSessionFactory() {
		
        return sessionFactory;

	  }

	  public void setSessionFactory(SessionFactory sessionFactory) {

        this.sessionFactory = sessionFactory;

	  }

	  /**
	   * The connection comes straight from the connection provider, outside any Hibernate session
	   * or transaction, so the caller owns it and must close it. A SQLException is rethrown as an
	   * IllegalStateException.
	   */
	  public Connection getConn() {
		  
		  ConnectionProvider cp = ((SessionFactoryImplementor)sessionFactory).getConnectionProvider();   
		  try {
			  Connection conn = cp.getConnection();
	        return conn;
		} catch (SQLException e) {
			e.printStackTrace();
			throw new IllegalStateException(e);
		}

	  }
	
	/**
	 * A JRException from filling is logged and turns into a null result. An IllegalStateException
	 * from getConn propagates to the caller. The connection is closed in finally in every case
	 * where it was obtained.
	 */
	public  JasperPrint createJasperPrint(JasperReport jasperReport, Map<String, Object> map) {
		Connection cnn = null;
		try {
			cnn = getConn();
			jasperReport.getColumnHeader();
			
			JasperPrint jasperPrint =  JasperFillManager.fillReport(jasperReport, map, cnn);
			return jasperPrint;
		} catch (JRException e) {
			logger.error("填充数据失败", e);
			e.printStackTrace();
			return null;
		}
		finally {
			if(cnn != null){
				try {
					cnn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
 
	}
	
	/**
	 * Every failure, including a missing file or a failed export, reaches the caller as a
	 * JRException.
	 */
	public  void printOnServer(Map params) throws JRException {
		try (InputStream inReport = new FileInputStream(new File("C:\\Users\\printuser\\打印方案\\补打补货标签.jasper"))) {
			JasperReport jasperReport = (JasperReport) JRLoader.loadObject(inReport);
			JasperPrint createJasperPrint = createJasperPrint(jasperReport, params);
			
			EOTJRPrintServiceExporter printExporter = new EOTJRPrintServiceExporter();
	        SimplePrintServiceExporterConfiguration config = new  SimplePrintServiceExporterConfiguration(); 
			
			HashAttributeSet hash = new HashAttributeSet();
			// With this flag set, the exporter shows the print dialog before it prints.
			config.setDisplayPrintDialog(true);
			printExporter.setConfiguration(config);

			SimpleExporterInput input = new  SimpleExporterInput(createJasperPrint);  
			printExporter.setExporterInput(input);
			printExporter.exportReport();
		} catch (Exception e) {
			throw new JRException(e);
		}
       
	}

}
