/*
 * Switches one SysDdlDtl between usestatus 1 and 0 in the database, inside a Spring transaction,
 * using the sysDdlDtlDao injected by name. Each switch first locks the row with SELECT ... FOR
 * UPDATE WAIT 5, so a concurrent switch of the same row waits up to five seconds instead of
 * overwriting it. It then updates the column and copies the new value onto the entity that was
 * passed in.
 */
package com.meldavan.platform.common.sysddl.service;

import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.common.sysddl.domain.SysDdlDtl;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sysDdlDtlService")
@Transactional
public class SysDdlDtlService extends AbstractEOTService {
	Logger logger = Logger.getLogger(SysDdlDtlService.class);

	private EOTDao dao;

	@Override
	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("sysDdlDtlDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	@SuppressWarnings("unchecked")
	public void enable(SysDdlDtl entity) throws Exception {

		/**
		 * 1.判断usestatus选择0 ==> 2.将usestatus设置成1
		 */

		String sql = "select * from sys_ddl_dtl t where t.sysdtlid=:sysdtlid and nvl(t.usestatus,0)=0 for update wait 5";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sysdtlid", entity.getSysdtlid());
		// nvl maps a null usestatus to 0 here, so a detail that never had a status counts as
		// disabled and can be enabled. An empty result means the row is already 1 or the id does
		// not exist.
		List<Map> ls = getDao().executeSelect(sql, params);

		if (ls != null && ls.size() <= 0) {
			throw new EOTException("当前状态不是停用状态,不需要启用！");
		}

		sql = "update sys_ddl_dtl t set t.usestatus=1 where t.sysdtlid=:sysdtlid ";
		getDao().executeUpdate(sql, params);
		entity.setUsestatus(1L);
	}

	@SuppressWarnings("unchecked")
	public void disable(SysDdlDtl entity) throws Exception {

		/**
		 * 1.判断usestatus选择1 ==> 2.将usestatus设置成0
		 */

		String sql = "select * from sys_ddl_dtl t where t.sysdtlid=:sysdtlid and nvl(t.usestatus,1)=1 for update wait 5";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sysdtlid", entity.getSysdtlid());
		// Here nvl maps null to 1, so that same null-status row can also be disabled.
		List<Map> ls = getDao().executeSelect(sql, params);

		if (ls != null && ls.size() <= 0) {
			throw new EOTException("当前状态不是启用状态,不需要停用！");
		}

		sql = "update sys_ddl_dtl t set t.usestatus=0 where t.sysdtlid=:sysdtlid ";
		getDao().executeUpdate(sql, params);
		entity.setUsestatus(0L);
	}
}
