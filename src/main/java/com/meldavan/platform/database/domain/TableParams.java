/*
 * Collects a table name with named column values and literal column expressions, then renders
 * insert, select, update and delete SQL with ":name" placeholders. Value columns and where columns
 * become placeholders, and both look up their bind values in the one shared values map. Static
 * columns are pasted into the SQL as their raw text, such as sysdate or seq.nextval. The Vectors
 * keep insertion order, which fixes the order of columns in the generated SQL.
 */
package com.meldavan.platform.database.domain;

import com.meldavan.platform.util.EOTMap;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.hibernate.type.Type;

public class TableParams
{
	private String tableName;
	/**
	 * Ordered columns rendered as ":name" placeholders in insert and update; addValue and
	 * addNullValue both append here.
	 */
	private Vector<String> valueColumns = new Vector<String>();
	/**
	 * Ordered columns whose text from staticValues is written straight into the SQL rather than
	 * bound.
	 */
	private Vector<String> staticColumns = new Vector<String>();
	/**
	 * Column list for getSelectSql, used verbatim; it defaults to every column.
	 */
	private String selectColumns = "*";
	private Vector<String> whereColumns = new Vector<String>();
	/**
	 * Bind values keyed by column name, filled by both addValue and addWheres.
	 */
	private EOTMap values = new EOTMap();
	private EOTMap staticValues = new EOTMap();
	/**
	 * Hibernate Type per column, filled by addNullValue, which also registers the column as a
	 * value column.
	 */
	private Map nullValues = new HashMap();
	/**
	 * Only 1 changes the SQL: getSelectSql then appends a row lock that waits at most 3 seconds.
	 */
	private Long lockMode = 0L ;  

	public TableParams(String tableName)
    {
        this.tableName = tableName;
    }

	public String getTableName()
	{
		return tableName;
	}

	public void setTableName(String tableName)
	{
		this.tableName = tableName;
	}

	public Vector<String> getValueColumns()
	{
		return valueColumns;
	}

	public void setValueColumns(Vector<String> valueColumns)
	{
		this.valueColumns = valueColumns;
	}

	public Vector<String> getWhereColumns()
	{
		return whereColumns;
	}

	public void setWhereColumns(Vector<String> whereColumns)
	{
		this.whereColumns = whereColumns;
	}

	public EOTMap getValues()
	{
		return values;
	}

	public void setValues(EOTMap values)
	{
		this.values = values;
	}

	public Map getNullValues()
    {
        return nullValues;
    }

    public void setNullValues(EOTMap nullValues)
    {
        this.nullValues = nullValues;
    }

    public String getSelectColumns()
	{
		return selectColumns;
	}

	public void setSelectColumns(String selectColumns)
	{
		this.selectColumns = selectColumns;
	}

	/**
	 * Registers the column only on its first call, so calling again replaces the value without
	 * adding a second placeholder; a null value is stored as null.
	 */
	public void addValue(String colname,Object value)
	{
	    if(!valueColumns.contains(colname))
	    {
	        if(value == null)
	        {
	            values.put(colname, null);
	        }
	        else
	        {
	            values.put(colname, value);	            
	        }
	        valueColumns.add(colname);
	    }
	    else
	    {
	        if(value == null)
	        {
	            values.put(colname, null);
	        }
	        else
	        {
	            values.put(colname, value);	            
	        }
	    }
	}

	/**
	 * Follows the addValue pattern, but stores a Type in nullValues; the column still gets a
	 * ":name" placeholder in insert and update.
	 */
	public void addNullValue(String colname,Type value)
    {
	    if(!valueColumns.contains(colname))
        {
	        if(value == null)
            {
                nullValues.put(colname, null);
            }
            else
            {
                nullValues.put(colname, value);               
            }
            valueColumns.add(colname);
        }
	    else
	    {
	        if(value == null)
            {
                nullValues.put(colname, null);
            }
            else
            {
                nullValues.put(colname, value);               
            }
	    }
    }
	/**
	 * The value is raw SQL text; a repeated column keeps its first position but takes the latest
	 * text.
	 */
	public void addStaticValue(String column, String value)
    {
	    if(!staticColumns.contains(column))
	    {
	        staticValues.put(column, value);
	        staticColumns.add(column);    
	    }
	    else
	    {
	        staticValues.put(column, value);
	    }
		
    }

	/**
	 * Writes into the same values map as addValue, so if one name is both set and filtered, the
	 * later call decides the single bound value.
	 */
	public void addWheres(String colname,Object value)
	{
	    if(!whereColumns.contains(colname))
	    {
	        values.put(colname, value);
	        whereColumns.add(colname);    
	    }
	    else
	    {
	        values.put(colname, value);
	    }
	}

	public void addSysdateValue(String colname)
	{
		addStaticValue(colname, "sysdate");
	}
	
	/**
	 * For example, "pub_dept_seq" is stored as the literal "pub_dept_seq.nextval".
	 */
	public void addSequenseValue(String colname,String seqname)
	{
		addStaticValue(colname, seqname+".nextval");
	}
	
	public Long getLockMode()
	{
		return lockMode;
	}

	public void setLockMode(Long lockMode)
	{
		this.lockMode = lockMode;
	}

	/**
	 * Value columns come first, then static columns; for values a,b and static c=sysdate the
	 * result is "insert into t(a,b,c) values (:a,:b,sysdate)".
	 */
	public String getInsertSql()
	{
		StringBuffer sql = new StringBuffer();
		sql.append("insert into ");
		sql.append(this.getTableName());
		sql.append("(");
		StringBuffer columnStr = new StringBuffer();
		StringBuffer valueStr = new StringBuffer();
		for (int i = 0; i < valueColumns.size(); i++)
		{
			String colName = valueColumns.get(i);
			
			if(i!=0)
			{
				columnStr.append(",");
				valueStr.append(",");
			}
			columnStr.append(colName);
			valueStr.append(":"+colName);
		}
		
		for (int i = 0; i < staticColumns.size(); i++)
		{
			String colName = staticColumns.get(i);
			// Tests the text built so far rather than i, so the first static column gets no
			// leading comma when there are no value columns.
			if(columnStr.length() > 0)
			{
				columnStr.append(",");
				valueStr.append(",");
			}
			columnStr.append(colName);
			valueStr.append(staticValues.get(colName));
		}

		sql.append(columnStr);
		
		sql.append(")");
		sql.append(" values ");
		sql.append("(");
		sql.append(valueStr);
		sql.append(")");
		return sql.toString();
	}
	
	/**
	 * With the sample in main this yields "select employeeid from pub_employee where
	 * employeeid=:employeeid and usestatus=:usestatus".
	 */
	public String getSelectSql()
	{
		StringBuffer sql = new StringBuffer();
		StringBuffer whereStr = new StringBuffer();
		sql.append("select ");
		sql.append(this.selectColumns);
		sql.append(" from ");
		sql.append(this.getTableName());

		// The where clause appears only if at least one where column exists; the conditions are
		// joined with "and".
		for (int i = 0; i < whereColumns.size(); i++)
		{
			String colName = whereColumns.get(i);
			
			if(i==0)
			{
				sql.append(" where ");
			}
			else
			{
				sql.append(" and ");
			}
			sql.append(colName);
			sql.append("=");
			sql.append(":"+colName);
		}
		
		// lock mode 1: lock the selected rows, waiting at most 3 seconds
		if(this.lockMode.longValue() == 1L)
		{
			sql.append(" for update wait 3");
		}
		
		return sql.toString();
	}
	
	/**
	 * Builds "update t set a=:a,c=sysdate where id=:id" from value column a, static c and where
	 * column id; with no where columns no where clause is added, so the statement covers every
	 * row.
	 */
	public String getUpdateSql()
	{
		StringBuffer sql = new StringBuffer();
		sql.append("update ");
		sql.append(this.getTableName());
		sql.append(" set ");
		StringBuffer whereStr = new StringBuffer();
		StringBuffer setStr = new StringBuffer();
		for (int i = 0; i < valueColumns.size(); i++)
		{
			String colName = valueColumns.get(i);
			
			if(i==0)
			{
				
			}
			else
			{
				sql.append(",");
			}
			sql.append(colName);
			sql.append("=");
			sql.append(":" + colName);
		}
		
		for (int i = 0; i < staticColumns.size(); i++)
        {
            String colName = staticColumns.get(i);
            // A comma is needed before this static column if any value column or an earlier static
            // column was already written.
            if(valueColumns.size() >0 || i > 0)
            {
                sql.append(",");
            }
            sql.append(colName);
            sql.append("=");
            sql.append(staticValues.get(colName));
        }

		for (int i = 0; i < whereColumns.size(); i++)
		{
			String colName = whereColumns.get(i);
			
			if(i==0)
			{
				sql.append(" where ");
			}
			else
			{
				sql.append(" and ");
			}
			sql.append(colName);
			sql.append("=");
			sql.append(":"+colName);
		}
		return sql.toString();
	}
	
	/**
	 * Omits the from keyword, giving for example "delete t where id=:id"; with no where columns it
	 * is a bare "delete t".
	 */
	public String getDeleteSql()
	{
		StringBuffer sql = new StringBuffer();
		sql.append("delete ");
		sql.append(this.getTableName());

		for (int i = 0; i < whereColumns.size(); i++)
		{
			String colName = whereColumns.get(i);
			
			if(i==0)
			{
				sql.append(" where ");
			}
			else
			{
				sql.append(" and ");
			}
			sql.append(colName);
			sql.append("=");
			sql.append(":"+colName);
		}
		return sql.toString();
	}
	
	/**
	 * Fills a sample parameter set; employeeid ends up as a value column, a where column and a
	 * static column at once.
	 */
	public static void main(String[] args)
	{
		TableParams params = new TableParams("pub_employee");
		params.addValue("employeeid","1");
		params.addValue("employeename","測試人員");
		params.addWheres("employeeid","1");
		params.addWheres("usestatus","1");
		params.setSelectColumns("employeeid");
		params.addStaticValue("employeeid", "pub_employee_seq.nextval");
		params.addStaticValue("credate","sysdate");
		params.addSysdateValue("confirmdate");
		params.addSequenseValue("deptid", "pub_dept_seq");
	}
}
