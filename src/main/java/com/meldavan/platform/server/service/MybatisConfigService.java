/*
 * Parses a MyBatis mapper XML file with dom4j and walks its parts. Each resultMap, id, result,
 * association, sql, select and include element goes to a private register or handle method,
 * together with its attributes and XML text. readMybatisConfig opens the file and starts readNode
 * at the document root; readNode returns at once on a null root. write builds a separate mapper
 * document from two fixed resultMap strings and saves it to disk.
 */
package com.meldavan.platform.server.service;

import com.meldavan.platform.server.dao.EOTDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("mybatisConfigService")
@Transactional
public class MybatisConfigService extends AbstractEOTService {
	
	@Autowired
	@Qualifier("mybatisConfigDao")
	private EOTDao dao;

	

	/**
	 * The file is resolved as fileName inside path. A missing file throws FileNotFoundException to
	 * the caller. Malformed XML raises DocumentException, which is printed and swallowed, so
	 * nothing is registered.
	 */
	public void readMybatisConfig(String namespace,String path, String fileName) throws FileNotFoundException {
		InputStream in = null;
		try {
			SAXReader reader = new SAXReader();
			File f = new File(path,fileName);
			FileInputStream is = new FileInputStream(f);
			 in = is;
			Document doc = reader.read(in);
			Element root = doc.getRootElement();
			// Only the root element is passed in, and readNode looks only at its direct children.
			readNode(namespace,root,"");
		} catch (DocumentException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void readNode(String namespace, Element root, String tab) {
		if (root == null) {
			return;
		}
		// elements(name) returns only direct children with that name, so deeper resultMap elements
		// are not visited. With no resultMap the list is empty and the loop below does not run.
		List elements = root.elements("resultMap");

		Iterator iterator = elements.iterator();
		while (iterator.hasNext()) {
			Element object = (Element) iterator.next();

			Attribute type = object.attribute("type");
			Attribute idatt = object.attribute("id");
			List idElements = object.elements("id");
			// The resultMap is registered first, with its id children passed as a list, before
			// each id is registered on its own.
			int resultMapId =  registerResultMap(namespace,type,idElements,object.asXML());
			
			Iterator idIterator = idElements.iterator();
			while (idIterator.hasNext()) {
				Element id = (Element) idIterator.next();
				String idasxml = id.asXML();
				Attribute column = id.attribute("column");
				Attribute jdbcType = id.attribute("jdbcType");
				Attribute property = id.attribute("property");
				// attribute(name) returns null when the attribute is absent, so column, jdbcType
				// or property may arrive as null. registerId gets 0 as its final int, and
				// registerResult gets 1.
				registerId(namespace,column,jdbcType,property,id.asXML(),0);
			}
			
			List resultElements = object.elements("result");
			for (int i = 0; i < resultElements.size(); i++) {
				Element element = (Element) resultElements.get(i);
				String resultasxml = element.asXML();
				Attribute column = element.attribute("column");
				Attribute jdbcType = element.attribute("jdbcType");
				Attribute property = element.attribute("property");
				registerResult(namespace,column,jdbcType,property,element.asXML(),1);
			}
			
			List associationElements = object.elements("association");
			Iterator associationIterator = associationElements.iterator();
			while (associationIterator.hasNext()) {
				Element association = (Element) associationIterator.next();
				String associationxml = association.asXML();
				Attribute resultMap = association.attribute("resultMap");
				Attribute javaType = association.attribute("javaType");
				Attribute property = association.attribute("property");
				// Unlike the id and result calls, association elements are registered without the
				// namespace.
				registerAssociation(resultMap,javaType,property,association.asXML());
			}
		}
			
			
			
			//sql,会被其它地方 include
			List sqlElements = root.elements("sql");
			Iterator sqls = sqlElements.iterator();
			while (sqls.hasNext()) {
				Element sqlElement = (Element) sqls.next();
				Attribute attribute = sqlElement.attribute("id");
				String sqlasxml = sqlElement.asXML();
				// Taken from root, not from the current resultMap. The id attribute is null when
				// an sql element has none.
				registerSql(attribute,sqlElement.asXML());
			}
			
			List selecctElements = root.elements("select");
			Iterator selects = selecctElements.iterator();
			while (selects.hasNext()) {
				Element select = (Element) selects.next();
				Attribute attribute = select.attribute("id");
				// The int returned for the select is passed to handleInclude, which ties each
				// include to its enclosing select. Only direct include children are seen.
				int seqid = registerSelect(attribute,select.asXML());
				
				List includeElements = select.elements("include");
				Iterator includes = includeElements.iterator();
				while (includes.hasNext()) {
					Element include = (Element) includes.next();
					Attribute refid = include.attribute("refid");
					// An include without a refid attribute makes getValue throw
					// NullPointerException. That exception propagates to the caller and ends the
					// walk.
					String refidvalue = refid.getValue();
					handleInclude(namespace,seqid,refid,include.asXML());
				}
			}
			

	}

	private void handleInclude(String namespace, int seqid, Attribute refid, String string) {
		
	}

	private int registerSelect(Attribute attribute, String string) {
		return 0;
	}

	private void registerSql(Attribute attribute, String string) {
		
	}

	private void registerAssociation(Attribute resultMap, Attribute javaType, Attribute property, String string) {
		
	}

	private void registerResult(String namespace, Attribute column, Attribute jdbcType, Attribute property,
			String string, int i) {
		
	}

	private void registerId(String namespace, Attribute column, Attribute jdbcType, Attribute property, String string,
			int i) {
		
	}

	private int registerResultMap(String namespace, Attribute type, List idElements, String asxml) {
		return 0;
	}


	/**
	 * Creates a mapper root, parses each resultMap string into its own document and adds both root
	 * elements under mapper.
	 */
	public void write() throws DocumentException {
		try {
			// org.dom4j.Document
			Document doc = DocumentHelper.createDocument();
			// org.dom4j.Element
			Element eleMapper = doc.addElement("mapper");

			// sb and sb2 hold identical text, so two equal resultMap elements end up under mapper.
			String sb = "<resultMap type=\"com.meldavan.scm.pub.base.supplyer.domain.Supplyer\"\n    id=\"supplyerResultMap\">\n    <id property=\"supplyid\" column=\"supplyid\" />\n    <result property=\"supplyopcode\" column=\"supplyopcode\" />\n    <result property=\"supplyname\" column=\"supplyname\" />\n  </resultMap>";
			String sb2 = "<resultMap type=\"com.meldavan.scm.pub.base.supplyer.domain.Supplyer\"\n    id=\"supplyerResultMap\">\n    <id property=\"supplyid\" column=\"supplyid\" />\n    <result property=\"supplyopcode\" column=\"supplyopcode\" />\n    <result property=\"supplyname\" column=\"supplyname\" />\n  </resultMap>";

			Document d1 = DocumentHelper.parseText(sb);
			Element rootElement = d1.getRootElement();
			String asXML = rootElement.asXML();

			Document d2 = DocumentHelper.parseText(sb2);
			Element rootElement2 = d2.getRootElement();

			Element rootElement3 = doc.getRootElement();
			rootElement3.add(rootElement);
			rootElement3.add(rootElement2);

			// The path is relative to the process working directory. Any existing file is deleted
			// and then recreated.
			File file = new File("src/dom4j-modify.xml");
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();

			// FileWriter uses the platform default encoding. An IOException from creating or
			// writing reaches the caller as a DocumentException, as one from parsing the strings does.
			XMLWriter out = new XMLWriter(new FileWriter(file));
			try {
				out.write(doc);
				out.flush();
			} finally {
				out.close();
			}

		} catch (IOException e) {
			throw new DocumentException(e.getMessage(), e);
		}
	}

	/**
	 * Supplies the DAO to the base class; the injection annotations carry the qualifier
	 * mybatisConfigDao.
	 */
	@Override
	public EOTDao getDao() {
		return dao;
	}


}
