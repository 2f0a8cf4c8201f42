/*
 * Holds fixed settings for rows of eot_yhrecord_inf, keyed by pkid. The getTarget* methods give
 * the backup table eot_yhrecord_inf_backup and a 62-column list. That list holds goods, lot and
 * position fields, a check set and a recheck set, equipment fields, and paired counts such as
 * whitestocknum and rewhitestocknum. The un-prefixed methods give the same table and key with
 * serialnumber alone. The class keeps no state, and its lists work only as parallel arrays of
 * equal length.
 */
package com.meldavan.platform.trans.imp.wms2erp;

import com.meldavan.platform.trans.imp.AbstractTrans;

public class WmsYHRecordTrans extends AbstractTrans {

    public String getTargetTableName() {
        return "eot_yhrecord_inf";
    }

    public String getBackUpTableName() {
        return "eot_yhrecord_inf_backup";
    }

    public String[] getTargetKeyLookup() {
        return new String[] { "pkid" };
    }

    public String[] getTargetKeyCondition() {
        return new String[] { "=" };
    }

    public String[] getTargetKeyStream() {
        return new String[] { "pkid" };
    }

    public String[] getTargetKeyStream2() {
        // An empty string in the one slot, matching the single pkid key.
        return new String[] { "" };
    }

    public String[] getTargetUpdateLookup() {
        // 62 names, matched by index with getTargetUpdateStream; quanstandard and quanstatndard
        // are separate entries, and each counts toward the 62.
        return new String[] { "pkid", "conserveid", "credate", "warehid",
                "goodsownerid", "ownergoodsid", "goodsownid", "goodsid",
                "lotid", "lotno", "proddate", "validdate", "approvedocno",
                "posid", "posno", "posname", "goodsqty", "goodsunit",
                "contents", "matter", "lastconservedate", "quanstandard",
                "storagecondition", "properties", "package", "checkqty",
                "checkresult", "recheckqty", "recheckresult", "result",
                "checkmanid", "checkmanname", "checkmemo", "equipmentid",
                "usereason", "checkgoods", "useman", "equipmentmemo",
                "quanstatndard", "whitestocknum", "whitepointnum",
                "xianweinum", "boxienum", "jinshuxienum", "othernum",
                "sourceid", "rewhitestocknum", "rewhitepointnum",
                "rexianweinum", "reboxienum", "rejinshuxienum", "reothernum",
                "emflag", "quilityqty", "unquilityqty", "physictype",
                "usestatus", "memo", "dealflag", "dealdate", "message",
                "serialnumber" };
    }

    public String[] getTargetUpdateStream() {
        // Keep this entry-for-entry equal to getTargetUpdateLookup, since positions pair the two
        // lists.
        return new String[] { "pkid", "conserveid", "credate", "warehid",
                "goodsownerid", "ownergoodsid", "goodsownid", "goodsid",
                "lotid", "lotno", "proddate", "validdate", "approvedocno",
                "posid", "posno", "posname", "goodsqty", "goodsunit",
                "contents", "matter", "lastconservedate", "quanstandard",
                "storagecondition", "properties", "package", "checkqty",
                "checkresult", "recheckqty", "recheckresult", "result",
                "checkmanid", "checkmanname", "checkmemo", "equipmentid",
                "usereason", "checkgoods", "useman", "equipmentmemo",
                "quanstatndard", "whitestocknum", "whitepointnum",
                "xianweinum", "boxienum", "jinshuxienum", "othernum",
                "sourceid", "rewhitestocknum", "rewhitepointnum",
                "rexianweinum", "reboxienum", "rejinshuxienum", "reothernum",
                "emflag", "quilityqty", "unquilityqty", "physictype",
                "usestatus", "memo", "dealflag", "dealdate", "message",
                "serialnumber" };
    }

    public Boolean[] getTargetUpdate() {
        // 62 flags, all true: 8 on the first line, 10 on each of the next five and 4 on the last.
        return new Boolean[] { true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true, true, true,
                true, true, true, true };
    }

    public String getTableName() {
        return "eot_yhrecord_inf";
    }

    public String[] getKeyLookup() {
        return new String[] { "pkid" };
    }

    public String[] getKeyCondition() {
        return new String[] { "=" };
    }

    public String[] getKeyStream() {
        return new String[] { "pkid" };
    }

    public String[] getKeyStream2() {
        return new String[] { "" };
    }

    public String[] getUpdateLookup() {
        // serialnumber is the only column in this group, matched against pkid.
        return new String[] { "serialnumber" };
    }

    public String[] getUpdateStream() {
        return new String[] { "serialnumber" };
    }

    public Boolean[] getUpdate() {
        return new Boolean[] { true };
    }

}
