package com.meldavan.platform.common.sysddl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.sysddl.domain.SysDdl;
import com.meldavan.platform.common.sysddl.domain.SysDdlDtl;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ServerTestSupport;

/**
 * sysDdl_save as a view's save command posts it: the unsaved rows under "entitys", each carrying its changed detail
 * rows in its childs by detail form id; the saved rows come back under "entitys".
 */
public class SysDdlSaveWireTest extends ServerTestSupport {

	@Test
	public void newModifiedAndDeletedRowsWithTheirDetailsAreSaved() {
		loginAsAdmin();
		SysDdl ddl = new SysDdl();
		ddl.setEot_tmpid(7001);
		ddl.setKeyword("wireKeyword");
		ddl.setDbStatus(EOTConstant.DBSTATUS_NEW);
		ddl = (SysDdl) save(ddl).get(0);
		assertNotNull(ddl.getSysid());
		assertEquals(7001, ddl.getEot_tmpid());
		assertEquals(EOTConstant.DBSTATUS_SAVED.intValue(), ddl.getDbStatus());

		SysDdlDtl dtl = new SysDdlDtl();
		dtl.setEot_tmpid(7002);
		dtl.setSysid(ddl.getSysid());
		dtl.setDdlname("wireDetail");
		dtl.setDbStatus(EOTConstant.DBSTATUS_NEW);
		ddl.setMemo("edited");
		ddl.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		ddl.setChilds(Collections.<String, List<EOTEntity>> singletonMap("sysDdlDtl", Arrays.<EOTEntity> asList(dtl)));
		SysDdl saved = (SysDdl) save(ddl).get(0);
		assertEquals(EOTConstant.DBSTATUS_SAVED.intValue(), saved.getDbStatus());
		dtl = (SysDdlDtl) saved.getChildDataByFormId("sysDdlDtl").get(0);
		assertEquals(EOTConstant.DBSTATUS_SAVED.intValue(), dtl.getDbStatus());
		assertEquals("edited", ((SysDdl) query("sysDdl", "sysid", ddl.getSysid()).get(0)).getMemo());
		assertEquals(dtl.getSysdtlid(), ((SysDdlDtl) query("sysDdlDtl", "sysid", ddl.getSysid()).get(0)).getSysdtlid());

		dtl.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		saved.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		saved.setChilds(Collections.<String, List<EOTEntity>> singletonMap("sysDdlDtl", Arrays.<EOTEntity> asList(dtl)));
		save(saved);
		assertTrue(query("sysDdl", "sysid", ddl.getSysid()).isEmpty());
		assertTrue(query("sysDdlDtl", "sysid", ddl.getSysid()).isEmpty());
	}

	private static List<?> save(EOTEntity entity) {
		Courier courier = new Courier();
		courier.addObject("entitys", new ArrayList<EOTEntity>(Arrays.asList(entity)));
		Map<String, Object> reply = post("sysDdl_save", courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		return (List<?>) reply.get("entitys");
	}

	private static List<?> query(String formId, String property, Object value) {
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(HighQuery.createHighQuery(property, value))),
				HighQuery.class);
		courier.addObject("tableformid", formId);
		return (List<?>) post(formId + "_findByQueryObject", courier).getParamMap().get("entitys");
	}
}
