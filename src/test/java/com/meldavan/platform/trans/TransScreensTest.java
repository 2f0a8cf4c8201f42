package com.meldavan.platform.trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Map;


import org.junit.Test;

import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.job.imp.AbstractJob;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenSupport;
import com.meldavan.platform.trans.base.control.domain.TransControl;
import com.meldavan.platform.trans.base.datasource.domain.DataSource;
import com.meldavan.platform.trans.base.job.domain.Job;
import com.meldavan.platform.trans.base.job.domain.JobDtl;
import com.meldavan.platform.trans.base.log.domain.TransLog;
import com.meldavan.platform.trans.base.transform.domain.Transform;
import com.meldavan.platform.trans.constrant.JobStatus;
import com.meldavan.platform.trans.imp.erp2wms.CompanyTrans;

/** The ETL screens opened from their menu rows and driven through their commands and dialogs. */
public class TransScreensTest extends ScreenSupport {

	@Test
	public void dataSourceIsCreatedEditedAndDeleted() throws Exception {
		EOTTableForm form = open("dataSourceView").getForm();
		run(command(form.getNewFormObjectCommand()), fields("datasourcename", "screenErp", "databasename", "jdbc:h2:./data/screenerp"));
		DataSource source = (DataSource) form.getSelectData();
		assertNotNull(messages.toString(), source.getDatasourceid());
		run(command(form.getModifyCommand()), fields("username", "erp"));
		assertEquals("erp", ((DataSource) query("dataSource", "datasourceid", source.getDatasourceid()).get(0)).getUsername());
		run(command(commandOf(form, "deleteCommand")));
		run(command(windowCommand("saveCommand")));
		assertTrue(query("dataSource", "datasourceid", source.getDatasourceid()).isEmpty());
	}

	@Test
	public void transformIsCreatedWithItsClass() throws Exception {
		EOTTableForm form = open("transformView").getForm();
		run(command(form.getNewFormObjectCommand()), fields("transformname", "screenCompanies", "classname", "com.meldavan.platform.trans.imp.erp2wms.CompanyTrans"));
		Transform transform = (Transform) form.getSelectData();
		assertNotNull(messages.toString(), transform.getTransformid());
		assertEquals("com.meldavan.platform.trans.imp.erp2wms.CompanyTrans", ((Transform) query("transform", "transformid", transform.getTransformid()).get(0)).getClassname());
	}

	@Test
	public void transformsDataSourcesArePickedSavedAndShownAfterAQuery() throws Exception {
		loginAsAdmin();
		DataSource from = dataSource("jdbc:h2:./data/linkfrom", "linkfrom"), to = dataSource("jdbc:h2:./data/linkto", "linkto");
		EOTTableForm form = open("transformView").getForm();
		run(command(form.getNewFormObjectCommand()), fillAndPick(fields("transformname", "screenLinked"),
				"fromDataSource.datasourcename", "datasourceid", from.getDatasourceid(), "toDataSource.datasourcename", "datasourceid", to.getDatasourceid()));
		Long id = ((Transform) form.getSelectData()).getTransformid();
		assertNotNull(messages.toString(), id);
		run(query(form, HighQuery.createHighQuery("transformid", id)));
		Transform listed = (Transform) form.getFinalEventList().get(0);
		assertEquals("screenlinkfrom", listed.getFromDataSource().getDatasourcename());
		assertEquals("screenlinkto", listed.getToDataSource().getDatasourcename());
	}

	@Test
	public void jobIsCreatedAndAnHourOutOfTheDayRefused() throws Exception {
		EOTTableForm form = open("jobView").getForm();
		run(command(form.getNewFormObjectCommand()), fields("jobname", "screenJob", "hour", "3"));
		Job job = (Job) form.getSelectData();
		assertNotNull(messages.toString(), job.getJobid());
		assertEquals(Long.valueOf(3), ((Job) query("job", "jobid", job.getJobid()).get(0)).getHour());

		run(command(form.getNewFormObjectCommand()), fields("jobname", "screenLateJob", "hour", "24"));
		assertTrue(messages.toString(), messages.contains("【时/日】必须为（0~23）之间的整数！"));
		assertTrue(query("job", "jobname", "screenLateJob").isEmpty());
	}

	@Test
	public void jobDetailIsSavedAndListedUnderItsJob() throws Exception {
		EOTTableForm form = open("jobView").getForm();
		EOTTableForm details = form.getChildForm("jobDtl");
		run(command(form.getNewFormObjectCommand()), fields("jobname", "screenDetailedJob"));
		Job job = (Job) form.getSelectData();
		run(command(details.getNewFormObjectCommand()), fields("memo", "screenDetail"));
		run(command(windowCommand("saveCommand")));
		run(query(form, HighQuery.createHighQuery("jobid", job.getJobid())));
		run(select(form, 0));
		assertEquals(messages.toString(), "screenDetail", ((JobDtl) details.getFinalEventList().get(0)).getMemo());
	}

	@Test
	public void jobControlStartsTheTransferOnTheClientAndStopsIt() throws Exception {
		String erp = "jdbc:h2:./data/screenerp" + TransWireTest.H2, wms = "jdbc:h2:./data/screenwms" + TransWireTest.H2;
		try (Connection source = DriverManager.getConnection(erp, "erp", "erp"); Connection target = DriverManager.getConnection(wms, "wms", "wms")) {
			for (Connection c : new Connection[] { source, target }) {
				c.createStatement().execute("drop table if exists eot_company_inf");
				c.createStatement().execute("create table eot_company_inf (" + TransWireTest.COMPANY_COLUMNS + ")");
			}
			source.createStatement().execute("drop table if exists eot_company_inf_backup");
			source.createStatement().execute("create table eot_company_inf_backup (" + TransWireTest.COMPANY_COLUMNS.replace(" PRIMARY KEY", "") + ")");
			source.createStatement().execute("insert into eot_company_inf (pkid, companyname) values (7, 'East')");
		}
		EOTTableForm sources = open("dataSourceView").getForm();
		run(command(sources.getNewFormObjectCommand()), fields("datasourcename", "screenErp", "databasename", erp, "username", "erp", "password", "erp"));
		DataSource from = (DataSource) sources.getSelectData();
		run(command(sources.getNewFormObjectCommand()), fields("datasourcename", "screenWms", "databasename", wms, "username", "wms", "password", "wms"));
		Transform transform = new Transform();
		transform.setTransformname("screenTransfer");
		transform.setClassname(CompanyTrans.class.getName());
		transform.setFromDataSource(from);
		transform.setToDataSource((DataSource) sources.getSelectData());
		transform = (Transform) save(transform, "transform");
		EOTTableForm jobs = open("jobView").getForm();
		run(command(jobs.getNewFormObjectCommand()), fields("jobname", "screenTransferJob"));
		Job job = (Job) jobs.getSelectData();
		run(command(jobs.getChildForm("jobDtl").getNewFormObjectCommand()), fillAndPick(fields(), "transform.transformname", "transformid", transform.getTransformid()));
		run(command(windowCommand("saveCommand")));

		EOTTableForm form = open("transControlView").getForm();
		run(query(form, HighQuery.createHighQuery("jobid", job.getJobid())));
		run(select(form, 0));
		run(command(commandOf(form, "jobStart")));
		assertEquals(JobStatus.START, ((TransControl) form.getSelectData()).getStatus());
		AbstractJob running = (AbstractJob) ((Map<?, ?>) EOTApplicationContext.getAttribute("ClientJob")).get(job.getJobid().toString());
		long until = System.currentTimeMillis() + 30000;
		while (!running.isFinish() && System.currentTimeMillis() < until) {
			Thread.sleep(100);
		}
		try (Connection source = DriverManager.getConnection(erp, "erp", "erp"); Connection target = DriverManager.getConnection(wms, "wms", "wms")) {
			ResultSet rs = target.createStatement().executeQuery("select companyname from eot_company_inf where pkid = 7");
			assertTrue(rs.next());
			assertEquals("East", rs.getString(1));
			// dealt: stamped with the run's serial number and DEALDATE, kept in the backup table, gone from the source table
			rs = source.createStatement().executeQuery("select count(*) from eot_company_inf_backup where pkid = 7 and dealdate is not null and serialnumber is not null");
			rs.next();
			assertEquals(1, rs.getInt(1));
			assertFalse(source.createStatement().executeQuery("select * from eot_company_inf").next());
		}

		run(command(commandOf(form, "jobStop")));
		assertEquals(JobStatus.STOPPED, ((TransControl) form.getSelectData()).getStatus());
		assertTrue(running.isStopped());
	}

	@Test
	public void transferLogListsTheJobsEntries() throws Exception {
		loginAsAdmin();
		TransControl job = new TransControl();
		job.setJobname("screenLoggedJob");
		job.setSchedulerType(0L);
		job = (TransControl) save(job, "transControl");
		try (Connection c = DriverManager.getConnection("jdbc:h2:./data/eot" + TransWireTest.H2, "eot", "eot")) {
			c.createStatement().execute("insert into eot_trans_log (logid, credate, content, loglevel, jobid) values (eot_trans_log_seq.nextval, sysdate, 'screen transfer done', 1, " + job.getJobid() + ")");
		}
		EOTTableForm form = open("transLogView").getForm();
		run(query(form, HighQuery.createHighQuery("content", "screen transfer done")));
		assertEquals("screenLoggedJob", ((TransLog) form.getFinalEventList().get(0)).getJob().getJobname());
	}

	private static DataSource dataSource(String url, String user) {
		DataSource dataSource = new DataSource();
		dataSource.setDatasourcename("screen" + user);
		dataSource.setDatabasename(url);
		dataSource.setUsername(user);
		dataSource.setPassword(user);
		return (DataSource) save(dataSource, "dataSource");
	}

	/** A new row saved as its table form saves it. */
	private static EOTEntity save(EOTEntity row, String formid) {
		row.setDbStatus(EOTConstant.DBSTATUS_NEW);
		return savedRows(save(formid, row)).get(0);
	}
}
