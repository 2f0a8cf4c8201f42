/*
 * Transactional service over the opDefineDao DAO that finds an OpDefine by its openname and reads
 * or replaces the EOTRoleOpParam rows tied to an operation id. A replacement deletes every row for
 * the operation and then saves the given list, so both steps run in the same transaction.
 */
package com.meldavan.platform.authorization.opdefine.service;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTRoleOpParam;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("opDefineService")
@Transactional
public class OpDefineService extends
		AbstractEOTService {	
	
	private EOTDao dao;

	@Override
	public EOTDao getDao() {
		return this.dao;
	}

	@Autowired
	@Qualifier("opDefineDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
		
	/**
	 * Returns the first match, or null when nothing matches or the query throws; a failure is only
	 * printed.
	 */
	public OpDefine getOpByViewName(String viewName) {
		String hql = "from OpDefine as op where op.openname=:openname";
		Map params = new HashMap();
		params.put("openname", viewName);
		List list = null;
		try {
			list = getDao().executeHqlSelect(hql,
					params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list != null && list.size() > 0) {
			return (OpDefine) list.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * On failure the exception goes to analyzeException and is printed, and null is returned
	 * rather than an empty list.
	 */
	public List getOpParams(Long opid) {
		String hql = "from EOTRoleOpParam as params  where params.opid=:opid";
		Map map = new HashMap();
		map.put("opid", opid);
		try {
			List executeHqlSelect = getDao().executeHqlSelect(hql, map);
			return executeHqlSelect;
		} catch (Exception e) {
			analyzeException(e);
			e.printStackTrace();
			return null;
		}
	}
	
	public void saveOpParams(List params) {
		// The list must be non-empty, and every entry is taken to share the first entry's opid;
		// the delete removes that opid's rows that are not in the list.
		EOTRoleOpParam firstParam = (EOTRoleOpParam)params.get(0);
		Long opid = firstParam.getOpid();
		String hql = "delete EOTRoleOpParam as OpParam where OpParam.opid=:opid";
		Map map = new HashMap();
		map.put("opid", opid);
		getDao().executeHqlUpdate(hql,map);
		// Each entry is saved after the delete, so the stored rows end up matching the list.
		for(int i = 0; i<params.size(); i++) {
			getDao().saveOrUpdate((EOTRoleOpParam)params.get(i));
		}
	}

}
