/*
 * Holds one HighQuery filter per searchable Transform property and is handed to TransformQueryForm
 * by TransformView.createQueryForm. Each filter is created with the Java type of its value. The
 * two data-source filters also carry the dotted path of the Transform property they match, because
 * the flat names fromdatasourceid and todatasourceid are not Transform properties. Transform's
 * priority and memo have no filter here.
 */
package com.meldavan.platform.trans.base.transform.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class TransformQuery extends EOTEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Created eagerly, so each getter returns a non-null filter unless a setter has replaced it
     * with null.
     */
    private HighQuery transformid = new HighQuery(Long.class);
    private HighQuery transformname = new HighQuery(String.class);
    /**
     * The path argument equals the entry fromDataSource.datasourceid in
     * Transform.getAllProperties; todatasourceid below pairs with toDataSource.datasourceid in the
     * same way.
     */
    private HighQuery fromdatasourceid = new HighQuery(Long.class, "fromDataSource.datasourceid");
    private HighQuery todatasourceid = new HighQuery(Long.class, "toDataSource.datasourceid");
    private HighQuery classname = new HighQuery(String.class);
    private HighQuery status = new HighQuery(Long.class);

    public HighQuery getTransformid() {
        return transformid;
    }

    public void setTransformid(HighQuery transformid) {
        this.transformid = transformid;
    }

    public HighQuery getTransformname() {
        return transformname;
    }

    public void setTransformname(HighQuery transformname) {
        this.transformname = transformname;
    }

    public HighQuery getFromdatasourceid() {
        return fromdatasourceid;
    }

    public void setFromdatasourceid(HighQuery fromdatasourceid) {
        this.fromdatasourceid = fromdatasourceid;
    }

    public HighQuery getTodatasourceid() {
        return todatasourceid;
    }

    public void setTodatasourceid(HighQuery todatasourceid) {
        this.todatasourceid = todatasourceid;
    }

    public HighQuery getClassname() {
        return classname;
    }

    public void setClassname(HighQuery classname) {
        this.classname = classname;
    }

    public HighQuery getStatus() {
        return status;
    }

    public void setStatus(HighQuery status) {
        this.status = status;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }

    @Override
    public String[] getAllProperties() {
        return new String[] { "transformid", "transformname", "fromdatasourceid", "todatasourceid", "classname", "status" };
    }
}
