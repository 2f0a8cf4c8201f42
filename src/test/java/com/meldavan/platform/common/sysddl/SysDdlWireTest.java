package com.meldavan.platform.common.sysddl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.sysddl.domain.SysDdlDtl;
import com.meldavan.platform.gui.baseui.combobox.domain.SysDdlAll;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.util.PubUtil;

/** The data dictionary's detail commands (SysDdlDtlTableForm: enable, disable) and the combo-box look-ups, through the wire. */
public class SysDdlWireTest extends ScreenWire {

	private static final String MAPPER = "com.meldavan.platform.mybatis.SystemMapper";

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	/** What the MyBatis table forms post: namespace and the default query id of the entity. */
	private static List<?> mapperQuery(String formid, String queryId, HighQuery... conditions) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(conditions)), HighQuery.class);
		courier.addObject("tableformid", formid);
		courier.addObject("namespace", MAPPER);
		courier.addObject("queryId", queryId);
		Map<String, Object> reply = post(formid + "_findByQueryObject", courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (List<?>) reply.get("entitys");
	}

	@Test
	public void detailIsDisabledOnceAndEnabledOnce() {
		SysDdlDtl female = (SysDdlDtl) mapperQuery("sysDdlDtl", "selectSysDdlDtlByExample",
				HighQuery.createHighQuery("sysdtlid", 4L)).get(0);
		Map<String, Object> reply = command("sysDdlDtl_disable", null, female);
		assertEquals("成功【1】条，失败【0】条！", reply.get("message"));
		assertEquals(Long.valueOf(0), ((SysDdlDtl) ((List<?>) reply.get("entitys")).get(0)).getUsestatus());

		reply = command("sysDdlDtl_disable", null, female);
		assertEquals("成功【0】条，失败【1】条！", reply.get("message"));
		assertEquals("停用失败当前状态不是启用状态,不需要停用！", ((SysDdlDtl) ((List<?>) reply.get("entitys")).get(0)).getEot_message());

		reply = command("sysDdlDtl_enable", null, female);
		assertEquals("成功【1】条，失败【0】条！", reply.get("message"));
		assertEquals(Long.valueOf(1), ((SysDdlDtl) query("sysDdlDtl", "sysdtlid", 4L).get(0)).getUsestatus());
	}

	@Test
	public void comboBoxItemsComeByKeyword() {
		List<SysDdlAll> sex = PubUtil.getSysDdlAllList("sex");
		assertEquals(2, sex.size());
		Map<String, List<SysDdlAll>> both = PubUtil.getSysDdlAllList(Arrays.asList("usestatus", "appstatus"));
		assertEquals(2, both.get("usestatus").size());
		assertEquals(4, both.get("appstatus").size());

		Courier courier = new Courier();
		courier.addObject("keyWord", "appstatus");
		courier.addObject("ddlId", "2");
		SysDdlAll passed = (SysDdlAll) post("sysDdlAll_findSysDdlAllByKeyWordAndDdlid", courier).getParamMap().get("sysDdlAll");
		assertNotNull(passed);
		assertEquals("通过", passed.getDdlname());
	}

	@Test
	public void unknownDdlIdOfAKeywordComesBackEmpty() {
		Courier courier = new Courier();
		courier.addObject("keyWord", "appstatus");
		courier.addObject("ddlId", "999999");
		Map<String, Object> reply = post("sysDdlAll_findSysDdlAllByKeyWordAndDdlid", courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		assertNull(reply.get("sysDdlAll"));
	}
}
