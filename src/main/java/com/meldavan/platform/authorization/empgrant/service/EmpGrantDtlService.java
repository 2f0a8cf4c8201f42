/*
 * Spring transactional service bean registered as empGrantDtlService; it adds nothing to
 * AbstractEOTService except holding the EOTDao picked by the empGrantDtlDao qualifier, which
 * Spring injects through setDao.
 */
package com.meldavan.platform.authorization.empgrant.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("empGrantDtlService")      
@Transactional
public class EmpGrantDtlService extends AbstractEOTService {
	
	Logger logger = Logger.getLogger(EmpGrantDtlService.class);

	/**
	 * Set only through setDao; with required=true, Spring fails the injection when no
	 * empGrantDtlDao bean exists.
	 */
	private EOTDao dao;

	/** 
	 * @return dao 
	 */	
	public EOTDao getDao() {
		return dao;
	}

	/** 
	 * @param dao 对dao进行赋值 
	 */
	@Autowired(required=true)
	@Qualifier("empGrantDtlDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
