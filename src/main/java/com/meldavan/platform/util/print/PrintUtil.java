/*
 * Sends image, PDF and Word files to printers through the Java Print Service and logs each step to
 * an hourly file under temp. The list form of drawImage chooses a DocFlavor from each file's
 * extension. It hands PDFs to PrintPdf, converts Word files with Office2Pdf first, and streams
 * other files directly with A4 attributes. Failed files are retried by stepping the loop index
 * back, with a shared counter limiting attempts.
 */
package com.meldavan.platform.util.print;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUI;
import javax.print.SimpleDoc;
import javax.print.attribute.DocAttributeSet;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.HashDocAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.PrinterName;
import javax.print.attribute.standard.PrinterResolution;

public class PrintUtil {
	public PrintUtil() {

	}

	public static void main(String[] args) {
	}

	/**
	 * Prints one image and always shows a print dialog, preselected with the first service that
	 * supports the flavor. An extension other than .gif, .jpg or .png leaves dof null, so the
	 * lookup is not filtered by flavor.
	 */
	public static void drawImage(String fileName, int count) {
		try {
			javax.print.DocFlavor dof = null;
			if (fileName.endsWith(".gif"))
				dof = javax.print.DocFlavor.INPUT_STREAM.GIF;
			else if (fileName.endsWith(".jpg"))
				dof = javax.print.DocFlavor.INPUT_STREAM.JPEG;
			else if (fileName.endsWith(".png"))
				dof = javax.print.DocFlavor.INPUT_STREAM.PNG;

			java.io.FileInputStream fin = new java.io.FileInputStream(fileName);

			javax.print.PrintService ps = null;

			javax.print.attribute.PrintRequestAttributeSet pras = new javax.print.attribute.HashPrintRequestAttributeSet();
			pras.add(new javax.print.attribute.standard.Copies(1));

			javax.print.PrintService pss[] = javax.print.PrintServiceLookup.lookupPrintServices(dof, pras);
			if (pss.length == 0) {
				fin.close();
				return;
			}
			ps = pss[0];
			javax.print.PrintService service = javax.print.ServiceUI
					.printDialog(null, 50, 50, pss, ps, dof, pras);

			System.out.println("Printing image..........." + ps);
			if (service != null) {
				javax.print.DocPrintJob job = service.createPrintJob();
				javax.print.attribute.DocAttributeSet das = new javax.print.attribute.HashDocAttributeSet();

				javax.print.attribute.standard.PrinterResolution printerResolution = new javax.print.attribute.standard.PrinterResolution(
						203, 203, PrinterResolution.DPI);
				das.add(printerResolution);
				// A printable area of 210 by 297 at the origin in units of
				// MediaPrintableArea.MM, so it covers a full A4 sheet.
				javax.print.attribute.standard.MediaPrintableArea mediaPrintableArea = new javax.print.attribute.standard.MediaPrintableArea(0, 0, 210, 297, MediaPrintableArea.MM);
				das.add(mediaPrintableArea);

				javax.print.Doc doc = new javax.print.SimpleDoc(fin, dof, das);
				try {
					job.print(doc, pras);
				} finally {
					fin.close();
				}
			} else
				fin.close();
		} catch (java.io.IOException ie) {
			ie.printStackTrace();
		} catch (javax.print.PrintException pe) {
			pe.printStackTrace();
		}
	}
	/**
	 * Prints each file in list order on the given service, or on one chosen through a dialog when
	 * service is null. fileNames must hold Strings.
	 */
	public static void drawImage(java.util.List fileNames, int count,
			javax.print.PrintService service) {
		Date date = new Date();
		// The pattern yields the date and hour with no separator, so all calls within one clock
		// hour append to the same log file.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-ddHH");
		String logFileName = format.format(date);
		// failedtime counts retries of the current file. Every success or give-up resets it to 0,
		// so the next file starts with a full allowance.
		int failedtime = 0;
		for (int i = 0; i < fileNames.size(); i++) {
			String fileName = (String) fileNames.get(i);
			java.io.FileInputStream fin = null;
			try {
				// 发送打印机日志
				loggerToFile("temp" + File.separator + "发送打印机日志", logFileName, fileName + "准备打印");


				javax.print.DocFlavor dof = null;

				if (fileName.toLowerCase().endsWith(".gif"))
					dof = javax.print.DocFlavor.INPUT_STREAM.GIF;
				else if (fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith("jpeg"))
					dof = javax.print.DocFlavor.INPUT_STREAM.JPEG;
				else if (fileName.toLowerCase().endsWith(".png"))
					dof = javax.print.DocFlavor.INPUT_STREAM.PNG;
				else if (fileName.toLowerCase().endsWith(".tif"))
					dof = new javax.print.DocFlavor.INPUT_STREAM("image/tiff");
				else if (fileName.toLowerCase().endsWith(".pdf")) {
					//PDF文件交给PrintPdf打印
					loggerToFile("temp" + File.separator + "发送打印机日志", logFileName, fileName + "打印PDF");
					dof = DocFlavor.INPUT_STREAM.PDF;
					try {
						// Service may be null here, in which case PrintPdf gets no printer name. A
						// throw from PrintPdf is caught by the Throwable handler just below, logged,
						// and the file is still logged as done and never retried.
						PrintPdf.printBOXFileName(fileName, null, service == null ? null : service.getName(), true);
					} catch (Throwable e) {
						loggerToFile("temp" + File.separator + "发送打印机日志", logFileName, fileName + "打印PDF失败" + e.getMessage());
						e.printStackTrace();
					}

					loggerToFile("temp" + File.separator + "发送打印机日志", logFileName, fileName + "打印PDF完成");
					failedtime = 0;
					// continue skips the stream printing below but still runs the finally block,
					// where fin is still null.
					continue;
				} else if (fileName.toLowerCase().endsWith(".doc") || fileName.toLowerCase().endsWith(".docx")) {
					//如果是doc/docx的word文档格式，就先转化为pdf再打印
					try {
						loggerToFile("temp" + File.separator + "发送打印机日志", logFileName, fileName + "打印DOC");
						fileName = Office2Pdf.Word2PDF(fileName);
						// fileName now names the converted PDF, so later log lines show the PDF.
						// PrintPdf gets the given service's printer name, or null when none was given.
						PrintPdf.printBOXFileName(fileName, null, service == null ? null : service.getName(), true);
						loggerToFile("temp" + File.separator + "发送打印机日志", logFileName, fileName + "打印DOC完成");
						failedtime = 0;
						continue;
					} catch (Throwable e) {
						loggerToFile("temp" + File.separator + "发送打印机日志", logFileName, fileName + "打印DOC失败" + e.getMessage());
						e.printStackTrace();
						// A failed Word conversion or print is never retried; the counter is reset
						// and the loop moves to the next file.
						failedtime = 0;
						continue;
					}
				}
				else
					dof = javax.print.DocFlavor.INPUT_STREAM.AUTOSENSE;

				fin = new java.io.FileInputStream(fileName);

				javax.print.attribute.standard.MediaPrintableArea mediaPrintableArea = new javax.print.attribute.standard.MediaPrintableArea(
						0, 0, 210, 297, MediaPrintableArea.MM);

				javax.print.PrintService ps = null;

				javax.print.attribute.HashAttributeSet hs = new javax.print.attribute.HashAttributeSet();
				javax.print.attribute.PrintRequestAttributeSet pras = new javax.print.attribute.HashPrintRequestAttributeSet();

				// When a service was given, the lookup is narrowed to printers with exactly that
				// name.
				if (service != null)
					hs.add(new javax.print.attribute.standard.PrinterName(service.getName(), null));

				pras.add(new javax.print.attribute.standard.Copies(1));
				javax.print.PrintService pss[] = javax.print.PrintServiceLookup.lookupPrintServices(dof, hs);
				if (pss.length == 0) {
					// 找不到打印机服务，选一个默认的
					pss = javax.print.PrintServiceLookup.lookupPrintServices(null, hs);
					if(null == pss || pss.length <= 0){
						return;
					}
					else
						ps = pss[0];
				} else
					ps = pss[0];
				// 未指定打印机时弹出选择对话框
				if (service == null)
					service = javax.print.ServiceUI.printDialog(null, 50, 50, pss, ps, dof, pras);

				if (service != null) {
					javax.print.DocPrintJob job = service.createPrintJob();
					javax.print.attribute.DocAttributeSet das = new javax.print.attribute.HashDocAttributeSet();
					das.add(javax.print.attribute.standard.MediaSizeName.ISO_A4);
					das.add(mediaPrintableArea);

					javax.print.Doc doc = new javax.print.SimpleDoc(fin, dof, das);
					job.print(doc, pras);
					loggerToFile("temp" + File.separator + "发送打印机日志", logFileName, fileName + "发送打印机成功");
					loggerToFile("temp" + File.separator + "发送打印机日志", logFileName, fileName + "休眠3秒钟");

					// fin is set to null after closing so the finally block does not close it a
					// second time.
					fin.close();
					fin = null;
				}
				loggerToFile("temp" + File.separator + "发送打印机日志", logFileName, fileName + "发送打印机成功");
				failedtime = 0;
			} catch (java.io.IOException ie) {
				ie.printStackTrace();
				loggerToFile("temp" + File.separator + "发送打印机日志", logFileName,
						fileName + "发送打印机失败" + ie.getMessage());
				// An IOException allows four retries. Stepping i back makes the loop's i++ land on
				// the same file again: failures at failedtime 0 through 3 retry, and the fifth
				// failure gives up.
				if (failedtime < 4) {
					try {
						i = i - 1;
						failedtime = failedtime + 1;
						loggerToFile("temp" + File.separator + "发送打印机日志", logFileName,
							fileName + "发送打印机失败重试" + failedtime);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					loggerToFile("temp" + File.separator + "发送打印机日志", logFileName,
						fileName + "重试无法解决问题，放弃打印");
					failedtime = 0;
				}
			} catch (Throwable pe) {
				pe.printStackTrace();
				loggerToFile("temp" + File.separator + "发送打印机日志", logFileName,
						fileName + "发送打印机失败" + pe.getMessage());
				// Any other Throwable, including PrintException, allows two retries, or three
				// attempts in all. The counter is shared with the IOException branch, so mixed
				// failures count together.
				if (failedtime < 2) {
					try {
						failedtime = failedtime + 1;
						i = i - 1;
						loggerToFile("temp" + File.separator + "发送打印机日志", logFileName,
							fileName + "发送打印机失败重试，第" + failedtime + "次，3秒后开始");
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					loggerToFile("temp" + File.separator + "发送打印机日志", logFileName,
						fileName + "重试无法解决问题，放弃打印");
					failedtime = 0;
				}
			} finally {
				// Runs on every attempt, including retries and the continue paths, so a retried
				// file logs completion once per attempt.
				loggerToFile("temp" + File.separator + "发送打印机日志", logFileName, fileName + "打印完成");
				if (fin != null) {
					try {
						fin.close();
						fin = null;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	public static void loggerToFile(String dir, String fileName, String message) {
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		String format = df.format(date);
		message = format + message + "\n";
		File path = new File(dir);
		if (!path.exists()) {
			path.mkdirs();
		}
		File f = new File(path, fileName);

		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		FileWriter fileWritter;
		try {
			// Append mode makes each call add one line to the existing file. An IOException is
			// printed and swallowed, so it does not interrupt printing.
			fileWritter = new FileWriter(f, true);
			BufferedWriter bufferWritter = new BufferedWriter(fileWritter);
			bufferWritter.write(message);
			bufferWritter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
