/*
 * Supplies the table, backup table, key and column lists for eot_outorder_doc_inf rows through
 * overrides of AbstractTrans getters. Both sets key on docpkid. The Target-prefixed set lists 41
 * columns and the unprefixed set only serialnumber. Column, stream and flag arrays are matched by
 * index, and each getter builds a new array on every call.
 */
package com.meldavan.platform.trans.imp.erp2wms;

import com.meldavan.platform.trans.imp.AbstractTrans;

public class OutOrderDocTrans extends AbstractTrans{

	public OutOrderDocTrans() {
		super();
	}
	
	@Override
	public String getTargetTableName() {
		return "eot_outorder_doc_inf";
	}

	@Override
	public String getBackUpTableName() {
		return "eot_outorder_doc_inf_backup";
	}

	@Override
	public String[] getTargetKeyLookup() {
		// docpkid is both the lookup and the stream name, joined by "=" at index 0.
		String keyLookup[] = { "docpkid" };
		return keyLookup;
	}

	@Override
	public String[] getTargetKeyCondition() {
		String keyCondition[] = { "=" };
		return keyCondition;
	}

	@Override
	public String[] getTargetKeyStream() {
		String keyStream[] = { "docpkid" };
		return keyStream;
	}

	@Override
	public String[] getTargetKeyStream2() {
		// A single entry, the same length as the key arrays.
		String keyStream2[] = { "" };
		return keyStream2;
	}

	@Override
	public String[] getTargetUpdateLookup() {
		// Holds 41 names. Here dealflag, dealdate and message sit in the middle, followed by
		// srcexpno, erporderdocid, companytype, transid and salername, with serialnumber last.
		// getTargetUpdateStream repeats the same order.
		String updateLookup[] = { "docpkid", "warehid", "goodsownerid",
				"credate", "preexpdate", "transmodeid", "reccompanyid",
				"taxflag", "jobtype", "operationtype", "medicineclass",
				"receiveaddr", "receivehead", "receiveman", "partexpflag",
				"samelotflag", "urgenflag", "addinvoiceflag", "outmode",
				"invoicetype", "transclass", "deptno", "deptname",
				"orderflag", "fixflag", "salerid", "trdtlid", "sasettledtlid",
				"nowlflag", "dtllines", "storageid", "memo" ,"dealflag", 
				"dealdate", "message", "srcexpno", "erporderdocid", "companytype", 
				"transid", "salername" , "serialnumber"};
		return updateLookup;
	}

	@Override
	public String[] getTargetUpdateStream() {
		String updateStream[] = { "docpkid", "warehid", "goodsownerid",
				"credate", "preexpdate", "transmodeid", "reccompanyid",
				"taxflag", "jobtype", "operationtype", "medicineclass",
				"receiveaddr", "receivehead", "receiveman", "partexpflag",
				"samelotflag", "urgenflag", "addinvoiceflag", "outmode",
				"invoicetype", "transclass", "deptno", "deptname",
				"orderflag", "fixflag", "salerid", "trdtlid", "sasettledtlid",
				"nowlflag", "dtllines", "storageid", "memo" ,"dealflag", 
				"dealdate", "message", "srcexpno", "erporderdocid", "companytype", 
				"transid", "salername" ,"serialnumber"};
		return updateStream;
	}

	@Override
	public Boolean[] getTargetUpdate() {
		// 8 + 10 + 10 + 13 = 41 true flags, one per name, so serialnumber at index 40 is true
		// here, unlike in InOrderDocTrans.
		Boolean update[] = { true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true, true, true ,true, true, true};
		return update;
	}


	@Override
	public String getTableName() {
		return "eot_outorder_doc_inf";
	}

	@Override
	public String[] getKeyLookup() {
		String keyLookup[] = { "docpkid" };
		return keyLookup;
	}

	@Override
	public String[] getKeyCondition() {
		String keyCondition[] = { "=" };
		return keyCondition;
	}

	@Override
	public String[] getKeyStream() {
		String keyStream[] = { "docpkid" };
		return keyStream;
	}

	@Override
	public String[] getKeyStream2() {
		String keyStream2[] = { "" };
		return keyStream2;
	}

	@Override
	public String[] getUpdateLookup() {
		// Only serialnumber, keyed on docpkid.
		String updateLookup[] = { "serialnumber" };
		return updateLookup;
	}

	@Override
	public String[] getUpdateStream() {
		String updateStream[] = { "serialnumber" };
		return updateStream;
	}

	@Override
	public Boolean[] getUpdate() {
		Boolean update[] = { true };
		return update;
	}

}
