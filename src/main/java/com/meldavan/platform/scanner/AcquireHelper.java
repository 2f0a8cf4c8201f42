/*
 * Scans pages from a TWAIN source through JTwain and moves each scanned file into temp/scan under
 * a name built from date, bates and a running number. Each moved file is recorded in newFileMap,
 * so date, bates and newFileMap must be set before acquiring. upload sends each file listed in
 * fileMap, a separate map the caller sets, to an EOTTableForm.
 */
package com.meldavan.platform.scanner;

import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.Map;

import org.scavino.twain.JTwain;

public class AcquireHelper {
	private String date;
	private String bates;
	private int pageNum;
	/**
	 * Static, so the numbering continues across all instances and is never reset.
	 */
	private static int fileSequence = 0;
	private Map<String, String> fileMap;
	private Map<String, String> newFileMap;
	private String tempDir = "temp/scan";
	private String savePath;
	private int count;

	private JTwain twain;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getBate() {
		return bates;
	}

	public void setBate(String bate) {
		this.bates = bate;
	}

	public Map<String, String> getFileMap() {
		return fileMap;
	}

	public void setFileMap(Map<String, String> fileMap) {
		this.fileMap = fileMap;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public Map<String, String> getNewFileMap() {
		return newFileMap;
	}

	public void setNewFileMap(Map<String, String> newFileMap) {
		this.newFileMap = newFileMap;
	}

	public AcquireHelper() {
		File file = new File(tempDir);
		if(!file.exists()){
			file.mkdirs();
		}
	}

	public int startAcquire(String source) {
		// Starts at -1 because the final, null-returning call is counted too: two pages then null
		// gives 0, 1, 2, so 2 is returned.
		int i = -1;
		String filename = "";
		twain = JTwain.getInstance();
		while (filename != null) {
			filename = acquireImage(source);
			i++;
		}
		return i;
	}

	public void startAcquireOne(String source) {
		twain = JTwain.getInstance();
		acquireImage(source);
	}

	public String acquireImage(String source) {
		String _filename = null;
		if (!twain.isTwainAvailble() || source == null) {
			return _filename;
		}
		{
			_filename = twain.acquire(source);
			if (_filename != null && _filename.length() > 0) {
				File f_choosen = new File(_filename);
				moveToStorage(f_choosen);
			} else {
				// An empty name is turned into null so the loop in startAcquire stops.
				_filename = null;
			}
		}
		return _filename;
	}

	private void moveToStorage(File file) {
		try {
			String filename = date + "-" + bates + "-" + (++(fileSequence)) + ".jpg";
			File mfile = new File(tempDir + "\\" + filename);
			// An existing file with the same name is replaced only when the move succeeds.
			Files.move(file.toPath(), mfile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			newFileMap.put(filename, tempDir + "\\");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void upload(EOTTableForm tableForm) {
		Iterator<String> it = fileMap.keySet().iterator();
		String filename;
		File f;
		while (it.hasNext()) {
			filename = it.next();
			// The stored directory must end in a separator, as the values moveToStorage stores do,
			// since it is joined to the name directly.
			f = new File(fileMap.get(filename) + filename);
			tableForm.uploadAfterScan(f);
		}
	}
}
