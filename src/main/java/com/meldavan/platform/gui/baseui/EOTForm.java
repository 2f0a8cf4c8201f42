/*
 * Base class for data-entry forms built on the Spring Rich Client form framework. It builds each
 * form's controls from an operation setting, which supplies the columns, their types, the hidden,
 * read-only and required columns, and per-column attributes. Every editor is registered in
 * componentsMap and wired to listeners, and all edits go to a deep-cloned working copy of the
 * bound entity. onChanged ignores edits until setInitingFlag(false) is called; after that, each
 * change re-runs configureForm and then writes the value through setPropertyValue, which also
 * refreshes nested value models. Picker fields copy related properties through mapping tables in
 * clearField and fillBack. The remaining helpers send requests and SQL to the server, cache
 * parameters, move files and answer picker and IM callbacks with overridable defaults.
 */
package com.meldavan.platform.gui.baseui;

import com.elvetro.components.ui.DatePickerPanel;
import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTAttribute;
import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDiffDomain;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTEntityMap;
import com.meldavan.platform.base.EOTOpSetting;
import com.meldavan.platform.base.EOTPickerMapping;
import com.meldavan.platform.base.EOTRoleOpParam;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.cache.EOTCachedObject;
import com.meldavan.platform.common.simpleop.ui.SimpleOpQueryForm;
import com.meldavan.platform.gui.baseui.listener.EOTMouseCopyListener;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.gui.baseui.picker.ui.field.PickerField;
import com.meldavan.platform.gui.baseui.picker.ui.listener.PickListener;
import com.meldavan.platform.gui.baseui.picker.ui.listener.PickerEvent;
import com.meldavan.platform.gui.baseui.picker.ui.table.PickerTable;
import com.meldavan.platform.gui.navigation.ui.GhostGlassPane;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.gui.query.field.QueryField;
import com.meldavan.platform.im.EOTIMListener;
import com.meldavan.platform.im.EOTIMUtil;
import com.meldavan.platform.util.ConfigureHelper;
import com.meldavan.platform.util.EOTMap;
import com.meldavan.platform.util.EOTServerHelper;
import com.meldavan.platform.util.ObjectHelper;
import com.meldavan.platform.util.OpSetting;
import com.meldavan.platform.util.OpSettingHelper;
import com.meldavan.platform.util.OpSetting_v1;
import com.meldavan.platform.util.file.DownloadUtil;
import com.meldavan.platform.util.file.UploadUtil;
import com.meldavan.platform.util.pinyin.EOTPinyinHelper;
import com.meldavan.platform.util.print.PrintUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import org.hibernate.LazyInitializationException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.packet.Message;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.BeanWrapperImplWhole;
import org.springframework.beans.BeansException;
import org.springframework.beans.NotReadablePropertyException;
import org.springframework.binding.form.FieldFaceSource;
import org.springframework.binding.form.FieldMetadata;
import org.springframework.binding.form.ValidatingFormModel;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.command.AbstractCommand;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.dialog.MessageDialog;
import org.springframework.richclient.dialog.TitledPageApplicationDialog;
import org.springframework.richclient.form.AbstractForm;
import org.springframework.util.ClassUtils;
import org.springframework.util.StringUtils;

/**
 * Subclasses customise the form by overriding hooks whose defaults return null, empty collections
 * or true. A null from isFieldEnable, isFieldNecessary, isHideField or isFieldHide means the
 * operation setting decides. The class implements the listener and callback interfaces itself, so
 * this one instance is attached to every registered editor and receives its events.
 */
@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
public abstract class EOTForm extends AbstractForm implements
		EOTOpSetting,
		EOTFormattedTextFieldListener,
		PickerCallBack,
		PickListener,
		EOTIMListener,
		FocusListener,
		PropertyChangeListener,
		Serializable{
	// Starts true, and while it stays true onChanged ignores every editor change. The owner must
	// call setInitingFlag(false) once values are loaded, or user edits never reach the model.
	private boolean initingFlag=true;
	public boolean getInitFlag(){
		return false;
	}
	public void addProperty(){
		
	}
	// True only while refreshDialog rebuilds the control; autoCreateFormControl copies it into the
	// builder it creates.
	private boolean isRefessingPanel=false;
	// Working copy of the form object. getTmpFormObject deep-clones the bound entity into it on
	// first use, and the reads and writes in getPropertyValue, setPropertyValue and their silent
	// variants go to it. setFormObject clears it so the next access clones the new object.
	private EOTEntity tmpFormObject=null;
	private Class detailType;
	private Map<String,Exception> ignoreExceptions=new HashMap<String,Exception>();//屏蔽同一类型的异常
	
	/**
	 * 字段取值改变事件监听器
	 */
	private PropertyChangeSupport propertyListeners = new PropertyChangeSupport( this );
	// Filled by registComponentForField. Each array holds the label at index 0 and the editor at
	// index 1, and every lookup in this class relies on that layout.
	protected Map<String,JComponent[]> componentsMap=new HashMap<String,JComponent[]>();
	// Replaced on each autoCreateFormControl or createFormControl call; addPropertyByOpSetting
	// appends to whichever builder is current.
	private EOTTableFormBuilder formBuilder;
	// Set by the background thread that the two-argument constructor starts. isPickerField,
	// clearField and fillBack read this field, and fall back to getOpSetting while it is still
	// null.
	private volatile OpSetting opSetting;
	private JDialog dialog;
	private TitledPageApplicationDialog propertyesDialog;
	// Shared glass pane, installed on the dialog passed to setDialog.
	private GhostGlassPane glassPane=new GhostGlassPane();
	private boolean readOnlyFlag=false;
	private EOTTableForm tableForm;
	/**
	 * @return the tableForm
	 */
	public EOTTableForm getTableForm() {
		return tableForm;
	}
	/**
	 * @param tableForm the tableForm to set
	 */
	public void setTableForm(EOTTableForm tableForm) {
		this.tableForm = tableForm;
	}
	/**
	 * 单据是否只读
	 * 保存方法设置whichCols的情况下只读，这些字段可修改，其它字段不可修改
	 * 
	 * @return the readOnlyFlag
	 */
	public boolean isReadOnlyFlag() {
		return readOnlyFlag;
	}
	/**
	 * 单据是否只读
	 * 保存方法设置whichCols的情况下只读，这些字段可修改，其它字段不可修改
	 * @param readOnlyFlag the readOnlyFlag to set
	 */
	public void setReadOnlyFlag(boolean readOnlyFlag) {
		this.readOnlyFlag = readOnlyFlag;
	}
	/**
	 * 与其它窗口联动时，初始化状态flag
	 * @return the initingFlag
	 */
	public boolean isInitingFlag() {
		return initingFlag;
	}
	/**
	 * 与其它窗口联动时，初始化状态flag
	 * @param initingFlag the initingFlag to set
	 */
	public void setInitingFlag(boolean initingFlag) {
		this.initingFlag = initingFlag;
	}
	/**
	 * @return the glassPane
	 */
	public GhostGlassPane getGlassPane() {
		return glassPane;
	}
	/**
	 * @param glassPane the glassPane to set
	 */
	public void setGlassPane(GhostGlassPane glassPane) {
		this.glassPane = glassPane;
	}
	/**
	 * @return the componentsMap
	 */
	public Map<String,JComponent[]> getComponentsMap() {
		return componentsMap;
	}
	/**
	 * @param componentsMap the componentsMap to set
	 */
	public void setComponentsMap(Map componentsMap) {
		this.componentsMap = componentsMap;
	}
	/**
	 * @param formBuilder the formBuilder to set
	 */
	public void setFormBuilder(EOTTableFormBuilder formBuilder) {
		this.formBuilder = formBuilder;
	}
	/**
	 * @return the formBuilder
	 */
	public EOTTableFormBuilder getFormBuilder() {
		return formBuilder;
	}
	/**
	 * @return the dialog
	 */
	public JDialog getDialog() {
		return dialog;
	}
	/**
	 * @param dialog the dialog to set
	 */
	public void setDialog(JDialog dialog) {
		this.dialog = dialog;
		// The dialog must be non-null, because the glass pane is installed on it immediately.
		this.dialog.setGlassPane(this.glassPane);
	}
	/**
	 * @return the propertyesDialog
	 */
	public TitledPageApplicationDialog getPropertyesDialog() {
		return propertyesDialog;
	}
	/**
	 * @param propertyesDialog the propertyesDialog to set
	 */
	public void setPropertyesDialog(TitledPageApplicationDialog propertyesDialog) {
		this.propertyesDialog = propertyesDialog;
	}
	public EOTForm(EOTEntity entity) {
		super(entity);
	}
	/**
	 * 建议使用该构造函数
	 * @param entity
	 */
	public EOTForm(EOTEntity entity, String modelid){
		this(entity);
		// The id is set on both the form and its model, so getOpSetting, the combo data and the
		// server request names, which all use getId, agree on it.
		this.setId(modelid);
		this.getFormModel().setId(modelid);
		this.getId();
		
		// Settings load off the calling thread, so opSetting may still be null right after
		// construction.
		Thread t=new Thread(){
			@Override
			public void run() {
				initOpSettig();
			}
		};
		t.start();
	}
	/**
	 * 在线程中执行
	 */
	private void initOpSettig(){
		// getOpSetting asks OpSettingHelper by form id; when the helper has no setting, its
		// default instance is used instead.
		opSetting = loadOpSetting();
		initComboboxAndPicker();
	}
	private OpSetting loadOpSetting(){
		OpSetting setting=getOpSetting();
		if(setting==null){
			setting=OpSettingHelper.getInstance();
		}
		return setting;
	}
	/**
	 * 初始化Picker配置,此处应将picker配置结果挂载在opSetting上，
	 * 以便getOpSetting时初始化好，而不用再加载
	 */
	public void initComboboxAndPicker(){
		// Does nothing in this class. Because initOpSettig calls it on the background thread, an
		// override also runs off the Swing event thread.
		if(opSetting instanceof OpSetting_v1){
		}
	}
	/**
	 * 此方法在initComboboxAndPicker中调用
	 * 在获取picker前配置picker信息
	 * @param modelid  	单据id
	 * @param colName	picker字段名
	 * @param map		picker映射关系
	 * @param pickerColName	picker字段列名
	 * @param className		picker实体类名
	 */
	public void initPickerMap(String modelid,String colName,Map map,String pickerColName,String className){
		// Stores the picker mapping for the given model id and column in the ConfigureHelper
		// singleton.
		ConfigureHelper.getInstance().putPickerMap(modelid, colName, map, pickerColName, className);
	}
	/**
	 * 此方法在initComboboxAndPicker中调用,在获取ddl前配置下拉列表信息
	 * @param modelid 单据id
	 * @param colName 下拉列表字段名
	 */
	public void initViewComboBoxDatas(String modelid,String colName){
		ConfigureHelper.getInstance().initViewCheckBox(modelid, colName);
	}
	/*
	动态构建界面,提供事件监听与事件处理机制
	不经过SetOpSetting的配置
	*/
	@Override
	@Deprecated
	protected JComponent createFormControl(){
		initOpSetting();
		formBuilder=createFormBuilder();
		String[] formSeparators=getFormSeparators();
		String[] formProperties=getFormProperties();
		// All separators are added before any property, so in this older layout the group headings
		// come first. Properties that isDomainProperty rejects are left out.
		for(int i=0;i<formSeparators.length;i++){
			String separator=formSeparators[i];
			formBuilder.addSeparator(separator);
		}
		for(int i=0;i<formProperties.length;i++){
			String property=formProperties[i];
			if(isDomainProperty(property)){
				addPropertyByOpSetting((OpSetting_v1)getOpSetting(),property);
			}
		}
		formBuilder.row();
		formBuilder.row();
		return formBuilder.getForm();
	}
	
	/*
     * 自动构造界面及提供相应的调整界面方法,要结合OpSetting使用
     * 
     * 展示表单字段列表顺序如下：
     * 1、显示已选重点字段（getShowFirstColumns返回值）
     * 2、显示已选改变字段（DiffDoamin对象）
     * 3、显示界面字段顺序（getFormSeparators返回值），分组顺序显示了
     * 4 查询formSettingTable所有没显示的字段，且用户可设置字段列表中仍可维护的字段进行显示
     * 5 isUnvisiale的字段将不加入到界面
     */

	private void initOpSetting(){
	}
	
	@Override
	public void setFormObject(Object formObject){
		// Dropping the working copy makes the next getTmpFormObject clone the new object, so edits
		// made against the previous object are not carried over.
		tmpFormObject=null;
		super.setFormObject(formObject);
	}
	public void setFormTmpObject(EOTEntity formTmpObject){
		// Unlike setFormObject, this replaces only the working copy and leaves the bound form
		// object alone.
		tmpFormObject=formTmpObject;
	}
	
    protected EOTTableFormBuilder createFormBuilder(){
        // Each call makes a new builder; autoCreateFormControl stores it in formBuilder, and
        // addPropertyByOpSetting then appends controls to it.
        return new EOTTableFormBuilder(getBindingFactory(),this,getColumnSize());
    }
    protected int getColumnSize(){
        // Number of layout columns handed to the builder; override to widen the grid.
        return 3;
    }
    public String[] getFormProperties(){
        EOTEntity formObject=(EOTEntity) getFormObject();
        // Requires the form object to be an EOTEntity. The order returned here is the order of the
        // last placement pass in autoCreateFormControl.
        return formObject.getAllProperties();
    }
    
    /**
     * 返回界面分组名称 分隔符好列表
     * @return
     */
    public String[] getFormSeparators(){
        // Empty by default, so no group headings appear unless a subclass names them.
        // autoCreateFormControl also uses these names as keys for the column groups.
        return new String[0];
    }

    /**
     * 返回属性column的标签信息，可设置占行数，占列数，col sec 和row sec
     * property
     * @return
     */
    @Deprecated
    public String getPropertyAttributes(String property){
        // Returns no layout attributes; addPropertyByOpSetting uses the two-argument overload
        // instead.
        return "";
    }

    /**
     * 返回属性column的标签信息，可设置占行数，占列数，col sec 和row sec
     * 
     * property
     * @return
     */
    public String getPropertyAttributes(String property, EOTAttribute attribute){   	
		// Builds a list of the non-blank span and spec values, each followed by a space. For
		// colSpan "2", a blank rowSpan and colSpec "fill", the result is "colSpan=2 colSpec=fill
		// ". A null attribute gives an empty string.
		StringBuffer sb=new StringBuffer();
		if(attribute!=null){
			String colSpan=attribute.getColSpan();
			if(colSpan!=null&&colSpan.trim().length()>0){
				sb.append("colSpan="+colSpan);
				sb.append(" ");
			}
			String rowSpan=attribute.getRowSpan();
			if(rowSpan!=null&&rowSpan.trim().length()>0){
				sb.append("rowSpan="+rowSpan);
				sb.append(" ");
			}
			String colSpec=attribute.getColSpec();
			if(colSpec!=null&&colSpec.trim().length()>0){			
				sb.append("colSpec="+colSpec);
				sb.append(" ");
			}
			String rowSpec=attribute.getRowSpec();
			if(rowSpec!=null&&rowSpec.trim().length()>0){			
				sb.append("rowSpec="+rowSpec);
				sb.append(" ");
			}
		}
		return sb.toString();
    }
    
    /**
     * 返回类中是否有 name 成员
     * 
     * @param name
     * @return
     */
    public boolean isDomainProperty(Vector<String> separatorsVec,String name){
    	// Separator names count as properties, so group headings pass the same check as columns.
    	if(separatorsVec.contains(name)){
    		return true;
    	}
        // Only the first path segment is checked: "customer.name" is looked up as "customer".
        if(name.contains(".")){
            name=name.substring(0,name.indexOf("."));
        }
        
        Class formObjClass = getFormObject().getClass();
        if(formObjClass==null){
        	return false;
        }
        // A map-backed entity accepts any name, since its values are not declared as fields.
        if(EOTEntityMap.class.isAssignableFrom(formObjClass)){
        	 return true;
        }
        try {            
        	// getDomainProperty already walks the whole superclass chain and tries the
        	// "$cglib_prop_" form of the name.
        	Field domainProperty = getDomainProperty(name,formObjClass); 
        	if(domainProperty!=null){
        		return true;
        	}
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();                
        }

        // Fallback checks on the direct superclass, first with the plain name and then with the
        // prefixed one. The result is false only after every lookup has failed.
        Class<?> superclass = formObjClass.getSuperclass();
        try {
            superclass.getDeclaredField(name);
            return true;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
        }
        
        name="$cglib_prop_" + name;
        if(formObjClass==null){
        	return false;
        }
        
        try {            
        	Field domainProperty = getDomainProperty(name,formObjClass); 
        	if(domainProperty!=null){
        		return true;
        	}
        } catch (NoSuchFieldException e) {        //hibernate3-proxy对应的反射方式不同，继承的方法为$cglib_prop_ 

            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();                
        }

        try {
            superclass.getDeclaredField(name);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        } catch (SecurityException e) {
            return false;
        }
    }
    /**
     * @param name
     * @param formObjClass
     * @return
     * @throws NoSuchFieldException
     */
    private Field getDomainProperty(String name, Class formObjClass) throws NoSuchFieldException {
    	// For a SimpleOpQueryForm the name is prefixed before any lookup is made.
    	if(this instanceof SimpleOpQueryForm){
    		//SimpleOpQueryForm需兼容两种查询方式，判断,同时拼接参数
        	logger.error(this.getClass().toString());
    		name="$cglib_prop_"+name;
    	}
	   Field declaredField=null;
	   try{
		   formObjClass.getDeclaredFields();//不能找到父类对象
		   formObjClass.getFields();
		   // getDeclaredField sees only fields declared on this exact class; a miss is logged and
		   // leaves the result null.
		   declaredField = formObjClass.getDeclaredField(name);
	   }catch (Exception e) {
		   logger.error("取属性失败",e);
	   }
		// Recurses up the superclass chain until a field is found or the chain ends with a null
		// superclass.
		if(declaredField==null){
			Class<?> superclass = formObjClass.getSuperclass();
			if(superclass!=null){
				declaredField=getDomainProperty(name, superclass);
			}
		}
		// On each level, as a last step, an unprefixed name is tried again with the "$cglib_prop_"
		// prefix.
		if(declaredField==null&&!name.contains("$cglib_prop_")){
			//支持使用hibernate3-proxy查询
			try{
				declaredField = formObjClass.getDeclaredField("$cglib_prop_"+ name);
			}catch (Exception e){
			}
		}
		return declaredField;
	}
    
	/**
	 * 重点字段列表
	 * @return
	 */
	public String[] getShowFirstColumns(){
		// Null means there is no priority group. Returning names makes autoCreateFormControl place
		// them first, under the "firstShowSeparator" heading.
		return null;
	}
	/**
	 * 改变字段列表
	 * 默认返回的是改变字段列表
	 * 可以通过子类重载后
	 * 自行构造要显示的字段列表
	 * @return
	 */
	public List getChangedColumns(){
		// Scans every form property and keeps those whose current value is an EOTDiffDomain. A
		// property whose value cannot be read is printed and skipped, so one failure does not stop
		// the scan.
		List diffDomainColumns=new ArrayList();
		String[] formProperties=getFormProperties();
		for (String property : formProperties) {
			try {
				Object value=getValue(property);
				if(value instanceof EOTDiffDomain){
					diffDomainColumns.add(property);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return diffDomainColumns;
	}
	
    public boolean isDomainProperty(String property){
        // Dotted paths are cut to their first segment, as in the two-argument overload.
        if(property.contains(".")){
            property=property.substring(0,property.indexOf("."));
        }
        
        Class formObjClass = getFormObject().getClass();
        try {
            formObjClass.getDeclaredField(property);
            return true;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        Class<?> superclass = formObjClass.getSuperclass();
        try {
            superclass.getDeclaredField(property);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return false;
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected JComponent autoCreateFormControl(){
    	//初始化单据模型
    	initOpSetting();
    	
    	OpSetting opSetting = getOpSetting();
    	OpSetting_v1 setting=(OpSetting_v1)opSetting;
    	// When no setting is stored for this form id, the helper's default setting is used.
    	if(setting==null){
    		setting=(OpSetting_v1) OpSettingHelper.getInstance();
    	}
        Vector<String> formCols = setting.getFormCols();
        Vector<String> formUnVisCols = setting.getFormUnVisCols();
        String[] formProperties = getFormProperties();
        String[] formSeparators = getFormSeparators();
        // separatorsVec lets isDomainProperty accept group names as well as columns.
        Vector<String> separatorsVec=new Vector();
        for(int i=0;i<formSeparators.length;i++){
            String separator=formSeparators[i];
			separatorsVec.add(separator);
        }
        formBuilder = createFormBuilder();
        formBuilder.setRefessingPanel(isRefessingPanel);
        
        // names records every column and heading already placed, so nothing is emitted twice
        // across the passes below.
        Vector names = new Vector();
        
        // Groups formCols under the JPanel-typed column that precedes them; columns before the
        // first panel go to "nogroup". Only columns with an entry in getFormColTypes are grouped,
        // and each panel column heads its own list. Example: formCols code, name, P (a JPanel) and
        // qty give nogroup=[code, name] and P=[P, qty].
        Map<String,List> map=new HashMap<String, List>();
        List curList=new ArrayList();
        map.put("nogroup", curList);
        for (int i = 0; i < formCols.size(); i++) {
            String name = formCols.get(i);
            
            Object object = setting.getFormColTypes().get(name);
            if (object != null) {
            	if(object instanceof Class){
            		if(((Class)object).getName().equals(JPanel.class.getName())){
                    	curList=new ArrayList();
                    	map.put(name, curList);
            		}
            	}else if(object instanceof String){
            		if(object.equals(JPanel.class.getName())){
                    	curList=new ArrayList();
                    	map.put(name, curList);
            		}
            	}
            	curList.add(name);
            }
        }

        // First pass: the columns from getShowFirstColumns, under their own heading.
        String[] showFirstColumns = getShowFirstColumns();
		if(showFirstColumns!=null&&showFirstColumns.length>0){
        	formBuilder.addSeparator("firstShowSeparator");
        	for(int i=0;i<showFirstColumns.length;i++){
        		String name=showFirstColumns[i];
        		names.add(name);
        		if(isDomainProperty(separatorsVec,name)){
        			addPropertyByOpSetting(setting, name);	
        		}
        	}
        }
        // Second pass: properties whose value is an EOTDiffDomain go under "changedSeparator",
        // skipping any already shown in the first pass.
        List changedColumns = getChangedColumns();
		if(changedColumns!=null&&changedColumns.size()>0){
        	formBuilder.addSeparator("changedSeparator");
        	for(int i=0;i<changedColumns.size();i++){
        		String name=(String) changedColumns.get(i);
        		if(!names.contains(name)){
            		names.add(name);
            		if(isDomainProperty(separatorsVec,name)){
            			addPropertyByOpSetting(setting, name);	
            		}
        		}
        	}
        }
        // Third pass, in getFormSeparators order. A separator with a group emits its list; the
        // list's first entry is the panel column, which addPropertyByOpSetting turns into a
        // heading. A separator without a group only adds a heading. Handled groups are removed
        // from the map. Continuing the example with separators [P], heading P and then qty are
        // placed here.
        for(int i=0;i<formSeparators.length;i++){
            String separator=formSeparators[i];
            
            List list = map.get(separator);
            if(list==null){
            	if(!names.contains(separator)){
            		formBuilder.addSeparator(separator);
            		names.add(separator);
            	}
            	continue;
            }
        	for (int j = 0; j < list.size(); j++) {
        		String name=(String) list.get(j);
        		if(!names.contains(name)){
            		names.add(name);
            		if(isDomainProperty(separatorsVec,name)){
            			addPropertyByOpSetting(setting, name);	
            		}
        		}
        	}
        	map.remove(separator);
        }
        // Fourth pass over the remaining groups, including "nogroup". HashMap iteration gives no
        // fixed order between these groups. Columns listed in getFormUnVisCols are skipped, and a
        // column that fails is logged without stopping the pass. In the example, code and name are
        // placed here.
        Set<Map.Entry<String,List>> entrySet = map.entrySet();
        for (Map.Entry<String, List> entry : entrySet) {
        	List list = entry.getValue();
        	for (int j = 0; j < list.size(); j++) {
        		String name=(String) list.get(j);
        		if(!names.contains(name)){
            		names.add(name);
            		if(formUnVisCols.contains(name)){
            		}else{
                		if(isDomainProperty(separatorsVec,name)){
                			try {
                            	addPropertyByOpSetting(setting, name);	
							} catch (Exception e) {
								logger.error(name+"设置参数失败",e);
							}
                		}
            		}
        		}
        	}
		}
        if(formProperties==null){
            return formBuilder.getForm();
        }
        // Fifth pass: any form property not yet placed and not hidden.
        for(int i=0;i<formProperties.length;i++){
            String property=formProperties[i];
            if(names.contains(property)){
                continue;
            }
            if(formUnVisCols.contains(property)){
                continue;
            }
            if(isDomainProperty(separatorsVec,property)){
                addPropertyByOpSetting(setting, property);
            }
        }
        // Finally, a heading is appended for any separator name that the earlier passes did not
        // place.
        for(int i=0;i<formSeparators.length;i++){
            String separator=formSeparators[i];
            if(names.contains(separator)){
                continue;
            }
            formBuilder.addSeparator(separator);
        }
        return formBuilder.getForm();
    }
    
    public void setFieldVisiable(String field,boolean visiable){
    	// Shows or hides both the label and the editor; an unregistered field is ignored.
    	JComponent[] jComponents = getComponentsMap().get(field);
    	if(jComponents==null){
    		return;
    	}
		for(int i=0;i<jComponents.length;i++){
			jComponents[i].setVisible(visiable);
		}
    }
    
    public Boolean isHideField(String field){
    	// Null leaves the decision to the setting. TRUE makes addPropertyByOpSetting leave the
    	// field out entirely.
    	return null;
    }
    
    public Boolean isFieldHide(String field){
    	// Same contract as isHideField: if either hook returns TRUE, the field is hidden.
    	// canFinishCheck also reads this hook.
    	return null;
    }
    
    protected Boolean isCustomPicker(String property){
    	// Returning true makes addPropertyByOpSetting build a picker marked with
    	// isCustomPickerFlag, even when the attribute names no picker class.
    	return false;
    }
    
    @Override
    public void callCustomPickerOperation(String pickerName){
    }
    @Override
    public void callCustomPickerOperation(String pickerName,boolean enable ){
    }
    // Chooses one control per property; the first matching case wins. The order is: hidden by a
    // hook or the setting, custom picker, configured picker class, drop-down list (DDL entries or
    // keyword), names from getComboBoxFields, text area, checkbox, password, and finally the type
    // from getFormColTypes or the runtime class of the value. Any exception is printed and the
    // property is left out.
    protected void addPropertyByOpSetting(OpSetting_v1 setting, String property){
    	try {
        	if(property.equals("baseinfo")&&property.equals("otherinfo")){
        	}
        	if(property==null){
        		return;
        	}
    		if(isHideField(property)!=null&&isHideField(property)){
    			return;
    		}
    		if(isFieldHide(property)!=null&&isFieldHide(property)){
    			return;
    		}
    		EOTAttribute attributeByName = setting.getAttributeByName(property);
    		
    		Vector<String> formUnVisCols = setting.getFormUnVisCols();
    		Vector<String> capitalCols = setting.getCapitalCols();
    		// context goes to every builder call. It carries this form, the field name, the
    		// attribute and, for capitalised columns, uppercaseFlag=false.
    		Map context=new HashMap();
    		context.put("form", this);
    		context.put("fieldName", property);
    		if(capitalCols.contains(property)){
    			context.put("uppercaseFlag", false);
    		}
    		context.put("attribute", attributeByName);
            if(formUnVisCols.contains(property)){
                return;
            }
    		
    		if(isCustomPicker(property)){
    			context.put("isCustomPickerFlag",Boolean.TRUE);
    			formBuilder.addPicker(property, context);
    			return;
    		}
    		//显示picker
            if(attributeByName.getEditPick().getClassName()!=null&&attributeByName.getEditPick().getClassName().length()>0){
            	formBuilder.addPicker(property,context); 
            	return;
            }
            // A value that is an EOTDiffDomain is kept out of the combo and checkbox branches, so
            // it ends in a text-style field.
            boolean isDiffDomain=false;
            try {
				Object value=getValue(property);
				if(value instanceof EOTDiffDomain){
					isDiffDomain=true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
            //显示ddl
            if(attributeByName !=null&&attributeByName.getDdls()!=null&&attributeByName.getDdls().size()>0&&!isDiffDomain){
            	// The DDL entries are registered in ConfigureHelper under this form id and
            	// property before the combo box is added.
            	ConfigureHelper.getInstance().initViewComboboxDatas(this.getId(), property, attributeByName.getDdls());
            	formBuilder.addComboBox(property,context);
            	return;
            }
            //显示keyword
            if(attributeByName !=null&&attributeByName.getKeyWord()!=null&&attributeByName.getKeyWord().length()>0&&!isDiffDomain){
            	// A keyword attribute is registered the same way before its combo box is added.
            	ConfigureHelper.getInstance().initViewComboboxDatas(this.getId(), property, attributeByName.getKeyWord());
            	formBuilder.addComboBox(property, context);
            	return;
            }
            //显示绑定eotddlinfo
            if(attributeByName !=null&&attributeByName.getDdls()!=null&&attributeByName.getDdls().size()>0&&!isDiffDomain){
            	formBuilder.addComboBox(property,context);
            	return;
            }
            
            // Subclasses can force a combo box by listing the property in getComboBoxFields.
            if(getComboBoxFields()!=null&&getComboBoxFields().contains(property)){
            	formBuilder.addComboBox(property,context);
            	return;
            }
        	// The text area's size comes from getTextAreaRow and getTextAreaColumn, 5 rows by 40
        	// columns by default.
        	if("textArea".equals(attributeByName.getComponentType())){    
        		int row = getTextAreaRow(property);
        		int column = getTextAreaColumn(property);
        		formBuilder.addTextArea(property, getPropertyAttributes(property, attributeByName),row,column);
        		return;
        	}
            if("checkbox".equals(attributeByName.getComponentType())
            		&&!isDiffDomain){  
            	formBuilder.addCheckBox(property,context);
            	return;
            }
            if("password".equalsIgnoreCase(attributeByName.getComponentType())){           	
            	formBuilder.addPasswordField(property);
            	return;
            }
    	
            // With no configured type, the class of the current value decides; a null value also
            // ends in a plain field.
            Object object = setting.getFormColTypes().get(property);
            if(object==null){
            	try {
					Object value = getValue(property);
					if(value!=null){
						object=value.getClass();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            if (object == null) {
            	  formBuilder.add(property, getPropertyAttributes(property, attributeByName), context);
            } else {
            	// A JPanel type turns the property into a group heading; labels and every other
            	// type become ordinary bound fields.
            	if(object instanceof String){
    				if(object.equals("javax.swing.Label")){          
    					formBuilder.add(property, getPropertyAttributes(property, attributeByName), context);//自动构建出来的形式为[Label:xxxxx]
    				} else if(object.equals("javax.swing.JPanel")){
    					formBuilder.addSeparator(property);
    				} else {				
    					formBuilder.add(property, getPropertyAttributes(property, attributeByName), context);
    				}
            	}else if(object instanceof Class){
            		if(((Class)object).getName().equals("javax.swing.Label") 
            				|| ((Class)object).getName().equals("javax.swing.JLabel")){
                      formBuilder.add(property, getPropertyAttributes(property, attributeByName), context);//自动构建出来的形式为[Label:xxxxx]
                    } else if(((Class)object).getName().equals(JPanel.class.getName())){
                    	formBuilder.addSeparator(property);
                    } else {                       
                      formBuilder.add(property, getPropertyAttributes(property, attributeByName), context);
                    }
            	}else{
                	formBuilder.add(property, getPropertyAttributes(property, attributeByName), context);
            	}
        	}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	protected int getTextAreaColumn(String property){
		return 40;
	}
	protected int getTextAreaRow(String property){
		return 5;
	}
	
    // Recomputes, for every field in the form model, the required marking from isFieldNecessary
    // and the editable state through setFieldEnable. onChanged calls it after every edit, so
    // overrides of those hooks see current values.
    public void configureForm() {
    	/*
    	 * 设置界面可编辑性
    	 */
    	ValidatingFormModel formModel=getFormModel();
    	Set fieldNames=formModel.getFieldNames();
		Vector readOnlyCols = this.getOpSetting().getReadOnlyCols();//自动设置为不可编辑
		String editPropertys=getEditablePropertyNames();
		String readOnlyPropertys=getReadOnlyPropertyNames();
		for(int i=0;i<fieldNames.size();i++){
			String field=(String) fieldNames.toArray()[i];
			// TRUE marks the field required, FALSE clears the marking, and null leaves the
			// setting's marking as it is.
			if(isFieldNecessary(field)!=null&&isFieldNecessary(field)){
				setFieldNecessary(field);
			}else if(isFieldNecessary(field)!=null&&!isFieldNecessary(field)){
				setFieldUnNecessary(field);
			}
			
			setFieldEnable( field, readOnlyCols, editPropertys,
					readOnlyPropertys);
			
		}
    }
	/*
	 * 如果 设置了可编辑字段，以可编辑字段为基准，不可编辑字段为可编辑字段除去可编辑字段，并去掉readonly字段，设置readonly
	 * 如果 未设置可编辑字段：若设置不可编辑字段，则默认所有字段可用，除去不可编辑字段
	 *      若既不可以编辑字段，又不可以编辑字段，则以默认可编辑不可编辑字段为基准，设置Form
	 */
	/**
	 * 当Readonly时，也可编辑的字段
	 * @return
	 */
	protected Vector<String> getCanModifiedWhenReadOnlyFields(){
		// Fields listed here stay editable while the form is read-only; the list is empty by
		// default.
		Vector<String> v=new Vector<String>();
		return v;
	}
	
	private Boolean canModifiedWhenReadOnly(String fieldName){
		Vector<String> canModifiedWhenReadOnly = getCanModifiedWhenReadOnlyFields();
		// A null list from the hook counts as empty.
		if(canModifiedWhenReadOnly==null){
			return false;
		}
		if(canModifiedWhenReadOnly.contains(fieldName)){
			return true;
		}
		return false;
	}
	
	/**
	 * 单个field是否可编辑
	 */
	public boolean isTableFieldEnable(String field) {
		ValidatingFormModel formModel=getFormModel();
    	FieldMetadata meta=null;
		Vector readOnlyCols = this.getOpSetting().getReadOnlyCols();//自动设置为不可编辑
		String editPropertys=getEditablePropertyNames();
		String readOnlyPropertys=getReadOnlyPropertyNames();
		Boolean fieldEnable = isFieldEnable(field);
		boolean changeFlag=false;
		// Precedence, highest first: the read-only flag (except for "memo" and whitelisted
		// fields), then isFieldEnable, then the setting's read-only columns as adjusted by the
		// edit and read-only name lists.
		if(isReadOnlyFlag()&&!field.equals("memo")&&!canModifiedWhenReadOnly(field)){//memo字段默认冲掉当前可编辑状态
			return false;
		}
		if(fieldEnable!=null){
			return fieldEnable;
		}else{
			boolean isEnable=true;
			meta=formModel.getFieldMetadata(field);
			if(readOnlyCols.contains(field)){
				isEnable=false;
			}else{
				isEnable=true;
			}
			// With neither name list given, the setting's read-only columns alone decide.
			if((editPropertys==null||("".equals(editPropertys)))
			&&(readOnlyPropertys==null||("".equals(readOnlyPropertys)))){
				return isEnable;
			}
			
			// The lists are comma-separated and matched case-insensitively against whole entries,
			// without trimming. A name in both lists ends disabled, because the read-only list is
			// checked last. Example: edit list "qty,price" and read-only list "price" enable qty
			// and disable price.
			if (editPropertys != null && !"".equals(editPropertys)) {
				String[] propertys = editPropertys.split(",");
				for (int k = 0; k < propertys.length; k++) {
					if (propertys[k].equalsIgnoreCase(field)) {
						isEnable = true;
						break;
					}
				}
			}

			if (readOnlyPropertys != null && !"".equals(readOnlyPropertys)) {
				String[] propertys = readOnlyPropertys.split(",");
				for (int k = 0; k < propertys.length; k++) {
					if (propertys[k].equalsIgnoreCase(field)) {
						isEnable = false;
						break;
					}
				}
			}
			return isEnable;
		}
	}

	/**
	 * @param field
	 * @param readOnlyCols
	 * @param editPropertys
	 * @param readOnlyPropertys
	 */
	private void setFieldEnable(String field, Vector readOnlyCols,
			String editPropertys, String readOnlyPropertys) {
		// Applies the same precedence as isTableFieldEnable, but writes each step through
		// canEditable instead of returning it. A later matching list therefore overrides the
		// earlier call.
		if(field.equals("memo")){
		}
		ValidatingFormModel formModel=getFormModel();
		FieldMetadata meta;
		//自定义可编辑状态优先级最高
		Boolean fieldEnable = isFieldEnable(field);
		boolean changeFlag=false;
		if(isReadOnlyFlag()&&!field.equals("memo")&&!canModifiedWhenReadOnly(field)){//memo字段默认冲掉当前可编辑状态
			canEditable(field, false);
			return;
		}
		if(fieldEnable!=null){
			canEditable(field, fieldEnable);
			return;
		}else{
			meta=formModel.getFieldMetadata(field);
			if(readOnlyCols.contains(field)){
				canEditable(field, false);
			}else{
				canEditable(field, true);
			}
			if((editPropertys==null||("".equals(editPropertys)))
			&&(readOnlyPropertys==null||("".equals(readOnlyPropertys)))){
				return;
			}
			
			if (editPropertys != null && !"".equals(editPropertys)) {
				boolean isEnable=false;
				String[] propertys = editPropertys.split(",");
				for (int k = 0; k < propertys.length; k++) {
					if (propertys[k].equalsIgnoreCase(field)) {
						isEnable = true;
						canEditable(field, isEnable);
						break;
					}
				}
			}

			if (readOnlyPropertys != null && !"".equals(readOnlyPropertys)) {
				String[] propertys = readOnlyPropertys.split(",");
				boolean isEnable=true;
				for (int k = 0; k < propertys.length; k++) {
					if (propertys[k].equalsIgnoreCase(field)) {
						isEnable = false;
						canEditable(field, isEnable);
						break;
					}
				}
			}
			return;
		}
	}
	protected Vector<String> getDefaultEditProperyNames(){
		// Collects the fields whose metadata is currently enabled, so the result reflects the last
		// configureForm or canEditable calls.
		Vector<String> editCols = new Vector<String>();
		ValidatingFormModel formModel=getFormModel();
    	Set fieldNames=formModel.getFieldNames();
    	FieldMetadata meta=null;
    	for(int i=0;i<fieldNames.size();i++){
    		String field=(String) fieldNames.toArray()[i];
    		meta=formModel.getFieldMetadata(field);
    		if(meta.isEnabled()){
    			editCols.add(field);
    		}
    	}
    	return editCols;
	}
	
	/**
	 * 必填字段可以自定义，须根据某个字段判断另一个字段是否必填，如数量为0，则金额可以为0
	 * @param field
	 * @return
	 */
	protected Boolean isFieldNecessary(String field){
		// Null means the setting's required columns decide; both configureForm and
		// initNecessaryDateField read this hook.
		return null;
	}
	
	/**
	 * 可编辑字段可以自定义
	 * @param field
	 * @return
	 */
	protected Boolean isFieldEnable(String field){
		// A non-null result overrides every rule except the read-only flag.
		return null;
	}
	
	@Override
	public  boolean checkValue(String fieldName, Object newValue, Object oldValue){
		 //对于某些数据转换异常的，可以添加验证select的值及给异常界面赋值
		return true;
	}
	
	@Override
	public boolean checkCanFillBack(String property, Object selected) {
		//根据结果Picker选择范围校验选择值是否符合标准
		return true;
	}
	
	// Copies through Java serialization, so every object reachable from this form must be
	// serializable, or writeObject throws NotSerializableException.
	public EOTForm deepClone() throws IOException, ClassNotFoundException {
		
	    //将对象写到流里
	    ByteArrayOutputStream bo=new ByteArrayOutputStream();
	    ObjectOutputStream oo=new ObjectOutputStream(bo);
	    oo.writeObject(this);
	    
	    //从流里读回来
	    ByteArrayInputStream bi=new ByteArrayInputStream(bo.toByteArray());
	    ObjectInputStream oi=new ObjectInputStream(bi);
	    return (EOTForm)oi.readObject();
	}
	/**
	 * 设置字段获取焦点
	 * @param fieldName
	 */
	public void requestFocus(String fieldName){
		// The field must be registered, or the lookup is null and the call fails.
		JComponent[] components =  componentsMap.get(fieldName);
		components[1].requestFocus();
	}
	public void setComboBoxModelList(String fieldName,List list){
		// Only an EOTComboBox editor is refilled, by resetting its binding to the new list.
		JComponent[] components =  getComponentsMap().get(fieldName);
		JComponent jComponent = components[1];
		if(jComponent instanceof EOTComboBox){
			((EOTComboBox)jComponent).getBinding().getBindingModel();
			((EOTComboBox)jComponent).getBinding().resetBoundModel(list);
		}
	}
	/**
	 * 设置参数是否是必填项
	 * @param fieldName
	 * @return
	 */
	public boolean isFieldNecessaryInSetting(String fieldName){
		// Reads only the setting's required columns; isFieldNecessary is not consulted.
		Vector necessaryCols = this.getOpSetting().getNecessaryCols();
		if(necessaryCols.contains(fieldName)){
			return true;
		}
		return false;
	}
	boolean pickerFieldFlagDebugFlag=true;
	/**
	 * 注册组件焦点监听，注册字段key监听
	 * @param fieldName
	 * @param components
	 */
    public void registComponentForField(final String fieldName, JComponent[] components){
    	// Must be called with the label at index 0 and the editor at index 1.
    	componentsMap.put(fieldName, components);
    	final JComponent component = components[1];
        registComponentFocusListener(fieldName,component);
    	registKeyListener(fieldName, component);
		
		Vector necessaryCols = this.getOpSetting().getNecessaryCols();
		ValidatingFormModel formModel=getFormModel();
    	Set fieldNames=formModel.getFieldNames();

		// The rest of the method runs only when the editor's component name is itself a key in
		// componentsMap, normally because it equals fieldName. Otherwise no change listeners,
		// colours, fonts or required marking are applied.
		JComponent[] coms = componentsMap.get(component.getName());
		if(coms==null){
			return;
		}
		Component object= coms[0];
		// Text edits are forwarded on every document change through TextValueListener.
		if(component instanceof JTextField){
			((JTextField)component).getDocument().addDocumentListener(new TextValueListener(fieldName,component));
			((JTextField)component).addMouseListener(new EOTMouseCopyListener());
		}
		if(component instanceof EOTFormattedTextField){
			((EOTFormattedTextField)component).setFormattedTextListener(this);
			((EOTFormattedTextField)component).getDocument().addDocumentListener(new TextValueListener(fieldName,component));
			((EOTFormattedTextField)component).addMouseListener(new EOTMouseCopyListener());
		}
		if(component instanceof PickerField){
			PickerField pickerField = (PickerField)component;
			if(!pickerFieldFlagDebugFlag){
				pickerField.addFocusListener(this);
				pickerField.setFormattedTextListener(this);
				pickerField.addPickerListener(this);
				pickerField.setPickerCallBack(this);
			}
		}
		// The form is both the picker listener and the callback for picker fields, so picker
		// events come back to this form's overrides.
		if(component instanceof PickerField){
			PickerField pickerField = (PickerField)component;
			pickerField.addFocusListener(this);
			pickerField.setFormattedTextListener(this);
			pickerField.addPickerListener(this);
			pickerField.setPickerCallBack(this);
		}
		if(component instanceof QueryField){
			QueryField pickerField = (QueryField)component;
			pickerField.setFormattedTextListener(this);
		}
		if(component instanceof JComboBox){
			final JComboBox box=(JComboBox)component;
			box.addItemListener(new ItemListener(){
				@Override
				public void itemStateChanged(ItemEvent event) {
				// Deselection events are ignored.
				// onChanged receives the selected item's key, not the item, and is not called
				// while setPropertyValueSilent has silentFlag raised.
				if(event.getStateChange()==ItemEvent.SELECTED){
					EOTComboboxItem item= (EOTComboboxItem) box.getSelectedItem();
					box.getSelectedIndex();
					try {
						if(!silentFlag){
							onChanged(box, item.getKey(), null);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}			
			}
				}

			});
		}
		if(component instanceof JCheckBox){
			final JCheckBox box=(JCheckBox)component;
			box.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// A checkbox reports 1L when ticked and 0L otherwise, again only when not
					// silent.
					if(box.isSelected()){
						if(!silentFlag){
							EOTForm.this.onChanged(box, 1L, null);
						}
					}else{
						if(!silentFlag){
							EOTForm.this.onChanged(box, 0L, null);
						}
					}
				}
				
			});
				
		}
		
		if(component instanceof JTextArea){
			((JTextArea)component).getDocument().addDocumentListener(new TextValueListener(fieldName,component));
		}
		// This form's focusGained then scrolls the editor into view whenever it gains focus.
		component.addFocusListener(this);
		if(component instanceof DatePickerPanel){
			((DatePickerPanel)component).getSelectedDate().setFormattedTextListener(this);
		}
		
		//设置文字颜色
		EOTAttribute eotAttribute = ((OpSetting_v1)getOpSetting()).getAttributeByName(fieldName);
		// Colour settings apply only when their type flag is "1". The value is a decimal integer
		// read as RGB; for example "16711680", which is 0xFF0000, gives red. A non-numeric value
		// shows a message and leaves the colour unchanged.
		String colortype = eotAttribute.getColortype();
		if(colortype!=null&&colortype.equals("1")){
			String color = eotAttribute.getColor();
			if(color!=null&&color.trim().length()>0){
				try {
					int parseInt = Integer.parseInt(color);
					if(component instanceof JTextField){
						((JTextField)component).setDisabledTextColor(new Color(parseInt));
					}else if(component instanceof JComboBox){
						((JComboBox)component).setForeground(new Color(parseInt));						
					}
					component.setForeground(new Color(parseInt));
				} catch (NumberFormatException e) {
					showMessage("提示", "设置颜色异常");
					e.printStackTrace();
				}
			}
		}
		
		String bgColortype = eotAttribute.getBgColortype();
		if(bgColortype!=null&&bgColortype.equals("1")){
			String bgcolor = eotAttribute.getBgColor();
			if(bgcolor!=null&&bgcolor.trim().length()>0){
				try {
					int parseInt = Integer.parseInt(bgcolor);
					component.setBackground(new Color(parseInt));
				} catch (NumberFormatException e) {
					showMessage("提示", "设置背景颜色异常");
					e.printStackTrace();
				}
			}
		}
		// Font style and size are parsed as integers. A missing or non-numeric value throws
		// NumberFormatException, which shows a message and keeps the current font.
		String fonttype = eotAttribute.getFonttype();
		if(fonttype!=null&&fonttype.equals("1")){
			String fontname = eotAttribute.getFontname();
			if(fontname!=null&&fontname.trim().length()>0){
				try {
					String fontsize = eotAttribute.getFontsize();
					String fontstyle = eotAttribute.getFontstyle();
					Font font = new Font(fontname, Integer.parseInt(fontstyle), Integer.parseInt(fontsize));
					component.setFont(font);
				} catch (NumberFormatException e) {
					showMessage("提示", "设置字体异常");
					e.printStackTrace();
				}
			}
		}
		
		
		//识别必填项
		for(int i=0;i<fieldNames.size();i++){
			String field=(String) fieldNames.toArray()[i];
			// A required column has its label turned red when the label's name equals the field;
			// for a QueryField, its radio button is also selected.
			if(necessaryCols.contains(field)){
				if(object.getName().equals(field)){
					object.setForeground(new Color(255,0,0));
					if(component instanceof QueryField){
						QueryField queryField = (QueryField)component;
						queryField.setradioButtonSelected(true);
						queryField.getRadioButton().setSelected(true);
					}
				}
			}
		}
		
    }
    /**
     * 设置必填
     * @param fieldName
     */
	protected void setFieldNecessary(String fieldName) {
		// Turns the label red and adds the field to the setting's required columns at most once,
		// so canFinishEditImp and canFinishCheck will check it.
		JComponent[] coms = componentsMap.get(fieldName);
		if(coms==null){
			return;
		}
		Component object= coms[0];
		object.setForeground(new Color(255,0,0));
		if(!this.getOpSetting().getNecessaryCols().contains(fieldName)){
			this.getOpSetting().getNecessaryCols().add(fieldName);
		}
	}
    /**
     * 设置非必填
     * @param fieldName
     */
	protected void setFieldUnNecessary(String fieldName) {
		// Reverses setFieldNecessary: the label goes black and the field leaves the required
		// columns.
		JComponent[] coms = componentsMap.get(fieldName);
		if(coms==null){
			return;
		}
		Component object= coms[0];
		object.setForeground(Color.black);
		this.getOpSetting().getNecessaryCols().remove(fieldName);
	}
	
	// Empty hook where subclasses can add key handling to each editor.
	protected void registKeyListener(final String fieldName,
			JComponent component) {
		
	}
	public Map getPickParamMap(String fieldName){
		return null;
	}
	/**
	 * @param fieldName
	 * @return
	 */
	public List<HighQuery> getPickerOtherWheres(String fieldName){
		// Extra conditions for a field's picker query; none by default.
		List<HighQuery> querylist=new ArrayList<HighQuery>();
		return querylist;
	}
	
	public Map getMybatisPickerOtherWheres(String fieldName){
		Map map = new HashMap();
		return map;
	}
	
	
	public Object[] getOtherActionCommand(String fieldName, PickerTable resultTable){
		return null;
	}
	// Text areas go through the three-argument adapter, which reaches onChanged. Other text
	// components use the deprecated two-argument adapter, which does nothing here, so only a
	// subclass override of it sees their edits.
	private void controlTextValueChanged(String fieldName, JComponent component) {
		if(component instanceof JTextArea){
			adaptedValueChanged(fieldName, ((JTextArea)component).getText(),component);
			firePropertyChange(fieldName, ((JTextArea)component).getText(), ((JTextArea)component).getText());
		}else{
			adaptedValueChanged(fieldName, ((JTextComponent)component).getText());
			firePropertyChange(fieldName, ((JTextComponent)component).getText(), ((JTextComponent)component).getText());
		}
	}
	 /**
     * <p>Add a PropertyChangeListener to the listener list.</p>
     *
     * @param listener The listener to add.
     */
	 public void addPropertyChangeListener( PropertyChangeListener listener )
     {
        propertyListeners.addPropertyChangeListener( listener );
     }
    private void firePropertyChange(String prop, Object oldValue, Object newValue) {
		propertyListeners.firePropertyChange(prop, oldValue, 100);
	}
    /**
     * <p>Remove a PropertyChangeListener from the listener list.</p>
     *
     * @param l The listener to remove.
     */
    public void removePropertyChangeListener( PropertyChangeListener l )
    {
        propertyListeners.removePropertyChangeListener( l );
    }

    /**
     * 取值改变适配器，请使用adaptedValueChanged( String fieldName, Object newValue, JComponent component )
     * @param fieldName
     * @param newValue
     */
    @Deprecated
    protected void adaptedValueChanged( String fieldName, Object newValue ){
    	
    }
    protected void adaptedValueChanged(String fieldName, Object newValue, JComponent component) {
    	// The old value is read from the working copy before onChanged writes the new one.
    	Object oldValue=getPropertyValue(fieldName);
		onChanged(component, newValue, oldValue);
	}
	@Override
	public OpSetting getOpSetting() {
        // Fetched from OpSettingHelper by this form's id on every call, independently of the
        // opSetting field.
        return OpSettingHelper.getOpSetting(this,this.getId());
    }
	@Override
	public void saveOpSettingToCache(OpSetting opSetting) {
		 OpSettingHelper.setOpSetting(this, this.getId(), opSetting);
	}

    /**
     * 重新设置界面配置
     * @param opSetting
     */
    public void setOpSetting(OpSetting opSetting) {
        // Only updates the field that isPickerField, clearField and fillBack read; getOpSetting
        // still asks the helper.
        this.opSetting = opSetting;
    }
    
    // Routes every kind of document event, including attribute changes, to controlTextValueChanged
    // for its field.
    class TextValueListener implements DocumentListener{
    	String fieldName;
    	JComponent component;

		public TextValueListener(String fieldName, JComponent component) {
			super();
			this.fieldName = fieldName;
			this.component = component;
		}

		@Override
		public void insertUpdate(DocumentEvent e) {
			controlTextValueChanged(fieldName,component);
		}

		@Override
		public void removeUpdate(DocumentEvent e) {
			controlTextValueChanged(fieldName,component);
		}

		@Override
		public void changedUpdate(DocumentEvent e) {
			controlTextValueChanged(fieldName,component);
		}
    }
	
	/**
	 * 设置eotddlInfo信息
	 * @param modelid
	 * @param colName
	 * @param keyWord
	 */
	   public void initViewComboBoxDatas(String modelid, String colName, String keyWord){
		   ConfigureHelper.getInstance().initViewComboboxDatas(modelid, colName, keyWord);
	   }
	   /**
	    * 设置eotddlInfo信息
	    * @param modelid
	    * @param colName
	    * @param list
	    */
	   public void initViewComboBoxDatas(String modelid, String colName,List<EOTComboboxItem> list){
		   ConfigureHelper.getInstance().initViewComboboxDatas(modelid, colName, list);
	   }
	/* (non-Javadoc)
	 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
	}
	
	public static void main(String[] args) {
		
	}
	/* 
	 * 焦点获得方法
	 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
	 */
	@Override
	public void focusGained(FocusEvent e) {
		// Scrolls the focused editor into view inside its panel.
		Component component=e.getComponent();
		e.getSource();
		e.getOppositeComponent();
		component.getLocation();
		Container parent = component.getParent();
		// Only editors laid out directly in a JPanel are scrolled. The rectangle starts at the
		// label when the label is attached to this editor, and 10 pixels are added to its width
		// and height. Example: a label at (0, 40) with width 80 and an editor 120 wide and 24 high
		// scroll (0, 40, 210, 34) into view.
		if(parent instanceof JPanel){
			int x=component.getBounds().x;
			int y=component.getBounds().y;
			int width = component.getBounds().width;
			int height = component.getBounds().height;
			JComponent[] coms = componentsMap.get(component.getName());
			if(coms==null){
				return;
			}
			Component object= coms[0];
			if(object instanceof JLabel){
				Component labelFor = ((JLabel) object).getLabelFor();
				if(labelFor.equals(component)){
					x=object.getBounds().x;
					y=object.getBounds().y;
					width+=object.getWidth();
				}
			}
			Rectangle rect=new Rectangle(x, y, width+10, height+10);
			((JPanel)parent).scrollRectToVisible(rect);
		}
		
	}
	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	@Override
	public void focusLost(FocusEvent e) {
		
	}
	/**
	 * 设置拼音到某个字段。Form内调用
	 * @param value value 汉字
	 * @param column 首字母码字段
	 */
	protected void setFirstCodeToColumn(Object value,String column){
		// Writes the pinyin initials of a String silently, or clears the column when the value is
		// null; a non-String value fails the cast.
		if(value==null){
			setPropertyValueSilent(column, null);
			return;
		}
		String pinYinFistChar = EOTPinyinHelper.getPinYinHeadChar((String)value);
		setPropertyValueSilent(column, pinYinFistChar);
	}
	
	/**
	 * 设置拼音到某个字段。Form内调用
	 * @param value value 汉字
	 * @param column 首字母码字段
	 */
	protected void setPinyinToColumn(Object value,String column){
		// Stores the same head characters as setFirstCodeToColumn, but a null value leaves the
		// column untouched.
		if(value==null){
			return;
		}
		String pinYin = EOTPinyinHelper.getPinYinHeadChar((String)value);
		setPropertyValueSilent(column, pinYin);
	}
	
    @Deprecated
    public Object getItemValue(String column){
    	// Reads from the working copy, like getPropertyValue.
    	return getPropertyValue(column);
    }
    /**
     * 用于设置其他字段值到当前Form
     * 可通过getItemValue(column)到form内获得
     * 
     */
    @Deprecated
    public void setItemValue(String column, Object value){
    	try {
			// Writes silently; a failure is only printed.
			setPropertyValueSilent(column, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    
    
	public void showMessage(String title,String message){
		// A blank title is replaced by the message for the "Warm_prompt" key.
		if(title==null||"".equals(title)){
			title=getMessage("Warm_prompt");
		}
		MessageDialog  dialog = new MessageDialog(title, message);
		dialog.showDialog();
	}
	/**
	 * 向server端发送查询请求
	 * @param queryStringType  AbstSimpleQuery.QUERY_STRING_TYPE_HQL/AbstSimpleQuery.QUERY_STRING_TYPE_SQL
	 * @param queryString 查询语句
	 * @param params 查询参数
	 * @param domainClass 伪查询class
	 * @return
	 */
	@Deprecated
	public List doQueryOnClient(Long queryStringType, String queryString, Map params,
			Class domainClass) {
		// params and domainClass are sent only when present. The reply's "queryResultList" entry
		// is returned as is, and null is returned when no reply arrives. The request name is the
		// form id followed by "_doQueryOnClient".
		Courier reqCourier = new Courier();
		reqCourier.addObject("queryStringType", queryStringType);
		reqCourier.addObject("queryString", queryString);
		if(!ObjectHelper.isNULL(params)){
			reqCourier.addObject("params", params);
		}
		if(!ObjectHelper.isNULL(domainClass)){
			reqCourier.addObject("domainClass", domainClass);
		}
		EOTReqHelper reqHelper=new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(reqCourier,"eotserver", this.getId()+"_doQueryOnClient");
		
		if(respCourier==null){
			return null;
		}
		respCourier.getParamMap();
		Object object = respCourier.getParamMap().get("queryResultList");
	    return (List) object;
	}

	public List doQuery(Long queryType, String sql,List<HighQuery> list, Class domainClass){
		// Same exchange as doQueryOnClient, but with a HighQuery list under "params" and the name
		// suffix "_doQuery".
		Courier reqCourier = new Courier();
		reqCourier.addObject("queryType", queryType);
		reqCourier.addObject("sql", sql);
		if(!ObjectHelper.isNULL(list)){
			reqCourier.addObject("params", list);
		}
		if(!ObjectHelper.isNULL(domainClass)){
			reqCourier.addObject("domainClass", domainClass);
		}
		EOTReqHelper reqHelper=new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(reqCourier,"eotserver", this.getId()+"_doQuery");
		
		if(respCourier==null){
			return null;
		}
		respCourier.getParamMap();
		Object object = respCourier.getParamMap().get("queryResultList");
	    return (List) object;
	}
	
	@Override
	public void firePickEvent(PickerEvent pickerEvent) throws Exception {
	}

	public boolean checkPickerSelect(String propertyname, Object selected) {
		//根据结果Picker选择范围校验选择值是否符合标准
			
		return true;
	}
	public boolean onCheck(){
		return true;
	}
	/**
	 * 属性值变化事件
	 * @param component
	 * @param value
	 * @param oldValue
	 */
	@Override
	public void onChanged(JComponent component, Object value, Object oldValue){
		// Ignored during initialisation. Otherwise the required and editable state is recomputed
		// first, then the value is written under the component's name, which must therefore equal
		// the property path.
		if(initingFlag){
			return;
		}
		configureForm();
		//提交数据
		setPropertyValue(component.getName(), value);
	}
	
	// Called by setPropertyValue after each notifying write, including the nested properties
	// refreshed after an entity is set. Silent writes never call it.
	public void onValueChanged(String propertyName, Object value, Object oldValue){
		
	}
	

	private OpSetting currentOpSetting(){
		OpSetting setting=opSetting;
		return setting!=null?setting:loadOpSetting();
	}

	@Override
	public boolean isPickerField(String fieldName) {
		// True when the field's attribute names a picker class; reads the opSetting field.
		OpSetting_v1 setting = (OpSetting_v1) currentOpSetting();
		EOTAttribute attributeByName = setting.getAttributeByName(fieldName);
		if(attributeByName==null){
			return false;
		}
		EOTPickerMapping editPick = attributeByName.getEditPick();
		if(editPick!=null&&editPick.getClassName()!=null&&editPick.getClassName().trim().length()>0){
			return true;
		}
		return false;
	}
	@Override
	public boolean invokePicker(JFormattedTextField textfield, String fieldName, Object newValue, Object oldValue){
		// A non-empty value opens the field's picker and runs its query, returning false. An empty
		// value clears the linked fields and returns true.
		if(!canInvokePicker(fieldName)){
			return false;
		}
		if(newValue!=null&&newValue.toString().length()>0){
			Object object = componentsMap.get(fieldName);
			if(object instanceof JComponent[]){
				JComponent jComponent=((JComponent[])object)[1];
				if(jComponent instanceof PickerField){
					try {
						((PickerField)jComponent).show();
						((PickerField)jComponent).doQuery();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			return false;
		}
		//值为空时，清除关联字段
		Object object = componentsMap.get(fieldName);
		if(object instanceof JComponent[]){
			JComponent jComponent=((JComponent[])object)[1];
			if(jComponent instanceof PickerField){
				try {
					// Clearing fills back a new instance of the picker's entity class in DELETE
					// status, then fills back null.
					EOTEntity newInstance = (EOTEntity) ((PickerField)jComponent).getPicker().entityClass().newInstance();
					newInstance.setEotstatus(EOTConstant.EOTSTATUS_DELETE);
					fillBack(fieldName, newInstance);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			fillBack(fieldName, null);
		}
		return true;
	}
	@Override
	public boolean confirmPicker(String fieldName, Object newValue, Object oldValue) {
		// The field's editor must be a PickerField.
		JComponent[] components = getComponentsMap().get(fieldName);
		PickerField pickerField = (PickerField)components[1];
		boolean result=pickerField.confirmPicker();
		return result;
	}
	
	@Override
	public void canclePicker(String fieldName, Object newValue, Object oldValue) {
	}
    public boolean canInvokePicker(String fieldName){
    	return true;
    }
    // Resets every form property mapped by the field's picker. It builds a DELETE-status instance
    // of the picker's entity class and applies the same mapping rules as fillBack, but through
    // setPropertyValueSilent, so no change callbacks fire. A field without a picker editor is
    // cleared with null.
    public boolean clearField(String fieldName) throws ClassNotFoundException, IOException{
		Object selected=null;
		Object object = componentsMap.get(fieldName);
		if(object instanceof JComponent[]){
			JComponent jComponent=((JComponent[])object)[1];
			if(jComponent instanceof PickerField){
				try {
					EOTEntity newInstance = (EOTEntity) ((PickerField)jComponent).getPicker().entityClass().newInstance();
					newInstance.setEotstatus(EOTConstant.EOTSTATUS_DELETE);
					selected=newInstance;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		if(selected instanceof EOTEntity){
			selected=((EOTEntity)selected).deepClone();
		}
		OpSetting_v1 setting = (OpSetting_v1) currentOpSetting();
		EOTAttribute attributeByName = setting.getAttributeByName(fieldName);
		EOTPickerMapping mapping = attributeByName.getEditPick();
		if(mapping==null){
			return true;
		}
		String className=mapping.getClassName();
		String pickerColName=mapping.getColName();
		if((pickerColName==null||"".equals(pickerColName))&&fieldName!=null){//考虑到有备注需要用列名
			//表格字段个性化编辑属性
			if(fieldName.contains(".")&&!("com.meldavan.scm.tr.base.stqty.picker.StQtyLstPicker".equals(className))){
				pickerColName = fieldName.substring(fieldName.lastIndexOf(".")+1, fieldName.length());
			}else{
				pickerColName=fieldName;
			}
		}
		// Mapping keys are form properties and values are properties of the picked object;
		// "${this}" on either side stands for the whole object. Entries whose value is null,
		// "null", empty or "serialVersionUID" are skipped.
		Map<String,String> relatColumn = mapping.getMappings();
		if(tmpFormObject==null){
			tmpFormObject=((EOTEntity)getFormObject()).deepClone();
		}
		Object formObject=tmpFormObject;
		Class<?> selclassType=null;
		if(selected!=null){
			selclassType= selected.getClass();
		}
		formObject.getClass();
		Vector<String> changedProperty=new Vector<String>();
		ValidatingFormModel formModel = getFormModel();
		Set fieldNames = formModel.getFieldNames();
		for (Map.Entry<String, String> relatColumns : relatColumn.entrySet()) {
			String mapkey = relatColumns.getKey();
			Object obj = relatColumns.getValue();
			if(obj==null||obj.toString().equals("null")){
				continue;//未设置映射
			}
			String mapvalue = relatColumns.getValue();
			if(mapvalue==null||mapvalue.length()<=0||mapvalue.equals("serialVersionUID")){
				continue;//未设置映射
			}
			// Value "${this}": the form property receives the picked object itself.
			if(mapvalue.equals("${this}")&&!mapkey.equals("${this}")){
				String parentProperty = mapkey;//实体类属性
				setPropertyValueSilent(parentProperty, selected);
			}else if(!mapvalue.equals("${this}")&&mapkey.equals("${this}")){
				beanWrapper.setWrappedInstance(selected);
				Object value = beanWrapper.getPropertyValue(mapvalue);
				formObject=value;
				setFormObject(formObject);
				setPropertyValueSilent("", formObject);
			}else if(!mapvalue.equals("${this}")&&!mapkey.equals("${this}")){
				String parentProperty = mapkey;//实体类属性
				for(Iterator iterator=fieldNames.iterator();iterator.hasNext();){
					String fName = (String) iterator.next();
					if(parentProperty.equals(fName)){
						changedProperty.add(fName);
					}else if(fName.startsWith(parentProperty+".")){
						changedProperty.add(fName);
					}
				}
				Object propertyValue=null;
				if(selected!=null){
					beanWrapper.setWrappedInstance(selected);
					try {
						propertyValue = beanWrapper.getPropertyValue(mapvalue);
					} catch (BeansException e) {
						e.printStackTrace();
					}
				}
				setPropertyValueSilent(parentProperty, propertyValue);
			}else if(mapvalue.equals("${this}")&&mapkey.equals("${this}")){
				for(Iterator iterator=fieldNames.iterator();iterator.hasNext();){
					String fName = (String) iterator.next();
					changedProperty.add(fName);
				}
				formObject=selected;
				setFormObject(formObject);
				setPropertyValueSilent("", formObject);
			}
		}
		return true;
    }
    
    /**
	 * 是根据在工具栏配置的图标的选择事件驱动进行的调用的回调方法,也就是红色图标,可以查询得到时,双击调用
     * @param fieldName picker字段
     * @param selected 选择对象
     */	
	@Override
	public boolean fillBack(String fieldName, Object selected) {
		// Clears the mapped properties first, then applies the mappings to a deep clone of the
		// pick with notifying setters, moves focus to the next component and calls afterFillBack.
		// Example: mappings customer to "${this}" and customerName to "name", with a picked
		// customer named X, set customer to the clone and customerName to X. On error the
		// explanation is shown once per distinct cause and false is returned.
		try {
			//默认实现填充值操作
			clearField(fieldName);
			if(selected instanceof EOTEntity){
				selected=((EOTEntity)selected).deepClone();
			}
			OpSetting_v1 setting = (OpSetting_v1) currentOpSetting();
			EOTAttribute attributeByName = setting.getAttributeByName(fieldName);
			EOTPickerMapping mapping = attributeByName.getEditPick();
			if(mapping==null){
				return true;
			}
			String className=mapping.getClassName();
			String pickerColName=mapping.getColName();
			if((pickerColName==null||"".equals(pickerColName))&&fieldName!=null){//考虑到有备注需要用列名
				//表格字段个性化编辑属性
				if(fieldName.contains(".")&&!("com.meldavan.scm.tr.base.stqty.picker.StQtyLstPicker".equals(className))){
					pickerColName = fieldName.substring(fieldName.lastIndexOf(".")+1, fieldName.length());
				}else{
					pickerColName=fieldName;
				}
			}
			Map<String,String> relatColumn = mapping.getMappings();
			if(tmpFormObject==null){
				tmpFormObject=((EOTEntity)getFormObject()).deepClone();
			}
			Object formObject=tmpFormObject;
			Class<?> selclassType=null;
			if(selected!=null){
				selclassType= selected.getClass();
			}
			formObject.getClass();
			Vector<String> changedProperty=new Vector<String>();
			ValidatingFormModel formModel = getFormModel();
			Set fieldNames = formModel.getFieldNames();
			for (Map.Entry<String, String> relatColumns : relatColumn.entrySet()) {
				String mapkey = relatColumns.getKey();
				Object obj = relatColumns.getValue();
				if(obj==null||obj.toString().equals("null")){
					continue;//未设置映射
				}
				String mapvalue = relatColumns.getValue();
				if(mapvalue==null||mapvalue.length()<=0||mapvalue.equals("serialVersionUID")){
					continue;//未设置映射
				}
				if(mapvalue.equals("${this}")&&!mapkey.equals("${this}")){
					String parentProperty = mapkey;//实体类属性
					setPropertyValue(parentProperty, selected);
				}else if(!mapvalue.equals("${this}")&&mapkey.equals("${this}")){
					beanWrapper.setWrappedInstance(selected);
					Object value = beanWrapper.getPropertyValue(mapvalue);
					formObject=value;
					setFormObject(formObject);
					setPropertyValue("", formObject);
				}else if(!mapvalue.equals("${this}")&&!mapkey.equals("${this}")){
					String parentProperty = mapkey;//实体类属性
					for(Iterator iterator=fieldNames.iterator();iterator.hasNext();){
						String fName = (String) iterator.next();
						if(parentProperty.equals(fName)){
							changedProperty.add(fName);
						}else if(fName.startsWith(parentProperty+".")){
							changedProperty.add(fName);
						}
					}
					Object propertyValue=null;
					if(selected!=null){
						beanWrapper.setWrappedInstance(selected);
						propertyValue = beanWrapper.getPropertyValue(mapvalue);
					}
					setPropertyValue(parentProperty, propertyValue);
				}else if(mapvalue.equals("${this}")&&mapkey.equals("${this}")){
					for(Iterator iterator=fieldNames.iterator();iterator.hasNext();){
						String fName = (String) iterator.next();
						changedProperty.add(fName);
					}
					formObject=selected;
					setFormObject(formObject);
					setPropertyValue("", formObject);
				}
			}
			//界面跳转到下一个字段
			KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
			afterFillBack(fieldName, selected);
			return true;
		} catch (Exception e) {
			e.printStackTrace(); 
			showExceptionMessage(e);
		}
		return false;
	}
	
	/**
	 * 回填后
	 * @param fieldName picker字段
	 * @param selected 选择对象	
	 */
    protected void afterFillBack(String fieldName, Object selected){
    }

    public JComponent createCustomButtonBar(){
    	// The tips are joined into one HTML label, each followed by a line break: tips a and b
    	// give "<HTML>a<BR>b<BR></HTML>". The label and panel are kept in fields so they can be
    	// changed later.
    	messagePanel = new JPanel();
	    	List<String> list = getFormTipMessage();
	    	String meg="<HTML>";
	    	for (String message : list) {
	    		meg+=message+"<BR>";
			}
	    	meg+="</HTML>";
    	messageLabel = new JLabel(meg);
    	messageLabel.setForeground(getFormTipColor());
        messagePanel.add(messageLabel);
        messagePanel.setBorder(BorderFactory.createTitledBorder("说明"));
        return messagePanel; 

    }
    
    public List<String> getFormTipMessage(){
    	// Default tips for the panel; override to replace them.
    	List<String> list=new ArrayList<String>();
    	list.add("红色为必填项，F1调用选择框");
    	list.add("【确认】完成录入，关闭窗口");
    	list.add("【确认并继续】完成录入，继续新增或编辑下一条数据，不关闭窗口");
    	return list;
    }

	private JLabel messageLabel;
	private JPanel messagePanel;
	private boolean silentFlag = false;
	public JLabel getMessageLabel() {
		return messageLabel;
	}
	public void setMessageLabel(JLabel messageLabel) {
		this.messageLabel = messageLabel;
	}
	public JPanel getMessagePanel() {
		return messagePanel;
	}
	public void setMessagePanel(JPanel messagePanel) {
		this.messagePanel = messagePanel;
	}
    public Color getFormTipColor()
    {
    	// Colour of the tips label.
    	return Color.decode("#EAC100");
    }
	/**
	 * @return the tmpFormObject
	 */
	public EOTEntity getTmpFormObject() {
		// Clones lazily. If cloning fails, the errors are printed and null is returned.
		if(tmpFormObject==null){
			try {
				tmpFormObject=((EOTEntity)getFormObject()).deepClone();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return tmpFormObject;
	}
	/**
	 * @param tmpFormObject the tmpFormObject to set
	 */
	public void setTmpFormObject(EOTEntity tmpFormObject) {
		this.tmpFormObject = tmpFormObject;
	}
	
	/**
	 * 清除某个字段对应的Picker表的值
	 * @param propertyName
	 */
	public void clearPickerResult(String propertyName){
		// The field must be registered; only picker editors have results to clear.
		JComponent[] coms = componentsMap.get(propertyName);
		JComponent jComponent=coms[1];
		if(jComponent instanceof PickerField){
			((PickerField)jComponent).clearResult();
		}
	}

	/**
	 * 试图还原某个属性为默认状态
	 * @param propertyName 需要设置默认的属性
	 */
	public void resetProperty(String propertyName){
		//获取原始对象，获取原始属性值
		beanWrapper.setWrappedInstance(getTmpFormObject());
		// Reads the current value from the working copy. An entity value is replaced by a fresh
		// instance of the same class, written silently and then marked with NULL status; any other
		// value is set to null.
		Object pObj = beanWrapper.getPropertyValue(propertyName);
		try {		
			if(pObj instanceof EOTEntity){//NULL对象
				EOTEntity newInstance = (EOTEntity) pObj.getClass().newInstance();
				beanWrapper.setPropertyValue(propertyName, newInstance);
				setPropertyValueSilent(propertyName, newInstance);
				newInstance.setEotstatus(EOTConstant.EOTSTATUS_NULL);
			}else{
				setPropertyValueSilent(propertyName, null);
			}
		} catch (BeansException e) { 
			logger.error("resetProperty失败", e);
			logger.error(e.getMessage());
		} catch (InstantiationException e) {
			logger.error("resetProperty失败", e);
			logger.error(e.getMessage());
		} catch (IllegalAccessException e) {
			logger.error("resetProperty失败", e);
		}
		return;
	}
	
	/**
	 * 取属性对应值，会限制对于EOTEntity的实体类，如果对于初始为null的EOTEntity对象
	 * 支持数据存储，此时返回对象为NULL对象,该对象存在eotstatus属性EOTConstant.EOTSTATUS_NULL
	 * @param propertyName
	 * @return
	 */
	public Object getPropertyValue(String propertyName){
    	// Reads from the working copy, never from the bound object itself.
    	EOTEntity formObject=getTmpFormObject();
		beanWrapper.setWrappedInstance(formObject);
		return getPropertyValue(propertyName, formObject);
    }
	
	/**
	 * 
	 * 修改某个实体的值，会限制如果修改对象为EOTEntity，并且原EOTEntity对象是NULL对象
	 * 并且对于该EOTEntity对象存在setProperty的父属性，则自动进行new操作，并赋值到属性上
	 * 当该EOTEntity为所要设置的属性且新设置属性的值为null时，会变为所在类型临时NullObject
	 * 建议：属性及时保存到缓存，清空对应的null对象
	 * 注意，如果只是列表中Null对象变为非Null对象，你的changListener不会触发,可以利用invoke刷新性，
	 * 或者将此情况和直接设置对象为null这种情况区别开来，即非null对象到非null对象的情形触发change事件
	 * @param propertyName
	 * @param entity
	 */
	public void setPropertyValue(String propertyName, Object entity) {
		EOTEntity formObject = getTmpFormObject();
		beanWrapper.setWrappedInstance(formObject);
		// parentPropertyPath is the first segment of the path, such as "customer" for
		// "customer.address.city", and pObj is its current value on the working copy.
		String parentPropertyPath = getObjectProerty(propertyName);
		Object pObj = beanWrapper.getPropertyValue(parentPropertyPath);
		Object oldValue = getValueModel(propertyName).getValue();
		// Plain values, and entities set on a top-level property, are written straight to the
		// working copy and the value model, and onValueChanged reports the change. A top-level
		// entity in NULL status is switched to SAVED before it is stored, turning a placeholder
		// into a real value.
		if (!(entity instanceof EOTEntity) || parentPropertyPath.equals(propertyName)) {
			if (entity instanceof EOTEntity && parentPropertyPath.equals(propertyName)) {
				/**
				 * entity现在为EOTEntity，与pObj为同一个实体
				 */
				if (entity != null && ((EOTEntity) entity).getEotstatus() == EOTConstant.EOTSTATUS_NULL) {// 设置实体类为非NullObject且之前有可能是NullObject
					((EOTEntity) entity).setEotstatus(EOTConstant.EOTSTATUS_SAVED);
					beanWrapper.setPropertyValue(propertyName, entity);
					getValueModel(propertyName).setValue(entity);
					onValueChanged(propertyName, entity, oldValue);
				} else if (entity == null && ((EOTEntity) pObj).getEotstatus() != EOTConstant.EOTSTATUS_NULL) {// 设置实体类为NULL对象
					EOTEntity newInstance = null;
					try {
						newInstance = (EOTEntity) pObj.getClass().newInstance();
						newInstance.setEotstatus(EOTConstant.EOTSTATUS_NULL);
						onValueChanged(propertyName, entity, newInstance);//onValueChanged方法触发，留待子类处理
						entity = newInstance;
					} catch (InstantiationException e) {
						e.printStackTrace();
						logger.error("setPropertyValue失败", e);
						logger.error(e.getMessage());
					} catch (IllegalAccessException e) {
						e.printStackTrace();
						logger.error("setPropertyValue失败", e);
						logger.error(e.getMessage());
					}
				} else {
					beanWrapper.setPropertyValue(propertyName, entity);
					getValueModel(propertyName).setValue(entity);
					onValueChanged(propertyName, entity, oldValue);
				}
			} else {
				//没有嵌套实体类【entity!EOTEntity】，或嵌套的类【!parentPropertyPath.equals(propertyName)】
				oldValue = beanWrapper.getPropertyValue(propertyName);
				// For plain values, the old value is re-read from the working copy rather than
				// taken from the value model.
				beanWrapper.setPropertyValue(propertyName, entity);
				getValueModel(propertyName).setValue(entity);
				onValueChanged(propertyName, entity, oldValue);
			}
		} else if (entity instanceof EOTEntity && !parentPropertyPath.equals(propertyName)) {//设置父对象为非NULL对象
			if (pObj instanceof EOTEntity) {
				if (entity != null && ((EOTEntity) pObj).getEotstatus() == EOTConstant.EOTSTATUS_NULL) {// 将原有的NULL对象置为非NULL对象
					EOTEntity newInstance = null;
					try {
						newInstance = (EOTEntity) pObj.getClass().newInstance();
						newInstance.setEotstatus(EOTConstant.EOTSTATUS_SAVED);
						beanWrapper.setPropertyValue(parentPropertyPath, newInstance);
						getValueModel(parentPropertyPath).setValue(newInstance);
						onValueChanged(parentPropertyPath, newInstance, pObj);
					} catch (InstantiationException e) {
						e.printStackTrace();
						logger.error("setPropertyValue失败", e);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
						logger.error("setPropertyValue失败", e);
						logger.error(e.getMessage());
					}
					beanWrapper.setPropertyValue(propertyName, entity);
					getValueModel(propertyName).setValue(entity);
					onValueChanged(propertyName, entity, oldValue);
				} else if (entity == null && ((EOTEntity) pObj).getEotstatus() == EOTConstant.EOTSTATUS_NULL) {
					// 不操作
				} else {
					beanWrapper.setPropertyValue(propertyName, entity);
					getValueModel(propertyName).setValue(entity);
					onValueChanged(propertyName, entity, oldValue);
				}
			}
		}
		/**
		 * 关联刷新关系
		 */
		if (entity instanceof EOTEntity) {
			// After an entity write, every property below the written path is re-read and pushed
			// into its value model. Setting null first forces the model to fire even when the
			// value object is unchanged. An empty path refreshes every property.
			String[] allProperties = formObject.getAllProperties();
			Vector<String> v = new Vector<String>();
			for (int i = 0; i < allProperties.length; i++) {
				String p = allProperties[i];
				if (p.startsWith(propertyName+".")||propertyName=="") {
					v.add(p);
				}
			}
			for (Iterator<String> iterator = v.iterator(); iterator.hasNext();) {
				String p = iterator.next();
				oldValue = getValueModel(p).getValue();
				Object propertyValue = getPropertyValue(p, formObject);
				//先置空再赋值，保证值模型触发变化
				getValueModel(p).setValue(null);
				getValueModel(p).setValue(propertyValue);
				onValueChanged(p,propertyValue,oldValue);
			}
		}
	}
	/**
	 * 静默设置属性值
	 * @param propertyName
	 * @param entity
	 */
	public void setPropertyValueSilent(String propertyName, Object entity) {
		// Mirrors setPropertyValue without calling onValueChanged, and raises silentFlag so the
		// editor listeners skip onChanged; the flag is lowered at the end.
		silentFlag=true;
		try {
    	EOTEntity formObject=getTmpFormObject();
		beanWrapper.setWrappedInstance(formObject);
		String parentPropertyPath=getObjectProerty(propertyName);
		Object pObj = beanWrapper.getPropertyValue(parentPropertyPath);
		Object oldValue=getValueModel(propertyName);
		if(!(entity instanceof EOTEntity)||parentPropertyPath.equals(propertyName)){
			if(entity instanceof EOTEntity&&parentPropertyPath.equals(propertyName)){
				/**
				 * entity现在为EOTEntity，与pObj为同一个实体
				 */
				if(entity!=null&&((EOTEntity) entity).getEotstatus()==EOTConstant.EOTSTATUS_NULL){//设置实体类为非NullObject且之前有可能是NullObject
					((EOTEntity) entity).setEotstatus(EOTConstant.EOTSTATUS_SAVED);
					beanWrapper.setPropertyValue(propertyName, entity);
					getValueModel(propertyName).setValue(entity);
				}else if(entity==null&&((EOTEntity) pObj).getEotstatus()!=EOTConstant.EOTSTATUS_NULL){//设置实体类为NULL对象
					EOTEntity newInstance=null;
					try {
						newInstance = (EOTEntity) pObj.getClass().newInstance();
						newInstance.setEotstatus(EOTConstant.EOTSTATUS_NULL);
						entity=newInstance;
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}else{
					beanWrapper.setPropertyValue(propertyName, entity);
					getValueModel(propertyName).setValue(entity);
				}
			}else{//没有嵌套实体类【entity!EOTEntity】，或嵌套的类【!parentPropertyPath.equals(propertyName)】
				beanWrapper.setPropertyValue(propertyName, entity);
				getValueModel(propertyName).setValue(entity);
			}
		}else if(entity instanceof EOTEntity&& !parentPropertyPath.equals(propertyName)){//设置父对象为非NULL对象
			if(pObj instanceof EOTEntity){
				if(entity!=null&&((EOTEntity) pObj).getEotstatus()==EOTConstant.EOTSTATUS_NULL){//将原有的NULL对象置为非NULL对象
					EOTEntity newInstance = null;
					try {
						newInstance = (EOTEntity) pObj.getClass().newInstance();
						newInstance.setEotstatus(EOTConstant.EOTSTATUS_SAVED);
						beanWrapper.setPropertyValue(parentPropertyPath, newInstance);
						getValueModel(parentPropertyPath).setValue(newInstance);
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					beanWrapper.setPropertyValue(propertyName, entity);
					getValueModel(propertyName).setValue(entity);
				}else if(entity==null&&((EOTEntity) pObj).getEotstatus()==EOTConstant.EOTSTATUS_NULL){
					//原来父属性对象，不操作
				}else{
					beanWrapper.setPropertyValue(propertyName, entity);
					getValueModel(propertyName).setValue(entity);
				}
			}
		}
		//联动修改
		if(entity instanceof EOTEntity){
			// Nested properties are refreshed as in setPropertyValue, but without the null reset.
			String[] allProperties = formObject.getAllProperties();
			Vector<String> v = new Vector();
			for (int i=0;i<allProperties.length;i++) {
				String p = allProperties[i];
				if(p.startsWith(propertyName+".")||propertyName==""){
					v.add(p);
				}
			}
			for (Iterator<String> iterator = v.iterator(); iterator.hasNext();) {
				String p = iterator.next();
				oldValue=getValueModel(p).getValue();
				Object propertyValue = getPropertyValue(p,formObject);
				getValueModel(p).setValue(propertyValue);
			}
		}
		} finally {
			silentFlag=false;
		}
	}
	/**
	 * 取第一级属性
	 * @param propertyName
	 * @return
	 */
	public String getObjectProerty(String propertyName){
		// Walks up parents until none is left: "a.b.c" gives "a.b", then "a", and "a" is returned.
		// The reference comparison works because getParentPropertyPath returns the
		// basePropertyPath object itself when there is no separator.
		String parentPropertyPath =	getParentPropertyPath(propertyName);
		if(parentPropertyPath==basePropertyPath){
			return propertyName;
		}
		return getObjectProerty(parentPropertyPath);
	}
	/**
	 * 取属性值
	 * @param property 属性
	 * @param obj 
	 * @return
	 */
	private Map objCache = new HashMap();
	// Always empty, so getFullPropertyPath returns its argument unchanged, and a top-level
	// property's parent is this very string.
	private final String basePropertyPath="";
	//占位
	private String propertyPath;
	// propertyPath and propertyName hold the last path resolved by getValueFormParent.
	private String propertyName;
	// Resolves a dotted path one level at a time. For "a.b.c" it recurses to "a", reads "a" from
	// obj, then "b" from that, then "c". A null anywhere along the way returns null. A parent
	// found in objCache is used without being resolved again.
	public Object getPropertyValue(String property, Object obj) {
		String fullProperty=getFullPropertyPath(property);
		String parentPropertyPath = getParentPropertyPath(property);
		Object parentObj=null;
		if(parentPropertyPath ==basePropertyPath){
			parentObj=obj;
		}else{
			parentObj = objCache.get(parentPropertyPath);
			if(parentObj==null){
				parentObj = getPropertyValue(parentPropertyPath, obj);//取父对象
			}
		}
		if(parentObj==null){
			return null;
		}
		// The shared bean wrapper is pointed at the parent before getValueFormParent reads from
		// it.
		this.beanWrapper.setWrappedInstance(parentObj);
		Object value = getValueFormParent(parentObj,fullProperty);//返回子对象
		return value;
	}
	private Object getValueFormParent(Object parentObj, String propertyPath){
		Object returnObj=null;
		this.propertyPath=propertyPath;
		this.propertyName=getPropertyName(propertyPath);
		if(parentObj ==null){
			return returnObj;
		}
        // Map-backed entities are read by the last name through the map's own getPropertyValue
        // instead of the bean wrapper.
        if (EOTEntityMap.class.isAssignableFrom(parentObj.getClass())) {
	    	Object savedPropertyValue = getPropertyValueFromObj((EOTEntityMap)parentObj,propertyPath,propertyName);
    		return savedPropertyValue;
		}
        // An unreadable property yields null instead of an exception.
        if(this.beanWrapper.isReadableProperty(propertyName)){
    		Object savedPropertyValue = beanWrapper.getPropertyValue(propertyName);
            returnObj= savedPropertyValue;
    		return returnObj;
    	}
    	return returnObj;
	}
    public Object getPropertyValueFromObj(EOTEntityMap parentObj,String propertyPath, String propertyName){
    	Object savedPropertyValue = parentObj.getPropertyValue(propertyName);
    	return savedPropertyValue;
    }
    
    
	/**
     * Return full property path based on base property path and given property path.
     */
    protected String getFullPropertyPath(String propertyPath) {
        // Since basePropertyPath is always empty, this branch always returns the argument.
        if ("".equals(basePropertyPath)) {
            return propertyPath;
        }
        if (propertyPath.equals("")) {
            return basePropertyPath;
        }
        return basePropertyPath + "." + propertyPath;
    }

    /**
     * Return the property name without nested path and map index.
     */
    protected String getPropertyName(String propertyPath) {
        // "a.b" gives "b"; "list[0]" gives "[0]", because a bracket separator is kept.
        int lastSeparator = getLastPropertySeparatorIndex(propertyPath);
        if (lastSeparator == -1) {
            return propertyPath;
        }
        else {
            if (propertyPath.charAt(lastSeparator) == '.') {
                return propertyPath.substring(lastSeparator + 1);
            }
            else {
                return propertyPath.substring(lastSeparator);
            }
        }
    }

    protected String getParentPropertyPath(String propertyPath) {
        int lastSeparator = getLastPropertySeparatorIndex(propertyPath);
        // "a.b.c" gives "a.b", "list[0]" gives "list", and "a" gives basePropertyPath.
        return (lastSeparator == -1) ? basePropertyPath : propertyPath.substring(0, lastSeparator);
    }

    /**
     * Return the index of the last property separator for the given property path (that is,
     * the last occurrence of "." or "[" that is not part of a key expression).
     * @param propertyPath the property path
     * @return the index of the last property separator, or -1 for none
     */
    protected int getLastPropertySeparatorIndex(String propertyPath) {
        // Scans from the end, and a dot inside brackets is skipped. For "a.b[c.d]", the ']' marks
        // a key, the inner dot is passed over, and the '[' at index 3 is returned.
        boolean inKey = false;
        for (int i = propertyPath.length() - 1; i >= 0; i--) {
            switch (propertyPath.charAt(i)) {
                case '.':
                    if (!inKey) {
                    	return i;
                    }
                    break;
                case '[':
                    return i;
                case ']':
                    inKey = true;
                    break;
            }
        }
        return -1;
    }

    
	// Shared by all reads and writes and re-targeted with setWrappedInstance before each use, so
	// its wrapped instance is meaningful only right after that call. Calls must stay on one
	// thread.
	BeanWrapperImplWhole beanWrapper=new BeanWrapperImplWhole(false);

	private FieldFaceSource fieldFaceSource;
	
	@Override
	public void gainFocus() {
		
	}
	@Override
	public void lostFocus() {
		
	}

	
    /**
     * 解析异常信息
     * @param e
     * @return 返回前台显示提示信息，null为已存在相同类型的异常
     */
    private String analyzeException(Exception e){
    	// Explanations are deduplicated by their text: one seen before returns null, so
    	// showExceptionMessage shows each distinct explanation once for the life of the form.
    	StringBuffer analyzeCause=analyzeCause(e);
    	if(analyzeCause.length()==0){
    		analyzeCause.append(e.toString());
    	}
    	if(ignoreExceptions.containsKey(analyzeCause.toString())){
    		return null;
    	}
    	ignoreExceptions.put(analyzeCause.toString(), e);
    	return analyzeCause.toString();
    }
	// Concatenates the explanations for the whole cause chain, outermost first.
	private StringBuffer analyzeCause(Throwable cause){
    	if(cause==null){
    		return new StringBuffer("");
    	}
    	StringBuffer explain=new StringBuffer(explainCause(cause));
		Throwable parentCause = cause.getCause();
    	explain.append(analyzeCause(parentCause));
		return explain;
	}
	// Only lazy-loading errors without a session and unreadable bean properties are explained;
	// other throwables add nothing.
	public StringBuffer explainCause(Throwable cause) {
		StringBuffer s = new StringBuffer();
    	if(cause.toString()==null){
    		return s;
    	}
		if(cause instanceof LazyInitializationException&&cause.toString().contains("no Session")){
			s.append("hibernate 延迟加载属性，请修改此属性增加注解【@Fetch(FetchMode.JOIN)】");
		}
		if(cause instanceof NotReadablePropertyException){
			String propertyName = ((NotReadablePropertyException)cause).getPropertyName();
			String name = ((NotReadablePropertyException)cause).getBeanClass().getName();
			s.append("类："+name+"属性"+propertyName+"没有设置get/set方法");
		}
		return s;
	}
	
    /**
     * 解析异常信息并提示，相同类型的异常只提示一次
     * @param e
     */
    protected void showExceptionMessage(Exception e){
    	String analyzeException = analyzeException(e);
    	if(analyzeException==null){
    		return;
    	}
    	showMessage("提示",analyzeException);
    }
	/**
     * 设置参数是否可编辑
     * @param propertyName
     * @param flag
     */
    public void canEditable(String propertyName, boolean flag){
    	// Enabled and read-only are always set as opposites; a null name or unknown field is
    	// ignored.
    	if(!ObjectHelper.isNULL(propertyName)){
			FieldMetadata fieldMetadata=this.getFormModel().getFieldMetadata(propertyName);
	    	if(!ObjectHelper.isNULL(fieldMetadata)){
	    		fieldMetadata.setEnabled(flag);
	    		fieldMetadata.setReadOnly(!flag);
	    	}
    	}
    }
    
    public boolean canFinish(){
    	// Delegates to canFinishEditImp.
    	return canFinishEditImp();
    }
    
    /**
     * 校验必填字段，未填时提示并定位到该字段
     */
   public  boolean canFinishEditImp() {
	   // Stops at the first required column whose value is null or prints as empty. It shows the
	   // label text with a message over the enclosing window, focuses the editor and returns
	   // false. Required columns without a registered component are skipped.
	   OpSetting_v1 setting = (OpSetting_v1)getOpSetting();
	   Vector<String> necessaryCols = setting.getNecessaryCols();
       
   		for (Iterator iterator = necessaryCols.iterator(); iterator.hasNext();) {
   			String  property = (String) iterator.next();
   			Object value = getPropertyValue(property);
   			if(value==null||value.toString().length()<=0){						
   				JComponent[] components = this.getComponentsMap()
						.get(property);
   				if(components==null){
   					continue;
   				}
   				JLabel label = (JLabel) components[0];
   				Component component = components[1];
   				
   				Component dialog=component;
   				// Climbs parents to the first Window to use as the dialog's parent; with no window
   				// the parent is null.
   				while (!(dialog instanceof Window)&&dialog!=null) {
					dialog=dialog.getParent();
				};
				JOptionPane.showMessageDialog(dialog, label.getText()+"必填");
   				components[1].requestFocus();
   				return false;
   			}
   		}
		return true;
	} 
    /**
     * 采用这种方法
     * 将问题分步暴露。验证提示将检核和问题提示分离
     */
   public boolean canFinishCheck() {
	   // Reports a blank required column only when it is not hidden by the setting and either
	   // isFieldHide gives null or isFieldEnable gives false. The message uses getColumnName, and
	   // no editor is focused.
	   OpSetting_v1 setting = (OpSetting_v1)getOpSetting();
	   Vector<String> necessaryCols = setting.getNecessaryCols();
       setting.getFormCols();
       Vector<String> formUnVisCols = setting.getFormUnVisCols();
       
   		for (Iterator iterator = necessaryCols.iterator(); iterator.hasNext();) {
   			String  property = (String) iterator.next();
   			Object value = getPropertyValue(property);
   			if((value==null||value.toString().length()<=0)
           	&& ((isFieldHide(property)==null
           	|| Boolean.FALSE.equals(isFieldEnable(property)))
           	&& !formUnVisCols.contains(property))){//通常某个字段受另一个字段控制是否必填
   				JOptionPane.showMessageDialog(null, getColumnName(property)+"必填");
   				return false;
   			}
   		}
		return true;
	} 
   /**
    * @param propertyColumnName property columnName
    * @return
    */
   protected String getColumnName(String propertyColumnName){
	   //此处利用如果只用了高级查询属性名称，容易混乱，将两者相互分开解绑;
	   //考虑一对多关联，一对一关联，多对一关联，多对多关联的时候前后格式的统一与
	   //用户自定义格式
       if(propertyColumnName==null){
           return null;
       }
       // Every "_Null_" is removed before the label lookup, so "customer_Null_.name" becomes
       // "customer.name".
       String propertyName = propertyColumnName.replace("_Null_", "");
       String columnName = getFieldFaceSource().getFieldFace(propertyName,this.getId()).getLabelInfo().getText();
       return columnName;
   }
   

   

   public String getFormColumnName(String propertyColumnName) {
	return getColumnName(propertyColumnName);
   }
   
   
   /**
    * Get the FieldFaceSource to obtain the FieldFace from
    */
   protected FieldFaceSource getFieldFaceSource() {
       // Looked up once from the application services and then kept.
       if (fieldFaceSource == null) {
           fieldFaceSource = (FieldFaceSource)ApplicationServicesLocator.services().getService(FieldFaceSource.class);
       }
       return fieldFaceSource;
   }

	public void resetFocus() {
		// Same search as canFinishEditImp, but it only focuses the first blank required editor,
		// without a message.
		OpSetting_v1 setting = (OpSetting_v1)getOpSetting();
		Vector<String> necessaryCols = setting.getNecessaryCols();

		for (Iterator iterator = necessaryCols.iterator(); iterator.hasNext();) {
			String property = (String) iterator.next();
			Object value = getPropertyValue(property);
			if (value == null || value.toString().length() <= 0) {
				JComponent[] components = this
						.getComponentsMap().get(property);
				if(components==null){
					continue;
				}
				JLabel label = (JLabel) components[0];
				Component component = components[1];

				Component dialog = component;
				while (!(dialog instanceof Window) && dialog != null) {
					dialog = dialog.getParent();
				}
				;
				components[1].requestFocus();
				return;
			}
		}
	}


	@Override
	public boolean confirmValue(JComponent component, Object value,Object oldValue) {
		// Writes through setPropertyValue under the component's name and always returns true; a
		// failed write is only printed.
		try {
			setPropertyValue(component.getName(),value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	@Override
	public int callbackValueChanged(String pickerName, int pickerRow, String colName, PickerTable pickerTable) {
		return 0;
	}
	@Override
	public boolean callbackCheckResult(String pickerName, int pickerRow, PickerTable pickerTable){
		return true;
	}
	@Override
	public void callbackOk(String pickerName, int pickerRow,PickerTable pickerTable) {
		
	}
	@Override
	public void callbackCancel(String pickerName) {
		
	}
	@Override
	public int callbackValueChanged(int pickerRow, String colName, PickerTable pickerTable){
		return 0;
	}
	@Override
	public boolean callbackCheckResult(int pickerRow, PickerTable pickerTable) {		
		// Unlike the overload that takes a picker name, this one rejects by default.
		return false;
	}
	@Override
	public void callbackOk(int pickerRow, PickerTable pickerTable) {}
	@Override
	public void callbackCancel() {
	}

	
    /**
     * 发送请求到服务端
     * @param commandId
     */
    public void sendToServer(String commandId){
    	sendToServer(commandId,new HashMap());
    }
    
	/**
     * 发送请求到服务端
     * @param commandId
     */
    public void sendToServer(String commandId, Map reqParamMap){
    	sendRequest(commandId,reqParamMap);
    }
    /**
     * 发送请求到服务端
     * 将不会在前台形成操作提示信息
     * @param commandId
     */
    public Courier sendToServerSilent(String commandId, Map reqParamMap){
    	return sendToServerSilent(commandId, null, reqParamMap);
    }
    /**
     * 发送请求到服务端
     * 将不会在前台形成操作提示信息
     * @param commandId
     */
    public Courier sendToServerSilent(String commandId, List entityList, Map reqParamMap){
		// A null map is replaced by an empty one, and commandId is added to the parameters before
		// sending.
		if(reqParamMap==null){
			reqParamMap=new HashMap();
		}
		reqParamMap.put("commandId", commandId);
    	Courier respCourier = sendRequest(commandId, reqParamMap);
		return respCourier;
    }
	// Copies every map entry into the request. The request name is the form id, an underscore and
	// the command id, for example "orderForm_save".
	private Courier sendRequest(String commandId, Map params) {
		Courier reqCourier=new Courier();
    	Set keySet = params.keySet();
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			reqCourier.addObject(key, params.get(key));
		}
    	EOTReqHelper reqHelper=new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", this.getId()+"_"+commandId);
		return respCourier;
	}
	
	// A comma-separated list of names forced editable; null applies no list.
	protected String getEditablePropertyNames(){
		return null;
	}
	// A comma-separated list of names forced read-only, applied after the editable list; null
	// applies no list.
	protected String getReadOnlyPropertyNames(){
		return null;
	}
	/**
	 * 多选回填，默认不支持
	 */	
	@Override
	public boolean fillBackList(String property, List selected){
		// Multi-selection is refused with a message.
		showMessage("提示","请不要多选数据！");
		return false;
	}
	@Override
	public AbstractCommand[] getActionCommands() {
		return null;
	}
	/**
	 * 在本方法中设置自定义Picker上的按钮
	 * @param name 字段名称
	 * @param picker
	 * @return
	 */
	public AbstractCommand[] getPickerOtherActionCommands(String name, Picker picker) {
		return null;
	}
	/**
	 * 单据是否可以编辑,根据wf_status判断
	 * @param entity
	 * @return
	 */
	public boolean isWfEditable(EOTEntity entity){
		// Editable only when no workflow status is set or when it equals WF_STATUS_REJECTED.
		Long wf_status = entity.getWf_status();
		if(wf_status==null){
			return true;
		}
		if(wf_status.equals(EOTConstant.WF_STATUS_REJECTED)){
			return true;
		}
		return false;
	}
	
	public Map<String,ActionCommand> registComponentFocusLostActionMap(){
		// Builds a new map on each call, so getComponentFocusLostAction sees whatever the override
		// returns at that moment.
		return new HashMap<String,ActionCommand>();
	}
	
	public ActionCommand getComponentFocusLostAction(String fieldName){
		ActionCommand actionCommand = registComponentFocusLostActionMap().get(fieldName);
		return actionCommand;
	}
	
    // On focus loss, focus moves to the field named in getNextFocusFieldMap, if any. The field's
    // focus-lost action runs later on the event queue, after the focus change has been processed.
    public void registComponentFocusListener(final String fieldName, JComponent component){
    	component.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				String nextFieldName = (String) getNextFocusFieldMap().get(fieldName);
				if(nextFieldName!=null){
					requestFocus(nextFieldName);
				}
		    	SwingUtilities.invokeLater(new Runnable() {			
					@Override
					public void run() {
						ActionCommand componentFocusLostAction = getComponentFocusLostAction(fieldName);
						if(componentFocusLostAction!=null){
							componentFocusLostAction.execute();
						}
					}
				});
			}

			@Override
			public void focusGained(FocusEvent e) {
			}
		});
    }
    
    public Map getNextFocusFieldMap(){
    	// Maps a field to the field that receives focus after it; empty by default.
    	return new HashMap<String,String>();
    }

	public String getRoleOpParams(String propertyName) {
		// Requires tableForm to be set. The key joins form id and property with no separator: id
		// "orderForm" and "qty" give "orderFormqty". A missing view gives null, and a missing
		// parameter or value gives "".
		if(tableForm.getView()==null){
			return null;
		}
		EOTRoleOpParam param = (EOTRoleOpParam) tableForm.getView().getRoleOpParamsMap().get(this.getId()+propertyName);
		if(param!=null&&param.getValue()!=null){
			return param.getValue();
		}
		return "";
	}
	
	
	public final EOTComBoxModel getComboBoxModel(String fieldName){
		// Never returns null: a null list or a ClassNotFoundException gives an empty model.
		List items=new ArrayList();
		try {
			items=getComboBoxList(fieldName);
			if(items==null){
				items=new ArrayList();
			}
			return new EOTComBoxModel(items);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return new EOTComBoxModel(new ArrayList());
		}
	}
	
    /**
     * 组合框设置,在组合框显示类中使用
     * @param fieldName
     * @return
     * @throws ClassNotFoundException
     */
    protected List<EOTComboboxItem> getComboBoxList(String fieldName) throws ClassNotFoundException{
    	List items= ConfigureHelper.getInstance().getSysDdlInfos(getId(),fieldName);
		return items;
    }

	public Vector getComboBoxFields() {
		// Null by default; names listed here become combo boxes in addPropertyByOpSetting.
		return null;
	}
	/**
	 * 从服务器上下载文件
	 * @param files 文件名列表
	 * @param serverPath		文件所在文件夹
	 */
	protected List<File> downloadFiles(List files,String serverPath) {
		// Downloads into temp/serverPath under the working directory and returns File objects for
		// those names, without checking that they exist.
		List resultFiles = new ArrayList();
		String fileNames[]=new String[files.size()];
		for (int i=0;i<files.size();i++) {
			String fileName = (String) files.get(i);
			fileNames[i] = fileName;
		}
		DownloadUtil.downLoad("temp", serverPath, fileNames);
		File path=new File("temp"+ File.separator +serverPath);
		for (int i=0;i<files.size();i++) {
			String fileName = (String) files.get(i);
			fileNames[i] = fileName;
			File file=new File(path, fileName);
			resultFiles.add(file);
		}
		return resultFiles;
	}
	/**
	 * 打印
	 * @param fileName
	 * @return
	 */
	protected boolean printFile(String fileName) {
		PrintUtil.drawImage(fileName,1);
		return true;
	}
	/**
	 * 从服务器下载
	 * 打印
	 * @param files
	 * @param serverPath
	 * @return
	 */
	protected boolean downloadAndPrintFiles(List files,String serverPath) {
		// The absolute paths are computed before the download, and all the files are then printed
		// in one call.
		String fileNames[]=new String[files.size()];
		List absFilePath = new ArrayList();
		File path=new File("temp"+ File.separator +serverPath);
		for (int i=0;i<files.size();i++) {
			String fileName = (String) files.get(i);
			fileNames[i] = fileName;
			File file=new File(path, fileName);
			absFilePath.add(file.getAbsolutePath());
		}
		DownloadUtil.downLoad("temp", serverPath, fileNames);
		
		PrintUtil.drawImage(absFilePath,1,null);
		return true;
	}
	/**
	 * 上传到服务器
	 * @param files
	 * @param serverPath
	 * @return
	 */
	protected boolean uploadFiles(List files, String serverPath) {
		// Uploads in list order and returns false when any upload failed.
		boolean uploaded = true;
		for (int i=0;i<files.size();i++) {
			File f = (File) files.get(i);
			uploaded &= UploadUtil.uploadFile(f, serverPath);
		}
		return uploaded;
	}
	/**
	 * 将内容写入日志
	 * @param dir
	 * @param fileName
	 * @param message
	 */
	public void loggerToFile(String dir,String fileName,String message){
		// Creates the directory and file if needed, then appends one line: the timestamp directly
		// followed by the message and a newline.
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		String format = df.format(date);
		message=format+message+"\n";
		File path=new File(dir);
		if(!path.exists()){
			path.mkdirs();
		}
		File f=new File(path,fileName);
		if(!f.exists()){
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		FileWriter fileWritter;
		try {
			fileWritter = new FileWriter(f,true);
	        BufferedWriter bufferWritter = new BufferedWriter(fileWritter);
	        bufferWritter.write(message);
	        bufferWritter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	protected void refreshDialog(){
		// Raises isRefessingPanel so the builder created during the rebuild sees it, clears the
		// control, and asks the properties dialog to rebuild its content. That dialog must already
		// be set.
		isRefessingPanel=true;
		setControl(null);
		getPropertyesDialog().updateContentPane();
		isRefessingPanel=false;
	}
	public void replaceLableName(String property, JComponent[] components) {
		
	}
	public void callRefreshDialog() {		
	}
	/**
	 * 根据entryid取
	 * @param entryid
	 * @param key
	 * @return
	 */
	public String getSystemConfig(String entryid, String key) {
		// Returns the value from the first matching row, or "" when there is none; the SQL itself
		// replaces a null value with 0.
		String sql="select nvl(value,0) value from sys_npbusi_config t \n" +
				" where t.keyword =:key\n" +
				" and t.entryid=:entryid";
		Map params = new HashMap();
		params.put("key", key);
		params.put("entryid", entryid);
		List<Map<String,String>> list=doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_SQL, sql, params, null);
		if(list!=null&&list.size()>0){
			String value = list.get(0).get("value");
			return value;
		}
		return "";
	}
	/**
	 * sysparam
	 * @param paramKey
	 * @return
	 * @throws Exception 
	 */
	public String getSysParam(String paramKey) throws Exception{
		 // Checks the client cache first. On a miss it queries the table and caches the result,
		 // storing "" when there is no row or the value is null, so later calls are served from
		 // the cache.
		 String value = (String)EOTTableForm.getCachedValue("sysparam", "sysparam_"+paramKey);
		if(value==null){
			String sql="select value from eot_sys_param t where t.key=:key";
			Map map = new EOTMap();
			map.put("key", paramKey);
			List<Map<String,String>> list=doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_SQL, sql, map, null);
			if(list!=null&&list.size()>0){
				value = ((EOTMap)list.get(0)).getString("value");
			}else{
				value="";
			}
			if(value==null){
				value="";
			}
			EOTCachedObject obj=new EOTCachedObject(EOTCachedObject.defExpireTime, value);
			EOTTableForm.putValueToCache("sysparam", "sysparam_"+paramKey,obj);
		}
		return value;
	}
	/**
	 * subsysparam
	 * @param subSystemId
	 * @param paramKey
	 * @return
	 * @throws Exception 
	 */
	public String getSubSysParam(Long subSystemId,String paramKey) throws Exception{
		// Null arguments return "" at once. The cache key for subsystem 7 and key x is
		// "subsysparam_7:x".
		if(subSystemId==null||paramKey==null){
			return "";
		}
		String value = (String)EOTTableForm.getCachedValue("subsysparam", "subsysparam_"+subSystemId.toString()+":"+paramKey);
		if(value==null){
			String sql="select value from eot_subsystem_param t \n" +
					"where t.subsystemid=:subsystemid and t.key=:key";
			Map map = new EOTMap();
			map.put("subsystemid", subSystemId);
			map.put("key", paramKey);
			List<Map<String,String>> list=doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_SQL, sql, map, null);
			if(list!=null&&list.size()>0){
				value = ((EOTMap)list.get(0)).getString("value");
			}else{
				value="";
			}
			EOTCachedObject obj=new EOTCachedObject(EOTCachedObject.defExpireTime, value);
			EOTTableForm.putValueToCache("subsysparam", "subsysparam_"+subSystemId.toString()+":"+paramKey, obj);
		}
		return value;
	}
	
	/**
	 * op_param
	 * @param openname
	 * @param paramKey
	 * @return
	 * @throws Exception
	 */
	public String getOpPramByName(String openname,String paramKey) throws Exception{
		// Not cached; returns the value column of the first matching row, or null.
		String sql="select * from eot_op_param t \n" +
				"where t.openname=:openname and t.key=:key";
		Map map = new EOTMap();
		map.put("openname", openname);
		map.put("key", paramKey);
		List<Map<String,String>> list=doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_SQL, sql, map, null);
		if(list!=null&&list.size()>0){
			return ((EOTMap)list.get(0)).getString("value");
		}
		return null;
	}
	/**
	 * op_param
	 * @param opid
	 * @param paramKey
	 * @return
	 * @throws Exception
	 */
	public String getOpPramById(Long opid,String paramKey) throws Exception{
		// Same as getOpPramByName, but matched by operation id; not cached.
		String sql="select * from eot_op_param t \n" +
				"where t.opid=:opid and t.key=:key";
		Map map = new EOTMap();
		map.put("opid", opid);
		map.put("key", paramKey);
		List<Map<String,String>> list=doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_SQL, sql, map, null);
		if(list!=null&&list.size()>0){
			return ((EOTMap)list.get(0)).getString("value");
		}
		return null;
	}
	/**
	 * regex
	 * @param regex
	 * @param value
	 * @return
	 */
	public static boolean regex(String regex,String value) {  
		// Uses find, so a match anywhere in the value counts: regex("[0-9]", "ab1") is true.
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(value);
		return m.find();
	}
	/**
	 * 全角标点符号
	 * @param value
	 * @return
	 */
	public boolean isContainCHSPunctuation(String value) {
		//。；，：“”（）、？《》
		String str="[。；，：“”（）、？《》]";  
		if(regex(str,value)){
			return true ;
		}
		return false ;
	}
	/**
	 * 是否含有中文.
	 * @param value
	 * @return
	 */
	public boolean isContainCHS(String value) {
		// Tests for any character in the basic CJK unified ideograph block.
		String str="[\u4E00-\u9FA5]";  
		if(regex(str,value)){
			return true ;
		}
		return false ;
	}
	
	public ActionCommand createActionCommand(String commandId) {
		// Returns null when the derived id is blank. Executing the command calls doExecuteCommand
		// with the original id. The security controller id is built from the new id, and the
		// command configurer then applies its settings.
		String newcommandId = getActionCommandId(commandId);
		if(!StringUtils.hasText(newcommandId)){
			return null;
		}
			ActionCommand command = new ActionCommand(newcommandId) {
				@Override
				protected void doExecuteCommand() {
					
					EOTForm.this.executeCommand(commandId);
				}
			};
			// configure the security context id on the action
			String scid = constructSecurityControllerId(newcommandId);
			command.setSecurityControllerId(scid);
			
			return (ActionCommand)getCommandConfigurer().configure(command);
	}
	private ActionCommand getActionCommand(String newcommandId) {
		// Builds a command in the same way as createActionCommand, but executing it does nothing.
		if(!StringUtils.hasText(newcommandId)){
			return null;
		}
		ActionCommand command = new ActionCommand(newcommandId) {
			@Override
			protected void doExecuteCommand() {
				
			}
		};
		// configure the security context id on the action
		String scid = constructSecurityControllerId(newcommandId);
		command.setSecurityControllerId(scid);
		
		return (ActionCommand)getCommandConfigurer().configure(command);
	}
	/**
	 * @param commandId
	 * @return
	 */
	protected String getActionCommandId(String commandId) {
		// commandId "save" on class com.x.OrderForm gives "save_OrderForm_Command": the class
		// string gains "_Command", getShortName keeps the text after the last dot, and capitalize
		// leaves the first letter upper case.
		return commandId + "_"+ StringUtils.capitalize(ClassUtils.getShortName(this.getClass() + "_Command"));
		
	}
	private void executeCommand(String commandId) {
		doExecuteCommand(commandId);
	}

	protected void doExecuteCommand(String commandId) {
		
	}
	/**
	 * 可以处理Null比较
	 * @param obj1
	 * @param obj2
	 * @return -1 <, 1 > , 0 =
	 */
	public static int compareData(Comparable obj1, Comparable obj2) {
		 // Nulls sort first: (null, 5) gives -1, (5, null) gives 1 and two nulls give 0; otherwise
		 // compareTo decides.
		 if (obj1 == null && obj2 == null)  
	            return 0;  
	        if (obj1 != null && obj2 == null)  
	            return 1;  
	        if (obj1 == null && obj2 != null)  
	             return -1;  
	        return obj1.compareTo(obj2);          
	}
	/**
	 * 可以处理Null比较
	 * @param obj1
	 * @param obj2
	 * @return true 相等，false 不等
	 */
	public static boolean isEquals(Object obj1, Object obj2) {
		 // Two nulls are equal; one null is unequal to anything else; otherwise equals decides.
		 if (obj1 == null && obj2 == null)  
	            return true;  
	        if (obj1 == null && obj2 != null)  
	            return false;  
	        if (obj1 != null && obj2 == null)  
	             return false;  
	        return obj1.equals(obj2);          
	}
	/**
	 * 获取所属系统模块
	 * @return
	 */
	protected Long getSubsystemid() {
		// Taken from the logged-in user held by ClientUserinfo.
		return ClientUserinfo.getInstance().getUser().getSubsystemid();
	}
	public Date getServerSysdate(){
		return EOTServerHelper.getServerSysDate();
	}
	public static Object getCachedValue(String type, String key){
		return EOTCacheOnClient.getCachedValue(type, key);
	}
    public static void putValueToCache(String type, String key,
            EOTCachedObject obj) {
		EOTCacheOnClient.putValueToCache(type, key, obj);
	}
    public static void setDataUpdateTime(String type, String key,
    		Object obj){
    	EOTCacheOnClient.setDataUpdateTime(type, key, obj);
    }
	
/**
 * 必填的日期查询字段默认设置为服务器当天的时间范围
 */
	public void initNecessaryDateField(){ 
		// For each required field whose value is a date HighQuery, sets a range covering the whole
		// current server day, from D 00:00:00 to D 23:59:59 for server day D. It also selects the
		// query, defaults its properties to the field name, writes it back, and commits the model
		// at the end.
		ValidatingFormModel formModel=getFormModel();
    	Set fieldNames=formModel.getFieldNames();
		this.getOpSetting().getReadOnlyCols();
		getEditablePropertyNames();
		getReadOnlyPropertyNames();
		for(int i=0;i<fieldNames.size();i++){
			String field=(String) fieldNames.toArray()[i];
			Vector<String> necessaryCols = this.getOpSetting().getNecessaryCols();
			// A TRUE from isFieldNecessary handles Date queries only; otherwise, membership in the
			// required columns handles both Date and Timestamp queries.
			if(isFieldNecessary(field)!=null&&isFieldNecessary(field)){
				Object propertyValue = getPropertyValue(field);
				if(propertyValue instanceof HighQuery){
					Class classType = ((HighQuery)propertyValue).getClassType();
					String properties = ((HighQuery)propertyValue).getProperties();
					if(classType==Date.class){
						Date serverSysdate = getServerSysdate();
				    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				    	String date = format.format(serverSysdate);
				    	// The day comes from the first ten characters of the formatted server
				    	// time, and SimpleDateFormat uses the client's default time zone.
				    	String startDate=date.substring(0,10)+" 00:00:00";
				    	String endDate=date.substring(0,10)+" 23:59:59";
				    	Date start=null;
						Date end=null;
							try {
								start = format.parse(startDate);
								end=format.parse(endDate);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							if(properties==null){
								properties=field;//当前日期
							}
							((HighQuery)propertyValue).setFieldname(field);
							((HighQuery)propertyValue).setProperties(properties);
							((HighQuery)propertyValue).setValue1(start);
							((HighQuery)propertyValue).setValue2(end);
							((HighQuery)propertyValue).setType("范围");
							((HighQuery)propertyValue).setSelect(true);
							setPropertyValue(field, propertyValue);
					}
				}
			}else if(necessaryCols.contains(field)){
				Object propertyValue = getPropertyValue(field);
				// A null from the working copy falls back to reading the bound form object with a
				// fresh wrapper.
				if(propertyValue==null){
					BeanWrapperImpl beanWrapperImp = new BeanWrapperImpl();
					beanWrapperImp.setWrappedInstance(getFormObject());
					propertyValue = beanWrapperImp.getPropertyValue(field);
				}
				if(propertyValue instanceof HighQuery){
					Class classType = ((HighQuery)propertyValue).getClassType();
					String properties = ((HighQuery)propertyValue).getProperties();
					if(classType==Date.class||classType==Timestamp.class){
						Date serverSysdate = getServerSysdate();
				    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				    	String date = format.format(serverSysdate);
				    	String startDate=date.substring(0,10)+" 00:00:00";
				    	String endDate=date.substring(0,10)+" 23:59:59";
				    	Date start=null;
						Date end=null;
							try {
								start = format.parse(startDate);
								end=format.parse(endDate);
							} catch (ParseException e) {
								e.printStackTrace();
							}
						if(properties==null){
							properties=field;//当前日期
						}
						((HighQuery)propertyValue).setFieldname(field);
						((HighQuery)propertyValue).setProperties(properties);
						((HighQuery)propertyValue).setValue1(start);
						((HighQuery)propertyValue).setValue2(end);
						((HighQuery)propertyValue).setType("范围");
						((HighQuery)propertyValue).setSelect(true);
						setPropertyValue(field, propertyValue);
					}
				}
			}
		}
		// Commits the form model after all the date ranges have been written.
		this.commit();

	}
	/**
	 * 服务端回调
	 * @param eventid
	 * @param params
	 */
	public Map doCallBackEvent(String eventid, Map params) {
		// Returns the parameters unchanged by default.
		return params;
	}
	@Override
	public void processMessage(Chat chat, Message message) {
		
	}
	public void registIMListener(){
		// Adds this form to the IM utility's listener list so processMessage receives messages.
		EOTIMUtil.getInstance().getListeners().add(this);//注册事件
	}
	@Override
	public boolean invokePicker(String fieldName, Object newValue,
			Object oldValue) {
		// This three-argument overload always returns false; the text-field overload above does
		// the work.
		return false;
	}
	public String getUniqueName() {
		return null;
	}
	public void setMessageToDialog(org.springframework.richclient.core.Message message) {
		// Ignored when no properties dialog has been set.
		if(propertyesDialog!=null){
			propertyesDialog.setMessage(message);
		}
	}
	public void initFiledFormat(){
		getComponentsMap();
	}
	
}
