/*
 * Transactional Spring service, named vidiochatConfigService, that reaches storage only through
 * the vidiochatConfigDao bean typed as EOTDao. getVidiochatConfig therefore runs inside a
 * transaction.
 */
package com.meldavan.platform.common.vidiochatconfig.service;

import com.meldavan.platform.common.vidiochatconfig.domain.VidiochatConfig;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("vidiochatConfigService")
@Transactional
public class VidiochatConfigService extends AbstractEOTService {

	@Override
	public EOTDao getDao() {
		return dao;
	}

	private EOTDao dao;

	@Autowired
	@Qualifier("vidiochatConfigDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	
	/**
	 * Returns the first configuration in use (usestatus 1), or null if none.
	 */
	public VidiochatConfig getVidiochatConfig() throws Exception {
		// The criterion is the Long 1L, which matches the Long usestatus field. When several rows
		// match, the first one in query order is returned, since no ordering is applied here.
		List<VidiochatConfig> vidiochatConfigs = dao.findByProperty(VidiochatConfig.class, "usestatus", 1L);
		// Both a null list and an empty list lead to the null return.
		if(vidiochatConfigs != null && vidiochatConfigs.size() >= 1) {
			return vidiochatConfigs.get(0);
		}
		return null;
	}
}
