package com.meldavan.platform.authorization.empgrant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.authorization.empgrant.domain.EmpGrant;
import com.meldavan.platform.authorization.empgrant.domain.EmpGrantDtl;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;

/**
 * EmpGrantView (empGrant: the roles, with the empGrantDtl child form of their employees) and its
 * batchAddEmp command: the employee picker offers the employees without the role, the picked ones
 * are saved as details of the role, and the role then belongs to them (login_getRole).
 */
public class EmpGrantWireTest extends ScreenWire {

	/**
	 * An employee without a role, known to the workflow engine (ACT_ID_USER, which act_id_membership
	 * needs). The platform has no employee screen and writes no ACT_ID_USER rows, so both are put
	 * into the server's database.
	 */
	private static final long EMPLOYEE = 8010L;

	@BeforeClass
	public static void employeeWithoutRole() throws Exception {
		loginAsAdmin();
		sql("merge into pub_employee (employeeid, employeename, opcode, usestatus, deptid) key (employeeid) values ("
				+ EMPLOYEE + ", 'test employee', 'testemp', 1, 1)");
		sql("merge into act_id_user (id_, rev_, first_) key (id_) values ('" + EMPLOYEE + "', 1, 'test employee')");
	}

	private static Connection database() throws Exception {
		Properties jdbc = new Properties();
		InputStream in = EmpGrantWireTest.class.getResourceAsStream("/jdbc.properties");
		jdbc.load(in);
		in.close();
		return DriverManager.getConnection(jdbc.getProperty("jdbc.url"), jdbc.getProperty("jdbc.username"),
				jdbc.getProperty("jdbc.password"));
	}

	private static long sql(String sql) throws Exception {
		Connection connection = database();
		try {
			Statement statement = connection.createStatement();
			if (statement.execute(sql)) {
				ResultSet rs = statement.getResultSet();
				rs.next();
				return rs.getLong(1);
			}
			return statement.getUpdateCount();
		} finally {
			connection.close();
		}
	}

	private static HighQuery sqlWheres(String wheres) {
		HighQuery query = new HighQuery();
		query.setProperties("sql_wheres");
		query.setValue1(wheres);
		query.setSelect(true);
		return query;
	}

	/** EmployeeOfPlatPicker as batchAddEmp opens it for a role (MybatisPickerTable, version 1). */
	private static List<Long> pickableEmployees(Long roleid) {
		List<HighQuery> querylist = new ArrayList<HighQuery>();
		querylist.add(sqlWheres("not exists (select 1 from eot_employee_role t where {alias}.employeeid = t.employeeid and t.roleid=" + roleid + ")"));
		querylist.add(sqlWheres("(not exists (select 1 from pub_employee_exp t where {alias}.employeeid = t.employeeid ) or exists (select 1 from pub_employee_exp t where {alias}.employeeid = t.employeeid and t.subsystemid=null ) )"));
		Map<String, Object> pickParamMap = new HashMap<String, Object>();
		pickParamMap.put("queryid", "selectEmployeeOfPlatByExample");
		pickParamMap.put("namespace", SYSTEM_MAPPER);
		Courier courier = new Courier();
		courier.addList("querylist", querylist, HighQuery.class);
		courier.addObject("entityClass", EmployeeOfPlat.class);
		courier.addObject("pickParamMap", pickParamMap);
		Map<String, Object> reply = post("mybatisPicker_pickerQuery", courier).getParamMap();
		assertEquals(String.valueOf(reply.get("message")), "success", reply.get("result"));
		List<Long> ids = new ArrayList<Long>();
		for (Object employee : (List<?>) reply.get("entitys")) {
			ids.add(((EmployeeOfPlat) employee).getEmployeeId());
		}
		return ids;
	}

	private static List<?> employeesOfRole(Long roleid) {
		return mybatisQuery("empGrantDtl", SYSTEM_MAPPER, "selectEmpGrantDtlByExample", HighQuery.createHighQuery("roleid", roleid));
	}

	@Test
	public void pickedEmployeeGetsTheRoleAndLosesItWhenTheRowIsDeleted() throws Exception {
		EmpGrant role = (EmpGrant) mybatisQuery("empGrant", SYSTEM_MAPPER, "selectEmpGrantByExample",
				HighQuery.createHighQuery("roleid", ADMIN_ROLE)).get(0);
		List<Long> pickable = pickableEmployees(role.getRoleid());
		assertTrue(pickable.contains(EMPLOYEE));
		assertTrue(!pickable.contains(1L));

		EmpGrantDtl dtl = new EmpGrantDtl();
		dtl.setEmployeeid(EMPLOYEE);
		dtl.setRoleid(role.getRoleid());
		dtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		saved(save("empGrant", row(role, EOTConstant.DBSTATUS_SAVED,
				form("empGrantDtl", "roleid", "roleid", row(dtl, EOTConstant.DBSTATUS_NEW)))));
		assertEquals(2, employeesOfRole(role.getRoleid()).size());
		assertTrue(!pickableEmployees(role.getRoleid()).contains(EMPLOYEE));
		assertEquals(1L, sql("select count(*) from act_id_membership where user_id_='" + EMPLOYEE + "' and group_id_='" + role.getRoleid() + "'"));
		Courier courier = new Courier();
		courier.addObject("account", "testemp");
		assertEquals(1, ((List<?>) post("login_getRole", courier).getParamMap().get("roleList")).size());

		EmpGrantDtl granted = null;
		for (Object row : employeesOfRole(role.getRoleid())) {
			if (((EmpGrantDtl) row).getEmployeeid().equals(EMPLOYEE)) {
				granted = (EmpGrantDtl) row;
			}
		}
		saved(save("empGrant", row(role, EOTConstant.DBSTATUS_SAVED,
				form("empGrantDtl", "roleid", "roleid", row(granted, EOTConstant.DBSTATUS_DELETE)))));
		assertEquals(1, employeesOfRole(role.getRoleid()).size());
		assertTrue(pickableEmployees(role.getRoleid()).contains(EMPLOYEE));
	}
}
