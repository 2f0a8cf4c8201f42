package net.sf.jasperreports.engine.export;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;

/**
 * 项目自有的打印服务导出器：服务端按打印服务配置直接打印报表时使用，使用默认的JasperReports上下文。
 */
public class EOTJRPrintServiceExporter extends JRPrintServiceExporter {

	public EOTJRPrintServiceExporter() {
		super(DefaultJasperReportsContext.getInstance());
	}
}
