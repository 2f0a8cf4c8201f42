package com.meldavan.platform.util.filemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.common.efilesOp.domain.EfilesOp;
import com.meldavan.platform.gui.baseui.picker.util.ResizableNoTitleDialog;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenSupport;

/**
 * A record's files through the real dialogs under a display: from the table's right-click menu, the screen's files activated
 * (启用附件, ActivatefileListener), a file chosen for the
 * selected row is uploaded from the upload dialog (UploadListener, UploadView), then the file manager (FilemanageListener, FileManageView) lists them,
 * opens one (downloaded from the file server into temp/) and deletes it.
 */
public class FilesScreenTest extends ScreenSupport {

	@BeforeClass
	public static void client() {
		openClient();
	}

	@Test
	public void chosenFileIsUploadedListedOpenedAndDeleted() throws Exception {
		EOTTableForm form = show("sysDdlView").getForm();
		SwingUtilities.invokeAndWait(() -> {
			form.doQuery(new ArrayList<HighQuery>());
			form.setSelectedIndex(0);
		});
		Object pk = form.getPkValue();
		assertNotNull(pk);

		// a screen without electronic files offers only to activate them (启用附件)
		assertFalse(popupTexts(form).contains("上传文件"));
		JMenuItem activate = popupItem(form, "启用附件");
		run(() -> activate.doClick(), closeWithDefaultButton);
		assertFalse(popupTexts(form).contains("启用附件"));

		File local = new File("test-clip/说明书.txt");
		local.getParentFile().mkdirs();
		Files.write(local.toPath(), "剂量说明".getBytes(StandardCharsets.UTF_8));
		// the clipboard holds text, not files: the upload asks for the files
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(""), null);
		List<String> labels = new ArrayList<String>();
		JMenuItem upload = popupItem(form, "上传文件");
		run(() -> upload.doClick(), w -> {
			messages.addAll(texts(w));
			JFileChooser chooser = find(w, JFileChooser.class, null);
			if (chooser != null) {
				chooser.setSelectedFiles(new File[] { local.getAbsoluteFile() });
				SwingUtilities.invokeLater(() -> chooser.approveSelection());
			} else if (w instanceof ResizableNoTitleDialog) {
				// UploadView: uploadAll, cancelSel, cancelCommand
				labels.addAll(labels(barButtons(w, 3)));
				SwingUtilities.invokeLater(() -> barButtons(w, 3).get(0).doClick());
			} else {
				closeWithDefaultButton.answer(w); // 是否保留原文件? (keep it)
			}
		});
		assertEquals(Arrays.asList("全部上传", "取消所选", "取消"), labels);
		assertTrue("the original stays", local.exists());
		assertEquals(1, files(pk).size());
		assertTrue(popupTexts(form).toString(), popupTexts(form).contains("说明书.txt"));

		boolean[] opened = new boolean[1];
		JMenuItem filemanage = popupItem(form, "附件管理");
		run(() -> filemanage.doClick(), w -> {
			if (w instanceof ResizableNoTitleDialog) {
				// FileManageView: preview, downloadopen, upload, saveclass, delSel, cancelCommand
				List<AbstractButton> bar = barButtons(w, 6);
				labels.addAll(labels(bar));
				JTable table = find(w, JTable.class, null);
				assertEquals(1, table.getRowCount());
				SwingUtilities.invokeLater(() -> {
					table.setRowSelectionInterval(0, 0);
					bar.get(0).doClick();
					opened[0] = new File("temp/电子档案管理/default/说明书.txt").exists();
					bar.get(4).doClick();
					bar.get(5).doClick();
				});
			} else if (w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
				JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
				messages.add(String.valueOf(pane.getMessage()));
				pane.setValue(JOptionPane.YES_OPTION);
			} else {
				closeWithDefaultButton.answer(w);
			}
		});
		assertEquals(Arrays.asList("全部上传", "取消所选", "取消", "预览", "下载并打开", "上传", "保存分类", "删除所选", "取消"), labels);
		assertTrue("downloaded for opening", opened[0]);
		assertTrue(messages.toString(), messages.contains("确认删除吗?"));
		assertTrue(files(pk).isEmpty());
	}

	@Test
	public void activatingFilesThatAreActivatedAlreadyReportsTheFailedSave() throws Exception {
		// another client activated them meanwhile: the second record of the same screen is refused
		EfilesOp efilesOp = new EfilesOp();
		efilesOp.setUseefiles(1L);
		efilesOp.setOpenname("testActivatedTwice");
		efilesOp.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		assertEquals("success", command("efilesOp_saveEfilesOp", null, efilesOp).get("result"));
		run(() -> new ActivatefileListener("testActivatedTwice").actionPerformed(null), closeWithDefaultButton);
		assertTrue(messages.toString(), messages.contains("操作失败！"));
		assertFalse(messages.toString(), messages.contains("成功"));
	}

	/** The item of the table's right-click menu with that text (EOTTableForm.getPopupMenu, for the selected row). */
	private static JMenuItem popupItem(EOTTableForm form, String text) throws Exception {
		for (JMenuItem item : popupItems(form)) {
			if (text.equals(item.getText())) {
				return item;
			}
		}
		throw new AssertionError("no menu item " + text);
	}

	private static List<JMenuItem> popupItems(EOTTableForm form) throws Exception {
		Method popup = EOTTableForm.class.getDeclaredMethod("getPopupMenu");
		popup.setAccessible(true);
		List<JMenuItem> items = new ArrayList<JMenuItem>();
		for (Component c : ((JPopupMenu) popup.invoke(form)).getComponents()) {
			if (c instanceof JMenu) { // a file's class: its files
				for (Component file : ((JMenu) c).getMenuComponents()) {
					items.add((JMenuItem) file);
				}
			} else if (c instanceof JMenuItem) {
				items.add((JMenuItem) c);
			}
		}
		return items;
	}

	private static List<String> popupTexts(EOTTableForm form) throws Exception {
		List<String> texts = new ArrayList<String>();
		for (JMenuItem item : popupItems(form)) {
			texts.add(item.getText());
		}
		return texts;
	}

	/** The last count buttons of the window: its button bar. */
	private static List<AbstractButton> barButtons(Window w, int count) {
		List<AbstractButton> buttons = new ArrayList<AbstractButton>();
		collect(w, buttons);
		return buttons.subList(buttons.size() - count, buttons.size());
	}

	private static List<String> labels(List<AbstractButton> buttons) {
		List<String> labels = new ArrayList<String>();
		for (AbstractButton b : buttons) {
			labels.add(b.getText());
		}
		return labels;
	}

	private static void collect(Container container, List<AbstractButton> buttons) {
		for (Component c : container.getComponents()) {
			if (c instanceof AbstractButton) {
				buttons.add((AbstractButton) c);
			}
			if (c instanceof Container) {
				collect((Container) c, buttons);
			}
		}
	}

	private static List<?> files(Object pk) {
		HighQuery usestatus = HighQuery.createHighQuery("usestatus", ">=", EOTConstant.USESTATUS_INITIAL);
		usestatus.setClassType(Long.class);
		return mybatisQuery("opfile", "com.meldavan.platform.mybatis.SystemMapper", "selectOpfileByExample",
				HighQuery.createHighQuery("openname", "sysDdl"), HighQuery.createHighQuery("pkid", pk.toString()), usestatus);
	}
}
