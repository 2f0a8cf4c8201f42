/*
 * Persistent role record in table eot_role with a sequence-generated id, name, op code, use
 * status, develop flag and subsystem id. It also holds two in-memory child lists, role ops and
 * employee-role links, under the child form ids "roleop" and "emprole". getChildsID,
 * getChildDataByFormId and distributeChild are the EOTEntity overrides that reach those children
 * by form id. distributeChild merges the incoming children that getChilds() holds into these
 * lists. Equality and hashing rest on roleid.
 */
package com.meldavan.platform.authorization.roledefine.domain;

import com.meldavan.platform.authorization.empgrant.domain.EmpRole;
import com.meldavan.platform.base.EOTEntity;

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
@Table(name="eot_role")
public class Role extends EOTEntity
{

	private static final long serialVersionUID = 1L;
	/**
	 * Primary key, drawn from the database sequence eot_role_seq through the AUTO strategy.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_role_seq")
	@SequenceGenerator(name = "eot_role_seq", sequenceName = "eot_role_seq")
	private Long roleid;

	@Column(name = "ROLENAME")
	private String rolename;

	@Column(name = "ROLEOPCODE")
	private String roleopcode;

	@Column(name = "USESTATUS")
	private Long usestatus;
	
	@Column
    private Long developflag;

	@Column
	private Long subsystemid;

	
	/**
	 * Neither child list has an initialiser, so each stays null until an add method, a setter or
	 * distributeChild creates it; readers must handle null.
	 */
	@Transient
	@OneToMany(mappedBy = "role",fetch=FetchType.LAZY)
	private List<RoleOp> roleops;
	@Transient
	@OneToMany(mappedBy = "role",fetch=FetchType.LAZY)
	private List<EmpRole> empRoles;

	@Deprecated
	public List<EmpRole> getEmpRoles() {
		return empRoles;
	}
	@Deprecated
	public void setEmpRoles(List<EmpRole> empRoles) {
		this.empRoles = empRoles;
	}
	public Long getRoleid() {
		return roleid;
	}

	public void setRoleid(Long roleid) {
		this.roleid = roleid;
	}

	public String getRolename() {
		return rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public String getRoleopcode() {
		return roleopcode;
	}

	public void setRoleopcode(String roleopcode) {
		this.roleopcode = roleopcode;
	}

	public Long getUsestatus() {
		return usestatus;
	}

	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	@Deprecated
	public List<RoleOp> getRoleops() {
		return roleops;
	}
	@Deprecated
	public void setRoleops(List<RoleOp> roleops) {
		this.roleops = roleops;
	}

	/**
	 * Creates the list on the first add, so callers need not set one up; duplicates are not
	 * checked.
	 */
	public void addRoleOp(RoleOp roleOp){
		if(roleops==null)
			roleops=new ArrayList<RoleOp>();
		roleops.add(roleOp);
	}
	public void addEmpRole(EmpRole empRole){
		if(empRoles==null)
			empRoles=new ArrayList<>();
		empRoles.add(empRole);
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hash rests only on roleid: id 5 gives 31*1 + 5 = 36, and every role with a null id
		// hashes to 31.
		result = prime * result + ((roleid == null) ? 0 : roleid.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Equality needs base-class equality first, then the same runtime class, then equal
		// roleid, where two null ids count as equal.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Role other = (Role) obj;
		if (roleid == null) {
			if (other.roleid != null)
				return false;
		} else if (!roleid.equals(other.roleid))
			return false;
		return true;
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String getDescription() {
		return null;
	}


	/**
	 * Returns the held list itself, not a copy, and it may be null if never created; unknown form
	 * ids give null.
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
	    if("roleop".equals(childFormId))
	    {
	    	List details=getRoleops();
			   return details;
	    }
	    if("emprole".equals(childFormId))
	    {
	    	List details=getEmpRoles();
	    	return details;
	    }
		return null;
	}
	@Override
	public String[] getChildsID() {
		// These ids are the keys accepted by getChildDataByFormId and distributeChild.
		return new String[]{"roleop","emprole"};
	}
	@Override
	public void distributeChild(String childFormId) {
		// Incoming children for this form id; may be null.
		List list=(List)getChilds().get(childFormId);
		if("roleop".equals(childFormId))
		{
			List<RoleOp> detailsData=getRoleops();
			// The target list is created and attached even when nothing is merged, so getRoleops
			// is non-null once this branch has run.
			if(detailsData==null)
			{
				detailsData=new ArrayList<RoleOp>();
				setRoleops(detailsData);
			}
			// An empty or missing incoming list returns here, which also skips the
			// super.distributeChild call at the end.
			if(list==null||list.size()<=0)
				return;
			// An incoming RoleOp equal to a held one (by RoleOp.equals) replaces it with its clone
			// at the end of the list, else it is appended: held [A, C] with incoming [A', B] where
			// A' equals A gives [C, clone of A', B].
			for(int i=0;i<list.size();i++)
			{
				// an already present child is replaced by a clone of the incoming one
				if(detailsData.contains((RoleOp)list.get(i)))
				{
					try {
						EOTEntity entity=((RoleOp)list.get(i)).deepClone();
						detailsData.remove((RoleOp)list.get(i));
						detailsData.add((RoleOp)entity);
					} catch (Exception e) {
						e.printStackTrace();
						detailsData.remove((RoleOp)list.get(i));
						detailsData.add((RoleOp)list.get(i));
					}
				}
				else
				detailsData.add((RoleOp)list.get(i));
			}
		}
		else if("emprole".equals(childFormId))
		{
			// Same merge for employee-role links; which ones count as already held follows
			// EmpRole's own equals.
			List<EmpRole> detailsData=getEmpRoles();
			if(detailsData==null)
			{
				detailsData=new ArrayList<EmpRole>();
				setEmpRoles(detailsData);
			}
			if(list==null||list.size()<=0)
				return;
			for(int i=0;i<list.size();i++)
			{
				if(detailsData.contains((EmpRole)list.get(i)))
				{
					try {
						EOTEntity entity=((EmpRole)list.get(i)).deepClone();
						detailsData.remove((EmpRole)list.get(i));
						detailsData.add((EmpRole)entity);
					} catch (Exception e) {
						e.printStackTrace();
						detailsData.remove((EmpRole)list.get(i));
						detailsData.add((EmpRole)list.get(i));
					}
				}
				else
					detailsData.add((EmpRole)list.get(i));
			}
		}
		// Runs after a merge, and also directly for a form id matching neither branch.
		super.distributeChild(childFormId);
	}
	@Override
	public String[] getAllProperties() {
		return new String[]{
				"roleopcode","rolename","roleid","usestatus","subsystemid"
		};
	}
	public Long getDevelopflag() {
        return developflag;
    }
    public void setDevelopflag(Long developflag) {
        this.developflag = developflag;
    }
    public Long getSubsystemid() {
        return subsystemid;
    }
    public void setSubsystemid(Long subsystemid) {
        this.subsystemid = subsystemid;
    }
}
