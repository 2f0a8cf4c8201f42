/*
 * JPA entity for the pub_serialno_dtl table: a detail row holding a current value together with
 * separate day, month and year numbers. It links to its parent only through the plain serialnoid
 * column, because the serialNumber object reference is @Transient. It has no children of its own,
 * so the child-form overrides report none and distributeChild only delegates to the base class.
 */
package com.meldavan.platform.common.serialnumber.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "pub_serialno_dtl")
public class SerialNumberDtl extends EOTEntity
{

	// Fields
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key drawn from the pub_serialno_dtl_seq sequence when the row is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "pub_serialno_dtl_seq")
	@SequenceGenerator(name = "pub_serialno_dtl_seq", sequenceName = "pub_serialno_dtl_seq")
	private Long serialnodtlid;
	@Column(name = "CURRENTVALUE")
	private Long currentvalue;
	/**
	 * Day, month and year are separate numeric columns, so a lookup can match on any combination
	 * of them.
	 */
	@Column(name = "SERIALNODAY")
	private Long serialnoday;
	@Column(name = "SERIALNOMONTH")
	private Long serialnomonth;
	@Column(name = "SERIALNOYEAR")
	private Long serialnoyear;

	public Long getSerialnodtlid()
	{
		return this.serialnodtlid;
	}

	public void setSerialnodtlid(Long serialnodtlid)
	{
		this.serialnodtlid = serialnodtlid;
	}

	// Constructors
	/** default constructor */
	public SerialNumberDtl()
	{
	}

	/**
	 * Ignores the definition object and starts the id at -1 instead of null.
	 */
	public SerialNumberDtl(final EOTDefObj eotDefObj)
	{
		this.setSerialnodtlid(-1L);
	}

	/**
	 * 获取流水号当前最大值。
	 */
	public Long getCurrentvalue()
	{
		return this.currentvalue;
	}

	public void setCurrentvalue(Long currentvalue)
	{
		this.currentvalue = currentvalue;
	}

	/**
	 * 获取自然日。
	 */
	public Long getSerialnoday()
	{
		return this.serialnoday;
	}

	public void setSerialnoday(Long serialnoday)
	{
		this.serialnoday = serialnoday;
	}

	/**
	 * 获取自然月。
	 */
	public Long getSerialnomonth()
	{
		return this.serialnomonth;
	}

	public void setSerialnomonth(Long serialnomonth)
	{
		this.serialnomonth = serialnomonth;
	}

	/**
	 * 获取自然年。
	 */
	public Long getSerialnoyear()
	{
		return this.serialnoyear;
	}

	public void setSerialnoyear(Long serialnoyear)
	{
		this.serialnoyear = serialnoyear;
	}

	/**
	 * Null for every form id, since this entity declares no child forms.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<EOTEntity> getChildDataByFormId(String childFormId)
	{
		return null;
	}

	/**
	 * Empty array: no child form ids exist for a detail row.
	 */
	@Override
	public String[] getChildsID()
	{
		return new String[]
		{};

	}

	/**
	 * All child distribution is left to the base class.
	 */
	@Override
	public void distributeChild(String childFormId)
	{
		List list = (List) getChilds().get(childFormId);

		super.distributeChild(childFormId);
	}

	@Transient
	@ManyToOne(cascade =
	{ CascadeType.REFRESH }, optional = false)
	private SerialNumber serialNumber = new SerialNumber();

	@Deprecated
	public SerialNumber getSerialNumber()
	{
		return serialNumber;
	}

	@Deprecated
	public void setSerialNumber(SerialNumber serialNumber)
	{
		this.serialNumber = serialNumber;
	}

	@Override
	public int compareTo(Object o)
	{
		return 0;
	}

	/**
	 * Lists serialnoid, the parent key, alongside the inherited status property names.
	 */
	@Override
	public String[] getAllProperties()
	{
		return new String[]
		{ "currentvalue", "serialnoday", "serialnomonth", "serialnoyear", "serialnoid", "eotstatus", "wf_status",
				"processinstanceid", "serialnodtlid" };
	}

	public String[] getllPropertiesNew()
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

	/**
	 * Parent SerialNumber id stored in a plain column named after the field; this, not the
	 * transient serialNumber reference, ties a detail row to its parent.
	 */
	@Column
	private Long serialnoid;

	public void setSerialnoid(Long serialnoid)
	{
		this.serialnoid = serialnoid;
	}

	public Long getSerialnoid()
	{
		return this.serialnoid;
	}
}
