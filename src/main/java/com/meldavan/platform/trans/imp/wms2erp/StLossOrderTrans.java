/*
 * Describes, only through fixed return values, how rows of eot_ls_inf are matched and written. The
 * getTarget* methods name the table and the backup table eot_ls_inf_backup, give a single pkid key
 * compared with "=", and list 22 columns. The un-prefixed methods name the same table and the same
 * key, but list only serialnumber. The class holds no fields, and every getter builds a new array
 * on each call, so changing a returned array never affects later calls.
 */
package com.meldavan.platform.trans.imp.wms2erp;

import com.meldavan.platform.trans.imp.AbstractTrans;

public class StLossOrderTrans extends AbstractTrans {

    public String getTargetTableName() {
        return "eot_ls_inf";
    }

    public String getBackUpTableName() {
        return "eot_ls_inf_backup";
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
        // One empty-string entry, so this array has the same length as the one-element key arrays.
        return new String[] { "" };
    }

    public String[] getTargetUpdateLookup() {
        // The same 22 names in the same order as getTargetUpdateStream, paired by index; a new
        // column belongs here, in that list and as one more flag in getTargetUpdate.
        return new String[] { "pkid", "lsid", "warehid", "goodsownerid",
                "goodsid", "lotno", "prddate", "validdate", "approvedocno",
                "posid", "goodsstatusid", "goodsqty", "appresult", "memo",
                "usestatus", "inputmanname", "lsreason", "unqualifiedmethod",
                "credate", "lsdate", "packname", "packsize" };
    }

    public String[] getTargetUpdateStream() {
        return new String[] { "pkid", "lsid", "warehid", "goodsownerid",
                "goodsid", "lotno", "prddate", "validdate", "approvedocno",
                "posid", "goodsstatusid", "goodsqty", "appresult", "memo",
                "usestatus", "inputmanname", "lsreason", "unqualifiedmethod",
                "credate", "lsdate", "packname", "packsize" };
    }

    /**
     * One true per column of the two lists above, 22 in all (8 + 10 + 4), which keeps the index
     * pairing intact.
     */
    public Boolean[] getTargetUpdate() {
        return new Boolean[] { true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true, true, true,
                true, true, true, true };
    }

    public String getTableName() {
        return "eot_ls_inf";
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
        // Unlike the target lists, which leave serialnumber out, this group has serialnumber as
        // its only column, matched by the same pkid key.
        return new String[] { "serialnumber" };
    }

    public String[] getUpdateStream() {
        return new String[] { "serialnumber" };
    }

    public Boolean[] getUpdate() {
        return new Boolean[] { true };
    }
}
