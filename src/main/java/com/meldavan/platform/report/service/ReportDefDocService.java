/*
 * Spring service over the DAO qualified "reportDefDocDao", running every public method in one
 * transaction. confirm promotes a report definition from test use status 1 to formal status 2
 * under a database row lock.
 */
package com.meldavan.platform.report.service;

import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.report.domain.ReportDefDoc;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 报表定义Service接口
 *
 */
@Service("reportDefDocService")
@Transactional
public class ReportDefDocService extends AbstractEOTService {
	
	Logger logger = Logger.getLogger(ReportDefDocService.class);
	
	private EOTDao dao;
	public EOTDao getDao() {
		return dao;
	}
	@Autowired
	@Qualifier("reportDefDocDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	
	/**
	 * Only the id of the argument is used. All other values are replaced by the database copy,
	 * which is what gets returned.
	 */
	public ReportDefDoc confirm(ReportDefDoc reportDefDoc) throws Exception{
	
		/// 更改报表定义的使用状态
		reportDefDoc.getUsestatus();
		// 锁定数据库数据
		Long reportdefid = reportDefDoc.getReportdefid();
		StringBuilder sql = new StringBuilder("select * from eot_report_def_doc where reportdefid=");
		sql.append(reportdefid);
		// FOR UPDATE holds the row lock until the class-level transaction ends. A second
		// concurrent confirm therefore waits, then reads 2 and throws.
		sql.append(" for update ");
		this.getDao().executeSelect(sql.toString());
		// 取得数据库值
		reportDefDoc = this.getDao().findByPK(ReportDefDoc.class,"reportdefid",reportdefid);
		// 数据库状态值
		long dbstate = reportDefDoc.getUsestatus();
		// A null usestatus throws NullPointerException when unboxed above. Values other than 1 and
		// 2 are saved back unchanged.
		if (dbstate == 1L){
			// 测试状态改为正式状态
			reportDefDoc.setUsestatus(2L);
		}
		else if (dbstate == 2L){
			// 已经是正式状态不能再操作了
			throw new EOTException("此条数据已经是正式状态");
		}
		// 保存一下
		this.getDao().update(reportDefDoc);
		return reportDefDoc;

	}
	

	
}
