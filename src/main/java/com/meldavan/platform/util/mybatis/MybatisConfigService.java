/*
 * Reads a MyBatis mapper XML file with dom4j and walks its elements, passing each piece to a
 * handler for that element kind. readMybatisConfig opens path/fileName, parses it with external
 * entities and external DTD loading turned off, and passes the root to readNode. readNode visits
 * each resultMap child of the root, then that resultMap's id, result and association children, and
 * hands each one's attributes and raw XML to a handler. write builds a new mapper document from
 * two parsed resultMap fragments and writes it to a fixed file.
 */
package com.meldavan.platform.util.mybatis;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.SAXException;

/**
 * 读取mybatis的xml配置文件
 *
 */
public class MybatisConfigService {
	/**
	 * 遍历指定节点下所有的元素
	 *
	 */
	public static void readMybatisConfig(String namespace, String path, String fileName) throws FileNotFoundException {
		// Only DocumentException and SAXException are caught and printed. A missing file escapes
		// as the declared FileNotFoundException, thrown by the FileInputStream constructor.
		try {
			// 创建saxReader 对象
			SAXReader reader = new SAXReader();
			// 不解析外部实体和外部DTD
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// setFeature throws SAXException if the underlying parser does not recognise one of
			// these feature names, and that lands in the catch below.
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// 通过read方法读取一个文件 转换成Document对象
			File f = new File(path,fileName);
			FileInputStream is = new FileInputStream(f);
			
			Document doc;
			try {
				doc = reader.read(is);
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// 获取根节点元素对象
			Element root = doc.getRootElement();
			// Only the root is handed on; readNode looks at its direct children through
			// elements(name), not at deeper descendants.
			readNode(namespace,root,"");
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null root returns at once. The sql and select loops run once, after the resultMap loop,
	 * whatever the number of resultMap children.
	 */
	public static void readNode(String namespace, Element root, String tableName) {
		if(root == null){
			return;
		}
		List elements = root.elements("resultMap");
		Iterator iterator = elements.iterator();
		while (iterator.hasNext()) {
			Element resultMapElement = (Element) iterator.next();
			
			// Attributes are passed on as dom4j Attribute objects, which are null when the element
			// lacks them.
			Attribute type = resultMapElement.attribute("type");
			
			resultMapElement.attribute("id");

			//处理resultMap元素内的xml
			List idElements = resultMapElement.elements("id");
			// handleResultMap receives the whole resultMap XML and its id children before those
			// children are handled one by one below.
			handleResultMap(namespace,type, idElements, resultMapElement.asXML());
			
			Iterator idIterator = idElements.iterator();
			while (idIterator.hasNext()) {
				Element id = (Element) idIterator.next();	
				String asXML = id.asXML(); 
				System.out.println("id:" + asXML);
				
				//处理id元素内的xml
				Attribute column = id.attribute("column");
				Attribute jdbcType = id.attribute("jdbcType");
				Attribute property = id.attribute("property");

				// Item type 0 marks an id column; the result loop below passes 1 for ordinary
				// columns.
				handleId(namespace, column, jdbcType, property, id.asXML(), 0);
			}
			
			List result = resultMapElement.elements("result");
			for (int i = 0; i < result.size(); i++) {
				//handleResult
				Element element = (Element) result.get(i);
				String asXML = element.asXML();
				System.out.println("result" + asXML);
				
				//处理result元素内的xml
				Attribute column = element.attribute("column");
				Attribute jdbcType = element.attribute("jdbcType");
				Attribute property = element.attribute("property");
				handleResult(namespace, column, jdbcType, property, element.asXML(), 1);
			}
			
			List association = resultMapElement.elements("association");
			Iterator associationIterator = association.iterator();
			while (associationIterator.hasNext()) {
				//handleAssociation
				Element associationElement = (Element) associationIterator.next();
				String asXML = associationElement.asXML(); 
				System.out.println("association" + asXML);
				
				Attribute resultMap = associationElement.attribute("resultMap");
				Attribute javaType = associationElement.attribute("javaType");
				Attribute property = associationElement.attribute("property");
				
				// Associations are handled without a namespace or item type, unlike ids and
				// results.
				handleAssociation(resultMap, javaType, property, associationElement.asXML());
				
			}
		}
			
			List  sqls = root.elements("sql");
			Iterator sqlIterator = sqls.iterator();
			while (sqlIterator.hasNext()) {
				Element sql = (Element) sqlIterator.next();
				Attribute idAttribute = sql.attribute("id");
				sql.asXML();
				// Each sql fragment is passed with its id attribute, which is the name a MyBatis
				// include refers to through refid.
				handleSql(idAttribute,sql.asXML());
			}
			
			List  selects = root.elements("select");
			Iterator selectIterator = selects.iterator();
			while (selectIterator.hasNext()) {
				Element select = (Element) selectIterator.next();
				Attribute idAttribute = select.attribute("id");
				
				// The int returned for a select is passed to handleInclude for every include
				// inside that select, which links the includes to their select.
				int seqid = handleSelect(idAttribute,select.asXML());
				
				List  includes = select.elements("include");
				Iterator includeIterator = includes.iterator();
				while (includeIterator.hasNext()) {
					Element include = (Element) includeIterator.next();
					Attribute refid = include.attribute("refid");
					refid.getValue();
					handleInclude(namespace,seqid,refid,include.asXML());
				}
			}
			
			
	}

	private static void handleInclude(String namespace, int seqid, Attribute refid, String asXML) {
		
	}

	private static int handleSelect(Attribute idAttribute, String asXML) {
		
		return 0;
	}

	private static void handleSql(Attribute idAttribute, String asXML) {
		
	}

	private static void handleAssociation(Attribute resultMap, Attribute javaType, Attribute property, String asXML) {
		
	}

	private static void handleResult(String namespace, Attribute column, Attribute jdbcType, Attribute property, String asXML, int itemType) {
		
	}

	private static void handleId(String namespace, Attribute column, Attribute jdbcType, Attribute property, String asXML, int itemtype) {
		
	}

	private static int handleResultMap(String namespace, Attribute type, List idElements, String asXML) {
		
		return 0;
	}

	/**
	 * Builds a mapper document from two resultMap fragments and writes it to src/dom4j-modify.xml,
	 * resolved against the working directory, replacing any existing file.
	 */
	public static void write() throws DocumentException {
		try {
			Document doc = DocumentHelper.createDocument();
			doc.addElement("mapper");
			
			String xml1 = "<resultMap type=\"com.meldavan.scm.pub.base.supplyer.domain.Supplyer\"\n" + 
					"    id=\"supplyerResultMap\">\n" + 
					"    <id property=\"supplyid\" column=\"supplyid\" />\n" + 
					"    <result property=\"supplyopcode\" column=\"supplyopcode\" />\n" + 
					"    <result property=\"supplyname\" column=\"supplyname\" />\n" + 
					"  </resultMap>";
			String xml2 = "<resultMap type=\"com.meldavan.scm.pub.base.supplyer.domain.Supplyer\"\n" + 
					"    id=\"supplyerResultMap\">\n" + 
					"    <id property=\"supplyid\" column=\"supplyid\" />\n" + 
					"    <result property=\"supplyopcode\" column=\"supplyopcode\" />\n" + 
					"    <result property=\"supplyname\" column=\"supplyname\" />\n" + 
					"  </resultMap>";
			
			
			
			Document d1 = DocumentHelper.parseText(xml1);
			Element firstResultMap = d1.getRootElement();
			firstResultMap.asXML();
			
			Document d2 = DocumentHelper.parseText(xml2);
			Element secondResultMap = d2.getRootElement();
			
			Element mapperElement = doc.getRootElement();
			
			// Both fragments are identical strings, so the output holds two resultMaps with the
			// same id under one mapper element.
			mapperElement.add(firstResultMap);
			mapperElement.add(secondResultMap);
			
			
			
			
			File file = new File("src/dom4j-modify.xml");
			if (file.exists()) {
				file.delete();
			}
			// Deleting and recreating the file leaves it empty if the XMLWriter later fails.
			file.createNewFile();
			XMLWriter xmlWriter = null;
			try {
				xmlWriter = new XMLWriter(new FileWriter(file));
				xmlWriter.write(doc);
				xmlWriter.flush();
			} finally {
				if (xmlWriter != null) {
					xmlWriter.close();
				}
			}
		} catch (IOException e) {
			// An IOException is rethrown as a DocumentException, so the caller sees write
			// failures as well as parse failures.
			throw new DocumentException(e.getMessage(), e);
		}
	}
}
