/*
 * A text field with a side button that lets the user choose a value from a lookup table and writes
 * the chosen row back through pick listeners. Construction resolves an `EOTPickerMapping` and
 * `Picker`, then attaches the button and the F1/Down key handling. The button or F1 calls
 * `showDialog`, which either builds a modal dialog around a `PickerView` or, in custom mode, hands
 * control to the `PickerCallBack`. The finish command reads the selection from the `PickerTable`
 * and passes it through `fillBackSingle`: callback check, listener fill-back, hiding the dialog
 * and popup, then `callbackOk`. The fields `picker`, `pickerView`, `dialog` and `window` are
 * shared by all these steps, and `pickerView` must exist before `doQuery`, `clearResult` or
 * `confirmPicker` run.
 */
package com.meldavan.platform.gui.baseui.picker.ui.field;

import com.meldavan.platform.base.EOTAttribute;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTOpSetting;
import com.meldavan.platform.base.EOTPickerMapping;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.gui.baseui.AbstractFormattedTextfield;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTFormattedTextFieldListener;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.PickerCallBack;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.gui.baseui.picker.ui.listener.PickListener;
import com.meldavan.platform.gui.baseui.picker.ui.listener.PickerEvent;
import com.meldavan.platform.gui.baseui.picker.ui.table.PickerTable;
import com.meldavan.platform.gui.baseui.picker.ui.view.PickerView;
import com.meldavan.platform.gui.baseui.picker.util.ResizableNoTitleDialog;
import com.meldavan.platform.gui.baseui.setSelectPanel;
import com.meldavan.platform.gui.baseui.textField.EOTPickerTextField;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.gui.query.field.EOTQueryField;
import com.meldavan.platform.util.ConfigureHelper;
import com.meldavan.platform.util.OpSetting;
import com.meldavan.platform.util.OpSettingHelper;
import com.meldavan.platform.util.OpSetting_v1;
import com.meldavan.platform.util.PropertyUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.TextUI;

import org.jdesktop.swingx.prompt.EOTBuddySupport;
import org.springframework.binding.form.FormModel;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.command.AbstractCommand;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.richclient.image.IconSource;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

/**
 * Many of the listener and query-field interface methods below are stubs that return fixed values;
 * the real work happens in the dialog, popup and fill-back methods.
 */
@SuppressWarnings(value = {"all"})
public class PickerField extends EOTPickerTextField implements EOTOpSetting
	, EOTFormattedTextFieldListener,PickListener,EOTQueryField
	,ActionListener ,PropertyChangeListener{
	private static final long serialVersionUID = 1L;

	// Set only by the table-form constructor, to the current time in milliseconds.
	public Long field_id;

	// Consulted in list order by `notifyFillBack` and `notifyFillBackList`. `setPickerListeners`
	// replaces the whole list, so listeners added earlier are dropped.
	private List pickerListeners = new ArrayList();

	// Must be set when `isCustomPickerFlag` is true, because `showDialog` calls it without a null
	// check. Otherwise it is an optional hook called before and after fill-back.
	private PickerCallBack pickerCallBack;
	
	private JButton button;

	private String title;
	
	// Created lazily by `addChangeListener` and guarded by this object's monitor. It is transient,
	// so it is not serialized with the field.
	private transient ArrayList changeListenerList;
	
	private JDialog windowpanel;
	
	private String propertyname;

	private FormModel formModel;
	
	// Column mapping taken from the picker mapping in the model-id constructor.
	private Map<String,String> relatColumn;
	
	private PickerView pickerView;

	// 0 means the picked property is declared as `Long`, `Integer` or `int` on the picker's entity
	// (see `getClassType`); 1 means anything else. `getQueryEntryValue` branches on it.
	private int columnType;

	private String entityName;
	
	// Passed to the `PickerView` when `createDialog` builds it. The popup path uses the current
	// text instead.
	private EOTEntity query;

	private Object fieldVaule;
	
	// When true, F1 or a button press without modifiers opens nothing, and `getQueryEntryValue`
	// returns null.
	private boolean allowcomma;
	
	private boolean isUpperText;

	private OpSetting opSetting;

	private Picker picker;

	private EOTForm form;

	private EOTTableForm tableform;
	
	// "0" when built from an `EOTForm`, "1" when built from an `EOTTableForm`.
	private String invokeFrom;

	// The modal picker dialog, disposed and rebuilt on every non-custom `showDialog` call.
	JDialog dialog;

	// The undecorated popup built by `show()`. It is hidden on Escape or after a successful
	// fill-back.
	private JWindow window;

	private JWindow cachedWindow;

	private EOTPickerMapping pickerMapping;
	
	private boolean uppercaseFlag=true;
	
	// In custom mode the text never becomes editable, and `showDialog` delegates to
	// `pickerCallBack` instead of opening the built-in dialog.
	private boolean isCustomPickerFlag=false;
	
	public boolean isUpperText() {
		return isUpperText;
	}

	public void setUpperText(boolean isUpperText) {
		this.isUpperText = isUpperText;
	}

	public OpSetting getOpSetting() {
		return opSetting;
	}

	public void setOpSetting(OpSetting opSetting) {
		this.opSetting = opSetting;
	}

	public boolean isCustomPickerFlag() {
		return isCustomPickerFlag;
	}

	public void setCustomPickerFlag(boolean isCustomPickerFlag) {
		this.isCustomPickerFlag = isCustomPickerFlag;
	}

	// In custom mode, enabling only forces the text to be read-only and leaves the button state
	// alone, while disabling disables the text. In normal mode the button always follows the
	// field's enabled state.
	public void setEnabled(boolean enabled) {
		if(isCustomPickerFlag){
			if(enabled){
				super.setEditable(false);
			}else{
				super.setEnabled(enabled);
			}
		}else{
			super.setEnabled(enabled);
			if(button!=null){
				button.setEnabled(enabled);
			}
		}
	}

	public void setEditable(boolean editable) {
		if(isCustomPickerFlag){
			//自定义弹出框时可编辑性由点击事件处理
			super.setEditable(false);
		}else{
			super.setEditable(editable);
			if(button!=null){
				button.setEnabled(editable);
			}
		}
	}

	@Override
	public void setName(String name) {
		super.setName(name);
	}

	public PickerField(){
	}
	
	// Assumes the form's `OpSetting` is an `OpSetting_v1` with an attribute named `fieldName`; a
	// different setting type makes the cast throw. The attribute's edit-pick mapping is stored for
	// later use by `setPicker`.
	public PickerField(EOTForm form,String fieldName){
		super(null);
		this.propertyname=fieldName;
		this.form=form;
		if(form!=null){
			OpSetting_v1 opSetting = (OpSetting_v1)form.getOpSetting();
			EOTAttribute attributeByName = opSetting.getAttributeByName(fieldName);
			EOTPickerMapping editPick = attributeByName.getEditPick();
			setPickerMapping(editPick);
		}
		// `initKeyListener` creates the button, so every constructor except the empty one leaves
		// `button` non-null.
		initKeyListener();
	}
	
	public PickerField(EOTForm form,String fieldName,boolean uppercaseFlag){
		this(form,fieldName,uppercaseFlag,false);
	}

	public PickerField(EOTForm form,String fieldName,boolean uppercaseFlag,boolean isCustomPickerFlag){
		super(true,true,uppercaseFlag);
		this.propertyname=fieldName;
		this.form=form;
		invokeFrom = "0";
		this.uppercaseFlag=uppercaseFlag;
		this.isCustomPickerFlag=isCustomPickerFlag;
		if(form!=null){
			OpSetting_v1 opSetting = (OpSetting_v1)form.getOpSetting();
			EOTAttribute attributeByName = opSetting.getAttributeByName(fieldName);
			EOTPickerMapping editPick = attributeByName.getEditPick();
			setPickerMapping(editPick);
		}
		initKeyListener();
	}
	
	// Builds the field for a table form. `getPickerOtherWheres` and `getMybatisPickerOtherWheres`
	// will then consult `tableform`, because `form` stays null.
	public PickerField(EOTTableForm tableform,String fieldName,boolean uppercaseFlag,boolean isCustomPickerFlag){
		super(true,true,uppercaseFlag);
		this.field_id = new Date().getTime();
		this.propertyname=fieldName;
		this.tableform = tableform;
		invokeFrom = "1";
		this.uppercaseFlag=uppercaseFlag;
		this.isCustomPickerFlag=isCustomPickerFlag;
		if(form!=null){
			OpSetting_v1 opSetting = (OpSetting_v1)form.getOpSetting();
			EOTAttribute attributeByName = opSetting.getAttributeByName(fieldName);
			EOTPickerMapping editPick = attributeByName.getEditPick();
			setPickerMapping(editPick);
		}
		initKeyListener();
	}
	public List getPickerListeners() {
		return pickerListeners;
	}

	public void setPickerListeners(List pickerListeners) {
		this.pickerListeners = pickerListeners;
	}
	
	// Order matters: the notify methods act on the first listener only.
	public void addPickerListener(PickListener listener)
	{
		pickerListeners.add(listener);
	}
	
	protected PickerCallBack getPickerCallBack() {
		return pickerCallBack;
	}

	public void setPickerCallBack(PickerCallBack pickerCallBack) {
		this.pickerCallBack = pickerCallBack;
	}

	/**
	 * 用于Picker字段不需要绑定到表单上
	 * @param modelid
	 * @param propertyname
	 * @param uppercaseFlag 是否是大写输入，默认为大写
	 */
	public PickerField(String modelid,String propertyname,boolean uppercaseFlag){
		// Field initializers run before this body, so `pickerMapping` and `picker` are still null
		// here. The mapping therefore always comes from `ConfigureHelper`, and the picker is
		// always created reflectively.
		this.uppercaseFlag=uppercaseFlag;
		try {
			// Runs before the lookup, so the button and key handling exist even if the mapping
			// lookup throws.
			initKeyListener();
			EOTPickerMapping mapping = null;
			if(pickerMapping==null){
				ConfigureHelper helper = ConfigureHelper.getInstance();
				mapping = helper.getPicker(modelid,propertyname);
			}else{
				mapping = pickerMapping;
			}
			if(mapping!=null){
				String className = mapping.getClassName();
				String pickerColName = mapping.getColName();
				//如果pickerColName为空的取propertyname的最后一项
				if((pickerColName==null||"".equals(pickerColName))&&!(propertyname==null)){
					if(propertyname.contains(".")&&!"com.meldavan.scm.tr.base.stqty.picker.StQtyLstPicker".equals(className)){
						pickerColName = propertyname.substring(propertyname.lastIndexOf(".")+1,propertyname.length());
					}else{
						pickerColName = propertyname;
					}
				}
				Map map = mapping.getMappings();
				if(picker==null){
					// The mapped class needs a public no-argument constructor and must implement
					// `Picker`. Any failure is printed and leaves the field without a picker.
					Class onwClass = Class.forName(className);
					picker = (Picker)onwClass.newInstance();
				}
				if(picker!=null){
					pickerMapping = mapping;
					picker.setPickerMapping(pickerMapping);
				}
				this.relatColumn = map;
				// From here on the field uses the short column name for view construction and
				// queries.
				this.propertyname = pickerColName;
				this.formModel=null;
				// `setPicker` derives `title` and `columnType` from the new picker, so it must run
				// after `propertyname` is set.
				setPicker(picker);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public PickerField(String modelid,String propertyname){
		this(modelid,propertyname,true);
	}
	
	// Button handler. The form can veto it through `canInvokePicker`. A plain click (no modifiers)
	// is ignored when `allowcomma` is set; otherwise it closes a visible popup, restores the old
	// text, and opens the dialog. A click with modifiers always opens the dialog.
	public void actionPerformed(ActionEvent e) {
		if(form!=null){
			if(!form.canInvokePicker(this.getName())){
				return;
			}
		}
		if(e.getModifiers()==0){
			try{
				if(!allowcomma){
					if(window!=null&&window.isVisible()){
						window.setVisible(false);
						setText(getOldValueStr());
					}
					showDialog();
				}
			}catch (Exception e1) {
				e1.printStackTrace();
			}
		}else{
			if(window!=null)window.setVisible(false);
			showDialog();
		}
	}
	
	// Returns the extra query conditions the form, or else the table form, supplies for this
	// field's name. Returns null when neither is set. The local copy is built but the caller gets
	// the form's own list.
	public List getPickerOtherWheres(){
		List<HighQuery> otherWheres = new ArrayList<HighQuery>();
		List<HighQuery> pickerOtherWheres = null;
		if(form!=null){
			pickerOtherWheres = form.getPickerOtherWheres(getName());
		}else if(tableform != null){
			pickerOtherWheres = tableform.getPickerOtherWheres(getName());
		}
		if(otherWheres!=null&&pickerOtherWheres!=null){
			otherWheres.clear();
			otherWheres.addAll(pickerOtherWheres);
		}else{
			otherWheres = pickerOtherWheres;
		}
		return pickerOtherWheres;
	}
	
	// Only an `EOTForm` can supply parameters; table-form and standalone fields get null.
	public Map getPickParamMap(){
		if(form!=null){
			return form.getPickParamMap(getName());
		}
		return null;
	}
	
	// Same lookup as `getPickerOtherWheres`, but for the map form of the extra conditions; returns
	// the form's own map, or null.
	public Map getMybatisPickerOtherWheres(){
		Map otherWheres = new HashMap();
		Map pickerOtherWheres = null;
		if(form!=null){
			pickerOtherWheres = form.getMybatisPickerOtherWheres(getName());
		}else if(tableform != null){
			pickerOtherWheres = tableform.getMybatisPickerOtherWheres(getName());
		}
		if(otherWheres!=null&&pickerOtherWheres!=null){
			otherWheres.clear();
			otherWheres.putAll(pickerOtherWheres);
		}else{
			otherWheres = pickerOtherWheres;
		}
		return pickerOtherWheres;
	}
	
	public Window getContainer() {
		Window container = getContainer(this);
		return container;
	}

	// Walks the parent chain recursively and returns the nearest `Window` ancestor, or null once
	// the chain ends. The argument itself is never tested, only its parents.
	public Window getContainer(Container com) {
		if (com == null)
			return null;
		Container parent = com.getParent();
		if (parent instanceof Window)
			return (Window) parent;
		return getContainer(parent);
	}
	
	@Override
	public void show(){
		if (window != null) {
			if (window.isVisible()) {
				return;
			}else{
				window.setVisible(false);
				window.dispose();
				window = null;
			}
		}
		buildPopupWindow();
		positionPopupWindow();
		window.pack();
		window.setVisible(true);
	}
	
	// Replaces the shared `pickerView`, so a later `createDialog` reuses this view instead of
	// building its own.
	private void buildPopupWindow() {
		Window container = getContainer(this);
		window = new JWindow(container);
		Container cp = window.getContentPane();
		cp.setLayout(new BorderLayout());
		
		JComponent ccp = (JComponent) window.getContentPane();
		JComponent viewComponent = null;
		pickerView = new PickerView(picker,this, formModel, propertyname, getQueryEntryValue(),form
				,createFinishCommand(),createCancelCommand(),createDesignCommand());
		viewComponent = pickerView.getControl(false);
		
		ccp.add(viewComponent, BorderLayout.CENTER);
		
		// Escape is bound both on the field and on the popup content, so it closes the popup and
		// restores the old value whether focus is in the text or in the popup's table.
		InputMap inputMap = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		KeyStroke esckey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0,
				false);
		inputMap.put(esckey, "cancle");
		getActionMap().put("cancle", new AbstractAction("cancle") {
			public void actionPerformed(ActionEvent e) {
				window.setVisible(false);
				String oldValueStr = getOldValueStr();
				setText(oldValueStr);
			}
		});
		
		inputMap =ccp.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		esckey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0,
				false);
		inputMap.put(esckey, "cancle");
		ccp.getActionMap().put("cancle", new AbstractAction("cancle") {
			public void actionPerformed(ActionEvent e) {
				window.setVisible(false);
				setText(getOldValueStr());
			}
		});
	}
	
	// Example: screen 1920x1080, field at (1800,700), 24 high, popup wanting 400x500. Then x =
	// min(1920-400, 1800) = 1520. Because 700 > 540 the popup opens above, with height capped at
	// 700, so y = 200. With the field at y=100 it opens below, capped at 1080-100-24 = 956, at y =
	// 124.
	private void positionPopupWindow(){
		Point textpoint;
        try {
            // `getLocationOnScreen` throws when the field is not showing; the popup is then left
            // unpositioned.
            textpoint = this.getLocationOnScreen();
        } catch(Exception e) {
            return;
        }
        
        int compheight=getHeight();
        
        Dimension screensize = window.getToolkit().getScreenSize();
        Dimension thissize = window.getPreferredSize();
        double x = screensize.getWidth()
                - thissize.getWidth();
        if (x > textpoint.getX())
            x = textpoint.getX();
 
        double y;
        if (textpoint.y > (screensize.getHeight() / 2.0)) {
            /* upper */
            double maxheight = textpoint.y ;
            if (thissize.getHeight() > maxheight) {
                thissize.setSize(thissize.getWidth(), maxheight);
                window.setPreferredSize(thissize);
            }
            
            y = textpoint.y - thissize.getHeight();
        } else {
            /* lower */
            double maxheight = screensize.getHeight()
                    - (textpoint.y )- compheight ;
            if (thissize.getHeight() > maxheight) {
                thissize.setSize(thissize.getWidth(), maxheight );
                window.setPreferredSize(thissize);
            }
            
            y = textpoint.y + compheight;
        }
        
        window.setLocation((int) x, (int) y);
	}
	
	// F1 mirrors the button handler: form veto, `allowcomma` check for an unmodified press, then
	// the dialog. Down moves focus into the popup's result table when the popup is visible. Any
	// other key goes to `KeyAdapter`'s default, which does nothing.
	private void initKeyListener(){
		createPickerButton();
		EOTBuddySupport.addRight(button, this);
		addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_F1) {
					if(form!=null){
						if(!form.canInvokePicker(PickerField.this.getName())){
							return;
						}
					}
					if(e.getModifiers()==0){
						try{
							if(!allowcomma){
								if(window!=null)window.setVisible(false);
								showDialog();
							}
						}catch (Exception e1) {
							e1.printStackTrace();
						}
					}else{
						if(window!=null)window.setVisible(false);
						showDialog();
					}
					// Consumed so F1 does not reach other key handlers of the field.
					e.consume();
				} else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
					e.consume();
					if(window!=null&&window.isVisible())pickerView.getResultTable().getTable().requestFocus();
				} else {
					super.keyPressed(e);
				}
			}			
		});
	}
	
	private void enableUpperCase(){
		applyUpperCase(true);
	}
	
	private void applyUpperCase(boolean isUpper){
	}
	
	// Looks up the form's `OpSetting` in the client cache by form class name, falling back to
	// `formModel` when it is not cached. Returns true if `propertyname` is one of the capital
	// columns; otherwise returns the argument unchanged.
	private boolean checkCapitalColumn(boolean isUpper){
		if(form!=null){
			OpSetting setting = (OpSetting)EOTCacheOnClient.getOpSettingMap().get(form.getClass().getName());
			Vector capitalCols;
			if(setting==null)
				setting = OpSettingHelper.getOpSettingFromFile(formModel);
			capitalCols = setting.getCapitalCols();
			if(capitalCols!=null){
				for(int i=0;i<capitalCols.size();i++){
					String str = (String)capitalCols.get(i);
					if(propertyname.equals(str))
						isUpper = true;
				}
			}
		}
		return isUpper;
	}
	
	// The icon comes from the application's `IconSource` under the key "picker.icon". The button
	// is not focusable, so tabbing skips it and clicking it leaves focus in the text.
	private void createPickerButton() {
		// loading the icon
		IconSource iconSource = (IconSource) ApplicationServicesLocator
		.services().getService(IconSource.class);
		ImageIcon icon = (ImageIcon) iconSource.getIcon("picker.icon");
		button = new JButton(icon);
		button.setSize(icon.getImage().getWidth(null), icon.getImage()
				.getHeight(null));		
		button.setIcon(icon);
		button.setMargin(new Insets(0, 0, 0, 0));
		button.setIconTextGap(0);
		button.setBorderPainted(false);
		button.setBorder(null);
		button.setFocusPainted(true);
		button.setFocusable(false);
		button.addActionListener(this);
	}
	
	// The steps must run in this order: `createDialog` sets the preferred size, `centerDialog`
	// reads it, `pack` lays out the view, and `autoSelect` runs before the modal
	// `setVisible(true)`, which blocks until finish or cancel hides the dialog.
	public void showDialog(){
		if(!isCustomPickerFlag){
			if(dialog!=null){
				dialog.setVisible(false);
				dialog.dispose();
				dialog = null;
			}
			createDialog();
			centerDialog();
			dialog.pack();
			pickerView.autoSelect();
			dialog.setVisible(true);
		}else{
			// In custom mode the callback receives whether the field is enabled, so it can open
			// its own editor as read-only or editable.
			setToolTipText("请点击按钮进行修改");
			if(isEnabled()){
				pickerCallBack.callCustomPickerOperation(propertyname,true);
			}else{
				pickerCallBack.callCustomPickerOperation(propertyname,false);
			}
		}
	}
	
	// `WHEN_IN_FOCUSED_WINDOW` makes the key work wherever focus sits inside the dialog.
	private void bindDialogKey(String name,int key,Action action){
		JComponent jcp = (JComponent) dialog.getContentPane();
		InputMap im = jcp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		KeyStroke keyctrly = KeyStroke.getKeyStroke(key,0, false);
		im.put(keyctrly, name);
		jcp.getActionMap().put(name, action);
	}

	// Example: screen 1920x1080 and preferred size 800x726 give x = (1920-800)/2 = 560 and y =
	// (1080-726)/2 = 177.
	private void centerDialog() {
		int x = (Toolkit.getDefaultToolkit().getScreenSize().width - dialog
				.getPreferredSize().width) / 2;
		int y = (Toolkit.getDefaultToolkit().getScreenSize().height - dialog
				.getPreferredSize().height) / 2;
		dialog.setLocation(x, y);
		dialog.setResizable(true);
	}
	
	// Parents the dialog to the nearest enclosing `Dialog` so it stacks above it, falling back to
	// the component's frame. The `pickerView` is built only when none exists, so one left by an
	// earlier popup is reused.
	private void createDialog(){
		Component component = this;
		while ((!(component instanceof Dialog)) && (component != null)) {
			component = component.getParent();
		}
		if (component != null) {
			dialog = new ResizableNoTitleDialog((Dialog)component, false, true);
		} else {
			Frame f = JOptionPane.getFrameForComponent(this);
			dialog = new ResizableNoTitleDialog(f, false, true);
		}
		dialog.setTitle(title);
		dialog.setModal(true);
		dialog.setUndecorated(true);
		dialog.setFocusable(true);
		PickerField selectField = this;
		if (pickerView == null){
			pickerView = new PickerView(picker,selectField, formModel,propertyname,query
					,form,createFinishCommand(),createCancelCommand(),createDesignCommand());
		}
		
		JComponent comp = pickerView.getControl(true);
		Dimension preferredSize = comp.getPreferredSize();
		Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
		int height = preferredSize.height;
		int width = preferredSize.width;
		// The height is always 70% of the screen, regardless of the view. Example: a 1080-high
		// screen gives 726, and 756 after the +30 below. The width is the view's preferred width,
		// capped at screen width minus 30.
		height = (int)(screensize.height*0.7-30);
		width = preferredSize.width;
		if(preferredSize.width>screensize.width){
			width = screensize.width-30;
		}
		Dimension dimension = new Dimension(width,height+30);
    	dialog.setPreferredSize(dimension);
    	if(comp!=null)dialog.add(comp);
    	dialog.addWindowListener(new WindowAdapter(){
			public void windowOpened(WindowEvent evt) {
				// First focuses the first formatted text field in the dialog, then moves focus to
				// the result table when it already has rows, so with results the table ends up
				// focused.
				setFocues(dialog);
				if(picker.getView().getResultTable().getFinalEventList().size()>0)picker.getView().getResultTable().getTable().requestFocus();
			}
    	});
    	
    	bindDialogKey("focuseChange", KeyEvent.VK_F12, focuseChangeAction);
	}

	
	// F12 cycles focus: table to filter field, filter field to the first formatted text field,
	// anything else to the table. It reaches the view through `picker.getView()` rather than the
	// `pickerView` field.
	private Action focuseChangeAction = new AbstractAction() {
		@Override
		public void actionPerformed(ActionEvent e) {
			if(picker.getView().getResultTable().getTable().hasFocus()){
				picker.getView().getFilterField().requestFocus();
			}else if(picker.getView().getFilterField().hasFocus()){
				setFocues(dialog);
			}else{
				picker.getView().getResultTable().getTable().requestFocus();
			}
		}
	};
	
	// Depth-first search; focuses the first `AbstractFormattedTextfield` found and returns true,
	// or returns false if the container holds none.
	public boolean setFocues(Container c){
		Component[] conponents = c.getComponents();
		for(int i=0;i<conponents.length;i++){
			Component component2 = conponents[i];
			if(component2 instanceof AbstractFormattedTextfield){
				AbstractFormattedTextfield textField = (AbstractFormattedTextfield)component2;
				textField.requestFocus();
				return true;
			}else if(component2 instanceof Container){
				if(setFocues((Container)component2))return true;
			}
		}
		return false;
	}

	
	// Every bound property change on this field is re-sent to change listeners as a `ChangeEvent`
	// whose source is this field.
	public void propertyChange(PropertyChangeEvent evt) {
		fireChangeEvent(new ChangeEvent(this));
	}
    public synchronized void addChangeListener(ChangeListener l) {
    	if (changeListenerList == null) {
    	    changeListenerList = new ArrayList();
    	}
    	changeListenerList.add(l);
    }
    public synchronized void removeChangeListener(ChangeListener l) {
    	if (changeListenerList != null) {
    	    changeListenerList.remove(l);
    	}
    }
    // Listeners are copied under the lock and called outside it, so a listener can add or remove
    // listeners during notification without a `ConcurrentModificationException`.
    private void fireChangeEvent(ChangeEvent evt) {
    	Object[] listeners;
    	synchronized (this) {
    	    if (changeListenerList == null) {
    	    	return;
    	    }
    	    listeners = changeListenerList.toArray();
    	}
    	for (int i = 0; i < listeners.length; i++) {
    	    ((ChangeListener) listeners[i]).stateChanged(evt);
    	}
    }
    public void setAllowcomma(boolean allowcomma) {		
		this.allowcomma = allowcomma;
	}

	// Examples: with `columnType` 0, "1,234" becomes 1234L and "ab" becomes "%ab%" (the parse
	// failure is printed); empty text also gives "%%". With `columnType` 1, "ab" becomes "%ab%".
	// With `allowcomma` set, the result is always null.
	public Object getQueryEntryValue(){
		if(!allowcomma){
			String textvalue = this.getText(); 
			if(textvalue!=null){
				if(columnType == 0){
					textvalue = textvalue.replace(",", "");
					try {
						Long id = Long.parseLong(textvalue);
						return id;
					} catch (NumberFormatException e) {
						e.printStackTrace();
						return "%" + textvalue + "%";
					}
				}else{
					return "%" + textvalue + "%";
				}
			}else{
				return null;
			}
		}else{
			return null;
		}
	}

	// Only fields declared directly on the entity's class are checked, not inherited ones, and
	// dotted paths are not resolved. Example: a declared `Long id` with `propertyname` "id" gives
	// 0; an inherited or `String` field gives 1.
	public int getClassType(Object query,String propertyname){
		if (propertyname == null || "".equals(propertyname) || query == null) {
			return 1;
		}
		Class classType;
		if (query.getClass() != null) {
			 classType = query.getClass();
		} else {
			return 1;
		}
		Field[] fields = classType.getDeclaredFields();
		for (Field fied : fields) {
			if (propertyname.equals(fied.getName())) {
				if (Long.class.equals(fied.getGenericType())
						|| Integer.class.equals(fied.getGenericType())
						|| int.class.equals(fied.getGenericType())) {
					return 0;
				}
			}
		}
		return 1;
	}
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPropertyname() {
		return propertyname;
	}

	public void setPropertyname(String propertyname) {
		this.propertyname = propertyname;
	}
	
	public FormModel getEditForm() {
		return formModel;
	}

	public void setEditForm(FormModel editForm) {
		this.formModel = editForm;
	}

	public Map<String, String> getRelatColumn() {
		return relatColumn;
	}

	public void setRelatColumn(Map<String, String> relatColumn) {
		this.relatColumn = relatColumn;
	}
	
	public int getColumnType() {
		return columnType;
	}

	// Only the value 1 calls `setIsNum(false)`; setting 0 leaves the numeric flag as it was.
	public void setColumnType(int columnType) {
		this.columnType = columnType;
		if(columnType == 1){
			setIsNum(false);
		}
	}

	public EOTEntity getQuery() {
		return query;
	}

	public void setQuery(EOTEntity query) {
		this.query = query;
	}

	public Picker getPicker() {
		return picker;
	}

	// A null picker is ignored. If the entity class cannot be instantiated, the exception is
	// printed after `title` is already set but before `columnType` is updated.
	public void setPicker(Picker picker) {
		try {
			if(picker==null)return;
			this.picker = picker;
			if(this.picker!=null)this.picker.setPickerMapping(pickerMapping);
			title = picker.title();
			columnType = getClassType(picker.entityClass().newInstance(),propertyname);
			setTitle(title);
			setColumnType(columnType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// These listener and query-field callbacks are no-ops, so when this field is asked directly it
	// declines fill-back and picker invocation.
	public void firePickEvent(PickerEvent event) throws Exception {
	}

	public void onChanged(JComponent component, Object newValue, Object oldValue) {
	}
	
	public boolean isPickerField(String fieldName){
		return false;
	}
	
	public boolean invokePicker(String fieldName,Object newValue,Object oldValue){
		return false;
	}
	
	public boolean confirmPicker(String fieldName,Object newValue,Object oldValue){
		return false;
	}

	// Acts only while the popup is visible: returns false with no selection, otherwise fills back
	// the selected model and returns true. With no visible popup it returns true without doing
	// anything.
	public boolean confirmPicker(){
		if(window!=null&&window.isVisible()){
			PickerTable resultTable = pickerView.getResultTable();
			Object selected = resultTable.getSelectedModel();
			int selectedRow = resultTable.getSelectedRow();
			if(resultTable.getSelectedModels().length<=0){
				return false;
			}
			resultTable.getFinalEventList().get(selectedRow);
			fillBackSingle(resultTable, selected);
			return true;
		}
		return true;
	}
	public void canclePicker(String fieldName,Object newValue,Object oldValue){
	}
	public boolean fillBack(String property,Object selected) {
		return false;
	}

	public void gainFocus() {
		
	}

	public void lostFocus() {
		
	}
	//完成按钮命令
	private ActionCommand createFinishCommand()
	{
		//点击确定事件处理
		ActionCommand finishCommand = new ActionCommand("finishCommand")
		{
			// Returns silently when nothing is selected. `fillBackSingle` reads the rows from
			// `resultTable` itself, so the selected data passed here is not what decides single
			// versus list fill-back.
			public void doExecuteCommand()
			{
				PickerTable resultTable = pickerView.getResultTable();
				resultTable.getSelectedModel();
				int selectedRow = resultTable.getSelectedRow();
				if(resultTable.getSelectedModels().length<=0){
					return;
				}
				resultTable.getFinalEventList().get(selectedRow);
				fillBackSingle(resultTable, (Object)resultTable.getSelectDataList());
			}
		};
		return finishCommand;
	}

	// Every selected row must pass `callbackCheckResult`, and the first veto aborts. The dialog
	// and popup close only if the listener accepts, but `callbackOk` runs even when it does not.
	private void fillBackRows(PickerTable resultTable, List selectdates)
	{
		boolean result;

		if(pickerCallBack!=null)
		{
			int selectRow = -1;

			int []selectRows = resultTable.getTable().getSelectedRows();

			for(int i=0; i<selectRows.length; i++)
			{
				selectRow = selectRows[i];

				boolean ret = pickerCallBack.callbackCheckResult(getName(),selectRow,resultTable);			
				if(!ret){
					return;
				}
			}
		}

		result = notifyFillBackList(getName(), resultTable.getSelectDataList());

		if(result) {
			if(dialog!=null)
				dialog.setVisible(false);
			
			if(window!=null)
				window.setVisible(false);
		}

		if(pickerCallBack!=null)
		{
			int selectRow = -1;
			
			if(resultTable!=null)
				selectRow = resultTable.getSelectedRow();
				
			pickerCallBack.callbackOk(getName(),selectRow,resultTable);
		}
	}

	// The callback checks the lead selected row first and a veto stops everything. On success the
	// dialog and popup close and the picker is marked as not showing; `callbackOk` then runs
	// whether or not the listener accepted.
	private void fillBackSingle(PickerTable resultTable, Object selected)
	{
		boolean result;

		if(pickerCallBack!=null)
		{
			int selectRow = -1;
			
			if(resultTable!=null)
				selectRow = resultTable.getSelectedRow();
				
			boolean ret = pickerCallBack.callbackCheckResult(getName(),selectRow,resultTable);			
			if(!ret){
				return;
			}
		}
		
		// Example: three selected rows take the list path; one row takes the single-object path.
		if(resultTable.getSelectDataList().size()>1)
		{			
			result = notifyFillBackList(getName(), resultTable.getSelectDataList());			
		}
		else
		{
			result = notifyFillBack(getName(), resultTable.getSelectData());			
		}
		
		if(result == true) {
			if(dialog!=null)
				dialog.setVisible(false);
			
			if(window!=null)
				window.setVisible(false);
			
			setPickerShowing(false);
		}

		if(pickerCallBack!=null)
		{
			int selectRow = -1;
			
			if(resultTable!=null)
				selectRow = resultTable.getSelectedRow();
				
			pickerCallBack.callbackOk(getName(),selectRow,resultTable);
		}
	}
	//设计按钮命令
	private ActionCommand createDesignCommand(){
		//设计按钮事件处理
		ActionCommand designCommand = new ActionCommand("designCommand"){
			// Opens a column-setup dialog listing every property of a fresh picker entity as
			// selected, with an empty unselected list. `onFinish` just returns true to close it.
			public void doExecuteCommand() {
				final PickerTable resultTable = pickerView.getResultTable();
				final EOTEntity createNewEOTEntity = picker.createNewEOTEntity();
				List propertyList = PropertyUtil.getPropertyList(createNewEOTEntity.getClass(), "");
				final JTable table = resultTable.getTable();
				final EOTGlazedTableModel model = (EOTGlazedTableModel)table.getModel();
				model.getColumnPropertyNames();
				model.getColumnLabels();
				final List selectList = propertyList;   
				final List unSelectList = new ArrayList();
				final setSelectPanel selectPanel = new setSelectPanel(new Dimension(300,500));
				selectPanel.setUnSelectDataList(unSelectList);
				selectPanel.setSelectDataList(selectList);
				final JPanel contral = selectPanel.getContral();
				final TitledApplicationDialog designDialog = new TitledApplicationDialog(){
					protected boolean onFinish() {
						return true;
					}
					
					protected JComponent createTitledDialogContentPane() {
						// The content pane is given a preferred size of 850x500, separate from the
						// 300x500 passed to the panel's constructor.
						contral.setPreferredSize(new Dimension(850, 500));
						return contral;
					}

					protected String getTitle() {
						return "表头设置";
					}
				};
				designDialog.showDialog();
			}	
		};
		return designCommand;
	}
	//取消按钮命令
	private ActionCommand createCancelCommand(){
		//取消按钮事件处理
		ActionCommand cancelCommand = new ActionCommand("cancelCommand"){
			// Only hides the modal dialog, which ends the blocking `setVisible` in `showDialog`;
			// the text and popup are left as they are.
			protected void doExecuteCommand() {
				dialog.setVisible(false);
			}			
		};
		return cancelCommand;
	}

	private boolean notifyFillBackList(String propertyname,List selectedDatas)
	{
		// The loop returns on its first pass, so only the first registered listener decides. With
		// no listeners the result is false, and the dialog then stays open.
		for(int i=0; i<pickerListeners.size(); i++)
		{
			PickListener pickListener = (PickListener)pickerListeners.get(i);
			
			if(!pickListener.checkCanFillBack(propertyname,selectedDatas)){
				return false;
			}
			return pickListener.fillBackList(propertyname,selectedDatas);
		}
		
		return false;
	}
	
	private boolean notifyFillBack(String propertyname,Object selected)
	{
		// Same first-listener rule as `notifyFillBackList`, for a single selected object.
		for(int i=0; i<pickerListeners.size(); i++)
		{
			PickListener pickListener = (PickListener)pickerListeners.get(i);
			
			if(!pickListener.checkCanFillBack(propertyname,selected)){
				return false;
			}
			return pickListener.fillBack(propertyname,selected);
		}
		
		return false;
	}
	public void saveOpSettingToCache(OpSetting log) {
	}

	// The picker may turn the property and current text into a `HighQuery`. Otherwise a plain
	// property search runs with the same value. `pickerView` must already exist.
	public void doQuery() {
		if(picker != null){
			HighQuery highQuery = picker.getHighQuery(propertyname, getQueryEntryValue());
			if(highQuery!=null){
				pickerView.getResultTable().findByPropertys(propertyname,highQuery);
				return;
			}
		}
		pickerView.getResultTable().findByProperty(propertyname, getQueryEntryValue());
		return;
	}
	
	
	public boolean confirmValue(JComponent component, Object newValue,Object oldValue) {
		return true;
	}

	public void setFocusable(boolean focusable) {
		super.setFocusable(focusable);
	}
	public void requestFocus() {
		super.requestFocus();
	}

	// Needs an existing `pickerView`, created by the popup or the dialog.
	public void clearResult(){
		pickerView.clear();
	}

	public boolean checkValue(String fieldName, Object newValue, Object oldValue) {
		return true;
	}

	@Override
	public boolean checkCanFillBack(String property, Object selected) {
		return true;
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
	}

	public EOTPickerMapping getPickerMapping() {
		return pickerMapping;
	}

	public void setPickerMapping(EOTPickerMapping pickerMapping) {
		this.pickerMapping = pickerMapping;
	}

	public boolean fillBackList(String property, List selected) {
		return false;
	}

	// Without a form there are no extra commands. Otherwise the form supplies them by this field's
	// name and its picker.
	public AbstractCommand[] getOtherActionCommands(PickerView pickerView) {
		if(form == null){
			return null;
		}
		return form.getPickerOtherActionCommands(getName(), picker);
	}

	@Override
	public void setBorder(Border border) {
		super.setBorder(border);
	}

	@Override
	public void repaint() {
		super.repaint();
	}

	@Override
	protected void setUI(ComponentUI ui) {
		super.setUI(ui);
	}

	@Override
	public void setUI(TextUI ui) {
		super.setUI(ui);
	}

	@Override
	public void setFieldBorder(Border border) {
		super.setFieldBorder(border);
	}

	@Override
	public String getText() {
		return super.getText();
	}

	@Override
	public Object getValue() {
		return super.getValue();
	}

	@Override
	public boolean isEnabled() {
		return super.isEnabled();
	}

	@Override
	public boolean isEditable() {
		return super.isEditable();
	}

	@Override
	public boolean invokePicker(JFormattedTextField formattedTextField,
			String fieldName, Object newValue, Object oldValue) {
		return false;
	}

}
