/*
 * Supplies settings for eot_inorder_dtl_inf rows through overrides of AbstractTrans getters, keyed
 * on dtlpkid in both the Target-prefixed and the unprefixed sets. The Target-prefixed set adds
 * eot_inorder_dtl_inf_backup and lists 24 columns. The unprefixed set lists serialnumber only.
 * Getters keep no state and build a new array per call.
 */
package com.meldavan.platform.trans.imp.erp2wms;

import com.meldavan.platform.trans.imp.AbstractTrans;

public class InOrderDtlTrans extends AbstractTrans {

	public InOrderDtlTrans() {
		super();
	}
	
	@Override
	public String getTargetTableName() {
		return "eot_inorder_dtl_inf";
	}

	@Override
	public String getBackUpTableName() {
		return "eot_inorder_dtl_inf_backup";
	}

	@Override
	public String[] getTargetKeyLookup() {
		// One key, dtlpkid, paired by position with "=" and the stream name dtlpkid.
		String keyLookup[] = { "dtlpkid" };
		return keyLookup;
	}

	@Override
	public String[] getTargetKeyCondition() {
		String keyCondition[] = { "=" };
		return keyCondition;
	}

	@Override
	public String[] getTargetKeyStream() {
		String keyStream[] = { "dtlpkid" };
		return keyStream;
	}

	@Override
	public String[] getTargetKeyStream2() {
		String keyStream2[] = { "" };
		return keyStream2;
	}

	@Override
	public String[] getTargetUpdateLookup() {
		// Holds 24 names ending in expdtlmemo and serialnumber, in the same order as the stream
		// list. Unlike InOrderDocTrans, no dealflag, dealdate or message columns appear.
		String updateLookup[] = { "dtlpkid", "docpkid", "srcdtlno",
				"storageid", "goodsid", "batchno", "lotno", "validdate",
				"proddate", "approvedocno", "goodsstatusid", "qty", "lotflag",
				"packname", "packsize", "gtradepack", "batchflag", "comeflag",
				"sadtlid", "firstflag", "amt", "supplyername", "expdtlmemo" , "serialnumber"};
		return updateLookup;
	}

	@Override
	public String[] getTargetUpdateStream() {

		String updateStream[] = { "dtlpkid", "docpkid", "srcdtlno",
				"storageid", "goodsid", "batchno", "lotno", "validdate",
				"proddate", "approvedocno", "goodsstatusid", "qty", "lotflag",
				"packname", "packsize", "gtradepack", "batchflag", "comeflag",
				"sadtlid", "firstflag", "amt", "supplyername", "expdtlmemo" , "serialnumber"};
		return updateStream;
	}

	@Override
	public Boolean[] getTargetUpdate() {
		// 8 + 10 + 6 = 24 true flags, one for each name above.
		Boolean update[] = { true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true, true, true,
				true, true, true, true, true, true };
		return update;
	}


	@Override
	public String getTableName() {
		return "eot_inorder_dtl_inf";
	}

	@Override
	public String[] getKeyLookup() {
		String keyLookup[] = { "dtlpkid" };
		return keyLookup;
	}

	@Override
	public String[] getKeyCondition() {
		String keyCondition[] = { "=" };
		return keyCondition;
	}

	@Override
	public String[] getKeyStream() {
		String keyStream[] = { "dtlpkid" };
		return keyStream;
	}

	@Override
	public String[] getKeyStream2() {
		String keyStream2[] = { "" };
		return keyStream2;
	}

	@Override
	public String[] getUpdateLookup() {
		// Only serialnumber, with dtlpkid still the key.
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
