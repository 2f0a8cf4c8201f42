package com.meldavan.platform.authorization.roledefine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;


import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.authorization.roledefine.domain.RoleOp;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTRoleOpParam;
import com.meldavan.platform.base.EOTSubsystemRoleOpParam;
import com.meldavan.platform.gui.query.domain.HighQuery;

/** RoleView (role, with its roleop child form) and the role-op parameter panels through the wire. */
public class RoleWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	private static List<?> roleOps(Long roleid) {
		return mybatisQuery("roleop", SYSTEM_MAPPER, "selectRoleOpDefByExample", HighQuery.createHighQuery("roleid", roleid));
	}

	private static Role adminRole() {
		return (Role) mybatisQuery("role", SYSTEM_MAPPER, "selectRoleDefByExample", HighQuery.createHighQuery("roleid", ADMIN_ROLE)).get(0);
	}

	/** A new operation ticked for the administrator (the picker's rows are saved with their role). */
	private static RoleOp newOperationOfAdminRole(String name) {
		OpDefine op = new OpDefine();
		op.setOpchname(name);
		op.setOpenname(name + "View");
		op = saved(save("opDefine", row(op, EOTConstant.DBSTATUS_NEW)));
		RoleOp roleOp = new RoleOp();
		roleOp.setOpid(op.getOpid());
		roleOp.setOp(op);
		save("role", row(adminRole(), EOTConstant.DBSTATUS_SAVED,
				form("roleop", "roleid", "roleid", row(roleOp, EOTConstant.DBSTATUS_NEW))));
		List<?> ops = mybatisQuery("roleop", SYSTEM_MAPPER, "selectRoleOpDefByExample", HighQuery.createHighQuery("opid", op.getOpid()));
		assertEquals(1, ops.size());
		return (RoleOp) ops.get(0);
	}

	@Test
	public void administratorRoleAndItsOperationsWithTheirOpenNames() {
		List<?> roles = mybatisQuery("role", SYSTEM_MAPPER, "selectRoleDefByExample");
		assertEquals(ADMIN_ROLE, ((Role) roles.get(0)).getRoleid());
		List<?> ops = roleOps(ADMIN_ROLE);
		assertTrue(ops.size() > 50);
		RoleOp roleOp = (RoleOp) ops.get(0);
		assertEquals(ADMIN_ROLE, roleOp.getRole().getRoleid());
		assertNotNull(roleOp.getOp().getOpenname());
	}

	@Test
	public void pickedOperationSavedWithTheRoleAndRemovedAgain() {
		RoleOp roleOp = newOperationOfAdminRole("testPicked");
		assertEquals(ADMIN_ROLE, roleOp.getRole().getRoleid());
		assertEquals("testPickedView", roleOp.getOp().getOpenname());
		saved(save("role", row(adminRole(), EOTConstant.DBSTATUS_SAVED,
				form("roleop", "roleid", "roleid", row(roleOp, EOTConstant.DBSTATUS_DELETE)))));
		assertTrue(mybatisQuery("roleop", SYSTEM_MAPPER, "selectRoleOpDefByExample", HighQuery.createHighQuery("opid", roleOp.getOpid())).isEmpty());
	}

	@Test
	public void editedRoleSaved() {
		Role role = adminRole();
		String name = role.getRolename();
		role.setRoleopcode("test");
		saved(save("role", row(role, EOTConstant.DBSTATUS_MODIFIED)));
		assertEquals("test", adminRole().getRoleopcode());
		assertEquals(name, adminRole().getRolename());
		role.setRoleopcode(null);
		saved(save("role", row(role, EOTConstant.DBSTATUS_MODIFIED)));
	}

	private static EOTRoleOpParam param(RoleOp roleOp, String name, String value) {
		EOTRoleOpParam param = new EOTRoleOpParam(name, value, "1", "button");
		param.setTableFormId(roleOp.getOp().getOpenname());
		param.setRoleid(roleOp.getRoleid());
		param.setOpid(roleOp.getOpid());
		param.setRoleopid(roleOp.getRoleopid());
		return param;
	}

	@Test
	public void roleOpParamsReplacedAsAWholeAndReadBack() {
		RoleOp roleOp = newOperationOfAdminRole("testParams");
		Map<String, Object> reply = command("roleop_saveRoleOpParams", null,
				param(roleOp, "new", "0"), param(roleOp, "delete", "0"));
		assertEquals("success", reply.get("result"));
		reply = command("roleop_saveRoleOpParams", null, param(roleOp, "new", "1"));
		assertEquals("success", reply.get("result"));
		List<?> params = (List<?>) command("roleop_getRoleOpParams", params("roleopid", roleOp.getRoleopid())).get("entitys");
		assertEquals(1, params.size());
		assertEquals("new", ((EOTRoleOpParam) params.get(0)).getParamName());
		assertEquals("1", ((EOTRoleOpParam) params.get(0)).getValue());
	}

	@Test
	public void subsystemParamsStartFromTheRoleParamsUntilInitParamsSavesThem() {
		RoleOp roleOp = newOperationOfAdminRole("testSubsystemParams");
		command("roleop_saveRoleOpParams", null, param(roleOp, "new", "1"));
		List<?> params = (List<?>) command("roleop_getSubsystemRoleOpParams", params("roleopid", roleOp.getRoleopid())).get("entitys");
		assertEquals(1, params.size());
		EOTSubsystemRoleOpParam derived = (EOTSubsystemRoleOpParam) params.get(0);
		assertEquals("new", derived.getParamName());
		assertEquals(null, derived.getSeqid());

		derived.setValue("0");
		Map<String, Object> reply = command("role_saveSubsystemRoleOpParams", null, derived);
		assertEquals("success", reply.get("result"));
		params = (List<?>) command("role_getSubsystemRoleOpParams", params("roleopid", roleOp.getRoleopid())).get("entitys");
		assertEquals(1, params.size());
		assertNotNull(((EOTSubsystemRoleOpParam) params.get(0)).getSeqid());
		assertEquals("0", ((EOTSubsystemRoleOpParam) params.get(0)).getValue());
		params = (List<?>) command("roleop_getFinalRoleOpParams", params("roleopid", roleOp.getRoleopid())).get("entitys");
		assertEquals("0", ((EOTRoleOpParam) params.get(0)).getValue());
	}

	@Test
	public void subsystemParamsOfAUserWithoutSubsystemFoundAgainAfterTheSave() {
		RoleOp roleOp = newOperationOfAdminRole("testNoSubsystem");
		// as RoleTableForm/RoleOpTableForm build them: the subsystem of the user (the administrator has none)
		for (String value : new String[] { "1", "0" }) {
			EOTSubsystemRoleOpParam param = new EOTSubsystemRoleOpParam("new", value, "1", "button");
			param.setTableFormId(roleOp.getOp().getOpenname());
			param.setRoleid(roleOp.getRoleid());
			param.setOpid(roleOp.getOpid());
			param.setRoleopid(roleOp.getRoleopid());
			command("roleop_saveSubsystemRoleOpParams", null, param);
		}
		List<?> params = (List<?>) command("role_getSubsystemRoleOpParams", params("roleopid", roleOp.getRoleopid())).get("entitys");
		assertEquals(1, params.size());
		assertNotNull(((EOTSubsystemRoleOpParam) params.get(0)).getSeqid());
		assertEquals("0", ((EOTSubsystemRoleOpParam) params.get(0)).getValue());
	}

	@Test
	public void reloadOpsFromTheRoleScreenAndFromTheTitleBar() {
		Role role = new Role();
		role.setRoleid(ADMIN_ROLE);
		for (String action : new String[] { "role", "system" }) {
			Map<String, Object> reply = command(action + "_reloadOps", params("role", role));
			assertEquals("success", reply.get("result"));
			List<?> ops = (List<?>) reply.get("ops");
			assertEquals(roleOps(ADMIN_ROLE).size(), ops.size());
			assertFalse(((OpDefine) ops.get(0)).getOpenname().isEmpty());
		}
	}
}
