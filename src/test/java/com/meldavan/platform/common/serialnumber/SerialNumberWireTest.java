package com.meldavan.platform.common.serialnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.serialnumber.domain.SerialNumber;
import com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl;
import com.meldavan.platform.test.ScreenWire;

/** Numbering rules (SerialNumberView with its detail) and the sequence look-up getSeqValue, through the wire. */
public class SerialNumberWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void ruleWithItsCounterIsSavedEditedAndDeleted() {
		SerialNumber rule = new SerialNumber();
		rule.setSerialnoname("test出库单");
		rule.setTemplate("CK{年月}{序号,4}");
		rule.setResettype(2L);
		rule.setDbStatus(EOTConstant.DBSTATUS_NEW);
		SerialNumberDtl counter = new SerialNumberDtl();
		counter.setSerialnoyear(2024L);
		counter.setSerialnomonth(5L);
		counter.setCurrentvalue(7L);
		counter.setDbStatus(EOTConstant.DBSTATUS_NEW);
		// SerialNumberDtlTableForm keeps the default relation: the master's key serialnoid
		Map<String, Object> reply = saveWithDetails("serialNumber", rule, "serialNumberDtl", "serialnoid", "serialnoid", counter);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));

		SerialNumber saved = (SerialNumber) query("serialNumber", "serialnoname", "test出库单").get(0);
		List<?> counters = query("serialNumberDtl", "serialnoid", saved.getSerialnoid());
		assertEquals(1, counters.size());
		assertEquals(Long.valueOf(7), ((SerialNumberDtl) counters.get(0)).getCurrentvalue());

		saved.setTemplate("CK{年}{序号,6}");
		saved.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		assertEquals("success", save("serialNumber", saved).get("result"));
		assertEquals("CK{年}{序号,6}", ((SerialNumber) query("serialNumber", "serialnoid", saved.getSerialnoid()).get(0)).getTemplate());

		SerialNumberDtl savedCounter = (SerialNumberDtl) counters.get(0);
		savedCounter.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("serialNumberDtl", savedCounter).get("result"));
		saved.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("serialNumber", saved).get("result"));
		assertTrue(query("serialNumber", "serialnoid", saved.getSerialnoid()).isEmpty());
	}

	@Test
	public void seqValueIsTheSequencesNextValueAndNoneForAnUnknownSequence() {
		// as AbstractTrans.getSeqValue posts it: no rows, the sequence name as a parameter
		Map<String, Object> first = command("serialNumber_getSeqValue", "pub_serialno_dtl_seq");
		Map<String, Object> second = command("serialNumber_getSeqValue", "pub_serialno_dtl_seq");
		assertEquals("success", first.get("result"));
		assertEquals((Long) first.get("seqValue") + 1, ((Long) second.get("seqValue")).longValue());

		Map<String, Object> unknown = command("serialNumber_getSeqValue", "test_no_such_seq");
		assertEquals("failed", unknown.get("result"));
		assertNull(unknown.get("seqValue"));
	}

	private static Map<String, Object> command(String action, String seqName) {
		Courier courier = new Courier();
		courier.addObject("entitys", new ArrayList<Object>());
		courier.addObject("seqName", seqName);
		return post(action, courier).getParamMap();
	}
}
