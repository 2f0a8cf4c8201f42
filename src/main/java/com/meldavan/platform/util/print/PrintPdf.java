package com.meldavan.platform.util.print;

import java.awt.print.PrinterJob;
import java.io.File;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * 用PDFBox把PDF文件送到打印机
 */
public class PrintPdf {

	/**
	 * 打印PDF文件
	 * 
	 * @param fileName    PDF文件
	 * @param password    文件密码，没有时为null
	 * @param printerName 打印机名称，为null时用默认打印机
	 * @param silent      true时不弹出打印对话框
	 */
	public static void printBOXFileName(String fileName, String password, String printerName, boolean silent)
			throws Exception {
		PDDocument document = PDDocument.load(new File(fileName));
		try {
			if (password != null) {
				document.decrypt(password);
			}
			PrinterJob job = PrinterJob.getPrinterJob();
			if (printerName != null) {
				PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
				for (int i = 0; i < services.length; i++) {
					if (services[i].getName().equals(printerName)) {
						job.setPrintService(services[i]);
						break;
					}
				}
			}
			if (silent) {
				document.silentPrint(job);
			} else {
				document.print(job);
			}
		} finally {
			document.close();
		}
	}
}
