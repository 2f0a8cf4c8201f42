/*
 * Provides settings for eot_outorder_dtl_inf rows through overrides of AbstractTrans getters,
 * keyed on dtlpkid in both sets. The Target-prefixed set names eot_outorder_dtl_inf_backup and 32
 * columns, and the unprefixed set lists serialnumber alone. All arrays are rebuilt per call and
 * matched by index.
 */
package com.meldavan.platform.trans.imp.erp2wms;

import com.meldavan.platform.trans.imp.AbstractTrans;

public class OutOrderDtlTrans extends AbstractTrans{

	public OutOrderDtlTrans() {
		super();
	}
	
	@Override
	public String getTargetTableName() {
		return "eot_outorder_dtl_inf";
	}

	@Override
	public String getBackUpTableName() {
		return "eot_outorder_dtl_inf_backup";
	}

	@Override
	public String[] getTargetKeyLookup() {
		// dtlpkid sits at index 0 of both the lookup and the stream arrays, joined by "=".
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
		// Holds 32 names in the same order as getTargetUpdateStream, which differs only in
		// spacing. Unlike InOrderDtlTrans, this list carries dealflag, dealdate and message before
		// serialnumber.
		String updateLookup[] = { "dtlpkid", "docpkid", "goodsid", "lotno",
				"validdate", "proddate", "goodsstatusid", "qty", "packname",
				"packsize", "batchno", "approvedocno", "gtradepack",
				"addmedcheckflag", "dtlmemo", "placesupplyid",
				"placesupplydtlid", "placeprice", "resaleprice", "placemoney",
				"otcflag", "trademark", "goodsclassname", "amt", "invno",
				"sorttype", "srcexpdtlno", "erporderdtlid", "dealflag", 
				"dealdate", "message" , "serialnumber"};
		return updateLookup;
	}

	@Override
	public String[] getTargetUpdateStream() {
		String updateStream[] = { "dtlpkid", "docpkid", "goodsid", "lotno",
				"validdate", "proddate", "goodsstatusid", "qty", "packname",
				"packsize", "batchno", "approvedocno", "gtradepack",
				"addmedcheckflag", "dtlmemo", "placesupplyid",
				"placesupplydtlid", "placeprice", "resaleprice", "placemoney",
				"otcflag", "trademark", "goodsclassname", "amt", "invno",
				"sorttype", "srcexpdtlno", "erporderdtlid", "dealflag", 
				"dealdate", "message" ,  "serialnumber"};
		return updateStream;
	}

	@Override
	public Boolean[] getTargetUpdate() {
		// 8 + 10 + 14 = 32 true flags, one per column. Keep the count equal to the name count when
		// adding a column.
		Boolean update[] = { true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true, true, true,
				true, true, true, true, true, true, true, true, true ,true, true, true, true, true };
		return update;
	}

	@Override
	public String getTableName() {
		return "eot_outorder_dtl_inf";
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
		// Only serialnumber; the key stays dtlpkid.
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
		// One flag for the one serialnumber entry.
		Boolean update[] = { true };
		return update;
	}

}
