package com.meldavan.platform.common.logisticscompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.logisticscompany.domain.ExpressnoPool;
import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.common.logisticscompany.domain.LogisticscomTransfer;
import com.meldavan.platform.common.logisticscompany.domain.PrintTemplateForEC;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenWire;

/** Logistics companies with their cloud-print transfers and express-number pool, through the wire. */
public class LogisticsCompanyWireTest extends ScreenWire {

	static final String SYSTEM_MAPPER = "com.meldavan.platform.mybatis.SystemMapper";

	@Test
	public void companyWithTransferAndPoolIsSavedQueriedAndDeleted() {
		loginAsAdmin();
		LogisticsCompany company = company("wireExpress", null);
		LogisticscomTransfer transfer = new LogisticscomTransfer();
		transfer.setErpname("wireShop");
		transfer.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Map<String, Object> reply = saveWithDetails("logisticsCompany", company, "logisticscomTransfer", "companyid", "companyid", transfer);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		company = (LogisticsCompany) savedRows(reply).get(0);
		assertNotNull(company.getCompanyid());

		ExpressnoPool pool = new ExpressnoPool();
		pool.setExpressno("SF0001");
		pool.setDbStatus(EOTConstant.DBSTATUS_NEW);
		company.setDbStatus(EOTConstant.DBSTATUS_SAVED);
		saveWithDetails("logisticsCompany", company, "expressnoPool", "companyid", "logiscompanyid", pool);

		// LogisticsCompanyTableForm: MyBatis query with the warehouse condition of the logged-in employee
		List<?> rows = queryCompanies(HighQuery.createHighQuery("companyid", company.getCompanyid()));
		assertEquals("wireExpress", ((LogisticsCompany) rows.get(0)).getCompanyname());
		assertEquals("wireShop", ((LogisticscomTransfer) query("logisticscomTransfer", "companyid", company.getCompanyid()).get(0)).getErpname());
		assertEquals("SF0001", ((ExpressnoPool) query("expressnoPool", "logiscompanyid", company.getCompanyid()).get(0)).getExpressno());

		LogisticsCompany edited = (LogisticsCompany) rows.get(0);
		edited.setPostcode("100000");
		edited.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		save("logisticsCompany", edited);
		assertEquals("100000", ((LogisticsCompany) queryCompanies(HighQuery.createHighQuery("companyid", company.getCompanyid())).get(0)).getPostcode());

		edited.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		save("logisticsCompany", edited);
		assertTrue(queryCompanies(HighQuery.createHighQuery("companyid", company.getCompanyid())).isEmpty());
	}

	@Test
	public void printTemplatesOfPddAndCainiaoAnswerAsWhenTheCloudIsAbsent() {
		loginAsAdmin();
		LogisticsCompany pdd = company("wirePdd", 6L);
		pdd.setProvidertype(1L);
		pdd.setPartner("client");
		pdd.setVerify("secret");
		Map<String, Object> reply = printTemplateEC(pdd);
		assertEquals("error", reply.get("result"));
		assertTrue(String.valueOf(reply.get("message")), String.valueOf(reply.get("message")).startsWith("失败原因"));

		LogisticsCompany cainiao = company("wireCainiao", 7L);
		cainiao.setProvidertype(1L);
		cainiao.setPartner("appkey");
		cainiao.setVerify("secret");
		cainiao.setExpressurl("http://127.0.0.1:9/router/rest");
		cainiao.setExpresskey("session");
		assertEquals("error", printTemplateEC(cainiao).get("result"));

		reply = printTemplateEC(company("wireOther", null));
		assertEquals("error", reply.get("result"));
		assertEquals("物流公司定义：承运商类型为空异常", reply.get("message"));
	}

	@Test
	public void printTemplatesOfAPddCompanyWithoutClientIdAnswerTheMissingSetting() {
		loginAsAdmin();
		LogisticsCompany pdd = company("wirePddNoClient", 6L);
		pdd.setProvidertype(1L);
		Map<String, Object> reply = printTemplateEC(pdd);
		assertEquals("error", reply.get("result"));
		assertEquals("拼多多电子面单：licenseid对应的client_id为空", reply.get("message"));
		assertEquals(0, ((List<?>) reply.get("entitys")).size());
	}

	@Test
	public void goBackOnlineAuthorisesAndTemplateUrlIsWrittenIntoTheTransfers() {
		loginAsAdmin();
		LogisticscomTransfer transfer = new LogisticscomTransfer();
		transfer.setErpname("wireOnline");
		transfer.setAuthorizationstatus(0L);
		transfer.setDbStatus(EOTConstant.DBSTATUS_NEW);
		LogisticsCompany company = company("wireOnlineCompany", 6L);
		Map<String, Object> saved = saveWithDetails("logisticsCompany", company, "logisticscomTransfer", "companyid", "companyid", transfer);
		company = (LogisticsCompany) savedRows(saved).get(0);
		transfer = (LogisticscomTransfer) query("logisticscomTransfer", "companyid", company.getCompanyid()).get(0);

		Courier courier = new Courier();
		courier.getParamMap().put("entitys", new ArrayList<LogisticscomTransfer>(Arrays.asList(transfer)));
		Map<String, Object> reply = post("logisticsCompany_goBackOnline", courier).getParamMap();
		assertEquals("重新上线成功", reply.get("message"));
		transfer = (LogisticscomTransfer) query("logisticscomTransfer", "companyid", company.getCompanyid()).get(0);
		assertEquals(Long.valueOf(1), transfer.getAuthorizationstatus());

		PrintTemplateForEC template = new PrintTemplateForEC();
		template.setId(1L);
		template.setName("standard");
		template.setUrl("http://templates/standard.xml");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("printTemplateForEC", template);
		params.put("logisticsCompany", company);
		reply = command("logisticscomTransfer_updateLogisticscomTransferUrl", params, transfer);
		assertEquals("成功：1条；失败：0条；", reply.get("message"));
		assertEquals("http://templates/standard.xml", ((LogisticscomTransfer) query("logisticscomTransfer", "companyid", company.getCompanyid()).get(0)).getTemplateurl());

		// a Cainiao company first asks the cloud for the custom area: with the cloud absent no row is written
		company.setType(7L);
		template.setUrl("http://templates/other.xml");
		reply = command("logisticscomTransfer_updateLogisticscomTransferUrl", params, transfer);
		assertEquals("error", reply.get("result"));
		assertEquals("http://templates/standard.xml", ((LogisticscomTransfer) query("logisticscomTransfer", "companyid", company.getCompanyid()).get(0)).getTemplateurl());
	}

	private static LogisticsCompany company(String name, Long type) {
		LogisticsCompany company = new LogisticsCompany();
		company.setCompanyname(name);
		company.setType(type);
		company.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		company.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		company.setDbStatus(EOTConstant.DBSTATUS_NEW);
		return company;
	}

	/** LogisticscomTransferTableForm's printTemplateEC: the selected transfers and the parent's company. */
	private static Map<String, Object> printTemplateEC(LogisticsCompany company) {
		Courier courier = new Courier();
		courier.getParamMap().put("entitys", new ArrayList<LogisticscomTransfer>(Arrays.asList(new LogisticscomTransfer())));
		courier.getParamMap().put("logisticsCompany", company);
		return post("logisticsCompany_printTemplateEC", courier).getParamMap();
	}

	/** LogisticsCompanyTableForm.doQueryWithoutControl: its appendExtraWheres and the MyBatis statement. */
	private static List<?> queryCompanies(HighQuery condition) {
		HighQuery warehouse = new HighQuery();
		warehouse.setProperties("sql_wheres");
		warehouse.setValue1("  ({alias}.warehid is null or {alias}.warehid in (select warehid from PUB_EMPLOYEE t where t.employeeid =0 ))");
		warehouse.setType("=");
		warehouse.setSelect(true);
		warehouse.setClassType(String.class);
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(condition, warehouse)), HighQuery.class);
		courier.addObject("tableformid", "logisticsCompany");
		courier.addObject("namespace", SYSTEM_MAPPER);
		courier.addObject("queryId", "selectLogisticsCompanyByExample");
		Map<String, Object> reply = post("logisticsCompany_findByQueryObject", courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (List<?>) reply.get("entitys");
	}
}
