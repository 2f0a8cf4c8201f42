/*
 * JPA entity mapped to table EOT_ELECTRON_FILES, holding a file record's name, englishname, server
 * path, prefix and use status. It is keyed by electronid, which comes from the
 * EOT_ELECTRON_FILES_seq sequence. It extends EOTEntity, whose eotstatus, processinstanceid and
 * wf_status properties are listed with its own in the property arrays. Several EOTEntity hooks
 * return fixed values: no description, no child data, no child ids, and every instance compares
 * equal.
 */
package com.meldavan.platform.electron.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * An POJO for table "EOT_ELECTRON_FILES". 
 *
 */
@Entity
@Table(name="EOT_ELECTRON_FILES")
public class EotElectronFiles extends EOTEntity  {
	private static final long serialVersionUID = 1L;
	/**
	 * The id stays null until the instance is saved, when it is drawn from EOT_ELECTRON_FILES_seq.
	 */
	@Id @GeneratedValue(strategy=GenerationType.AUTO, generator="EOT_ELECTRON_FILES_seq") @SequenceGenerator(name="EOT_ELECTRON_FILES_seq",sequenceName="EOT_ELECTRON_FILES_seq") 
	private Long electronid;
	public void setElectronid(Long value) {
		this.electronid = value;
	}
	public Long getElectronid() {
		return electronid;
	}
	@Column(name="NAME")
	private String name;
	@Column(name="ENGLISHNAME")
	private String englishname;
	@Column(name="SERVERPATH")
	private String serverpath;
	@Column(name="PREFIX")
	private String prefix;
	@Column(name="USESTATUS")
	private Long usestatus;
	
	public EotElectronFiles() {
		
	}
	/**
	 * eotDefObj is not read; only eotstatus is set to EOTSTATUS_NULL, and all mapped fields stay
	 * null.
	 */
	public EotElectronFiles(EOTDefObj eotDefObj) {
		super.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}
	
	public void setName(String name) {
		this.name=name;
	}
	public String getName() {
		return name;
	}
	public void setEnglishname(String englishname) {
		this.englishname=englishname;
	}
	public String getEnglishname() {
		return englishname;
	}
	public void setServerpath(String serverpath) {
		this.serverpath=serverpath;
	}
	public String getServerpath() {
		return serverpath;
	}
	public void setPrefix(String prefix) {
		this.prefix=prefix;
	}
	public String getPrefix() {
		return prefix;
	}
	/**
	 * Declared in EOTEntity, so callers holding the base type also write this entity's usestatus
	 * column.
	 */
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus=usestatus;
	}
	public Long getUsestatus() {
		return usestatus;
	}
	public String getDescription() {
		return null;
	}
	@Override
	public List<EOTEntity> getChildDataByFormId(String formid) {
		return null;
	}
	public String[] getChildsID(){
		return new String[]{};
	}

	/**
	 * Every pair compares equal, so a stable sort leaves a list of these entities in its input
	 * order.
	 */
	public int compareTo(Object other) {
		return 0;
	}
	/**
	 * The order is fixed: this class's own columns first, then the inherited properties, with
	 * electronid last. getllPropertiesNew returns the same list.
	 */
	public String[] getAllProperties() {
		return new String[] {"name","englishname","serverpath","prefix","usestatus","eotstatus","processinstanceid","wf_status","electronid"};
	}
	public String[] getllPropertiesNew() {
		return new String[] {"name","englishname","serverpath","prefix","usestatus","eotstatus","processinstanceid","wf_status","electronid"};
	}

	
}
