package com.meldavan.platform.trans.base.datasource.domain;

import com.meldavan.platform.base.EOTEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * 数据交换用的数据源：连接类型（ConnType）、主机、端口、数据库名、实例名、表空间与登录账号
 */
@Entity
@Table(name = "eot_datasource")
public class DataSource extends EOTEntity {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_datasource_seq")
	@SequenceGenerator(name = "eot_datasource_seq", sequenceName = "eot_datasource_seq")
	private Long datasourceid;

	@Column(name = "DATASOURCENAME")
	private String datasourcename;

	@Column(name = "CONNTYPE")
	private Long conntype;

	@Column(name = "HOSTNAME")
	private String hostname;

	@Column(name = "DATABASENAME")
	private String databasename;

	@Column(name = "DB_PORT")
	private String db_port;

	@Column(name = "USERNAME")
	private String username;

	@Column(name = "PASSWORD")
	private String password;

	@Column(name = "INSTANCENAME")
	private String instancename;

	@Column(name = "DATA_TABLESPACE")
	private String data_tablespace;

	@Column(name = "INDEX_TABLESPACE")
	private String index_tablespace;

	@Column(name = "USESTATUS")
	private Long usestatus;

	public Long getDatasourceid() {
		return datasourceid;
	}

	public void setDatasourceid(Long datasourceid) {
		this.datasourceid = datasourceid;
	}

	public String getDatasourcename() {
		return datasourcename;
	}

	public void setDatasourcename(String datasourcename) {
		this.datasourcename = datasourcename;
	}

	public Long getConntype() {
		return conntype;
	}

	public void setConntype(Long conntype) {
		this.conntype = conntype;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getDatabasename() {
		return databasename;
	}

	public void setDatabasename(String databasename) {
		this.databasename = databasename;
	}

	public String getDb_port() {
		return db_port;
	}

	public void setDb_port(String db_port) {
		this.db_port = db_port;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getInstancename() {
		return instancename;
	}

	public void setInstancename(String instancename) {
		this.instancename = instancename;
	}

	public String getData_tablespace() {
		return data_tablespace;
	}

	public void setData_tablespace(String data_tablespace) {
		this.data_tablespace = data_tablespace;
	}

	public String getIndex_tablespace() {
		return index_tablespace;
	}

	public void setIndex_tablespace(String index_tablespace) {
		this.index_tablespace = index_tablespace;
	}

	public Long getUsestatus() {
		return usestatus;
	}

	@Override
	public void setUsestatus(Long usestatus) {
		this.usestatus = usestatus;
	}

	@Override
	public String[] getAllProperties() {
		return new String[] { "datasourceid", "datasourcename", "conntype", "hostname", "databasename", "db_port", "username", "password", "instancename", "data_tablespace", "index_tablespace", "usestatus" };
	}

	@Override
	public int compareTo(Object o) {
		return 0;
	}

}
