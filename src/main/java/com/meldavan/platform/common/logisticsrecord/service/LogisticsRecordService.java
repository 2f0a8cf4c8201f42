/*
 * Server-side operations on logistics records and couriers: adding or replacing tracking numbers,
 * binding a courier to a company, voiding records by tracking number, confirming a draft and
 * cloning a record as a new draft. Reads that come before a change first lock the row with select
 * ... for update inside the class-level transaction, so concurrent edits of one record are
 * serialized until commit.
 */
package com.meldavan.platform.common.logisticsrecord.service;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("logisticsRecordService")
@Transactional
public class LogisticsRecordService  extends AbstractEOTService {
	Logger logger=Logger.getLogger(LogisticsRecordService.class);
	private EOTDao dao; 
	public EOTDao getDao() {
		return dao;
	}
	@Autowired
	@Qualifier("logisticsRecordDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	
	/**
	 * Expects a LogisticsRecord under "record" (only its recordid is used), a String "barcode" and
	 * an optional "resetflag", and re-reads the record under a row lock. With resetflag "1" the
	 * barcode replaces the tracking number. Otherwise it is appended after a comma: stored "A1"
	 * plus "B2" gives "A1,B2", while a null or blank stored value gives just "B2".
	 */
	public void fillOutTrackingNo(Map map){
		LogisticsRecord record=(LogisticsRecord)map.get("record");
    	String barcode=(String)map.get("barcode");
    	String resetflag=(String)map.get("resetflag");
    	String sql="select * from EOT_LOGISTICS_RECORD t where t.recordid=:recordid for update";
    	Map params = new HashMap();
		params.put("recordid", record.getRecordid());
		 record=selectForObject(sql, params,LogisticsRecord.class);
    	if(resetflag!=null&&resetflag.equals("1")){
    		record.setTrackingno(barcode);
    		getDao().update(record);
    	}else{
    		String trackingno=record.getTrackingno();
    		if(trackingno!=null&&trackingno.trim().length()>0){
    			barcode=trackingno+","+barcode;
    		}else{
    			trackingno=barcode;
    		}
    		record.setTrackingno(barcode);
    		getDao().update(record);
    	}
	}
	/**
	 * 绑定收货人员到物流公司下面。
	 * */
	public void bandingManToCompany(Long manid,Long companyid) throws Exception{
		String sql="update eot_logistics_man t set t.companyid=:companyid where t.manid=:manid";
		Map params=new HashMap();
		params.put("companyid", companyid);
		params.put("manid", manid);
		getDao().executeUpdate(sql, params);
	 }
	/**
	 * Sets usestatus to -1 on that company's records whose tracking number equals the barcode
	 * exactly, so a comma-joined list containing it does not match.
	 */
	public void invalidTrackingNo(String barcode,Long logisticscompanyid) throws Exception{
		String sql="update eot_logistics_record t set t.usestatus=-1 where logisticscompanyid=:logisticscompanyid and t.trackingno=:trackingno";
		Map params=new HashMap();
		params.put("trackingno", barcode);
		params.put("logisticscompanyid", logisticscompanyid);
		getDao().executeUpdate(sql, params);
		
	}
	/** 确认物流记录 
	 * @throws Exception */
	public LogisticsRecord confirm(LogisticsRecord logisticsRecord) throws Exception {
		logisticsRecord.getUsestatus();
		Long id = logisticsRecord.getRecordid();
		String sql = "select * from eot_logistics_record where recordid=" + id
				+ " for update ";
		// Locks the row before reloading it, so two confirmations of one record cannot both see
		// status 0.
		getDao().executeSelect(sql);
		logisticsRecord =  getDao().findByPK(LogisticsRecord.class, "recordid", id);
		long dbstate = logisticsRecord.getUsestatus();
		// Status 0 becomes 1 with the server date as finish date, status 1 is rejected with an
		// exception, and any other status is saved back unchanged.
		if (dbstate == EOTConstant.USESTATUS_INITIAL) {
			logisticsRecord.setUsestatus(EOTConstant.USESTATUS_CONFIRMED);
			logisticsRecord.setFinishdate(getServerDate());
		}else if(dbstate==EOTConstant.USESTATUS_CONFIRMED){
			throw new EOTException("此条数据已经是正式状态");
		}
		getDao().update(logisticsRecord);
		return logisticsRecord;
	}
	/**
	 * 拷贝物流记录
	 */
	public LogisticsRecord copyLogisticsRecord(LogisticsRecord logisticsRecord){
		Long  recordid = logisticsRecord.getRecordid();
		// The clone is built from the stored row, not from the client's object.
		logisticsRecord =   dao.findByPK(LogisticsRecord.class, "recordid", recordid);
		LogisticsRecord copylogisticsRecord=new LogisticsRecord();
		BeanUtils.copyProperties(logisticsRecord, copylogisticsRecord);
		// The clone starts as a fresh draft with no tracking number or finish date, status 0,
		// result 0, a new creation date and a success message, while the other copied properties
		// keep the original's values.
		copylogisticsRecord.setTrackingno(null);
		copylogisticsRecord.setCredate(getServerDate());
		copylogisticsRecord.setInputmanid(getSubsystemid());
		copylogisticsRecord.setFinishdate(null);
		copylogisticsRecord.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		copylogisticsRecord.setEot_result(0);
		copylogisticsRecord.setLogisticsCompany(logisticsRecord.getLogisticsCompany());
		copylogisticsRecord.setSender(logisticsRecord.getSender());
		copylogisticsRecord.setRecipient(logisticsRecord.getRecipient());
		copylogisticsRecord.setEot_message("结转成功");
		dao.save(copylogisticsRecord);
		copylogisticsRecord.getLogisticsCompany();	
		return copylogisticsRecord;
	}
}
