/*
 * A small Swing dialog that generates a Java result class for a SQL query. Pressing the button
 * reads the class name, the SQL and a reference class. generateDomainFile then runs the query over
 * a JDBC connection built from the jdbc properties and turns the result-set metadata into DBColumn
 * entries. From these it writes a source file with one field, getter and setter per column, a
 * static sql string and an executeQuery method, into the source directory matching the reference
 * class's compiled package. Column metadata passes through the static cols list, which every call
 * clears, refills and returns.
 */
package com.meldavan.platform.util;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.net.URISyntaxException;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class GenSqlDomainHelper extends JDialog implements ActionListener,FocusListener{

	private static final long serialVersionUID = 1L;

	private JTextField textSQLDomainName;
	private JTextArea textSqlString;
	private JTextField textReferClassWholeName;
	
	
	public static void main(String[] args) throws Exception
	{
		GenSqlDomainHelper dlg = new GenSqlDomainHelper();
        dlg.pack(); 
        dlg.setVisible(true);
	}
	
	public GenSqlDomainHelper()
	{
		// Three label-plus-input rows and a button row are stacked vertically, and the inputs
		// start filled with sample values.
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		Container cp = this.getContentPane();
		BoxLayout boxl = new BoxLayout(cp,BoxLayout.Y_AXIS);
		cp.setLayout(boxl);
		JPanel jp = this.createRowPanel();
		cp.add(jp);
		
		JLabel lb = new JLabel("SQLDomain名称");
		this.setLabelSize(lb);
		jp.add(lb);
		textSQLDomainName=new JTextField("EmployeeInfo",40);
		jp.add(textSQLDomainName);
		
		jp = this.createRowPanel();
		cp.add(jp);
		
		lb = new JLabel("SQL");
		this.setLabelSize(lb);
		jp.add(lb);
		textSqlString=new JTextArea("select t.employeeid,t.employeename from pub_employee t");
		JScrollPane scrollPane=new JScrollPane(textSqlString);
		jp.add(scrollPane);
		
		jp = this.createRowPanel();
		cp.add(jp);
		
		lb = new JLabel("参照类全路径");
		this.setLabelSize(lb);
		jp.add(lb);
		textReferClassWholeName=new JTextField("com.meldavan.platform.sqldomain.BaseSQLDomain",40);
		jp.add(textReferClassWholeName);
		
		jp = this.createRowPanel();
		cp.add(jp);
		
		JButton btn=new JButton("生成SQLDomain类");
		this.setLabelSize(lb);
		btn.addActionListener(this);
		jp.add(btn);
	}
	private void setLabelSize(JComponent comp)
	{
		comp.setPreferredSize(new Dimension(120, 27));
	}
	private JPanel createRowPanel()
	{
		JPanel jp = new JPanel();
		BoxLayout boxlayout = new BoxLayout(jp,BoxLayout.X_AXIS);
		jp.setLayout(boxlayout);
		return jp;
	}
	
	/**
	 * Shared by all instances, and each getSQLCloumnInfos call clears it, so a previously returned
	 * list changes on the next call.
	 */
	private static List<DBColumn> cols =new ArrayList<DBColumn>();
	public List<DBColumn> getSQLCloumnInfos(String sql,Map<String,String> params,String otherWheres)
	{

		Connection conn = null;    
		PreparedStatement ps = null;  
		cols.clear();
		try { 
			conn = this.openConnection();
			// Any occurrence of "where", in any case, counts as an existing clause. otherWheres is
			// appended with "and" or "where"; when it is blank, a tautology is added instead, so
			// "select a from t" becomes "select a from t where 1=1 ".
			if(sql.toLowerCase().contains("where".toLowerCase())){
				if(!ObjectHelper.isNULL(otherWheres)){
					sql += " and "+otherWheres;
				}else{
					sql += " and 1=1 ";
				}
			}else{
				if(!ObjectHelper.isNULL(otherWheres)){
					sql += " where "+otherWheres;
				}else{
					sql += " where 1=1 ";
				}
			}
			
			// replaceAll treats each key as a regular expression and replaces every match in the
			// whole statement with the value's text.
			if(!ObjectHelper.isNULL(params)){
				for(Map.Entry<String,String> entry:params.entrySet()){
					sql=sql.replaceAll(String.valueOf(entry.getKey()), Matcher.quoteReplacement(String.valueOf(entry.getValue())));
				}
			}

			// The statement is executed in full only to reach its metadata; result-set column
			// indexes start at 1.
			ps = conn.prepareStatement(sql);  
			ps.execute();
			ResultSetMetaData rsmd = ps.getMetaData();  
			for (int j = 1;  j < rsmd.getColumnCount()+1;j++) {  
				  
			      System.out.println(rsmd.getColumnName(j));  
			      System.out.println(rsmd.getColumnTypeName(j));  
			      System.out.println(rsmd.getScale(j));//真实精度  
			      DBColumn col=new DBColumn();
			      col.setColumn_name(rsmd.getColumnLabel(j));
			      col.setData_type(rsmd.getColumnTypeName(j));
			      col.setData_scale(rsmd.getScale(j));
			      cols.add(col);
			}  
			  
			System.out.println("-----------------------------------");      
			ps.close();   
			ps=null;
			return cols;
		} catch (Exception e) 
		{  
		   e.printStackTrace();
		   // Any failure, including a failed connection, is printed and returns null, while the
		   // finally block still closes the statement and the connection.
		   return null;
		}   
		finally
		{
			if(ps!=null)
			{
				try {
					ps.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if(conn!=null)
			{
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	private Connection openConnection() throws ClassNotFoundException, SQLException
	{
		// Driver, URL and credentials come from ReadJdbcPropertiesUtil; Class.forName loads the
		// driver before DriverManager is asked for a connection.
		String driverClassName = ReadJdbcPropertiesUtil.readValue("jdbc.driverClassName");
		String url = ReadJdbcPropertiesUtil.readValue("jdbc.url");
		String username = ReadJdbcPropertiesUtil.readValue("jdbc.username");
		String password = ReadJdbcPropertiesUtil.readValue("jdbc.password");
		
		Class.forName(driverClassName);
		Connection con=DriverManager.getConnection(url, username, password);//建立连接，填写jdbc.properties文件
		return con;
	}
	
	@Deprecated
	public void genSQLDomain(String sql,Map<String,String> params,String packageName,String domainName) throws IOException
	{
		// Passes no reference class, so the package name alone decides the output path.
		generateDomainFile(sql, params,"", packageName, null, domainName);
	}
	public void genSQLDomain(String sql,Map<String,String> params, String otherWheres,Class cls,String domainName) throws IOException
	{
		// Passes an empty package name, so the output directory is derived from cls.
		generateDomainFile(sql, params, otherWheres,"" , cls, domainName);
	}
	/**
	 * 生成指定sql的SQLDoamin文件
	 * @param sql
	 * @param params
	 * @param packageName 生成domain的包名如：com.meldavan.platform.user.domain.sqldomain
	 * @param domainName 生成的domain文件名
	 * @throws IOException
	 */
	private void generateDomainFile(String sql,Map<String,String> params, String otherWheres,String packageName,Class cls, String domainName) throws IOException{
		List<DBColumn> cols =this.getSQLCloumnInfos(sql, params,otherWheres);
		if(cols==null){
			throw new RuntimeException("无法获取SQL的列信息，请查看上方打印的错误！");
		}
		
		// At least one of packageName and cls must be given. A package name yields a path relative
		// to the working directory, e.g. "com.x.sql" becomes "src/main/java/com/x/sql". Otherwise
		// the path is the reference class's source directory, and the package is cut after its
		// "src/main/java/" part (or from "com/" if absent): ".../src/main/java/com/x/" gives "com.x".
		if((packageName==null || packageName.length()<=0) && (cls==null)){
			throw new RuntimeException("包名和参照类路径不能全部为空！");
		}else{
			String path="src.main.java.";
			if(packageName!=null && packageName.length()>0){
				path+=packageName;
			}else{
				path=getSQLDomainPath(cls);
				int start=path.lastIndexOf("src/main/java/");
				start=start>=0 ? start+"src/main/java/".length() : path.indexOf("com/");
				String tmpPackageName=path.substring(start).replace("/", ".");
				packageName=tmpPackageName.substring(0,tmpPackageName.length()-1);
			}
			path = path.replaceAll("\\.", "/");
			
			System.out.println("生成SQLDomain的路径为："+path);
	
			File dir = new File(path);
			// If the directory cannot be created, the method returns without writing anything.
			if(!dir.exists()){
				if(!dir.mkdirs())
					return;
			}
			File f = new File(path, domainName+".java");
			PrintWriter out = new PrintWriter(new FileWriter(f));
			out.println("package "+packageName+";");
			out.println();
	
			out.println("import java.util.*;");
			out.println("import com.meldavan.platform.server.dao.EOTDao;");
			out.println("import com.meldavan.platform.sqldomain.BaseSQLDomain;");
			out.println("import com.meldavan.platform.util.ObjectHelper;");
			out.println();
			out.println("public class "+domainName+" extends BaseSQLDomain{");
			out.println();
			out.println("   private static final long serialVersionUID = 1L;");
			out.println();
			
			StringBuffer sqlBuffer=new StringBuffer();
			// Each SQL line becomes an escaped quoted string literal ending in a space, followed by a newline and '+', and
			// cutting the final character removes the last '+' before the semicolon is added.
			StringTokenizer st = new StringTokenizer(sql, "\n");
			int i=1;
			while(st.hasMoreTokens()){
				sqlBuffer.append("\""+st.nextToken().replace("\\", "\\\\").replace("\"", "\\\"")+" \"\n+");
				i++;
			}
			
			out.println("   private static final String baseSql="+sqlBuffer.substring(0, sqlBuffer.length()-1)+";");
			out.println("   private static String sql=baseSql;");
			out.println();
			// The generated setOtherWheres starts again from the given SQL (baseSql) on each call, so
			// only the latest condition is appended to the static sql; a blank one leaves baseSql.
			out.println("   public static void setOtherWheres(String otherWheres){");
			out.println("\t   sql = baseSql;");
			out.println("\t   if(!ObjectHelper.isNULL(otherWheres)){");
			out.println("\t\t   if(sql.toLowerCase().contains(\"where\")){");
			out.println("\t\t\t   sql += \" and \"+otherWheres;");
			out.println("\t\t   }else{");
			out.println("\t\t\t   sql += \" where \"+otherWheres;");
			out.println("\t\t   }");
			out.println("\t   }");
			out.println("   }");
			
			out.println("   public static List<"+domainName+"> executeQuery(EOTDao dao,Map<String,Object> params) throws Exception{");
			out.println("\t   return dao.excuteSelect(sql, params, "+domainName+".class);");
			out.println("   }");
			out.println();
			
			// Field names are the lower-cased column names, and accessors capitalise the first
			// letter, so EMPLOYEEID yields employeeid, getEmployeeid and setEmployeeid. The Java
			// types come from DBColumn.getDBType.
			for(int i1=0;i1<cols.size();i1++){
				DBColumn col =cols.get(i1);
				out.println("   private "+col.getDBType()+" "+col.getColumn_name().toLowerCase()+";");
			}
			out.println();
			for(int i1=0;i1<cols.size();i1++){
				DBColumn col =cols.get(i1);
				String caseName = col.getColumn_name().toLowerCase();
				String capitalizedName = caseName.substring(0,1).toUpperCase()+caseName.substring(1);
				out.println("   public "+col.getDBType()+" get"+capitalizedName+"() {");
				out.println("      return "+caseName+";");
				out.println("   }");
				out.println();
	
				out.println("   public void set"+capitalizedName+"("+col.getDBType()+" "+caseName+") {");
				out.println("      this."+caseName+" = "+caseName+";");
				out.println("   }");
				out.println();
			}
			
			out.println();
			out.println("   public "+domainName+"(){}");
			out.println();
			out.println("}");
			
			out.flush();
			out.close();
		}
	}
	
	public String getSQLDomainPath(Class className){
		if(className==null){
			return "";
		}else{
			// getResource(".") resolves to the class's package directory in the compiled output,
			// and swapping "target/classes" for "src/main/java" maps it to the matching source
			// directory.
			String currentPath = className.getResource(".").getFile().toString();
			try {
				String decoded = className.getResource(".").toURI().getPath();
				if(decoded!=null) currentPath = decoded;
			} catch (URISyntaxException e) {
				// keep the undecoded path
			}
			String targetPath = currentPath.replace("target/classes","src/main/java");
			return targetPath;
		}
		
	}
	
	@Override
	public void focusGained(FocusEvent event) {
	}
	@Override
	public void focusLost(FocusEvent event) {
	}
	@Override
	public void actionPerformed(ActionEvent event) {
		// Builds the domain from the dialog fields with no parameters and no extra conditions,
		// loading the reference class by name. Any error, such as an unknown class, is only
		// printed.
		if(event.getSource() instanceof JButton){
		     try {
		     	  String domainName=textSQLDomainName.getText().trim();
				  String sql=textSqlString.getText().trim();
				  String referClassName=textReferClassWholeName.getText().trim();
				  Class<?> cls=Class.forName(referClassName);
			      genSQLDomain(sql, null,"",cls, domainName);
		     } catch (Exception e) {
				e.printStackTrace();
			 }
		}
		
	}
	
}
