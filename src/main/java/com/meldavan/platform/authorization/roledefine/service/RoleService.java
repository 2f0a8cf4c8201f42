/*
 * Spring service for roles: it reads roles and their links to operations, adds a workflow group
 * for each newly saved role, and stores parameters per role-operation with optional per-subsystem
 * overrides. Persistence goes through the injected roleDao for HQL and entity work, through
 * selectForLong and executeBatchUpdate for raw SQL, and through the MyBatis DAO for one operation
 * lookup. Role-operation parameters are keyed by roleopid, and subsystem overrides add
 * subsystemid, where a null subsystem is stored and queried as 0. Reads fall back from subsystem
 * rows to role rows, and the save methods replace a whole set at once by deleting it and then
 * saving the new rows.
 */
package com.meldavan.platform.authorization.roledefine.service;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.authorization.roledefine.dao.RoleDao;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.authorization.roledefine.domain.RoleOp;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTRoleOpParam;
import com.meldavan.platform.base.EOTSubsystemRoleOpParam;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.dao.EOTExample;
import com.meldavan.platform.server.service.AbstractEOTService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("roleService")
@Transactional
public class RoleService extends AbstractEOTService {
	
	/**
	 * Spring injects this DAO through setDao under the roleDao qualifier; findById and
	 * findByOpRole cast it to RoleDao, so it must be that type.
	 */
	private EOTDao dao;
	
	public EOTDao getDao(){
		return this.dao;
	}
	
	@Autowired
	@Qualifier("roleDao")
	public void setDao(EOTDao dao){
		this.dao = dao;
	}
	
	
	/**
	 * Hook run after an entity is saved. Only a Role whose status is still DBSTATUS_NEW gets a
	 * matching workflow group, so updates and other entity types do nothing here.
	 */
	@SuppressWarnings("unchecked")
	public void afterSaveEntityImp(EOTEntity entity) throws Exception{
		//插入工作流的用户组
		if(entity instanceof Role && entity.getDbStatus()==EOTConstant.DBSTATUS_NEW){
			// Counts existing groups with the role id first, so a group that is already present is
			// not inserted twice. The same map also carries the name for the insert below.
			String select = "select count(*) from act_id_group t where t.id_=:id";
			Map<String,String> map = new HashMap();
			map.put("id", ((Role)entity).getRoleid().toString());
			map.put("name", ((Role)entity).getRolename());
			Long selectForLong = this.selectForLong(select, (Map)map);
			// A null count and a zero count both mean no group exists yet; for example, roleid 12
			// with no row gives 0, and the insert runs once with id 12 and the role name.
			if(selectForLong==null || selectForLong==0){
				select = "insert into act_id_group t\n"+
						 "  (id_, name_)\n"+
						 "values\n"+
						 "  (:id, :name)";
			    // Runs the insert as a batch that holds a single parameter map.
			    int[] executeBatchInsert = this.executeBatchUpdate(select, new Map[]{map});
			    System.out.println(executeBatchInsert);
			}
		}
	}
	
	public EOTEntity findById(Long id){
		return ((RoleDao)this.dao).findById(id);
	}
	
	public List findByOpRole(Long opid,Long roleid){
		RoleDao rd = (RoleDao)this.dao;
		return rd.findByOpRole(opid,roleid);
	}
	
	/**
	 * Appends the role id directly to the criterion text, so roleid 5 gives " model.roleid=5",
	 * then runs the selectOpDefineoldByExample statement of the SystemMapper namespace.
	 */
	public List<OpDefine> getOpsByRole(Long roleid) throws Exception{
		EOTExample example = new EOTExample();
		example.createCriteria().addCriterion(" model.roleid="+roleid);
		List selectByExample = this.getMyBatisDao().selectByExample("com.meldavan.platform.mybatis.SystemMapper", "selectOpDefineoldByExample", example);
		return selectByExample;
	}
	
	/**
	 * Loads the RoleOp rows for the role and collects each linked OpDefine once. Duplicates are
	 * dropped with List.contains, so equality depends on OpDefine.equals, null rows are skipped,
	 * and an empty list comes back when there are none.
	 */
	public List findOpsByRole(Role role){
		List<EOTEntity> roleOps = this.getDao().getEOTEntitiesByWheres("RoleOp", " roleid="+role.getRoleid());
		List<OpDefine> ops = new ArrayList<OpDefine>();
		if(roleOps!=null){
			for(EOTEntity roleOpEntity:roleOps){
				RoleOp ro = (RoleOp)roleOpEntity;
				if(ro!=null){
					OpDefine op = ro.getOp();
					if(!ops.contains(op)){
						ops.add(op);
					}
				}
			}
		}
		return ops;
	}
	
	public void decorateResult(List<EOTEntity> EOTEntitys){
		super.decorateResult(EOTEntitys);
	}
	
	/**
	 * 保存角色操作参数,list里为EOTRoleOpParam
	 * @param params
	 */
	@SuppressWarnings("unchecked")
	public void saveRoleOpParams(List params) {
		// The first element decides which roleopid is cleared, so all elements are expected to
		// share it. An empty list fails here, before anything is deleted.
		EOTRoleOpParam param = (EOTRoleOpParam) params.get(0);
		Long roleopid = param.getRoleopid();
		String hql = "delete EOTRoleOpParam as OpParam where OpParam.roleopid=:roleopid";
		Map propertyValues = new HashMap();
		propertyValues.put("roleopid", roleopid);
		// Deleting all existing rows first makes the save a full replacement: parameters missing
		// from the list are removed rather than kept.
		getDao().executeHqlUpdate(hql, propertyValues);
		EOTDao dao = getDao();
		for (int i = 0; i < params.size(); i++) {
			EOTRoleOpParam param1 = (EOTRoleOpParam) params.get(i);
			dao.saveOrUpdate(param1);
		}
	}
	
	/**
	 * 获取角色操作参数
	 * @param roleopid
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List getRoleOpParams(Long roleopid){
		String hql = "from EOTRoleOpParam as params  where params.roleopid=:roleopid";
		Map propertyValues = new HashMap();
		propertyValues.put("roleopid", roleopid);
		try {
			List<EOTRoleOpParam> list = (List<EOTRoleOpParam>)getDao().executeHqlSelect(hql, propertyValues);
			return list;
		} catch (Exception e) {
			// On failure the exception is passed to analyzeException and null is returned instead
			// of a list, so callers must handle null.
			analyzeException(e);
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * 保存子系统角色操作参数,list里为EOTSubsystemRoleOpParam
	 * @param params
	 */
	@SuppressWarnings("unchecked")
	public void saveSubsystemRoleOpParams(List params) {
		EOTSubsystemRoleOpParam param = (EOTSubsystemRoleOpParam) params.get(0);
		Long roleopid = param.getRoleopid();
		Long subsystemid = param.getSubsystemid();
		// A null subsystem is mapped to 0 here and in both read methods, and the rows are saved
		// under it, so rows saved without a subsystem are found under 0.
		if(subsystemid==null) subsystemid = 0L;
		String hql = "delete EOTSubsystemRoleOpParam as OpParam \n" +
				"where OpParam.roleopid=:roleopid \n"+
				" and OpParam.subsystemid=:subsystemid";
		Map propertyValues = new HashMap();
		propertyValues.put("roleopid", roleopid);
		propertyValues.put("subsystemid", subsystemid);
		getDao().executeHqlUpdate(hql, propertyValues);
		EOTDao dao = getDao();
		for (int i = 0; i < params.size(); i++) {
			EOTSubsystemRoleOpParam param1 = (EOTSubsystemRoleOpParam) params.get(i);
			param1.setSubsystemid(subsystemid);
			dao.saveOrUpdate(param1);
		}
	}
	
	/**
	 * 获取子系统角色操作参数,没有设置时由角色操作参数生成
	 * @param roleopid
	 * @param subsystemid
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List getSubsystemRoleOpParams(Long roleopid,Long subsystemid){
		if(subsystemid==null) subsystemid = 0L;
		String hql = "from EOTSubsystemRoleOpParam as params \n"+
				" where params.roleopid=:roleopid \n"+
				" and params.subsystemid=:subsystemid";
		Map propertyValues = new HashMap();
		propertyValues.put("roleopid", roleopid);
		propertyValues.put("subsystemid", subsystemid);
		try {
			List<EOTSubsystemRoleOpParam> list = (List<EOTSubsystemRoleOpParam>)getDao().executeHqlSelect(hql, propertyValues);
			if(list!=null && list.size()>0){
				return list;
			}
			// When no subsystem rows exist, builds unsaved override objects from the role
			// parameters by copying their fields and setting the requested subsystemid; for
			// example, two role parameters with a null subsystem give two objects with subsystemid
			// 0.
			List returnList = new ArrayList();
			List rolelist = this.getRoleOpParams(roleopid);
			for(int i=0;i<rolelist.size();i++){
				EOTRoleOpParam roleParam = (EOTRoleOpParam)rolelist.get(i);
				EOTSubsystemRoleOpParam subsystemParam = new EOTSubsystemRoleOpParam(roleParam.getParamName(),roleParam.getValue(),roleParam.getInitValue(),roleParam.getDescription());
				subsystemParam.setSubsystemid(subsystemid);
				subsystemParam.setTableFormId(roleParam.getTableFormId());
				subsystemParam.setOpid(roleParam.getOpid());
				subsystemParam.setRoleid(roleParam.getRoleid());
				subsystemParam.setRoleopid(roleParam.getRoleopid());
				returnList.add(subsystemParam);
			}
			return returnList;
		} catch (Exception e) {
			analyzeException(e);
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 如果子系统的角色操作参数已经有设置，将其转换为EOTRoleOpParam返回
	 * 如果没有，返回角色的EOTRoleOpParam
	 * @param roleopid
	 * @param subsystemid
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List getFinalRoleOpParams(Long roleopid,Long subsystemid){
		// Runs the same lookup as getSubsystemRoleOpParams but returns EOTRoleOpParam objects.
		// Subsystem rows are converted and lose their subsystemid, and when there are none the
		// role's own parameters are returned unchanged.
		if(subsystemid==null) subsystemid = 0L;
		String hql = "from EOTSubsystemRoleOpParam as params \n"+
				" where params.roleopid=:roleopid \n"+
				" and params.subsystemid=:subsystemid";
		Map propertyValues = new HashMap();
		propertyValues.put("roleopid", roleopid);
		propertyValues.put("subsystemid", subsystemid);
		try {
			List<EOTSubsystemRoleOpParam> list = (List<EOTSubsystemRoleOpParam>)getDao().executeHqlSelect(hql, propertyValues);
			if(list!=null && list.size()>0){
				List returnList = new ArrayList();
				for(int i=0;i<list.size();i++){
					EOTSubsystemRoleOpParam subsystemParam = list.get(i);
					EOTRoleOpParam roleParam = new EOTRoleOpParam(subsystemParam.getParamName(),subsystemParam.getValue(),subsystemParam.getInitValue(),subsystemParam.getDescription());
					roleParam.setTableFormId(subsystemParam.getTableFormId());
					roleParam.setOpid(subsystemParam.getOpid());
					roleParam.setRoleid(subsystemParam.getRoleid());
					roleParam.setRoleopid(subsystemParam.getRoleopid());
					returnList.add(roleParam);
				}
				return returnList;
			}
			// This can be null, because getRoleOpParams returns null when its query fails.
			List rolelist = this.getRoleOpParams(roleopid);
			return rolelist;
		} catch (Exception e) {
			analyzeException(e);
			e.printStackTrace();
		}
		return null;
	}
	
}
