package com.meldavan.platform.sysparam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.paramauthority.domain.ParamAuthority;
import com.meldavan.platform.subsystemparam.domain.EotSubSystemParam;
import com.meldavan.platform.subsystemparamauthority.domain.SubsystemParamAuDtl;
import com.meldavan.platform.subsystemparamauthority.domain.SubsystemParamAuthority;
import com.meldavan.platform.sysparam.domain.EotSysParam;
import com.meldavan.platform.sysparam.domain.EotSysParamDtl;
import com.meldavan.platform.test.ScreenWire;

/**
 * System parameters (EotSysParamView with its detail, ParamAuthorityView over the same table) and subsystem
 * parameters (EotSubSystemParamView, SubsystemParamAuthorityView with its detail), through the wire.
 */
public class SysParamWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void systemParameterWithItsFunctionsIsSavedAndEditedUnderParamAuthority() {
		EotSysParam param = new EotSysParam();
		param.setKey("testPrintMode");
		param.setValue("1");
		param.setDbStatus(EOTConstant.DBSTATUS_NEW);
		EotSysParamDtl function = new EotSysParamDtl();
		function.setFunction("printplanView");
		function.setFunctionmemo("打印方案");
		function.setCredate(new Date());
		function.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Map<String, Object> reply = saveWithDetails("eotSysParam", param, "eotSysParamDtl", "seqid", "seqid", function);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));

		EotSysParam saved = (EotSysParam) query("eotSysParam", "key", "testPrintMode").get(0);
		List<?> functions = query("eotSysParamDtl", "seqid", saved.getSeqid());
		assertEquals(1, functions.size());
		assertEquals("printplanView", ((EotSysParamDtl) functions.get(0)).getFunction());

		// ParamAuthorityView edits the same EOT_SYS_PARAM rows
		ParamAuthority authority = (ParamAuthority) query("paramAuthority", "seqid", saved.getSeqid()).get(0);
		authority.setValue("2");
		authority.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		assertEquals("success", save("paramAuthority", authority).get("result"));
		assertEquals("2", ((EotSysParam) query("eotSysParam", "seqid", saved.getSeqid()).get(0)).getValue());

		EotSysParamDtl savedFunction = (EotSysParamDtl) functions.get(0);
		savedFunction.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("eotSysParamDtl", savedFunction).get("result"));
		saved.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("eotSysParam", saved).get("result"));
		assertTrue(query("eotSysParam", "seqid", saved.getSeqid()).isEmpty());
		assertTrue(query("eotSysParamDtl", "seqid", saved.getSeqid()).isEmpty());
	}

	@Test
	public void subsystemParameterWithItsFunctionsIsSavedAndEditedUnderBothScreens() {
		SubsystemParamAuthority param = new SubsystemParamAuthority();
		param.setSubsystemid(12L);
		param.setKey("testuseSubsystemWFFlag");
		param.setValue("0");
		param.setDbStatus(EOTConstant.DBSTATUS_NEW);
		SubsystemParamAuDtl function = new SubsystemParamAuDtl();
		function.setFunction("wfconfigView");
		function.setCredate(new Date());
		function.setDbStatus(EOTConstant.DBSTATUS_NEW);
		Map<String, Object> reply = saveWithDetails("subsystemParamAuthority", param, "subsystemParamAuDtl", "seqid", "seqid", function);
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));

		SubsystemParamAuthority saved = (SubsystemParamAuthority) query("subsystemParamAuthority", "key", "testuseSubsystemWFFlag").get(0);
		assertEquals(1, query("subsystemParamAuDtl", "seqid", saved.getSeqid()).size());

		// EotSubSystemParamView edits the same EOT_SUBSYSTEM_PARAM rows
		EotSubSystemParam subsystemParam = (EotSubSystemParam) query("eotSubSystemParam", "seqid", saved.getSeqid()).get(0);
		assertEquals(Long.valueOf(12), subsystemParam.getSubsystemid());
		subsystemParam.setValue("1");
		subsystemParam.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		assertEquals("success", save("eotSubSystemParam", subsystemParam).get("result"));
		assertEquals("1", ((SubsystemParamAuthority) query("subsystemParamAuthority", "seqid", saved.getSeqid()).get(0)).getValue());

		SubsystemParamAuDtl savedFunction = (SubsystemParamAuDtl) query("subsystemParamAuDtl", "seqid", saved.getSeqid()).get(0);
		savedFunction.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("subsystemParamAuDtl", savedFunction).get("result"));
		subsystemParam.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("eotSubSystemParam", subsystemParam).get("result"));
		assertTrue(query("subsystemParamAuthority", "seqid", saved.getSeqid()).isEmpty());
	}
}
