/*
 * Edit form for one CollectFieldDtl row, split into baseinfo and otherinfo sections. Its pick
 * helper reads the table name stored on the owning CollectFieldDoc, found through the detail's
 * docid, and turns it into a select-all query for the pick list.
 */
package com.meldavan.platform.collect.field.ui;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.collect.field.domain.CollectFieldDtl;
import com.meldavan.platform.gui.baseui.EOTForm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CollectFieldDtlForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	/**
	 * Accepts dotted identifiers whose parts start with a letter or underscore followed by
	 * letters, digits, underscore, $ or #; SCHEMA.T_USER matches, while a name containing a space
	 * or semicolon does not.
	 */
	private static final Pattern TABLE_NAME_PATTERN =
			Pattern.compile("[A-Za-z_][\\w$#]*(\\.[A-Za-z_][\\w$#]*)*");

	public CollectFieldDtlForm(CollectFieldDtl collectFieldDtl,String modelid)
	{
		 super(collectFieldDtl,modelid);
		 setId(modelid);
		
	}
	
	public String[] getFormSeparators() {
        return new String[] {"baseinfo","otherinfo"};
    }
	
	/**
	 * Builds the pick query from the table configured on the owning field document.
	 */
	public Map getPickParamMap(String fieldName)
	{
		Map<String,Object> paramMap=new HashMap<String,Object>();
		CollectFieldDtl collectFieldDtl=(CollectFieldDtl)getFormObject();
		Long docid= collectFieldDtl.getDocid();
		
		String sql=new StringBuilder("select doc.tablename  tablename  ")
		.append("from  COLLECT_FIELD_DOC doc ")
		.append(" where doc.functionid=")
		.append(docid).append(" ")
		
		.toString();
		
		List doclist= doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_SQL, sql, null,
				null);
		// Only the first returned row is read; if no row comes back or the trimmed name fails the
		// pattern, the returned map stays empty.
		if(doclist!=null&&doclist.size()>0)
		{
			Map map=(Map)doclist.get(0);
			String tablename=(String)map.get("tablename");
			if(tablename!=null&&TABLE_NAME_PATTERN.matcher(tablename.trim()).matches())
			{
			  sql= new StringBuilder("select * from ").append(tablename.trim()).toString();
			  paramMap.put("sql", sql);
			}
		}
		
		
		return paramMap;
	}
}
