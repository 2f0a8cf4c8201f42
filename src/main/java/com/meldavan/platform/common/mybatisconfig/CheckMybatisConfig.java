/*
 * Checks one MyBatis mapper XML file for repeated id values among the root's direct sql, select
 * and resultMap children, and is run by hand through main. Each kind is scanned in turn with its
 * own count map, so an id shared by a sql and a select element is not reported. Every repeat opens
 * a blocking Swing dialog.
 */
package com.meldavan.platform.common.mybatisconfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class CheckMybatisConfig {

	public static void main(String[] args) {
		//要检查的mybatis配置文件
		File file = new File("D:/workspace_example/example-scm/PUB_ERP/src/main/java/com/example/scm/mybatis/DomainMapper.xml");
		// Only this path is read, because the path assigned just above is replaced before any use.
		file = new File("D:/workspace_example/example-scm/PUB_ERP/src/main/java/com/example/scm/mybatis/PubMapper.xml");
		checkDuplicateIds(file);
	}
	
	/**
	 * Parses the file with dom4j and returns null in every case, so findings reach the user only
	 * through the dialogs.
	 */
	private static StringBuffer checkDuplicateIds(File mybatisFile){
        Map<String, Long> resultmapMap = new HashMap<String, Long>();
        Map<String, Long> selectMap = new HashMap<String, Long>();
        Map<String, Long> sqlMap = new HashMap<String, Long>();
		SAXReader saxReader = new SAXReader();
        try {
        	Document document = saxReader.read(mybatisFile);
        	Element root = document.getRootElement();
        	// elements(name) returns direct children of the root only, so elements of these kinds
        	// nested deeper are not checked.
        	List<Element> sqlelements = root.elements("sql");
        	for (int i = 0; i < sqlelements.size(); i++) {
				if(i%100==0){
				}
				Element e = sqlelements.get(i);
				Attribute aId = e.attribute("id");
				// An element with no id attribute yields null here and the call throws
				// NullPointerException, which the DocumentException catch below does not handle.
				String value = aId.getValue();
				Object sqlId = sqlMap.get(value);
				// The first sighting stores 1; a second raises the count to 2 and shows a dialog,
				// and a third raises it to 3 with another dialog, so an id seen n times gives n-1
				// dialogs.
				if(sqlId==null){
					sqlMap.put(value, 1L);
				}else{
					Long count = (Long)sqlId;
					sqlMap.put(value, count+1);
					JOptionPane.showMessageDialog(null, "sql:"+value+"重复");
				}
			}
        	sqlMap.clear();
        	sqlMap = null;
        	
        	List<Element> selectelements = root.elements("select");
        	for (int i = 0; i < selectelements.size(); i++) {
				if(i%100==0){
				}
				Element e = selectelements.get(i);
				Attribute aId = e.attribute("id");
				String value = aId.getValue();
				Object sqlId = selectMap.get(value);
				if(sqlId==null){
					selectMap.put(value, 1L);
				}else{
					Long count = (Long)sqlId;
					selectMap.put(value, count+1);
					JOptionPane.showMessageDialog(null, "select:"+value+"重复");
				}
			}
        	selectMap.clear();
        	selectMap = null;
        	
        	List<Element> resultMapelements = root.elements("resultMap");
        	for (int i = 0; i < resultMapelements.size(); i++) {
				if(i%100==0){
				}
				Element e = resultMapelements.get(i);
				Attribute aId = e.attribute("id");
				String value = aId.getValue();
				Object sqlId = resultmapMap.get(value);
				if(sqlId==null){
					resultmapMap.put(value, 1L);
				}else{
					Long count = (Long)sqlId;
					resultmapMap.put(value, count+1);
					JOptionPane.showMessageDialog(null, "resultMap:"+value+"重复");
				}
			}
        	resultmapMap.clear();
        	resultmapMap = null;
        	
		} catch (DocumentException e1) {
			// A parse failure only prints the stack trace; no dialog appears and no element is
			// checked.
			e1.printStackTrace();
		}
		
		return null;
	}

}
