/*
 * Drives Word through JACOB COM automation to convert a document to PDF or send it to a printer.
 * Each call starts its own hidden Word instance, opens the file read-only, acts on it, closes it
 * without saving, and quits Word in a finally block even when a step fails.
 */
package com.meldavan.platform.util.print;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.Dispatch;

import java.io.File;

public class Office2Pdf {
	/**
	 * Word's SaveAs file-format code for PDF, passed as the second SaveAs argument.
	 */
	static final int  WD_FORMAT_PDF = 17;
	static final int DEFAULT_FLAG = 0;
 
	public static void main(String[] args) {
		String filename = "F:\\tmp\\系统介绍.docx";
		Word2PDF(filename);
	 }
	 
	 public static String Word2PDF(String filename) {
		// The output sits beside the input with the extension swapped, so C:\x\a.docx gives
		// C:\x\a.pdf. A name with no dot makes lastIndexOf return -1, and substring then throws
		// before Word starts.
		String toFilename = filename.substring(0, filename.lastIndexOf(".")) + ".pdf";
		ActiveXComponent app = null;
		try {
			app = new ActiveXComponent("Word.Application");
			app.setProperty("Visible", false);
			Dispatch docs = app.getProperty("Documents")
					.toDispatch();
            // The extra Open arguments are ConfirmConversions=false and ReadOnly=true.
            Dispatch doc = Dispatch.call(docs, "Open", filename, false, true).toDispatch();
			 
			File tofile = new File(toFilename);
			if (tofile.exists()) {
                tofile.delete();
			}
                Dispatch.call(doc,"SaveAs",toFilename,WD_FORMAT_PDF);
            Dispatch.call(doc, "Close", false);
 
			System.out.println(filename + " convert pdf is done");
		} catch (Exception e) {
			System.out.println("========Error:文档转换失败："+e.getMessage());
		} finally {
			if (app != null) {
                app.invoke("Quit", 0);
            }
		}
        // The PDF path is returned even when conversion failed, because errors are only printed.
        return toFilename;
	}
	
	
	public static void WordPrint(String filename,String printername) {
		ActiveXComponent app = null;
		try {
			app = new ActiveXComponent("Word.Application");
			app.setProperty("Visible", false);
			Dispatch docs = app.getProperty("Documents")
					.toDispatch();
            Dispatch doc = Dispatch.call(docs, "Open", filename, false, true).toDispatch();
			
			Dispatch.call(doc, "PrintOut", null,null,null,null,printername,null,null);
			
			Dispatch.call(doc, "Close", false);
		} catch (Exception e) {
			System.out.println("========Error:文档转换失败："+e.getMessage());
		} finally {
			if (app != null) {
                app.invoke("Quit", 0);
            }
		}
	}

}
