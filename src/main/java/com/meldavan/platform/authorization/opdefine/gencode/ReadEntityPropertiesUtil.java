/*
 * Loads the properties file named by EOTReqHelper.getPropertyName from the classpath once, then
 * maps keys to replacement values. replaceProperties uses that map to rewrite a comma-separated
 * column list, swapping in each entry that has a non-empty mapped value.
 */
package com.meldavan.platform.authorization.opdefine.gencode;

import com.meldavan.platform.base.communication.EOTReqHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ReadEntityPropertiesUtil { 
	
	private static Properties properties = null;
	
	static {
		// Runs once at class initialisation; on an IOException only a message is printed, and the
		// properties stay empty.
		InputStream in = ReadEntityPropertiesUtil.class.getClassLoader().getResourceAsStream(EOTReqHelper.getPropertyName());
		properties = new Properties();
		try {
			if (in == null) {
				throw new IOException("resource not found");
			}
			properties.load(in);
			in.close();
		} catch (IOException e) {
			System.out.println("No AreaPhone.properties defined error");
		}		
	}
	
	public static String readValue(String key) { 
	    try {
			String value = properties.getProperty(key);
			return value;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	} 
	
	public static StringBuffer replaceProperties(StringBuffer sb) {
		StringBuffer newSb = new StringBuffer();
		// Drops the first 13 characters and the last one before splitting on commas.
		String colStr = sb.toString().substring(13, sb.toString().length()-1);
		String[] colStrArr = colStr.split(",");
		for (int i = 0; i < colStrArr.length; i++) {
			String oldCol = colStrArr[i].trim();
			// The key is the trimmed entry without its first and last character, e.g. "[name]"
			// looks up "name".
			String key = oldCol.substring(1, oldCol.length()-1);
			String newCol = readValue(key);
			if(newCol != null && newCol.length() > 0) {
				newSb.append(",").append(newCol);
			} else {
				newSb.append(",").append(oldCol);
			}
		}
		// Every entry gets a comma prefix, so the result starts with one, e.g. ",a,b".
		return newSb;
	}
	
}
