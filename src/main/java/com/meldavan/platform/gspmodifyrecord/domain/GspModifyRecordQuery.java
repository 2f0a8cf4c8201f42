/*
 * Holds one HighQuery condition per searchable GspModifyRecord column, each created with that
 * column's Java type: Long for ids, status, type and key value, Date for the creation date and
 * String for text. Every field starts initialised, so a getter returns null only after a caller
 * sets null. There are no conditions for the comb, picker or date value pairs, inputMan,
 * subsystemid or companyid, so those columns cannot be filtered through this class.
 */
package com.meldavan.platform.gspmodifyrecord.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.Date;

/**
 * @description:实体类查询器生成代码器GspModifyRecordQuery
 */
public class GspModifyRecordQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;
    /**
     * The type passed here must match the entity field's type; a Long condition given text or a
     * String condition given a number would not line up with the mapped column.
     */
    private HighQuery recordid = new HighQuery(Long.class);

    public void setRecordid(HighQuery recordid) {
        this.recordid = recordid;
    }

    public HighQuery getRecordid() {
        return recordid;
    }

    private HighQuery memo = new HighQuery(String.class);

    public void setMemo(HighQuery memo) {
        this.memo = memo;
    }

    public HighQuery getMemo() {
        return memo;
    }

    private HighQuery usestatus = new HighQuery(Long.class);

    public void setUsestatus(HighQuery usestatus) {
        this.usestatus = usestatus;
    }

    public HighQuery getUsestatus() {
        return usestatus;
    }

    private HighQuery inputmanid = new HighQuery(Long.class);

    public void setInputmanid(HighQuery inputmanid) {
        this.inputmanid = inputmanid;
    }

    public HighQuery getInputmanid() {
        return inputmanid;
    }

    /**
     * The only Date condition; it matches the entity's java.util.Date credate field.
     */
    private HighQuery credate = new HighQuery(Date.class);

    public void setCredate(HighQuery credate) {
        this.credate = credate;
    }

    public HighQuery getCredate() {
        return credate;
    }

    private HighQuery content = new HighQuery(String.class);

    public void setContent(HighQuery content) {
        this.content = content;
    }

    public HighQuery getContent() {
        return content;
    }

    private HighQuery newvalue = new HighQuery(String.class);

    public void setNewvalue(HighQuery newvalue) {
        this.newvalue = newvalue;
    }

    public HighQuery getNewvalue() {
        return newvalue;
    }

    private HighQuery oldvalue = new HighQuery(String.class);

    public void setOldvalue(HighQuery oldvalue) {
        this.oldvalue = oldvalue;
    }

    public HighQuery getOldvalue() {
        return oldvalue;
    }

    private HighQuery coltype = new HighQuery(Long.class);

    public void setColtype(HighQuery coltype) {
        this.coltype = coltype;
    }

    public HighQuery getColtype() {
        return coltype;
    }

    private HighQuery colname = new HighQuery(String.class);

    public void setColname(HighQuery colname) {
        this.colname = colname;
    }

    public HighQuery getColname() {
        return colname;
    }

    /**
     * Long, matching the numeric PKVALUE column, while pkname below is text.
     */
    private HighQuery pkvalue = new HighQuery(Long.class);

    public void setPkvalue(HighQuery pkvalue) {
        this.pkvalue = pkvalue;
    }

    public HighQuery getPkvalue() {
        return pkvalue;
    }

    private HighQuery pkname = new HighQuery(String.class);

    public void setPkname(HighQuery pkname) {
        this.pkname = pkname;
    }

    public HighQuery getPkname() {
        return pkname;
    }

    private HighQuery tablename = new HighQuery(String.class);

    public void setTablename(HighQuery tablename) {
        this.tablename = tablename;
    }

    public HighQuery getTablename() {
        return tablename;
    }

    private HighQuery recordtype = new HighQuery(String.class);

    public void setRecordtype(HighQuery recordtype) {
        this.recordtype = recordtype;
    }

    public HighQuery getRecordtype() {
        return recordtype;
    }

    /**
     * 返回该表单所有字段的名称
     *
     * @return 表单字段名称
     */
    @Override
    public String[] getAllProperties() {
        // Lists 14 names, the same names in the same order as the first 14 of
        // GspModifyRecord.getAllProperties, one for each HighQuery field in this class.
        return new String[]{"memo", "usestatus", "inputmanid",
                "credate", "content", "newvalue",
                "oldvalue", "coltype", "colname",
                "pkvalue", "pkname", "tablename",
                "recordtype", "recordid"};
    }

    /**
     * 返回该对象的描述
     *
     * @return 对象描述
     */
    @Override
    public String getDescription() {

        // No description is produced; callers receive null.
        return null;
    }

    @Override
    public int compareTo(Object o) {
        // Every pair compares equal, so a stable sort keeps query objects in their incoming order.
        return 0;
    }
}
