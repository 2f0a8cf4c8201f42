/*
 * Role-to-operation link stored in eot_role_op, with its own id from sequence eot_role_op_seq and
 * a use status. It keeps both plain roleid and opid columns and Role and OpDefine object
 * references, and nothing here syncs the two. Equality by roleopid, or by temporary id before
 * save, is what Role.distributeChild uses to spot an incoming RoleOp that replaces a held one, and
 * deepClone supplies the replacement.
 */
package com.meldavan.platform.authorization.roledefine.domain;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTEntity;

import java.io.IOException;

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
import org.hibernate.annotations.Where;
import org.hibernate.annotations.WhereJoinTable;

@Entity
@Table(name = "eot_role_op")
public class RoleOp extends EOTEntity {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_role_op_seq")
	@SequenceGenerator(name = "eot_role_op_seq", sequenceName = "eot_role_op_seq")
	private Long roleopid;

	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	@WhereJoinTable(clause = "eotstatus>=0")
	@Where(clause = "eotstatus>=0")
	private Role role;
	@Transient
	@ManyToOne
	@Fetch(FetchMode.JOIN)
	@WhereJoinTable(clause = "eotstatus>=0")
	@Where(clause = "eotstatus>=0")
	private OpDefine op;
	@Column
	private Long usestatus;

	/**
	 * Plain id columns, set independently of the role and op objects; setting one does not update
	 * the other.
	 */
	@Column
	private Long roleid;
	
	@Column
	private Long opid;
	
	public Long getRoleopid() {
		return roleopid;
	}

	public void setRoleopid(Long roleopid) {
		this.roleopid = roleopid;
	}

	@Deprecated
	public Role getRole() {
		return role;
	}

	@Deprecated
	public void setRole(Role role) {

		this.role = role;
	}

	@Deprecated
	public OpDefine getOp() {
		return op;
	}

	@Deprecated
	public void setOp(OpDefine op) {

		this.op = op;
	}

	public Long getUsestatus() {
		return usestatus;
	}

	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	public RoleOp() {
		super();
		// A fresh RoleOp thus has non-null role and op objects, which the role.* and op.* paths in
		// getAllProperties point into.
		setRole(new Role());

		setOp(new OpDefine());
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashed by the temporary id, which equals always requires to match (super.equals), since
		// equals may match a RoleOp with an id and one without.
		result = prime * result + super.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		RoleOp other = (RoleOp) obj;
		// Ids decide only when both sides have one; if either is null, the temporary-id comparison
		// below applies.
		if (roleopid != null && other.roleopid != null) {
			return roleopid.equals(other.roleopid);
		}
		// unsaved entities are compared by their temporary id
		return getEot_tmpid() == other.getEot_tmpid();
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public Object getObj() {
		return null;
	}

	@Override
	public String[] getAllProperties() {
		// Nested paths reach into the role and op objects, not the plain roleid and opid columns.
		return new String[] {
				"role.roleid", "role.rolename", "op.opid", "op.opchname","op.opcode"
		};
	}

	@Override
	public EOTEntity deepClone() throws IOException, ClassNotFoundException {
		try {
			// Returns super.clone's result; the base deepClone is used only when clone throws
			// CloneNotSupportedException.
			RoleOp clone=(RoleOp)super.clone();
			return clone;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return super.deepClone();
		}
	}

	@Override
	public void setParentEntity(EOTEntity parentEntity) {
		super.setParentEntity(parentEntity);
	}
	
	public void setRoleid(Long roleid) {
        this.roleid = roleid;
    }

    public Long getRoleid() {
        return roleid;
    }
	
	public void setOpid(Long opid){
		this.opid = opid;
	}
	
	public Long getOpid(){
		return opid;
	}
	

}
