/*
 * Swing table form for MybatisSelect rows. It turns each row into a MyBatis select element and
 * writes it into a mapper XML file the user picks, together with the sql fragments its columns
 * refer to. The registered commands drive four paths. Init sends a chosen file path and a typed
 * namespace to the server. Preview builds one select and copies it to the clipboard. AddToXml
 * appends only ids the file lacks, and updateXml replaces elements whose id already exists. Both
 * write paths read the file with dom4j, edit its root and pretty-print it back, first for select
 * elements and then for sql fragments fetched by HQL in batches of 1000 refids. The static
 * mapperFile and a stored path property carry the last chosen file between calls.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISINCLUDE;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISSQL;
import com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect;
import com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.util.PropertiesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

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
import org.xml.sax.SAXException;

/**
 * The select-building code is repeated in copySelectToClipboard, addSelect and mergeSelects, so
 * any change to the generated XML has to be made in all three places to keep preview and file
 * output identical.
 */
public class MybatisSelectTableForm extends EOTTableForm implements
		ApplicationListener {
	/**
	 * Two constructors mirror the base class: this one binds to a property of a parent form model,
	 * and the next one works on a standalone EOTDataStore.
	 */
	public MybatisSelectTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public MybatisSelectTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	/**
	 * Every displayed column is offered as a filter column, so filtering follows whatever columns
	 * the base form reports.
	 */
	@Override
	public String[] getFilterCols() {
		return this.getColumnPropertyNames();
	}

	/**
	 * Builds two child tables, one for MYBATISINCLUDE and one for SELECTRESULTMAP, each with its
	 * own property form and with this form as parent; they are attached through addChildForm, and
	 * the method returns null rather than a form.
	 */
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		EOTDataStore dataStore = new EOTDataStore();
		MYBATISINCLUDETableForm mYBATISINCLUDETableForm = new MYBATISINCLUDETableForm(
				dataStore, "mYBATISINCLUDE");
		mYBATISINCLUDETableForm.setPropertyForm(new MYBATISINCLUDEForm(
				new MYBATISINCLUDE(), "mYBATISINCLUDE"));

		mYBATISINCLUDETableForm.setParentForm(this);
		addChildForm(mYBATISINCLUDETableForm);

		// A new store is created here so the two child tables never share rows.
		dataStore = new EOTDataStore();
		SELECTRESULTMAPTableForm sELECTRESULTMAPTableForm = new SELECTRESULTMAPTableForm(
				dataStore, "sELECTRESULTMAP");
		sELECTRESULTMAPTableForm.setPropertyForm(new SELECTRESULTMAPForm(
				new SELECTRESULTMAP(), "sELECTRESULTMAP"));

		sELECTRESULTMAPTableForm.setParentForm(this);
		addChildForm(sELECTRESULTMAPTableForm);

		return null;
	}

	/**
	 * Adds no local commands; the list comes unchanged from the base class.
	 */
	protected java.util.List registerLocalCommands() {
		java.util.List list = super.registerLocalCommands();
		return list;
	}

	/**
	 * Seeds each new row with the initial use status and the new-entity status before it reaches
	 * the editor.
	 */
	public EOTEntity beforeNew() {
		MybatisSelect mybatisSelect = new MybatisSelect();
		mybatisSelect.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		mybatisSelect.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return mybatisSelect;
	}

	/**
	 * Returns a fresh editor over an empty MybatisSelect on every call, so no editor state is kept
	 * between calls.
	 */
	public EOTForm getPropertyForm() {
		return new MybatisSelectForm(new MybatisSelect(), "mybatisSelect");
	}

	/**
	 * The extra command ids are added before the base commands, and each one must match a branch
	 * in doExecuteCommand to do anything.
	 */
	protected void registerCommands() {
		addCommand("init");
		addCommand("preview");
		addCommand("addToXml");
		addCommand("updateXml");
		super.registerCommands();
	}

	/**
	 * Dispatches by exact, case-sensitive id; the generatorXml branch does nothing.
	 */
	public void doExecuteCommand(String commandId) {
		if (commandId.equals("init"))
			initMybatisConfig();
		else if (commandId.equals("preview"))
			copySelectToClipboard();
		else if (commandId.equals("generatorXml"))
			;
		else if (commandId.equals("addToXml"))
			addToMapperXml();
		else if (commandId.equals("updateXml"))
			updateMapperXml();
		// Runs for every id, including the four handled above, so the base class also sees these
		// commands.
		super.doExecuteCommand(commandId);
	}

	/**
	 * Update path: picks a mapper file, then replaces existing select and sql elements that have
	 * the same ids, adds the rest, and shows one combined status text.
	 */
	private void updateMapperXml() {
		// mapperFile is static, so after the first pick every form instance starts from the last
		// chosen file.
		if (mapperFile == null)
			mapperFile = new File(PropertiesUtil.getProperties("mybatisMapperFile"));
		JFileChooser dlg = new JFileChooser();
		dlg.setDialogTitle("选择文件");
		dlg.setSelectedFile(mapperFile);
		// 找到最近一次保存的位置，并设置为缺省值
		String properties = PropertiesUtil.getProperties("defSelectPath",
				getId() + "-defSelectPath");
		// A stored path, when present, overrides mapperFile as the preselected file;
		// addToMapperXml reads and writes the same key, so both commands share it.
		if (properties != null && properties.length() > 0)
			dlg.setSelectedFile(new File(properties));
		int result = dlg.showOpenDialog(getControl());
		if (result == JFileChooser.APPROVE_OPTION) {
			mapperFile = dlg.getSelectedFile();
			// The chosen file is remembered in the static field and in the stored properties under
			// the form id.
			PropertiesUtil.setProperties("defSelectPath", getId()
					+ "-defSelectPath", mapperFile.getAbsolutePath());
			String filename = mapperFile.getAbsolutePath();
			// Each selected row goes through both passes below, first for its select element and
			// then for its sql fragments.
			List selectDataList = getSelectDataList();
			try {
				// mergeSelects saves the file before mergeSql reads it again from disk, so this
				// order keeps the select changes when the sql changes are written.
				StringBuffer addSelect = mergeSelects(filename, selectDataList);
				StringBuffer addSql = mergeSql(filename, selectDataList);
				addSelect.append(addSql);
				showMessage("提示", addSelect.toString());
			} catch (DocumentException e) {
				// Read, parse or write errors are printed and shown to the user in a message dialog.
				e.printStackTrace();
				showMessage("提示", e.toString());
			} catch (IOException e) {
				e.printStackTrace();
				showMessage("提示", e.toString());
			}
		}
	}

	// Reader that does not resolve external entities or DTDs
	private SAXReader createSafeReader() throws DocumentException {
		SAXReader reader = new SAXReader();
		try {
			reader.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			reader.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
			reader.setFeature(
					"http://apache.org/xml/features/nonvalidating/load-external-dtd",
					false);
		} catch (SAXException e) {
			// Wrapping the SAXException lets callers handle a single checked type,
			// DocumentException, for both reader setup and parsing.
			throw new DocumentException(e);
		}
		return reader;
	}

	/**
	 * Collects the refid of every include in each row's columns and loads the matching MYBATISSQL
	 * rows. For each one it replaces any sql element with that id or appends it, and saves only
	 * when something changed.
	 */
	private StringBuffer mergeSql(String fileName, List list)
			throws DocumentException, IOException {
		boolean needSave = false;
		Document doc = null;
		StringBuffer message = new StringBuffer();
		File f = new File(fileName);
		SAXReader sr = createSafeReader();
		doc = sr.read(f);
		Element el_root = doc.getRootElement();
		// Only direct sql children of the root are indexed, and each must carry an id attribute.
		List elements = el_root.elements("sql");
		// sqlIDs holds the ids found in the file at read time and is not updated as elements are
		// added.
		Vector<String> sqlIDs = new Vector<String>();
		for (int i = 0; i < elements.size(); i++) {
			Element object = (Element) elements.get(i);
			Attribute attribute = object.attribute("id");
			String value = attribute.getValue();
			sqlIDs.add(value);
		}

		List sqlIdList = new ArrayList();
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			MybatisSelect select = (MybatisSelect) iterator.next();
			String columns = select.getColumns();
			// Each comma-separated piece of columns must parse as an XML element with a refid
			// attribute; two include elements with refid A and B joined by a comma yield the ids A
			// and B. Any other piece makes parseText throw, and the method ends before saving.
			String[] split = columns.split(",");
			for (int i = 0; i < split.length; i++) {
				String column = split[i];
				Document parseText = DocumentHelper.parseText(column);
				Element rootElement = parseText.getRootElement();
				Attribute attribute = rootElement.attribute("refid");
				String value = attribute.getValue();
				sqlIdList.add(value);

				// Ids go to the HQL IN query in batches of 1000. With 2,350 refids, two full
				// batches are queried and cleared here, and the final 350 are queried after the
				// loop.
				if (sqlIdList.size() == 1000) {
					// 从数据库查找sql
					String hql = "from MYBATISSQL as sql where sql.id in (:id)";
					Map params = new HashMap();
					params.put("id", sqlIdList);
					List<MYBATISSQL> doQueryOnClient = (List<MYBATISSQL>) doQueryOnClient(
							EOTConstant.QUERY_STRING_TYPE_HQL, hql, params,
							MYBATISSQL.class);
					Iterator sqlIterator = doQueryOnClient.iterator();
					while (sqlIterator.hasNext()) {
						MYBATISSQL mybatissql = (MYBATISSQL) sqlIterator.next();

						try {
							// For an id already in the file, every sql element with that id is
							// removed from the document and from the cached elements list before
							// the stored content is appended at the end of the root.
							if (sqlIDs.contains(mybatissql.getId())) {
								// Walks backwards so that removing index j does not shift the
								// indexes still to be visited.
								for (int j = elements.size() - 1; j >= 0; j--) {
									Element object = (Element) elements.get(j);
									Attribute idAttribute = object
											.attribute("id");
									String elementId = idAttribute.getValue();
									if (elementId.equals(mybatissql.getId())) {
										el_root.remove((Element) elements
												.get(j));
										elements.remove(j);
									}
								}
								// The stored content must be one well-formed element; a parse
								// failure is caught below and reported for that id only.
								parseText = DocumentHelper.parseText(mybatissql
										.getContent());
								rootElement = parseText.getRootElement();
								el_root.add(rootElement);
								message.append(mybatissql.getId() + ":已经更新"
										+ "\n");
								needSave = true;
							} else {
								parseText = DocumentHelper.parseText(mybatissql
										.getContent());
								rootElement = parseText.getRootElement();
								el_root.add(rootElement);
								message.append(mybatissql.getId() + ":已经添加"
										+ "\n");
								needSave = true;
							}
						} catch (Exception e) {
							message.append(mybatissql.getId() + ":添加失败"
									+ "\n");
							e.printStackTrace();
						}
					}
					// Clearing after the query starts the next batch from an empty list.
					sqlIdList.clear();
				}

			}

		}
		// 从数据库查找sql
		String hql = "from MYBATISSQL as sql where sql.id in (:id)";
		// This final query covers the refids left after the last full batch.
		Map params = new HashMap();
		params.put("id", sqlIdList);
		List<MYBATISSQL> doQueryOnClient = (List<MYBATISSQL>) doQueryOnClient(
				EOTConstant.QUERY_STRING_TYPE_HQL, hql, params,
				MYBATISSQL.class);
		Iterator sqlIterator = doQueryOnClient.iterator();
		while (sqlIterator.hasNext()) {
			MYBATISSQL mybatissql = (MYBATISSQL) sqlIterator.next();

			try {
				// Same replace-or-append rule as inside the loop; here matching elements are
				// removed from the document only.
				if (sqlIDs.contains(mybatissql.getId())) {
					for (int j = elements.size() - 1; j >= 0; j--) {
						Element object = (Element) elements.get(j);
						Attribute idAttribute = object.attribute("id");
						String elementId = idAttribute.getValue();
						if (elementId.equals(mybatissql.getId())) {
							el_root.remove((Element) elements.get(j));
						}
					}
					Document	parseText = DocumentHelper.parseText(mybatissql.getContent());
					Element rootElement = parseText.getRootElement();
					el_root.add(rootElement);
					message.append(mybatissql.getId() + ":已经更新" + "\n");
					needSave = true;
				} else {
					Document parseText = DocumentHelper.parseText(mybatissql
							.getContent());
					Element rootElement = parseText.getRootElement();
					el_root.add(rootElement);
					message.append(mybatissql.getId() + ":已经添加" + "\n");
					needSave = true;
				}
			} catch (Exception e) {
				message.append(mybatissql.getId() + ":添加失败" + "\n");
				e.printStackTrace();
			}
		}

		// The file is rewritten only when at least one element was added or replaced.
		if (needSave)
			saveDocument(f, doc);
		return message;
	}

	/**
	 * Builds a select element for each row and then saves once if anything changed. Every select
	 * with the same id in the file is replaced; a new id is appended.
	 */
	private StringBuffer mergeSelects(String fileName, List list)
			throws DocumentException, IOException {
		StringBuffer message = new StringBuffer();
		boolean needSave = false;
		Document doc = null;
		File f = new File(fileName);
		SAXReader sr = createSafeReader();
		doc = sr.read(f);
		Element el_root = doc.getRootElement();
		// The ids collected here are those of the file's existing select elements.
		List elements = el_root.elements("select");
		Vector<String> resultMapId = new Vector<String>();
		for (int i = 0; i < elements.size(); i++) {
			Element object = (Element) elements.get(i);
			Attribute attribute = object.attribute("id");
			String value = attribute.getValue();
			resultMapId.add(value);
		}

		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			StringBuffer buffer = new StringBuffer();
			MybatisSelect select = (MybatisSelect) iterator.next();
			String wheres = select.getWheres();
			if (wheres != null && wheres.trim().length() > 0) {
				// Non-blank wheres is made to start with a conjunction. The first three letters of the
				// trimmed text are compared with AND, ignoring case, so status = 1 becomes " and
				// status = 1" while AND status = 1 is kept as it is.
				String substring = wheres.trim().substring(0, Math.min(3, wheres.trim().length()));
				if (substring.equalsIgnoreCase("AND")) {

				} else {
					wheres = " and " + wheres;
				}
			}

			// The element uses resultMap when one is set and non-empty, else resultType, then
			// parameterType. Its body emits distinct under a distinct test, the columns, from and
			// the tables, the Example_Where_Clause include plus the extra conditions under a
			// _parameter test, and order by from orderByClause.
			buffer.append(
					"<select id=\"" + select.getId() + "\"").append("\t")
					.append(select.getResultmap() != null
							&& select.getResultmap().length() > 0 ? "resultMap=\""
							+ select.getResultmap() + "\"\n"
							: "resultType=\"" + select.getResulttype() + "\"\n")
					.append("\t")
					.append("    parameterType=\""
							+ select.getParametertype() + "\">\n")
					.append("    select\n")
					.append("    <if test=\"distinct\">\n")
					.append("      distinct\n").append("    </if>")
					.append(select.getColumns()).append("\n").append("from \n")
					.append(select.getTables()).append("\n")
					.append("<if test=\"_parameter != null\">\n")
					.append("      <include refid=\"Example_Where_Clause\" />")
					.append(wheres == null ? "" : wheres).append("</if>\n")
					.append("    <if test=\"orderByClause != null\">\n")
					.append("      order by ${orderByClause}\n")
					.append("    </if>\n").append("\n")
					.append("  </select>");
			// The text is stored on the entity before parsing, so the row carries it even if
			// parsing fails.
			select.setContent(buffer.toString());
			try {
				// Ids already in the file count as updates and get a status line; new ids are
				// appended without one.
				if (resultMapId.contains(select.getId())) {
					for (int j = elements.size() - 1; j >= 0; j--) {
						Element object = (Element) elements.get(j);
						Attribute attribute = object.attribute("id");
						String value = attribute.getValue();
						if (value.equals(select.getId())) {
							el_root.remove((Element) elements.get(j));
							elements.remove(j);
						}
					}
					Document parseText = DocumentHelper.parseText(select
							.getContent());
					Element rootElement = parseText.getRootElement();
					el_root.add(rootElement);
					message.append(select.getId() + ":已经更新" + "\n");
					needSave = true;
				} else {
					Document parseText = DocumentHelper.parseText(select
							.getContent());
					Element rootElement = parseText.getRootElement();
					el_root.add(rootElement);
					needSave = true;
				}
			} catch (Exception e) {
				message.append(select.getId() + ":添加失败" + "\n");
				e.printStackTrace();
			}

		}
		if (needSave)
			saveDocument(f, doc);
		return message;
	}

	/**
	 * Add-only path: the file choice is the same as in updateMapperXml, but existing ids are
	 * reported and left untouched.
	 */
	private void addToMapperXml() {
		if (mapperFile == null)
			mapperFile = new File(PropertiesUtil.getProperties("mybatisMapperFile"));
		JFileChooser dlg = new JFileChooser();
		dlg.setDialogTitle("选择文件路径");
		dlg.setSelectedFile(mapperFile);
		// 找到最近一次保存的位置，并设置为缺省值
		String properties = PropertiesUtil.getProperties("defSelectPath",
				getId() + "-defSelectPath");
		if (properties != null && properties.length() > 0)
			dlg.setSelectedFile(new File(properties));
		int result = dlg.showOpenDialog(getControl());
		if (result == JFileChooser.APPROVE_OPTION) {
			mapperFile = dlg.getSelectedFile();
			PropertiesUtil.setProperties("defSelectPath", getId()
					+ "-defSelectPath", mapperFile.getAbsolutePath());
			String filename = mapperFile.getAbsolutePath();
			List selectDataList = getSelectDataList();
			try {
				// addSelect saves before addSql rereads the file, so both sets of additions end up
				// on disk.
				StringBuffer addSelect = addSelect(filename, selectDataList);
				StringBuffer addSql = addSql(filename, selectDataList);
				addSelect.append(addSql);
				showMessage("提示", addSelect.toString());
			} catch (DocumentException e) {
				e.printStackTrace();
				showMessage("提示", e.toString());
			} catch (IOException e) {
				e.printStackTrace();
				showMessage("提示", e.toString());
			}
		}
	}

	/**
	 * Appends a generated select element only for ids not yet in the file, with the same text as
	 * mergeSelects builds.
	 */
	public StringBuffer addSelect(String fileName, List<MybatisSelect> list)
			throws DocumentException, IOException {
		StringBuffer message = new StringBuffer();
		boolean needSave = false;
		Document doc = null;
		File f = new File(fileName);
		SAXReader sr = createSafeReader();
		doc = sr.read(f);
		Element el_root = doc.getRootElement();
		List elements = el_root.elements("select");
		Vector<String> resultMapId = new Vector();
		for (int i = 0; i < elements.size(); i++) {
			Element object = (Element) elements.get(i);
			Attribute attribute = object.attribute("id");
			String value = attribute.getValue();
			resultMapId.add(value);
		}

		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			StringBuffer buffer = new StringBuffer();
			MybatisSelect select = (MybatisSelect) iterator.next();
			String wheres = select.getWheres();
			if (wheres != null && wheres.trim().length() > 0) {
				String substring = wheres.trim().substring(0, Math.min(3, wheres.trim().length()));
				if (substring.equalsIgnoreCase("AND")) {

				} else {
					wheres = " and " + wheres;
				}
			}

			buffer.append(
					"<select id=\"" + select.getId() + "\"").append("\t")
					.append(select.getResultmap() != null
							&& select.getResultmap().length() > 0 ? "resultMap=\""
							+ select.getResultmap() + "\"\n"
							: "resultType=\"" + select.getResulttype() + "\"\n")
					.append("\t")
					.append("    parameterType=\""
							+ select.getParametertype() + "\">\n")
					.append("    select\n")
					.append("    <if test=\"distinct\">\n")
					.append("      distinct\n").append("    </if>")
					.append(select.getColumns()).append("\n").append("from \n")
					.append(select.getTables()).append("\n")
					.append("<if test=\"_parameter != null\">\n")
					.append("      <include refid=\"Example_Where_Clause\" />")
					.append(wheres == null ? "" : wheres).append("</if>\n")
					.append("    <if test=\"orderByClause != null\">\n")
					.append("      order by ${orderByClause}\n")
					.append("    </if>\n").append("\n")
					.append("  </select>");
			select.setContent(buffer.toString());
			try {
				// A duplicate id adds only a status line; the document is not changed for it.
				if (resultMapId.contains(select.getId())) {
					message.append(select.getId() + ":不能重复添加" + "\n");
				} else {
					Document parseText = DocumentHelper.parseText(select
							.getContent());
					Element rootElement = parseText.getRootElement();
					el_root.add(rootElement);
					needSave = true;
				}
			} catch (Exception e) {
				message.append(select.getId() + ":添加失败" + "\n");
				e.printStackTrace();
			}

		}
		if (needSave)
			saveDocument(f, doc);
		return message;
	}

	/**
	 * Add-only counterpart of mergeSql, with the same refid parsing and 1000-id batching; it skips
	 * any sql id already present in the file.
	 */
	public StringBuffer addSql(String fileName, List<MybatisSelect> list)
			throws DocumentException, IOException {
		boolean needSave = false;
		Document doc = null;
		StringBuffer message = new StringBuffer();
		File f = new File(fileName);
		SAXReader sr = createSafeReader();
		doc = sr.read(f);
		Element el_root = doc.getRootElement();
		List elements = el_root.elements("sql");
		Vector<String> sqlIDs = new Vector<String>();
		for (int i = 0; i < elements.size(); i++) {
			Element object = (Element) elements.get(i);
			Attribute attribute = object.attribute("id");
			String value = attribute.getValue();
			sqlIDs.add(value);
		}

		List sqlIdList = new ArrayList();
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			MybatisSelect select = (MybatisSelect) iterator.next();
			String columns = select.getColumns();
			String[] split = columns.split(",");
			for (int i = 0; i < split.length; i++) {
				String column = split[i];
				Document parseText = DocumentHelper.parseText(column);
				Element rootElement = parseText.getRootElement();
				Attribute attribute = rootElement.attribute("refid");
				String value = attribute.getValue();
				sqlIdList.add(value);

				if (sqlIdList.size() == 1000) {
					// 从数据库查找sql
					String hql = "from MYBATISSQL as sql where sql.id in (:id)";
					Map params = new HashMap();
					params.put("id", sqlIdList);
					List<MYBATISSQL> doQueryOnClient = (List<MYBATISSQL>) doQueryOnClient(
							EOTConstant.QUERY_STRING_TYPE_HQL, hql, params,
							MYBATISSQL.class);
					Iterator sqlIterator = doQueryOnClient.iterator();
					while (sqlIterator.hasNext()) {
						MYBATISSQL mybatissql = (MYBATISSQL) sqlIterator.next();

						try {
							// An id that was in the file at read time is reported and its stored
							// content is not parsed or added.
							if (sqlIDs.contains(mybatissql.getId())) {
								message.append(mybatissql.getId()
										+ ":不能重复添加" + "\n");
							} else {
								Document sqlDoc = DocumentHelper
										.parseText(mybatissql.getContent());
								rootElement = sqlDoc.getRootElement();
								el_root.add(rootElement);
								message.append(mybatissql.getId() + ":已经添加"
										+ "\n");
								needSave = true;
							}
						} catch (Exception e) {
							message.append(mybatissql.getId() + ":添加失败"
									+ "\n");
							e.printStackTrace();
						}
					}
					sqlIdList.clear();
				}

			}

		}
		// 从数据库查找sql
		String hql = "from MYBATISSQL as sql where sql.id in (:id)";
		Map params = new HashMap();
		params.put("id", sqlIdList);
		List<MYBATISSQL> doQueryOnClient = (List<MYBATISSQL>) doQueryOnClient(
				EOTConstant.QUERY_STRING_TYPE_HQL, hql, params,
				MYBATISSQL.class);
		Iterator sqlIterator = doQueryOnClient.iterator();
		while (sqlIterator.hasNext()) {
			MYBATISSQL mybatissql = (MYBATISSQL) sqlIterator.next();

			try {
				if (sqlIDs.contains(mybatissql.getId())) {
					message.append(mybatissql.getId() + ":不能重复添加" + "\n");
				} else {
					Document parseText = DocumentHelper.parseText(mybatissql
							.getContent());
					Element rootElement = parseText.getRootElement();
					el_root.add(rootElement);
					message.append(mybatissql.getId() + ":已经添加" + "\n");
					needSave = true;
				}
			} catch (Exception e) {
				message.append(mybatissql.getId() + ":添加失败" + "\n");
				e.printStackTrace();
			}
		}

		if (needSave)
			saveDocument(f, doc);
		return message;
	}

	/**
	 * Shared by all instances of the form; it stays null until the first write command picks a
	 * file.
	 */
	static File mapperFile = null;

	/**
	 * Builds the same select text as the write paths for the single selected row, stores it on the
	 * row and places it on the system clipboard.
	 */
	private void copySelectToClipboard() {
		StringBuffer buffer = new StringBuffer();
		// Works on the one row returned by getSelectData, cast to MybatisSelect.
		MybatisSelect select = (MybatisSelect) getSelectData();
		String wheres = select.getWheres();
		if (wheres != null && wheres.trim().length() > 0) {
			String substring = wheres.trim().substring(0, Math.min(3, wheres.trim().length()));
			if (substring.equalsIgnoreCase("AND")) {

			} else {
				wheres = " and " + wheres;
			}
		}

		buffer.append("<select id=\"" + select.getId() + "\"")
				.append("\t")
				.append(select.getResultmap() != null && select.getResultmap().length() > 0 ? "resultMap=\""
						+ select.getResultmap() + "\"\n"
						: "resultType=\"" + select.getResulttype() + "\"\n")
				.append("\t")
				.append("    parameterType=\"" + select.getParametertype()
						+ "\">\n")
				.append("    select\n")
				.append("    <if test=\"distinct\">\n")
				.append("      distinct\n").append("    </if>")
				.append(select.getColumns()).append("\n").append("from \n")
				.append(select.getTables()).append("\n")
				.append("<if test=\"_parameter != null\">\n")
				.append("      <include refid=\"Example_Where_Clause\" />")
				.append(wheres == null ? "" : wheres).append("</if>\n")
				.append("    <if test=\"orderByClause != null\">\n")
				.append("      order by ${orderByClause}\n")
				.append("    </if>\n").append("\n")
				.append("  </select>");
		select.setContent(buffer.toString());
		setSystemClipboard(buffer.toString());
		JOptionPane.showMessageDialog(this.getControl(), "已经复制到剪切板");
	}

	/**
	 * Sends the chosen mapper file's absolute path and name, together with a namespace typed by
	 * the user, to the server under the init command; nothing is read or written locally.
	 */
	public void initMybatisConfig() {
		JFileChooser dlg = new JFileChooser();
		dlg.setDialogTitle("Open JPEG file");
		dlg.setSelectedFile(new File(PropertiesUtil.getProperties("mybatisMapperFile")));

		int result = dlg.showOpenDialog(getControl());
		if (result == JFileChooser.APPROVE_OPTION) {
			File file = dlg.getSelectedFile();
			String absolutePath = file.getAbsolutePath();
			String filename = file.getName();
			// JOptionPane returns null when the input dialog is cancelled, so the namespace sent
			// can be null.
			String showInputDialog = JOptionPane.showInputDialog("请录入产品名");

			Map params = new HashMap();
			params.put("absolutePath", absolutePath);
			params.put("filename", filename);
			params.put("namespace", showInputDialog);
			sendToServer("init", params);
		}

	}

	/**
	 * Overwrites the whole file with a pretty-printed copy of the document, so the layout of
	 * untouched parts may change too.
	 */
	public void saveDocument(File f, Document doc) throws IOException {
		OutputFormat format = OutputFormat.createPrettyPrint();
		// The stream opened here is released only by the close call below, which also flushes the
		// written output.
		XMLWriter writer = new XMLWriter(new FileOutputStream(f), format);
		writer.write(doc);
		writer.close();
	}

}
