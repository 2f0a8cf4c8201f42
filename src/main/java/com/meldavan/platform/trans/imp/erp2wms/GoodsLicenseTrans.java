/*
 * Holds fixed settings for license rows in eot_gdslic_inf, exposed through overrides of
 * AbstractTrans getters. The Target-prefixed getters add a backup table and 25 columns keyed on
 * pkid. The unprefixed ones reuse the table and key but list serialnumber alone. Each getter
 * returns a newly built array.
 */
package com.meldavan.platform.trans.imp.erp2wms;

import com.meldavan.platform.trans.imp.AbstractTrans;

public class GoodsLicenseTrans extends AbstractTrans {

	public GoodsLicenseTrans() {
		super();
	}
	
	@Override
	public String getTargetTableName() {
		return "eot_gdslic_inf";
	}

	@Override
	public String getBackUpTableName() {
		return "eot_gdslic_inf_backup";
	}

	@Override
	public String[] getTargetKeyLookup() {
		// Entry 0 of the key lookup, condition and stream arrays go together: pkid with "="
		// against pkid.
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
		String keyStream2[] = { "" };
		return keyStream2;
	}

	@Override
	public String[] getTargetUpdateLookup() {
		// Holds the same 25 names in the same order as getTargetUpdateStream, ending with
		// eotstatus, then dealflag, dealdate, message and serialnumber. A column added here needs
		// a matching entry at the same index in the stream list and in the flag array.
		String updateLookup[] = { "pkid", "licenseid", "goodsid",
				"goodsownerid", "inputmanid", "credate", "entryid",
				"relatlotids", "licensetypeid", "licensecode", "maincontent",
				"signdate", "signdepartment", "validondate", "validenddate",
				"filesopcode", "usestatus", "memo", "stopreason",
				"filegroupid", "eotstatus" , "dealflag", "dealdate", "message" , "serialnumber"};
		return updateLookup;
	}

	@Override
	public String[] getTargetUpdateStream() {
		String updateStream[] = { "pkid", "licenseid", "goodsid",
				"goodsownerid", "inputmanid", "credate", "entryid",
				"relatlotids", "licensetypeid", "licensecode", "maincontent",
				"signdate", "signdepartment", "validondate", "validenddate",
				"filesopcode", "usestatus", "memo", "stopreason",
				"filegroupid","eotstatus", "dealflag", "dealdate", "message", "serialnumber"};
		return updateStream;
	}

	@Override
	public Boolean[] getTargetUpdate() {
		// 8 + 10 + 7 = 25 true flags, one for each column above.
		Boolean update[] = { true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true, true, true,
				true, true, true, true, true , true, true };
		return update;
	}

	@Override
	public String getTableName() {
		return "eot_gdslic_inf";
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
		// The unprefixed update set is narrowed to serialnumber, while its key stays pkid.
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
