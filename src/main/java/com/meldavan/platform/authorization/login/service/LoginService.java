/*
 * Authenticates a login request against pub_employee and then builds the user's session. The
 * employee is found by numeric id or by operator code or email, and the supplied password and its
 * expiry are checked. The chosen role and that role's operations are then loaded, minus any
 * operations the employee lacks. The user is registered with the server user manager under a fresh
 * authentication string and stored in the HTTP session. The reply Courier carries role data, user
 * messages, picker params, company name and system properties, and the Login row is saved as an
 * audit entry with logtype 1; logout writes logtype 2.
 */
package com.meldavan.platform.authorization.login.service;

import com.meldavan.platform.authorization.empgrant.domain.EmpRole;
import com.meldavan.platform.authorization.login.dao.LoginDao;
import com.meldavan.platform.authorization.login.domain.Login;
import com.meldavan.platform.authorization.login.domain.PasswordCheckResult;
import com.meldavan.platform.authorization.login.domain.ServerUserManger;
import com.meldavan.platform.authorization.login.domain.ServerUserinfo;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.base.LoginInitOnServer;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.cache.EOTCacheOnServer;
import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.dao.EOTExample;
import com.meldavan.platform.server.service.AbstractEOTService;
import com.meldavan.platform.server.socket.DatagramSocketThread;
import com.meldavan.platform.util.EOTMap;
import com.meldavan.platform.util.PubUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.transaction.Transactional;

import org.apache.struts2.ServletActionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Service("loginService")
@Transactional
public class LoginService  extends AbstractEOTService{

	private Logger logger = LoggerFactory.getLogger(LoginService.class);

	/**
	 * One generator shared by every call of buildAuthenticationStr, supplying the random tail of
	 * each authentication string.
	 */
	private static final SecureRandom AUTH_RANDOM = new SecureRandom();

	@Autowired
	@Qualifier("loginDao")
	private LoginDao loginDao;
	
	/**
	 * Default company name, returned by getCompanyNameOfEmployee when the employee has no
	 * non-empty entry of their own.
	 */
	private String companyName;
	private String  systemType;
	public String getCompanyName() {
		return companyName;
	}

	@Value("#{propertiesReader['system.companyName']}")
	public void setCompanyName(String companyName) {
	
		this.companyName = companyName;
	}

	public String getSystemType() {
		return systemType;
	}
	
	@Value("#{propertiesReader['system.systemType']}")
	public void setSystemType(String systemType) {
	
		this.systemType = systemType;
		// Besides keeping the value, publishes it to the static EOTCacheOnServer.systemType, so
		// code that reads the cache sees the configured system type.
		EOTCacheOnServer.systemType = this.systemType;
	}
	
	
	public LoginDao getLoginDao() {
		return loginDao;
	}

	public void setLoginDao(LoginDao loginDao) {
		this.loginDao = loginDao;
	}
	@Override
	public EOTDao getDao() {
		return loginDao;
	}

	/**
	 * Looks up the employee by account the same way loginVerification does. When a row with an id
	 * is found, adds every role linked to that employee as roleList; otherwise the reply goes back
	 * unchanged.
	 */
	public Courier getRole(Courier reqCourier,Courier respCourier) throws Exception {
		logger.info("进入取角色方法");
		EmployeeOfPlat employee = new EmployeeOfPlat();
		String wheres = " 1=1 ";
		Map reqParamMap = reqCourier.getParamMap();
		   String account =(String) reqParamMap.get("account");
        boolean flag = PubUtil.isNum(account);
        logger.info("进入取角色方法,人员ID{}",account);
		String sql = "select * from pub_employee where";
		if (flag) {
			// A usestatus of -1 excludes the row; nvl turns a null status into 0, so rows with no
			// status are still found.
			wheres += " and nvl(usestatus,0)<>-1 and ( employeeId= :account)";
		} else {
			wheres += " and nvl(usestatus,0)<>-1 and ( opcode=:account or email=:account)";
		}
		sql += wheres;
		Map paramMap = new HashMap();
		paramMap.put("account", account);
		List<EmployeeOfPlat> emplist = selectForObjList(sql,paramMap,EmployeeOfPlat.class);
		logger.info("取得人员数据条数{}",emplist.size());
		if (emplist != null && emplist.size() > 0) {
			// Only the first match is used, even when several employees share the account.
			employee = emplist.get(0);
			Long employeeid = employee.getEmployeeId();
			if (employeeid != null) {
				logger.info("取人员角色{}",employee.getEmployeeId());
				List executeHqlSelect = findRolesByEmployeeId(employeeid);
				logger.info("取得角色条数{}",executeHqlSelect.size());
				respCourier.addObject("roleList",executeHqlSelect);
			}
		}
		return respCourier;
	
	}
	/**
	 * Joins eot_role to eot_employee_role to return each Role linked to the employee, with the
	 * single argument bound to #{employeeid}.
	 */
	private List findRolesByEmployeeId(Long employeeid) throws Exception{
		String sql = "select a.* from eot_role a,eot_employee_role b where a.roleid=b.roleid and b.employeeid=#{employeeid}";
		List<Role> selectList = selectList(sql, employeeid, Role.class);
		return selectList;
	}
	
 public String getRemoteAddr(HttpServletRequest request) {
   String ip = request.getHeader("x-forwarded-for");
   if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
    ip = request.getHeader("Proxy-Client-IP");
   }
   if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
    ip = request.getHeader("WL-Proxy-Client-IP");
   }
   if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
    ip = request.getRemoteAddr();
   }
   return ip;
 }
 
	/**
	 * Runs verification, role and operation loading, user registration, session setup and reply
	 * assembly, in that order. Every exception, including the EOTException raised for a failed
	 * check, is caught and turned into checkResult and exception entries, so the caller always
	 * gets respCourier back.
	 */
	public Courier loginVerification(Courier reqCourier, Courier respCourier){
		Map reqParamMap = reqCourier.getParamMap();
		Login login = (Login) reqParamMap.get("login");
		String localAddr = getRemoteAddr(ServletActionContext.getRequest());
		ServletActionContext.getRequest().getRemotePort();
		login.setIp(localAddr);
		
		// Stays "pass_verification" unless a check below replaces it with a failure code; the same
		// value becomes the exception message and the reply entry.
		String checkResult = "pass_verification";
		
		//获取系统属性
		getProperties();
		
		try {
			HttpServletRequest request = ServletActionContext.getRequest();
			logger.info(request.getRemoteAddr());
			
			login.getIp();
			String mac = login.getMac();
			
			String account = login.getAccount();
			String password = login.getPassword();
			Long roleid = login.getRoleid();
			
			EmployeeOfPlat employee = null;
			List<Role> roles = null;
			List<EmpRole> empRoles = null;
			List<EOTEntity> roleOps = null;
			List<OpDefine> ops = null;

			String wheres = " 1=1 ";
			
			// When PubUtil.isNum accepts the account it is matched against employeeId; otherwise
			// it is matched against opcode or email, so one value can hit two rows.
			boolean flag = PubUtil.isNum(account);
			String sql = "select * from pub_employee where";
			if (flag) {
				wheres += " and nvl(usestatus,0)!=-1 and ( employeeId= :account)";
			} else {
				wheres += " and nvl(usestatus,0)!=-1 and ( opcode=:account or email=:account)";
			}
			sql +=wheres;
			Map paramMap = new HashMap();
			paramMap.put("account", account);
			List<EmployeeOfPlat> list = selectForObjList(sql, paramMap, EmployeeOfPlat.class);
			// Exactly one row is required: several rows give the duplicate-name message, and none
			// (or a null list) gives account_not_exists.
			if (list != null && list.size() == 1) {
				employee = list.get(0);
				String passwordOfDB =employee.getWebpass();
				// For a non-zero employee id, a non-empty password must equal the stored webpass.
				// An empty password passes only when the stored one is empty too; for example,
				// stored "abc" with supplied "" gives password_error.
				if (employee.getEmployeeId() !=0) {
					if(password !=null && password.length()>0){
						if (!password.equals(passwordOfDB)) {
							checkResult = "password_error";
						} else {
							// passwdCheck runs in mode 1; only the expired result changes
							// checkResult, and any other result leaves the login passing.
							PasswordCheckResult passwdCheck = passwdCheck(
									employee.getEmployeeId(), password, 1L);
							if (passwdCheck != null
									&& PasswordCheckResult.expired
											.equals(passwdCheck.getResult())) {
								checkResult = "password_expired";
							}
						}
					}else{
						if (passwordOfDB!=null && passwordOfDB.length() > 0) {
							checkResult = "password_error";
						} else {
							PasswordCheckResult passwdCheck = passwdCheck(
									employee.getEmployeeId(), password, 1L);
							if (passwdCheck != null
									&& PasswordCheckResult.expired
											.equals(passwdCheck.getResult())) {
								checkResult = "password_expired";
							}
						}
					}
					
				} else {
					// For employee id 0 the stored password drives the rule: when one is stored
					// the input must equal it, and otherwise any input goes straight to the expiry
					// check.
					if(passwordOfDB !=null && passwordOfDB.length()>0){
						if (!passwordOfDB.equals(password)) {
							checkResult = "password_error";
						} else {
							PasswordCheckResult passwdCheck = passwdCheck(
									employee.getEmployeeId(), password, 1L);
							if (passwdCheck != null
									&& PasswordCheckResult.expired
											.equals(passwdCheck.getResult())) {
								checkResult = "password_expired";
							}
						}
					}else{
						PasswordCheckResult passwdCheck = passwdCheck(
								employee.getEmployeeId(), password, 1L);
						if (passwdCheck != null
								&& PasswordCheckResult.expired
										.equals(passwdCheck.getResult())) {
							checkResult = "password_expired";
						}
					}
				}
			} else if(list != null && list.size() > 1){
				// A message text rather than a code; it becomes the exception text the client
				// receives.
				checkResult = "用户名信息有误【用户名重复】，请使用账号登录！";
			} else {
				checkResult = "account_not_exists"; //账号不存在或者被删除
			}
			
			if ("pass_verification".equals(checkResult) && employee.getEmployeeId() !=0) {
			}

			EmpRole empRole = null;

			// A failed check leaves through EOTException into the catch block below, so nothing
			// after this point runs for a rejected login.
			if (!"pass_verification".equals(checkResult)) {
				throw new EOTException(checkResult);
			}

			// Reuses paramMap, so the query's parameters still include account alongside
			// employeeid and roleid.
			String sql1 = "select * from eot_employee_role where employeeid=:employeeid and roleid=:roleid";

			paramMap.put("employeeid", employee.getEmployeeId());
			paramMap.put("roleid", roleid);

			empRoles = selectForObjList(sql1, paramMap, EmpRole.class);
			
			// Only the first matching employee-role link is kept as the login's EmpRole.
			if(empRoles !=null && empRoles.size() > 0){
				empRole = empRoles.get(0);
				empRoles.get(0).getRole().getRoleid();
			}

			ServerUserinfo serverUserinfo = null;

			login.setCredate(new Date());
			login.setEmployee(employee);
			if(empRoles !=null && empRoles.size() > 0){
				login.setEmpRole(empRole);
			}
			// The Login's role id is replaced by the one taken from the matched employee-role
			// link.
			login.setRoleid(empRole.getRole().getRoleid());
			login.setLogtype(1L);
			
			// Operations are loaded for the role id from the request, then trimmed to those
			// granted to this employee.
			ops = findOpDefinesByRoleId(roleid);

			removeOpsNotGranted(ops,employee.getEmployeeId());
			
			respCourier.addObject("checkResult", checkResult);
			// The Role loaded for the requested roleid is what the user manager and the roles
			// entry receive.
			Role role = getDao().findByPK(Role.class, "roleid", roleid);
			if (employee != null) {
				// The multi-user-login flag is read from system properties and handed to
				// addServerUserinfo, together with the MAC sent by the client.
				String MultiuserloginFlag = (String)getProperties().get("system.MultiuserloginFlag");
				// 放行用户注册服务端用户管理器
				String authenticationStr = buildAuthenticationStr(employee);
				
				// The authentication string goes back to the client in the reply's param map; the
				// same string is given to the server user manager.
				respCourier.getParamMap().put("authenticationStr", authenticationStr);

				respCourier.addObject("employee", employee);
				
				serverUserinfo = ServerUserManger.getInstance().addServerUserinfo(employee,role,authenticationStr,MultiuserloginFlag,mac);
				HttpSession httpSession = null;
				try {
					// Failures while getting the Struts session are ignored. The Spring
					// request-context session is tried only when the request captured earlier was
					// null.
					try {
						httpSession = ServletActionContext.getRequest().getSession();
						if(httpSession !=null){
							httpSession.setAttribute("eot_user", employee);
							logger.error("1将User加入到session==================================" + employee + ":"
									+ httpSession.getId());

						}

					} catch (Exception e) {
					}

					if (request == null) {
						ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
						httpSession = servletRequestAttributes.getRequest().getSession();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				logger.error("httpSession==================================" + httpSession + ":"+ httpSession.getId());
				// The employee is stored as eot_user again here, which covers a session obtained
				// from the Spring request context.
				if(httpSession !=null){
					httpSession.setAttribute("eot_user", employee);
					logger.error("2将User加入到session==================================" + employee + ":" + httpSession.getId());
				}
				
				// initLoginOnServer prints and swallows its own exceptions, so a failing
				// server-side init does not stop the login.
				initLoginOnServer(serverUserinfo);
			}
			if(empRoles !=null && empRoles.size() > 0){
				respCourier.addObject("empRoles", empRoles);
			}
			
			if (role != null) {
				roles = new ArrayList();
				roles.add(role);
				respCourier.addObject("roles", roles);
			}
			
			if (ops != null && ops.size()>0) {
				respCourier.addObject("ops", ops);
			}
			List EOTUserMessages = new ArrayList();
			// User messages are optional: a failed lookup leaves an empty list in the reply
			// instead of aborting the login.
			try {
				EOTUserMessages = getDao().findByParamMaps(EOTUserMessage.class, new HashMap());
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			respCourier.addObject("EOTUserMessages", EOTUserMessages);
			
			List rolePickerParams = new ArrayList();
			try {
				@SuppressWarnings("rawtypes")
				Class rolePickerParamsClass = Class.forName("com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams");	
				rolePickerParams = getDao().findByProperty(rolePickerParamsClass, "roleid", roleid);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			
			respCourier.addObject("rolePickerParams", rolePickerParams);
			
			// Sends the employee's own company name when one is stored, otherwise the configured
			// default.
			respCourier.addObject("companyName", getCompanyNameOfEmployee(employee.getEmployeeId()));
			
			String systemTypeStr = this.getSystemType();

			respCourier.addObject("systemType", systemTypeStr);
			
			// IM服务
			String IMServerUseflag = (String)getProperties().get("system.IMServerUseflag");
			respCourier.addObject("IMServerUseflag", IMServerUseflag);
			String IMServerName = (String)getProperties().get("system.IMServerName");
			respCourier.addObject("IMServerName", IMServerName);
			String IMServerIP = (String)getProperties().get("system.IMServerIP");
			respCourier.addObject("IMServerIP", IMServerIP);
			String IMServerOuternetIP = (String)getProperties().get("system.IMServerOuternetIP");
			respCourier.addObject("IMServerOuternetIP", IMServerOuternetIP);
			String IMServerPort = (String)getProperties().get("system.IMServerPort");
			respCourier.addObject("IMServerPort", IMServerPort);
			String IMServerOuternetPort = (String)getProperties().get("system.IMServerOuternetPort");
			respCourier.addObject("IMServerOuternetPort", IMServerOuternetPort);
			String IMServerUsername = (String)getProperties().get("system.IMServerUsername");
			respCourier.addObject("IMServerUsername", IMServerUsername);

			String anychatIp = (String)getProperties().get("system.anychatIp");
			respCourier.addObject("anychatIp", anychatIp);
			String anychatOutnetIp = (String)getProperties().get("system.anychatOutnetIp");
			respCourier.addObject("anychatOutnetIp", anychatOutnetIp);
			String anychatPort = (String)getProperties().get("system.anychatPort");
			respCourier.addObject("anychatPort", anychatPort);
			String anychatOutnetPort = (String)getProperties().get("system.anychatOutnetPort");
			respCourier.addObject("anychatOutnetPort", anychatOutnetPort);
			String fileServer = (String)getProperties().get("system.fileServer");
			respCourier.addObject("fileServer", fileServer);
			logger.error("fileServer==================="+fileServer);
			String jarFileServer = (String)getProperties().get("system.jarFileServer");
			respCourier.addObject("jarFileServer", jarFileServer);
			
			// GrayBoxTesting is read as a system parameter, not a property. Only the value "1"
			// adds the cached server list and the employee's own server list to the reply.
			String GrayBoxTesting = getSysParam("GrayBoxTesting");
			respCourier.addObject("GrayBoxTesting", GrayBoxTesting);
			
			if(GrayBoxTesting!=null && GrayBoxTesting.equals("1")){
				List serverList2 = getServerListFromCache();
				respCourier.addObject("serverList", serverList2);
				List userServerList = getUserServerList(employee.getEmployeeid());
				respCourier.addObject("userServerList", userServerList);
			}
			Map map = EOTCacheOnServer.getCacehedDatasMapOnServer("EndDateMap");
			respCourier.addObject("EndDateMap", map);
			
			// The saved row carries the credate, employee, EmpRole, role id, IP and logtype set
			// above.
			loginDao.save(login);
		} catch (Exception e) {
			logger.error("检查用户合法性失败",e);
			e.printStackTrace();
			// checkResult still reads "pass_verification" when the failure came after
			// verification, so callers must also look at the exception entry.
			respCourier.addObject("checkResult", checkResult);
			respCourier.addObject("exception", e.getMessage());
		}
		return respCourier;
	}
	/**
	 * Reads the first eot_user_companyname row for the employee and uses its companyname when
	 * non-empty. A query error is logged and falls back to the configured name, as does an empty
	 * result.
	 */
	private String getCompanyNameOfEmployee(Long employeeid) {
		String userCompanyName = this.getCompanyName();
		
		try {
			
			String sql = "select * from eot_user_companyname t where t.employeeid=:employeeid";
			Map params = new HashMap();
			params.put("employeeid", employeeid);
			List executeSelect = this.getDao().executeSelect(sql, params);
			if(executeSelect!=null && executeSelect.size()>0){
				EOTMap map = (EOTMap)executeSelect.get(0);
				String companyname = map.getString("companyname");
				if(companyname!=null&&companyname.length()>0){
					userCompanyName = companyname;
				}
			}
		} catch (Exception e) {
			logger.error("获取单位名称失败",e);
		}
		
		
		return userCompanyName;
	}
	private void initLoginOnServer(ServerUserinfo serverUserinfo) {
		try {
			LoginInitOnServer.init(getDao(),serverUserinfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Fetches each gsp_manage_op_list operation that has no gsp_employee_op row for the employee,
	 * and removes those operations from ops in place. Walking ops backwards keeps the indexes of
	 * items not yet visited valid after a remove. Example: ops with ids [5,7,9] and one ungranted
	 * row with OPID 7 leaves [5,9]. OPID is cast to BigDecimal and compared by its long value.
	 */
	private void removeOpsNotGranted(List<OpDefine> ops,Long employeeId) throws Exception {
		String sql = "select *\n" + 
				"  from gsp_manage_op_list oplist\n" + 
				" where not exists (select *\n" + 
				"          from gsp_employee_op empop\n" + 
				"         where empop.opid = oplist.opid\n" + 
				"           and empop.employeeid = :employeeid)";
		Map params = new HashMap();
		params.put("employeeid", employeeId);
		List<Map> executeSelect = this.getDao().executeSelect(sql, params);
		
		for(int i = ops.size()-1;i>=0 ;i-- ){
			OpDefine opDefine = ops.get(i);
			
			for(int j = 0;j<executeSelect.size();j++){
				Map map = executeSelect.get(j);
				BigDecimal opid = (BigDecimal)map.get("OPID");
				if(opDefine.getOpid().equals(opid.longValue())){
					ops.remove(i);
					break;
				}
			}
		}
	}
	@SuppressWarnings({ "unchecked" })
	private List<OpDefine> findOpDefinesByRoleId(Long roleid) throws Exception {
		EOTExample example = new EOTExample();
		example.createCriteria().addCriterion(" model.roleid="+roleid);
		List selectByExample = this.getMyBatisDao().selectByExample("com.meldavan.platform.mybatis.SystemMapper", "selectOpDefineoldByExample", example);
		return selectByExample;
	}


	
	/**
	 * Joins the formatted current date, the employee id and 130 random bits written in base 32 (at
	 * most 26 digits) with underscores, giving a shape such as "<date>_1024_<random>".
	 */
	private String buildAuthenticationStr(EmployeeOfPlat employee) {
		// 登录标示
		return PubUtil.dateToString(new Date()) + "_" + employee.getEmployeeId()
				+ "_" + new BigInteger(130, AUTH_RANDOM).toString(32);
	}

	
	
	/**
	 * Saves a Login row with logtype 2 for the current user, with account set to the employee id
	 * as text. It then removes that id from the datagram socket thread's address and heartbeat
	 * maps. Failures are only printed.
	 */
	public void logout(){
		try {
			EmployeeOfPlat user = getUser();
			Login login = new Login();
			String localAddr = getRemoteAddr(ServletActionContext.getRequest());
			ServletActionContext.getRequest().getRemotePort();
			login.setIp(localAddr);
			login.setEmployeeid(user.getEmployeeId());
			login.setAccount(user.getEmployeeId()+"");
			login.setCredate(this.getServerDate());
			login.setLogtype(2L);
			
			this.getDao().save(login);
			
			DatagramSocketThread.getClientSocketAddressMap().remove(user.getEmployeeId()+"");
			DatagramSocketThread.getClientHeartbeatDateMap().remove(user.getEmployeeId()+"");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Loads the employee with a lock and runs passwdCheck in mode 0. Unless the result equals
	 * passwdlevel, the new password is written as webpass; the check result is returned in both
	 * cases.
	 */
	public PasswordCheckResult resetpassword(EmployeeOfPlat employee,
			String password) {
		EmployeeOfPlat emp = null;
		if (employee != null) {
			emp = getDao().findByPKWithLock(EmployeeOfPlat.class, "employeeId", employee.getEmployeeId());
			
		}
		PasswordCheckResult passwdCheck = passwdCheck(emp.getEmployeeid(), password, 0L);
		if (passwdCheck.getResult().equals(PasswordCheckResult.passwdlevel)) {
			return passwdCheck;
		}
		
		emp.setWebpass(password);
		getDao().update(emp);
		
		return passwdCheck;
	}
	
	/**
	 * Returns only the file server and jar file server addresses, the same two property values
	 * loginVerification sends.
	 */
	public Courier getSystemParams(Courier reqCourier, Courier respCourier) throws Exception{
		String fileServer = (String)getProperties().get("system.fileServer");
		respCourier.addObject("fileServer", fileServer);
		logger.error("fileServer==================="+fileServer);
		String jarFileServer = (String)getProperties().get("system.jarFileServer");
		respCourier.addObject("jarFileServer", jarFileServer);
		
		return respCourier;
	}
	

	
	
	
	

}
