/*
 * Transactional service that moves a quality modification record out of the temporary state
 * (usestatus 0). blankOut terminates the record by setting usestatus to 2. agree writes the
 * record's new value into the table, column and row the record names, then sets usestatus to 1.
 * songshen starts an approval workflow and marks wf_status as executing. blankOut and agree turn
 * any failure into an EOTException, keeping business messages and replacing others with a generic
 * text. songshen throws its own EOTExceptions and lets any other exception pass through.
 */
package com.meldavan.platform.gspmodifyrecord.service;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.base.EntityProperty;
import com.meldavan.platform.gspmodifyrecord.dao.GspModifyRecordDao;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;
import com.meldavan.platform.util.EOTMap;
import com.meldavan.platform.util.ObjectHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.type.DateType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 质量修改记录
 */
@Service("gspModifyRecordService")
@Transactional
public class GspModifyRecordService extends AbstractEOTService {
	Logger logger = Logger.getLogger(GspModifyRecordService.class);
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("gspModifyRecordDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	/**
	 * Map-based entry point that ignores paramsMap. It returns the entity under "GspModifyRecord"
	 * with a fixed "domessage".
	 */
	public Map blankOut(EOTEntity entity, Map paramsMap) throws Exception {
		GspModifyRecord gspModifyRecord = (GspModifyRecord) entity;
		Map resultMap = new HashMap();
		blankOut(gspModifyRecord);
		// 返回业务结果
		resultMap.put("GspModifyRecord", gspModifyRecord);
		resultMap.put("domessage", "取消成功");
		return resultMap;
	}

	public Map agree(EOTEntity entity, Map paramsMap) throws Exception {
		GspModifyRecord gspModifyRecord = (GspModifyRecord) entity;
		Map resultMap = new HashMap();
		agree(gspModifyRecord);
		// 返回业务结果
		resultMap.put("GspModifyRecord", gspModifyRecord);
		resultMap.put("domessage", "确定成功");
		return resultMap;
	}

	public GspModifyRecord blankOut(GspModifyRecord gspModifyRecord) throws Exception {

		try {

			Long recordid = gspModifyRecord.getRecordid();
			// A null status counts as 1, so a record without a status is rejected rather than
			// terminated; only 0 passes.
			Long usestatus = gspModifyRecord.getUsestatus() == null ? 1 : gspModifyRecord.getUsestatus();

			if (usestatus != 0)
				throw new EOTException("单据不是临时状态，不允许操作！");

			Map params = new HashMap();

			params.put("recordid", recordid);

			// Only recordid from the request entity is used. The entity's own usestatus field is
			// not changed, so the returned object still shows 0.
			String sql = "update GSP_MODIFY_RECORD set usestatus = 2 where recordid = :recordid";

			this.getDao().executeUpdate(sql, params);

		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e.getMessage(), e);
			// Business errors pass through unchanged; anything else, such as an SQL failure,
			// becomes a generic "termination failed" error.
			if (e instanceof EOTException)
				throw (EOTException) e;
			else
				throw new EOTException("终止失败");
		}

		// 返回
		return gspModifyRecord;
	}

	public GspModifyRecord agree(GspModifyRecord gspModifyRecord) throws Exception {

		try {

			// A null recordid skips the lookup and takes the same "does not exist" path as a
			// missing row.
			Long recordid = gspModifyRecord.getRecordid();

			// 以数据库中保存的修改记录为准
			GspModifyRecord record = recordid == null ? null : ((GspModifyRecordDao) dao).findById(recordid);
			if (record == null)
				throw new EOTException("单据不存在，不允许操作！");

			String tablename = record.getTablename();
			String pkname = record.getPkname();
			Long pkvalue = record.getPkvalue();

			String oldvalue = record.getOldvalue();
			String newvalue = record.getNewvalue();

			String recordtype = record.getRecordtype();
			Long coltype = record.getColtype();
			String colname = record.getColname();
			Date newDate = record.getNewdatevalue();

			// The status check uses the stored record, so a stale status in the request cannot
			// approve a record that is already closed.
			Long usestatus = record.getUsestatus() == null ? 1 : record.getUsestatus();

			if (usestatus != 0)
				throw new EOTException("单据不是临时状态，不允许操作！");

			// 表名和列名直接拼入SQL，只允许合法的标识符
			if (!isSqlName(tablename) || !isSqlName(colname) || !isSqlName(pkname))
				throw new IllegalArgumentException("invalid identifier");

			// One map feeds both statements: the target update uses newvalue and pkvalue, and the
			// status update uses recordid.
			Map params = new HashMap();
			EOTMap nullValueParams = new EOTMap();

			params.put("recordid", recordid);
			params.put("tablename", tablename);
			params.put("pkname", pkname);
			params.put("pkvalue", pkvalue);
			params.put("oldvalue", oldvalue);
			params.put("recordtype", recordtype);
			params.put("newvalue", newvalue);
			params.put("colname", colname);
			params.put("coltype", coltype);

			// 日期类型的列使用日期值，空值时指定参数类型
			if (!ObjectHelper.isNULL(coltype) && coltype.equals(3L)) {

				if (!ObjectHelper.isNULL(newDate)) {
					params.put("newvalue", newDate);
				} else {
					nullValueParams.put("newvalue", new DateType());
				}
			}

			// For example, tablename T_ITEM, colname PRICE and pkname ITEMID give "update T_ITEM
			// set PRICE = :newvalue where ITEMID = :pkvalue".
			String sql = "update " + tablename + " set " + colname + " = :newvalue where " + pkname + " = :pkvalue";

			this.getDao().executeUpdate(sql, params, nullValueParams);

			// Runs only after the target update returns, so if the target update throws, this line
			// is not reached and the record keeps status 0.
			sql = "update GSP_MODIFY_RECORD set usestatus = 1 where recordid = :recordid";

			this.getDao().executeUpdate(sql, params);

		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e.getMessage(), e);
			if (e instanceof EOTException)
				throw (EOTException) e;
			else
				throw new EOTException("通过失败");
		}

		// 返回
		return gspModifyRecord;
	}

	/**
	 * Accepts one identifier or a single qualified identifier such as "dbo.T_ITEM". It rejects
	 * null, spaces, quotes and names with two dots, such as "a.b.c".
	 */
	private static boolean isSqlName(String name) {
		return name != null && name.matches("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)?");
	}

	public GspModifyRecord songshen(GspModifyRecord gspModifyRecord) throws Exception {

		// The status is read from the request entity, not from the database, so this method needs
		// a non-null usestatus and a non-null inputmanid.
		Long usestatus = gspModifyRecord.getUsestatus();

		if (usestatus != 0)
			throw new EOTException("不是临时状态不能送审");

		// 检查审批状态wf_status
		Long wf_status = gspModifyRecord.getWf_status();
		// A non-null wf_status means a workflow has already been started for this record.
		if (!ObjectHelper.isNULL(wf_status)) // 如果已经启动了工作流不能重复启动
			throw new EOTException("已经送审");
		
		EntityProperty property = null;
		Map variables = new HashMap();

		variables.put("wf_sendappmanid", gspModifyRecord.getInputmanid().toString());
		property = new EntityProperty(GspModifyRecord.class, "recordid", "质量修改记录审批流");

		variables.put("wf_view", "gspModifyRecordView");
		// Starts the named approval workflow for this record through the base service. The
		// variables pass the submitter id and the view name "gspModifyRecordView".
		startWorkflow(property, gspModifyRecord, variables);

		// Set only after startWorkflow returns normally, then saved through the DAO. If starting
		// fails, wf_status stays null and the record can be submitted again.
		gspModifyRecord.setWf_status(EOTConstant.WF_STATUS_EXECUTING);
		dao.update(gspModifyRecord);

		return gspModifyRecord;
	}
}
