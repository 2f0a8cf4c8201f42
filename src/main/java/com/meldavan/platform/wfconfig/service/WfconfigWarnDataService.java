/*
 * Spring service "wfconfigWarnDataService" that clears one warned workflow instance. cleanWf first
 * calls the same deletewfinstancebybuskey_pro procedure as WfconfigService.cleanByPkid, using the
 * warning's name and business key. It then deletes the warning row by its warnid.
 */
package com.meldavan.platform.wfconfig.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;
import com.meldavan.platform.wfconfig.domain.WfconfigWarnData;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.orm.hibernate4.SessionFactoryUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("wfconfigWarnDataService")
@Transactional
public class WfconfigWarnDataService extends AbstractEOTService {
	Logger logger = Logger.getLogger(WfconfigWarnDataService.class);

	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("wfconfigWarnDataDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	public void cleanWf(WfconfigWarnData obj) throws Exception {

		String wfname=obj.getName_();
		// The key is parsed as a Long, so a non-numeric key throws NumberFormatException before
		// any database call. Leading zeros are dropped: "00042" reaches the procedure as "42".
		Long pkid=Long.valueOf(obj.getBusiness_key_());
		String callSql = "{call deletewfinstancebybuskey_pro(?,?)}";
		try (Connection conn = SessionFactoryUtils.getDataSource(dao.getSessionFactory())
				.getConnection();
				CallableStatement call = conn.prepareCall(callSql)) {
			call.setString(1, String.valueOf(pkid));
			call.setString(2, wfname);
			call.execute();
		}
		
		// Reached only if the procedure call returns without throwing, so a warning is removed
		// only after its instance was cleared.
		String sql="delete from eot_wf_warn_data where warnid=:warnid";
		Map param = new HashMap();
		param.put("warnid", obj.getWarnid());
		this.getDao().excuteDelete(sql, param);
	}
}
