/*
 * JPA entity for the pub_serialno table: a named serial number with a template, a reset type and a
 * stored current value, plus an in-memory list of SerialNumberDtl children. The EOTEntity
 * overrides tie that list to the base class's child-form mechanism under the single form id
 * "serialNumberDtl". getChildsID announces it, getChildDataByFormId hands out the list, and
 * distributeChild merges incoming records from getChilds() into it before delegating to the base.
 * getAllProperties lists property names, including status fields inherited rather than declared
 * here.
 */
package com.meldavan.platform.common.serialnumber.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * SerialNumber entity.
 */
@Entity
@Table(name = "pub_serialno")
public class SerialNumber extends EOTEntity
{

	// Fields
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key drawn from the pub_serialno_seq sequence on save; it is null on a
	 * default-constructed object.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "pub_serialno_seq")
	@SequenceGenerator(name = "pub_serialno_seq", sequenceName = "pub_serialno_seq")
	private Long serialnoid;
	@Column(name = "RESETTYPE")
	private Long resettype;
	@Column(name = "TEMPLATE")
	private String template;
	@Column(name = "CURRENTVALUE")
	private Long currentvalue;
	@Column(name = "SERIALNONAME")
	private String serialnoname;

	public Long getSerialnoid()
	{
		return this.serialnoid;
	}

	public void setSerialnoid(Long serialnoid)
	{
		this.serialnoid = serialnoid;
	}

	// Constructors
	/** default constructor */
	public SerialNumber()
	{
	}

	/**
	 * The definition object is not read; the id starts at -1 instead of null.
	 */
	public SerialNumber(final EOTDefObj eotDefObj)
	{
		this.setSerialnoid(-1L);
	}

	/**
	 * 获取流水号重置类型。
	 */
	public Long getResettype()
	{
		return this.resettype;
	}

	public void setResettype(Long resettype)
	{
		this.resettype = resettype;
	}

	/**
	 * 获取流水号模板。
	 */
	public String getTemplate()
	{
		return this.template;
	}

	public void setTemplate(String template)
	{
		this.template = template;
	}

	/**
	 * 获取当前最大值。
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
	 * 获取流水号名称。
	 */
	public String getSerialnoname()
	{
		return this.serialnoname;
	}

	public void setSerialnoname(String serialnoname)
	{
		this.serialnoname = serialnoname;
	}

	@Transient
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "serialNumber", fetch = FetchType.LAZY)
	private List<SerialNumberDtl> serialNumberDtls = new ArrayList<SerialNumberDtl>();

	@Deprecated
	public List<SerialNumberDtl> getSerialNumberDtls()
	{
		return serialNumberDtls;
	}

	@Deprecated
	public void setSerialNumberDtls(List<SerialNumberDtl> serialNumberDtls)
	{
		this.serialNumberDtls = serialNumberDtls;
	}

	/**
	 * Returns the entity's own detail list for "serialNumberDtl" and null for any other id. The
	 * raw List cast lets a List<SerialNumberDtl> be returned as List<EOTEntity>.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<EOTEntity> getChildDataByFormId(String childFormId)
	{
		if ("serialNumberDtl".equals(childFormId))
		{
			List<EOTEntity> details = (List) getSerialNumberDtls();
			return details;
		}

		return null;
	}

	/**
	 * The only child form id; it must match the string tested in getChildDataByFormId and
	 * distributeChild.
	 */
	@Override
	public String[] getChildsID()
	{
		return new String[]
		{ "serialNumberDtl" };
	}

	/**
	 * Merges incoming detail records into serialNumberDtls. When an equal item already exists, it
	 * is removed and a deep clone of the incoming item is appended; new items are appended as they
	 * are. For example, existing [A,B] and incoming [B,C] gives [A,B',C], where B' is a clone of
	 * the incoming B.
	 */
	@Override
	public void distributeChild(String childFormId)
	{
		// Incoming records for this form id from the base class's child map; the value may be
		// null.
		List list = (List) getChilds().get(childFormId);
		if ("serialNumberDtl".equals(childFormId))
		{
			List<SerialNumberDtl> detailsData = getSerialNumberDtls();
			if (detailsData == null)
			{
				detailsData = new ArrayList<SerialNumberDtl>();
				setSerialNumberDtls(detailsData);
			}
			// With nothing incoming the method returns here, so super.distributeChild is not
			// reached for this id.
			if ((list == null) || (list.size() <= 0))
			{
				return;
			}
			for (int i = 0; i < list.size(); i++)
			{
				// 如果集合中已经存在同样的对象，需要将原先该对象删除，重新添加
				if (detailsData.contains((SerialNumberDtl) list.get(i)))
				{
					try
					{
						// 克隆对象
						EOTEntity entity = ((SerialNumberDtl) list.get(i)).deepClone();
						detailsData.remove((SerialNumberDtl) list.get(i));
						detailsData.add((SerialNumberDtl) entity);
						// Skips the plain add below so the item is not appended twice.
						continue;
					}
					catch (ClassNotFoundException | IOException e)
					{
						// The remove runs after deepClone, so if cloning throws, the existing
						// equal entry stays and the incoming object is also appended below.
						e.printStackTrace();
					}
				}
				detailsData.add((SerialNumberDtl) list.get(i));
			}
		}

		super.distributeChild(childFormId);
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
	 * Includes eotstatus, wf_status and processinstanceid, which are not fields of this class.
	 */
	@Override
	public String[] getAllProperties()
	{
		return new String[]
		{ "resettype", "template", "currentvalue", "serialnoname", "eotstatus", "wf_status", "processinstanceid",
				"serialnoid" };
	}

	/**
	 * Same names as getAllProperties, returned as a new array on each call.
	 */
	public String[] getllPropertiesNew()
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
