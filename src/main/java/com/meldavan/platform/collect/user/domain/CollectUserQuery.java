/*
 * Holds search criteria for CollectUser, one HighQuery per property, each created with the Java
 * type of the matching entity column: Long for seqid and usestatus, String for the rest.
 * CollectUserView.createQueryForm hands a fresh instance to the query form. Every field starts
 * with its own HighQuery, so a getter returns null only after a setter has stored null. There are
 * no criteria for telname or personname.
 */
package com.meldavan.platform.collect.user.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class CollectUserQuery extends EOTEntity {
	private static final long serialVersionUID = 1L;
	/*主键编号*/
	private HighQuery seqid=new HighQuery(Long.class);
	public void setSeqid(HighQuery seqid){
	this.seqid=seqid;
	}
	public HighQuery getSeqid(){
	return this.seqid;
	}
	/*密码*/
	private HighQuery password=new HighQuery(String.class);
	public void setPassword(HighQuery password){
	this.password=password;
	}
	public HighQuery getPassword(){
	return this.password;
	}
	/*登录账号*/
	private HighQuery username=new HighQuery(String.class);
	public void setUsername(HighQuery username){
	this.username=username;
	}
	public HighQuery getUsername(){
	return this.username;
	}
	/*状态*/
	private HighQuery status=new HighQuery(String.class);
	public void setStatus(HighQuery status){
	this.status=status;
	}
	public HighQuery getStatus(){
	return this.status;
	}
	/*数据库密码*/
	private HighQuery dbpassword=new HighQuery(String.class);
	public void setDbpassword(HighQuery dbpassword){
	this.dbpassword=dbpassword;
	}
	public HighQuery getDbpassword(){
	return this.dbpassword;
	}
	/*库名*/
	private HighQuery dbname=new HighQuery(String.class);
	public void setDbname(HighQuery dbname){
	this.dbname=dbname;
	}
	public HighQuery getDbname(){
	return this.dbname;
	}
	/*数据库地址*/
	private HighQuery dburl=new HighQuery(String.class);
	public void setDburl(HighQuery dburl){
	this.dburl=dburl;
	}
	public HighQuery getDburl(){
	return this.dburl;
	}
	/*数据库类型*/
	private HighQuery dbtype=new HighQuery(String.class);
	public void setDbtype(HighQuery dbtype){
	this.dbtype=dbtype;
	}
	public HighQuery getDbtype(){
	return this.dbtype;
	}
	/*所属省份*/
	private HighQuery customer=new HighQuery(String.class);
	public void setCustomer(HighQuery customer){
	this.customer=customer;
	}
	public HighQuery getCustomer(){
	return this.customer;
	}
	/*使用方式*/
	private HighQuery usestatus=new HighQuery(Long.class);
	public void setUsestatus(HighQuery usestatus){
	this.usestatus=usestatus;
	}
	public HighQuery getUsestatus(){
	return this.usestatus;
	}

	/**
	 * Returns 0 for every argument, so all criteria objects compare as equal.
	 */
	public int compareTo(Object o) {
		return 0;
	}
	/**
	 * Same thirteen names as CollectUser.getllPropertiesNew, although this class declares
	 * HighQuery fields for only ten of them; processinstanceid, wf_status and eotstatus are not
	 * declared here.
	 */
	public String[] getAllProperties() {
		return new String[] { "password", "username", "status", "dbpassword", "dbname", "dburl", "dbtype", "customer","processinstanceid", "wf_status","eotstatus", "usestatus", "seqid" };
	}
	public String getDescription() {
		return null;
	}
}
