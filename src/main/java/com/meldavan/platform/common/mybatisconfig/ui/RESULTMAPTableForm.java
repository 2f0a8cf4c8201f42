/*
 * Swing table form for resultMap records that turns the selected rows and their detail rows into
 * MyBatis mapper XML. It can copy that XML to the clipboard, ask the server to generate selects or
 * mapper items, and merge the XML into a mapper file on disk. Commands registered in
 * registerCommands arrive in doExecuteCommand, which dispatches to private handlers. The file
 * handlers ask for a file with a chooser, read it with dom4j, add or replace top-level elements by
 * their id attribute, and rewrite the file through saveDocument. The last chosen file is kept in a
 * static field shared by all instances, so the next dialog opens on it.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISSQL;
import com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAPDETAIL;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.util.PropertiesUtil;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFileChooser;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class RESULTMAPTableForm extends EOTTableForm implements ApplicationListener
{
	/**
	 * Last mapper file picked in either file command. It is static, so every form in the JVM
	 * shares it and the next dialog preselects it. Both file commands set it to a default path on
	 * first use.
	 */
	private static File mapperFile = null;

	public RESULTMAPTableForm(
							  HierarchicalFormModel parentFormModel, String property, String formId)
	{
		super(parentFormModel, property, formId);
	}

	public RESULTMAPTableForm(EOTDataStore dataStore, String formId)
	{
		super(dataStore, formId);
	}

	/**
	 * @see EOTTableForm#getFilterCols()
	 */
	public String[] getFilterCols()
	{
		return getColumnPropertyNames();
	}

	/**
	 * Builds the detail table form, registers it under the id rESULTMAPDETAIL with this form as
	 * its parent, and returns null. copyXmlToClipboard and copyIncludesToClipboard later look the
	 * child up by that id through getChildForm.
	 */
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList)
	{
		EOTDataStore dataStore = new EOTDataStore();
		RESULTMAPDETAILTableForm rESULTMAPDETAILTableForm = new RESULTMAPDETAILTableForm(dataStore, "rESULTMAPDETAIL");
		rESULTMAPDETAILTableForm.setPropertyForm(new RESULTMAPDETAILForm(new RESULTMAPDETAIL(), "rESULTMAPDETAIL"));
		rESULTMAPDETAILTableForm.setParentForm(this);
		addChildForm(rESULTMAPDETAILTableForm);
		return null;
	}

	protected List registerLocalCommands()
	{
		return super.registerLocalCommands();
	}

	protected void registerCommands()
	{
		// These command ids must match the strings tested in doExecuteCommand. The base class
		// commands are registered after these four.
		addCommand("genMapperItem");
		addCommand("genSelect");
		addCommand("addToXml");
		addCommand("updateXml");
		super.registerCommands();
	}

	/**
	 * New rows start with the initial use status and the new entity status.
	 */
	public EOTEntity beforeNew()
	{
		RESULTMAP rESULTMAP = new RESULTMAP();
		rESULTMAP.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		rESULTMAP.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return rESULTMAP;
	}

	public EOTForm getPropertyForm()
	{
		return new RESULTMAPForm(new RESULTMAP(), "rESULTMAP");
	}

	/**
	 * Returns seqid as the parent-side relation key; getOwnerRelateName below pairs it with
	 * selectid.
	 */
	public String getParentRelateName() throws Exception
	{
		return "seqid";
	}

	public String getOwnerRelateName() throws Exception
	{
		return "selectid";
	}

	/**
	 * Dispatches by command id. genMapperItem returns right after its handler; every other id,
	 * matched or not, is also passed on to the base class.
	 */
	public void doExecuteCommand(String commandId)
	{
		if (commandId.equals("genMapperItem"))
		{
			generateMapperItem();
			return;
		}
		else if (commandId.equals("getXml"))
		{
			copyXmlToClipboard();
		}
		else if (commandId.equals("getTables"))
		{
			copyTablesToClipboard();
		}
		else if (commandId.equals("getIncludes"))
		{
			copyIncludesToClipboard();
		}
		else if (commandId.equals("genSelect"))
		{
			generateSelect();
		}
		else if (commandId.equals("addToXml"))
		{
			chooseFileAndAddResultMap();
		}
		else if (commandId.equals("updateXml"))
		{
			chooseFileAndUpdateXml();
		}
		super.doExecuteCommand(commandId);
	}

	/**
	 * Lets the user pick the mapper file, remembers the choice in mapperFile, and replaces or adds
	 * the selected rows' resultMaps in that file. The summary text is shown in a message box.
	 * Parse and I/O failures are printed and shown in a message box, and a cancelled dialog does
	 * nothing.
	 */
	private void chooseFileAndUpdateXml()
	{
		if (mapperFile == null)
		{
			mapperFile = new File(PropertiesUtil.getProperties("mybatisMapperFile"));
		}
		JFileChooser dlg = new JFileChooser();
		dlg.setDialogTitle("Open JPEG file");
		dlg.setSelectedFile(mapperFile);
		int result = dlg.showOpenDialog(this.getControl());
		if (result == JFileChooser.APPROVE_OPTION)
		{
			mapperFile = dlg.getSelectedFile();
			String filename = mapperFile.getAbsolutePath();
			List selectDataList = this.getSelectDataList();
			try
			{
				StringBuffer addResultMap = updateResultMapsInXml(filename, selectDataList);
				showMessage("提示", addResultMap.toString());
			}
			catch (DocumentException e)
			{
				e.printStackTrace();
				showMessage("提示", "更新失败：" + e.getMessage());
			}
			catch (IOException e)
			{
				e.printStackTrace();
				showMessage("提示", "更新失败：" + e.getMessage());
			}
		}
	}

	/**
	 * Follows the same walk as the list form of addResultMap, but an id already in the file is
	 * replaced rather than refused: matching resultMap elements are removed and a rebuilt one is
	 * appended at the end of the root. Example: the file holds ids a and b, and row b has two
	 * detail rows. Both old b elements go, a new b with the two detail elements as children is
	 * added, and the message gets an updated line for b.
	 */
	private StringBuffer updateResultMapsInXml(String fileName, List list) throws DocumentException, IOException
	{
		boolean needSaveFlag = false;
		StringBuffer message = new StringBuffer();
		File f = new File(fileName);
		SAXReader sr = new SAXReader();
		Document doc = sr.read(f);
		Element el_root = doc.getRootElement();
		List elements = el_root.elements("resultMap");
		// Ids are read once, before any change, so maps appended during this call are not in this
		// set.
		Vector resultMapId = new Vector();
		for (int i = 0; i < elements.size(); i++)
		{
			Element object = (Element) elements.get(i);
			Attribute attribute = object.attribute("id");
			// Every resultMap element must carry an id attribute. One without it makes getValue
			// throw a NullPointerException, which ends the whole call before anything is saved.
			String value = attribute.getValue();
			resultMapId.add(value);
		}
		for (int i = 0; i < list.size(); i++)
		{
			RESULTMAP resultMap = (RESULTMAP) list.get(i);
			// 开始查询子明细
			String hql = "select item from RESULTMAPDETAIL as item, RESULTMAP as ref where  item.detailid = ref.seqid and item.resultmapid=:resultmapid";
			Map params = new HashMap();
			params.put("resultmapid", resultMap.getSeqid());
			// Fetches the detail rows whose resultmapid equals this row's seqid; their XML content
			// becomes the child elements of this map.
			List doQueryOnClient = this.doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_HQL, hql, params, RESULTMAPDETAIL.class);
			try
			{
				if (resultMapId.contains(resultMap.getId()))
				{
					// The row's content must be one complete XML element. Its root becomes the new
					// resultMap, and each detail's root element is appended inside it in query
					// order.
					Document parseText = DocumentHelper.parseText(resultMap.getContent());
					Element rootElement = parseText.getRootElement();
					for (int j = 0; j < doQueryOnClient.size(); j++)
					{
						RESULTMAPDETAIL object = (RESULTMAPDETAIL) doQueryOnClient.get(j);
						String detailContent = object.getContent();
						Document detailDoc = DocumentHelper.parseText(detailContent);
						Element detailRoot = detailDoc.getRootElement();
						rootElement.add(detailRoot);
					}
					// Scans every existing resultMap from the end and removes each one whose id
					// matches, so repeated ids in the file collapse into the one rebuilt element.
					for (int row = elements.size() - 1; row >= 0; row--)
					{
						Element object = (Element) elements.get(row);
						Attribute attribute = object.attribute("id");
						String value = attribute.getValue();
						if (value.equals(resultMap.getId()))
						{
							el_root.remove((Element) elements.get(row));
						}
					}
					el_root.add(rootElement);
					message.append(resultMap.getId() + ":已经更新\n");
					needSaveFlag = true;
				}
				else
				{
					Document parseText = DocumentHelper.parseText(resultMap.getContent());
					Element rootElement = parseText.getRootElement();
					for (int j = 0; j < doQueryOnClient.size(); j++)
					{
						RESULTMAPDETAIL object = (RESULTMAPDETAIL) doQueryOnClient.get(j);
						String detailContent = object.getContent();
						Document detailDoc = DocumentHelper.parseText(detailContent);
						Element detailRoot = detailDoc.getRootElement();
						rootElement.add(detailRoot);
					}
					el_root.add(rootElement);
					needSaveFlag = true;
				}
			}
			catch (Exception e)
			{
				// A parse failure for this row is printed and noted in the message, and processing
				// goes on with the referenced maps below.
				e.printStackTrace();
				message.append(resultMap.getId() + ":没有生成mapper明细");
			}

			// Second query: the resultMaps that this row's details point to through detailid, so
			// referenced maps are written to the file as their own top-level elements too.
			hql = "select ref from RESULTMAPDETAIL as item, RESULTMAP as ref where  item.detailid = ref.seqid and item.resultmapid=:resultmapid";
			params = new HashMap();
			params.put("resultmapid", resultMap.getSeqid());
			doQueryOnClient = this.doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_HQL, hql, params, RESULTMAP.class);
			for (int j = 0; j < doQueryOnClient.size(); j++)
			{
				resultMap = (RESULTMAP) doQueryOnClient.get(j);
				try
				{
					if (resultMapId.contains(resultMap.getId()))
					{
						// A referenced map that already exists is rebuilt with its own details,
						// fetched by its seqid. A new one is added from its content alone, without
						// details.
						Document parseText = DocumentHelper.parseText(resultMap.getContent());
						Element rootElement = parseText.getRootElement();
						// 开始查询子明细
						hql = "select item from RESULTMAPDETAIL as item, RESULTMAP as ref where  item.detailid = ref.seqid and item.resultmapid=:resultmapid";
						params = new HashMap();
						params.put("resultmapid", resultMap.getSeqid());
						List childList = this.doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_HQL, hql, params, RESULTMAPDETAIL.class);
						for (int row = 0; row < childList.size(); row++)
						{
							RESULTMAPDETAIL object = (RESULTMAPDETAIL) childList.get(row);
							String detailContent = object.getContent();
							Document detailDoc = DocumentHelper.parseText(detailContent);
							Element detailRoot = detailDoc.getRootElement();
							rootElement.add(detailRoot);
						}
						for (int row = elements.size() - 1; row >= 0; row--)
						{
							Element object = (Element) elements.get(row);
							Attribute attribute = object.attribute("id");
							String value = attribute.getValue();
							if (value.equals(resultMap.getId()))
							{
								el_root.remove((Element) elements.get(row));
							}
						}
						el_root.add(rootElement);
						message.append(resultMap.getId() + ":已经更新\n");
						needSaveFlag = true;
					}
					else
					{
						Document parseText = DocumentHelper.parseText(resultMap.getContent());
						Element rootElement = parseText.getRootElement();
						el_root.add(rootElement);
						needSaveFlag = true;
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					message.append(resultMap.getId() + ":没有生成mapper明细\n");
				}

			}
		}
		// Nothing is written unless needSaveFlag was set by adding or replacing a map.
		if (needSaveFlag)
		{
			saveDocument(f, doc);
		}
		return message;
	}

	/**
	 * Uses the same dialog flow as chooseFileAndUpdateXml but calls the add-only addResultMap, so
	 * ids already in the file are reported instead of replaced.
	 */
	private void chooseFileAndAddResultMap()
	{
		if (mapperFile == null)
		{
			mapperFile = new File(PropertiesUtil.getProperties("mybatisMapperFile"));
		}
		JFileChooser dlg = new JFileChooser();
		dlg.setDialogTitle("Open JPEG file");
		dlg.setSelectedFile(mapperFile);
		int result = dlg.showOpenDialog(this.getControl());
		if (result == JFileChooser.APPROVE_OPTION)
		{
			mapperFile = dlg.getSelectedFile();
			String filename = mapperFile.getAbsolutePath();
			List selectDataList = this.getSelectDataList();
			try
			{
				StringBuffer addResultMap = addResultMap(filename, selectDataList);
				showMessage("提示", addResultMap.toString());
			}
			catch (DocumentException e)
			{
				e.printStackTrace();
				showMessage("提示", "添加失败：" + e.getMessage());
			}
			catch (IOException e)
			{
				e.printStackTrace();
				showMessage("提示", "添加失败：" + e.getMessage());
			}
		}
	}

	/**
	 * Sends the selected rows to the server under the genSelect action with an empty parameter map
	 * and shows no feedback.
	 */
	private void generateSelect()
	{
		Map reqParamMap = new HashMap();
		this.sendToServerSilent("genSelect", this.getSelectDataList(), reqParamMap);
	}

	/**
	 * Builds one include element for the selected map and one for the resultMap named by each row
	 * of the detail form; each refid is the name plus Cols. Example: selected id order with one
	 * detail naming item gives an include with refid orderCols, a newline, a comma, then one with
	 * refid itemCols. A selected row is required, since a null selection fails on getId.
	 */
	private void copyIncludesToClipboard()
	{
		StringBuffer sb = new StringBuffer();
		Element createElement = DocumentHelper.createElement("include");
		RESULTMAP selectData = (RESULTMAP) this.getSelectData();
		createElement.addAttribute("refid", selectData.getId() + "Cols");
		sb.append(createElement.asXML()).append("\n");
		EOTTableForm childForm = this.getChildForm("rESULTMAPDETAIL");
		EventList finalEventList = childForm.getFinalEventList();
		for (int i = 0; i < finalEventList.size(); i++)
		{
			// The comma goes before every detail include, never before the first one.
			sb.append(",");
			RESULTMAPDETAIL object = (RESULTMAPDETAIL) finalEventList.get(i);
			String resultMap = object.getResultMap();
			createElement = DocumentHelper.createElement("include");
			createElement.addAttribute("refid", resultMap + "Cols");
			sb.append(createElement.asXML()).append("\n");
		}
		setSystemClipboard(sb.toString());
		showMessage("提示", "已经复制到剪切板");
	}

	private void copyTablesToClipboard()
	{
		Map reqParamMap = new HashMap();
		// The server reply carries the table text under the tables key. It is copied to the
		// clipboard after trimming.
		Courier courer = this.sendToServerSilent("getTables", this.getSelectDataList(), reqParamMap);
		String object = (String) courer.getParamMap().get("tables");
		this.setSystemClipboard(object);
		showMessage("提示", "已复制到剪切板");
	}

	/**
	 * Assembles the selected map's XML with every row currently listed in the detail form as a
	 * child element and copies it to the clipboard. It uses the form's list rather than a fresh
	 * query. A parse failure is printed and leaves the clipboard unchanged.
	 */
	private void copyXmlToClipboard()
	{
		RESULTMAP selectData = (RESULTMAP) this.getSelectData();
		EOTTableForm childForm = this.getChildForm("rESULTMAPDETAIL");
		EventList finalEventList = childForm.getFinalEventList();
		String content = selectData.getContent();
		try
		{
			Document d = DocumentHelper.parseText(content);
			Element rootElement = d.getRootElement();
			for (int i = 0; i < finalEventList.size(); i++)
			{
				RESULTMAPDETAIL object = (RESULTMAPDETAIL) finalEventList.get(i);
				String detailContent = object.getContent();
				Document detailDoc = DocumentHelper.parseText(detailContent);
				Element detailRoot = detailDoc.getRootElement();
				rootElement.add(detailRoot);
			}
			String asXML = rootElement.asXML();
			setSystemClipboard(asXML);
		}
		catch (DocumentException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Trims the text and puts it on the system clipboard with no owner, so no callback follows
	 * when other content replaces it. A null argument fails on trim.
	 */
	public static void setSystemClipboard(String refContent)
	{
		// 将字符串设置到系统剪贴板。
		String vc = refContent.trim();
		StringSelection ss = new StringSelection(vc);
		Clipboard sysClb = null;
		sysClb = Toolkit.getDefaultToolkit().getSystemClipboard();
		sysClb.setContents(ss, null);
	}

	private void generateMapperItem()
	{
		// Sends the selected rows to the server under the generatorXml action.
		this.sendToServer("generatorXml", this.getSelectDataList());
	}

	private void doNothing()
	{

	}

	/**
	 * 添加resultMap，线判断resultMap的id，如果存在，就不添加。否则，添加
	 *
	 * @return 添加结果
	 * @throws IOException
	 * @throws DocumentException
	 */
	public StringBuffer addResultMap(String fileName, List<RESULTMAP> list) throws DocumentException, IOException
	{
		// Collects the ids of the existing resultMap elements first. Each selected map with a new
		// id gets its detail rows as children and is appended, and then the maps those details
		// reference are appended too when their ids are new. Each existing id adds a refusal line
		// to the result instead.
		boolean needSaveFlag = false;
		StringBuffer message = new StringBuffer();

		File f = new File(fileName);
		SAXReader sr = new SAXReader();
		Document doc = sr.read(f);
		Element el_root = doc.getRootElement();
		List elements = el_root.elements("resultMap");
		Vector resultMapId = new Vector();
		for (int i = 0; i < elements.size(); i++)
		{
			Element object = (Element) elements.get(i);
			Attribute attribute = object.attribute("id");
			String value = attribute.getValue();
			resultMapId.add(value);
		}
		for (int i = 0; i < list.size(); i++)
		{
			RESULTMAP resultMap = list.get(i);
			// 开始查询子明细
			String hql = "select item from RESULTMAPDETAIL as item, RESULTMAP as ref where  item.detailid = ref.seqid and item.resultmapid=:resultmapid";
			Map params = new HashMap();
			params.put("resultmapid", resultMap.getSeqid());
			List doQueryOnClient = this.doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_HQL, hql, params, RESULTMAPDETAIL.class);
			try
			{
				if (resultMapId.contains(resultMap.getId()))
				{
					message.append(resultMap.getId() + ":不能重复添加\n");
				}
				else
				{
					Document parseText = DocumentHelper.parseText(resultMap.getContent());
					Element rootElement = parseText.getRootElement();
					for (int j = 0; j < doQueryOnClient.size(); j++)
					{
						RESULTMAPDETAIL object = (RESULTMAPDETAIL) doQueryOnClient.get(j);
						String detailContent = object.getContent();
						Document detailDoc = DocumentHelper.parseText(detailContent);
						Element detailRoot = detailDoc.getRootElement();
						rootElement.add(detailRoot);
					}
					el_root.add(rootElement);
					resultMapId.add(resultMap.getId());
					needSaveFlag = true;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				message.append(resultMap.getId() + ":没有生成mapper明细");
			}

			hql = "select ref from RESULTMAPDETAIL as item, RESULTMAP as ref where  item.detailid = ref.seqid and item.resultmapid=:resultmapid";
			params = new HashMap();
			params.put("resultmapid", resultMap.getSeqid());
			// Referenced maps are added from their content alone, without their own details.
			doQueryOnClient = this.doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_HQL, hql, params, RESULTMAP.class);
			for (int j = 0; j < doQueryOnClient.size(); j++)
			{
				resultMap = (RESULTMAP) doQueryOnClient.get(j);
				try
				{
					if (resultMapId.contains(resultMap.getId()))
					{
						message.append(resultMap.getId() + ":不能重复添加\n");
					}
					else
					{
						Document parseText = DocumentHelper.parseText(resultMap.getContent());
						Element rootElement = parseText.getRootElement();
						el_root.add(rootElement);
						resultMapId.add(resultMap.getId());
						needSaveFlag = true;
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					message.append(resultMap.getId() + ":没有生成mapper明细\n");
				}

			}
		}
		// The file is rewritten only when something was appended, so a run of refusals leaves it
		// untouched.
		if (needSaveFlag)
		{
			saveDocument(f, doc);
		}
		return message;
	}

	/**
	 * Single-element variant that opens path joined with fileName. It returns a refusal text if a
	 * resultMap with this id exists; otherwise it appends the parsed content, saves at once and
	 * returns an added text.
	 */
	public String addResultMap(String path, String fileName, String id, String content) throws DocumentException, IOException
	{
		File f = new File(path, fileName);
		SAXReader sr = new SAXReader();
		Document doc = sr.read(f);
		Element el_root = doc.getRootElement();
		List elements = el_root.elements("resultMap");
		Vector resultMapId = new Vector();
		for (int i = 0; i < elements.size(); i++)
		{
			Element object = (Element) elements.get(i);
			Attribute attribute = object.attribute("id");
			String value = attribute.getValue();
			resultMapId.add(value);
		}
		if (resultMapId.contains(id))
		{
			return id + ":不能重复添加";
		}
		Document parseText = DocumentHelper.parseText(content);
		Element rootElement = parseText.getRootElement();
		el_root.add(rootElement);
		saveDocument(f, doc);
		return id + ":已经添加";
	}

	/**
	 * Works like the single resultMap add, but checks the id against select elements.
	 */
	public String addSelect(String path, String fileName, String id, String content) throws DocumentException, IOException
	{
		File f = new File(path, fileName);
		SAXReader sr = new SAXReader();
		Document doc = sr.read(f);
		Element el_root = doc.getRootElement();
		List elements = el_root.elements("select");
		Vector resultMapId = new Vector();
		for (int i = 0; i < elements.size(); i++)
		{
			Element object = (Element) elements.get(i);
			Attribute attribute = object.attribute("id");
			String value = attribute.getValue();
			resultMapId.add(value);
		}
		if (resultMapId.contains(id))
		{
			return id + ":不能重复添加";
		}
		Document parseText = DocumentHelper.parseText(content);
		Element rootElement = parseText.getRootElement();
		el_root.add(rootElement);
		saveDocument(f, doc);
		return id + ":已经添加";
	}

	/**
	 * Works like the single resultMap add for sql elements, with fileName used as the full path.
	 */
	public String addSql(String fileName, String id, String content) throws DocumentException, IOException
	{
		File f = new File(fileName);
		SAXReader sr = new SAXReader();
		Document doc = sr.read(f);
		Element el_root = doc.getRootElement();
		List elements = el_root.elements("sql");
		Vector resultMapId = new Vector();
		for (int i = 0; i < elements.size(); i++)
		{
			Element object = (Element) elements.get(i);
			Attribute attribute = object.attribute("id");
			String value = attribute.getValue();
			resultMapId.add(value);
		}
		if (resultMapId.contains(id))
		{
			return id + ":不能重复添加";
		}
		Document parseText = DocumentHelper.parseText(content);
		Element rootElement = parseText.getRootElement();
		el_root.add(rootElement);
		saveDocument(f, doc);
		return id + ":已经添加";
	}

	/**
	 * Splits each MybatisSelect's columns text on commas; every piece must parse as an XML element
	 * with an id attribute. Those ids drive HQL queries, in batches of up to 1000, for the matching
	 * MYBATISSQL rows. Each
	 * returned row is appended unless its id is already a sql element in the file. Unlike the
	 * other adders, this one always rewrites the file.
	 */
	public StringBuffer addSql(String fileName, List<MybatisSelect> list) throws DocumentException, IOException
	{
		StringBuffer message = new StringBuffer();
		File f = new File(fileName);
		SAXReader sr = new SAXReader();
		Document doc = sr.read(f);
		Element el_root = doc.getRootElement();
		List elements = el_root.elements("sql");
		Vector sqlIDs = new Vector();
		for (int i = 0; i < elements.size(); i++)
		{
			Element object = (Element) elements.get(i);
			Attribute attribute = object.attribute("id");
			String value = attribute.getValue();
			sqlIDs.add(value);
		}

		List sqlIdBatches = new ArrayList();
		List sqlIdList = new ArrayList();

		for (MybatisSelect select : list)
		{
			String columns = select.getColumns();
			String[] split = columns.split(",");
			for (int j = 0; j < split.length; j++)
			{
				String column = split[j];
				Document parseText = DocumentHelper.parseText(column);
				Element rootElement = parseText.getRootElement();
				Attribute attribute = rootElement.attribute("id");
				String value = attribute.getValue();
				sqlIdList.add(value);
				// The collected list is set aside as a batch each time it reaches 1000 entries, and
				// every batch is queried on its own.
				if (sqlIdList.size() == 1000)
				{
					sqlIdBatches.add(sqlIdList);
					sqlIdList = new ArrayList();
				}
			}

		}

		if (sqlIdBatches.isEmpty() || !sqlIdList.isEmpty())
		{
			sqlIdBatches.add(sqlIdList);
		}
		String hql = "from MYBATISSQL as sql where sql.id in (:id)";
		List<MYBATISSQL> doQueryOnClient = new ArrayList<MYBATISSQL>();
		for (int b = 0; b < sqlIdBatches.size(); b++)
		{
			Map params = new HashMap();
			params.put("id", sqlIdBatches.get(b));
			doQueryOnClient.addAll(this.doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_HQL, hql, params, MYBATISSQL.class));
		}

		for (MYBATISSQL mybatissql : doQueryOnClient)
		{
			if (sqlIDs.contains(mybatissql.getId()))
			{
				message.append(mybatissql.getId() + ":不能重复添加");
			}
			else
			{
				Document parseText = DocumentHelper.parseText(mybatissql.getContent());
				Element rootElement = parseText.getRootElement();
				el_root.add(rootElement);
				sqlIDs.add(mybatissql.getId());
				message.append(mybatissql.getId() + ":已经添加");
			}
		}

		saveDocument(f, doc);
		return message;
	}

	/**
	 * Writes the whole document over the file in dom4j's pretty-print format, which re-indents it.
	 * Closing the writer flushes the output.
	 */
	public void saveDocument(File f, Document doc) throws IOException
	{
		OutputFormat format = OutputFormat.createPrettyPrint();
		XMLWriter writer = new XMLWriter(new FileOutputStream(f), format);
		writer.write(doc);
		writer.close();
	}
}
