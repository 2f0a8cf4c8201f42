package net.sf.jasperreports.engine.export;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRException;

/**
 * 项目自有的Graphics2D导出器：服务端把报表逐页画到图片上（打印方案生成图片）时使用，
 * 使用默认的JasperReports上下文。
 */
public class EOTJRGraphics2DExporter extends JRGraphics2DExporter {

	public EOTJRGraphics2DExporter() throws JRException {
		super(DefaultJasperReportsContext.getInstance());
	}
}
