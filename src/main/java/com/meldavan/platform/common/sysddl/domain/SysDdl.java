/*
 * Maps one row of table sys_ddl. That row is a header record with keyword, tablecolumn, usestatus
 * and memo, and its detail rows are SysDdlDtl objects kept in an in-memory list. The EOTEntity
 * overrides below let generic platform code ask for child data by the form id "sysDdlDtl", hand
 * children in through distributeChild, and list the property names it may read. Because the detail
 * list is @Transient, JPA neither loads nor saves it with this entity, so callers fill it through
 * distributeChild or the setter.
 */
package com.meldavan.platform.common.sysddl.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.ArrayList;
import java.util.List;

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

@Entity
@Table(name = "sys_ddl")
public class SysDdl extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * The key value is drawn from the database sequence sys_ddl_seq.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "sys_ddl_seq")
	@SequenceGenerator(name = "sys_ddl_seq", sequenceName = "sys_ddl_seq")
	private Long sysid;

	public Long getSysid() {
		return sysid;
	}

	public void setSysid(Long sysid) {
		this.sysid = sysid;
	}

	public SysDdl() {
	}

	/**
	 * The EOTDefObj argument is not read; the constructor only resets the platform status to
	 * EOTSTATUS_NULL.
	 */
	public SysDdl(EOTDefObj eotDefObj) {
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	@Transient
	@OneToMany(mappedBy = "sysDdl", fetch = FetchType.LAZY)
	private List<SysDdlDtl> sysDdlDtls = new ArrayList<SysDdlDtl>();

	@Deprecated
	public List<SysDdlDtl> getSysDdlDtls() {
		return this.sysDdlDtls;
	}

	@Deprecated
	public void setSysDdlDtls(List<SysDdlDtl> sysDdlDtls) {
		this.sysDdlDtls = sysDdlDtls;
	}

	@Column(name = "MEMO")
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	@Column(name = "TABLECOLUMN")
	private String tablecolumn;

	public String getTablecolumn() {
		return tablecolumn;
	}

	public void setTablecolumn(String tablecolumn) {
		this.tablecolumn = tablecolumn;
	}

	@Column(name = "KEYWORD")
	private String keyword;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Column(name = "USESTATUS")
	private Long usestatus;

	public Long getUsestatus() {
		return usestatus;
	}

	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		// Only the id "sysDdlDtl" is recognised, and any other id yields null. The double cast
		// through Object hands back this entity's own list rather than a copy, so changes to the
		// returned list change the details.
		if ("sysDdlDtl".equals(childFormId)) {
			List<SysDdlDtl> details = this.getSysDdlDtls();
			return (List<EOTEntity>) (Object) details;
		}
		return null;
	}

	@Override
	public String[] getChildsID() {
		return new String[] { "sysDdlDtl" };
	}

	@SuppressWarnings("unchecked")
	@Override
	public void distributeChild(String childFormId) {
		// Children arrive through the inherited getChilds map keyed by form id. Even when the
		// incoming list is null or empty, the detail list has already been created before the
		// early return.
		List<EOTEntity> childList = this.getChilds().get(childFormId);
		if ("sysDdlDtl".equals(childFormId)) {
			List<SysDdlDtl> detailsData = this.getSysDdlDtls();
			if (detailsData == null) {
				detailsData = new ArrayList<SysDdlDtl>();
				this.setSysDdlDtls(detailsData);
			}
			if (childList == null || childList.size() <= 0)
				return;
			for (int i = 0; i < childList.size(); i++) {
				// contains relies on the equals inherited by SysDdlDtl. A matching entry is
				// removed and a deep clone of the incoming child is appended at the end, so list
				// order can change. If cloning throws, the incoming object itself is appended
				// instead.
				if (detailsData.contains((SysDdlDtl) childList.get(i))) {
					try {
						SysDdlDtl clonedObj = (SysDdlDtl) ((SysDdlDtl) childList.get(i)).deepClone();
						detailsData.remove((SysDdlDtl) childList.get(i));
						detailsData.add(clonedObj);
					} catch (Exception e) {
						e.printStackTrace();
						detailsData.remove((SysDdlDtl) childList.get(i));
						detailsData.add((SysDdlDtl) childList.get(i));
					}
				} else {
					detailsData.add((SysDdlDtl) childList.get(i));
				}
			}
		}
		// The base class is reached for every form id, including unknown ones, and only after the
		// local merge.
		super.distributeChild(childFormId);
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		// These are the property names, in this order, that generic code reads; sysDdlDtls is not
		// among them.
		return new String[] { "keyword", "tablecolumn", "usestatus", "memo", "sysid" };
	}

	@Override
	public String getDescription() {
		return null;
	}
}
