/*
 * Spring service for report role rows (ReportDefRole). It holds only the DAO qualified
 * "reportDefRoleDao", so all behaviour comes from AbstractEOTService, with each public method run
 * in a transaction.
 */
package com.meldavan.platform.report.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 报表单权限Service接口
 *
 */
@Service("reportDefRoleService")
@Transactional
public class ReportDefRoleService extends AbstractEOTService {
	
	Logger logger = Logger.getLogger(ReportDefRoleService.class);
	
	private EOTDao dao;
	public EOTDao getDao() {
		return dao;
	}
	/**
	 * The qualifier picks the role-row DAO by bean name.
	 */
	@Autowired
	@Qualifier("reportDefRoleDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	
}
