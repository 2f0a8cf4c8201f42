package com.meldavan.platform.authorization.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;

import org.junit.Test;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.test.ServerTestSupport;

/** The server's login and a first query, through the wire as the client posts them. */
public class LoginWireTest extends ServerTestSupport {

	@Test
	public void adminLogsInWithOperationsRolesAndServerPort() {
		Map<String, Object> reply = login(ADMIN, ADMIN_PASSWORD, ADMIN_ROLE).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		assertFalse(((List<?>) reply.get("ops")).isEmpty());
		assertFalse(((List<?>) reply.get("roles")).isEmpty());
		assertNotNull(reply.get("serverPort"));
		assertNotNull(reply.get("authenticationStr"));
	}

	@Test
	public void seededEmployeeLogsInWithHisRole() {
		Map<String, Object> reply = login("zhangsan", "123456", 2L).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		assertEquals(Long.valueOf(101), ((EmployeeOfPlat) reply.get("employee")).getEmployeeId());
	}

	@Test
	public void wrongPasswordFailsWithTheServiceMessage() {
		Map<String, Object> reply = login(ADMIN, "not-the-password", ADMIN_ROLE).getParamMap();
		assertEquals("failed", reply.get("result"));
		assertEquals("password_error", reply.get("message"));
	}

	@Test
	public void roleListOfTheAdministrator() {
		Courier courier = new Courier();
		courier.addObject("account", ADMIN);
		List<?> roles = (List<?>) post("login_getRole", courier).getParamMap().get("roleList");
		assertEquals(1, roles.size());
		assertEquals(ADMIN_ROLE, ((Role) roles.get(0)).getRoleid());
	}

	@Test
	public void sysDdlQueryListsSeededRows() {
		loginAsAdmin();
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(), HighQuery.class);
		courier.addObject("tableformid", "sysDdl");
		Map<String, Object> reply = post("sysDdl_findByQueryObject", courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		assertTrue(((List<?>) reply.get("entitys")).size() >= 2);
	}

	@Test
	public void queryCarryingAClassOutsideTheWireListIsNotRead() {
		loginAsAdmin();
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(), HighQuery.class);
		courier.addObject("tableformid", "sysDdl");
		courier.addObject("listModel", new DefaultListModel<String>());
		Map<String, Object> reply = post("sysDdl_findByQueryObject", courier).getParamMap();
		assertNull(reply.get("entitys"));
		assertEquals("illegal user,please login", reply.get("illegalUserTips"));
	}
}
