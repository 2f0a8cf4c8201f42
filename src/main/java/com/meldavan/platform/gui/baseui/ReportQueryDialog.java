/*
 * A query dialog for reports: the form's entity is turned into a list of query conditions, the
 * query is saved, and the table form is asked to preview the set report with those conditions and
 * then fit its columns.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.report.reportdef.domain.ReportDoc;
import com.meldavan.platform.util.EntityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.richclient.dialog.CloseAction;
import org.springframework.richclient.dialog.FormBackedDialogPage;

public class ReportQueryDialog extends HighQueryDialog {
	private ReportDoc report;

	public ReportQueryDialog(EOTForm form) {
		super(form);
		setCloseAction(CloseAction.DISPOSE);
		setDialogPage(new FormBackedDialogPage(form)); 
		setTitle(getMessage("QueryDialog.title"));
		setDescription(getMessage("QueryDialog.description"));
		setTitlePaneTitle(getMessage("QueryDialog.PaneTitle"));
	}

	/**
	 * Unlike the single-form constructor, this one sets no close action, page or title.
	 */
	public ReportQueryDialog(EOTForm form,EOTTableForm tableform) {
		super(form,tableform);
	}
	@Override
	protected boolean onFinish() {
		// The form is committed before canFinish is checked, so the entity already holds the
		// entered values.
		getForm().commit();
		Object formObject = getForm().getFormObject();

		boolean canFinish = getForm().canFinish();
		if (!canFinish) {
			return false;
		}


		EOTEntity entity = (EOTEntity) formObject;
		// getQueryList fills this map alongside the query list, and both are saved together.
		Map columns=new HashMap ();
		List<HighQuery> querylist= null;
		try {
			 querylist =EntityUtil.getQueryList(entity,columns);
		} catch (Exception e) {
			e.printStackTrace();
			// If the conditions cannot be built the dialog stays open.
			return false;
		}
		
		saveQueryPropertys(querylist, columns);

		// Uses the report set through setReport; it must be set before finishing.
		getTableForm().preViewReport(getReport(), querylist);
		
		getTableForm().FitTableColumns(getTableForm().getTable());
	      

		return true;
	}

	public ReportDoc getReport() {
		return report;
	}

	public void setReport(ReportDoc report) {
		this.report = report;
	}
}
