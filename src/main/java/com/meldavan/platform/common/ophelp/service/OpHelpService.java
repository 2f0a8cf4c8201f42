/*
 * Server-side half of help record synchronisation with a remote server, exchanging JSON strings
 * and maps keyed by column names. getNeedSyncData and getSyncMessage gather what to push and the
 * last pull point. syncOpHelpFromServer stores pulled rows through syncOpHelpToServer(List) with
 * comefrom 2, and syncOpHelpToServer(String) stamps pushed rows the remote accepted. The WS
 * methods serve the other end: one lists changed local rows, and the other inserts received ones.
 * All SQL runs through the injected DAO with named parameters, inside the class-level transaction.
 */
package com.meldavan.platform.common.ophelp.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;
import com.meldavan.platform.util.EOTMap;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "opHelpService")
@Transactional
public class OpHelpService extends AbstractEOTService {
	Logger logger = org.apache.log4j.Logger.getLogger(OpHelpService.class);

	private EOTDao dao;

	@Override
	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("opHelpDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	/**
	 * Expects a JSON object whose syncData entry is an array of help maps.
	 * syncOpHelpToServer(List) adds returnCode and returnMsg to each map, but the method returns
	 * the input string unchanged.
	 */
	public String syncOpHelpFromServer(String syncData) throws JsonParseException, JsonMappingException, IOException {
		ObjectMapper mapper = new ObjectMapper();
		Map<String, Object> readMap = mapper.readValue(syncData, Map.class);
		List dataMap = (List<Map>) readMap.get("syncData");
		syncOpHelpToServer(dataMap);
		return syncData;
	}

	/**
	 * Reads the remote reply in the same syncData shape. For each entry whose returnCode prints as
	 * 1, it sets usestatus to 1 and sets modifydate and lastsyncdate to the same sysdate.
	 * getNeedSyncData then stops selecting that row until modifydate moves again. Entries with any
	 * other code, or with none, are left untouched.
	 */
	public String syncOpHelpToServer(String syncResult) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		Map<String, Object> readMap = mapper.readValue(syncResult, Map.class);
		List dataMap = (List<Map>) readMap.get("syncData");
		for (int i = 0; i < dataMap.size(); i++) {
			Map data = (Map) dataMap.get(i);
			Object returnCode = data.get("returnCode");
			String pk = (String) data.get("PK");
			if (returnCode != null && returnCode.toString().equals("1")) {
				String sql = "update EOT_OP_HELP t set t.Usestatus=1,t.modifydate=sysdate,t.Lastsyncdate=sysdate\n" + "where t.pk=:pk";
				Map qParam = new HashMap<>();
				qParam.put("pk", pk);
				this.getDao().executeUpdate(sql, qParam);
			}
		}
		return syncResult;
	}

	/**
	 * Builds the push payload from local rows (comefrom 1) that are still usestatus 0 or were
	 * modified after their last sync. nvl turns a null date into sysdate, so a row with a null
	 * lastsyncdate and an earlier modifydate tests now < earlier. Such a row is skipped unless it
	 * is usestatus 0. Each row gets its detail rows under helpdtlList, and the list is returned as
	 * a JSON array.
	 */
	public String getNeedSyncData() throws Exception {
		Map reqParamMap = new HashMap();
		String sql = "select helpid,\n   opid,\n   type,\n   memo,\n   credate,\n   inputman,\n   usestatus,\n   pk,\n   opname,\n   wf_status,\n   processinstanceid,\n   comefrom,\n   modifydate,\n   lastsyncdate from eot_op_help t where t.comefrom = 1 and (t.usestatus=0 or nvl(t.LASTSYNCDATE,sysdate)<nvl(t.modifydate,sysdate))";
		List<Map> executeSelect = this.getDao().executeSelect(sql);
		for (int i = 0; i < executeSelect.size(); i++) {
			EOTMap record = (EOTMap) executeSelect.get(i);
			String pk = record.getString("pk");
			sql = "select  helpdtlid, pk, memo, orderno, wf_status, processinstanceid,DTLPK  from EOT_OP_HELP_DTL t where t.pk=:pk";
			Map param = new HashMap();
			param.put("pk", pk);
			List<Map> helpdtls = this.getDao().executeSelect(sql, param);
			record.put("helpdtlList", helpdtls);
		}
		ObjectMapper objectMapper = new ObjectMapper();
		String writeValueAsString = objectMapper.writeValueAsString(executeSelect);

		return writeValueAsString;
	}

	/**
	 * Returns a JSON object with the newest lastsyncdate among rows pulled from the remote
	 * (comefrom 2). The max aggregate always yields one row, so get(0) finds a row even when no
	 * pulled rows exist; its value is then null.
	 */
	public String getSyncMessage() throws Exception {
		String sql = "select max(t.LASTSYNCDATE) LASTSYNCDATE from eot_op_help t where t.comefrom = 2";
		List<Map> executeSelect = this.getDao().executeSelect(sql);
		Map map = executeSelect.get(0);
		ObjectMapper objectMapper = new ObjectMapper();
		String writeValueAsString = objectMapper.writeValueAsString(map);
		return writeValueAsString;
	}

	/**
	 * Inserts each received help map whose PK is not yet stored, taking comefrom from the map. It
	 * then inserts those detail maps whose DTLPK is not found, and never updates existing rows.
	 * Parameters bind straight from the maps, so the maps need uppercase keys such as PK, OPID,
	 * COMEFROM, DTLPK and ORDERNO.
	 */
	public void syncOpHelpToServerWS(List dataMap) {
		for (int i = 0; i < dataMap.size(); i++) {
			Map data = (Map) dataMap.get(i);
			// Each record has its own try block. A failure, including a missing HELPDTLLIST, marks
			// only that map with -1 and the message, and the loop continues.
			try {
				String sql = "select * from eot_op_help t where t.pk=:PK";
				List<Map> executeSelect = this.getDao().executeSelect(sql, data);
				if (executeSelect == null || executeSelect.size() <= 0) {
					sql = "insert into eot_op_help\n" + "  (helpid,\n" + "   opid,\n" + "   type,\n" + "   memo,\n" + "   credate,\n" + "   inputman,\n" + "   usestatus,\n" + "   pk,\n" + "   opname,\n" + "   comefrom,\n" + "   modifydate,\n" + "   lastsyncdate)\n" + "values\n" + "  (eot_op_help_seq.nextval,\n" + "   :OPID,\n" + "   :TYPE,\n" + "   :MEMO,\n" + "   sysdate,\n"
							+ "   :INPUTMAN,\n" + "   :USESTATUS,\n" + "   :PK,\n" + "   :OPNAME,\n" + "   :COMEFROM,\n" + "   sysdate,\n" + "   sysdate)";
					this.getDao().executeUpdate(sql, data);
				}
				List object = (List) data.get("HELPDTLLIST");
				for (int j = 0; j < object.size(); j++) {
					Map dtlmap = (Map) object.get(j);
					String dtlSql = "select * from eot_op_help_dtl t where t.dtlpk=:DTLPK";
					List<Map> existingDtls = this.getDao().executeSelect(dtlSql, dtlmap);
					if (existingDtls == null || existingDtls.size() <= 0) {
						dtlSql = "insert into eot_op_help_dtl\n" + "  (helpdtlid, pk, memo, orderno, dtlpk)\n" + "values\n" + "  (eot_op_help_dtl_seq.nextval, :PK, :MEMO, :ORDERNO, :DTLPK)";
						this.getDao().executeUpdate(dtlSql, dtlmap);
					}
				}
				data.put("returnCode", "1");
				data.put("returnMsg", "同步帮助成功");
			} catch (Exception e) {
				logger.error(e.getMessage());
				data.put("returnCode", "-1");
				data.put("returnMsg", e.getMessage());
			}
		}
	}

	/**
	 * Same insert-if-absent logic as syncOpHelpToServerWS, except comefrom is fixed at 2. That
	 * keeps pulled rows out of getNeedSyncData's comefrom 1 filter, so they are never pushed back.
	 */
	public void syncOpHelpToServer(List dataMap) {
		for (int i = 0; i < dataMap.size(); i++) {
			Map data = (Map) dataMap.get(i);
			try {
				String sql = "select * from eot_op_help t where t.pk=:PK";
				List<Map> executeSelect = this.getDao().executeSelect(sql, data);
				if (executeSelect == null || executeSelect.size() <= 0) {
					sql = "insert into eot_op_help\n" + "  (helpid,\n" + "   opid,\n" + "   type,\n" + "   memo,\n" + "   credate,\n" + "   inputman,\n" + "   usestatus,\n" + "   pk,\n" + "   opname,\n" + "   comefrom,\n" + "   modifydate,\n" + "   lastsyncdate)\n" + "values\n" + "  (eot_op_help_seq.nextval,\n" + "   :OPID,\n" + "   :TYPE,\n" + "   :MEMO,\n" + "   sysdate,\n"
							+ "   :INPUTMAN,\n" + "   :USESTATUS,\n" + "   :PK,\n" + "   :OPNAME,\n" + "   2,\n" + "   sysdate,\n" + "   sysdate)";
					this.getDao().executeUpdate(sql, data);
				}
				List object = (List) data.get("HELPDTLLIST");
				for (int j = 0; j < object.size(); j++) {
					Map dtlmap = (Map) object.get(j);
					String dtlSql = "select * from eot_op_help_dtl t where t.dtlpk=:DTLPK";
					List<Map> existingDtls = this.getDao().executeSelect(dtlSql, dtlmap);
					if (existingDtls == null || existingDtls.size() <= 0) {
						dtlSql = "insert into eot_op_help_dtl\n" + "  (helpdtlid, pk, memo, orderno, dtlpk)\n" + "values\n" + "  (eot_op_help_dtl_seq.nextval, :PK, :MEMO, :ORDERNO, :DTLPK)";
						this.getDao().executeUpdate(dtlSql, dtlmap);
					}
				}
				data.put("returnCode", "1");
				data.put("returnMsg", "同步帮助成功");
			} catch (Exception e) {
				logger.error(e.getMessage());
				data.put("returnCode", "-1");
				data.put("returnMsg", e.getMessage());
			}
		}
	}

	/**
	 * Lists local comefrom 1 rows with their details. LASTSYNCDATE, when present, must be epoch
	 * milliseconds as text. The caller's map is overwritten with a yyyy-MM-dd HH:mm:ss string in
	 * the JVM time zone, matching the to_date mask; for example, 86400000 becomes 1970-01-02
	 * 00:00:00 under UTC. Non-numeric text throws NumberFormatException.
	 */
	public List syncOpHelpFromServerWS(Map dataMap) throws Exception {
		Map reqParamMap = new HashMap();
		String sql = "select helpid,\n   opid,\n   type,\n   memo,\n   credate,\n   inputman,\n   usestatus,\n   pk,\n   opname,\n   wf_status,\n   processinstanceid,\n   comefrom,\n   modifydate,\n   lastsyncdate from eot_op_help t where t.comefrom = 1 \n";
		Object lastSyncDate = dataMap.get("LASTSYNCDATE");
		if (lastSyncDate != null) {
			// A row never synced counts as sysdate through nvl, so it always passes this
			// later-than test.
			sql += "and ( nvl(t.LASTSYNCDATE,sysdate)>to_date(:LASTSYNCDATE,'yyyy-mm-dd hh24:mi:ss'))";
			String objStr = lastSyncDate.toString();
			Date date = new Date(Long.parseLong(objStr));
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String format = sdf.format(date);
			dataMap.put("LASTSYNCDATE", format);
		}
		List<Map> executeSelect = this.getDao().executeSelect(sql, dataMap);
		for (int i = 0; i < executeSelect.size(); i++) {
			EOTMap record = (EOTMap) executeSelect.get(i);
			String pk = record.getString("pk");
			sql = "select  helpdtlid, pk, memo, orderno, wf_status, processinstanceid,dtlpk  from EOT_OP_HELP_DTL t where t.pk=:pk";
			Map param = new HashMap();
			param.put("pk", pk);
			List<Map> helpdtls = this.getDao().executeSelect(sql, param);
			record.put("helpdtlList", helpdtls);
		}
		return executeSelect;
	}
}
