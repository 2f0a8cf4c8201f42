/*
 * Lists MYBATISSQL rows in a table form and adds four commands that act on the selected rows. One
 * command builds a row's XML content from columns chosen in a picker, and another copies the
 * content of the selected rows to the system clipboard. The other two merge that content into a
 * chosen mapper XML file, either as additions only or as replacements. Both XML commands share one
 * flow: a file chooser seeded from a stored path preference, dom4j parsing with external entities
 * turned off, an in-memory merge under the root, a single save only when something changed, and a
 * dialog listing the outcome per id.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISSQL;
import com.meldavan.platform.common.mybatisconfig.domain.MybatisSelect;
import com.meldavan.platform.database.domain.UserTableColumn;
import com.meldavan.platform.database.picker.UserTableColumnPicker;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.PropertiesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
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
import org.xml.sax.SAXException;

public class MYBATISSQLTableForm extends EOTTableForm implements ApplicationListener {
	
	
	public MYBATISSQLTableForm(HierarchicalFormModel parentFormModel,String property, String formId) {
		super(parentFormModel, property,formId);
	}

	public MYBATISSQLTableForm(EOTDataStore eotds, String formId) {
		super(eotds,formId);

	}


	/**
	 * Offers every table column as a filter column.
	 */
	public String[] getFilterCols() {
		return getColumnPropertyNames();			
	}

	/**
	 * Returns no child form, so these rows have no nested detail table.
	 */
	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,ValueModel listing, EventList list) {
		return null;
	}
	
	
	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}
 
	/**
	 * Supplies the entity for a new row, preset to the initial use status and the new record
	 * status.
	 */
	public EOTEntity beforeNew() {
		MYBATISSQL mybatissql = new MYBATISSQL();
		mybatissql.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		mybatissql.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return mybatissql;
	}


	public EOTForm getPropertyForm() {
		return new MYBATISSQLForm(new MYBATISSQL(), "mYBATISSQL");
	} 
	  
	
	/**
	 * Both relation names are fixed property names, and the declared exception is never thrown
	 * here.
	 */
	public String getParentRelateName() throws Exception {
		
		return "seqid";
	}
	public String getOwnerRelateName() throws Exception {
		
		return "selectid";
	}

	
	
	/**
	 * Dispatches on the command name; each name here must also be added in registerCommands, and
	 * any other name falls through to the base form.
	 */
	public void doExecuteCommand(String name){
		if(name.equals("setResultColumns") ){		
			generateResultColumns();
		}else if(name.equals("copyToClipboard") ){		
			copySqlToClipboard();
		}else if(name.equals("addToXml")){
			showAddToXmlDialog();
		}else if(name.equals("updateXml")){
			showUpdateXmlDialog();
		}else{
			super.doExecuteCommand(name);
		}
	}
	/**
	 * Last file picked in either XML dialog; because it is static, every instance of this form
	 * shares it.
	 */
	private static File selectedFile = null;
 
	/**
	 * Lets the user pick a mapper file, then replaces or adds the selected rows' elements in it.
	 * On cancel nothing happens; parse or write failures are printed and shown in a message.
	 */
	private void showUpdateXmlDialog(){
		final JFileChooser dlg = new JFileChooser();
		dlg.setDialogTitle("Open JPEG file");
		dlg.setSelectedFile(new File(PropertiesUtil.getProperties("mybatisMapperFile")));
		// A stored non-empty path, kept per form id, overrides the default selection.
		String properties = PropertiesUtil.getProperties("defSelectPath", this.getId()+"-defSelectPath"); //$NON-NLS-1$ //$NON-NLS-2$
		if(properties  !=  null && ! properties .equals("")) //$NON-NLS-1$
			dlg.setSelectedFile(new File( properties ));
		int result = dlg.showOpenDialog(getControl() );
		if (result == JFileChooser.APPROVE_OPTION) {
			selectedFile = dlg.getSelectedFile();
			// Remembers the chosen path so the next dialog of this form starts there.
			PropertiesUtil.setProperties("defSelectPath", this.getId()+"-defSelectPath", selectedFile.getAbsolutePath()); //$NON-NLS-1$ //$NON-NLS-2$
			String filename =selectedFile.getAbsolutePath();
			List selectDataList = getSelectDataList();
			try{
				StringBuffer addSql = updateXmlFile(filename,selectDataList);
				showMessage("提示", addSql.toString());		
			}catch(DocumentException de){
				de.printStackTrace();
				showMessage("提示", "操作失败: " + de.getMessage());
			}catch(IOException ie){
				ie.printStackTrace();
				showMessage("提示", "操作失败: " + ie.getMessage());
			}					
		}
	}
	/**
	 * Merges each row's content into the file's root: any sql element with the same id is removed
	 * and the new element appended, otherwise it is simply appended. Changes stay in memory until
	 * the end, so a row whose content fails to parse throws before anything is written. Example:
	 * file ids a,b and rows b,c give an updated line for b and an added line for c, and the root
	 * then ends with the new b followed by c.
	 */
	private StringBuffer updateXmlFile(String fileName, List list) throws DocumentException, IOException{
		boolean needSave = false;
		StringBuffer message = new StringBuffer();
		File f = new File(fileName);		 
		SAXReader sr = new SAXReader();		
		// no external entities or external DTDs
		try{
			sr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			sr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			sr.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}catch(SAXException se){
			throw new DocumentException(se);
		}
		Document doc = sr.read(f);
		Element el_root =  doc.getRootElement();
		// Only direct sql children of the root are considered, and each is expected to carry an id
		// attribute.
		List elements = el_root.elements("sql");
		Vector sqlIDs = new Vector();
		for(int i=0;i<elements.size();i++){
			Element 	object = (Element)elements.get(i); 
			Attribute attribute = object.attribute("id");
			String value = attribute.getValue();
			 sqlIDs.add(value);
		}
		
		Iterator iterator = list.iterator();
		while(iterator.hasNext()){
			MYBATISSQL mybatissql = (MYBATISSQL)iterator.next();
			if(sqlIDs.contains(mybatissql.getId())){
				// Removes every element with the matching id, so duplicates already in the file
				// all go.
				for(int i=elements.size()-1;i>=0;i--){
					Element 	object = (Element)elements.get(i); 
					Attribute attribute = object.attribute("id");
					String value = attribute.getValue();
					if(value.equals(mybatissql.getId())){
						el_root.remove((Element)elements.get(i));
					}
				}
				// Row content must be one well-formed XML element; its root is attached at the end
				// of the file's root, not at the removed element's old position.
				Document parseText = sr.read(new StringReader(mybatissql.getContent()));
				Element rootElement = parseText.getRootElement();				
				el_root.add(rootElement);	
				message.append(mybatissql.getId()+":已经更新\n");
				needSave = true;
			}else{
				Document parseText = sr.read(new StringReader(mybatissql.getContent()));
				Element rootElement = parseText.getRootElement();				
				el_root.add(rootElement);	
				message.append(mybatissql.getId()+":已经添加\n");
				needSave = true;
			}
		}
		if(needSave){			
			saveDocument(f, doc);
		}		
		return message;
	}
	/**
	 * Same flow as showUpdateXmlDialog, but it calls addSql, which never replaces existing
	 * entries.
	 */
	private void showAddToXmlDialog() {
		final JFileChooser dlg = new JFileChooser();
		dlg.setDialogTitle("选择文件");
		dlg.setSelectedFile(new File(PropertiesUtil.getProperties("mybatisMapperFile")));
		String properties = PropertiesUtil.getProperties("defSelectPath", this.getId()+"-defSelectPath"); //$NON-NLS-1$ //$NON-NLS-2$
		if(properties  !=  null && ! properties .equals("")) //$NON-NLS-1$
			dlg.setSelectedFile(new File( properties ));
		int result = dlg.showOpenDialog(getControl() );
		if (result == JFileChooser.APPROVE_OPTION) {
			selectedFile = dlg.getSelectedFile();
			PropertiesUtil.setProperties("defSelectPath", this.getId()+"-defSelectPath", selectedFile.getAbsolutePath()); //$NON-NLS-1$ //$NON-NLS-2$
			String filename =selectedFile.getAbsolutePath();
			List selectDataList = getSelectDataList();
			try{
				StringBuffer addSql = addSql(filename,selectDataList);
				showMessage("提示", addSql.toString());		
			}catch(DocumentException de){
				de.printStackTrace();
				showMessage("提示", "操作失败: " + de.getMessage());
			}catch(IOException ie){
				ie.printStackTrace();
				showMessage("提示", "操作失败: " + ie.getMessage());
			}			
		}
	}
	/**
	 * Appends a row's content only when its id is absent from the file; ids already present get
	 * just a refusal line in the message. With file ids a,b and rows b,c, only c is added and
	 * saved. The file is rewritten only if at least one element was added.
	 */
	public StringBuffer addSql(String fileName,List<MybatisSelect> list) throws DocumentException, IOException{
		
		 
		boolean needSave = false;
		StringBuffer message = new StringBuffer();
		File f = new File(fileName);		 
		SAXReader sr = new SAXReader();
		// no external entities or external DTDs
		try{
			sr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			sr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			sr.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}catch(SAXException se){
			throw new DocumentException(se);
		}
		
		Document doc = sr.read(f);
		Element el_root =  doc.getRootElement();
		List elements = el_root.elements("sql");
		// Ids are collected once before the loop, so two selected rows sharing a new id are both
		// appended.
		Vector sqlIDs = new Vector();
		for(int i=0;i<elements.size();i++){
			Element 	object = (Element)elements.get(i); 
			Attribute attribute = object.attribute("id");
			String value = attribute.getValue();
			 sqlIDs.add(value);
		}
		
		Iterator iterator = list.iterator();
		while(iterator.hasNext()){
			MYBATISSQL mybatissql = (MYBATISSQL)iterator.next();
			if(sqlIDs.contains(mybatissql.getId())){
				message.append(mybatissql.getId()+":不能重复添加\n");
			}else{
				Document parseText = sr.read(new StringReader(mybatissql.getContent()));
				Element rootElement = parseText.getRootElement();				
				el_root.add(rootElement);	
				message.append(mybatissql.getId()+":已经添加\n");
				needSave = true;
			}
		}
		if(needSave){			
			saveDocument(f, doc);
		}		
		return message;
	}
	/**
	 * Overwrites the whole file with the document in pretty-print format, which can change its
	 * original whitespace layout.
	 */
	public void saveDocument(File f, Document doc) throws IOException {
		OutputFormat format = OutputFormat.createPrettyPrint();		 
		XMLWriter writer = new XMLWriter(new FileOutputStream(f),format);
		writer.write(doc);
		writer.close();
	}
	/**
	 * Concatenates the content of all selected rows with no separator and puts the result on the
	 * system clipboard.
	 */
	private void copySqlToClipboard() {
		List selectDataList = getSelectDataList();
		StringBuffer sb = new StringBuffer();
		Iterator iterator = selectDataList.iterator();
		while(iterator.hasNext()){
			MYBATISSQL object = (MYBATISSQL)iterator.next();
			object.getContent();
			sb.append(object.getContent());
		}
		setSystemClipboard(sb.toString());
	}
	/**
	 * Builds the content of the single selected row from columns picked out of its base table;
	 * with no table name it only shows a message.
	 */
	private void generateResultColumns() {
		MYBATISSQL sql = (MYBATISSQL)getSelectData();
		String tablename = sql.getTablename();
		String prefix = sql.getPrefix();
		String alias = sql.getAlias();
		
		if(tablename  == null || tablename .length() ==0 ){
			showMessage("提示", "基表必须录入");
		}else{
			UserTableColumnPicker picker = new UserTableColumnPicker();
			List querylist = new ArrayList();
			// Restricts the picker to columns whose table_name equals the row's table name.
			HighQuery high = new HighQuery();
			high.setProperties("table_name");
			high.setValue1(tablename);
			high.setSelect(true);
			high.setComponentType("=");
			querylist.add(high);
			picker.appendExtraWheres(querylist);
			picker.showView();
			// The selection is read right after showView returns.
			Object[] selectResult = picker.getSelectResult();
			StringBuffer sb = new StringBuffer();
			// Each column adds COLUMN, as alias.COLUMN when an alias is set, then a space and PREFIX_COLUMN
			// when a prefix is set, with commas between columns. Example: alias t, prefix ab and
			// columns ID, NAME give t.ID AB_ID,t.NAME AB_NAME.
			for(int i=0;i<selectResult.length;i++){
				if(i!=0)
					sb.append(",");
				UserTableColumn object = (UserTableColumn) selectResult[i];
				if(alias != null && alias.length()>0)
					sb.append(alias).append(".");
				sb.append(object.getColumn_name());
				if(prefix != null && prefix.length()>0)					
					sb.append(" ").append(prefix.toUpperCase()).append("_").append(object.getColumn_name());
					 
			}
			DocumentHelper.createDocument();
		// Wraps the list as the text of a sql element whose id is the row's id; its XML string
		// becomes the row's content, ready for the add and update commands.
		Element rootElement = DocumentHelper.createElement("sql"); //$NON-NLS-1$
			rootElement.setName("sql");
			rootElement.setAttributeValue("id", sql.getId());
			 
			rootElement.setText(sb.toString());
			String asXML = rootElement.asXML();
			 
			sql.setContent(asXML );
			if (sql.getDbStatus() == EOTConstant.DBSTATUS_SAVED.intValue()) {
				sql.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
			}
			handleUpdatedObject(sql);
		}
	}
	/**
	 * Registers the four commands handled in doExecuteCommand ahead of the base commands.
	 */
	protected void registerCommands() {
		addCommand("setResultColumns");
		addCommand("copyToClipboard");
		addCommand("addToXml");
		addCommand("updateXml");
		super.registerCommands();
	}
 
}
