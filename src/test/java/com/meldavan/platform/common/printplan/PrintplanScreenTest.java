package com.meldavan.platform.common.printplan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperCompileManager;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.util.PDFTextStripper;
import org.junit.BeforeClass;
import org.junit.Test;

import com.alee.laf.filechooser.WebFileChooserPanel;
import com.alee.laf.filechooser.WebFileChooserUI;
import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.roledefine.domain.RoleOp;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.common.printplan.ui.PrintplanTableForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EOTView;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.print.roleopPrint.domain.RoleopPrint;
import com.meldavan.platform.richclient.EOTClientLauncher;
import com.meldavan.platform.test.ScreenSupport;

/**
 * The print plan screen under a display: genMore uploads chosen .jasper files as new plans, download fetches a
 * plan's file from the file server, and 打印 in the table's right-click menu prints the selected rows with the plan the
 * role may use there (download, fill, preview in the viewer, print dialog, the system's printer: CUPS-PDF).
 */
public class PrintplanScreenTest extends ScreenSupport {

	static EOTView view;
	static PrintplanTableForm form;
	/** this run's file names (the database of the tests outlives a run) */
	static final String RUN = Long.toString(System.currentTimeMillis(), 36);

	@BeforeClass
	public static void openThePrintPlans() throws Exception {
		EOTClientLauncher.installLookAndFeel();
		openClient();
		view = show("printplanView");
		form = (PrintplanTableForm) view.getForm();
	}

	@Test
	public void genMoreUploadsTheChosenFilesAsNewPlansAndDownloadFetchesOneBack() throws Exception {
		final File[] files = { compiled("genA" + RUN), compiled("genB" + RUN) };
		run(command(form, "genMore"), choose(files));
		assertEquals(Arrays.asList("上传成功"), messages);
		run(windowCommand("saveCommand")::execute, closeWithDefaultButton);
		List<?> saved = query("printplan", "filename", files[1].getName());
		assertEquals(1, saved.size());
		assertEquals("genB" + RUN, ((Printplan) saved.get(0)).getPrintplanname());
		assertArrayEquals(Files.readAllBytes(files[1].toPath()),
				Files.readAllBytes(new File(System.getProperty("user.home"), "打印方案/" + files[1].getName()).toPath()));

		select(((Printplan) saved.get(0)).getPrintplanid());
		File folder = new File("downloads").getAbsoluteFile();
		folder.mkdirs();
		messages.clear();
		run(command(form, "download"), choose(folder));
		assertEquals(Arrays.asList("下载成功"), messages);
		assertArrayEquals(Files.readAllBytes(files[1].toPath()), Files.readAllBytes(new File(folder, "打印方案/" + files[1].getName()).toPath()));
	}

	@Test
	public void uploadReplacesTheSelectedPlansFile() throws Exception {
		Printplan plan = new Printplan();
		plan.setPrintplanname("upload" + RUN);
		plan.setFilename("old" + RUN + ".jasper");
		plan.setUsestatus(1L);
		plan.setDbStatus(EOTConstant.DBSTATUS_NEW);
		plan = (Printplan) saved(save("printplan", plan));
		File file = compiled("new" + RUN);
		show("printplanView");
		select(plan.getPrintplanid());
		run(command(form, "upload"), choose(file));
		assertEquals(Arrays.asList("上传成功"), messages);
		run(windowCommand("saveCommand")::execute, closeWithDefaultButton);
		assertEquals(file.getName(), ((Printplan) query("printplan", "printplanid", plan.getPrintplanid()).get(0)).getFilename());
		assertArrayEquals(Files.readAllBytes(file.toPath()),
				Files.readAllBytes(new File(System.getProperty("user.home"), "打印方案/" + file.getName()).toPath()));
	}

	@Test
	public void printInTheTablesRightClickMenuPrintsTheTwoSelectedRowsWithTheRolesPlanToThePrinter() throws Exception {
		File plan = compiled("print" + RUN);
		File other = compiled("other" + RUN);
		run(command(form, "genMore"), choose(plan, other));
		run(windowCommand("saveCommand")::execute, closeWithDefaultButton);
		Printplan printplan = (Printplan) query("printplan", "filename", plan.getName()).get(0);
		Printplan otherplan = (Printplan) query("printplan", "filename", other.getName()).get(0);
		printplan.setDatatype(1L);
		// the printed rows' columns the print marks (flag, man, date)
		printplan.setPrintflagcolumn("usestatus");
		printplan.setPrintmanidcolumn("inputmanid");
		printplan.setPrintdatecolumn("credate");
		printplan.setCredate(new Date(0));
		printplan.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		saved(save("printplan", printplan));
		otherplan.setUsestatus(0L);
		otherplan.setCredate(new Date(0));
		otherplan.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		saved(save("printplan", otherplan));
		// the role screen's 打印设置: 新增方案, the plan found in the picker by its name (Enter), 确定
		printSetting(new Dialogs() {
			public void answer(Window w) {
				JButton add = find(w, JButton.class, "新增方案");
				JTextField name = find(w, JTextField.class, null);
				if (add != null) {
					add.doClick();
					find(w, JButton.class, "确定").doClick();
				} else if (name != null && "printplanname".equals(name.getName())) {
					name.setText("print" + RUN);
					name.dispatchEvent(new KeyEvent(name, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
					find(w, JTable.class, null).getSelectionModel().setSelectionInterval(0, 0);
					find(w, JButton.class, "确定").doClick();
				} else {
					closeWithDefaultButton.answer(w);
				}
			}
		});
		assertEquals(1, query("roleopPrint", "printplan.printplanid", printplan.getPrintplanid()).size());

		select(printplan.getPrintplanid());
		final int first = form.getSelectedIndex();
		select(otherplan.getPrintplanid());
		final Point[] row = new Point[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				form.getTable().addRowSelectionInterval(first, first);
				Rectangle cell = form.getTable().getCellRect(first, 0, true);
				form.getTable().scrollRectToVisible(cell);
				row[0] = form.getTable().getLocationOnScreen();
				row[0].translate(cell.x + cell.width / 2, cell.y + cell.height / 2);
			}
		});
		assertEquals(2, form.getSelectDataList().size());
		// the user's right-click on a selected row, then 打印 in the table's menu where it is on the screen
		Robot robot = new Robot();
		click(robot, row[0], InputEvent.BUTTON3_DOWN_MASK);
		assertNotNull("the table's right-click menu", shownMenu());
		JMenuItem print = find(shownMenu(), JMenuItem.class, "打印");
		assertNotNull("打印 in the table's right-click menu", print);
		Point at = print.getLocationOnScreen();
		at.translate(print.getWidth() / 2, print.getHeight() / 2);
		click(robot, at, InputEvent.BUTTON1_DOWN_MASK);
		assertEquals(2, form.getSelectDataList().size());
		final JPopupMenu menu = shownMenu();
		assertNotNull("the print plans' menu", menu);
		final JMenuItem item = find(menu, JMenuItem.class, "print" + RUN);
		File pdfFolder = cupsPdfFolder();
		final long started = System.currentTimeMillis();
		final List<String> windows = new ArrayList<String>();
		run(new Runnable() {
			public void run() {
				item.doClick();
			}
		}, new Dialogs() {
			public void answer(Window w) {
				windows.add(w.getClass().getSimpleName());
				if (w instanceof JDialog) {
					JButton print = ((JDialog) w).getRootPane().getDefaultButton();
					print.doClick();
				} else if (w instanceof JFrame) {
					messages.add(((JFrame) w).getTitle());
				}
			}
		});
		// one preview and one print job per selected row
		assertEquals(windows.toString(), 2, java.util.Collections.frequency(windows, "JasperViewer"));
		printed(pdfFolder, started, plan.getName(), other.getName());
		// the printed rows' marks reached the server without 保存
		for (Printplan sent : Arrays.asList(printplan, otherplan)) {
			Printplan read = (Printplan) query("printplan", "printplanid", sent.getPrintplanid()).get(0);
			assertEquals(Long.valueOf(1), read.getUsestatus());
			assertEquals(ClientUserinfo.getInstance().getUser().getEmployeeId(), read.getInputmanid());
			assertTrue(String.valueOf(read.getCredate()), read.getCredate().getTime() >= started);
		}
	}

	@Test
	public void rolesPrintSettingListsThePlansOfTheOperationAndDeletesOne() throws Exception {
		Printplan plan = new Printplan();
		plan.setPrintplanname("role" + RUN);
		plan.setUsestatus(1L);
		plan.setDbStatus(EOTConstant.DBSTATUS_NEW);
		RoleopPrint allowed = new RoleopPrint();
		allowed.setRoleOp((RoleOp) query("roleop", "roleopid", view.getRoleopid()).get(0));
		allowed.setPrintplan((Printplan) saved(save("printplan", plan)));
		allowed.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		allowed.setDbStatus(EOTConstant.DBSTATUS_NEW);
		final RoleopPrint saved = (RoleopPrint) saved(save("roleopPrint", allowed));
		final List<String> listed = new ArrayList<String>();
		printSetting(new Dialogs() {
			public void answer(Window w) {
				JTable table = find(w, JTable.class, null);
				if (table == null) {
					closeWithDefaultButton.answer(w);
					return;
				}
				for (int i = 0; i < table.getRowCount(); i++) {
					for (int j = 0; j < table.getColumnCount(); j++) {
						listed.add(String.valueOf(table.getValueAt(i, j)));
						if (("role" + RUN).equals(table.getValueAt(i, j))) {
							table.getSelectionModel().setSelectionInterval(i, i);
						}
					}
				}
				find(w, JButton.class, "删除方案").doClick();
				find(w, JButton.class, "确定").doClick();
			}
		});
		assertTrue(listed.toString(), listed.contains("role" + RUN));
		assertTrue(query("roleopPrint", "seqid", saved.getSeqid()).isEmpty());
	}

	/** the role screen's 打印设置 on the operation of the print plan screen (role 1 and its row selected), back on the plans */
	void printSetting(Dialogs dialogs) throws Exception {
		EOTTableForm roles = show("roleView").getForm();
		final EOTTableForm roleOps = roles.getChildForm("roleop");
		run(query(roles, HighQuery.createHighQuery("roleid", 1L)), closeWithDefaultButton);
		run(select(roles, 0), closeWithDefaultButton);
		run(() -> {
			for (int i = 0; i < roleOps.getFinalEventList().size(); i++) {
				if (view.getRoleopid().equals(((RoleOp) roleOps.getFinalEventList().get(i)).getRoleopid())) {
					roleOps.setSelectedIndex(i);
				}
			}
		}, closeWithDefaultButton);
		run(toolBarButton("打印设置"), dialogs);
		show("printplanView");
	}

	/** the popup menu shown (the menus' selected path starts with it), or null */
	static JPopupMenu shownMenu() {
		MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
		return path.length > 0 && path[0] instanceof JPopupMenu ? (JPopupMenu) path[0] : null;
	}

	/** compiles the test print plan under the given name */
	static File compiled(String name) throws Exception {
		File dir = new File("plans").getAbsoluteFile();
		dir.mkdirs();
		File jasper = new File(dir, name + ".jasper");
		JasperCompileManager.compileReportToFile(
				new File(PrintplanScreenTest.class.getResource("/com/meldavan/platform/common/jasper/printplan.jrxml").toURI()).getPath(),
				jasper.getPath());
		return jasper;
	}

	/** chooses the files in the file chooser the command opens; other dialogs closed with their default button */
	Dialogs choose(final File... files) {
		return new Dialogs() {
			public void answer(Window w) {
				JFileChooser chooser = find(w, JFileChooser.class, null);
				if (chooser == null) {
					closeWithDefaultButton.answer(w);
					return;
				}
				// as the user picks them in the client's (WebLaF) chooser panel
				WebFileChooserPanel panel = ((WebFileChooserUI) chooser.getUI()).getFileChooserPanel();
				panel.setCurrentFolder(files[0].getParentFile());
				panel.setSelectedFiles(files);
				chooser.approveSelection();
			}
		};
	}

	static void select(final Long printplanid) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				form.doQuery(new ArrayList<HighQuery>());
				for (int i = 0; i < form.getFinalEventList().size(); i++) {
					if (printplanid.equals(((Printplan) form.getFinalEventList().get(i)).getPrintplanid())) {
						form.setSelectedIndex(i);
						return;
					}
				}
				throw new AssertionError("row " + printplanid + " not listed");
			}
		});
		assertEquals(printplanid, ((Printplan) form.getSelectData()).getPrintplanid());
	}

	/** the CUPS-PDF output folder (Out in cups-pdf.conf, ${HOME} of the printing user) */
	static File cupsPdfFolder() throws Exception {
		String out = System.getenv("HOME") + "/PDF";
		BufferedReader reader = new BufferedReader(new FileReader("/etc/cups/cups-pdf.conf"));
		try {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (line.startsWith("Out ")) {
					out = line.substring(4).trim().replace("${HOME}", System.getenv("HOME"));
				}
			}
		} finally {
			reader.close();
		}
		return new File(out);
	}

	/** the one-page PDFs printed since the time (other printing may share the folder), once they hold every text */
	static List<String> printed(File folder, long after, String... texts) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		List<String> printed = new ArrayList<String>();
		while (!printed.toString().contains(texts[0]) || !printed.toString().contains(texts[texts.length - 1])) {
			assertTrue("not printed in " + folder + ": " + printed, System.currentTimeMillis() < end);
			Thread.sleep(1000);
			printed.clear();
			File[] pdfs = folder.listFiles();
			for (File pdf : pdfs == null ? new File[0] : pdfs) {
				if (pdf.getName().endsWith(".pdf") && pdf.lastModified() >= after - 1000 && pdf.length() > 0) {
					PDDocument document = PDDocument.load(pdf);
					try {
						assertEquals(1, document.getNumberOfPages());
						printed.add(new PDFTextStripper().getText(document).replaceAll("\\s", ""));
					} finally {
						document.close();
					}
				}
			}
		}
		return printed;
	}
}
