/*
 * Builds a two-part range input for a query form: a lower and an upper child field joined by a
 * label, whose kind (plain or numeric text, picker, date picker, checkbox or drop-down) is chosen
 * from the class type and other settings when initComponents runs. Edits from either child reach
 * this panel through onChanged, confirmValue, fillBack or fillBackList. These update the children,
 * emit a ChangeEvent to registered listeners and pass the combined BetweenQuery to the optional
 * formatted-text listener. Picker selections are copied back by reading a bean property path from
 * the selected object through one shared BeanWrapperImpl.
 */
package com.meldavan.platform.gui.baseui.betweenquery.ui.field;

import com.elvetro.components.ui.DatePickerPanel;
import com.meldavan.platform.base.EOTPickerMapping;
import com.meldavan.platform.gui.baseui.EOTDateFormatter;
import com.meldavan.platform.gui.baseui.EOTDateWithTimeFormatter;
import com.meldavan.platform.gui.baseui.EOTFormattedDateTextField;
import com.meldavan.platform.gui.baseui.EOTFormattedTextFieldListener;
import com.meldavan.platform.gui.baseui.PickerCallBack;
import com.meldavan.platform.gui.baseui.betweenquery.domain.BetweenQuery;
import com.meldavan.platform.gui.baseui.checkbox.field.CheckboxField;
import com.meldavan.platform.gui.baseui.combobox.ui.field.ComboboxField;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.gui.baseui.picker.ui.field.PickerField;
import com.meldavan.platform.gui.baseui.picker.ui.listener.PickListener;
import com.meldavan.platform.gui.baseui.picker.ui.listener.PickerEvent;
import com.meldavan.platform.gui.baseui.picker.ui.table.PickerTable;
import com.meldavan.platform.gui.baseui.textField.EOTPickerTextField;
import com.meldavan.platform.gui.query.field.EOTQueryField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.springframework.beans.BeanWrapperImpl;

public class BetweenQueryField extends JPanel implements EOTFormattedTextFieldListener, PickerCallBack, PickListener, PropertyChangeListener {
    private String property;
    private EOTQueryField firtextField;
    private EOTQueryField sectextField;
    private Class classType;
    /**
     * Created lazily by addChangeListener, so it stays null, and fireChangeEvent does nothing,
     * until a listener is added.
     */
    private transient ArrayList changeListenerList;
    private boolean pickerFlag;
    private Picker picker;
    private String modelid;
    private String defaultType;
    private boolean uppercaseFlag;
    private EOTPickerMapping pickerMapping;
    private String keyWord;
    private List ddls;
    private String componentType;
    /**
     * Set only through setValue; getValue updates this instance in place rather than making a new
     * one.
     */
    private BetweenQuery value;
    private EOTFormattedTextFieldListener formattedTextListener;

    /**
     * A null value is treated like false, so date children show the date only.
     */
    private Boolean isShowTime;

    /**
     * With no class type set, initComponents builds two plain text children.
     */
    public BetweenQueryField() {
        initComponents();
    }

    public EOTFormattedTextFieldListener getFormattedTextListener() {
        return formattedTextListener;
    }
    public void setFormattedTextListener(EOTFormattedTextFieldListener formattedTextListener) {
        this.formattedTextListener = formattedTextListener;
    }

    /**
     * Copies both children's current values into the BetweenQuery supplied through setValue and
     * stamps it with a fixed type label. This requires setValue to have been called first.
     */
    public BetweenQuery getValue() {
        firtextField.getText();
        value.setValue1(firtextField.getValue());
        value.setValue2(sectextField.getValue());
        value.setType("范围");
        return value;
    }

    public void setValue(BetweenQuery value) {
        this.value = value;
        firtextField.setValue(value.getValue1());
        sectextField.setValue(value.getValue2());
    }

    /**
     * Only records the flag and builds no children; setClassType must run afterwards to create
     * them through initComponents.
     */
    public BetweenQueryField(boolean uppercaseFlag) {
        this.uppercaseFlag = uppercaseFlag;
    }

    public BetweenQueryField(String property, Class classType, boolean pickerFlag, String modelid) {
        this.property = property;
        this.classType = classType;
        this.pickerFlag = pickerFlag;

        // A null class type falls back to String, so the default branch of initComponents builds
        // text fields.
        if (classType == null) {
            this.classType = String.class;
        }

        this.modelid = modelid;
        initComponents();
    }

    private void initComponents() {
        JLabel jLabel = new JLabel("至");
        // Numeric text input is enabled only for Long, Integer and int; every other type,
        // including null, gets ordinary text.
        boolean IsNum = true;

        if (classType != null && (classType.equals(Long.class) || classType.equals(Integer.class) ||
                classType.equals(int.class))) {
            IsNum = true;
        } else {
            IsNum = false;
        }

        //如果ClassType为空，那么用文本框
        if (classType == null) {
            firtextField = (EOTQueryField) createPickerTextField("value1", false, IsNum, uppercaseFlag);
            sectextField = (EOTQueryField) createPickerTextField("value2", false, IsNum, uppercaseFlag);
        } else {
            // Branches are tried in order, so a picker mapping or the Picker class wins over Date,
            // checkbox and drop-down. Picker mapping, component type and drop-down list are read
            // here, so they only take effect if set before setClassType rebuilds the children.
            if (isPickerFlag() || classType.equals(Picker.class)) {
                firtextField = createPickerField("value1", uppercaseFlag);
                sectextField = createPickerField("value2", uppercaseFlag);
            } else if (classType.equals(Date.class)) {
                firtextField = createDateField("value1");
                sectextField = createDateField("value2");
            } else if (isCheckBox()) {
                firtextField = new CheckboxField("value1", modelid, property);
                sectextField = (EOTQueryField) new CheckboxField("value2", modelid, property);
            } else if (ddls != null && ddls.size() > 0) {
                firtextField = (EOTQueryField) new ComboboxField("value1", modelid, property, ddls);
                firtextField.setFormattedTextListener(this);
                sectextField = (EOTQueryField) new ComboboxField("value2", modelid, property, ddls);
                sectextField.setFormattedTextListener(this);
            } else {
                firtextField = (EOTQueryField) createPickerTextField("value1", false, IsNum, uppercaseFlag);
                sectextField = (EOTQueryField) createPickerTextField("value2", false, IsNum, uppercaseFlag);
            }
        }
        ((Component) firtextField).addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getNewValue() != null)
                    firePropertyChange("firtextField", evt.getOldValue(), firtextField.getValue());
            }
        });
        ((Component) sectextField).addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getNewValue() != null)
                    firePropertyChange("sectextField", evt.getOldValue(), sectextField.getValue());
            }
        });
        // Lower bound on the left, the joining label in the middle, upper bound on the right.
        setLayout(new BorderLayout());
        add((JComponent) firtextField, BorderLayout.WEST);
        add(jLabel, BorderLayout.CENTER);
        add((JComponent) sectextField, BorderLayout.EAST);
        setBorder(null);
        setMinimumSize(new Dimension(200, 30));
    }

    /**
     * Registers this panel both as pick listener and as formatted-text listener, so selections
     * arrive in fillBack or fillBackList and typed edits arrive in onChanged. The name given
     * (value1 or value2) is the property fillBack later receives.
     */
    private PickerField createPickerField(String name, boolean uppercaseFlag) {
        PickerField firtextField = new PickerField(modelid, property, uppercaseFlag);
        firtextField.setName(name);
        firtextField.addPickerListener(this);
        firtextField.setFormattedTextListener(this);
        return firtextField;
    }

    /**
     * Commas are never allowed in these text children. The child reports edits back to this
     * panel's onChanged.
     */
    private JComponent createPickerTextField(String name, boolean allowcomma, boolean IsNum, boolean uppercaseFlag) {
        EOTPickerTextField firtextField = new EOTPickerTextField(allowcomma, IsNum, uppercaseFlag);
        firtextField.setFormattedTextListener(this);
        firtextField.setName(name);
        return firtextField;
    }

    /**
     * The result comes from the picker mapping, not from the pickerFlag field: it is true only
     * when the mapping names a class that is not blank after trimming.
     */
    public boolean isPickerFlag() {
        if (pickerMapping != null && pickerMapping.getClassName() != null && pickerMapping.getClassName().trim().length() > 0) {
            return true;
        }
        return false;
    }
    public boolean isCombobox(){
        if (ddls != null && ddls.size() > 0){
            return true;
        }
        return false;
    }


    /**
     * The stored flag is not read by isPickerFlag or initComponents.
     */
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

    /**
     * Rebuilds the children from the new type in place of any built before, so settings made
     * earlier are applied here.
     */
    public void setClassType(Class classType) {
        this.classType = classType;
        removeAll();
        initComponents();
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

    /**
     * Any property change this panel listens to is turned into a ChangeEvent for its change
     * listeners.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        fireChangeEvent(new ChangeEvent(this));
    }

    private void fireChangeEvent(ChangeEvent event) {
        ArrayList list;
        // The list is copied under the lock, so a listener can add or remove listeners while the
        // event is being delivered without disturbing this loop.
        synchronized (this) {
            if (changeListenerList == null) {
                return;
            }
            list = (ArrayList) changeListenerList.clone();
        }
        for (int i = 0; i < list.size(); i++) {
            ((ChangeListener) list.get(i)).stateChanged(event);
        }
    }

    synchronized public void addChangeListener(ChangeListener listener) {
        if (changeListenerList == null) {
            changeListenerList = new ArrayList();
        }

        changeListenerList.add(listener);
    }

    synchronized public void removeChangeListener(ChangeListener listener) {
        if (changeListenerList != null) {
            changeListenerList.remove(listener);
        }
    }

    /**
     * Enables or disables both bounds together.
     */
    public void setFieldEditable(boolean enabled) {
        firtextField.setEnabled(enabled);
        sectextField.setEnabled(enabled);
    }

    public void onChanged(JComponent component,
                          Object value, Object oldValue) {

        // A null or blank value from either child clears both bounds, not just the one that
        // changed.
        if (value == null || value.toString().trim().length() <= 0) {
            //清空时既是清空两个字段
            Class SysDdlAll = null;
            try {
                SysDdlAll = Class.forName("com.meldavan.platform.gui.baseui.combobox.domain.SysDdlAll");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            getFirtextField().setText(null);
            getSectextField().setText(null);
        } else {
            // Only for date ranges and only when the edit came from the lower bound's inner text
            // field, which is the object compared here. If the upper bound is still empty, it is
            // filled with the end of the same day: a lower date at 09:30 gives an upper value of
            // that date at 23:59:59. The first ten formatted characters are the yyyy-MM-dd part.
            if (classType == Date.class && component == ((DatePickerPanel) firtextField).getSelectedDate()) {
                if ((sectextField.getText() == null) || sectextField.getText().equals("")) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    String d = sdf.format(value);
                    d = d.substring(0, 10) + " 23:59:59";
                    try {
                        sectextField.setValue(sdf.parse(d));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        // Listeners are notified after both bounds are settled. The outer listener receives this
        // panel and the assembled BetweenQuery, not the child and its raw value.
        fireChangeEvent(new ChangeEvent(this));
        if (getFormattedTextListener() != null) {
            getFormattedTextListener().onChanged(this, getValue(), oldValue);
        }
    }

    /**
     * Each date child registers this panel on its inner text field, which is the component
     * onChanged compares against. The formatter and the pattern are chosen together, with time for
     * isShowTime true and date only otherwise.
     */
    public DatePickerPanel createDateField(String name) {
        if (isShowTime != null && isShowTime) {
            EOTFormattedDateTextField field = new EOTFormattedDateTextField(new EOTDateWithTimeFormatter());
            DatePickerPanel datePicker = new DatePickerPanel(null,
                    field);
            datePicker.setLocale(java.util.Locale.SIMPLIFIED_CHINESE);
            datePicker.setPattern("yyyy-MM-dd HH:mm:ss");
            datePicker.isShowTime(true);
            datePicker.getSelectedDate().setFormattedTextListener(this);
            datePicker.setName(name);
            return datePicker;
        } else {
            EOTFormattedDateTextField field = new EOTFormattedDateTextField(new EOTDateFormatter());
            DatePickerPanel datePicker = new DatePickerPanel(null,
                    field);
            datePicker.setLocale(java.util.Locale.SIMPLIFIED_CHINESE);
            datePicker.setPattern("yyyy-MM-dd");
            datePicker.getSelectedDate().setFormattedTextListener(this);


            datePicker.setName(name);
            return datePicker;
        }

    }


    /**
     * The field name is ignored; the answer depends only on whether the class type is Picker.
     */
    public boolean isPickerField(String fieldName) {
        if (classType != null && classType.equals(Picker.class)) {
            return true;
        }
        return false;
    }

    /**
     * Picker callbacks below are no-ops that return fixed answers: no picker is opened here,
     * confirmation always succeeds, and check calls report false.
     */
    public boolean invokePicker(String fieldName, Object newValue, Object oldValue) {
        return false;
    }

    @Override
    public boolean invokePicker(JFormattedTextField formattedTextField, String fieldName, Object newValue, Object oldValue) {
        return false;
    }

    public boolean confirmPicker(String fieldName, Object newValue, Object oldValue) {
        return true;
    }

    public void canclePicker(String fieldName, Object newValue, Object oldValue) {
    }

    /**
     * 弹出检索窗口并填值时的回调函数
     */
    public int callbackValueChanged(String pickerName, int pickerRow, String colName, PickerTable pickerTable) {
        return 0;
    }

    public boolean callbackCheckResult(String pickerName, int pickerRow, PickerTable pickerTable) {
        return false;
    }

    public void callbackOk(String pickerName, int pickerRow, PickerTable pickerTable) {
    }

    public void callbackCancel(String pickerName) {
    }

    public void callCustomPickerOperation(String pickerName) {
    }

    public void callCustomPickerOperation(String pickerName, boolean enable) {
    }

    public int callbackValueChanged(int pickerRow, String colName, PickerTable pickerTable) {
        return 0;
    }

    public boolean callbackCheckResult(int pickerRow, PickerTable pickerTable) {
        return false;
    }

    public void callbackOk(int pickerRow, PickerTable pickerTable) {
    }

    public void callbackCancel() {
    }

    public void firePickEvent(PickerEvent event) throws Exception {
    }

    /**
     * The property name does two jobs: it picks the target child (value1 or value2) and it is also
     * the bean path read from the selected object. A null read leaves the child unchanged but
     * still reports the fill-back as handled. Any other name returns false.
     */
    public boolean fillBack(String property, Object selected) {

        if (property.equals("value1")) {
            Object propertyValue = getPropertyValue(property, selected);
            if (propertyValue == null) return true;
            String oldValue = firtextField. getText();
            firtextField.setValue(propertyValue);
            // The text is set after the value so the display shows the picked value's toString.
            // The previous text is passed to onChanged as the old value.
            firtextField.setText(propertyValue.toString());
            onChanged((JComponent) firtextField, propertyValue, oldValue);
            return true;
        } else if (property.equals("value2")) {
            Object propertyValue = getPropertyValue(property, selected);
            if (propertyValue == null) return true;
            String oldValue = sectextField. getText();
            sectextField.setValue(propertyValue);
            sectextField.setText(propertyValue.toString());
            onChanged((JComponent) sectextField, propertyValue, oldValue);
            return true;
        }
        return false;
    }

    @Override
    public void gainFocus() {

    }

    @Override
    public void lostFocus() {

    }


    /**
     * Looked up by parent path when resolving nested paths; a miss falls back to resolving the
     * parent recursively.
     */
    private Map objCache = new HashMap();
    private final String basePropertyPath = "";
    private String propertyPath;
    private String propertyName;

    /**
     * Resolves a path such as customer.code in two steps: the parent path customer is resolved
     * recursively against the selected object, then the leaf code is read from that parent. A path
     * with no separator reads directly from obj.
     */
    public Object getPropertyValue(String property, Object obj) {
        String fullProperty = getFullPropertyPath(property);
        String parentPropertyPath = getParentPropertyPath(property);

        Object parentObj = null;
        // Reference comparison works because getParentPropertyPath returns this same field when
        // the path has no separator.
        if (parentPropertyPath == basePropertyPath) {
            parentObj = obj;
        } else {
            parentObj = objCache.get(parentPropertyPath);
            if (parentObj == null) {
                parentObj = getPropertyValue(parentPropertyPath, obj);
            }
        }

        // The shared wrapper must be pointed at the parent before readProperty, which reads only
        // the leaf name from whatever instance the wrapper currently holds.
        this.beanWrapper.setWrappedInstance(parentObj);
        return readProperty(parentObj, fullProperty);
    }

    /**
     * Records the path and leaf name in fields as a side effect. An unreadable leaf yields null
     * rather than an exception.
     */
    private Object readProperty(Object parentObj, String propertyPath) {
        this.propertyPath = propertyPath;
        this.propertyName = getPropertyName(propertyPath);
        if (this.beanWrapper.isReadableProperty(this.propertyName)) {
            Object savedPropertyValue = this.beanWrapper.getPropertyValue(this.propertyName);
            return savedPropertyValue;
        }
        return null;
    }

    protected String getFullPropertyPath(String propertyPath) {
        // The field is compared with itself, so this test always holds and the path is always
        // returned unchanged.
        if (this.basePropertyPath == basePropertyPath) {
            return propertyPath;
        }
        if (propertyPath.equals(basePropertyPath)) {
            return basePropertyPath;
        }
        return basePropertyPath + '.' + propertyPath;
    }

    /**
     * After a dot the leaf excludes the dot (a.b gives b); after a bracket the bracket is kept
     * (list[0] gives [0]).
     */
    protected String getPropertyName(String propertyPath) {
        int lastSeparator = this.getLastPropertySeparatorIndex(propertyPath);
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
     * One wrapper is shared by every lookup, so lookups depend on the order of setWrappedInstance
     * and readProperty calls.
     */
    BeanWrapperImpl beanWrapper = new BeanWrapperImpl(false);

    protected String getParentPropertyPath(String propertyPath) {
        int lastSeparator = getLastPropertySeparatorIndex(propertyPath);
        return (lastSeparator == -1 ? basePropertyPath : propertyPath.substring(0, lastSeparator));
    }

    /**
     * Scans from the end. A closing bracket marks a key, so dots inside it are skipped, and an
     * opening bracket is returned at once. For map[a.b] the result is 3, for a.b it is 1, and for
     * a name without separators it is -1.
     */
    protected int getLastPropertySeparatorIndex(String propertyPath) {
        boolean inKey = false;
        for (int i = propertyPath.length() - 1; i >= 0; i--) {
            switch (propertyPath.charAt(i)) {
                case ']':
                    inKey = true;
                    break;
                case '[':
                    return i;
                case '.':
                    if (!inKey) {
                        return i;
                    }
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

    /**
     * Accepts every confirmation after routing it through onChanged, so clearing and date
     * completion also apply here.
     */
    public boolean confirmValue(JComponent component,
                                Object value, Object oldValue) {
        onChanged(component, value, oldValue);
        return true;
    }

    /**
     * Accepts every value and every fill-back without checks.
     */
    public boolean checkValue(String fieldName,
                              Object newValue, Object oldValue) {
        return true;
    }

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

    /**
     * Sets the flag whenever a class name is present, even a blank one, while isPickerFlag also
     * requires it to be non-blank.
     */
    public void setPickerMapping(EOTPickerMapping pickerMapping) {
        this.pickerMapping = pickerMapping;
        if (pickerMapping != null && pickerMapping.getClassName() != null) {
            this.setPickerFlag(true);
        }
    }

    @Override
    public boolean fillBackList(String property, List selectedDatas) {
        // Collects only non-null property values, so an empty selection still yields an empty
        // list.
        List list = new ArrayList();

        for (int i = 0; i < selectedDatas.size(); i++) {
            Object selected = selectedDatas.get(i);
            Object propertyValue = getPropertyValue(property, selected);
            if (propertyValue != null)
                list.add(propertyValue);
        }
        // Only the lower bound accepts multiple selections. It stores the list itself as the value
        // and shows its toString, for example [A, B]. The upper bound and other names are refused
        // and left unchanged.
        if (property.equals("value1")) {
            String oldValue = firtextField. getText();
            firtextField.setValue(list);
            firtextField.setText(list.toString());
            onChanged((JComponent) firtextField, list, oldValue);
            return true;
        } else if (property.equals("value2")) {
            return false;
        }
        return false;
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
        this.ddls = ddls;
    }

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    /**
     * The match is exact and case-sensitive, and it only affects initComponents if no picker or
     * date branch is taken first.
     */
    public boolean isCheckBox() {
        if (componentType != null && componentType.equals("checkbox")) {
            return true;
        }
        return false;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

}
