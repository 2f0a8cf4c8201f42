/*
 * Criteria holder that mirrors SerialNumber, with one HighQuery per persisted field instead of a
 * value. Each HighQuery is created up front with the field's Java type, so getters never return
 * null unless a setter stores null. getAllProperties lists the same names in the same order as
 * SerialNumber.getAllProperties.
 */
package com.meldavan.platform.common.serialnumber.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class SerialNumberQuery extends EOTEntity
{

	// Fields
	private static final long serialVersionUID = 1L;
	private HighQuery serialnoid = new HighQuery(Long.class);
	private HighQuery resettype = new HighQuery(Long.class);
	/**
	 * String.class for the text fields template and serialnoname; Long.class for the others,
	 * matching SerialNumber's field types.
	 */
	private HighQuery template = new HighQuery(String.class);
	private HighQuery currentvalue = new HighQuery(Long.class);
	private HighQuery serialnoname = new HighQuery(String.class);

	public HighQuery getSerialnoid()
	{
		return this.serialnoid;
	}

	public void setSerialnoid(HighQuery serialnoid)
	{
		this.serialnoid = serialnoid;
	}

	// Constructors
	/** default constructor */

	public SerialNumberQuery()
	{
	}

	/**
	 * 获取流水号重置类型。
	 */
	public HighQuery getResettype()
	{
		return this.resettype;
	}

	public void setResettype(HighQuery resettype)
	{
		this.resettype = resettype;
	}

	/**
	 * 获取流水号模板。
	 */
	public HighQuery getTemplate()
	{
		return this.template;
	}

	public void setTemplate(HighQuery template)
	{
		this.template = template;
	}

	/**
	 * 获取当前最大值。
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
	 * 获取流水号名称。
	 */
	public HighQuery getSerialnoname()
	{
		return this.serialnoname;
	}

	public void setSerialnoname(HighQuery serialnoname)
	{
		this.serialnoname = serialnoname;
	}

	/**
	 * Treats all instances as equal, so stable sorts leave the order untouched.
	 */
	@Override
	public int compareTo(Object o)
	{
		return 0;
	}

	/**
	 * Includes the inherited status names, which have no HighQuery in this class.
	 */
	@Override
	public String[] getAllProperties()
	{
		return new String[]
		{ "resettype", "template", "currentvalue", "serialnoname", "eotstatus", "wf_status", "processinstanceid",
				"serialnoid" };
	}

	@Override
	public String getDescription()
	{
		return null;
	}

}
