/*
 * Gives settings for eot_inorder_doc_inf rows through overrides of AbstractTrans getters. The key
 * here is docpkid rather than pkid, in both the Target-prefixed and the unprefixed sets. The
 * Target-prefixed set adds a backup table and 27 columns, and the unprefixed set lists only
 * serialnumber. Every getter returns a fresh array.
 */
package com.meldavan.platform.trans.imp.erp2wms;

import com.meldavan.platform.trans.imp.AbstractTrans;

public class InOrderDocTrans extends AbstractTrans {

	public InOrderDocTrans() {
		super();
	}
	
	@Override
	public String getTargetTableName() {
		return "eot_inorder_doc_inf";
	}

	@Override
	public String getBackUpTableName() {
		return "eot_inorder_doc_inf_backup";
	}

	@Override
	public String[] getTargetKeyLookup() {
		// Keyed on docpkid, matched with "=" to the stream name docpkid at the same index.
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
		String keyStream2[] = { "" };
		return keyStream2;
	}

	@Override
	public String[] getTargetUpdateLookup() {
		// Holds 27 names in the same order as getTargetUpdateStream. The flag at each index of
		// getTargetUpdate goes with the name at that index.
		String updateLookup[] = { "docpkid", "credate", "warehid",
				"goodsownerid", "srcno", "arrivedate", "sourcecompanyid",
				"companystyle", "jobtype", "operationtype", "medicineclass",
				"taxflag", "dtllines", "inmode", "nowlflag", "importflag",
				"orderflag", "sabackdate", "sbreasonid", "deptno", "deptname",
				"transid", "memo" , "dealflag", "dealdate", "message" , "serialnumber"};
		return updateLookup;
	}

	@Override
	public String[] getTargetUpdateStream() {

		String updateStream[] = { "docpkid", "credate", "warehid",
				"goodsownerid", "srcno", "arrivedate", "sourcecompanyid",
				"companystyle", "jobtype", "operationtype", "medicineclass",
				"taxflag", "dtllines", "inmode", "nowlflag", "importflag",
				"orderflag", "sabackdate", "sbreasonid", "deptno", "deptname",
				"transid", "memo" ,"dealflag", "dealdate", "message" ,"serialnumber"};
		return updateStream;

	}

	@Override
	public Boolean[] getTargetUpdate() {
		// 8 + 10 + 9 entries make 27. The last one, true, lines up with serialnumber at index 26.
		// Like the other files, this sets serialnumber true in its target flags.
		Boolean update[] = { true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true ,true};
		return update;
	}


	@Override
	public String getTableName() {
		return "eot_inorder_doc_inf";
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
