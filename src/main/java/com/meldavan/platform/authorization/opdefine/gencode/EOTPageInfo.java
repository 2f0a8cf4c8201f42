/*
 * Holds the settings for generating code from one table: operation name, table, base package, DAO
 * and service superclasses, class name, key names and column list. Derived getters build names
 * from these: lower-camel variable names, fully qualified domain, query, DAO and service class
 * names under the base package, and an output directory under ZXGenCode made on demand.
 * getAllProperties lists the scalar fields a form may bind, and the key column and column list sit
 * outside it.
 */
package com.meldavan.platform.authorization.opdefine.gencode;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.util.DBColumn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EOTPageInfo extends EOTEntity {

	private String opName;
	
	private String tableName;
	
	private String basePackage;
	
	/**
	 * These superclass names are the defaults until a caller sets others.
	 */
	private String superDaoName= "com.meldavan.platform.server.dao.AbstractEOTDao";
	
	private String superServiceName= "com.meldavan.platform.server.service.AbstractEOTService";
	
	private String className;
	
	private String pkName;//主键的名称
	
	private String parentPkName;//外键名称
	
	private String pathStr;
	
	private String existDomainWholeName;
	
	/**
	 * Starts as an empty DBColumn and an empty list, so getPkCol and getCols return non-null
	 * values until a setter passes null.
	 */
	DBColumn pkCol = new DBColumn();//主键 选项
	
	List<DBColumn> Cols = new ArrayList<DBColumn>();
	
	public String getOpName() {
		return opName;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getBasePackage() {
		return basePackage;
	}

	public void setBasePackage(String basePackage) {
		this.basePackage = basePackage;
	}

	public String getSuperDaoName() {
		return superDaoName;
	}
	
	public void setSuperDaoName(String superDaoName) {
		this.superDaoName = superDaoName;
	}
	
	public String getSuperServiceName() {
		return superServiceName;
	}
	
	public void setSuperServiceName(String superServiceName) {
		this.superServiceName = superServiceName;
	}
	
	public String getClassName() {
		return className;
	}
	
	public void setClassName(String className) {
		this.className = className;
	}

	public String getPkName() {
		return pkName;
	}

	public void setPkName(String pkName) {
		this.pkName = pkName;
	}

	public String getParentPkName() {
		return parentPkName;
	}

	public void setParentPkName(String parentPkName) {
		this.parentPkName = parentPkName;
	}

	public String getPathStr() {
		// The path is relative to the working directory, e.g. basePackage "a.b" gives
		// "ZXGenCode/a/b"; missing directories are created, and null is returned if that fails.
		File outdir = new File("ZXGenCode");
		String path = outdir.getPath()+"/"+getBasePackage().replaceAll("\\.","/");
		outdir = new File(path);
		if (!outdir.exists()) {
			if(!outdir.mkdirs()){
				return null;
			}
		}
		return path;
	}

	public void setPathStr(String pathStr) {
		this.pathStr = pathStr;
	}

	public DBColumn getPkCol() {
		return pkCol;
	}

	public void setPkCol(DBColumn pkCol) {
		this.pkCol = pkCol;
	}

	public List<DBColumn> getCols() {
		return Cols;
	}

	public void setCols(List<DBColumn> cols) {
		Cols = cols;
	}

	public String getExistDomainWholeName() {
		return existDomainWholeName;
	}

	public void setExistDomainWholeName(String existDomainWholeName) {
		this.existDomainWholeName = existDomainWholeName;
	}

	public String getCaseName(){
		String className=getClassName();
		if(className==null)
				return "tmp";
		// Lower-cases only the first character, e.g. "WindowInfo" gives "windowInfo"; an empty
		// class name makes substring(0,1) throw.
		return getClassName().substring(0,1).toLowerCase()+getClassName().substring(1);
	}
	
	public String getTableFormCaseName(){
		String className=getClassName();
		if(className==null)
				return "tmpTableForm";
		// For example "WindowInfo" gives "windowInfoTableForm".
		String string = className.substring(0,1).toLowerCase()+className.substring(1)+"TableForm";
		return string;
	}
	
	public String getDomainWholeName(){
		// A set existing domain name wins; otherwise basePackage "a.b" and className "User" give
		// "a.b.domain.User".
		if(getExistDomainWholeName()!=null)
			return getExistDomainWholeName();
		return getBasePackage()+".domain."+getClassName();
	}
	
	public String getQueryDomainWholeName(){
		// With an existing name "x.User" this gives "x.UserQuery".
		if(getExistDomainWholeName()!=null)
			return getExistDomainWholeName()+"Query";
		return getBasePackage()+".domain."+getClassName()+"Query";
	}
	
	public String getDaoWholeName(){
		// DAO and service names always derive from the base package, even when an existing domain
		// name is set.
		return getBasePackage()+".dao."+getClassName()+"Dao";
	}
	
	public String getDaoServiceName(){
		return getBasePackage()+".service."+getClassName()+"Service";
	}
	
	@Override
	public String[] getAllProperties() {
		// Only these names are listed, so pkCol, Cols and pathStr are absent.
		return new String[]{"opName","tableName","basePackage","superDaoName","superServiceName","className","pkName","parentPkName","existDomainWholeName"};
	}

	@Override
	public int compareTo(Object other) {
		return 0;
	}
	@Override
	public String getDescription() {
		return null;
	}
	
    @Override
	public String toString() {
		// A null or empty operation name falls back to the fixed label.
		if(getOpName()!=null&&opName.length()>0)
			return getOpName();
		return "节点";
	}

}
