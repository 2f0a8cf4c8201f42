package com.meldavan.platform.trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.pentaho.di.core.QueueRowSet;
import org.pentaho.di.core.RowSet;
import org.pentaho.di.core.row.RowMeta;
import org.pentaho.di.core.row.ValueMeta;
import org.pentaho.di.core.row.ValueMetaInterface;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.trans.base.control.domain.TransControl;
import com.meldavan.platform.trans.base.control.domain.TransControlDtl;
import com.meldavan.platform.trans.base.datasource.domain.DataSource;
import com.meldavan.platform.trans.base.job.domain.Job;
import com.meldavan.platform.trans.base.log.domain.TransLog;
import com.meldavan.platform.trans.base.transform.domain.Transform;
import com.meldavan.platform.trans.imp.erp2wms.CompanyTrans;

/**
 * The ETL screens through the wire, and a table transfer run by a job of the job control screen: the client's job
 * thread reads the source database, the server writes the target database (two H2 databases in Oracle mode).
 */
public class TransWireTest extends ScreenWire {

	static final String PUB_MAPPER = "com.meldavan.scm.mybatis.PubMapper";
	static final String H2 = ";MODE=Oracle;NON_KEYWORDS=KEY,VALUE,INTERVAL,HOUR,MINUTE;DB_CLOSE_DELAY=-1";

	/** The 42 columns CompanyTrans sends, as in eot_company_inf of both sides. */
	static final String COMPANY_COLUMNS = "pkid NUMBER(19) PRIMARY KEY, credate DATE, goodsownerid VARCHAR2(40), gcompanyid VARCHAR2(40), "
			+ "companystyle VARCHAR2(40), companyname VARCHAR2(200), companypy VARCHAR2(40), opcode VARCHAR2(40), gspflag VARCHAR2(40), "
			+ "gspusestatus VARCHAR2(40), firstapprovedate DATE, companyshortname VARCHAR2(40), bank VARCHAR2(40), bankno VARCHAR2(40), "
			+ "chiefofficer VARCHAR2(40), connector VARCHAR2(40), connphone VARCHAR2(40), companytype VARCHAR2(40), lotlimit VARCHAR2(40), "
			+ "validdays VARCHAR2(40), deliveraddress VARCHAR2(40), provinceid VARCHAR2(40), credit VARCHAR2(40), usedcredit VARCHAR2(40), "
			+ "invoiceaddress VARCHAR2(40), invoicehead VARCHAR2(40), invoiceman VARCHAR2(40), invoicetele VARCHAR2(40), postcode VARCHAR2(40), "
			+ "specialrequire VARCHAR2(40), taxregistno VARCHAR2(40), telephone VARCHAR2(40), memo VARCHAR2(40), addmedcheckflag VARCHAR2(40), "
			+ "usestatus VARCHAR2(40), gcompanyno VARCHAR2(40), station VARCHAR2(40), orgno VARCHAR2(40), dealflag VARCHAR2(40), dealdate DATE, "
			+ "message VARCHAR2(40), serialnumber NUMBER(19)";

	@Test
	public void dataSourceIsSavedListedEditedAndDeleted() {
		loginAsAdmin();
		DataSource source = dataSource("wireSource", "jdbc:h2:./data/wiresource" + H2);
		assertEquals("wireSource", queryDataSource(source.getDatasourceid()).getDatasourcename());
		source.setUsername("erp");
		source.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		save("dataSource", source);
		assertEquals("erp", queryDataSource(source.getDatasourceid()).getUsername());
		source.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		save("dataSource", source);
		assertEquals(null, queryDataSource(source.getDatasourceid()));
	}

	@Test
	public void transformListsWithItsDataSourcesAndJobWithItsSchedule() {
		loginAsAdmin();
		Transform transform = transform("wireTransform", dataSource("wireFrom", "from"), dataSource("wireTo", "to"));
		Transform listed = (Transform) mybatisQuery("transform", "selectTransformByExample", HighQuery.createHighQuery("transformid", transform.getTransformid())).get(0);
		assertEquals("wireFrom", listed.getFromDataSource().getDatasourcename());
		assertEquals("wireTo", listed.getToDataSource().getDatasourcename());

		Job job = new Job();
		job.setJobname("wireJob");
		job.setSchedulerType(2L);
		job.setHour(3L);
		job.setDbStatus(EOTConstant.DBSTATUS_NEW);
		job = (Job) savedRows(save("job", job)).get(0);
		Job row = (Job) query("job", "jobid", job.getJobid()).get(0);
		assertEquals(Long.valueOf(2), row.getSchedulerType());
		assertEquals(Long.valueOf(3), row.getHour());
	}

	@Test
	public void transformAndJobAreEditedAndDeleted() {
		loginAsAdmin();
		Transform transform = transform("wireEdited", dataSource("wireEditFrom", "from"), dataSource("wireEditTo", "to"));
		transform.setClassname("com.meldavan.platform.trans.imp.erp2wms.GoodsTrans");
		transform.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		save("transform", transform);
		assertEquals("com.meldavan.platform.trans.imp.erp2wms.GoodsTrans", ((Transform) query("transform", "transformid", transform.getTransformid()).get(0)).getClassname());
		transform.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		save("transform", transform);
		assertTrue(query("transform", "transformid", transform.getTransformid()).isEmpty());

		Job job = new Job();
		job.setJobname("wireEditedJob");
		job.setDbStatus(EOTConstant.DBSTATUS_NEW);
		job = (Job) savedRows(save("job", job)).get(0);
		job.setMinutes(30L);
		job.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		save("job", job);
		assertEquals(Long.valueOf(30), ((Job) query("job", "jobid", job.getJobid()).get(0)).getMinutes());
		job.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		save("job", job);
		assertTrue(query("job", "jobid", job.getJobid()).isEmpty());
	}

	@Test
	public void jobIsStartedAndStoppedOnceEach() {
		loginAsAdmin();
		TransControl job = job("wireControl");
		TransControl started = (TransControl) ((List<?>) command("transControl_jobStart", null, job).get("entitys")).get(0);
		assertEquals("启用成功", started.getEot_message());
		assertEquals(Long.valueOf(1), ((TransControl) mybatisQuery("transControl", "selectTransControlByExample", HighQuery.createHighQuery("jobid", job.getJobid())).get(0)).getStatus());
		Map<String, Object> again = command("transControl_jobStart", null, job);
		assertEquals("启用失败，原因：已经启用了~", ((TransControl) ((List<?>) again.get("entitys")).get(0)).getEot_message());
		TransControl stopped = (TransControl) ((List<?>) command("transControl_jobStop", null, job).get("entitys")).get(0);
		assertEquals("停用成功", stopped.getEot_message());
		assertEquals(Long.valueOf(2), ((TransControl) mybatisQuery("transControl", "selectTransControlByExample", HighQuery.createHighQuery("jobid", job.getJobid())).get(0)).getStatus());
	}

	@Test
	public void companyTransferMovesPendingRowsToTheTargetAndBacksThemUp() throws Exception {
		loginAsAdmin();
		String erp = "jdbc:h2:./data/wireerp" + H2, wms = "jdbc:h2:./data/wirewms" + H2;
		try (Connection source = DriverManager.getConnection(erp, "erp", "erp"); Connection target = DriverManager.getConnection(wms, "wms", "wms")) {
			source.createStatement().execute("drop table if exists eot_company_inf");
			source.createStatement().execute("drop table if exists eot_company_inf_backup");
			source.createStatement().execute("create table eot_company_inf (" + COMPANY_COLUMNS + ")");
			source.createStatement().execute("create table eot_company_inf_backup (" + COMPANY_COLUMNS.replace(" PRIMARY KEY", "") + ")");
			source.createStatement().execute("insert into eot_company_inf (pkid, companyname) values (1, 'North')");
			source.createStatement().execute("insert into eot_company_inf (pkid, companyname) values (2, 'South')");
			target.createStatement().execute("drop table if exists eot_company_inf");
			target.createStatement().execute("create table eot_company_inf (" + COMPANY_COLUMNS + ")");
			target.createStatement().execute("insert into eot_company_inf (pkid, companyname) values (2, 'Old south')");
		}
		DataSource from = dataSource("wireErp", erp);
		from.setUsername("erp");
		from.setPassword("erp");
		from.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		save("dataSource", from);
		DataSource to = dataSource("wireWms", wms);
		to.setUsername("wms");
		to.setPassword("wms");
		to.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		save("dataSource", to);
		Transform transform = transform("wireCompanies", from, to);
		TransControl job = job("wireCompanyJob");
		TransControlDtl dtl = new TransControlDtl();
		dtl.setJobid(job.getJobid());
		dtl.setTransformid(transform.getTransformid());
		dtl.setDbStatus(EOTConstant.DBSTATUS_NEW);
		save("transControlDtl", dtl);

		// TransControlTableForm.jobStart: the job's details with their transforms, then the client job thread
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("jobid", job.getJobid());
		Courier courier = new Courier();
		courier.addObject("queryStringType", EOTConstant.QUERY_STRING_TYPE_HQL);
		courier.addObject("queryString", "select model,transform  from TransControlDtl as model,Transform as transform where model.transformid=transform.transformid and model.jobid=:jobid");
		courier.addObject("params", params);
		List<?> pairs = (List<?>) post("transControl_doQueryOnClient", courier).getParamMap().get("queryResultList");
		List<TransControlDtl> dtls = new ArrayList<TransControlDtl>();
		for (Object pair : pairs) {
			TransControlDtl detail = (TransControlDtl) ((Object[]) pair)[0];
			detail.setTransform((Transform) ((Object[]) pair)[1]);
			dtls.add(detail);
		}
		assertEquals(1, dtls.size());
		job.setJobDtls(dtls);
		job.start();
		long until = System.currentTimeMillis() + 30000;
		while (!job.isFinish() && System.currentTimeMillis() < until) {
			Thread.sleep(100);
		}
		assertTrue(job.isFinish());

		try (Connection source = DriverManager.getConnection(erp, "erp", "erp"); Connection target = DriverManager.getConnection(wms, "wms", "wms")) {
			assertEquals("North,South", names(target, "select companyname from eot_company_inf order by pkid"));
			assertEquals("", names(source, "select companyname from eot_company_inf"));
			ResultSet backup = source.createStatement().executeQuery("select count(*), count(dealdate), count(distinct serialnumber) from eot_company_inf_backup");
			backup.next();
			assertEquals(2, backup.getInt(1));
			assertEquals(2, backup.getInt(2));
			assertEquals(1, backup.getInt(3));
		}
	}

	@Test
	public void transferLogListsWithItsJob() throws Exception {
		loginAsAdmin();
		TransControl job = job("wireLoggedJob");
		try (Connection c = DriverManager.getConnection("jdbc:h2:./data/eot" + H2, "eot", "eot")) {
			c.createStatement().execute("insert into eot_trans_log (logid, credate, content, loglevel, jobid) values (eot_trans_log_seq.nextval, sysdate, 'wire transfer done', 1, " + job.getJobid() + ")");
		}
		TransLog log = (TransLog) query("transLog", "content", "wire transfer done").get(0);
		assertEquals("wireLoggedJob", log.getJob().getJobname());
	}

	@Test
	public void kettleHelpersOfTheServerWriteUpdateAndDeleteTargetRows() throws Exception {
		loginAsAdmin();
		String wms = "jdbc:h2:./data/wirehelper" + H2;
		try (Connection target = DriverManager.getConnection(wms, "wms", "wms")) {
			target.createStatement().execute("drop table if exists wire_goods");
			target.createStatement().execute("create table wire_goods (goodsid NUMBER(19) PRIMARY KEY, goodsname VARCHAR2(40))");
			target.createStatement().execute("insert into wire_goods values (1, 'old')");
		}
		DataSource to = new DataSource();
		to.setDatabasename(wms);
		to.setUsername("wms");
		to.setPassword("wms");
		kettle("system_insertUpdate", to, new Object[] { 1L, "first" }, new Object[] { 2L, "second" });
		kettle("system_update", to, new Object[] { 2L, "renamed" });
		try (Connection target = DriverManager.getConnection(wms, "wms", "wms")) {
			assertEquals("first,renamed", names(target, "select goodsname from wire_goods order by goodsid"));
		}
		kettle("system_delete", to, new Object[] { 1L, "first" });
		try (Connection target = DriverManager.getConnection(wms, "wms", "wms")) {
			assertEquals("renamed", names(target, "select goodsname from wire_goods order by goodsid"));
		}
	}

	/** A Kettle step of the server over rows of (goodsid, goodsname), keyed on goodsid. */
	private static void kettle(String action, DataSource dataSource, Object[]... rows) {
		RowMeta rowMeta = new RowMeta();
		rowMeta.addValueMeta(new ValueMeta("goodsid", ValueMetaInterface.TYPE_INTEGER));
		rowMeta.addValueMeta(new ValueMeta("goodsname", ValueMetaInterface.TYPE_STRING));
		QueueRowSet rowSet = new QueueRowSet();
		for (Object[] row : rows) {
			rowSet.putRow(rowMeta, row);
		}
		rowSet.setDone();
		Courier courier = new Courier();
		courier.addObject("inputRowSets", new ArrayList<RowSet>(Arrays.asList(rowSet)));
		courier.addObject("dataSource", dataSource);
		courier.addObject("TableName", "wire_goods");
		courier.addObject("KeyLookup", new String[] { "goodsid" });
		courier.addObject("KeyCondition", new String[] { "=" });
		courier.addObject("KeyStream", new String[] { "goodsid" });
		courier.addObject("KeyStream2", new String[] { "" });
		courier.addObject("UpdateLookup", new String[] { "goodsid", "goodsname" });
		courier.addObject("UpdateStream", new String[] { "goodsid", "goodsname" });
		courier.addObject("Update", new Boolean[] { false, true });
		post(action, courier);
	}

	private static String names(Connection c, String sql) throws Exception {
		ResultSet rs = c.createStatement().executeQuery(sql);
		StringBuilder names = new StringBuilder();
		while (rs.next()) {
			names.append(names.length() == 0 ? "" : ",").append(rs.getString(1));
		}
		return names.toString();
	}

	private static DataSource dataSource(String name, String databasename) {
		DataSource dataSource = new DataSource();
		dataSource.setDatasourcename(name);
		dataSource.setDatabasename(databasename);
		dataSource.setConntype(1L);
		dataSource.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Map<String, Object> reply = save("dataSource", dataSource);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (DataSource) savedRows(reply).get(0);
	}

	private static Transform transform(String name, DataSource from, DataSource to) {
		Transform transform = new Transform();
		transform.setTransformname(name);
		transform.setClassname(CompanyTrans.class.getName());
		transform.setStatus(1L);
		transform.setFromDataSource(from);
		transform.setToDataSource(to);
		transform.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Map<String, Object> reply = save("transform", transform);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (Transform) savedRows(reply).get(0);
	}

	private static TransControl job(String name) {
		TransControl job = new TransControl();
		job.setJobname(name);
		job.setSchedulerType(0L);
		job.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Map<String, Object> reply = save("transControl", job);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		TransControl saved = (TransControl) savedRows(reply).get(0);
		assertNotNull(saved.getJobid());
		return saved;
	}

	private static DataSource queryDataSource(Long id) {
		List<?> rows = mybatisQuery("dataSource", "selectDataSourceByExample", HighQuery.createHighQuery("datasourceid", id));
		return rows.isEmpty() ? null : (DataSource) rows.get(0);
	}

	/** EOTTableForm.doQueryWithoutControl of a MyBatis table form in the default namespace. */
	private static List<?> mybatisQuery(String formid, String queryId, HighQuery... conditions) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(conditions)), HighQuery.class);
		courier.addObject("tableformid", formid);
		courier.addObject("namespace", PUB_MAPPER);
		courier.addObject("queryId", queryId);
		Map<String, Object> reply = post(formid + "_findByQueryObject", courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (List<?>) reply.get("entitys");
	}
}
