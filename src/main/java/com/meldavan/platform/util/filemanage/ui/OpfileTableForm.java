/*
 * Table view of Opfile rows with line numbers, no filtering and no commands. The modify action
 * does not open an editor. It downloads the selected file into a local "temp" directory and shows
 * it with viewImages, but only after isUnderTemp confirms that the resolved path stays inside that
 * directory.
 */
package com.meldavan.platform.util.filemanage.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.util.file.DownloadUtil;
import com.meldavan.platform.util.filemanage.domain.Opfile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;

/**
 * Opfile 的表格界面
 */
public class OpfileTableForm extends EOTTableForm {
	public OpfileTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	@Override
	public EOTForm getPropertyForm() {
		// Each call returns a new OpfileForm bound to a fresh Opfile.
		return new OpfileForm();
	}

	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList eventList) {
		return null;
	}

	public OpfileTableForm() {
		super(new EOTDataStore(), "opfile");
	}

	@Override
	protected boolean isUseLineNum() {
		return true;
	}

	@Override
	protected void registerCommands() {
	}

	@Override
	protected List registerLocalCommands() {
		return new ArrayList();
	}

	/**
	 * 不启用过滤功能
	 */
	@Override
	public boolean isFilterable() {

		return false;
	}

	@Override
	protected boolean isUseSum() {

		return super.isUseSum();
	}

	/**
	 * 下载选中的文件到本地临时目录后查看
	 */
	@Override
	public void doModify() {

		Opfile file = (Opfile) this.getSelectData();
		// A refused path returns silently, with no download and no message.
		if (!isUnderTemp(file.getServerPath(), file.getFilename())) {
			return;
		}
		DownloadUtil.downLoad("temp", file.getServerPath(), file.getFilename());
		try {
			// Rebuilds the same temp/serverPath/filename path that isUnderTemp checked and passes
			// its absolute form as a one-element list.
			File path = new File("temp" + File.separator + file.getServerPath());
			List fileNames = new ArrayList();

			File f = new File(path, file.getFilename());
			fileNames.add(f.getAbsolutePath());
			viewImages(fileNames);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Canonicalises the directory and the full file path, which resolves "..", then compares both
	 * with the canonical temp path plus a trailing separator, so a sibling such as temp2 is not a
	 * prefix match. Example: "docs" resolves to <cwd>/temp/docs and passes, "../docs" resolves
	 * beside temp and fails. A null filename checks the directory alone, and an IOException counts
	 * as refused.
	 */
	private static boolean isUnderTemp(String serverPath, String filename) {
		try {
			String base = new File("temp").getCanonicalPath() + File.separator;
			File dir = new File("temp" + File.separator + serverPath);
			File target = filename == null ? dir : new File(dir, filename);
			return (dir.getCanonicalPath() + File.separator).startsWith(base)
					&& target.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

}
