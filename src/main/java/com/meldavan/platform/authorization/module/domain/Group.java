/*
 * JPA entity for the eot_group table, holding a permission group's id, names, sort number and the
 * moduleid column that ties it to a Module. A transient opList gathers OpDefine operations in
 * memory. A transient module reference is set when a Module is assigned through setParentEntity.
 * Equality is by groupid alone, and toString shows the Chinese name.
 */
package com.meldavan.platform.authorization.module.domain;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name="eot_group")
public class Group extends EOTEntity {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Generated from the database sequence eot_group_seq through the generator of the same name;
	 * it is null until the group is saved.
	 */
	@Id
  @GeneratedValue(strategy = GenerationType.AUTO ,generator = "eot_group_seq") 
  @SequenceGenerator(name = "eot_group_seq",sequenceName = "eot_group_seq") 
	private Long groupid;
	@Column(name="GROUPNAME")
	private String groupname;
	@Column(name="groupname_zh_cn")
	private String groupname_zh_cn;
	@Column(name="SORTNO")
	private Long sortno;
	
	public Long getGroupid() {
		return groupid;
	}
	public void setGroupid(Long groupid) {
		this.groupid = groupid;
	}



	public Group(){
		
	}
	
	/**
	 * Produces an empty group whose eotstatus is EOTConstant.EOTSTATUS_NULL; the eotDefObj
	 * argument is not read.
	 */
	public Group(EOTDefObj eotDefObj){
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
		
	}
	
	
	/**
	 * Not persisted; addOp appends here, and getOpList and getOps both return this same mutable
	 * list.
	 */
	@Transient
  private List opList=new ArrayList();

	public List getOpList() {
		return opList;
	}

	public void setOpList(List opList) {
		this.opList = opList;
	}

	

	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		
		return null;
	}

	@Override
	public String[] getChildsID() {
		
		return new String[]{};
	}

	
	@Override
	public void distributeChild(String childFormId) {
		List list = (List)this.getChilds().get(childFormId);
		super.distributeChild(childFormId);
	}
	
	/**
	 * Transient, so the mapping neither loads nor stores it; the stored link is the moduleid
	 * column, which setParentEntity does not update.
	 */
	@ManyToOne
	@Transient
	@Fetch(FetchMode.JOIN)
	private Module module=new Module();
	@Column
	private Long moduleid;

	@Deprecated
	public Module getModule() {
		return module;
	}

	@Deprecated
	public void setModule(Module module) {
		this.module = module;
	}
	
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Reports these four property names in this order; moduleid is not among them.
	 */
	public String[] getAllProperties() {
		return new String[]{"groupid","groupname_zh_cn","groupname","sortno"};
	}

	public String getDescription() {
		return null;
	}

	public String getGroupname() {
		return groupname;
	}
	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}
	public Long getSortno() {
		return sortno;
	}
	public void setSortno(Long sortno) {
		this.sortno = sortno;
	}

	public String getGroupname_zh_cn() {
		return groupname_zh_cn;
	}

	public void setGroupname_zh_cn(String groupname_zh_cn) {
		this.groupname_zh_cn = groupname_zh_cn;
	}
	public void addOp(OpDefine op){
		opList.add(op);
	}
	public List<OpDefine> getOps(){
		return opList;
	}
	/**
	 * A group always equals itself; otherwise two groups are equal only when this groupid is non-null
	 * and matches the other's, so a group without an id equals no other Group; non-Group arguments go
	 * to EOTEntity.equals.
	 */
	public boolean equals(Object obj){
	if(this==obj)
		return true;
	if(obj instanceof Group){
		if(getGroupid()==null)
			return false;
		return getGroupid().equals(((Group)obj).getGroupid());
	}
	else
		return super.equals(obj);
	}
	/**
	 * The parent must be a Module or the cast throws ClassCastException; the module field is set
	 * before the base class records the parent.
	 */
	public void setParentEntity(EOTEntity parentEntity) {
			setModule((Module)parentEntity);
			super.setParentEntity(parentEntity);
	}
	public void setModuleid(Long moduleid) {
		this.moduleid = moduleid;
	}
	public Long getModuleid() {
		return moduleid;
	}
  
  
  /**
   * Returns groupname_zh_cn, which is null for a group with no Chinese name.
   */
  public String toString() {
    return this.getGroupname_zh_cn();
  }
}
