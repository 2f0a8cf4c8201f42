package net.sf.jasperreports.view;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * 项目自有的报表预览窗口（客户端打印预览），沿用JasperViewer的预览功能
 */
public class EOTJasperViewer extends JasperViewer {

	private static final long serialVersionUID = 1L;

	public EOTJasperViewer(JasperPrint jasperPrint, boolean isExitOnClose) {
		super(jasperPrint, isExitOnClose);
	}
}
