/*
 * Imports MyBatis mapper definitions into database rows, either from a semicolon-separated class
 * list or from a parsed mapper XML element. readClassProperty turns each text line into a
 * RESULTMAP row, reusing any row with the same id. saveAssociationMapping then adds the target
 * RESULTMAP and an association RESULTMAPDETAIL for that line's property. readNode walks the
 * resultMap, sql and select children in that order, saving each parent first so its seqid can key
 * the id, result, association and include rows written after it. All persistence goes through the
 * injected EOTDao inside the class-level transaction.
 */
package com.meldavan.platform.common.mybatisconfig.service;

import com.meldavan.platform.common.mybatisconfig.domain.MAPPERITEM;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISASSOCIATION;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISINCLUDE;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISSQL;
import com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;
import com.meldavan.platform.util.ObjectHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Clob;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.persistence.Table;

import org.apache.log4j.Logger;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.XMLWriter;
import org.hibernate.LobHelper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * MybatisSelectService
 */
@Service("mybatisSelectService")
@Transactional
public class MybatisSelectService extends AbstractEOTService {
	/**
	 * Used only to log the message of a line that fails inside readClassProperty; all other output
	 * goes to standard output.
	 */
	Logger logger = Logger.getLogger(MybatisSelectService.class);
	/**
	 * Set by Spring through setDao with the mybatisSelectDao bean; every query, save and session
	 * lookup in this class goes through it, so it must be injected before any other method runs.
	 */
	private EOTDao dao;

	/**
	 * getDAO
	 * 
	 * @return DAO
	 */
	@Override
	public EOTDao getDao() {
		return this.dao;
	}

	/**
	 * setDAO
	 * 
	 * @param mybatisSelectDao
	 *            DAO
	 */
	@Autowired
	@Qualifier("mybatisSelectDao")
	public void setDao(EOTDao mybatisSelectDao) {
		this.dao = mybatisSelectDao;
	}

	/**
	 * readMybatisConfig
	 * 
	 * @param namespace
	 * @param path
	 * @param fileName
	 * @throws FileNotFoundException
	 */
	public void readMybatisConfig(String namespace, String path,
			String fileName) throws FileNotFoundException {
		try {
			// namespace is not used here, and only a file named exactly classname.txt is
			// processed. The file is then read from path rather than fileName, so path must be the
			// full file path.
			if (!fileName.equals("classname.txt")) {
				return;
			}
			this.readClassProperty(path, fileName);
		} catch (Exception e) {
			// Any failure is printed and swallowed, so callers never receive the declared
			// FileNotFoundException.
			e.printStackTrace();
		}

	}

	/**
	 * Reads lines of the form type;id;tablename;property;propertyClass and
	 * stores the result maps and their associations.
	 */
	public void readClassProperty(String path, String fileName) {
		try {
			File file = new File(path);
			// path must name an existing regular file; a directory or a missing path only prints a
			// message and returns.
			if (file.isFile() && file.exists()) {
				InputStreamReader read = new InputStreamReader(
						new FileInputStream(file));
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt = null;
				System.out.println("------------读取文件开始----------");

				// Counts lines that got through without an exception and is used only in the
				// progress message; skipped or failing lines do not advance it.
				int number = 1;

				while ((lineTxt = bufferedReader.readLine()) != null) {
					try {
						System.out.println(lineTxt);
						// Fields are positional, type;id;tablename;property;propertyClass, for
						// example com.x.Order;orderMap;T_ORDER;customer;com.x.Customer.
						String[] tmpArr = lineTxt.split(";");
						String id = "";
						String type = "";
						String tablename = "";
						String proname = "";
						String proClass = "";

						// Lines with fewer than three fields, such as blank lines, which split
						// into a single empty field, are skipped without being counted.
						if (tmpArr.length < 3) {
							continue;
						}
						id = tmpArr[1];
						type = tmpArr[0];
						tablename = tmpArr[2];
						proname = tmpArr[3];
						proClass = tmpArr[4];

						// Only the first three fields are checked with ObjectHelper.isNULL;
						// property and property class are passed on unchecked.
						if (!ObjectHelper.isNULL(id)
								&& !ObjectHelper.isNULL(type)
								&& !ObjectHelper.isNULL(tablename)) {

							// Result maps are keyed by the id field, so a repeated id on later
							// lines reuses the stored map and only adds associations instead of
							// creating a duplicate map.
							List<RESULTMAP> findByProperty = this.getDao()
									.findByProperty(RESULTMAP.class, "id", id);
							RESULTMAP map = new RESULTMAP();
							if (findByProperty != null
									&& findByProperty.size() > 0) {

								map = findByProperty.get(0);
								this.saveAssociationMapping(proname, proClass,
										map);

							} else {
								String alias = id;
								map = new RESULTMAP();
								map.setId(id);
								map.setType(type);
								map.setTablename(tablename);
								// Aliases longer than 20 characters keep their first 8 characters
								// plus a rename marker. For example, the 26-character
								// supplyerResultMapForReport becomes supplyer followed by the
								// marker.
								if (alias.length() > 20) {
									alias = alias.substring(0, 8) + "需重命名";
								}
								map.setAlias(alias);
								// The map must be saved before saveAssociationMapping runs,
								// because that method reads this map's seqid as the resultmapid of
								// the detail row.
								this.getDao().save(map);
								// 将关联的关系保存到数据库
								this.saveAssociationMapping(proname, proClass,
										map);
							}
						}
						System.out.println("读取文件行数：" + number + ",ID【" + tablename
								+ "】，PRONAME【" + proname + "】");
						number++;
					} catch (Exception e) {
						// A failure on one line is logged and printed, and the loop continues with
						// the next line.
						logger.error(e.getMessage());
						e.printStackTrace();
					}
				}
				System.out.println("------------读取文件结束----------");
				read.close();
			} else {
				System.out.println("找不到指定的文件");
			}
		} catch (Exception e) {
			System.out.println("读取文件内容出错");
			e.printStackTrace();
		}
	}

	private void saveAssociationMapping(String proname, String proClass,
			RESULTMAP resultmap) throws ClassNotFoundException {
		Long resultmapid = resultmap.getSeqid();
		// Raw map of filters passed to findByParamMaps; a detail matches only when both
		// resultmapid and property agree.
		Map params = new HashMap();
		params.put("resultmapid", resultmapid);
		params.put("property", proname);
		List<RESULTMAPDETAIL> findByParamMaps = this.getDao().findByParamMaps(
				RESULTMAPDETAIL.class, params);
		if (findByParamMaps == null || findByParamMaps.size() <= 0) {

			// 是否有存在对应的resultmap
			List<RESULTMAP> proResultMaps = this.getDao().findByProperty(
					RESULTMAP.class, "id", proname);
			RESULTMAP proResultMap = null;
			if (proResultMaps != null && proResultMaps.size() > 0) {
				proResultMap = proResultMaps.get(0);
				// 没有的话补充生成
			} else {
				Class<?> clazz = Class.forName(proClass);
				Table annotation = clazz.getAnnotation(Table.class);
				String name = annotation.name();
				proResultMap = new RESULTMAP();
				proResultMap.setId(proname);
				proResultMap.setType(proClass);
				proResultMap.setTablename(name);
				proResultMap.setName(proname);
				String alias = proname;
				if (alias.length() > 20) {
					alias = alias.substring(0, 8) + "需重命名";
				}
				proResultMap.setAlias(alias);
				this.getDao().save(proResultMap);
			}

			RESULTMAPDETAIL resultmapdetail = new RESULTMAPDETAIL();
			resultmapdetail.setResultmapid(resultmapid);
			resultmapdetail.setProperty(proname);
			// Type 3 marks details made from the class list, while the XML paths assign 0, 1 and 2
			// for id, result and association elements.
			resultmapdetail.setType(3L);
			resultmapdetail.setDetailid(proResultMap.getSeqid());
			resultmapdetail.setResultMap(proname);
			StringBuffer sb = new StringBuffer();
			sb.append("<association property=\"" + proname + "\"\n");
			sb.append("      javaType=\"" + proClass + "\"\n");
			// The generated association element points its resultMap attribute at the property
			// name, matching the id given to the target map above.
			sb.append("      resultMap=\"" + proname + "\"></association>");
			resultmapdetail.setContent(sb.toString());
			this.getDao().save(resultmapdetail);
		}
	}

	/**
	 * readNode
	 * 
	 * @param namespace
	 * @param root
	 * @param prefix
	 */
	public void readNode(String namespace, Element root, String prefix) {
		// A null root does nothing. Each resultMap is stored first, and its returned seqid keys
		// the id, result and association rows read from its children. A failure anywhere inside
		// one resultMap is printed, and the loop moves on to the next one, keeping the rows
		// already saved for it.
		if (root == null) {
			return;
		}
		List elements = root.elements("resultMap");
		Iterator iterator = elements.iterator();
		while (iterator.hasNext()) {
			Element object = (Element) iterator.next();
			Attribute type = object.attribute("type");
			Attribute ID = object.attribute("id");
			List idElements = object.elements("id");
			try {
				// The length is only printed; the full resultMap XML is stored as the map's
				// content.
				int length = object.asXML().length();
				System.out.println(length);
				Long resultMapSeqid = this.saveResultMap(namespace, type, ID,
						object.asXML());

				Iterator idIterator = idElements.iterator();
				while (idIterator.hasNext()) {
					Element id = (Element) idIterator.next();
					String asXML = id.asXML();
					System.out.println("id:" + asXML);
					Attribute column = id.attribute("column");
					Attribute jdbcType = id.attribute("jdbcType");
					Attribute property = id.attribute("property");
					this.saveIdItem(namespace, column, jdbcType, property,
							id.asXML(), resultMapSeqid);
				}
				List resultElements = object.elements("result");
				for (int i = 0; i < resultElements.size(); i++) {
					Element element = (Element) resultElements.get(i);
					String asXML = element.asXML();
					System.out.println("result" + asXML);
					Attribute column = element.attribute("column");
					Attribute jdbcType = element.attribute("jdbcType");
					Attribute property = element.attribute("property");
					this.saveResultItem(namespace, column, jdbcType, property,
							element.asXML(), resultMapSeqid);
				}
				List associationElements = object.elements("association");
				Iterator associationIterator = associationElements.iterator();
				while (associationIterator.hasNext()) {
					Element element = (Element) associationIterator.next();
					String asXML = element.asXML();
					System.out.println("association" + asXML);
					Attribute resultMap = element.attribute("resultMap");
					Attribute javaType = element.attribute("javaType");
					Attribute property = element.attribute("property");
					this.saveAssociationElement(namespace, resultMap, javaType,
							property, element.asXML(), resultMapSeqid);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The sql and select loops are not wrapped in a try, so an exception there leaves
		// readNode.
		List sqlElements = root.elements("sql");
		Iterator sqls = sqlElements.iterator();
		while (sqls.hasNext()) {
			Element sqlElement = (Element) sqls.next();
			Attribute attribute = sqlElement.attribute("id");
			String asXML = sqlElement.asXML();
			this.saveSql(attribute, sqlElement.asXML());
		}

		List selecctElements = root.elements("select");
		Iterator selects = selecctElements.iterator();
		while (selects.hasNext()) {
			Element select = (Element) selects.next();
			Attribute attribute = select.attribute("id");
			Attribute resultMap = select.attribute("resultMap");
			Attribute resultType = select.attribute("resultType");
			Attribute parameterType = select.attribute("parameterType");
			// The seqid returned for this select becomes the selectid of every include row saved
			// beneath it.
			Long seqid = this.saveSelect(namespace, attribute, resultMap,
					resultType, parameterType, select.asXML());

			List includeElements = select.elements("include");
			Iterator includes = includeElements.iterator();
			while (includes.hasNext()) {
				Element include = (Element) includes.next();
				Attribute refid = include.attribute("refid");
				String value = refid.getValue();
				this.saveInclude(namespace, seqid, refid, include.asXML());
			}
		}
	}

	/**
	 * refid must be present, because its value becomes the include's id.
	 */
	private void saveInclude(String namespace, Long seqid, Attribute refid,
			String asXML) {
		MYBATISINCLUDE include = new MYBATISINCLUDE();
		include.setNamespace(namespace);
		include.setSelectid(seqid);
		include.setId(refid.getValue());
		include.setContent(asXML);
		this.getDao().save(include);
	}

	/**
	 * The id attribute must be present, while resultMap, resultType and parameterType are
	 * optional and left unset when missing. Returns the seqid read back after the save.
	 */
	private Long saveSelect(String namespace, Attribute attribute,
			Attribute resultMap, Attribute resultType, Attribute paramterType,
			String asXML) {
		MybatisSelect select = new MybatisSelect();
		select.setNamespace(namespace);
		select.setId(attribute.getValue());
		if (resultMap != null) {
			select.setResultmap(resultMap.getValue());
		}
		if (resultType != null) {
			select.setResulttype(resultType.getValue());
		}
		if (paramterType != null) {
			select.setParametertype(paramterType.getValue());
		}
		select.setContent(asXML);
		this.getDao().save(select);
		return select.getSeqid();
	}

	/**
	 * Stored without a namespace, unlike the other rows written by this class.
	 */
	private void saveSql(Attribute attribute, String asXML) {
		MYBATISSQL sql = new MYBATISSQL();
		sql.setId(attribute.getValue());
		sql.setContent(asXML);
		this.getDao().save(sql);
	}

	/**
	 * Wraps a string as a Clob through the Hibernate LobHelper of the DAO's current session, so it
	 * must run where the session factory has a current session.
	 */
	public Clob changeStr2Clob(String asXml) {
		LobHelper lobHelper = this.getDao().getSessionFactory()
				.getCurrentSession().getLobHelper();
		Clob createClob = lobHelper.createClob(asXml);
		return createClob;
	}

	/**
	 * The resultMap, javaType and property attributes must all be present; the saved
	 * MYBATISASSOCIATION row carries the parent map's seqid as resultmapid.
	 */
	private void saveAssociationElement(String namespace, Attribute resultMap,
			Attribute javaType, Attribute property, String asXML,
			Long resultmapid) {
		MYBATISASSOCIATION association = new MYBATISASSOCIATION();
		association.setResultmap(resultMap.getValue());
		association.setJavatype(javaType.getValue());
		association.setProperty(property.getValue());
		association.setContent(asXML);
		association.setNamespace(namespace);
		association.setResultmapid(resultmapid);
		this.getDao().save(association);

		RESULTMAPDETAIL detail = new RESULTMAPDETAIL();
		detail.setType(2L);
		detail.setResultmapid(resultmapid);
		detail.setDetailid(association.getSeqid());
		this.getDao().save(detail);
	}

	/**
	 * column and property are required, and jdbcType is optional. A resultMapSeqid of -1 leaves
	 * the item unattached to any map.
	 */
	private void saveResultItem(String namespace, Attribute column,
			Attribute jdbcType, Attribute property, String asXML,
			Long resultMapSeqid) {
		MAPPERITEM item = new MAPPERITEM();
		item.setNamespace(namespace);
		item.setColumnname(column.getValue());
		if (jdbcType != null) {
			item.setJdbctype(jdbcType.getValue());
		}
		item.setProperty(property.getValue());
		item.setContent(asXML);
		if (resultMapSeqid != -1) {
			item.setResultmapid(resultMapSeqid);
		}
		this.getDao().save(item);

		RESULTMAPDETAIL detail = new RESULTMAPDETAIL();
		detail.setType(1L);
		detail.setResultmapid(resultMapSeqid);
		detail.setDetailid(item.getSeqid());
		this.getDao().save(detail);
	}

	/**
	 * Stores the same fields as saveResultItem but always sets resultmapid. Any failure is printed
	 * and swallowed, so one bad id element does not end the resultMap loop in readNode.
	 */
	private void saveIdItem(String namespace, Attribute column,
			Attribute jdbcType, Attribute property, String asXML,
			Long resultMapSeqid) {
		try {
			MAPPERITEM item = new MAPPERITEM();
			item.setNamespace(namespace);
			item.setColumnname(column.getValue());
			if (jdbcType != null) {
				item.setJdbctype(jdbcType.getValue());
			}
			item.setProperty(property.getValue());
			item.setContent(asXML);
			item.setResultmapid(resultMapSeqid);
			this.getDao().save(item);

			RESULTMAPDETAIL detail = new RESULTMAPDETAIL();
			detail.setType(0L);
			detail.setResultmapid(resultMapSeqid);
			detail.setDetailid(item.getSeqid());
			this.getDao().save(detail);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The type and id attributes are required; the id value fills both name and id, and the whole
	 * element XML is kept as content.
	 */
	private Long saveResultMap(String namespace, Attribute type,
			Attribute id, String asXML) {
		RESULTMAP resultmap = new RESULTMAP();
		resultmap.setNamespace(namespace);
		resultmap.setName(id.getValue());
		resultmap.setType(type.getValue());
		resultmap.setId(id.getValue());
		resultmap.setContent(asXML);
		this.getDao().save(resultmap);
		return resultmap.getSeqid();
	}

	/**
	 * Builds a mapper document holding two resultMap elements parsed from fixed text. It writes
	 * the document to src/dom4j-modify.xml, relative to the working directory, replacing any
	 * earlier file.
	 */
	public void write() throws DocumentException {
		try {
			Document doc = DocumentHelper.createDocument();
			doc.addElement("mapper");

			String xml1 = "<resultMap type=\"com.meldavan.scm.pub.base.supplyer.domain.Supplyer\"\n"
					+ "    id=\"supplyerResultMap\">\n"
					+ "    <id property=\"supplyid\" column=\"supplyid\" />\n"
					+ "    <result property=\"supplyopcode\" column=\"supplyopcode\" />\n"
					+ "    <result property=\"supplyname\" column=\"supplyname\" />\n"
					+ "  </resultMap>";
			String xml2 = "<resultMap type=\"com.meldavan.scm.pub.base.supplyer.domain.Supplyer\"\n"
					+ "    id=\"supplyerResultMap\">\n"
					+ "    <id property=\"supplyid\" column=\"supplyid\" />\n"
					+ "    <result property=\"supplyopcode\" column=\"supplyopcode\" />\n"
					+ "    <result property=\"supplyname\" column=\"supplyname\" />\n"
					+ "  </resultMap>";
			Document d1 = DocumentHelper.parseText(xml1);
			Element rootElement = d1.getRootElement();
			String asXML = rootElement.asXML();
			Document d2 = DocumentHelper.parseText(xml2);
			Element rootElement2 = d2.getRootElement();

			Element mapperRoot = doc.getRootElement();
			mapperRoot.add(rootElement);
			mapperRoot.add(rootElement2);

			File file = new File("src/dom4j-modify.xml");
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			XMLWriter out = new XMLWriter(new FileWriter(file));
			out.write(doc);
			// Flushing before close makes the serialized document reach the file.
			out.flush();
			out.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
