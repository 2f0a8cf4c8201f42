/*
 * Describes goods rows through overrides of AbstractTrans getters: which table, backup table, key
 * and columns apply. The Target-prefixed getters name eot_goods_inf and eot_goods_inf_backup, key
 * on pkid and list 65 columns. The unprefixed getters repeat the table and key but list only
 * serialnumber. Nothing is stored in fields, and each call returns a fresh array.
 */
package com.meldavan.platform.trans.imp.erp2wms;

import com.meldavan.platform.trans.imp.AbstractTrans;

public class GoodsTrans extends AbstractTrans {

	public GoodsTrans() {
		super();
	}
	
	@Override
	public String getTargetTableName() {
		return "eot_goods_inf";
	}

	@Override
	public String getBackUpTableName() {
		return "eot_goods_inf_backup";
	}

	@Override
	public String[] getTargetKeyLookup() {
		// The lookup, condition and stream arrays are parallel, so the single key reads as pkid
		// "=" pkid.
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
		// One entry keeps this array the same length as the one-key arrays.
		String keyStream2[] = { "" };
		return keyStream2;
	}

	@Override
	public String[] getTargetUpdateLookup() {
		// Holds 65 names, identical in content and order to getTargetUpdateStream. Index i in
		// both, and in getTargetUpdate, describes one column, so an insertion must land at the
		// same index in all three. Otherwise every later column shifts against its flag.
		String updateLookup[] = { "pkid", "credate", "goodsownerid",
				"goodsownid", "goodsname", "opcode", "goodstype", "barcode",
				"goodsno", "goodspy", "poison_drug", "goodsengname",
				"goodsformalname", "prodarea", "factname", "tradepackname",
				"tradepacksize", "baseunitflag", "outpackname", "packsize",
				"goodslength", "goodswidth", "goodsheight", "goodscubage",
				"weightunit", "goodsweight", "outrule", "alarmdays",
				"allowindays", "allowoutdays", "safestock", "addmedcheckflag",
				"pasteflag", "wholesaleprice", "resaleprice", "purchasetax",
				"saletax", "lotflag", "batchflag", "comeflag", "drugform",
				"otcflag", "trademark", "storagecondition", "approvedocno",
				"qualifydocno", "goodsclassid", "storagetype", "s_periodunit",
				"l_period", "varietyname", "varietyno", "supplyername",
				"registdocno", "varietydescid", "gspflag", "gspusestatus",
				"firstapprovedate", "dbcheck", "memo", "usestatus" , "dealflag", "dealdate", "message" , "serialnumber" };
		return updateLookup;
	}

	@Override
	public String[] getTargetUpdateStream() {
		String updateStream[] = { "pkid", "credate", "goodsownerid",
				"goodsownid", "goodsname", "opcode", "goodstype", "barcode",
				"goodsno", "goodspy", "poison_drug", "goodsengname",
				"goodsformalname", "prodarea", "factname", "tradepackname",
				"tradepacksize", "baseunitflag", "outpackname", "packsize",
				"goodslength", "goodswidth", "goodsheight", "goodscubage",
				"weightunit", "goodsweight", "outrule", "alarmdays",
				"allowindays", "allowoutdays", "safestock", "addmedcheckflag",
				"pasteflag", "wholesaleprice", "resaleprice", "purchasetax",
				"saletax", "lotflag", "batchflag", "comeflag", "drugform",
				"otcflag", "trademark", "storagecondition", "approvedocno",
				"qualifydocno", "goodsclassid", "storagetype", "s_periodunit",
				"l_period", "varietyname", "varietyno", "supplyername",
				"registdocno", "varietydescid", "gspflag", "gspusestatus",
				"firstapprovedate", "dbcheck", "memo", "usestatus" ,"dealflag", "dealdate", "message" , "serialnumber" };
		return updateStream;
	}

	@Override
	public Boolean[] getTargetUpdate() {
		// Rows of 8, 10, 10, 10, 10 and 17 give 65 flags, all true, matching the 65 names.
		Boolean update[] = { true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true, true, true ,true, true, true, true, true, true, true };
		return update;

	}


	@Override
	public String getTableName() {
		return "eot_goods_inf";
	}

	@Override
	public String[] getKeyLookup() {
		String keyLookup[] = { "pkid" };
		return keyLookup;
	}

	@Override
	public String[] getKeyCondition() {
		String keyCondition[] = { "=" };
		return keyCondition;
	}

	@Override
	public String[] getKeyStream() {
		String keyStream[] = { "pkid" };
		return keyStream;
	}

	@Override
	public String[] getKeyStream2() {
		String keyStream2[] = { "" };
		return keyStream2;
	}

	@Override
	public String[] getUpdateLookup() {
		// Only serialnumber is listed, against the same pkid key that the target set uses.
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
		// One flag, matching the single serialnumber entry.
		Boolean update[] = { true };
		return update;
	}

}
