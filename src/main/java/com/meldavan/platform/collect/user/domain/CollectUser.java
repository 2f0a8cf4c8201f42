/*
 * Maps one row of the COLLECT_USER table to a JPA entity holding a login account, the connection
 * details of a database (URL, name, type, password), a customer value, a status, a usestatus code,
 * and telname and personname. Instances are built either empty or through the EOTDefObj
 * constructor, which marks them EOTSTATUS_NULL; the table form sets the starting usestatus and
 * eotstatus for new rows. getAllProperties and getllPropertiesNew return the bound property names,
 * including processinstanceid, wf_status and eotstatus, which are not declared in this class.
 */
package com.meldavan.platform.collect.user.domain;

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

@Entity
@Table(name = "COLLECT_USER")
public class CollectUser extends EOTEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key drawn from the database sequence COLLECT_USER_seq, so it stays null on a new
	 * instance until the entity is persisted unless it is set by hand.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "COLLECT_USER_seq")
	@SequenceGenerator(name = "COLLECT_USER_seq", sequenceName = "COLLECT_USER_seq")
	private Long seqid;

	@Column(name = "PASSWORD")
	private String password;
	@Column(name = "USERNAME")
	private String username;
	@Column(name = "STATUS")
	private String status;
	@Column(name = "DBPASSWORD")
	private String dbpassword;
	@Column(name = "DBNAME")
	private String dbname;
	@Column(name = "DBURL")
	private String dburl;
	@Column(name = "DBTYPE")
	private String dbtype;
	@Column(name = "CUSTOMER")
	private String customer;
@Column(name = "USESTATUS")
private Long usestatus;
	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public Long getSeqid() {
		return seqid;
	}

	public CollectUser() {
	}

	/**
	 * The EOTDefObj argument is not read; the only effect is setting eotstatus to EOTSTATUS_NULL,
	 * which the no-argument constructor does not do.
	 */
	public CollectUser(EOTDefObj eotDefObj) {
		setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setDbpassword(String dbpassword) {
		this.dbpassword = dbpassword;
	}

	public String getDbpassword() {
		return dbpassword;
	}

	public void setDbname(String dbname) {
		this.dbname = dbname;
	}

	public String getDbname() {
		return dbname;
	}

	public void setDburl(String dburl) {
		this.dburl = dburl;
	}

	public String getDburl() {
		return dburl;
	}

	public void setDbtype(String dbtype) {
		this.dbtype = dbtype;
	}

	public String getDbtype() {
		return dbtype;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getCustomer() {
		return customer;
	}

	/**
	 * Overrides a setter declared on EOTEntity, so code holding only the base type can set this
	 * column.
	 */
	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	public Long getUsestatus() {
		return usestatus;
	}

	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}

	public String[] getChildsID() {
		return new String[0];
	}

	/**
	 * Returns 0 for any argument, so every pair of instances compares as equal.
	 */
	public int compareTo(Object o) {
		return 0;
	}

    @Column(name = "TELNAME")
private String telname;
    public String getTelname() {
    return telname;
    }
    public void setTelname(String telname) {
    this.telname = telname;
    }


    @Column(name = "PERSONNAME")
    private String personname;
        public String getPersonname() {
        return personname;
        }
        public void setPersonname(String personname) {
        this.personname = personname;
        }

	/**
	 * Lists fifteen names: the twelve fields declared here plus the inherited processinstanceid,
	 * wf_status and eotstatus, with personname and telname last.
	 */
	public String[] getAllProperties() {
		return new String[] { "password", "username", "status", "dbpassword", "dbname", "dburl", "dbtype", "customer",
				   "processinstanceid", "wf_status","eotstatus", "usestatus", "seqid","personname","telname" };
	}
/**
 * Same order as getAllProperties but without personname and telname, giving thirteen names.
 */
public String[] getllPropertiesNew() {
return new String[] { "password", "username", "status", "dbpassword", "dbname", "dburl", "dbtype", "customer",
    "processinstanceid", "wf_status","eotstatus", "usestatus", "seqid" };
}
	public String getDescription() {
			return null;
		}
}
