/*
 * Criteria entity for transform queries. Each searchable field is a HighQuery that carries its
 * value type and, for the data source ids, a property path. getAllProperties returns the field
 * names in declaration order. To add a criterion, add the field, its accessors and an entry in
 * that list.
 */
package com.meldavan.platform.trans.base.transform.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class TransformQuery extends EOTEntity {

    private static final long serialVersionUID = 1L;

    public TransformQuery() {
    }

    private HighQuery transformid = new HighQuery(Long.class);
    private HighQuery transformname = new HighQuery(String.class);
    /**
     * These two criteria give an explicit path through the related data source object. The other
     * criteria give only a value type.
     */
    private HighQuery fromdatasourceid = new HighQuery(Long.class,"fromDataSource.datasourceid");
    private HighQuery todatasourceid = new HighQuery(Long.class,"toDataSource.datasourceid");
    private HighQuery classname = new HighQuery(String.class);
    /**
     * Status is typed Long, which matches the 1L that TransformTableForm assigns to new
     * transforms.
     */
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
    public int compareTo(Object o) {
        return 0;
    }

    @Override
    public String[] getAllProperties() {
        // Lists the six criteria in field order. Keep this list in step with the HighQuery fields
        // above.
        return new String[]{"transformid","transformname","fromdatasourceid","todatasourceid","classname","status"};
    }

    @Override
    public String getDescription() {
        return null;
    }
}
