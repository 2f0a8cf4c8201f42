/*
 * Registers an AbstractEOTDao subclass as the Spring bean eOTWorkflowDao and gives it its own
 * slf4j logger.
 */
package com.meldavan.platform.server.dao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component("eOTWorkflowDao")
public class EOTWorkflowDao extends AbstractEOTDao {
	private static final Logger logger = LoggerFactory.getLogger(EOTWorkflowDao.class);

	@Override
	public Logger getLog() {
		return logger;
	}

	@Override
	public Class getEntityClass() {
		return null;
	}

	/**
	 * Looks the bean up by that name; Spring throws if no such bean exists, and the cast fails if
	 * the name belongs to another type.
	 */
	public static EOTWorkflowDao getFromApplicationContext(ApplicationContext ctx) {
		return (EOTWorkflowDao) ctx.getBean("eOTWorkflowDao");
	}
}
