/*
 * Collects PDF paths from a folder and merges them into one file with PDFBox's PDFMergerUtility.
 * PdfMerg takes the non-recursive list from getCurFiles, adds each entry as a source, and writes
 * the merged result to the destination path.
 */
package com.meldavan.platform.util.print;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.pdfbox.util.PDFMergerUtility;

public class PdfMerge {
	static ArrayList<String> fileList;
	
	public static void main(String[] args) throws Throwable {
		String folderToScan = "C:\\Users\\demo\\Desktop\\test\\";
		String out = "C:\\Users\\demo\\Desktop\\test\\out\\Merge.pdf";
		PdfMerg(folderToScan,out);
	}

	/**
	 * Keeps only direct children that are not directories and whose names end in "pdf", a
	 * case-sensitive test that needs no dot. Order follows File.listFiles, which is unspecified. A
	 * missing folder makes listFiles return null, and the loop then throws NullPointerException.
	 */
	public static String[] getCurFiles(String folderToScan) throws IOException {
		File _folderToScan = new File(folderToScan);
		File[] filesInFolder = _folderToScan.listFiles();
		ArrayList<String> ss = new ArrayList<>();
		for (int i = 0; i < filesInFolder.length; i++) {
			if (!filesInFolder[i].isDirectory()) {
				String s = filesInFolder[i].getName();
				if(s.endsWith("pdf"))
					ss.add(folderToScan + File.separator + filesInFolder[i].getName());
			}
		}
	return ss.toArray(new String[ss.size()]);	
	}
	
	public static String[] getFiles(String folderToScan) throws IOException {

		 fileList = new ArrayList<String>();
		 
		File _folderToScan = new File(folderToScan);
		File[] filesInFolder = _folderToScan.listFiles();
		for (int x = 0; x < filesInFolder.length; x++) {
			if (filesInFolder[x].isDirectory()) {
				ArrayList<String> current = fileList;
				current.addAll(Arrays.asList(getFiles(filesInFolder[x].getPath())));
				fileList = current;
			} else {
				String s = filesInFolder[x].getName();
				if (s.endsWith(".pdf"))
					fileList.add(_folderToScan + File.separator + filesInFolder[x].getName());
			}
		}
		String[] fileString = new String[fileList.size()];
		for (int k = 0; k < fileList.size(); k++) {
			fileString[k] = fileList.get(k);
		}
		return fileString;
	}

	public static void PdfMerg(String folderToScan, String destinationFileName) throws IOException, Exception {

		PDFMergerUtility mergePdf = new PDFMergerUtility();
		// Create a string array to save multiple pdf files, you can change
		// according to your requirement
		String[] filesInFolder = getCurFiles(folderToScan);
		System.out.println(Arrays.toString(filesInFolder));
		for (int i = 0; i < filesInFolder.length; i++) {
			// Sources are merged in array order, so the page order of the result follows the order
			// of the folder listing.
			mergePdf.addSource(filesInFolder[i]);
		}
		mergePdf.setDestinationFileName(destinationFileName);
		mergePdf.mergeDocuments();
		System.out.println("Merge is done");
	}
}
