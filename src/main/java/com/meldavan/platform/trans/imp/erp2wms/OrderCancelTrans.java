/*
 * Holds settings for eot_ordercancel_inf rows, exposed through overrides of AbstractTrans getters.
 * Both sets key on pkid. The Target-prefixed set also names eot_ordercancel_inf_backup and 13
 * columns, while the unprefixed set has serialnumber alone. Each call returns a new array.
 */
package com.meldavan.platform.trans.imp.erp2wms;

import com.meldavan.platform.trans.imp.AbstractTrans;

public class OrderCancelTrans extends AbstractTrans{

	public OrderCancelTrans() {
		super();
	}
	
	@Override
	public String getTargetTableName() {
		return "eot_ordercancel_inf";
	}

	@Override
	public String getBackUpTableName() {
		return "eot_ordercancel_inf_backup";
	}

	@Override
	public String[] getTargetKeyLookup() {
		// Position 0 of the key lookup, condition and stream arrays forms the one key: pkid "="
		// pkid.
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
		// Holds 13 names in the same order as getTargetUpdateStream. A new column must go at the
		// same index in both lists and in getTargetUpdate.
		String updateLookup[] = { "pkid", "goodsownerid", "credate",
				"jobflag", "operationtype", "jobid", "jobdtlid", "memo",
				"warehid", "dealflag", "dealdate", "message" , "serialnumber"};
		return updateLookup;
	}

	@Override
	public String[] getTargetUpdateStream() {
		String updateStream[] = { "pkid", "goodsownerid", "credate",
				"jobflag", "operationtype", "jobid", "jobdtlid", "memo",
				"warehid", "dealflag", "dealdate", "message" , "serialnumber"};
		return updateStream;
	}

	@Override
	public Boolean[] getTargetUpdate() {
		// 8 + 5 = 13 true flags, one for each name.
		Boolean update[] = { true, true, true, true, true, true, true, true,
				true, true, true, true, true };
		return update;
	}


	@Override
	public String getTableName() {
		return "eot_ordercancel_inf";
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
		String keyStream[] = { "pkid"};
		return keyStream;
	}

	@Override
	public String[] getKeyStream2() {
		String keyStream2[] = { "" };
		return keyStream2;
	}

	@Override
	public String[] getUpdateLookup() {
		// Only serialnumber, under the pkid key.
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
