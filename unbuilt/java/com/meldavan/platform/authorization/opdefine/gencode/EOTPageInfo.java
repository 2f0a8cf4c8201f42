/*
 * Holds the settings for generating code for one table: the operation, table, base package, DAO
 * and service superclasses, class and key names, and the key column and column list. The derived
 * getters join basePackage and className into fully qualified names for the domain, query, DAO and
 * service classes, so both must be set before any of them is called. A non-null
 * existDomainWholeName takes the place of the built domain and query names. getPathStr also
 * creates the output folder on disk.
 */
package com.meldavan.platform.authorization.opdefine.gencode;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.util.DBColumn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EOTPageInfo extends EOTEntity{
	private String opName;
    private String tableName;
    private String basePackage;
    
    /**
     * These defaults stay in force unless setSuperDaoName or setSuperServiceName replaces them.
     */
    private String superDaoName = "com.meldavan.platform.server.dao.AbstractEOTDao";
    private String superServiceName = "com.meldavan.platform.server.service.AbstractEOTService";
    private String className;
    private String pkName;
    private String parentPkName;
    
    private String pathStr;
    private String existDomainWholeName;//已经存在的入口类全路径名
    
    /**
     * Both start as new objects, so getPkCol and getCols return non-null values until a setter
     * replaces them.
     */
    DBColumn pkCol = new DBColumn();
    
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
		// Builds a path relative to the working directory. For example, basePackage com.a.b gives
		// ZXGenCode/com/a/b, and a null basePackage throws.
		File outdir = new File("ZXGenCode");        
        // The dot is escaped because replaceAll takes a regular expression; an unescaped dot would
        // replace every character with a slash.
        String path = outdir.getPath() + "/" + getBasePackage().replaceAll("\\.", "/");        
        outdir = new File(path);
        // Missing folders are created on each call. The method returns null only when mkdirs
        // fails, so callers must handle a null path.
        if (!outdir.exists()) {
            boolean boo = outdir.mkdirs();
            if(!boo){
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

	@Override
	public int compareTo(Object arg0) {
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		// Lists the String properties; pathStr, pkCol and Cols are not among them.
		return new String[] { "opName","tableName","basePackage","superDaoName","superServiceName"
				,"className","pkName","parentPkName","existDomainWholeName"};
	}

	
	public String getCaseName()
	{
		// Lower-cases only the first character, so className OrderItem gives orderItem; an empty
		// className throws StringIndexOutOfBoundsException.
		return getClassName().substring(0, 1).toLowerCase()+"" +getClassName().substring(1);
	}
	
	public String getTableFormCaseName()
	{
		// Same as getCaseName with TableForm appended, for example orderItemTableForm.
		return getClassName().substring(0, 1).toLowerCase()+"" +getClassName().substring(1)+"TableForm";
	}
	
	public String getDomainWholeName()
	{
		// For example, basePackage com.a and className Foo give com.a.domain.Foo, unless an
		// existing name is set, in which case that name is returned unchanged.
		if(getExistDomainWholeName()!=null)
			return getExistDomainWholeName();
		return getBasePackage()+".domain."+getClassName();
	}
	
	public String getQueryDomainWholeName()
	{
		if(getExistDomainWholeName()!=null)
			return getExistDomainWholeName()+"Query";
		return getBasePackage()+".domain."+getClassName()+"Query";
	}
	
	/**
	 * Never uses existDomainWholeName; com.a and Foo give com.a.dao.FooDao.
	 */
	public String getDaoWholeName()
	{
		return getBasePackage()+".dao."+getClassName()+"Dao";
	}
	
	public String getDaoServiceName()
	{
		// Likewise, com.a and Foo give com.a.service.FooService.
		return getBasePackage()+".service."+getClassName()+"Service";
	}
	
	public String toString()
	{
		// Returns a fixed label when opName is null or empty, so the text is never null or blank.
		if(getOpName()==null||opName.length()<=0)
		{
			return "节点";
		}
		return getOpName();
	}

	@Override
	public String getDescription() {
		return null;
	}
}
