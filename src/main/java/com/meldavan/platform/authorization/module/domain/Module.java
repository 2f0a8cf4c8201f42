/*
 * JPA entity for the eot_module table and the parent of permission groups. Its groups list is held
 * in memory. distributeChild fills it from rows received under the child form id group, and
 * getChildDataByFormId hands it back for that id. Equality is by moduleid, and toString gives the
 * Chinese module name.
 */
package com.meldavan.platform.authorization.module.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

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

@Entity
@Table(name="eot_module")
public class Module extends EOTEntity {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Taken from the eot_module_seq sequence; null until the module is saved.
	 */
	@Id
  @GeneratedValue(strategy = GenerationType.AUTO ,generator = "eot_module_seq") 
  @SequenceGenerator(name = "eot_module_seq",sequenceName = "eot_module_seq") 
	private Long moduleid;
	@Column(name="SORTNO")
	private Long sortno;
	@Column(name="MODULENAME")
	private String modulename;
	@Column(name="modulename_zh_cn")
	private String modulename_zh_cn;
	
	public Long getModuleid() {
		return moduleid;
	}
	public void setModuleid(Long moduleid) {
		this.moduleid = moduleid;
	}
	
	

	public Module(){
		
	}
	/**
	 * Yields an empty module with eotstatus EOTConstant.EOTSTATUS_NULL; eotDefObj is not read.
	 */
	public Module(EOTDefObj eotDefObj){
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
		
	}
	
	@Transient
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY,mappedBy = "module")
	private List<Group> groups=new ArrayList();
	
	@Deprecated
	public List<Group> getGroups() {
		return groups;
	}

	@Deprecated
	public void setGroups(List<Group> groups) {
		this.groups = groups;
	}

	
	/**
	 * Only the id group is recognized and yields the live groups list; every other id returns
	 * null.
	 */
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
    	if("group".equals(childFormId)){
  		  List details = this.getGroups();
  		  return details;
  	 }
    	
    	return null;
	}
	
	public String[] getChildsID() {
		return new String[]{"group"};
	}

	public void distributeChild(String childFormId) {
		// Incoming rows for this form id, read from the childs map inherited from EOTEntity.
		List list = (List)this.getChilds().get(childFormId);
		if ("group".equals(childFormId)){
			List<Group> detailsData = this.getGroups();
			if (detailsData == null){
				detailsData = new ArrayList<Group>();
				this.setGroups(detailsData);
			}
			// With no incoming rows the method returns here, so super.distributeChild is skipped
			// for this id.
			if(list == null || list.size() <= 0)
				return;
			// Matching uses Group.equals, so only groups with the same non-null groupid are
			// replaced; for example, groups [1, 3] with incoming [1, 2] becomes [3, clone of 1,
			// 2], since the clone is appended at the end.
			for (int i=0; i<list.size(); i++){
				// an equal group already present is replaced by a deep copy of the incoming one
				if(detailsData.contains((Group)list.get(i))){
					try {
						EOTEntity entity = ((Group)list.get(i)).deepClone();
						detailsData.remove((Group)list.get(i));
						detailsData.add((Group)entity);
						continue;
					} catch (Exception e) {
						// If cloning fails, nothing has been removed yet, so the incoming group is
						// appended below while the equal one stays in the list.
						e.printStackTrace();
					}
				}
				detailsData.add((Group)list.get(i));
			}
		}
		super.distributeChild(childFormId);
	}

	public int compareTo(Object o) {
		return 0;
	}

	public String[] getAllProperties() {
		
		return new String[]{"moduleid","modulename_zh_cn","modulename","sortno"};
	}

	public String getDescription() {
		return null;
	}

	
	public Long getSortno() {
		return sortno;
	}
	public void setSortno(Long sortno) {
		this.sortno = sortno;
	}
	public String getModulename() {
		return modulename;
	}
	public void setModulename(String modulename) {
		this.modulename = modulename;
	}

	public String getModulename_zh_cn() {
		return modulename_zh_cn;
	}

	public void setModulename_zh_cn(String modulename_zh_cn) {
		this.modulename_zh_cn = modulename_zh_cn;
	}
	
	public void addGroup(Group group){
		groups.add(group);
	}
	/**
	 * A module always equals itself; otherwise equal only when both moduleids are non-null and
	 * equal; other argument types fall back to EOTEntity.equals.
	 */
	public boolean equals(Object obj){
		if(this==obj)
			return true;
		if(obj instanceof Module){
			if(obj==null||this==null)
				return false;
			if(((Module)obj).getModuleid()==null||this.getModuleid()==null)
				return false;
			return ((Module)obj).getModuleid().equals(this.getModuleid());
		}
		else
			return super.equals(obj);
	}
  public String toString() {
    return this.getModulename_zh_cn();
  }
}
