/*
 * Criteria holder that mirrors SerialNumberDtl field by field, with a HighQuery in place of each
 * value. Every HighQuery is created eagerly with the Java type of the matching entity field, so
 * getters return a usable criterion unless a setter stores null. getAllProperties repeats the
 * entity's property names in the same order.
 */
package com.meldavan.platform.common.serialnumber.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class SerialNumberDtlQuery extends EOTEntity
{

	// Fields
	private static final long serialVersionUID = 1L;
	/**
	 * Each HighQuery is built with the value class of the matching entity field, which is Long for
	 * every field here.
	 */
	private HighQuery serialnodtlid = new HighQuery(Long.class);
	private HighQuery currentvalue = new HighQuery(Long.class);
	private HighQuery serialnoday = new HighQuery(Long.class);
	private HighQuery serialnomonth = new HighQuery(Long.class);
	private HighQuery serialnoyear = new HighQuery(Long.class);
	/**
	 * Criterion on the parent serialnoid column.
	 */
	private HighQuery serialnoid = new HighQuery(Long.class);

	public HighQuery getSerialnodtlid()
	{
		return this.serialnodtlid;
	}

	public void setSerialnodtlid(HighQuery serialnodtlid)
	{
		this.serialnodtlid = serialnodtlid;
	}

	// Constructors
	/** default constructor */

	public SerialNumberDtlQuery()
	{
	}

	/**
	 * 获取流水号当前最大值。
	 */
	public HighQuery getCurrentvalue()
	{
		return this.currentvalue;
	}

	public void setCurrentvalue(HighQuery currentvalue)
	{
		this.currentvalue = currentvalue;
	}

	/**
	 * 获取自然日。
	 */
	public HighQuery getSerialnoday()
	{
		return this.serialnoday;
	}

	public void setSerialnoday(HighQuery serialnoday)
	{
		this.serialnoday = serialnoday;
	}

	/**
	 * 获取自然月。
	 */
	public HighQuery getSerialnomonth()
	{
		return this.serialnomonth;
	}

	public void setSerialnomonth(HighQuery serialnomonth)
	{
		this.serialnomonth = serialnomonth;
	}

	/**
	 * 获取自然年。
	 */
	public HighQuery getSerialnoyear()
	{
		return this.serialnoyear;
	}

	public void setSerialnoyear(HighQuery serialnoyear)
	{
		this.serialnoyear = serialnoyear;
	}

	public HighQuery getSerialnoid()
	{
		return serialnoid;
	}

	public void setSerialnoid(HighQuery serialnoid)
	{
		this.serialnoid = serialnoid;
	}

	/**
	 * Reports every pair as equal, so a stable sort keeps the existing order.
	 */
	@Override
	public int compareTo(Object o)
	{
		return 0;
	}

	/**
	 * Same names and order as SerialNumberDtl.getAllProperties, including status names that have
	 * no HighQuery field here.
	 */
	@Override
	public String[] getAllProperties()
	{
		return new String[]
		{ "currentvalue", "serialnoday", "serialnomonth", "serialnoyear", "serialnoid", "eotstatus", "wf_status",
				"processinstanceid", "serialnodtlid" };
	}

	@Override
	public String getDescription()
	{
		return null;
	}

}
