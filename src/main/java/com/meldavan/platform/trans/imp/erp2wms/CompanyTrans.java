/*
 * Supplies fixed settings for company rows through overrides of AbstractTrans getters, and keeps
 * no state of its own. There are two parallel sets. The Target-prefixed getters name
 * eot_company_inf and a backup table, key on pkid and list 42 columns. The unprefixed getters name
 * the same table and key but list only serialnumber. Every getter builds a new array on each call,
 * so a caller may change what it gets without affecting later calls.
 */
package com.meldavan.platform.trans.imp.erp2wms;

import com.meldavan.platform.trans.imp.AbstractTrans;

public class CompanyTrans extends AbstractTrans {

	public CompanyTrans() {
		super();
	}
	
	@Override
	public String getTargetTableName() {
		return "eot_company_inf";
	}

	@Override
	public String getBackUpTableName() {
		return "eot_company_inf_backup";
	}

	@Override
	public String[] getTargetKeyLookup() {
		// Key arrays are read by position: entry 0 of the lookup, condition and stream arrays
		// together pair the lookup name pkid with the stream name pkid under "=".
		String keyLookup[] = { "pkid" };
		return keyLookup;
	}

	@Override
	public String[] getTargetKeyCondition() {
		String keyCondition[] = { "=" };
		return keyCondition;
	}

	@Override
	public String[] getTargetKeyStream() {
		String keyStream[] = { "pkid" };
		return keyStream;
	}

	@Override
	public String[] getTargetKeyStream2() {
		// Holds one entry, so this array stays as long as the one-key arrays beside it.
		String keyStream2[] = { "" };
		return keyStream2;
	}

	@Override
	public String[] getTargetUpdateLookup() {
		// Holds the same 42 names in the same order as getTargetUpdateStream, so index i here,
		// there and in getTargetUpdate describes one column. A new column must go at the same
		// index in all three.
		String updateLookup[] = { "pkid", "credate", "goodsownerid", "gcompanyid", "companystyle", "companyname",
				"companypy", "opcode", "gspflag", "gspusestatus", "firstapprovedate", "companyshortname", "bank",
				"bankno", "chiefofficer", "connector", "connphone", "companytype", "lotlimit", "validdays",
				"deliveraddress", "provinceid", "credit", "usedcredit", "invoiceaddress", "invoicehead", "invoiceman",
				"invoicetele", "postcode", "specialrequire", "taxregistno", "telephone", "memo", "addmedcheckflag",
				"usestatus", "gcompanyno", "station", "orgno" , "dealflag", "dealdate", "message" , "serialnumber"};
		return updateLookup;
	}

	@Override
	public String[] getTargetUpdateStream() {
		String updateStream[] = { "pkid", "credate", "goodsownerid", "gcompanyid", "companystyle", "companyname",
				"companypy", "opcode", "gspflag", "gspusestatus", "firstapprovedate", "companyshortname", "bank",
				"bankno", "chiefofficer", "connector", "connphone", "companytype", "lotlimit", "validdays",
				"deliveraddress", "provinceid", "credit", "usedcredit", "invoiceaddress", "invoicehead", "invoiceman",
				"invoicetele", "postcode", "specialrequire", "taxregistno", "telephone", "memo", "addmedcheckflag",
				"usestatus", "gcompanyno", "station", "orgno", "dealflag", "dealdate", "message", "serialnumber" };
		return updateStream;
	}

	@Override
	public Boolean[] getTargetUpdate() {
		// 15 + 17 + 10 entries give 42 flags, all true, one for each name in the two lists above.
		Boolean update[] = { true, true, true, true, true, true, true, true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true, true, true };
		return update;
	}

	
	@Override
	public String getTableName() {
		return "eot_company_inf";
	}

	@Override
	public String[] getKeyLookup() {
		String keyLookup[] = { "pkid"};
		return keyLookup;
	}

	@Override
	public String[] getKeyCondition() {
		String keyCondition[] = { "="};
		return keyCondition;
	}

	@Override
	public String[] getKeyStream() {
		String keyStream[] = { "pkid"};
		return keyStream;
	}

	@Override
	public String[] getKeyStream2() {
		String keyStream2[] = { ""};
		return keyStream2;
	}

	@Override
	public String[] getUpdateLookup() {
		// Only serialnumber is listed, matched by the same pkid key that the target set uses.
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
