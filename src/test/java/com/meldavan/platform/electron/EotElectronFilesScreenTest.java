package com.meldavan.platform.electron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.electron.domain.EotElectronFiles;
import com.meldavan.platform.electron.ui.ProcessFrame;
import com.meldavan.platform.electron.ui.ProcessFrameForInit;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenSupport;
import com.meldavan.platform.util.filemanage.domain.Opfile;

/**
 * Electronic-file prefixes under a display: the folder is chosen (chooseFile), the automatic upload (updateauto)
 * sends each settled file of a known prefix to the file server and sorts the others, and the picture
 * initialisation (initPic) runs until the server answers that it has no lot-number service.
 */
public class EotElectronFilesScreenTest extends ScreenSupport {

	@BeforeClass
	public static void client() {
		openClient();
		new File("conf").mkdirs(); // the client's folder (the login keeps conf/loginInfo.json there)
	}

	@Test
	public void folderIsChosenAndItsFilesAreUploadedBySortedPrefix() throws Exception {
		EotElectronFiles prefix = new EotElectronFiles();
		prefix.setName("处方");
		prefix.setEnglishname("prescription");
		prefix.setPrefix("CF");
		prefix.setServerpath("电子档案管理" + File.separator + "处方");
		prefix.setUsestatus(1L);
		prefix.setDbStatus(EOTConstant.DBSTATUS_NEW);
		save("eotElectronFiles", prefix);
		EotElectronFiles lots = new EotElectronFiles(); // a goods id and lot number in the name select this prefix, "01"
		lots.setName("批号");
		lots.setEnglishname("lotNumber");
		lots.setPrefix("01");
		lots.setUsestatus(1L);
		lots.setDbStatus(EOTConstant.DBSTATUS_NEW);
		save("eotElectronFiles", lots);
		try (Connection c = DriverManager.getConnection(EOT_DB, "eot", "eot")) {
			c.createStatement().execute("create table tpl_goods (waregoodsid varchar(20))");
			c.createStatement().execute("create table wms_goods_lot (lotid number, goodsid varchar(20), lotno varchar(20))");
			c.createStatement().execute("insert into tpl_goods values ('G100')");
			c.createStatement().execute("insert into wms_goods_lot values (55, 'G100', 'L7')");
		}

		File folder = new File("test-efiles").getAbsoluteFile();
		org.apache.commons.io.FileUtils.deleteDirectory(folder);
		folder.mkdirs();
		settled(new File(folder, "CF_88.pdf"), "处方 88");
		settled(new File(folder, "XX_1.pdf"), "?");
		settled(new File(folder, "CF_0.pdf"), "");
		settled(new File(folder, "说明.pdf"), "?");
		settled(new File(folder, "G100_L7.pdf"), "批号 L7");

		EOTTableForm form = show("eotElectronFilesView").getForm();
		SwingUtilities.invokeAndWait(() -> form.doQuery(new ArrayList<HighQuery>()));
		run(command(form, "chooseFile"), w -> {
			JFileChooser chooser = find(w, JFileChooser.class, null);
			if (chooser != null) {
				chooser.setSelectedFile(folder);
				SwingUtilities.invokeLater(() -> chooser.approveSelection());
			} else {
				closeWithDefaultButton.answer(w);
			}
		});
		assertTrue(messages.toString(), messages.contains("设置成功！"));
		assertEquals(folder.getPath(), new String(Files.readAllBytes(new File("conf/EotElectronFiles.json").toPath()),
				StandardCharsets.UTF_8).trim());

		run(command(form, "updateauto"), closeWithDefaultButton);
		File backup = new File(folder, "上传成功备份/CF_88.pdf");
		File lotBackup = new File(folder, "上传成功备份/G100_L7.pdf");
		for (int i = 0; i < 100 && !(backup.exists() && lotBackup.exists()); i++) {
			Thread.sleep(100);
		}
		assertTrue(backup.exists());
		assertTrue(new File(folder, "文件前缀在列表中不存在/XX_1.pdf").exists());
		assertTrue(new File(folder, "文件大小为0/CF_0.pdf").exists());
		assertTrue(new File(folder, "文件名称不合法/说明.pdf").exists());
		assertTrue(lotBackup.exists());
		List<?> uploaded = mybatisQuery("opfile", "com.meldavan.platform.mybatis.SystemMapper", "selectOpfileByExample",
				HighQuery.createHighQuery("openname", "prescription"), HighQuery.createHighQuery("pkid", "88.pdf"));
		assertEquals(1, uploaded.size());
		assertEquals("CF_88.pdf", ((Opfile) uploaded.get(0)).getFilename());
		assertTrue(new File("电子档案管理/处方/CF_88.pdf").exists());
		stop(ProcessFrame.class);

		run(command(form, "initPic"), closeWithDefaultButton);
		ProcessFrameForInit init = frame(ProcessFrameForInit.class);
		JTextArea log = find(init, JTextArea.class, null);
		for (int i = 0; i < 50 && log.getText().split("\n").length < 2; i++) {
			Thread.sleep(100);
		}
		assertTrue(log.getText(), log.getText().split("\n").length >= 2);
		stop(ProcessFrameForInit.class);
	}

	private static void settled(File file, String content) throws Exception {
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		file.setLastModified(System.currentTimeMillis() - 120000);
	}

	private static <T extends Frame> T frame(Class<T> type) {
		for (Frame f : Frame.getFrames()) {
			if (type.isInstance(f) && f.isShowing()) {
				return type.cast(f);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** Closes the upload window, answering its question (是否停止自动上传) with yes. */
	private void stop(Class<? extends Frame> type) throws Exception {
		Frame f = frame(type);
		run(() -> f.dispose(), w -> {
			JOptionPane pane = find(w, JOptionPane.class, null);
			if (w instanceof JDialog && pane != null) {
				pane.setValue(JOptionPane.YES_OPTION);
			} else {
				closeWithDefaultButton.answer(w);
			}
		});
		assertTrue(!f.isShowing());
	}
}
