/*
 * Holds fixed settings for rows of eot_wmsstadj_dtl_inf, keyed by dtlpkid. Each row records
 * original values (ori*) beside new values (new*) for pack, batch, lot, production and invalid
 * dates, position and goods status. The getTarget* methods name the table, the backup
 * eot_wmsstadj_dtl_inf_backup and 33 columns, and the un-prefixed ones name the same table and key
 * with serialnumber alone. docpkid is only an ordinary column here, so matching rests on dtlpkid
 * alone.
 */
package com.meldavan.platform.trans.imp.wms2erp;

import com.meldavan.platform.trans.imp.AbstractTrans;

public class WmsStAdjustDtlTrans extends AbstractTrans {

    public String getTargetTableName() {
        return "eot_wmsstadj_dtl_inf";
    }

    public String getBackUpTableName() {
        return "eot_wmsstadj_dtl_inf_backup";
    }

    public String[] getTargetKeyLookup() {
        // dtlpkid alone identifies a row; docpkid plays no part in the key.
        return new String[] { "dtlpkid" };
    }

    public String[] getTargetKeyCondition() {
        return new String[] { "=" };
    }

    public String[] getTargetKeyStream() {
        return new String[] { "dtlpkid" };
    }

    public String[] getTargetKeyStream2() {
        return new String[] { "" };
    }

    public String[] getTargetUpdateLookup() {
        // 33 names in the same order as getTargetUpdateStream; ori and new fields come in pairs,
        // such as oriproddate with newproddate, and goodsqty and timeqty follow the position and
        // status pairs.
        return new String[] { "dtlpkid", "docpkid", "stadjustdtlid",
                "stadjustid", "goodsid", "origoodsdtlid", "oripackname",
                "oripacksize", "newgoodsdtlid", "newpackname", "newpacksize",
                "oribatchid", "oribatchno", "newbatchid", "newbatchno",
                "orilotid", "orilotno", "oriproddate", "oriinvaliddate",
                "newlotid", "newlotno", "newproddate", "newinvaliddate",
                "oriposid", "oriposno", "newposid", "newposno",
                "origoodsstatusid", "newgoodsstatusid", "goodsqty", "timeqty",
                "dtlmemo", "serialnumber" };
    }

    public String[] getTargetUpdateStream() {
        return new String[] { "dtlpkid", "docpkid", "stadjustdtlid",
                "stadjustid", "goodsid", "origoodsdtlid", "oripackname",
                "oripacksize", "newgoodsdtlid", "newpackname", "newpacksize",
                "oribatchid", "oribatchno", "newbatchid", "newbatchno",
                "orilotid", "orilotno", "oriproddate", "oriinvaliddate",
                "newlotid", "newlotno", "newproddate", "newinvaliddate",
                "oriposid", "oriposno", "newposid", "newposno",
                "origoodsstatusid", "newgoodsstatusid", "goodsqty", "timeqty",
                "dtlmemo", "serialnumber" };
    }

    public Boolean[] getTargetUpdate() {
        // 33 flags across four lines (8 + 10 + 10 + 5), each true, one per column above.
        return new Boolean[] { true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true, true, true,
                true, true, true, true, true };
    }

    public String getTableName() {
        return "eot_wmsstadj_dtl_inf";
    }

    public String[] getKeyLookup() {
        return new String[] { "dtlpkid" };
    }

    public String[] getKeyCondition() {
        return new String[] { "=" };
    }

    public String[] getKeyStream() {
        return new String[] { "dtlpkid" };
    }

    public String[] getKeyStream2() {
        return new String[] { "" };
    }

    public String[] getUpdateLookup() {
        // serialnumber only, matched on dtlpkid.
        return new String[] { "serialnumber" };
    }

    public String[] getUpdateStream() {
        return new String[] { "serialnumber" };
    }

    public Boolean[] getUpdate() {
        return new Boolean[] { true };
    }

}
