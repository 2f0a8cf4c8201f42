/*
 * Gives fixed settings for eot_lotadj_inf rows, each of which carries an old and a new set of lot
 * details, such as lotno beside tolotno and proddate beside toproddate. The getTarget* methods
 * name the table, its backup eot_lotadj_inf_backup, the pkid key compared by "=", and 26 columns.
 * The un-prefixed methods name the same table and key, with serialnumber as the only column. Every
 * getter returns a freshly built array, and the class holds no fields.
 */
package com.meldavan.platform.trans.imp.wms2erp;

import com.meldavan.platform.trans.imp.AbstractTrans;

public class WmsLotAdjTrans extends AbstractTrans {

    public String getTargetTableName() {
        return "eot_lotadj_inf";
    }

    public String getBackUpTableName() {
        return "eot_lotadj_inf_backup";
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
        // A single empty string, aligned by position with the lone pkid key.
        return new String[] { "" };
    }

    public String[] getTargetUpdateLookup() {
        // Paired by index with getTargetUpdateStream, which lists the identical 26 names; pkid is
        // both the key and an ordinary column, and serialnumber appears here as well as in the
        // un-prefixed group.
        return new String[] { "pkid", "goodsownerid", "goodsid", "lotid",
                "lotno", "proddate", "validdate", "killlotno", "approvedocno",
                "checkcode", "registno", "prodlicenseno", "tolotno",
                "toproddate", "tovaliddate", "tokilllotno", "toapprovedocno",
                "tocheckcode", "toregistno", "toprodlicenseno", "usestatus",
                "memo", "dealflag", "dealdate", "message", "serialnumber" };
    }

    public String[] getTargetUpdateStream() {
        return new String[] { "pkid", "goodsownerid", "goodsid", "lotid",
                "lotno", "proddate", "validdate", "killlotno", "approvedocno",
                "checkcode", "registno", "prodlicenseno", "tolotno",
                "toproddate", "tovaliddate", "tokilllotno", "toapprovedocno",
                "tocheckcode", "toregistno", "toprodlicenseno", "usestatus",
                "memo", "dealflag", "dealdate", "message", "serialnumber" };
    }

    public Boolean[] getTargetUpdate() {
        // 26 flags, 8 + 10 + 8 across the lines, one for each column above and all true.
        return new Boolean[] { true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true };
    }

    public String getTableName() {
        return "eot_lotadj_inf";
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
        // Only serialnumber, keyed by pkid from getKeyLookup and getKeyStream.
        return new String[] { "serialnumber" };
    }

    public String[] getUpdateStream() {
        return new String[] { "serialnumber" };
    }

    public Boolean[] getUpdate() {
        return new Boolean[] { true };
    }

}
