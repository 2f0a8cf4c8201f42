package com.meldavan.platform.report.reportdef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.common.jasper.JasperUtilWireTest;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.report.reportdef.domain.ReportDoc;
import com.meldavan.platform.report.reportdef.domain.ReportDtl;
import com.meldavan.platform.richclient.EOTClientLauncher;
import com.meldavan.platform.test.ScreenSupport;

/**
 * Running a defined report from the report screen (reportDocView, preview): the report's query fields become the
 * ReportQueryDialog's conditions, their values the report's parameters, and the server-filled report opens in the
 * viewer.
 */
public class ReportScreenTest extends ScreenSupport {

	@BeforeClass
	public static void open() {
		EOTClientLauncher.installLookAndFeel();
		openClient();
	}

	@Test
	public void previewRunsTheReportWithTheEnteredConditionAndShowsIt() throws Exception {
		final Printplan plan = JasperUtilWireTest.uploadedPlan("report" + Long.toString(System.currentTimeMillis(), 36));
		final ReportDoc saved = savedReport(plan.getPrintplanname(), plan.getFilename());

		final EOTTableForm form = show("reportDocView").getForm();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				form.doQuery(new ArrayList<HighQuery>(java.util.Arrays.asList(HighQuery.createHighQuery("reportid", saved.getReportid()))));
				form.setSelectedIndex(0);
			}
		});
		assertEquals(1, form.getChildForm("reportDtl").getFinalEventList().size());

		final List<JasperPrint> shown = new ArrayList<JasperPrint>();
		run(command(form, "preview"), new Dialogs() {
			public void answer(Window w) {
				if (field(w, "value1") != null) {
					JFormattedTextField value = (JFormattedTextField) field(w, "value1");
					value.setText(String.valueOf(plan.getPrintplanid()));
					try {
						value.commitEdit();
					} catch (ParseException e) {
						throw new RuntimeException(e);
					}
					((JDialog) w).getRootPane().getDefaultButton().doClick();
				} else if (!(w instanceof JasperViewer)) { // the viewer stays open to be checked below
					closeWithDefaultButton.answer(w);
				}
			}
		});
		for (Window w : Window.getWindows()) {
			if (w instanceof JasperViewer && w.isShowing() && !shown.contains(printOf(w))) {
				shown.add(printOf(w));
			}
		}
		assertEquals(messages.toString(), 1, shown.size());
		assertTrue(JasperUtilWireTest.texts(shown.get(0)).contains(plan.getPrintplanname()));
	}

	@Test
	public void aDetailDeletedBeforeTheOtherDetailIsRefreshedIsDeletedBySave() throws Exception {
		ReportDoc saved = savedReport("refreshSibling" + Long.toString(System.currentTimeMillis(), 36), null);

		EOTTableForm form = show("reportDocView").getForm();
		EOTTableForm fields = form.getChildForm("reportDtl");
		EOTTableForm emps = form.getChildForm("reportEmp");
		run(query(form, HighQuery.createHighQuery("reportid", saved.getReportid())), closeWithDefaultButton);
		run(select(form, 0), closeWithDefaultButton);
		run(select(fields, 0), closeWithDefaultButton);
		// the field is deleted (kept until 保存), then the other detail table is refreshed, then 保存
		run(command(commandOf(fields, "deleteCommand")), closeWithDefaultButton);
		run(command(commandOf(emps, "refreshCommand")), closeWithDefaultButton);
		run(command(commandOf(form, "saveCommand")), closeWithDefaultButton);
		assertEquals(messages.toString(), 0, query("reportDtl", "reportid", saved.getReportid()).size());
	}

	/** A new report with the name and file and one condition field (printplanid), saved with its field. */
	private static ReportDoc savedReport(String name, String filename) {
		ReportDoc report = new ReportDoc();
		report.setReportname(name);
		report.setFilename(filename);
		report.setUsestatus(0L);
		report.setDbStatus(EOTConstant.DBSTATUS_NEW);
		ReportDtl field = new ReportDtl();
		field.setFieldname("printplanid");
		field.setClassType(2L);
		field.setQtype(1L);
		field.setDbStatus(EOTConstant.DBSTATUS_NEW);
		return (ReportDoc) saved(saveWithDetails("reportDoc", report, "reportDtl", "reportid", "reportid", field));
	}

	static JasperPrint printOf(Container viewer) {
		JRViewer jrViewer = find(viewer, JRViewer.class, null);
		try {
			Field context = JRViewer.class.getDeclaredField("viewerContext");
			context.setAccessible(true);
			return ((JRViewerController) context.get(jrViewer)).getJasperPrint();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static JTextComponent field(Container container, String name) {
		for (Component c : container.getComponents()) {
			if (c instanceof JTextComponent && c.isShowing() && c.getName() != null && c.getName().startsWith(name)) {
				return (JTextComponent) c;
			}
			if (c instanceof Container) {
				JTextComponent found = field((Container) c, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static List<String> names(Container container) {
		List<String> names = new ArrayList<String>();
		for (Component c : container.getComponents()) {
			if (c instanceof JTextComponent) {
				names.add(c.getClass().getSimpleName() + ":" + c.getName());
			}
			if (c instanceof Container) {
				names.addAll(names((Container) c));
			}
		}
		return names;
	}
}
