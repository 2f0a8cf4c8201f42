/*
 * Builds one row of a filter form as a Swing panel: a radio button that marks the condition as
 * active, a combo box of comparison operators, and one or two input fields. init picks the kind of
 * input (plain text, date or time picker, checkbox, drop-down list or picker field) from
 * classType, pickerMapping, componentType, ddls and the show-time flags, so those must be set
 * before init runs; the four-argument constructor runs init at once. Edits come back through
 * onChanged, confirmValue, fillBack and fillBackList. These tick or clear the radio button,
 * complete date ranges, notify ChangeListeners and pass the current HighQuery to the parent
 * listener. getValue and setValue move the row's state to and from one HighQuery instance that the
 * panel keeps.
 */
package com.meldavan.platform.gui.query.field;

import com.alee.laf.combobox.WebComboBox;
import com.alee.laf.radiobutton.WebRadioButton;
import com.elvetro.components.ui.DatePickerPanel;
import com.elvetro.components.ui.TimePickerPanel;
import com.meldavan.platform.base.EOTPickerMapping;
import com.meldavan.platform.gui.baseui.EOTDateFormatter;
import com.meldavan.platform.gui.baseui.EOTDateWithTimeFormatter;
import com.meldavan.platform.gui.baseui.EOTFormattedDateTextField;
import com.meldavan.platform.gui.baseui.EOTFormattedTextFieldListener;
import com.meldavan.platform.gui.baseui.EOTFormattedTimeTextField;
import com.meldavan.platform.gui.baseui.EOTTimeFormatter;
import com.meldavan.platform.gui.baseui.PickerCallBack;
import com.meldavan.platform.gui.baseui.checkbox.field.CheckboxField;
import com.meldavan.platform.gui.baseui.combobox.ui.field.ComboboxField;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.gui.baseui.picker.ui.field.PickerField;
import com.meldavan.platform.gui.baseui.picker.ui.listener.PickListener;
import com.meldavan.platform.gui.baseui.picker.ui.listener.PickerEvent;
import com.meldavan.platform.gui.baseui.picker.ui.table.PickerTable;
import com.meldavan.platform.gui.baseui.textField.EOTPickerTextField;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.richclient.application.ApplicationServices;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.factory.ComponentFactory;

/**
 * <p>
 * 针对筛选数据所构建的JPANL，根据字段参数来构建不同的输入组件
 * </p>
 * 
 */
public class QueryField extends JPanel implements EOTFormattedTextFieldListener,PickerCallBack,PickListener,PropertyChangeListener{

    /**
     * Key looked up in the picker mapping by fillBack for "value1" and by fillBackList; also
     * passed to PickerField when picker inputs are built.
     */
    private String fieldName;
    
    /**
     * Property name copied into HighQuery. It is the old value of the "comboBox" and "radioButton"
     * property events, and the fallback column when a picker mapping has no entry.
     */
    private String propertie;

    /**
     * Selected means the row's condition is included; onChanged and the first field's listener set
     * it automatically from whether a value is present.
     */
    public JRadioButton radioButton;

    /**
     * Operator list. Its selected item becomes the HighQuery type, and selecting "范围" or "in"
     * changes how the two input fields behave.
     */
    private JComboBox comboBox;

    private EOTQueryField firtextField;// 第一个输入项目

    /**
     * Enabled only while "范围" is selected, and left out of the layout for drop-down and checkbox
     * rows.
     */
    private EOTQueryField sectextField;// 第二个输入项目

    /**
     * Never null after construction or init, which replace null with String.class. Date.class
     * selects date or time pickers; Long, Integer and int make the text inputs numeric.
     */
    private Class classType;

    /**
     * Created on the first addChangeListener and guarded by this panel's monitor; null means
     * nobody listens.
     */
    private transient ArrayList changeListenerList;

    private boolean pickerFlag;
    
    private Picker picker;

    // 模块ID
    private String modelid;

    /**
     * Operator that getValue reports when the combo box has no selection; init sets it to "=",
     * "范围" for dates, or "in" for picker and checkbox rows.
     */
    private String defaultType;
    
    /**
     * Handed to the text and picker fields created in init; only the one-argument constructor and
     * the setter change it.
     */
    private boolean uppercaseFlag;
    
    /**
     * A mapping with a non-blank class name makes this a picker row; its mappings give the column
     * to read from each picked object.
     */
    private EOTPickerMapping pickerMapping;
    
    private  String keyWord;
    
    /**
     * A non-empty list makes init build ComboboxField inputs instead of text fields.
     */
    private List ddls;
    
    /**
     * Only the exact value "checkbox" changes behaviour, by making init build CheckboxField
     * inputs.
     */
    private String componentType;//设置组件控件
    
    /** 是否显示时间，如果选择是则在日期选择框后面增加时分秒  **/
    private Boolean isShowTime=false;
    
    /** 是否显示时间，如果选择是则只增加时间和下拉框**/
    private Boolean isShowTimeOnly=false;
    /**
     * 规定value必须为highquery类型
     */
    private HighQuery value = new HighQuery();

    private EOTFormattedTextFieldListener formattedTextListener;// 用于向上级事件传递的
    
    /**
     * @return Returns the formattedTextListener.
     */
    public EOTFormattedTextFieldListener getFormattedTextListener() {
        return formattedTextListener;
    }

    /**
     * @param formattedTextListener  The formattedTextListener to set.
     */
    public void setFormattedTextListener(EOTFormattedTextFieldListener formattedTextListener) {
        this.formattedTextListener = formattedTextListener;
    }
    
    /**
     * Rebuilds the HighQuery from the widgets on every call and reuses the same instance, so a
     * caller holding an earlier result sees it change. The fields must already exist, which means
     * init has run.
     */
    public HighQuery getValue() {
    	firtextField.getText();
    	if(value ==null)
    		value = new HighQuery();
		value.setValue1(firtextField.getValue());
		value.setValue2(sectextField.getValue());
		value.setSelect(radioButton.isSelected());
		value.setClassType(classType);
		value.setProperties(propertie);
		value.setFieldname(fieldName);
		// With nothing selected the stored default operator is reported instead of null.
		Object selectedItem = comboBox.getSelectedItem();
		if (selectedItem == null)
			value.setType(getDefaultType());
		else
			value.setType(selectedItem.toString());
		return value;
    }
    /**
     * Pushes a HighQuery into the widgets and keeps it as the instance getValue will fill. Null
     * deselects the row and clears both inputs.
     */
    public void setValue(HighQuery value){
    	this.value = value;
    	if (value != null) {
    		getRadioButton().setSelected(value.isSelect());
			firtextField.setValue(value.getValue1());
			sectextField.setValue(value.getValue2());
			// An empty value on a date row shows the zero placeholder text rather than a blank
			// field.
			if(value.getValue1()==null){
				if(classType.equals(Date.class)){
					firtextField.setText(getDefaultDateText());
				}else{
					firtextField.setText(null);
				}
			}else{
				// Date and time pickers take only setValue; the other inputs also get the value's
				// toString as their text.
				if(!(firtextField instanceof DatePickerPanel) &&!(firtextField instanceof TimePickerPanel)){
					firtextField.setText(value.getValue1().toString());
				}
			}
			if(value.getValue2()==null){
				if(classType.equals(Date.class)){
					sectextField.setText(getDefaultDateText());
				}else{
					sectextField.setText(null);
				}
			}else{
				if(!(sectextField instanceof DatePickerPanel)&&!(sectextField instanceof TimePickerPanel)){
					sectextField.setText(value.getValue2().toString());
				}				
			}

			// A null type leaves the current operator selection as it is.
			if (value.getType() != null)
				getComboBox().setSelectedItem(value.getType());
		}else{
			getRadioButton().setSelected(false);
			firtextField.setValue(null);
			sectextField.setValue(null);
			if(classType.equals(Date.class)){
				firtextField.setText(getDefaultDateText());
				sectextField.setText(getDefaultDateText());
			}else{
				firtextField.setText(null);
				sectextField.setText(null);
			}
		}
    }
    
    /**
     * Zero placeholder shaped like the pattern chosen in createDateField. Time-only is tested
     * first and wins even when isShowTime is also set.
     */
    private String getDefaultDateText(){
    	if(isShowTimeOnly){
    		return "00:00:00";
    	}
    	if(isShowTime!=null&&isShowTime){
    		return "0000-00-00 00:00:00";
    	}
		return "0000-00-00";
    }
   
    /**
     * Does not call init, so the input fields stay null until init is called after the other
     * settings are made.
     */
    public QueryField(boolean uppercaseFlag){
       super();
        this.uppercaseFlag = uppercaseFlag;
    }

    /**
     * Calls init immediately, so settings such as ddls, componentType, pickerMapping or the
     * show-time flags that are set after construction do not change the widgets already built.
     */
    public QueryField(String propertie, Class classType, boolean pickerFlag, String modelid) {
        super();
        this.propertie = propertie;
        this.classType=classType;
        this.pickerFlag = pickerFlag;
        if(classType==null){
        	this.classType = String.class;
        }
        this.modelid = modelid;
        init();
    }

    /**
     * 初始化控件布局
     */
    public void init() {
    	if(classType==null){
          	classType = String.class;
          }
        radioButton = new WebRadioButton();
        comboBox = new WebComboBox();
        JLabel jLabel = new JLabel("至"); //$NON-NLS-1$
        // Numeric rows get numeric text inputs and no "模糊" operator.
        boolean IsNum=true;
        if(classType !=null&&(classType.equals(Long.class)||classType.equals(Integer.class)||classType.equals(int.class))){
        	IsNum =true;
        }else{
        	IsNum =false;
        }
        if (classType == null) {
        	firtextField = (EOTQueryField) createPickerTextField("value1", false, IsNum, uppercaseFlag);//第一个输入项目
        	sectextField = (EOTQueryField) createPickerTextField("value2", false, IsNum, uppercaseFlag);
        } else {
	        // A row is a picker row either through a mapping class name or because classType is
	        // Picker.class.
	        if (!isPickerFlag() && !classType.equals(Picker.class)) {// 通过是否存在帮助框映射来判断是否是帮助框
	            if (classType.equals(Date.class)) {// 由于日期输入情况不同，需要做分别处理
	               // 分别设置第一个和第二个输入项目
	            	firtextField = createDateField("value1"); //$NON-NLS-1$
	                sectextField = createDateField("value2"); //$NON-NLS-1$
	            } else {
		            // Checkbox and drop-down inputs report their edits to this panel's onChanged
		            // through the listener registration.
		            if (isCheckBox()) {//如果设置是复选框
						firtextField = new CheckboxField("value1",modelid,propertie); // //$NON-NLS-1$
						firtextField.setFormattedTextListener(this);
						sectextField = new CheckboxField("value2",modelid,propertie); // //$NON-NLS-1$
						sectextField.setFormattedTextListener(this);
						comboBox.setSelectedItem("in");
					}else{//其他正常的输入框
						if(ddls !=null&&ddls.size()>0){
							firtextField = new ComboboxField("value1",modelid,propertie,ddls);
							firtextField.setFormattedTextListener(this);
							sectextField = new ComboboxField("value2",modelid,propertie,ddls);
							sectextField.setFormattedTextListener(this);
							// The second drop-down is hidden; at the end of init it is also left
							// out of the layout.
							sectextField.setVisible(false);
							comboBox.setSelectedItem("in");
						}else{
							firtextField = (EOTQueryField) createPickerTextField("value1", false, IsNum, uppercaseFlag);//第一个输入项目
			            	sectextField = (EOTQueryField) createPickerTextField("value2", false, IsNum, uppercaseFlag);
						}
					}
	            }
	        } else {
	        	firtextField = createPickerField("value1", uppercaseFlag);
	        	sectextField = createPickerField("value2", uppercaseFlag);
	        }
        }

        // The second input starts disabled and is enabled only by choosing "范围" in the combo box.
        sectextField.setEnabled(false);
        comboBox.setMinimumSize(new Dimension(10, 2));
        comboBox.setMaximumRowCount(6);
        comboBox.setPreferredSize(new Dimension(70,25));
        comboBox.setMaximumSize(new Dimension(70,25));
        // Reacts only to the newly selected item. setAllowcomma is switched on for both inputs for
        // "in" only, and the second input is enabled for "范围" only. Each selection is then fired
        // as a "comboBox" property change.
        comboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() != ItemEvent.SELECTED) {
                    if ("in".equals(e.getItem())) { //$NON-NLS-1$
                        if (firtextField.getText() != null && !"".equals(firtextField.getText().toString())) { //$NON-NLS-1$
                        }
                        if (sectextField.getText() != null && !"".equals(sectextField.getText().toString())) { //$NON-NLS-1$
                        }
                    }

                }
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    if ("in".equals(e.getItem())) {
                        sectextField.setAllowcomma(true);
                        firtextField.setAllowcomma(true);
                    } else {
                        sectextField.setAllowcomma(false);
                        firtextField.setAllowcomma(false);
                    }
                    if ("范围".equals(e.getItem())) {
                        sectextField.setEnabled(true);
                    } else {
                        sectextField.setEnabled(false);
                    }
                    firePropertyChange("comboBox", propertie, e.getItem());//$NON-NLS-1$//$NON-NLS-2$
                }
            }
        });
        // Normal rows: a String row gets "=", "<", "<=", ">", ">=", "in", "<>", "not in", "not
        // like", "模糊", "范围", shows "模糊" and keeps "=" as default. A Date row gets only "=" and
        // "范围", with "范围" shown and as default.
        if (!isPickerFlag()&&!isCheckBox()) {
            comboBox.addItem("=");
            setDefaultType("=");
            comboBox.setSelectedItem(0);
            if (classType != null&&!classType.equals(Date.class)) {
                comboBox.addItem("<");
                comboBox.addItem("<=");
                comboBox.addItem(">");
                comboBox.addItem(">=");
                comboBox.addItem("in");
                comboBox.addItem("<>");
                comboBox.addItem("not in");
                comboBox.addItem("not like");
                if(!IsNum){
                comboBox.addItem("模糊");
                }
            }
            comboBox.addItem("范围");
            if (String.class.equals(classType)) {
            	setDefaultType("=");
                comboBox.setSelectedItem("模糊");
            }
            if (Date.class.equals(classType)) {
                comboBox.setSelectedItem("范围");
                setDefaultType("范围");
            }
            // Every listener already registered on this panel is called directly with a "comboBox"
            // event carrying the current selection. After that the standard mechanism fires a
            // boolean "comboBox" event whose values differ so it is delivered.
            PropertyChangeListener[] propertyChangeListeners = this.getPropertyChangeListeners();
            for (int i = 0; i < propertyChangeListeners.length; i++) {
                PropertyChangeListener propertyChangeListener = propertyChangeListeners[i];
                PropertyChangeEvent evt = new PropertyChangeEvent(this, "comboBox", false, comboBox.getSelectedItem());
                propertyChangeListener.propertyChange(evt);
            }
           
            firePropertyChange("comboBox", true, false);
        } else {
            // 如果是帮助框
            comboBox.addItem("in");
            comboBox.setSelectedItem("in");
            comboBox.addItem("<>");
            comboBox.addItem("not in");
            setDefaultType("in");
        }
        // 单选按钮添加监听事件
        radioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() != ItemEvent.SELECTED) {
                    firePropertyChange("radioButton", propertie, false);
                } else {
                    firePropertyChange("radioButton", propertie, true);
                }
            }
        });
        ((Component)firtextField).addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
            	
                if (evt.getNewValue() != null) {
                    if (firtextField.getValue()!=null&&firtextField.getValue().toString().length()>0) {
                        radioButton.setSelected(true);
                    }
                    else{
                    	radioButton.setSelected(false);
                    }
                    
                    firePropertyChange("firtextField", evt.getOldValue(), firtextField.getValue());
                }
            }
        });
        ((Component)sectextField).addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getNewValue() != null) {
                    firePropertyChange("sectextField", evt.getOldValue(), sectextField.getValue());
                }
            }
        });

        // Left-to-right layout: an empty label, the radio button, the operator box, the first
        // input, then "至" and the second input.
        FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
        this.setBorder(null);
        this.setLayout(flowLayout);
        JLabel label = new JLabel();
        this.add(label);
        JPanel radioPanel = new JPanel(new BorderLayout());
        radioPanel.add(radioButton);
        this.add(radioPanel);
        JPanel comboPanel = new JPanel(new BorderLayout());
        comboPanel.add(comboBox);
        this.add(comboPanel);
        // Both inputs are forced to 110 pixels wide, using the first input's preferred height.
        Dimension preferredSize = ((JComponent)firtextField).getPreferredSize();
        ((JComponent)firtextField).setPreferredSize(new Dimension(110, preferredSize.height));
        ((JComponent)firtextField).setSize(new Dimension(110, preferredSize.height));
        ((JComponent)sectextField).setPreferredSize(new Dimension(110, preferredSize.height));
        ((JComponent)sectextField).setSize(new Dimension(110, preferredSize.height));
        this.add((JComponent)firtextField);
        // Drop-down and checkbox rows show a single input and are forced to "in".
        if(isCombobox()||isCheckBox()){
        	 comboBox.setSelectedItem("in");
        }else{
            this.add(jLabel);
            this.add((JComponent)sectextField);
        }

    }
    /**
     * The name "value1" or "value2" is the same string fillBack and fillBackList compare against.
     * The mapping is copied when the field is created, so a later setPickerMapping does not reach
     * existing fields.
     */
    private PickerField createPickerField(String name, boolean uppercaseFlag) {
        PickerField field = new PickerField(modelid, fieldName, uppercaseFlag);
        field.setName(name);// 通过value和type设置一下标志
        field.addPickerListener(this);
        field.setFormattedTextListener(this);
        field.setPickerMapping(pickerMapping);
        
        return field;
    }

    /**
     * Inputs start with allowcomma false; the operator listener switches it when "in" is chosen.
     */
    private JComponent createPickerTextField(String name, boolean allowcomma, boolean IsNum, boolean uppercaseFlag){
    	EOTPickerTextField field = new EOTPickerTextField(allowcomma,IsNum, uppercaseFlag);

        field.setFormattedTextListener(this);
        
        field.setName(name);
        return field;
    }

    public String getPropertie() {
        return propertie;
    }

    public void setPropertie(String propertie) {
        this.propertie = propertie;
    }

    /**
     * Falls back to a plain JRadioButton when init has not created one.
     */
    public JRadioButton getRadioButton() {
        if (radioButton == null)
            radioButton = new JRadioButton();
        return radioButton;
    }

    public void setRadioButton(JRadioButton radioButton) {
        this.radioButton = radioButton;
    }

    public JComboBox getComboBox() {
        if (comboBox == null)
            comboBox = new JComboBox();
        return comboBox;
    }

    public void setComboBox(JComboBox comboBox) {
        this.comboBox = comboBox;
    }


    /**
     * Decided only by a mapping class name that is non-blank after trimming; the pickerFlag field
     * is not consulted.
     */
    public boolean isPickerFlag() {
        if(pickerMapping != null && pickerMapping.getClassName()!=null&&pickerMapping.getClassName().trim().length()>0)
            return true;
        return false;
    }
    
    public boolean isCombobox(){
    	if(ddls !=null&&ddls.size()>0){
    		return true;
    	}
    	return false;
    }

    public void setPickerFlag(boolean pickerFlag) {
        this.pickerFlag = pickerFlag;
    }

    public EOTQueryField getFirtextField() {
        return firtextField;
    }

    public void setFirtextField(EOTQueryField firtextField) {
        this.firtextField = firtextField;
    }

    public EOTQueryField getSectextField() {
        return sectextField;
    }

    public void setSectextField(EOTQueryField sectextField) {
        this.sectextField = sectextField;
    }

    public Class getClassType() {
        return classType;
    }

    public void setClassType(Class classType) {
        this.classType = classType;
    }

    public String getModelid() {
        return modelid;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public Picker getPicker() {
        return picker;
    }

    public void setPicker(Picker picker) {
        this.picker = picker;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        fireChangeEvent(new ChangeEvent(this));
    }

    /**
     * Listeners run on a snapshot without the lock held, so a listener may add or remove listeners
     * during notification without disturbing the loop.
     */
    private void fireChangeEvent(ChangeEvent event) {
        ArrayList<ChangeListener> list;
        int i;
        // 复制监听器列表后在同步块外通知
        synchronized (this) {
            if (changeListenerList == null) {
                return;
            }
            list = (ArrayList) changeListenerList.clone();
        }
        for (i = 0; i < list.size(); i++)
            list.get(i).stateChanged(event);
    }

    public synchronized void addChangeListener(ChangeListener listener) {
        if (changeListenerList == null)
            changeListenerList = new ArrayList<ChangeListener>();
        changeListenerList.add(listener);
    }

    public synchronized void removeChangeListener(ChangeListener listener) {
        if (changeListenerList != null)
            changeListenerList.remove(listener);
    }

    /**
     * 设置是否可用
     * 
     * @param enabled
     */
    public void setFieldEditable(boolean enabled) {
        // Enabling also enables the second input whatever operator is chosen; the next operator
        // selection applies the "范围" rule again.
        firtextField.setEnabled(enabled);
        sectextField.setEnabled(enabled);
    }

   
	@Override
	public void onChanged(JComponent component, Object obj,Object oldValue) {
	       if (obj != null&&obj.toString().trim().length()>0 ) {
				radioButton.setSelected(true);
				//如果是日期字段，第二个输入项目补上23:59:59
				if(this.classType==Date.class){
					// Only when the edit comes from the first date picker's own text field and the
					// second input is still empty. The second input becomes the same day at
					// 23:59:59, so picking one date covers the whole day.
					if (firtextField instanceof DatePickerPanel && component == ((DatePickerPanel)firtextField).getSelectedDate()
							&&(sectextField.getText()==null||sectextField.getText().equals("")) ) {
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
						if (obj instanceof Date || obj instanceof Timestamp){
							obj = format.format(obj);//转一下格式
						} 
						String dateText = obj.toString();
						// The first ten characters are the yyyy-MM-dd part of the formatted value,
						// followed by the end-of-day time.
						String date = dateText.substring(0, 10)+" 23:59:59";
						try {
							sectextField.setValue(format.parse(date));
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					// Time-only rows copy the first time into the second while the second still
					// shows the "00:00:00" placeholder.
					if (firtextField instanceof TimePickerPanel && component == ((TimePickerPanel)firtextField).getSelectedDate()
							&&(sectextField.getText()==null||sectextField.getText().equals("00:00:00")) ) {
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						if (obj instanceof Date || obj instanceof Timestamp){
							obj = format.format(obj);//转一下格式
						} 
						sectextField.setValue(obj);
					}
					// An edit on the second input: time-only rows store it as given.
					// Date-with-time rows parse the full text. Date-only rows keep the first ten
					// characters and append 23:59:59.
					if (firtextField instanceof TimePickerPanel && component == ((TimePickerPanel)sectextField).getSelectedDate()) {
						if(isShowTimeOnly){
							SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							if (obj instanceof Date || obj instanceof Timestamp){
								obj = format.format(obj);//转一下格式
							} 
							sectextField.setValue(obj);
						}
					}else if (sectextField instanceof DatePickerPanel && component == ((DatePickerPanel)sectextField).getSelectedDate()) {
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						if (obj instanceof Date || obj instanceof Timestamp){
							obj = format.format(obj);//转一下格式
						} 
						if(isShowTime){
							String date = obj.toString();
							try {
								sectextField.setValue(format.parse(date));
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}else{
							if(obj !=null&&obj.toString().length()>10){
								obj = obj.toString().substring(0,10);
							}
							String date = obj+" 23:59:59";
							try {
								sectextField.setValue(format.parse(date));
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}		
					}
				}else if(this.classType==Date.class){
				}
			} else {
				radioButton.setSelected(false);
				Class<?> forName = null;
				try {
					forName = Class.forName("com.meldavan.platform.gui.baseui.combobox.domain.SysDdlAll");
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				getFirtextField().setText(null);
				getSectextField().setText(null);
			}
			fireChangeEvent(new ChangeEvent(this));
		//最后再向上级递归上报事件
		if(getFormattedTextListener() != null)
			getFormattedTextListener().onChanged(this, getValue(), oldValue);
	}
	
	/**
	 * 设置radioButton选中
	 * 
	 * @param select 
	 */
	public void setradioButtonSelected(boolean select){
		radioButton.setSelected(select);
	}
	/**
	 * Builds one of three pickers, time-only, date with time or date only, in that order of
	 * precedence. Each registers this panel on its inner text field and is named "value1" or
	 * "value2".
	 */
	public EOTFormattedDateTextField createDateField(String name) {
		if(isShowTimeOnly){
			EOTFormattedTimeTextField textField = new EOTFormattedTimeTextField(new EOTTimeFormatter());
	          TimePickerPanel datePicker = new TimePickerPanel(null, textField);
	          datePicker.setLocale(Locale.SIMPLIFIED_CHINESE);
	          datePicker.isShowTime(true);
	          datePicker.setPattern("HH:mm:ss");
	          datePicker.getSelectedDate().setFormattedTextListener(this);
	          datePicker.setName(name);
	          return datePicker;
		}
		if(isShowTime!=null&&isShowTime){
			EOTFormattedDateTextField textField = new EOTFormattedDateTextField(new EOTDateWithTimeFormatter());
	          DatePickerPanel datePicker = new DatePickerPanel(null, textField);
	          datePicker.setLocale(Locale.SIMPLIFIED_CHINESE);
	          datePicker.setPattern("yyyy-MM-dd HH:mm:ss");
	          datePicker.isShowTime(true);
	          datePicker.getSelectedDate().setFormattedTextListener(this);
	          datePicker.setName(name);
	          return datePicker;
		}
		EOTFormattedDateTextField textField = new EOTFormattedDateTextField(new EOTDateFormatter());
        DatePickerPanel datePicker = new DatePickerPanel(null, textField);
        datePicker.setLocale(Locale.SIMPLIFIED_CHINESE);
        datePicker.setPattern("yyyy-MM-dd");
        datePicker.getSelectedDate().setFormattedTextListener(this);
        datePicker.setName(name);
        return datePicker;
	}	
	@Override
	public boolean isPickerField(String fieldName) {
	     if (null != classType && classType.equals(Picker.class))
	            return true;
	        return false;
	}
	
	/**
	 * The picker callbacks below have fixed answers: invoke and check calls return false or 0,
	 * confirmPicker returns true, and the rest do nothing.
	 */
	@Override
	public boolean invokePicker(String fieldName, Object newValue, Object oldValue) {
		return false;
	}
	@Override
	public boolean invokePicker(JFormattedTextField formattedTextField,
			String fieldName, Object newValue, Object oldValue) {
		return false;
	}
	@Override
	public boolean confirmPicker(String fieldName, Object newValue, Object oldValue) {
		return true;
	}
	@Override
	public void canclePicker(String fieldName, Object newValue, Object oldValue) {

	}
	@Override
	public int callbackValueChanged(String pickerName, int pickerRow,
			String colName, PickerTable pickerTable) {
		return 0;
	}
	@Override
	public boolean callbackCheckResult(String pickerName, int pickerRow,
			PickerTable pickerTable) {
		return false;
	}
	@Override
	public void callbackOk(String pickerName, int pickerRow, PickerTable pickerTable) {
	}
	@Override
	public void callbackCancel(String pickerName) {

	}
	@Override
	public int callbackValueChanged(int pickerRow, String colName,
			PickerTable pickerTable) {
		return 0;
	}
	@Override
	public boolean callbackCheckResult(int pickerRow, PickerTable pickerTable) {
		return false;
	}
	@Override
	public void callbackOk(int pickerRow, PickerTable pickerTable) {
		
	}
	@Override
	public void callbackCancel() {
	}
	@Override
	public void firePickEvent(PickerEvent pickerEvent) throws Exception {
		
	}
	@Override
	public boolean fillBack(String property, Object selected) {
		EOTPickerMapping pickerMapping;
		if(property.equals("value1")) {
			pickerMapping = getPickerMapping();
			String mapColname = (String)pickerMapping.getMappings().get(fieldName);
			if(mapColname == null || mapColname.length() <= 0)
				mapColname = propertie;
			Object propertyValue = getPropertyValue(mapColname, selected);
			if(propertyValue  == null) 
				return true;
			// The previous text is kept as oldValue so that onChanged can pass it to the parent
			// listener.
			String oldValue = firtextField.getText();
			firtextField.setValue(propertyValue);
			firtextField.setText(propertyValue.toString());
			onChanged(((JComponent)firtextField), propertyValue,oldValue);
	        return true;
		} else if(property.equals("value2")) {
			pickerMapping = getPickerMapping();
			String mapColname = (String)pickerMapping.getMappings().get(propertie);
			if(mapColname == null || mapColname.length() <= 0)
				mapColname = propertie;
			Object propertyValue = getPropertyValue(mapColname, selected);
			if(propertyValue  == null) 
				return true;
			String oldValue = sectextField.getText();
			sectextField.setValue(propertyValue);
			sectextField.setText(propertyValue.toString());
			onChanged(((JComponent)sectextField), propertyValue,oldValue);
	        return true;
		} else {
			return false;
		}
	}
	@Override
	public void gainFocus() {

	}
	@Override
	public void lostFocus() {

	}
	private Map objCache = new HashMap();
	/**
	 * Empty, so getFullPropertyPath returns every path unchanged.
	 */
	private final String basePropertyPath = "";
	/**
	 * Resolves a dotted or indexed path against obj. For "dept.name" the parent path "dept" is
	 * taken from objCache or resolved recursively against obj, then the shared wrapper is pointed
	 * at that parent and "name" is read. An unreadable property gives null.
	 */
	public Object getPropertyValue(String property, Object obj) {
		String fullProperty = getFullPropertyPath(property);
        String parentPropertyPath = getParentPropertyPath(property);
        Object parentObj = null;
        if(parentPropertyPath == "")
            parentObj = obj;
        else
        {
            parentObj = objCache.get(parentPropertyPath);
            if(parentObj == null)
                parentObj = getPropertyValue(parentPropertyPath, obj);
        }
        beanWrapper.setWrappedInstance(parentObj);
        return getBeanPropertyValue(parentObj, fullProperty);
	}

	private String propertyPath;

	private String propertyName;

	/**
	 * @param propertyPath
	 *            全路径的属性名称
	 */
	private Object getBeanPropertyValue(Object parentObj, String propertyPath) {
		this.propertyPath = propertyPath;
		propertyName = getPropertyName(propertyPath);
		
		// 属性可读时返回其值
		if (beanWrapper.isReadableProperty(propertyName)) {
			Object savedPropertyValue = beanWrapper.getPropertyValue(propertyName);
			return savedPropertyValue;
		} else {
			return null;
		}
	}
	/**
     * Return a full property path based on the specified property path. If the
     * property path is not a dot-separated path, used to specified nested
     * properties, then the returned path is the same as the one passed. If the
     * property path is a nested property path then each component of the
     * property path is prepended with the base property path.
     * 
     * @param propertyPath
     *            the property path.
     * 
     * @return the full property path based on the specified property path.
     */
    protected String getFullPropertyPath(String propertyPath) {
        if ("".equals(basePropertyPath)) {
            return propertyPath;
        }
        if (propertyPath.equals("")) {
            return basePropertyPath;
        }
        StringBuffer fullProertyPath = new StringBuffer();
        String separator = ".";
        // A base path beginning with '[' is joined without a dot; for example, base "[0]" and
        // "name" give "[0]name".
        if (basePropertyPath.charAt(0) == '[') {
            separator = "";
        }
        fullProertyPath.append(basePropertyPath);
        fullProertyPath.append(separator);
        fullProertyPath.append(propertyPath);
        return fullProertyPath.toString();
    }
    /**
     * Extract and return the final property name used in the specified property
     * path. If the property path is a nested path, then this returns just the
     * name of the property to be set.
     * <p>
     * <b>Note:</b> This implementation handles indexed or map properties.
     * 
     * @param propertyPath
     *            the property path.
     * 
     * @return the property name.
     */
    protected String getPropertyName(String propertyPath) {
        // "a.b" gives "b". "items[2]" finds '[' at index 5 and keeps the bracket, giving "[2]".
        int lastSeparator = getLastPropertySeparatorIndex(propertyPath);
        if (lastSeparator == -1) {
            return propertyPath;
        }
        if (propertyPath.charAt(lastSeparator) == '.') {
            return propertyPath.substring(lastSeparator + 1);
        } else {
            return propertyPath.substring(lastSeparator);
        }
    }
    /**
     * One wrapper is shared by all lookups and re-pointed at each parent object before reading;
     * the false argument skips registering Spring's default property editors.
     */
    BeanWrapperImpl beanWrapper = new BeanWrapperImpl(false);
    /**
     * Return the property path, based on the specified property path, with the
     * final property name stripped.
     * <p>
     * <b>Note:</b> This implementation handles indexed or map properties.
     * 
     * 
     * @param propertyPath
     *            the path from which the final property name is to be stripped.
     * 
     * @return the property path specified with the final property name stripped
     *         off. If the property path specified does not contain nested
     *         properties then this will return an empty string.
     */
    protected String getParentPropertyPath(String propertyPath) {
        // "a.b.c" gives "a.b"; a path with no separator gives the empty string, which
        // getPropertyValue treats as reading from the object itself.
        int lastSeparator = getLastPropertySeparatorIndex(propertyPath);
        return lastSeparator == -1 ? "" : propertyPath.substring(0, lastSeparator);
    }
    /**
     * Return the index of the last separating character in the specified
     * property path.
     * 
     * <p>
     * This method will handle "normal" property separators (.), indexed
     * properties ([0]) and mapped properties ([myKey]).
     * 
     * 
     * @param propertyPath
     *            the property path to search.
     * 
     * @return the index of the last separator character in the specified
     *         property path.
     */
    protected int getLastPropertySeparatorIndex(String propertyPath) {
        // Scans from the end. In "map[a.b]" the ']' marks a key, so the '.' inside it is skipped
        // and the '[' at index 3 is returned; "a.b" returns 1 and "name" returns -1.
        boolean inKey = false;
        for (int i = propertyPath.length() - 1; i >= 0; i--) {
            switch (propertyPath.charAt(i)) {
                case '[':
                    return i; // this is the start of the final property, so
                // just return it
                case ']':
                    inKey = true; // we're coming backwards from the end, so
                    // this means we're in a key value
                    break;
                case '.':
                    if (!inKey)
                        return i; // we've found '.', no special array char, and
                    // we're not in a key
                    break;
            }
        }
        return -1;
    }
		public String getDefaultType() {
		return defaultType;
	}
	public void setDefaultType(String defaultType) {
		this.defaultType = defaultType;
	}
	@Override
	public boolean confirmValue(JComponent component, Object newValue,Object oldValue) {
		onChanged(component, newValue, oldValue);
        return true;
	}
	@Override
	public boolean checkValue(String fieldName, Object newValue, Object oldValue) {
		return true;
	}
	@Override
	public boolean checkCanFillBack(String property, Object selected) {
		return true;
	}
	public boolean isUppercaseFlag() {
		return uppercaseFlag;
	}
	public void setUppercaseFlag(boolean uppercaseFlag) {
		this.uppercaseFlag = uppercaseFlag;
	}
	public EOTPickerMapping getPickerMapping() {
		return pickerMapping;
	}
	public void setPickerMapping(EOTPickerMapping pickerMapping) {
		// Must be called before init for the row to become a picker row and for createPickerField
		// to copy the mapping; a null mapping leaves pickerFlag unchanged.
		this.pickerMapping = pickerMapping;
		if(pickerMapping != null && pickerMapping.getClassName()!=null) {
            setPickerFlag(true);
        }
	}
	@Override
	public boolean fillBackList(String property, List selectedDatas) {
		List list = new ArrayList();
		for(int i = 0; i < selectedDatas.size(); i++) {
			Object selected = selectedDatas.get(i);
			EOTPickerMapping pickerMapping = getPickerMapping();
			Map mappings = pickerMapping.getMappings();
			Object mapColnameObj = mappings.get(fieldName);
			String mapColname = null;
			if(mapColnameObj != null) {
                mapColname = mapColnameObj.toString();
                if(mapColname.equals("null"))
                    mapColname = null;
            }
			if(mapColname == null || mapColname.length() <= 0)
				mapColname = propertie;
			Object propertyValue = getPropertyValue(mapColname, selected);
			if(propertyValue != null)
				list.add(propertyValue);
		}
		if(property.equals("value1")) {
			String oldValue = firtextField.getText();
			firtextField.setValue(list);
			firtextField.setText(list.toString());
			onChanged(((JComponent)firtextField), list,oldValue);
			comboBox.setSelectedItem("in");
	        return true;
		} else if(property.equals("value2")) {
			return false;
		} else {
			return false;
		}
	}
	public String getKeyWord() {
		return keyWord;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public List getDdls() {
		return ddls;
	}
	public void setDdls(List ddls) {
		// Takes effect only if set before init, which decides between drop-down and text inputs.
		this.ddls = ddls;
	}
	public String getComponentType() {
		return componentType;
	}
	public void setComponentType(String componentType) {
		this.componentType = componentType;
	}
	/**
	 * Case-sensitive comparison.
	 */
	public boolean isCheckBox(){
		if(componentType !=null &&componentType.equals("checkbox")){
			return true;
		}
		return false;
	}
	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	
	/**
	 * 设置欄位長度
	 * @param textFieldColumns
	 */
	public void setColumns(int textFieldColumns) {
		// Only text-field inputs are resized; date pickers and the other input kinds keep the
		// 110-pixel width set in init.
		if(firtextField instanceof JTextField) {
			firtextField.setColumns(textFieldColumns);
			sectextField.setColumns(textFieldColumns);
		}
	}
	@Override
	public void callCustomPickerOperation(String fieldName) {
		
	}
	@Override
	public void callCustomPickerOperation(String fieldName, boolean singleChoice) {
		
	}
	
	protected ApplicationServices getApplicationServices() {
		// Services come from Spring Rich Client's global locator; getComponentFactory casts the
		// service registered for ComponentFactory.
		return ApplicationServicesLocator.services();
	}
	protected Object getService(Class serviceType) {
		return getApplicationServices().getService(serviceType);
	}

	protected ComponentFactory getComponentFactory() {
		return (ComponentFactory) getService(ComponentFactory.class);
	}
	public Boolean getIsShowTime() {
		return isShowTime;
	}
	public void setIsShowTime(Boolean isShowTime) {
		// Read by createDateField and getDefaultDateText, so it must be set before init to affect
		// the pickers.
		this.isShowTime = isShowTime;
	}
	public Boolean getIsShowTimeOnly() {
		return isShowTimeOnly;
	}
	public void setIsShowTimeOnly(Boolean isShowTimeOnly) {
		// Takes precedence over isShowTime in createDateField and getDefaultDateText; also set
		// before init.
		this.isShowTimeOnly = isShowTimeOnly;
	}
	/**
	 * A null type is ignored. Because the operator box is not editable, a type missing from its
	 * list leaves the current selection unchanged.
	 */
	public void setQtType(String type){
		if(type != null){
			this.comboBox.setSelectedItem(type);
		}
	}
	
}
