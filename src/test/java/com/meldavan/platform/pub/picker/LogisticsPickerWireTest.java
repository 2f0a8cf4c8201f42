package com.meldavan.platform.pub.picker;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.city.domain.City;
import com.meldavan.platform.common.country.domain.Country;
import com.meldavan.platform.common.district.domain.District;
import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.common.logisticsman.domain.LogisticsMan;
import com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord;
import com.meldavan.platform.common.province.domain.Province;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenWire;

/**
 * The pickers of the logistics screens as their tables post them: the MyBatis pickers (version 1) to
 * mybatisPicker_pickerQuery with their statement, the others to picker_findByQueryObject with their entity class.
 */
public class LogisticsPickerWireTest extends ScreenWire {

	@Test
	public void companyManAndRecordPickersListWhatTheirStatementsFind() throws Exception {
		loginAsAdmin();
		LogisticsCompany company = new LogisticsCompany();
		company.setCompanyname("wirePickedCompany");
		company.setDbStatus(EOTConstant.DBSTATUS_NEW);
		company = (LogisticsCompany) savedRows(save("logisticsCompany", company)).get(0);
		LogisticsMan man = new LogisticsMan();
		man.setManname("wirePickedMan");
		man.setDbStatus(EOTConstant.DBSTATUS_NEW);
		man = (LogisticsMan) savedRows(save("logisticsMan", man)).get(0);
		LogisticsRecord record = new LogisticsRecord();
		record.setLogisticscompanyid(company.getCompanyid());
		record.setRecipientid(man.getManid());
		record.setDbStatus(EOTConstant.DBSTATUS_NEW);
		record = (LogisticsRecord) savedRows(save("logisticsRecord", record)).get(0);

		String system = "com.meldavan.platform.mybatis.SystemMapper";
		assertEquals("wirePickedCompany", ((LogisticsCompany) mybatisPicker(system, "selectLogisticsCompanyByExample", LogisticsCompany.class,
				HighQuery.createHighQuery("companyname", "模糊", "wirePicked")).get(0)).getCompanyname());
		assertEquals("wirePickedMan", ((LogisticsMan) mybatisPicker(system, "selectLogisticsManByExample", LogisticsMan.class,
				HighQuery.createHighQuery("manid", man.getManid())).get(0)).getManname());
		LogisticsRecord picked = (LogisticsRecord) mybatisPicker(system, "selectLogisticsRecordByExample", LogisticsRecord.class,
				HighQuery.createHighQuery("recordid", record.getRecordid())).get(0);
		assertEquals("wirePickedMan", picked.getRecipient().getManname());
	}

	@Test
	public void placePickersNarrowToTheChosenProvinceAndCity() throws Exception {
		loginAsAdmin();
		try (Connection c = DriverManager.getConnection("jdbc:h2:./data/eot;MODE=Oracle;NON_KEYWORDS=KEY,VALUE,INTERVAL,HOUR,MINUTE;DB_CLOSE_DELAY=-1", "eot", "eot")) {
			c.createStatement().execute("merge into pub_province (provinceid, provinceopcode, provincename) key (provinceid) values (91, 'ZJ', 'Zhejiang')");
			c.createStatement().execute("merge into pub_district (districtid, districtopcode, districtname) key (districtid) values (92, 'HD', 'East')");
			c.createStatement().execute("merge into pub_city (cityid, cityopcode, cityname, provinceid, districtid) key (cityid) values (93, 'HZ', 'Hangzhou', 91, 92)");
			c.createStatement().execute("merge into pub_city (cityid, cityopcode, cityname, provinceid, districtid) key (cityid) values (94, 'SH', 'Shanghai', 95, 92)");
			c.createStatement().execute("merge into pub_country (countryid, countryopcode, countryname, cityid) key (countryid) values (96, 'XH', 'Xihu', 93)");
		}
		// LogisticsCompanyForm.getPickerOtherWheres: the city picker of the chosen province (PubMapper)
		List<?> cities = mybatisPicker("com.meldavan.scm.mybatis.PubMapper", "selectCityByExample", City.class, HighQuery.createHighQuery("provinceid", 91L));
		assertEquals(1, cities.size());
		assertEquals("Zhejiang", ((City) cities.get(0)).getProvince().getProvincename());
		// the county picker of the chosen city
		List<?> counties = picker(Country.class, HighQuery.createHighQuery("cityid", 93L));
		assertEquals("Xihu", ((Country) counties.get(0)).getCountryname());
		assertEquals("Zhejiang", ((Province) picker(Province.class, HighQuery.createHighQuery("provinceid", 91L)).get(0)).getProvincename());
		assertEquals("East", ((District) picker(District.class, HighQuery.createHighQuery("districtid", 92L)).get(0)).getDistrictname());
	}

	/** MybatisPickerTable.doQuery(String, List) of a version 1 picker. */
	private static List<?> mybatisPicker(String namespace, String queryid, Class<?> entityClass, HighQuery... conditions) {
		Map<String, Object> pickParamMap = new HashMap<String, Object>();
		pickParamMap.put("queryid", queryid);
		pickParamMap.put("namespace", namespace);
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(conditions)), HighQuery.class);
		courier.addObject("entityClass", entityClass);
		courier.addObject("pickParamMap", pickParamMap);
		Map<String, Object> reply = post("mybatisPicker_pickerQuery", courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (List<?>) reply.get("entitys");
	}

	/** PickerTable.doQuery. */
	private static List<?> picker(Class<?> entityClass, HighQuery... conditions) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(conditions)), HighQuery.class);
		courier.addObject("entityClass", entityClass);
		courier.addObject("pickParamMap", new HashMap<Object, Object>());
		Map<String, Object> reply = post("picker_findByQueryObject", courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (List<?>) reply.get("entitys");
	}
}
