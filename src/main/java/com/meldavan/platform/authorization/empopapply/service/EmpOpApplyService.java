/*
 * Carries out an approved control-function application. doGrant reads the header and its detail
 * rows through the DAO's locking finders and splits the details by operation type. It then inserts
 * a gsp_employee_op row for each grant and deletes the matching row for each revoke, and finally
 * marks the header executed and records the approver. All of this runs inside the class-level
 * Spring transaction. Business errors surface as EOTException unchanged, and any other exception
 * is printed and replaced by a generic EOTException.
 */
package com.meldavan.platform.authorization.empopapply.service;

import com.meldavan.platform.authorization.empopapply.domain.EmpOpApply;
import com.meldavan.platform.authorization.empopapply.domain.EmpOpApplyDtl;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;
import com.meldavan.platform.util.EOTMap;
import com.meldavan.platform.util.ObjectHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.type.LongType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 管控功能申请总单Service实现类
 */
@Service(value="empOpApplyService")
@Transactional
public class EmpOpApplyService extends AbstractEOTService {
	
	Logger logger = Logger.getLogger(EmpOpApplyService.class);
	
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier(value="empOpApplyDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
		
	}
	/**
	 * 执行授权
	 */
	
	public EmpOpApply doGrant(EOTEntity entity, Map map) throws Exception{
		EmpOpApply oldempOpApply = (EmpOpApply)entity;
		EmpOpApply empOpApply = null;
		try {
			Long opapplyid = oldempOpApply.getOpapplyid();
			// The header is read through the locking finder, and the usestatus check below then
			// rejects an application that has already been executed.
			empOpApply = dao.findByPKWithLock(EmpOpApply.class, "opapplyid", opapplyid);
			if (ObjectHelper.isNULL(empOpApply)) {
				throw new EOTException("ID为："+opapplyid+"的管控功能申请总单不存在");
			}
			Long usestatus = empOpApply.getUsestatus();
			// A null usestatus counts as 0, so only the exact value 1 blocks a second execution.
			if (usestatus == null) {
				usestatus = 0L;
			}
			if (usestatus.equals(1L)) {
				throw new EOTException("ID为："+opapplyid+"的管控功能申请单已经执行");
			}
			Long applymanid = empOpApply.getApplymanid();//申请人
			Long applydeptid = empOpApply.getApplydeptid();//申请部门
			Long entryid =empOpApply.getEntryid();//申请岗位
			// A missing warehouse becomes 0 rather than null before it reaches the grant insert
			// and the revoke query.
			Long warehid =empOpApply.getWarehid()==null?0:empOpApply.getWarehid();//仓库
			//查询ID为：opapplyid的管控功能申请单的细单
			List dtllist = dao.findByPropertyWithLock(EmpOpApplyDtl.class, "opapplyid", opapplyid);
			// An application with no detail rows is rejected before anything is written.
			if (dtllist == null || dtllist.size()<1) {
				throw new EOTException("ID为："+opapplyid+"的管控功能申请单没有细单请检查！！！");
			}
			//遍历细单，根据操作类型的不同，执行权限的增加或减少,先拆分成两个集合，一个增加，一个减少
			List<EmpOpApplyDtl> grantlist = new ArrayList<EmpOpApplyDtl>();
			List<EmpOpApplyDtl> backlist = new ArrayList<EmpOpApplyDtl>();
			// A null optype aborts the whole execution. Types other than 1 or 2 are skipped
			// silently. All grants run before any revoke, whatever their order in the list.
			for(int i=0;i<dtllist.size();i++){
				EmpOpApplyDtl empOpApplyDtl = (EmpOpApplyDtl)dtllist.get(i);
				Long optype = empOpApplyDtl.getOptype();
				if (optype == null) {//没有操作类型
					throw new EOTException("ID为："+((EmpOpApplyDtl)dtllist.get(i)).getOpapplydtlid() +"的管控功能申请细单单没有操作类型请检查！！！");
				}
				if (optype.equals(1L)) {//增加权限
					grantlist.add(empOpApplyDtl);
				}else if (optype.equals(2L)) {//减少权限
					backlist.add(empOpApplyDtl);
				}
			}
			//针对每一个增加和减少的子集着重处理
			if (grantlist!=null&&grantlist.size()>0) {//需要增加的权限子集
				for(int k=0;k<grantlist.size();k++){//遍历子集
					EmpOpApplyDtl empOpApplyDtl = grantlist.get(k);
					Long opid = empOpApplyDtl.getOpid();//需要增加的权限id
					// Each grant gets a fresh key from gsp_employee_op_seq. The insert does not
					// look for an existing row with the same employee and opid.
					Long empopid = getSeqValue("gsp_employee_op_seq");
					String sql = "insert into gsp_employee_op(empopid,employeeid,opid,entryid,credate,deptid,approvemanid,warehid) "+
					" values(:empopid,:employeeid,:opid,:entryid,:credate,:deptid,:approvemanid,:warehid)";
					Map params = new HashMap();
					// Parameters that have no value go into nulldocParams with a Hibernate
					// LongType instead of into params, and executeUpdate receives both maps.
					Map nulldocParams = new HashMap();//定义一个为空类型的值
					params.put("empopid", empopid);
					params.put("employeeid",applymanid);
					params.put("opid", opid);
					if (!ObjectHelper.isNULL(entryid)) {
						params.put("entryid", entryid);
					}else {
						//如果为空
						nulldocParams.put("entryid", new LongType());
					}
					//仓库
					if (!ObjectHelper.isNULL(warehid)) {
						params.put("warehid", warehid);
					}else {
						//如果为空
						nulldocParams.put("warehid", new LongType());
					}
					params.put("deptid",applydeptid);
					params.put("credate", getServerDate());
					// The approving employee is the current server-side user, not anyone named on
					// the application.
					params.put("approvemanid",getServerUserinfo().getUser().getEmployeeId());
					dao.executeUpdate(sql, params, nulldocParams);
					//根据改变权限的情况修改细单执行状态
					empOpApplyDtl.setDtlusestatus(1L);
					dao.update(empOpApplyDtl);
				} 
				
			}
			if (backlist!=null&&backlist.size()>0) {//需要减少的权限子集
				for(int k=0;k<backlist.size();k++){//遍历子集
					EmpOpApplyDtl empOpApplyDtl = backlist.get(k);
					Long opid = empOpApplyDtl.getOpid();//需要减少的权限id
					//根据获取的opid和申请人确定当前的操作权限是否已经存在
					//只有按人的管控
					String sql = "select p.empopid  empopid from gsp_employee_op p where p.employeeid=:employeeid and p.opid=:opid and 1=1 ";
					String extrasql = " ";
					if (!ObjectHelper.isNULL(entryid)) {
						extrasql =  " and  p.entryid=:entryid  ";
					}else {
						extrasql =  " and  p.warehid=:warehid  ";
					}
					
					Map params = new HashMap();
					params.put("employeeid",applymanid);
					params.put("opid", opid);
					params.put("entryid", entryid);
					params.put("warehid", warehid);
					List oplist = dao.executeSelect(sql + extrasql, params);
					// When no row matches, the detail keeps its status and the loop goes on to the
					// next revoke.
					if (oplist!=null&&oplist.size()>0) {
						Map opMap = (Map)oplist.get(0);
						// The key comes back under the upper-case alias EMPOPID as a BigDecimal,
						// so it is converted to a Long before the delete is built.
						BigDecimal empopids = (BigDecimal)opMap.get("EMPOPID");
						Long empopid = empopids.longValue();
						 if (empopid != null) {
							sql = "delete from  gsp_employee_op p where p.empopid="+empopid;
							dao.executeUpdate(sql);
							//根据改变权限的情况修改细单执行状态
							empOpApplyDtl.setDtlusestatus(1L);
							dao.update(empOpApplyDtl);
						}
					}
				}
			}
			// The header is marked executed even when some revoke details found nothing to delete.
			empOpApply.setApprovemanid(getServerUserinfo().getUser().getEmployeeId());//修改审批人
			empOpApply.setUsestatus(1L);//修改当前单据的状态已经执行
			dao.update(empOpApply);
		} catch (Exception e) {
			// An EOTException passes through with its own message. Other failures have their stack
			// trace printed and are rethrown with a generic message that drops the cause.
			if (e instanceof EOTException) {
				throw e;
			}else {
				e.printStackTrace();
				throw new EOTException("审批完成执行授权或收回失败");
			}
		}
		return empOpApply;
	}
	
	
}
