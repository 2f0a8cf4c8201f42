/*
 * Holds fixed settings for header rows of eot_wmsstadj_doc_inf, keyed by docpkid instead of pkid.
 * The getTarget* methods add the backup table eot_wmsstadj_doc_inf_backup and 21 columns, while
 * the un-prefixed methods repeat the table and key but list only serialnumber. The same docpkid
 * column also appears as an ordinary column in the detail list of WmsStAdjustDtlTrans.
 */
package com.meldavan.platform.trans.imp.wms2erp;

import com.meldavan.platform.trans.imp.AbstractTrans;

public class WmsStAdjustDocTrans extends AbstractTrans {

    public String getTargetTableName() {
        return "eot_wmsstadj_doc_inf";
    }

    public String getBackUpTableName() {
        return "eot_wmsstadj_doc_inf_backup";
    }

    public String[] getTargetKeyLookup() {
        // docpkid is the only key column; by position it pairs with the "=" in
        // getTargetKeyCondition and with docpkid in getTargetKeyStream.
        return new String[] { "docpkid" };
    }

    public String[] getTargetKeyCondition() {
        return new String[] { "=" };
    }

    public String[] getTargetKeyStream() {
        return new String[] { "docpkid" };
    }

    public String[] getTargetKeyStream2() {
        return new String[] { "" };
    }

    public String[] getTargetUpdateLookup() {
        // 21 names, repeated in the same order by getTargetUpdateStream; the key docpkid is also
        // copied as a plain column.
        return new String[] { "docpkid", "stadjustid", "warehid",
                "goodsownerid", "operationtype", "storageid", "stadjusttype",
                "stadjreason", "automove", "moveflag", "adjustdate",
                "inputmanid", "credate", "adjustmanid", "dtllines",
                "usestatus", "memo", "dealflag", "dealdate", "message",
                "serialnumber" };
    }

    public String[] getTargetUpdateStream() {
        return new String[] { "docpkid", "stadjustid", "warehid",
                "goodsownerid", "operationtype", "storageid", "stadjusttype",
                "stadjreason", "automove", "moveflag", "adjustdate",
                "inputmanid", "credate", "adjustmanid", "dtllines",
                "usestatus", "memo", "dealflag", "dealdate", "message",
                "serialnumber" };
    }

    public Boolean[] getTargetUpdate() {
        // 21 flags (8 + 10 + 3), one true per column of the lists above.
        return new Boolean[] { true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true, true, true,
                true, true, true };
    }

    public String getTableName() {
        return "eot_wmsstadj_doc_inf";
    }

    public String[] getKeyLookup() {
        return new String[] { "docpkid" };
    }

    public String[] getKeyCondition() {
        return new String[] { "=" };
    }

    public String[] getKeyStream() {
        return new String[] { "docpkid" };
    }

    public String[] getKeyStream2() {
        return new String[] { "" };
    }

    public String[] getUpdateLookup() {
        // Only serialnumber is listed here, under the same docpkid key.
        return new String[] { "serialnumber" };
    }

    public String[] getUpdateStream() {
        return new String[] { "serialnumber" };
    }

    public Boolean[] getUpdate() {
        return new Boolean[] { true };
    }

}
