/*
 * Activiti task listener that decides who may handle a task. notify reads expressions configured
 * on the listener and writes default task variables. In VERTICAL mode it looks up a superior of
 * the applicant. It then looks up staff by handling department or by station, and replaces the
 * task's candidate users with the employee ids it finds. The lookups run SQL through the dao. Most
 * of them walk upward through pub_company with an Oracle CONNECT BY query and return the first
 * level that has matches. When nothing is found, the assignee is set to "0".
 */
package com.meldavan.platform.wf.tasklisteners;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.util.EOTMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.activiti.engine.delegate.DelegateTask;
import org.activiti.engine.delegate.Expression;
import org.activiti.engine.delegate.TaskListener;
import org.activiti.engine.task.IdentityLink;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring wires the dao by the qualifier wf_flowDao, but notify replaces that dao whenever the
 * wf_flowDao expression yields a value.
 */
@Service("wfTaskListener")
@Transactional
public class WfTaskListener implements TaskListener{
	
	/**
	 * Shared by every lookup method through getDao(). Because notify may reset it, its value is
	 * whatever the latest notify or setter call left there.
	 */
	private EOTDao dao;
	
	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("wf_flowDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	/**
	 * wf_assigntype is compared against these values; only VERTICAL starts the superior lookup,
	 * and HORIZONTAL is the default written to the task variable.
	 */
	private static  String HORIZONTAL = "HORIZONTAL";
	private static  String VERTICAL = "VERTICAL";
	/**
	 * These Expression fields are filled by Activiti field injection from the listener's
	 * configuration; any the process definition omits stay null and their step is skipped.
	 */
	private Expression wf_assigntype;//审批处理者赋值方式，一种是水平的，指直接指定人，另一种是垂直的，指的是直接主管岗位id。
	private Expression wf_directleaderflag;//直接主管标识
	private Expression wf_finishstationid;//办结岗位
	private Expression wf_finishroleid;//办结角色
	private Expression wf_finishdeptid;//办结部门
	private Expression wf_finishmanid;//办结人
	private Expression wf_finishlevel;//办结职级 垂直考核 逐级到
	private Expression wf_appdeptid;//经办部门
	private Expression wf_appdepthead;//经办部门领导，根据部门获取到部门最高领导。
	private Expression wf_stationid;//经办岗位
	private Expression wf_stationlevel;//经办职级，根据部门获取到对应职级的人员。
	private Expression wf_subsystemid;
	private Expression wf_flowDao;
	
	public void notify(DelegateTask delegateTask) {
		if(wf_flowDao!=null){
			Object value = wf_flowDao.getValue(delegateTask);
			if(value!=null){
				setDao((EOTDao)value);
			}
			System.out.println("1");
		}
		delegateTask.setVariable("wf_appdeptid", "-1");
		delegateTask.setVariable("wf_assigntype", HORIZONTAL);
		
		if(wf_assigntype!=null){
			Object wf_assigntypevalue = wf_assigntype.getValue(delegateTask);
			if(wf_assigntypevalue!=null){
				delegateTask.setVariable("wf_assigntype", wf_assigntypevalue.toString());
				String applyman = (String)delegateTask.getVariable("applyman");
				// Only one source is used, in this order of priority: wf_stationlevel, then
				// wf_stationid, then the plain direct-leader lookup.
				if(VERTICAL.equals(wf_assigntypevalue.toString())){//assignee还是自由选择。candidate也是自由选择。将自由选择变成特定的可选择的
					try {
						if(wf_stationlevel!=null){
							Object value = wf_stationlevel.getValue(delegateTask);
							if(value!=null){
								String stationlevel = value.toString();
								// This inner catch voids the task when the lookup throws; in the
								// station and direct-leader branches, an exception reaches the
								// outer catch, which voids the task as well.
								try{
									List employees = getDirectleaderByStationLevel(applyman, stationlevel);
									if(employees!=null&&employees.size()>0){
										this.replaceCandidates(delegateTask, employees);
									}else{
										delegateTask.setAssignee("0");//表示这条数据废掉。
									}
								}catch(Exception e){
									e.printStackTrace();
									delegateTask.setAssignee("0");//表示这条数据废掉。

								}
							}
						}else if(wf_stationid!=null){
							Object value = wf_stationid.getValue(delegateTask);
							if(value!=null){
								String stationid = value.toString();
								
								List employees = getEmpDirectleaderByStationid(applyman, stationid);
								if(employees!=null&&employees.size()>0){
									this.replaceCandidates(delegateTask, employees);
								}else{
									delegateTask.setAssignee("0");//表示这条数据废掉。
								}
							}
						}else{
							// No level or station is configured, so anyone ranked above the
							// applicant in the nearest level that has such people becomes a
							// candidate.
							List employees = getDirectleader(applyman);
							if(employees!=null&&employees.size()>0){
								this.replaceCandidates(delegateTask, employees);
							}else{
								delegateTask.setAssignee("0");//表示这条数据废掉。
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						delegateTask.setAssignee("0");//表示这条数据废掉。

					}
				}
			}
		}

		// This runs after the vertical step, and replaceCandidates clears existing candidates, so
		// when both are configured the department result replaces the vertical one.
		if(wf_appdeptid!=null){
			Object wf_appdeptidvalue = wf_appdeptid.getValue(delegateTask);
			if(wf_appdeptidvalue!=null){
				delegateTask.setVariable("wf_appdeptid", wf_appdeptidvalue.toString());//先设定，后边下边判断
				String deptid = wf_appdeptidvalue.toString();//部门id
				try {
					if(wf_stationlevel!=null){
						if(wf_stationlevel!=null){//找出部门中指定职级的所有人
							Object stationlevelvalue = wf_stationlevel.getValue(delegateTask);
							// A null level is sent to the query as a null parameter.
							String stationlevel = stationlevelvalue==null?null:stationlevelvalue.toString();//职级
							List employees = getDeptEmpByStationLevel(deptid,stationlevel);
							if(employees!=null&&employees.size()>0){
								this.replaceCandidates(delegateTask, employees);
							}else{
								delegateTask.setAssignee("0");//表示这条数据废掉。
							}
						}
					}else{//未指定职级
						List employees = getEmployeesByDeptid(deptid);//该部门的所有人员
						if(employees!=null&&employees.size()>0){//最高领导
							if(wf_appdepthead!=null){//找职级最高的
								// A smaller stationlevel number counts as higher rank. Rows
								// missing a level count as 9999, and any level of 999 or more
								// never beats the starting minimum. If every row is like that, the
								// list stays empty and the task ends with no candidates and no
								// assignee.
								Long minstationlevel = 999L;//最小职级
								List employeeheadList = new ArrayList();
								for(Object object:employees){
									EOTMap eotMap = (EOTMap)object;
									// Example: levels 3, 1, 1, 5. The 3 is kept first, then
									// replaced by the first 1; the second 1 is added, and the 5 is
									// ignored, leaving both level-1 employees.
									Long stationlevel = eotMap.getLong("stationlevel")==null?9999:eotMap.getLong("stationlevel");
									if(stationlevel<minstationlevel){
										employeeheadList.clear();
										employeeheadList.add(object);
										minstationlevel = stationlevel;
									}else if(stationlevel.equals(minstationlevel)){
										employeeheadList.add(object);
										minstationlevel = stationlevel;
									}
								}
								this.replaceCandidates(delegateTask, employeeheadList);
							}else{
								this.replaceCandidates(delegateTask, employees);
							}
						}else{
							delegateTask.setAssignee("0");//表示这条数据废掉。
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					delegateTask.setAssignee("0");//表示这条数据废掉。

				}
			}
		}else if(wf_stationid!=null){
			Object stationid = wf_stationid.getValue(delegateTask);
			if(stationid!=null&&stationid!=null){
				try {
					List employees = getEmployeeByStationid(stationid.toString());
					if(employees!=null&&employees.size()>0){
						this.replaceCandidates(delegateTask, employees);
					}else{
						delegateTask.setAssignee("0");//表示这条数据废掉。
					}
				} catch (Exception e) {
					delegateTask.setAssignee("0");//表示这条数据废掉。
					e.printStackTrace();

				}
			}
		}
		
		if(wf_subsystemid!=null){
			Object wf_subsystemidvalue = wf_subsystemid.getValue(delegateTask);
			if(wf_subsystemidvalue!=null){
				// Stored as the task variable subsystemid for later steps to read.
				delegateTask.setVariable("subsystemid", wf_subsystemidvalue.toString());//先设定，后边下边判断
				System.out.println("指定了审批账套subsystemid"+wf_subsystemidvalue.toString());
			}
		}
		
		if(wf_directleaderflag!=null){
			Object wf_directleaderflagvalue = wf_directleaderflag.getValue(delegateTask);
			if(wf_directleaderflagvalue!=null){
			}
		}
		
		if(wf_finishstationid!=null){
			Object wf_finishstationidvalue = wf_finishstationid.getValue(delegateTask);
			if(wf_finishstationidvalue!=null){
			}
		}
		
		if(wf_finishroleid!=null){
			Object wf_finishroleidvalue = wf_finishroleid.getValue(delegateTask);
			if(wf_finishroleidvalue!=null){
			}
		}
		
		if(wf_finishdeptid!=null){
			Object wf_finishdeptidvalue = wf_finishdeptid.getValue(delegateTask);
			if(wf_finishdeptidvalue!=null){
			}
		}
		
		if(wf_finishmanid!=null){
			Object wf_finishmanidvalue = wf_finishmanid.getValue(delegateTask);
			if(wf_finishmanidvalue!=null){
			}
		}
	}
	
	/**
	 * Clears the assignee so the task goes to candidates, removes every existing candidate user
	 * and group, then adds each row's employeeid. Each element is cast to EOTMap.
	 */
	private void replaceCandidates(DelegateTask delegateTask,
			List employeesByDeptid) {
		delegateTask.setAssignee(null);	
		Set<IdentityLink> candidates = delegateTask.getCandidates();
		Iterator<IdentityLink> iterator = candidates.iterator();
		while(iterator.hasNext()){
			IdentityLink next = iterator.next();
			delegateTask.deleteCandidateUser(next.getUserId());
			delegateTask.deleteCandidateGroup(next.getGroupId());
		}
		for(int i=0;i<employeesByDeptid.size();i++){
			EOTMap object = (EOTMap)employeesByDeptid.get(i);
			delegateTask.addCandidateUser(object.getString("employeeid"));
		}
	}

	/**
	 * The outer join (+) keeps assignments whose station has no pub_station row; their
	 * stationlevel is null, which notify treats as 9999.
	 */
	public List getEmployeesByDeptid(String deptid) throws Exception{
		String sql = "select oa.employeeid,oa.stationid,station.stationlevel " +
		  "  from oa_empsta oa,pub_station station" +
		  "  where oa.stationid=station.stationid(+)" +
		  "  and oa.partdeptid=:deptid";
		Map params = new HashMap();
		params.put("deptid", deptid);
		List<Map> list = getDao().executeSelect(sql, params);
		return list;
	}

	/*
	 * 垂直指定时候，获取直接主管
	 */
	public List getDirectleader(String employeeid) throws Exception{
		
		// Reads the applicant's department, station and level; only the first row is used, and an
		// empty result returns null.
		String sql = " select t.deptid,a.stationid,b.stationlevel from pub_employee t ,oa_empsta a,pub_station b \n"+
		 "where t.employeeid=a.employeeid \n"+" and a.stationid = b.stationid\n"+
		"and t.employeeid=:employeeid";
		
		Map paramsMap = new HashMap();
		paramsMap.put("employeeid", employeeid);
		List<Map> list = getDao().executeSelect(sql, paramsMap);
		if(list==null||list.isEmpty()){
			return null;
		}
		
		EOTMap map = (EOTMap)list.get(0);
		String deptid = map.getString("deptid");//部门id
		String stationid = map.getString("stationid");//岗位id
		String stationlevel = map.getString("stationlevel");//职级
		
		// The hierarchical query starts at the department's pub_company row and follows
		// parentcompanyid upward. The WHERE filter is applied after the walk, so rows whose
		// selfflag is not 1 are passed through but not returned. Rows come back starting from the
		// start row, so the loop checks the nearest level first.
		sql = "select companyid,companyname\n"+
		  "\n"+
		  "  from pub_company\n"+
		  "\n"+
		  " where selfflag = 1\n"+
		  "\n"+
		  "connect by companyid = prior parentcompanyid\n"+
		  "\n"+
		  " start with companyid =:deptid";
     
     	Map params = new HashMap();
     	params.put("deptid", deptid);
     	List<Map> executeSelect = getDao().executeSelect(sql, params);
     	for(int i=0;i<executeSelect.size();i++){
        	String companyid =  ((EOTMap)executeSelect.get(i)).getString("companyid");
        	// Example: the applicant has level 5. If the own department has someone at level 4,
        	// that list is returned; otherwise the parent company is checked next.
        	sql = "select a.employeeid,a.stationid,b.stationlevel\n"+
        	   "  from pub_employee t, oa_empsta a,pub_station b\n"+
        	   " where t.employeeid = a.employeeid\n"+
        	   "   and a.stationid = b.stationid\n"+
        	   "   and t.deptid = :companyid\n"+
        	   "   and b.stationlevel<:stationlevel";
        	params.put("companyid", companyid);
        	params.put("stationlevel", stationlevel);
        	List reslist = getDao().executeSelect(sql, params);
        	if(reslist!=null&&reslist.size()>0){
        		return reslist;
        	}
        	
        }
     	// null means no ancestor level had anyone ranked above the applicant; notify then sets the
     	// assignee to "0".
     	return null;
	}

	/*
	 * 逐级向上查找指定职级的人员，发起人本身即为该职级时返回发起人。
	 */
	public List getDirectleaderByStationLevel(String employeeid,String stationlevel) throws Exception{
		String sql = " select t.deptid,a.stationid,b.stationlevel from pub_employee t ,oa_empsta a,pub_station b \n"+
		 "where t.employeeid=a.employeeid \n"+" and a.stationid = b.stationid\n"+
		"and t.employeeid=:employeeid";
		
		Map paramsMap = new HashMap();
		paramsMap.put("employeeid", employeeid);
		List<Map> list = getDao().executeSelect(sql, paramsMap);
		if(list==null){
			return null;
		}
		
		EOTMap map = (EOTMap)list.get(0);
		String deptid = map.getString("deptid");//部门id
		String stationid = map.getString("stationid");//岗位id
		String empstationlevel = map.getString("stationlevel");//职级
		// If the applicant already holds the requested level, the result is a list holding only
		// the applicant's id.
		if(stationlevel!=null&&stationlevel.equals(empstationlevel)){
			List employeeids = new ArrayList();
			employeeids.add(employeeid);
			return employeeids;
		}
		
		/*
		连续查找，只要是上级,直到上级或者上级的上级或者上级的上上级,或者最高领导
		*/
		sql = "select companyid,companyname\n"+
		  "\n"+
		  "  from pub_company\n"+
		  "\n"+
		  " where selfflag = 1\n"+
		  "\n"+
		  "connect by companyid = prior parentcompanyid\n"+
		  "\n"+
		  " start with companyid =:deptid";
     
     	Map params = new HashMap();
     	params.put("deptid", deptid);
     	List<Map> executeSelect = getDao().executeSelect(sql, params);
     	for(int i=0;i<executeSelect.size();i++){
        	String companyid =  ((EOTMap)executeSelect.get(i)).getString("companyid");
        	// The level must match exactly, unlike the less-than test in getDirectleader.
        	sql = "select a.employeeid,a.stationid,b.stationlevel\n"+
        	   "  from pub_employee t, oa_empsta a,pub_station b\n"+
        	   " where t.employeeid = a.employeeid\n"+
        	   "   and a.stationid = b.stationid\n"+
        	   "   and t.deptid = :companyid\n"+
        	   "   and b.stationlevel=:stationlevel";
        	params.put("companyid", companyid);
        	params.put("stationlevel", stationlevel);
        	List reslist = getDao().executeSelect(sql, params);
        	if(reslist!=null&&reslist.size()>0){
        		return reslist;
        	}
        	
        }
     	return null;//未找到

	}
	/*
	 * 垂直指定时候，按岗位获取直接主管
	 */
	public List getEmpDirectleaderByStationid(String employeeid,
			String stationid) throws Exception{
		String sql = " select t.deptid,a.stationid,b.stationlevel from pub_employee t ,oa_empsta a,pub_station b \n"+
		 "where t.employeeid=a.employeeid \n"+" and a.stationid = b.stationid\n"+
		"and t.employeeid=:employeeid";
		
		Map paramsMap = new HashMap();
		paramsMap.put("employeeid", employeeid);
		List<Map> list = getDao().executeSelect(sql, paramsMap);
		if(list==null){
			return null;
		}
		EOTMap map = (EOTMap)list.get(0);
		String deptid = map.getString("deptid");//部门id
		String empstationid = map.getString("stationid");//岗位id
		String stationlevel = map.getString("stationlevel");//职级
		// If the applicant already holds the requested station, the result is a list holding only
		// the applicant's id.
		if(stationid!=null&&stationid.equals(empstationid)){
			List employeeids = new ArrayList();
			employeeids.add(employeeid);
			return employeeids;
		}
		
		sql = "select companyid,companyname\n"+
		  "\n"+
		  "  from pub_company\n"+
		  "\n"+
		  " where selfflag = 1\n"+
		  "\n"+
		  "connect by companyid = prior parentcompanyid\n"+
		  "\n"+
		  " start with companyid =:deptid";
     
     	Map params = new HashMap();
     	params.put("deptid", deptid);
     	List<Map> executeSelect = getDao().executeSelect(sql, params);
     	for(int i=0;i<executeSelect.size();i++){
        	String companyid =  ((EOTMap)executeSelect.get(i)).getString("companyid");
        	// Looks for holders of the requested station, one ancestor level at a time, starting
        	// from the applicant's own department.
        	sql = "select a.employeeid,a.stationid,b.stationlevel\n"+
        	   "  from pub_employee t, oa_empsta a,pub_station b\n"+
        	   " where t.employeeid = a.employeeid\n"+
        	   "   and a.stationid = b.stationid\n"+
        	   "   and t.deptid = :companyid\n"+
        	   "   and b.stationid=:stationid";
        	params.put("companyid", companyid);
        	params.put("stationid", stationid);
        	List reslist = getDao().executeSelect(sql, params);
        	if(reslist!=null&&reslist.size()>0){
        		return reslist;
        	}
        	
        }
     	return null;

	}
	/*
	 * 从部门开始逐级向上查找指定职级的人员。
	 */
	public List getDeptEmpByStationLevel(String deptid,String stationlevel) throws Exception{
		
     	// Uses the same upward walk, but starts from the given department rather than from an
     	// applicant, and matches the level exactly.
     	String sql = "select companyid,companyname\n"+
  		  "\n"+
  		  "  from pub_company\n"+
  		  "\n"+
  		  " where selfflag = 1\n"+
  		  "\n"+
  		  "connect by companyid = prior parentcompanyid\n"+
  		  "\n"+
  		  " start with companyid =:deptid";
         
     	Map params = new HashMap();
     	params.put("deptid", deptid);
     	List<Map> executeSelect = getDao().executeSelect(sql, params);
     	for(int i=0;i<executeSelect.size();i++){
     		String companyid =  ((EOTMap)executeSelect.get(i)).getString("companyid");
     		sql = "select a.employeeid,a.stationid,b.stationlevel\n"+
     		   "  from pub_employee t, oa_empsta a,pub_station b\n"+
     		   " where t.employeeid = a.employeeid\n"+
     		   "   and a.stationid = b.stationid\n"+
     		   "   and t.deptid = :companyid\n"+
     		   "   and b.stationlevel=:stationlevel";
     		params.put("companyid", companyid);
     		params.put("stationlevel", stationlevel);
     		List reslist = getDao().executeSelect(sql, params);
        	if(reslist!=null&&reslist.size()>0){
        		return reslist;
        	}
     	}
     	return null;
	}
	
	public List getEmployeeByStationid(String stationid) throws Exception{
		// Searches all departments for holders of the station, without the hierarchy walk; an
		// empty result returns null.
		String sql = "select a.employeeid,a.stationid,b.stationlevel\n"+
  		   "  from pub_employee t, oa_empsta a,pub_station b\n"+
  		   " where t.employeeid = a.employeeid\n"+
  		   "   and a.stationid = b.stationid\n"+
  		   "   and b.stationid=:stationid";
  		Map params = new HashMap();
     	params.put("stationid", stationid);
  		List reslist = getDao().executeSelect(sql, params);
     	if(reslist!=null&&reslist.size()>0){
     		return reslist;
     	}
     	return null;
	}
}
