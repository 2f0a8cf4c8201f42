/*
 * Builds Swing form panels for an EOTForm on top of a table layout builder. Each bound field
 * becomes a label cell, a label gap and a component cell, and a new row starts when the configured
 * number of pairs is full. The add methods fill a context map from the form and its OpSetting_v1
 * attributes, pass it to a field-specific binder, and send the resulting Binding through
 * addBinding. addBinding sizes the cells, registers the label and component with the form, and
 * attaches the two label listeners. A Shift-drag on a label reorders fields by rewriting
 * FormLayout constraints, and a right-button release opens a popup that edits per-column settings
 * and saves them through OpSettingHelper.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.base.DefaultComboboxItem;
import com.meldavan.platform.base.EOTAttribute;
import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTOpSetting;
import com.meldavan.platform.base.EOTPickerMapping;
import com.meldavan.platform.common.colsconfig.domain.EOTColsConfig;
import com.meldavan.platform.common.colsconfig.ui.EOTColsConfigTableForm;
import com.meldavan.platform.gui.baseui.betweenquery.domain.BetweenQuery;
import com.meldavan.platform.gui.baseui.betweenquery.ui.bind.BetweenQueryFieldBinder;
import com.meldavan.platform.gui.baseui.capital.binder.EOTCapitalBinder;
import com.meldavan.platform.gui.baseui.checkbox.binder.EOTCheckBoxBinder;
import com.meldavan.platform.gui.baseui.customtype.domain.CustomType;
import com.meldavan.platform.gui.baseui.customtype.ui.CustomTypeForm;
import com.meldavan.platform.gui.baseui.layout.CellConstraints;
import com.meldavan.platform.gui.baseui.layout.FormFactory;
import com.meldavan.platform.gui.baseui.layout.FormLayout;
import com.meldavan.platform.gui.baseui.picker.PickerSetUpWidget;
import com.meldavan.platform.gui.baseui.picker.ui.bind.PickerBinder;
import com.meldavan.platform.gui.navigation.ui.GhostGlassPane;
import com.meldavan.platform.gui.query.binder.EOTQueryBinder;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.ConfigureHelper;
import com.meldavan.platform.util.EOTParams;
import com.meldavan.platform.util.OpSetting;
import com.meldavan.platform.util.OpSettingHelper;
import com.meldavan.platform.util.OpSetting_v1;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.binding.value.ValueModel;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.richclient.dialog.TitledWidgetApplicationDialog;
import org.springframework.richclient.form.FilterForm;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.BindingFactory;
import org.springframework.richclient.form.builder.TableFormBuilder;
import org.springframework.richclient.layout.Cell;
import org.springframework.richclient.layout.TableLayoutBuilder;
import org.springframework.richclient.util.Assert;
import org.springframework.richclient.widget.editor.DefaultDataEditorWidget;
import org.springframework.richclient.widget.editor.provider.AbstractDataProvider;
import org.springframework.richclient.widget.table.PropertyColumnTableDescription;

/**
 * 此布局采用fl的FormLayout 尽量采取两列形式 以label 和widget的形式，可以跨m列 比如 label可以是1列 widget是1列 也可以label 1
 * 列 widget 2列或者多列
 */
public class EOTTableFormBuilder extends TableFormBuilder {
	/**
	 * The form that every add method and inner listener reads for its id, glass pane, values and
	 * OpSetting. It is set once in the constructor and shared by all listeners this builder
	 * creates.
	 */
	private EOTForm form;

	/**
	 * Number of label/component pairs allowed on one row. Each pair uses two layout columns, so
	 * addBinding compares layout positions against columnCount * 2. It defaults to 4 and is
	 * replaced by the constructor's totalCol.
	 */
	int columnCount = 4;

	/**
	 * Pairs already placed on the current row. addBinding derives it as layout column / 2, and
	 * row() puts it back to 0 so the isNewRow checks count from an empty row.
	 */
	int currentCol = 0;

	// 1 表示按照左边标签右边组件模式排列
	int labelMode = 1;

	/**
	 * Tallest rowSpan requested on the current row. It is reset to 1 whenever addBinding wraps to
	 * a new row or isNewRow(int) breaks the row.
	 */
	int maxRowSpan = 1;

	/**
	 * Reports the flag that getForm checks to choose getFormForRefresh over a normal getForm
	 * build.
	 */
	public boolean isRefessingPanel() {
		return refreshingPanel;
	}

	/**
	 * Set this before calling getForm to make the builder return the refresh variant of the panel
	 * instead of building a fresh one.
	 */
	public void setRefessingPanel(boolean isRefessingPanel) {
		this.refreshingPanel = isRefessingPanel;
	}

	/**
	 * False by default, so getForm builds a normal panel unless a caller opts into refresh mode.
	 */
	boolean refreshingPanel = false;

	/**
	 * totalCol fixes how many pairs fit on a row. For example, totalCol 3 allows six layout
	 * columns before addBinding wraps. The form is kept for labels, registration and listeners.
	 */
	public EOTTableFormBuilder(BindingFactory bindingFactory, EOTForm form,
			int totalCol) {
		super(bindingFactory);
		this.form = form;
		columnCount = totalCol;

	}

	/**
	 * Delegates with the default of four label/component pairs per row.
	 */
	public EOTTableFormBuilder(BindingFactory bindingFactory, EOTForm form) {
		this(bindingFactory, form, 4);
	}

	/**
	 * Adds the field through the superclass and then always starts a new row, so whatever follows
	 * begins on a fresh line. The newLine value is not consulted. The returned array is the
	 * superclass's label/component array.
	 */
	public JComponent[] add(String fieldName, boolean newLine) {

		JComponent[] components = super.add(fieldName);
		row();

		return components;
	}

	/**
	 * Starts a new layout row and zeros currentCol. Any code that opens a row must come through
	 * here, or the pair count would carry over into the new row.
	 */
	@Override
	public void row() {
		super.row();
		currentCol = 0;
	}

	/**
	 * Breaks the row only once currentCol has reached columnCount. With four pairs per row and
	 * currentCol 4, it calls row(); with currentCol 3 it does nothing.
	 */
	public void isNewRow() {

		if (currentCol >= columnCount)
			row();

	}

	/**
	 * Like isNewRow(), but when the row is full it calls row() rowSpan times to step past rows
	 * occupied by tall components, then resets maxRowSpan to 1. addBinding always passes 1.
	 */
	public void isNewRow(int rowSpan) {

		if (currentCol >= columnCount) {
			for (int i = 0; i < rowSpan; i++) {
				row();
			}
			maxRowSpan = 1;
		}

	}

	/**
	 * In label mode 1, first emits a row holding a blank padded label tied to a hidden text field,
	 * which leaves vertical space before the separator. It then breaks the row, resolves the
	 * separator caption from the field face for text, adds the separator and breaks the row again,
	 * so the separator always sits on its own row.
	 */
	@Override
	public JComponent addSeparator(String text) {

		if (labelMode == 1) {

			JLabel createLabel = this.getComponentFactory().createLabel("");
			createLabel.setText("      ");
			// The hidden text field exists only so the spacer label has a component to point at
			// and the row gets both a label cell and a component cell.
			JTextField field = this.getComponentFactory().createTextField();
			createLabel.setLabelFor(field);

			field.setVisible(false);

			// Places the spacer pair in the usual label, gap, one-column component order, so the
			// spacer row has the same column structure as a field row.
			this.getLayoutBuilder().cell(createLabel, this.getLabelAttributes()); 
			this.getLayoutBuilder().labelGapCol();
			this.getLayoutBuilder().cell(field, "colSpan=1");

			this.row();
		   
		} 
		int currentCol = this.getLayoutBuilder().getCurrentCol();
		 
		this.row();

		currentCol = this.getLayoutBuilder().getCurrentCol(); 
		JLabel label = new JLabel();
		// A throwaway label is configured by the field face for text only to read its display
		// text. That text is then looked up again as a message key, falling back to itself.
		this.getFormModel().getFieldFace(text).configure(label);
		String name = label.getText();
		name = getMessage(name);
		JComponent component = super.addSeparator(name);
		// The separator keeps the untranslated key as its component name, so code that looks it up
		// by name uses the key, not the shown caption.
		component.setName(text);
 
		this.row();
		
	 
		return component;

	}

	/**
	 * Resolves the key through the application context in the default locale. The key itself is
	 * passed as the default message, so a missing entry shows the key text instead of failing.
	 */
	protected String getMessage(String key) {
		String message = Application.instance().getApplicationContext()
				.getMessage(key, null, key, Locale.getDefault());

		return message;
	}

	/**
	 * Binds the field with an empty context and places it in one column. The binding is returned
	 * so the caller can work with the combo box. The cast requires EOTComboBoxBinder to produce an
	 * EOTComboBoxBinding.
	 */
	public EOTComboBoxBinding addComboBox(String fieldName) {

		EOTComboBoxBinder binder = new EOTComboBoxBinder();

		EOTComboBoxBinding binding = (EOTComboBoxBinding) binder.bind(
				this.getFormModel(), fieldName, new HashMap());

		JComboBox jcb = (JComboBox) add(binding, "colSpan=1")[1];
		return binding;

	}

	/**
	 * Adds the form, the field name and the form's combo box model to the caller's map before
	 * binding. The caller's context is changed in place and keeps these three entries afterwards.
	 */
	public void addComboBox(String fieldName, Map context) {

		context.put("form", this.form);
		context.put("fieldName", fieldName);

		EOTComBoxModel comboBoxModel = this.form
				.getComboBoxModel(fieldName);
		context.put("comboBoxModel", comboBoxModel);

		Object value = form.getValue(fieldName);

		BeanWrapperImpl wrapper = new BeanWrapperImpl(false);
		Object formObject = form.getFormObject();
		wrapper.setWrappedInstance(formObject);
		Class<?> pt = wrapper.getPropertyType(fieldName);

		EOTComboBoxBinder binder = new EOTComboBoxBinder();

		Binding binding = binder.bind(this.getFormModel(), fieldName, context);

		add(binding, "colSpan=1");

	}

	/**
	 * Binds the field as a check box with the caller's context and places it in a single column.
	 */
	public void addCheckBox(String fieldName, Map context) {

		EOTCheckBoxBinder binder = new EOTCheckBoxBinder();

		Binding binding = binder.bind(this.getFormModel(), fieldName, context);
		add(binding, "colSpan=1");
	}

	/**
	 * Builds one query-form criterion. The three workflow and status fields are skipped and get no
	 * cell at all. Every other field gets a context with the case flag, value type, picker
	 * mapping, form and field ids, drop-down data and date options, which EOTQueryBinder turns
	 * into a one-column editor.
	 */
	public void addQuery(String fieldName, OpSetting_v1 opSetting) {

		if (fieldName.equals("wf_status")
				|| fieldName.equals("processInstanceId")
				|| fieldName.equals("eotstatus"))
			return;

		// The field must have an attribute in the OpSetting, because its picker, keyword and
		// component type are read without a null check.
		Vector<String> capitalVec = opSetting.getCapitalCols();
		EOTAttribute eotAttribute = opSetting.getAttributeByName(fieldName);
		EOTPickerMapping queryPick = eotAttribute.getEditPick();
		String keyWord = eotAttribute.getKeyWord();
		String componentType = eotAttribute.getComponentType();

		String properytyName = fieldName;
		boolean dateWithTime = eotAttribute.isDateWithTime();
		boolean showTimeOnly = eotAttribute.isShowTimeOnly();

		List ddls = eotAttribute.getDdls();
		// With a keyword, the drop-down list is first loaded through ConfigureHelper and then
		// replaced by the form's own list. If the form throws ClassNotFoundException, the trace is
		// printed and the ConfigureHelper list is kept.
		if (keyWord != null && keyWord.length() > 0) {
			ddls = ConfigureHelper.getInstance().initViewComboboxDatas(
					form.getId(), fieldName, eotAttribute.getKeyWord());

			try {
				ddls = form.getComboBoxList(properytyName);
			} catch (ClassNotFoundException e) {

				e.printStackTrace();
			}
		}

		// The flag starts true and becomes false only when the field is listed in the capital
		// columns, so listed fields are sent with uppercaseFlag false.
		boolean uppercaseFlag = true;
		if (capitalVec.contains(fieldName)) {
			uppercaseFlag = false;
		}

		HashMap context = new HashMap();
		context.put("uppercaseFlag", uppercaseFlag);

		// The field's current value is expected to be a HighQuery. Without a value model or value,
		// the defaults stay: type String and the plain field name as property.
		ValueModel valueModel = this.getFormModel().getValueModel(fieldName);
		HighQuery currentHq = null;
		if (valueModel != null) {
			currentHq = (HighQuery) valueModel.getValue();
		}
		Class classType = String.class;
		// A HighQuery replaces the type and property path, and Timestamp is reported as Date. For
		// example, a HighQuery with type Timestamp and properties "a.b" gives classType Date and
		// propertyName "a.b".
		if (currentHq != null) {
			classType = currentHq.getClassType();
			if (classType == Timestamp.class)
				classType = Date.class;
			properytyName = currentHq.getProperties();
		}
		context.put("classType", classType);

		context.put("queryPick", queryPick);
		context.put("formId", this.form.getId());
		context.put("fieldName", fieldName);

		if ("sourcecompanyid".equals(fieldName)) {
		}
		// propertyName may differ from fieldName when the HighQuery supplied a property path.
		// fieldName stays the binding key.
		context.put("propertyName", properytyName);
		context.put("keyWord", keyWord);
		context.put("ddls", ddls);
		context.put("componentType", componentType);
		context.put("dateWithTime", dateWithTime);
		context.put("showTimeOnly", showTimeOnly);

		// The binder receives the form model, the field key and the finished context, and the
		// resulting control takes one column like every other field.
		EOTQueryBinder binder = new EOTQueryBinder();
		Binding binding = binder.bind(this.getFormModel(), fieldName, context);

		add(binding, "colSpan=1");
	}

	/**
	 * Range-query counterpart of addQuery. It has no skip list, no value type and no date options.
	 * The context carries the current BetweenQuery instead, and propertyName is always the field
	 * name.
	 */
	public void addBetweenQuery(String fieldName, OpSetting_v1 opSetting) {
		Vector<String> capitalVec = opSetting.getCapitalCols();
		EOTAttribute eotAttribute = opSetting.getAttributeByName(fieldName);
		EOTPickerMapping queryPick = eotAttribute.getEditPick();
		String keyWord = eotAttribute.getKeyWord();
		String componentType = eotAttribute.getComponentType();

		List ddls = eotAttribute.getDdls();
		// Same drop-down loading as addQuery: the ConfigureHelper list is replaced by the form's
		// list unless that lookup throws ClassNotFoundException.
		if (keyWord != null && keyWord.length() > 0) {
			ddls = ConfigureHelper.getInstance().initViewComboboxDatas(
					form.getId(), fieldName, eotAttribute.getKeyWord());

			try {
				ddls = form.getComboBoxList(fieldName);
			} catch (ClassNotFoundException e) {

				e.printStackTrace();
			}
		}

		// Fields listed in the capital columns get uppercaseFlag false. All other fields get true.
		boolean uppercaseFlag = true;
		if (capitalVec.contains(fieldName))
			uppercaseFlag = false;

		HashMap context = new HashMap();
		context.put("uppercaseFlag", uppercaseFlag);

		// The value must be a BetweenQuery or null. Without a value model, null is passed and the
		// binder receives no starting range.
		ValueModel valueModel = this.getFormModel().getValueModel(fieldName);
		BetweenQuery betweenQuery = null;
		if (valueModel != null) {
			betweenQuery = (BetweenQuery) valueModel.getValue();
		}
		context.put("betweenQuery", betweenQuery);

		context.put("queryPick", queryPick);
		context.put("formId", this.form.getId());

		context.put("propertyName", fieldName);
		context.put("keyWord", keyWord);
		context.put("ddls", ddls);
		context.put("componentType", componentType);

		BetweenQueryFieldBinder binder = new BetweenQueryFieldBinder();
		Binding binding = binder.bind(this.getFormModel(), fieldName, context);

		add(binding, "colSpan=1");

	}

	/**
	 * Adds form and fieldName to the caller's context, then wraps the form object in a
	 * BeanWrapperImpl to read the declared type of fieldName. That type configures the
	 * PickerBinder, so the field must be a property of the form object.
	 */
	public void addPicker(String fieldName, Map context) {

		context.put("form", form);
		context.put("fieldName", fieldName);

		Object value = form.getValue(fieldName);

		BeanWrapperImpl wrapper = new BeanWrapperImpl(false);
		Object formObject = form.getFormObject();
		wrapper.setWrappedInstance(formObject);
		Class<?> pt = wrapper.getPropertyType(fieldName);

		PickerBinder binder = new PickerBinder(pt);

		Binding binding = binder.bind(this.getFormModel(), fieldName, context);

		this.add(binding, "colSpan=1");
	}

	/**
	 * Binds the field with EOTCapitalBinder using the caller's context and places it in one
	 * column.
	 */
	public void addCapital(String fieldName, Map context) {
		EOTCapitalBinder binder = new EOTCapitalBinder();

		Binding binding = binder.bind(this.getFormModel(), fieldName, context);

		add(binding, "colSpan=1");

	}

	/**
	 * Adds a text area through the superclass and always ends the row afterwards, whatever newLine
	 * holds, so no field shares the text area's row.
	 */
	public JComponent[] addTextArea(String fieldName, boolean newLine) {

		JComponent[] components = this.addTextArea(fieldName);

		row();
		return components;

	}

	/**
	 * Calls form.configureForm before any panel is returned, in both modes. refreshingPanel then
	 * decides between the refresh variant and a normal build.
	 */
	@Override
	public JComponent getForm() {

		form.configureForm();

		if (this.refreshingPanel) {
			return super.getFormForRefresh();
		}
		return super.getForm();
	}

	/**
	 * Add a previously created Binding to the form and return the JComponents
	 * created by the binding in a JComponent[] array. 将绑定对象添加到表单中
	 * 
	 * @param binding
	 *            the Binding to add
	 * @param wrappedComponent
	 *            the JComponent that is the actual Binding, or a wrapper if
	 *            ValidationResultsReporter is used on editing components.
	 * @param labelAttributes
	 *            the table layout cell attributes for the label
	 * @param componentAttributes
	 *            the table layout cell attributes for the component
	 * @return the components that were created for the Binding.
	 */
	@Override
	public JComponent[] addBinding(Binding binding,
			JComponent wrappedComponent, String componentAttributes,
			String labelAttributes) {

		// Both spans default to 1 and change only when the attribute string names them.
		int colSpan = 1;

		int rowSpan = 1;

		// 字段名称
		String property = binding.getProperty();
		// A null or blank attribute string becomes "colSpan=1", so the parsing below always has a
		// column span to read.
		if (componentAttributes == null || componentAttributes.trim().length() <= 0) {
			componentAttributes = "colSpan=1";
		}
		// The lookups use the lower-case keys "colspan" and "rowspan". A non-numeric value makes
		// Integer.parseInt throw NumberFormatException and the field is not added.
		Map attributes = TableLayoutBuilder.getAttributes(componentAttributes);
		String colSpanStr = (String) attributes.get("colspan");
		if (colSpanStr != null)
			colSpan = Integer.parseInt(colSpanStr);
		String rowSpanStr = (String) attributes.get("rowspan");
		// The row span is also appended to the label attributes so the label covers the same rows
		// as its component. For example, "colSpan=2 rowSpan=3" gives colSpan 2, rowSpan 3 and
		// label attributes ending in " rowSpan=3".
		if (rowSpanStr != null) {
			rowSpan = Integer.parseInt(rowSpanStr);
			labelAttributes += " rowSpan=" + rowSpan;
		}
		// A binding created for another form model is rejected here, before any label is created
		// or any layout cell is used.
		Assert.isTrue(this.getFormModel() == binding.getFormModel(),
				"Binding's form model must match FormBuilder's form model");

		JComponent component = binding.getControl();

		// The label key is the form id, a dot and the property. For example, id "order" and
		// property "amount" give "order.amount".
		String lableName = form.getId() + "." + binding.getProperty();
		JLabel label = this.createLabelFor(lableName, component);
		// The tooltip is taken from the full label text, before it is shortened further down, so
		// long captions stay readable on hover.
		label.setToolTipText(label.getText());

		// Without a wrapper, such as a validation reporter, the raw control itself is placed in
		// the layout.
		if (wrappedComponent == null) {
			wrappedComponent = component;
		}

		TableLayoutBuilder layoutBuilder = getLayoutBuilder(this.columnCount);

		// The layout column counts label and component columns. With columnCount 4 the limit is 8:
		// at column 7, a one-column field needs 7 + 1 + 1 = 9, so the row breaks first.
		int currentCol = layoutBuilder.getCurrentCol();

		// 当前列+跨列+标签占一列
		if (currentCol + colSpan + 1 > this.columnCount * 2) {
			// Wrapping starts a fresh row, so the tallest span seen resets before this field's
			// span is recorded.
			this.row();
			maxRowSpan = 1;
		}

		if (rowSpan > maxRowSpan) {
			maxRowSpan = rowSpan;
		}

		Dimension size = label.getSize();
		Dimension psize = label.getPreferredSize();

		size = wrappedComponent.getSize();
		psize = wrappedComponent.getPreferredSize();

		// Cells must go in label, gap, component order. The drag listener later finds each pair
		// through the label's labelFor and the cells recorded by this layout builder.
		layoutBuilder.cell(label, labelAttributes);
		layoutBuilder.labelGapCol();
		layoutBuilder.cell(wrappedComponent, componentAttributes);

		size = wrappedComponent.getSize();
		psize = wrappedComponent.getPreferredSize();

		// The label is named after the property. The popup and toggle listeners use this name to
		// find the column's EOTAttribute and settings entries.
		label.setName(binding.getProperty());
		// Each label gets its own press/release listener and drag listener, sharing the form's
		// glass pane and this layout builder, whose recorded cells the listeners read and rewrite.
		LabelMouseListener mouseListener = new LabelMouseListener(this.form,
				form.getGlassPane(), layoutBuilder);
		mouseListener.setGlassPane(form.getGlassPane());

		label.addMouseListener(mouseListener);

		String labelText = label.getText();

		// Captions longer than six characters are cut to six plus "...". For example, "Customer
		// Name" becomes "Custom...", while "Amount" stays whole.
		labelText = labelText.length() > 6 ? (labelText.substring(0, 6) + "...")
				: labelText;

		// Six leading spaces are prepended after the cut, so every caption starts with the same
		// padding as the spacer label in addSeparator.
		label.setText("      " + labelText);

		LabelDragListener labelMotionListener = new LabelDragListener(
				form.getGlassPane(), layoutBuilder);
		label.addMouseMotionListener(labelMotionListener);

		// Array order is label, raw control, placed component; the last two are the same object
		// when nothing was wrapped. The form registration below and the callers receive this exact
		// order.
		JComponent[] components = new JComponent[] { label, component,
				wrappedComponent };

		// The form records the trio under the property and may then replace the label's text, so
		// the final caption can differ from the shortened one set above.
		form.registComponentForField(property, components);
		form.replaceLableName(property, components);

		// Converts the layout column back to pairs. For example, layout column 6 gives currentCol
		// 3, and reaching columnCount triggers the row break below.
		this.currentCol = layoutBuilder.getCurrentCol() / 2;

		isNewRow(1);

		return components;
	}

	/**
	 * Drag handler for Shift-drag reordering. It moves the ghost image and, when the pointer is
	 * over another label, swaps layout positions of whole label/component pairs. startCell is the
	 * dragged label's cell and endCell the target's. endCell survives between drag events, so
	 * hovering over the same target is handled only once.
	 */
	class LabelDragListener extends MouseMotionAdapter {
		private GhostGlassPane glassPane;

		TableLayoutBuilder layoutBuilder;

		Cell startCell;
		Cell endCell;

		public LabelDragListener(GhostGlassPane glassPane,
				TableLayoutBuilder layoutBuilder) {
			this.glassPane = glassPane;
			this.layoutBuilder = layoutBuilder;

		}

		@Override
		public void mouseDragged(MouseEvent me) {
			if (me.isShiftDown()) {
				Component eventComponent = me.getComponent();

				// The label's parent is taken as the form panel. Later code casts that panel's
				// layout to FormLayout, so both must hold for any reordering.
				JPanel eventPanel = (JPanel) eventComponent.getParent();
				Point point = (Point) me.getPoint().clone();
				Point point_layout = (Point) me.getPoint().clone();
				// The pointer goes through screen coordinates into the glass pane's coordinates,
				// so the ghost image follows the mouse regardless of where the panel sits.
				SwingUtilities.convertPointToScreen(point, eventComponent);
				SwingUtilities.convertPointFromScreen(point, glassPane);
				glassPane.setPoint(point);
				glassPane.repaint();
				List occupiers = layoutBuilder.getOccupiers();
				// 具体定位
				point = (Point) me.getPoint().clone();
				SwingUtilities.convertPointToScreen(point, eventComponent);
				SwingUtilities.convertPointFromScreen(point, eventPanel);
				Component component = eventPanel.getComponentAt(point);
				if (!(component instanceof JLabel))
					return;
				
				// Scans every recorded layout cell. A target equal to the endCell already handled
				// returns at once, which stops the same pair from being swapped again on every
				// mouse move. The dragged label's cell becomes startCell.
				for (int i = 0; i < occupiers.size(); i++) {
					List rowContainer = (List) occupiers.get(i);
					
					for (int j = 0; j < rowContainer.size(); j++) {
						Object object = layoutBuilder.getOccupier(i, j);
						Cell cell  = null;
						if (object != null) {
							cell = (Cell) object;
							Object comp = cell.getComponent();
							if (component.equals(comp)) {
								if (endCell == null || !endCell.equals(cell)) {
									 endCell = cell;
								}
								else{
									return;
								}
								
							}
							
							if (comp.equals(eventComponent)) {
								startCell = (Cell) object;
							}
						}
					}
				}

				JLabel endLabel = (JLabel) endCell.getComponent();
				JLabel startLabel = (JLabel) startCell.getComponent();

				// topCell and bottomCell put the two ends in reading order. IsStart2End stays true
				// for a move down, or to the right within one row, and becomes false for a move up
				// or to the left.
				Cell topCell = null;
				Cell bottomCell = null;
				boolean IsStart2End = true;
				topCell = bottomCell = startCell;
				bottomCell = endCell;
				// 向上移动
				if (startCell.getStartRow() > endCell.getStartRow()) {
					bottomCell = startCell;
					topCell = endCell;
					IsStart2End = false;
				}
				// 同一行
				else if (startCell.getStartRow() == endCell.getStartRow()) {
					// 逆向移动
					if (startCell.getStartCol() > endCell.getStartCol()) {
						bottomCell = startCell;
						topCell = endCell;
						IsStart2End = false;
					} else if (startCell.getStartCol() == endCell.getStartCol()) {

						return;
					}
				}

				// Maps each placed component to its cell. A JScrollPane is stored under its
				// viewport view, so a label whose labelFor is the view inside a scroll pane still
				// finds the scroll pane's cell.
				Map<Object, Cell> componentToLayoutCellMap = new HashMap<Object, Cell>();

				for (int i = 0; i < occupiers.size(); i++) {
					List rowContainer = (List) occupiers.get(i);
					for (int j = 0; j < rowContainer.size(); j++) {
						Object object = layoutBuilder.getOccupier(i, j);
						Cell cell = null;
						if (object != null) {
							cell = (Cell) object;
							Object comp = cell.getComponent();
							if (comp instanceof JScrollPane) {
								Component sp = ((JScrollPane) comp)
										.getViewport().getView();
								componentToLayoutCellMap.put(sp, cell);
							} else {
								componentToLayoutCellMap.put(comp, cell);
							}

						}
					}

				}

				List<Cell> containedCells = new ArrayList<Cell>();
				Cell aCell = null;

				List<Cell> panelCells = new ArrayList<Cell>();
				// ---------------------------位移范围的cell找到----------------------------------------
				for (int i = 0; i < occupiers.size(); i++) {

					List rowContainer = (List) occupiers.get(i);
					for (int j = 0; j < rowContainer.size(); j++) {
						Object object = layoutBuilder.getOccupier(i, j);
						Cell cell;
						if (object != null) {
							cell = (Cell) object;
							// 第一条件满足，同一行中间列移动
							if (cell.getStartRow() == topCell.getStartRow()
									&& cell.getStartRow() == bottomCell
											.getStartRow()
									&& cell.getStartCol() >= topCell
											.getStartCol()
									&& cell.getStartCol() <= bottomCell
											.getStartCol()) {
								containedCells.add(cell);
							}

							// 第二条件满足 多行移动
							// 第三条件满足 多行 向下移动
							// 第四条件满足 多行移动
							else if (cell.getStartRow() == topCell
									.getStartRow()
									&& cell.getStartCol() >= topCell
											.getStartCol()
									&& cell.getStartRow() < bottomCell
											.getStartRow()) {
								containedCells.add(cell);
							} else if (cell.getStartRow() > topCell
									.getStartRow()
									&& cell.getStartRow() == bottomCell
											.getStartRow()
									&& cell.getStartCol() <= bottomCell
											.getStartCol()) {
								containedCells.add(cell);
							} else if (cell.getStartRow() > topCell
									.getStartRow()
									&& cell.getStartRow() < bottomCell
											.getStartRow()) {
								containedCells.add(cell);
							}

							Object cellComponent = cell.getComponent();
							if (cellComponent instanceof JPanel) {
								aCell = cell;
								panelCells.add(aCell);
							}
						}

					}
				}
				// ------------寻找上下边界区分panel--------------------------------------------------------------
				Cell upperTopCell = null; // 起点上界
				Cell lowerTopCell = null; // 起点下界
				Cell upperBomCell = null; // 终点上界
				Cell lowerBomCell = null; // 终点下界

				for (int i = 0; i < panelCells.size(); i++) {
					Cell panelCell = panelCells.get(i);
					if (panelCell.getStartRow() <= startCell.getStartRow()) {
						if (upperTopCell == null) {
							upperTopCell = panelCell;
						}
						if (panelCell.getStartRow() > upperTopCell
								.getStartRow()) {
							upperTopCell = panelCell;
						}
					}

					else {
						if (lowerTopCell == null) {
							lowerTopCell = panelCell;
						}
						if (panelCell.getStartRow() < lowerTopCell
								.getStartRow()) {
							lowerTopCell = panelCell;
						}
					}
					if (panelCell.getStartRow() <= endCell.getStartRow()) {
						if (upperBomCell == null) {
							upperBomCell = panelCell;
						}
						if (panelCell.getStartRow() > upperBomCell
								.getStartRow()) {
							upperBomCell = panelCell;
						}
					}

					else {
						if (lowerBomCell == null) {
							lowerBomCell = panelCell;
						}
						if (panelCell.getStartRow() < lowerBomCell
								.getStartRow()) {
							lowerBomCell = panelCell;
						}
					}
				}
				// --------------------------分组差距--变量的调增和选择------------------------------------------------------
				boolean sameGroup = false;
				if (upperTopCell != null
						&& upperBomCell != null
						&& upperTopCell.getComponent().equals(
								upperBomCell.getComponent())) {
					sameGroup = true;
				} else if (upperTopCell == null && upperBomCell == null) {
					sameGroup = true;
				}

				// ----------------------------处理跨越组的连接移动-------------------------------------------------------
				if (!sameGroup) {

					List<Cell> rowAddCells = new ArrayList<Cell>();

					// Before any row is inserted, these record the cells of the last end-group
					// pair, so shiftRowsBelow can skip that pair and knows which row the new one
					// followed.
					Cell lableCell = new Cell();
					Cell componentCell = new Cell();

					TreeSet<Cell> startSet = new TreeSet<Cell>();
					TreeSet<Cell> endSet = new TreeSet<Cell>();
					for (int i = 0; i < occupiers.size(); i++) {
						List rowContainer = (List) occupiers.get(i);
						for (int j = 0; j < rowContainer.size(); j++) {
							Object object = layoutBuilder.getOccupier(i, j);
							Cell cell = null;
							if (object != null) {
								cell = (Cell) object;

								// Non-label cells are put into the component map again and
								// skipped, so only labels drive the shifting and components move
								// only as their label's partner.
								if (!(cell.getComponent() instanceof JLabel)) {
									componentToLayoutCellMap.put(
											cell.getComponent(),
											cell);
									continue;
								}

								// 起点下界为null时 起点之后的标签全部移动
								if (startCell.getStartRow() == cell
										.getStartRow()
										&& startCell.getStartCol() <= cell
												.getStartCol()) {
									startSet.add(cell);
								}

								if (startCell.getStartRow() < cell
										.getStartRow()) {
									if (lowerTopCell == null) {
										startSet.add(cell);
									} else {
										if (cell.getStartRow() < lowerTopCell
												.getStartRow()) {
											startSet.add(cell);
										}
									}

								}

								if (endCell.getStartRow() == cell
										.getStartRow()
										&& endCell.getStartCol() <= cell
												.getStartCol()) {
									endSet.add(cell);
								}

								if (endCell.getStartRow() < cell.getStartRow()) {
									if (lowerBomCell == null) {
										endSet.add(cell);
									} else {
										if (cell.getStartRow() < lowerBomCell
												.getStartRow()) {
											endSet.add(cell);
										}
									}
								}

							}

						}

					}

					Iterator<Cell> iterator = startSet.iterator();
					Cell lastCell = null;
					Point lastPoint = null;

					Cell lastOtherCell = null;
					Point lastOtherPoint = null;

					FormLayout formLayout = (FormLayout) eventPanel
							.getLayout();

					// Walks the start group in Cell order and moves each pair into the previous
					// pair's slot, so the fields after the dragged one close the gap it leaves.
					// The first pair is only remembered, in fresh Cell copies, because
					// placeCellPair rewrites the original cells.
					while (iterator.hasNext()) {
						Cell thisCell = iterator.next();
						Cell curCell = new Cell();

						JLabel label = (JLabel) thisCell.getComponent();
						curCell.setComponent(label);
						this.copyCell(thisCell, curCell);
						Point currentPoint = (Point) ((JLabel) curCell
								.getComponent()).getLocation().clone();
						Object labelFor = label.getLabelFor();
						Cell otherCell = componentToLayoutCellMap
								.get(label.getLabelFor());
						Cell secondCell = new Cell();

						// Each label must have a mapped component through labelFor; the pair's
						// component cell and location are copied before anything moves.
						JComponent labelForComponent = otherCell
								.getComponent();
						secondCell.setComponent(labelForComponent);
						this.copyCell(otherCell, secondCell);
						Point currentOtherPoint = (Point) secondCell
								.getComponent().getLocation().clone();
						if (lastCell == null) {
							lastCell = new Cell();
							lastOtherCell = new Cell();
						} else {
							placeCellPair(formLayout, lastCell, lastPoint,
									lastOtherCell, lastOtherPoint, thisCell,
									label, otherCell, labelForComponent);
						}

						lastPoint = currentPoint;
						lastCell.setComponent(curCell
								.getComponent());
						this.copyCell(curCell, lastCell);

						lastOtherPoint = currentOtherPoint;
						lastOtherCell
								.setComponent(secondCell.getComponent());
						this.copyCell(secondCell, lastOtherCell);

					}

					List<Cell> cellList = new ArrayList<Cell>();

					Iterator<Cell> iterator_end = endSet.iterator();
					while (iterator_end.hasNext()) {
						Cell thisCell =  iterator_end.next();

						cellList.add(thisCell);

					}

					lastCell = null;
					lastPoint = null;
					lastOtherPoint = null;
					// 终点处理从后往前
					for (int i = cellList.size() - 1; i >= 0; i--) {

						Cell thisCell = cellList.get(i);

						JLabel label = (JLabel) thisCell.getComponent();
						Cell curCell = new Cell();
						curCell.setComponent(label);

						this.copyCell(thisCell, curCell);

						Point currentPoint = (Point) ((JLabel) curCell
								.getComponent()).getLocation().clone();
						Cell otherCell = componentToLayoutCellMap
								.get(label.getLabelFor());
						Cell secondCell  = new Cell();

						JComponent labelForComponent = otherCell
								.getComponent();
						secondCell.setComponent(labelForComponent);
						this.copyCell(otherCell, secondCell);

						Point currentOtherPoint = (Point) secondCell
								.getComponent().getLocation().clone();

						if (lastCell == null) {

							// The last pair takes the larger of its start and end column for both
							// its label and its component, to test whether it can move four layout
							// columns right within formLayout's column count.
							int start = thisCell.getStartCol() > thisCell
									.getEndCol() ? thisCell.getStartCol()
									: thisCell.getEndCol();
							int otherStart = otherCell.getStartCol() > otherCell
									.getEndCol() ? otherCell.getStartCol()
									: otherCell.getEndCol();
							// 判断是否能直接在下方的空白移动
							int colCount = formLayout.getColumnCount();
							// It moves four columns right only when both cells still fit. For
							// example, with 12 columns, a label ending at 5 and a component at 7
							// move, while a label at 9 (13 > 12) forces a new row.
							if ((start + 4) <= colCount
									&& otherStart + 4 <= colCount) {
								thisCell.setStartCol(thisCell.getStartCol() + 4);
								thisCell.setEndCol(thisCell.getEndCol() + 4);
								otherCell.setStartCol(otherCell.getStartCol() + 4);
								otherCell.setEndCol(otherCell.getEndCol() + 4);
							}
							// 无法直接在下方移动
							else {

								// The unmoved label and component cells are copied here, before
								// they are changed, so shiftRowsBelow can recognise the pair and
								// knows its original row.
								lableCell.setComponent(thisCell.getComponent());
								this.copyCell(thisCell, lableCell);
								componentCell
										.setComponent(otherCell
												.getComponent());
								this.copyCell(otherCell, componentCell);

								// 插入新行
								formLayout.insertRow(thisCell
										.getStartRow() + 1,
										FormFactory.DEFAULT_ROWSPEC);

								thisCell.setStartRow(thisCell.getStartRow() + 1);
								thisCell.setEndRow(thisCell.getEndRow() + 1);
								thisCell.setStartCol(1);
								thisCell.setEndCol(1);
								otherCell.setStartRow(otherCell.getStartRow() + 1);
								otherCell.setEndRow(otherCell.getEndRow() + 1);
								otherCell.setStartCol(3);
								otherCell.setEndCol(3);

								rowAddCells.add(lableCell);
							}
							// Constraints are cloned when handed to the layout, so later edits to
							// a Cell do not change the constraints the layout already holds.
							formLayout.setConstraints(
									(Component) thisCell.getComponent(),
									(CellConstraints) thisCell
											.getCellConstraints().clone());
							formLayout.setConstraints(
									(Component) otherCell.getComponent(),
									(CellConstraints) otherCell
											.getCellConstraints().clone());

							lastCell = new Cell();
							lastOtherCell = new Cell();
						} else {
							placeCellPair(formLayout, lastCell, lastPoint,
									lastOtherCell, lastOtherPoint, thisCell,
									label, otherCell, labelForComponent);
						}
						lastPoint = currentPoint;
						lastCell.setComponent(label);
						this.copyCell(curCell, lastCell);

						lastOtherPoint = currentOtherPoint;
						lastOtherCell
								.setComponent(secondCell.getComponent());
						this.copyCell(secondCell, lastOtherCell);

					}

					// The dragged pair takes the slot left by the first pair of the target group,
					// which is where the target label was.
					placeStartCell(componentToLayoutCellMap, formLayout,
							lastCell, lastPoint, lastOtherCell, lastOtherPoint);

					// Runs only when a row was inserted: every cell below the original row moves
					// down one row to match the layout.
					if (rowAddCells.size() > 0) {
						// 插入下行对象在此处理
						shiftRowsBelow(occupiers, lableCell, componentCell,
								formLayout);
					}

					// ----------------------------将移动范围内的对象调整位置到头部-------------------------------------------------------
				} else {

					// Same-group move: only the labels in the range are reordered, using Cell's
					// natural ordering. Components follow their labels through the component map.
					TreeSet<Cell> treeSet = new TreeSet<Cell>();

					for (int i = 0; i < containedCells.size(); i++) {
						Cell cell = containedCells.get(i);
						treeSet.add(cell);
					}

					Iterator<Cell> iterator = treeSet.iterator();

					List<Cell> cellList = new ArrayList<Cell>();
					while (iterator.hasNext()) {
						Cell cell = iterator.next();
						if ((cell.getComponent() instanceof JLabel))
							cellList.add(cell);
					}

					FormLayout formLayout = (FormLayout) eventPanel
							.getLayout();

					// Moving forward, each label after the first moves into the previous label's
					// slot, and the dragged first label ends in the last slot. Labels with no
					// mapped component are skipped.
					if (IsStart2End) {
						Cell lastCell = new Cell();
						Point lastPoint = null;

						Cell lastOtherCell = new Cell();
						Point lastOtherPoint = null;

						for (int i = 0; i < cellList.size(); i++) {
							Cell thisCell = cellList.get(i);
							JLabel label = (JLabel) thisCell.getComponent();
							Point currentPoint = (Point) label.getLocation()
									.clone();
							Cell curCell = new Cell();
							curCell.setComponent(thisCell
									.getComponent());
							this.copyCell(thisCell, curCell);

							Cell otherCell = componentToLayoutCellMap.get(label
									.getLabelFor());
							if (otherCell == null)
								continue;

							JComponent labelForComponent = otherCell
									.getComponent();
							Point currentOtherPoint = (Point) labelForComponent
									.getLocation().clone();

							Cell secondCell = new Cell();
							secondCell.setComponent(otherCell
									.getComponent());
							this.copyCell(otherCell, secondCell);

							// The first pair only seeds the last slot seen, because nothing moves
							// into the dragged label's slot until the loop reaches the next pair.
							if (i == 0) {
								lastPoint = currentPoint;
								lastCell = curCell;

								lastOtherPoint = currentOtherPoint;
								lastOtherCell = secondCell;
								continue;
							}

							placeCellPair(formLayout, lastCell, lastPoint,
									lastOtherCell, lastOtherPoint, thisCell,
									label, otherCell, labelForComponent);

							lastPoint = currentPoint;
							lastCell = curCell;

							lastOtherPoint = currentOtherPoint;
							lastOtherCell = secondCell;
						}

						// 将第一个对象放置最后一个
						placeStartCell(componentToLayoutCellMap, formLayout,
								lastCell, lastPoint, lastOtherCell,
								lastOtherPoint);

					} else {

						Cell lastCell = new Cell();
						Point lastPoint = null;

						Cell lastOtherCell = new Cell();
						Point lastOtherPoint = null;

						for (int i = cellList.size() - 1; i >= 0; i--) {
							Cell thisCell = cellList.get(i);
							JLabel label = (JLabel) thisCell.getComponent();
							Point currentPoint = (Point) label.getLocation()
									.clone();

							Cell curCell = new Cell();
							curCell.setComponent(thisCell
									.getComponent());
							this.copyCell(thisCell, curCell);

							Cell otherCell = componentToLayoutCellMap.get(label
									.getLabelFor());

							if (otherCell == null)
								continue;

							JComponent labelForComponent = otherCell
									.getComponent();
							Point currentOtherPoint = (Point) labelForComponent
									.getLocation().clone();

							Cell secondCell = new Cell();
							secondCell.setComponent(otherCell
									.getComponent());
							this.copyCell(otherCell, secondCell);

							// The last pair seeds the walk, just as the first pair does when
							// moving forward.
							if (i == cellList.size() - 1) {
								lastPoint = currentPoint;
								lastCell = curCell;

								lastOtherPoint = currentOtherPoint;
								lastOtherCell = secondCell;
								continue;
							}

							placeCellPair(formLayout, lastCell, lastPoint,
									lastOtherCell, lastOtherPoint, thisCell,
									label, otherCell, labelForComponent);

							lastPoint = currentPoint;
							lastCell = curCell;

							lastOtherPoint = currentOtherPoint;
							lastOtherCell = secondCell;
						}

						// 将第一个对象放置最后一个
						placeStartCell(componentToLayoutCellMap, formLayout,
								lastCell, lastPoint, lastOtherCell,
								lastOtherPoint);

					}
				}

			}

		}

		// 将起点的标签与组件放到最后一个位置
		private void placeStartCell(Map componentToLayoutCellMap,
				FormLayout formLayout, Cell lastCell, Point lastPoint,
				Cell lastOtherCell, Point lastOtherPoint) {
			copyCell(lastCell, startCell);
			JLabel label = (JLabel) startCell.getComponent();
			label.setLocation(lastPoint);
			formLayout.setConstraints((Component) startCell.getComponent(),
					(CellConstraints) startCell.getCellConstraints().clone());

			Cell startCell2 = (Cell) componentToLayoutCellMap.get(label
					.getLabelFor());
			copyCell(lastOtherCell, startCell2);

			JComponent secondComponent = startCell2
					.getComponent();
			secondComponent.setLocation(lastOtherPoint);
			formLayout.setConstraints((Component) startCell2.getComponent(),
					(CellConstraints) startCell2.getCellConstraints().clone());
		}

		// 对于row--- 在插入行下面的所有row下移
		private void shiftRowsBelow(List occupiers, Cell lableCell,
				Cell componentCell, FormLayout formLayout) {

			// Cells are gathered into a TreeSet so each is visited once, in Cell's natural
			// ordering, whatever order the recorded rows hold.
			TreeSet<Cell> lower_treeSet = new TreeSet<Cell>();
			for (int i = 0; i < occupiers.size(); i++) {
				List rowContainer = (List) occupiers.get(i);
				for (int j = 0; j < rowContainer.size(); j++) {
					Object object = layoutBuilder.getOccupier(i, j);
					Cell cell = null;
					if (object != null) {
						cell = (Cell) object;
						lower_treeSet.add(cell);
					}
				}
			}

			Iterator<Cell> lowerIterator = lower_treeSet.iterator();

			while (lowerIterator.hasNext()) {
				Cell cell = lowerIterator.next();
				if (cell.getStartRow() <= lableCell.getStartRow())
					continue;
				// The relocated pair already sits on the inserted row, so moving it again would
				// put it one row too low.
				if (lableCell.getComponent().equals(cell.getComponent())
						|| componentCell.getComponent().equals(
								cell.getComponent()))
					continue;
				cell.setStartRow(cell.getStartRow() + 1);
				cell.setEndRow(cell.getEndRow() + 1);
				formLayout.setConstraints((Component) cell.getComponent(),
						(CellConstraints) cell.getCellConstraints().clone());
			}

			// ------ 对于插入的row 直接恢复约束-----------
			lowerIterator = lower_treeSet.iterator();
			while (lowerIterator.hasNext()) {
				Cell cell = lowerIterator.next();
				if (cell.getStartRow() != lableCell.getStartRow())
					continue;
				formLayout.setConstraints((Component) cell.getComponent(),
						(CellConstraints) cell.getCellConstraints().clone());
			}

		}

		// cell对象元素复制
		private void copyCell(Cell fromCell, Cell toCell) {

			toCell.setAlign(fromCell.getAlign());
			toCell.setEndCol(fromCell.getEndCol());
			toCell.setEndRow(fromCell.getEndRow());
			toCell.setStartCol(fromCell.getStartCol());
			toCell.setStartRow(fromCell.getStartRow());

		}

		// 互相位置的调换
		private void placeCellPair(FormLayout formLayout, Cell lastCell,
				Point lastPoint, Cell lastOtherCell, Point lastOtherPoint,
				Cell thisCell, JLabel label,  Cell secondCell,
				JComponent labelForComponent) {

			copyCell(lastCell, thisCell);
			label.setLocation(lastPoint);
			formLayout.setConstraints((Component) thisCell.getComponent(),
					(CellConstraints) thisCell.getCellConstraints().clone());

			copyCell(lastOtherCell, secondCell);
			labelForComponent.setLocation(lastOtherPoint);
			formLayout.setConstraints((Component) secondCell.getComponent(),
					(CellConstraints) secondCell.getCellConstraints().clone());

		}
	}

	/**
	 * Handles label presses and releases. A Shift-press starts the drag ghost, and every release
	 * ends it. A right-button release builds the column configuration popup, with developer-only
	 * items shown when the user's role develop flag or the global developer flag equals 1.
	 */
	class LabelMouseListener implements MouseListener {
		EOTForm form = null;
		GhostGlassPane glassPane;
		TableLayoutBuilder layoutBuilder;

		public GhostGlassPane getGlassPane() {

			return glassPane;
		}

		public void setGlassPane(GhostGlassPane glassPane) {
			this.glassPane = glassPane;

		}

		public LabelMouseListener(EOTForm form, GhostGlassPane glassPane,
				TableLayoutBuilder layoutBuilder) {
			this.form = form;
			this.glassPane = glassPane;
			this.layoutBuilder = layoutBuilder;

		}

		public void mouseClicked(MouseEvent e) {

		}

		public void mouseEntered(MouseEvent e) {

		}

		public void mouseExited(MouseEvent e) {

		}

		/**
		 * On Shift-press, paints the label into an ARGB image, gives it to the glass pane at the
		 * pointer position and hides the real label, so only the ghost moves during the drag.
		 */
		public void mousePressed(MouseEvent me) {
			if (me.isShiftDown()) {
				Component com = me.getComponent();
				if (com instanceof JLabel) {
					BufferedImage image = new BufferedImage(com.getWidth(), com
							.getHeight(), BufferedImage.TYPE_INT_ARGB);

					Graphics gra = image.getGraphics();
					com.paint(gra);
					Point p = (Point) me.getPoint().clone();
					SwingUtilities.convertPointToScreen(p, com);
					SwingUtilities.convertPointFromScreen(p, glassPane);
					glassPane.setPoint(p);
					glassPane.setImage(image);
					glassPane.setVisible(true);

					glassPane.repaint();
					com.setVisible(false);

				}
			}
		}

		/**
		 * Every release hides the glass pane and shows the label again, so a drag always ends with
		 * the label visible, even when no popup follows.
		 */
		public void mouseReleased(MouseEvent me) {
			Component com = me.getComponent();

			glassPane.setVisible(false);
			com.setVisible(true);

			if (me.isMetaDown()) {

				// The label's name is the property set by addBinding, and it keys every settings
				// lookup below.
				JLabel label = (JLabel) me.getComponent();
				String columnName = label.getName();
				OpSetting_v1 opSetting = (OpSetting_v1) form.getOpSetting();
				Vector readOnlyCols = opSetting.getReadOnlyCols();
				Vector necev = opSetting.getNecessaryCols();
				Vector formUnVisCols = opSetting.getFormUnVisCols();
				Vector<String> capitalVec = opSetting.getCapitalCols();
				EOTAttribute eotAttribute = opSetting
						.getAttributeByName(columnName);

				JPopupMenu poupMenu = new JPopupMenu();

				Role role = ClientUserinfo.getInstance().getRole();
				// Developer-only section: offers the opposite of the column's current read-only
				// and required state. A read-only column shows the editable item, and a required
				// column shows the not-required item.
				if (role.getDevelopflag() != null && role.getDevelopflag().equals(1l) || EOTParams.getEotdevflag().equals(1l)) {
					if (readOnlyCols.contains(columnName)) {
						JMenuItem editAbleItem = new JMenuItem(getMessage("editable"));
						RemoveReadOnlyListener editAbleListener = new RemoveReadOnlyListener(
								me, form, label);
						editAbleItem.addActionListener(editAbleListener);
						poupMenu.add(editAbleItem);
					} else {
						JMenuItem readOnlyItem = new JMenuItem(getMessage("readonly"));
						AddReadOnlyListener readOnlyListener = new AddReadOnlyListener(
								me, form, label);
						readOnlyItem.addActionListener(readOnlyListener);
						poupMenu.add(readOnlyItem);

					}

					if (necev.contains(columnName)) {
						JMenuItem setUnNecessary = new JMenuItem(getMessage("setUnNecessary"));
						RemoveNecessaryColListener setUnNec = new RemoveNecessaryColListener(
								me, form, label);
						setUnNecessary.addActionListener(setUnNec);
						poupMenu.add(setUnNecessary);
					} else {
						JMenuItem setNecessary = new JMenuItem(getMessage("setNecessary"));
						AddNecessaryColListener setNec = new AddNecessaryColListener(
								me, form, label);
						setNecessary.addActionListener(setNec);
						poupMenu.add(setNecessary);
					}
				}

				// Every user can switch the capital-column setting, and the item shown is again
				// the opposite of the current state.
				if (capitalVec.contains(columnName)) {
					JMenuItem setUncapitalCol = new JMenuItem(getMessage("setUncapitalCol"));
					RemoveCapitalColListener setUncapital = new RemoveCapitalColListener(
							me, form, label);
					setUncapitalCol.addActionListener(setUncapital);
					poupMenu.add(setUncapitalCol);
				} else {
					JMenuItem setCapitalCol = new JMenuItem(getMessage("setCapitalCol"));
					AddCapitalColListener setCapital = new AddCapitalColListener(
							me, form, label);
					setCapitalCol.addActionListener(setCapital);
					poupMenu.add(setCapitalCol);
				}

				// Opens a two-list dialog. The selected list holds the form columns that are not
				// hidden. The unselected list holds form properties missing from the columns,
				// followed by the hidden columns.
				JMenuItem setSelectItem = new JMenuItem(getMessage("setFormProperty.label"));
				setSelectItem.setActionCommand("setSelect");
				Vector vec = formUnVisCols;
				Vector<String> formCols = opSetting.getFormCols();
				setSelectItem.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						List selectList = new ArrayList();
						List unSelectList = new ArrayList();
						DefaultComboboxItem defaultComboboxItem = null;

						String[] formProperties = form.getFormProperties();

						// Each selected item shows the field's display name followed by the column
						// key in brackets, so columns with the same caption can be told apart.
						for (int i = 0; i < formCols.size(); i++) {
							String col = formCols.get(i);

							if (vec.contains(col)) {
								continue;
							}
							defaultComboboxItem = new DefaultComboboxItem(
									col, form.getFormModel().getFieldFace(col)
											.getDisplayName()
											+ "(" + col + ")");

							selectList.add(defaultComboboxItem);
						}

						// Properties already in the column list or hidden are skipped here, so no
						// column shows up in both lists.
						if (formProperties != null) {
							for (int i = 0; i < formProperties.length; i++) {
								String col = formProperties[i];
								if (vec.contains(col))
									continue;
								if (formCols.contains(col))
									continue;
								defaultComboboxItem = new DefaultComboboxItem(
										col, getMessage(col));
								unSelectList.add(defaultComboboxItem);
							}
						}

						if (vec != null) {
							for (int i = 0; i < vec.size(); i++) {
								String col = (String) vec.get(i);

								defaultComboboxItem = new DefaultComboboxItem(
										col, getMessage(col));

								unSelectList.add(defaultComboboxItem);
							}
						}

						final setSelectPanel selectPanel = new setSelectPanel(
								new Dimension(300, 450));

						selectPanel.setUnSelectDataList(unSelectList);
						selectPanel.setSelectDataList(selectList);
						final javax.swing.JPanel contral = selectPanel
								.getContral();
						TitledApplicationDialog d = new TitledApplicationDialog() {
							protected boolean onFinish() {
								DefaultListModel selectModel = selectPanel
										.getSelectModel();
								DefaultListModel unSelectModel = selectPanel
										.getUnSelectModel();

								// Finishing the dialog replaces the column list with the selected
								// items in list order and the hidden list with the unselected
								// ones. It then saves the columns and hides the form's control.
								opSetting.getFormCols().clear();

								for (int i = 0; i < selectModel.getSize(); i++) {
									Object element = selectModel.get(i);

									EOTComboboxItem obj = (EOTComboboxItem) element;
									opSetting.getFormCols().add(
											(String) obj.getKey());
								}

								opSetting.getFormUnVisCols().clear();
								for (int i = 0; i < unSelectModel.getSize(); i++) {
									Object element = unSelectModel
											.getElementAt(i);

									EOTComboboxItem obj = (EOTComboboxItem) element;
									opSetting.getFormUnVisCols().add(
											(String) obj.getKey());
								}

								OpSettingHelper.saveFormColumns(
										LabelMouseListener.this.form, opSetting);

								LabelMouseListener.this.form.getControl()
										.setVisible(false);
								return true;
							}

							protected String getTitle() {
								return "表单设计";
							}

							protected javax.swing.JComponent createTitledDialogContentPane() {
								contral
										.setPreferredSize(new Dimension(850,
												500));
								return contral;
							}
						};

						d.showDialog();

					}
				});

				poupMenu.add(setSelectItem);

				// Developer-only section: format dialog, two date flags, component-type toggles
				// and size setup. Each check item starts ticked from the column's current
				// attribute values.
				if (role.getDevelopflag() != null && role.getDevelopflag().equals(1l) || EOTParams.getEotdevflag().equals(1l)) {
					JMenuItem setFormatItem = new JMenuItem(
							getMessage("setFormat.label"));
					setFormatItem.addActionListener(new SetFormatListener(me,
							form, label));
					poupMenu.add(setFormatItem);

					JCheckBoxMenuItem dateWithTime = new JCheckBoxMenuItem(getMessage("日期带时间"));
					boolean isDateWithTime = eotAttribute.isDateWithTime();
					if (isDateWithTime) {
						dateWithTime.setSelected(true);
					}

					DateWithTimeToggleListener setDateWithTimeListener = new DateWithTimeToggleListener(
							me, form, label);
					dateWithTime.addActionListener(setDateWithTimeListener);
					poupMenu.add(dateWithTime);

					JCheckBoxMenuItem showTimeOnlyItem = new JCheckBoxMenuItem(getMessage("只显示时间"));
					boolean showTimeOnly = eotAttribute.isShowTimeOnly();
					if (showTimeOnly) {
						showTimeOnlyItem.setSelected(true);
					}

					ShowTimeOnlyToggleListener setShowTimeOnlyListener = new ShowTimeOnlyToggleListener(
							me, form, label);
					showTimeOnlyItem.addActionListener(setShowTimeOnlyListener);
					poupMenu.add(showTimeOnlyItem);

					JCheckBoxMenuItem textAreaMemu = new JCheckBoxMenuItem(
							getMessage("textArea"));
					// textArea, checkbox and password all write the one componentType field, so
					// ticking one replaces whichever type was set before.
					String componentType = eotAttribute.getComponentType();
					if (componentType != null
							&& componentType.equals("textArea")) {
						textAreaMemu.setSelected(true);
					}

					TextAreaToggleListener textAreaListener = new TextAreaToggleListener(
							me, form, label);
					textAreaMemu.addActionListener(textAreaListener);
					poupMenu.add(textAreaMemu);

					JCheckBoxMenuItem checkBoxMemu = new JCheckBoxMenuItem(
							getMessage("checkBox"));
					componentType = eotAttribute.getComponentType();
					if (componentType != null
							&& componentType.equals("checkbox")) {
						checkBoxMemu.setSelected(true);
					}

					CheckBoxToggleListener checkBoxListener = new CheckBoxToggleListener(
							me, form, label);
					checkBoxMemu.addActionListener(checkBoxListener);
					poupMenu.add(checkBoxMemu);

					JCheckBoxMenuItem passwordMemu = new JCheckBoxMenuItem(
							getMessage("password"));
					componentType = eotAttribute.getComponentType();
					if (componentType != null
							&& componentType.equals("password")) {
						passwordMemu.setSelected(true);
					}

					PasswordToggleListener passwordListener = new PasswordToggleListener(
							me, form, label);
					passwordMemu.addActionListener(passwordListener);
					poupMenu.add(passwordMemu);

					JMenuItem setSize = new JMenuItem(getMessage("setSize"));

					SizeSetupListener setSizeListener = new SizeSetupListener(
							me, form, label);
					setSize.addActionListener(setSizeListener);

					poupMenu.add(setSize);
				}

				// Every user can hide the column. The listener adds its name to the hidden-column
				// list once.
				JMenuItem setUnVisibleMenu = new JMenuItem(
						getMessage("setUnVisble"));
				setUnVisibleMenu.addActionListener(new SetUnVisibleListener(me,
						form, columnName));
				poupMenu.add(setUnVisibleMenu);

				// Developer-only: combo box source and picker setup. Both combo items share one
				// listener, which tells them apart by action command.
				if (role.getDevelopflag() != null && role.getDevelopflag().equals(1l) || EOTParams.getEotdevflag().equals(1l)) {
					JMenu setComboBoxMenu = new JMenu(getMessage("setComboBox"));
					JMenuItem sysComboBox = new JMenuItem(getMessage("sysComboBox"));
					sysComboBox.setActionCommand("sysComboBox");
					ComboBoxSetupListener setComboBoxListener = new ComboBoxSetupListener(
							me, form);
					sysComboBox.addActionListener(setComboBoxListener);

					JMenuItem localComboBox = new JMenuItem(
							getMessage("localComboBox"));
					localComboBox.setActionCommand("localComboBox");
					localComboBox.addActionListener(setComboBoxListener);

					setComboBoxMenu.add(sysComboBox);
					setComboBoxMenu.add(localComboBox);

					poupMenu.add(setComboBoxMenu);

					PickerSetupListener pickerListener = new PickerSetupListener(
							me, form);

					JMenuItem setPicker = new JMenuItem(getMessage("setPicker"));
					setPicker.addActionListener(pickerListener);
					poupMenu.add(setPicker);
				}

				// Save, sync, custom-save, clear and column-mode items are offered to every user.
				// Only the project save is restricted to developers.
				JMenuItem saveItem = new JMenuItem(getMessage("saveColumns"));
				SaveColumnsListener saveListener = new SaveColumnsListener(me,
						form, layoutBuilder);
				saveItem.addActionListener(saveListener);
				poupMenu.add(saveItem);

				JMenuItem UpdateProjectItem = new JMenuItem("同步定制界面");
				DownloadCustomOpSettingListener UpdateProjectItemListener = new DownloadCustomOpSettingListener(
						me, form, layoutBuilder);
				UpdateProjectItem.addActionListener(UpdateProjectItemListener);
				poupMenu.add(UpdateProjectItem);

				if (role.getDevelopflag() != null && role.getDevelopflag().equals(1l) || EOTParams.getEotdevflag().equals(1l)) {
					JMenuItem saveProjectItem = new JMenuItem(
							getMessage("saveProjectColumns"));
					SaveProjectColumnsListener saveProjectListener = new SaveProjectColumnsListener(
							me, form, layoutBuilder);
					saveProjectItem.addActionListener(saveProjectListener);
					poupMenu.add(saveProjectItem);
				}

				JMenuItem saveCustomItem = new JMenuItem(
						getMessage("saveCustomColumns"));
				SaveCustomColumnsListener saveCustomListener = new SaveCustomColumnsListener(
						me, form, layoutBuilder);
				saveCustomItem.addActionListener(saveCustomListener);
				poupMenu.add(saveCustomItem);

				JMenuItem clearCustomItem = new JMenuItem(
						getMessage("clearCustomColumns"));
				ClearCustomColumnsListener clearCustomListener = new ClearCustomColumnsListener(
						me, form);
				clearCustomItem.addActionListener(clearCustomListener);
				poupMenu.add(clearCustomItem);

				JMenuItem setColumnModeItem = new JMenuItem(
						getMessage("SetColumnsMode"));

				CustomColumnTypeListener setColumnModeItemListener = new CustomColumnTypeListener(
						me, form, layoutBuilder);
				setColumnModeItem.addActionListener(setColumnModeItemListener);
				poupMenu.add(setColumnModeItem);

				// The popup opens at the release point on the clicked label.
				poupMenu.show(me.getComponent(), me.getX(), me.getY());
				poupMenu.setVisible(true);
			}
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
				}
			});

		}

	}

	/**
	 * Menu action that downloads the customised settings for the form through OpSettingHelper. The
	 * mouse event and layout builder are only stored.
	 */
	class DownloadCustomOpSettingListener implements ActionListener {
		MouseEvent e;
		EOTOpSetting form;
		TableLayoutBuilder layoutBuilder;

		DownloadCustomOpSettingListener(MouseEvent e, EOTOpSetting form,
				TableLayoutBuilder layoutBuilder) {
			this.e = e;
			this.form = form;
			this.layoutBuilder = layoutBuilder;
		}

		public void actionPerformed(ActionEvent e) {
			OpSettingHelper.downLoadCustomOpSetting(form);
		}

		public boolean isDirty() {
			return false;
		}
	}

	/**
	 * Sets the column's component type to "textArea" when ticked and to an empty string when
	 * cleared. It only changes the in-memory attribute and does not save.
	 */
	class TextAreaToggleListener implements ActionListener {
		MouseEvent e;
		EOTForm form;
		JLabel label;

		public TextAreaToggleListener(MouseEvent e, EOTForm form, JLabel label) {
			this.e = e;
			this.form = form;
			this.label = label;
		}

		public void actionPerformed(ActionEvent e) {
			JCheckBoxMenuItem component = (JCheckBoxMenuItem) e.getSource();
			boolean enabled = component.isSelected();

			OpSetting_v1 opSetting = (OpSetting_v1) form.getOpSetting();

			EOTAttribute eotAttribute = opSetting.getAttributeByName(label
					.getName());
			if (enabled) {
				eotAttribute.setComponentType("textArea");
			} else {
				eotAttribute.setComponentType("");
			}

		}
	}

	/**
	 * Sets the component type to "password" when ticked and to an empty string when cleared,
	 * replacing any other type held in the same field.
	 */
	class PasswordToggleListener implements ActionListener {
		MouseEvent e;
		EOTForm form;
		JLabel label;

		public PasswordToggleListener(MouseEvent e, EOTForm form, JLabel label) {
			this.e = e;
			this.form = form;
			this.label = label;
		}

		public void actionPerformed(ActionEvent e) {
			JCheckBoxMenuItem component = (JCheckBoxMenuItem) e.getSource();
			boolean enabled = component.isSelected();

			OpSetting_v1 opSetting = (OpSetting_v1) form.getOpSetting();

			EOTAttribute eotAttribute = opSetting.getAttributeByName(label
					.getName());
			if (enabled) {
				eotAttribute.setComponentType("password");
			} else {
				eotAttribute.setComponentType("");
			}

		}
	}

	/**
	 * Copies the check item's state into the column's dateWithTime flag. addQuery later passes
	 * that flag to the query binder.
	 */
	class DateWithTimeToggleListener implements ActionListener {
		MouseEvent e;
		EOTForm form;
		JLabel label;

		public DateWithTimeToggleListener(MouseEvent e, EOTForm form,
				JLabel label) {
			this.e = e;
			this.form = form;
			this.label = label;
		}

		public void actionPerformed(ActionEvent e) {
			JCheckBoxMenuItem component = (JCheckBoxMenuItem) e.getSource();
			boolean enabled = component.isSelected();

			OpSetting_v1 opSetting = (OpSetting_v1) form.getOpSetting();

			EOTAttribute eotAttribute = opSetting.getAttributeByName(label
					.getName());
			if (enabled) {
				eotAttribute.setDateWithTime(true);
			} else {
				eotAttribute.setDateWithTime(false);
			}
		}
	}

	/**
	 * Copies the check item's state into the column's showTimeOnly flag, again only in memory.
	 */
	class ShowTimeOnlyToggleListener implements ActionListener {
		MouseEvent e;
		EOTForm form;
		JLabel label;

		public ShowTimeOnlyToggleListener(MouseEvent e, EOTForm form,
				JLabel label) {
			this.e = e;
			this.form = form;
			this.label = label;
		}

		public void actionPerformed(ActionEvent e) {
			JCheckBoxMenuItem component = (JCheckBoxMenuItem) e.getSource();
			boolean enabled = component.isSelected();

			OpSetting_v1 opSetting = (OpSetting_v1) form.getOpSetting();

			EOTAttribute eotAttribute = opSetting.getAttributeByName(label
					.getName());
			if (enabled) {
				eotAttribute.setShowTimeOnly(true);
			} else {
				eotAttribute.setShowTimeOnly(false);
			}
		}
	}

	/**
	 * Copies the column's span and spec values into an EOTComponentSize and edits them in a
	 * dialog. Only onFinish writes the committed values back to the column's attribute.
	 */
	class SizeSetupListener implements ActionListener {
		MouseEvent e;
		EOTForm form;
		JLabel label;

		public SizeSetupListener(MouseEvent e, EOTForm form, JLabel label) {
			this.e = e;
			this.form = form;
			this.label = label;
		}

		public void actionPerformed(ActionEvent e) {
			OpSetting_v1 opSetting = (OpSetting_v1) form.getOpSetting();

			EOTAttribute eotAttribute = opSetting.getAttributeByName(label
					.getName());
			EOTComponentSize size = new EOTComponentSize();

			size.setColSpan(eotAttribute.getColSpan());
			size.setColSpec(eotAttribute.getColSpec());
			size.setRowSpan(eotAttribute.getRowSpan());
			size.setRowSpec(eotAttribute.getRowSpec());

			EOTForm sizeform = new EOTForm(size, "componentsize") {
			};
			EOTDataStore eotDataStore = new EOTDataStore();
			PropertyesDialog dialog = new PropertyesDialog(
					"componentsize", eotDataStore, sizeform) {
				// Looks the attribute up again by the label name at finish time, so the values
				// land on whatever attribute the setting holds at that moment.
				protected boolean onFinish() {
					OpSetting_v1 opSetting = (OpSetting_v1) SizeSetupListener.this.form
							.getOpSetting();

					EOTAttribute eotAttribute = opSetting
							.getAttributeByName(SizeSetupListener.this.label
									.getName());

					EOTComponentSize newsize = (EOTComponentSize) this
							.getCommitData();

					eotAttribute.setColSpan(newsize.getColSpan());
					eotAttribute.setRowSpan(newsize.getRowSpan());

					eotAttribute.setColSpec(newsize.getColSpec());
					eotAttribute.setRowSpec(newsize.getRowSpec());

					return true;
				}

			};
			dialog.showDialog();

		}
	}

	/**
	 * Sets the component type to "checkbox" when ticked and to an empty string when cleared.
	 */
	class CheckBoxToggleListener implements ActionListener {
		MouseEvent e;
		EOTForm form;
		JLabel label;

		public CheckBoxToggleListener(MouseEvent e, EOTForm form, JLabel label) {
			this.e = e;
			this.form = form;
			this.label = label;
		}

		public void actionPerformed(ActionEvent e) {
			JCheckBoxMenuItem component = (JCheckBoxMenuItem) e.getSource();
			boolean enabled = component.isSelected();

			OpSetting_v1 opSetting = (OpSetting_v1) form.getOpSetting();

			EOTAttribute eotAttribute = opSetting.getAttributeByName(label
					.getName());
			if (enabled) {
				eotAttribute.setComponentType("checkbox");
			} else {
				eotAttribute.setComponentType("");
			}

		}
	}

	/**
	 * Adds the column to the hidden list. A name already present is left alone, so the list never
	 * holds the same column twice.
	 */
	class SetUnVisibleListener implements ActionListener {
		MouseEvent e;
		EOTForm form;
		String name;

		public SetUnVisibleListener(MouseEvent e, EOTForm form, String name) {
			this.e = e;
			this.form = form;
			this.name = name;
		}

		public void actionPerformed(ActionEvent e) {
			Vector formUnVisCols = form.getOpSetting().getFormUnVisCols();
			if (formUnVisCols.contains(this.name)) {
				return;
			}
			formUnVisCols.add(this.name);

		}
	}

	/**
	 * Removes the column name from the hidden list, which does nothing when the name is absent.
	 */
	class SetVisibleListener implements ActionListener {
		MouseEvent e;
		EOTForm form;
		String name;

		public SetVisibleListener(MouseEvent e, EOTForm form, String name) {
			this.e = e;
			this.form = form;
			this.name = name;
		}

		public void actionPerformed(ActionEvent e) {
			Vector formUnVisCols = form.getOpSetting().getFormUnVisCols();
			formUnVisCols.remove(name);

		}
	}

	/**
	 * Opens the picker setup dialog for the clicked column. On confirm, the column's picker
	 * mapping is created if missing, cleared, given the class name from the text field, and
	 * refilled from the table rows.
	 */
	class PickerSetupListener implements ActionListener {
		MouseEvent e;
		EOTForm form;

		PickerSetupListener(MouseEvent e, EOTForm form) {
			this.e = e;
			this.form = form;
		}

		public void actionPerformed(ActionEvent event) {
			JLabel eventComponent = ((JLabel) this.e.getComponent());
			final String columnName = eventComponent.getName();
			OpSetting_v1 op = (OpSetting_v1) form.getOpSetting();

			List datas = op.getAttributes();
			EOTAttribute curAttribute = op.getAttributeByName(columnName);

			final PickerSetUpWidget widget = new PickerSetUpWidget(form,
					columnName);

			TitledWidgetApplicationDialog dialog = new TitledWidgetApplicationDialog(
					widget, 1);
			dialog.setTitle("设置选择器");
			dialog.showDialog();

			Boolean result = dialog.getResult();

			if (result) {

				JTable targetTable = widget.getTargetTable();

				JTextField fileld = widget.getFileld();
				String className = fileld.getText();

				EOTPickerMapping editPick = curAttribute.getEditPick();

				Map pickMap = null;
				// A missing mapping or a missing map is created and attached first, so the clear
				// and refill below always work on the map the attribute holds.
				if (editPick == null) {
					editPick = new EOTPickerMapping();
					curAttribute.setEditPick(editPick);
					pickMap = new HashMap();
					editPick.setMappings(pickMap);

				} else {
					pickMap = editPick.getMappings();
					if (pickMap == null) {
						pickMap = new HashMap();
						editPick.setMappings(pickMap);
					}

				}
				pickMap.clear();
				editPick.setClassName(className);

				// Each row maps its column 1 to its column 2. For example, the row ("custId",
				// "id") on column custId stores custId to id and sets the picker column name to
				// "id".
				for (int i = 0; i < targetTable.getRowCount(); i++) {
					String colname = (String) targetTable.getValueAt(i, 1);
					String relateColname = (String) targetTable.getValueAt(i, 2);
					if (colname.equals(columnName)) {
						editPick.setPickerColName(relateColname);
					}
					pickMap.put(colname, relateColname);
				}

			}

		}
	}

	/**
	 * Adds the label's column to the read-only columns of the form's OpSetting.
	 */
	class AddReadOnlyListener implements ActionListener {
		MouseEvent e;
		EOTOpSetting opSetting;

		JLabel label;

		AddReadOnlyListener(MouseEvent e, EOTOpSetting obj, JLabel label) {
			this.e = e;
			this.opSetting = obj;
			this.label = label;
		}

		public void actionPerformed(ActionEvent e) {
			OpSetting opSetting = this.opSetting.getOpSetting();
			opSetting.addReadOnlyCol(label.getName());
		}
	}

	/**
	 * Removes the label's column from the capital columns.
	 */
	class RemoveCapitalColListener implements ActionListener {
		MouseEvent e;
		EOTOpSetting opSetting;

		JLabel label;

		RemoveCapitalColListener(MouseEvent e, EOTOpSetting obj, JLabel label) {
			this.e = e;
			this.opSetting = obj;
			this.label = label;
		}

		public void actionPerformed(ActionEvent e) {
			OpSetting opSetting = this.opSetting.getOpSetting();
			opSetting.removeCapitalCol(label.getName());
		}
	}

	/**
	 * Adds the label's column to the capital columns, which addQuery reads to set uppercaseFlag
	 * false.
	 */
	class AddCapitalColListener implements ActionListener {
		MouseEvent e;
		EOTOpSetting opSetting;

		JLabel label;

		AddCapitalColListener(MouseEvent e, EOTOpSetting obj, JLabel label) {
			this.e = e;
			this.opSetting = obj;
			this.label = label;
		}

		public void actionPerformed(ActionEvent e) {
			OpSetting opSetting = this.opSetting.getOpSetting();
			opSetting.addCapitalCol(label.getName());

		}
	}

	/**
	 * Adds the label's column to the required columns.
	 */
	class AddNecessaryColListener implements ActionListener {
		MouseEvent e;
		EOTOpSetting opSetting;

		JLabel label;

		AddNecessaryColListener(MouseEvent e, EOTOpSetting obj, JLabel label) {
			this.e = e;
			this.opSetting = obj;
			this.label = label;
		}

		public void actionPerformed(ActionEvent e) {
			OpSetting opSetting = this.opSetting.getOpSetting();
			opSetting.addNecessaryCol(label.getName());
		}
	}

	/**
	 * Removes the label's column from the required columns.
	 */
	class RemoveNecessaryColListener implements ActionListener {
		MouseEvent e;
		EOTOpSetting opSetting;

		JLabel label;

		RemoveNecessaryColListener(MouseEvent e, EOTOpSetting obj, JLabel label) {
			this.e = e;
			this.opSetting = obj;
			this.label = label;
		}

		public void actionPerformed(ActionEvent e) {
			OpSetting opSetting = this.opSetting.getOpSetting();
			opSetting.removeNecessaryCol(label.getName());
		}
	}

	/**
	 * Removes the label's column from the read-only columns, so the popup offers read-only again
	 * next time.
	 */
	class RemoveReadOnlyListener implements ActionListener {
		MouseEvent e;

		EOTOpSetting opSetting;

		JLabel label;

		RemoveReadOnlyListener(MouseEvent e, EOTOpSetting obj, JLabel label) {
			this.e = e;
			this.opSetting = obj;
			this.label = label;

		}

		public void actionPerformed(ActionEvent e) {
			OpSetting opSetting = this.opSetting.getOpSetting();
			opSetting.removeReadOnlyCol(label.getName());
		}
	}

	/**
	 * Saves the form's columns through OpSettingHelper using the layout builder that holds the
	 * current cell positions.
	 */
	class SaveColumnsListener implements ActionListener {
		MouseEvent e;

		EOTOpSetting form;

		TableLayoutBuilder layoutBuilder;

		SaveColumnsListener(MouseEvent e, EOTOpSetting form,
				TableLayoutBuilder layoutBuilder) {
			this.e = e;
			this.form = form;
			this.layoutBuilder = layoutBuilder;
		}

		public void actionPerformed(ActionEvent event) {
			JComponent component = (JComponent) e.getComponent();
			JPanel panel = (JPanel) component.getParent();
			OpSettingHelper.saveFormColumns(form, layoutBuilder);
		}

	}

	/**
	 * Reads the current custom-column type, edits it in a CustomTypeForm dialog and, on finish,
	 * commits the form and stores the chosen type through OpSettingHelper.
	 */
	class CustomColumnTypeListener implements ActionListener {
		MouseEvent e;

		EOTOpSetting form;

		TableLayoutBuilder layoutBuilder;

		CustomColumnTypeListener(MouseEvent e, EOTOpSetting form,
				TableLayoutBuilder layoutBuilder) {
			this.e = e;
			this.form = form;
			this.layoutBuilder = layoutBuilder;
		}

		public void actionPerformed(ActionEvent e) {
			String type = OpSettingHelper.getCustomColumnsType(form,
					layoutBuilder);
			CustomType entity = new CustomType();
			entity.setCustomtype(type);
			final CustomTypeForm customTypeForm = new CustomTypeForm(entity,
					"customType");

			final JComponent createFormControl = customTypeForm.getControl();
			TitledApplicationDialog dialog = new TitledApplicationDialog() {

				protected boolean onFinish() {
					// The form is committed before its object is read, so the stored type is the
					// edited value.
					customTypeForm.commit();
					CustomType formObject = (CustomType) customTypeForm
							.getFormObject();
					String customtype = formObject.getCustomtype();

					OpSettingHelper.setCustomColumnsType(
							CustomColumnTypeListener.this.form,
							CustomColumnTypeListener.this.layoutBuilder,
							customtype);

					return true;
				}

				protected javax.swing.JComponent createTitledDialogContentPane() {
					return createFormControl;
				}

				@Override
				protected String getTitle() {
					return "定制方式选取";
				}
			};
			dialog.showDialog();
		}

	}

	/**
	 * Configures the drop-down source of the clicked column and always saves the settings
	 * afterwards. It works on an uncached copy for an EOTForm, or on the form's own setting
	 * otherwise.
	 */
	class ComboBoxSetupListener implements ActionListener {
		MouseEvent e;
		EOTOpSetting form;

		ComboBoxSetupListener(MouseEvent e, EOTOpSetting form) {
			this.e = e;
			this.form = form;
		}

		public void actionPerformed(ActionEvent event) {
			Object source = event.getSource();

			String actionCommand = event.getActionCommand();

			OpSetting_v1 opSetting = null;

			if (form instanceof EOTForm) {
				opSetting = (OpSetting_v1) OpSettingHelper
						.getOpSettingNoCache(form, ((EOTForm) form).getId());
			} else {
				opSetting = (OpSetting_v1) form.getOpSetting();
			}
			List<EOTAttribute> attList = opSetting.getAttributes();

			String name = e.getComponent().getName();

			EOTAttribute eotAttribute = null;
			// With no attribute list, a new list holding a fresh attribute for this column is
			// attached. The search below then finds that attribute.
			if (attList == null || attList.size() <= 0) {
				attList = new ArrayList<EOTAttribute>();
				opSetting.setAttributes(attList);

				eotAttribute = new EOTAttribute();
				eotAttribute.setAttributeName(name);
				attList.add(eotAttribute);

			}

			for (int i = 0; i < attList.size(); i++) {
				EOTAttribute eotAtt = attList.get(i);
				String attributeName = eotAtt.getAttributeName();

				if (name.equals(attributeName)) {
					eotAttribute = eotAtt;
					break;
				}

			}

			// A column without an attribute gets a new one appended, so both actions always have
			// an attribute to edit.
			if (eotAttribute == null) {
				eotAttribute = new EOTAttribute();
				eotAttribute.setAttributeName(name);
				attList.add(eotAttribute);
			}

			// The system source asks for a keyword, starting from the current one. Cancelling
			// returns null and leaves the keyword as it was.
			if (actionCommand.equals("sysComboBox")) {
				String message = JOptionPane.showInputDialog(
						"请录入系统下拉关键字", eotAttribute.getKeyWord());

				if (message != null) {
					eotAttribute.setKeyWord(message);
				}

			} else if (actionCommand.equals("localComboBox")) {
				// The local source copies the stored items into editable rows and edits them in a
				// table dialog. On confirm the stored list is replaced by the edited rows.
				List<LocalComboBoxItemSim> ddls = eotAttribute.getDdls();
				final List list = new ArrayList();

				if (ddls != null && ddls.size() > 0) {

					for (int i = 0; i < ddls.size(); i++) {
						LocalComboBoxItemSim eotComboboxItem = ddls.get(i);
						LocalComboBoxItem item = new LocalComboBoxItem(
								eotComboboxItem.getDdlid(), eotComboboxItem
										.getDdlname());
						list.add(item);

					}
				}

				final PropertyColumnTableDescription tableDesc = new PropertyColumnTableDescription(
						"localComboBoxItem", LocalComboBoxItem.class);
				tableDesc.addPropertyColumn("ddlid");

				tableDesc.addPropertyColumn("ddlname");

				// The data provider works on the in-memory list: create, update and clone return
				// the given object unchanged, and delete removes it from the list.
				AbstractDataProvider dataProvider = new AbstractDataProvider() {

					public boolean supportsUpdate() {
						return true;
					}

					public boolean supportsFiltering() {
						return true;
					}

					public boolean supportsDelete() {
						return true;
					}

					public boolean supportsCreate() {
						return true;
					}

					public boolean supportsClone() {
						return true;
					}

					protected Object loadDetailObject(Object baseObject) {
						return baseObject;
					}

					public List getList(Object criteria) {
						return list;
					}

					public Object newInstance(Object criteria) {
						return new LocalComboBoxItem();
					}

					public Object doCreate(Object newData) {
						return newData;
					}

					public Object clone(Object sampleData) {
						return sampleData;
					}

					protected Object clone() throws CloneNotSupportedException {
						return super.clone();
					}

					public void doDelete(Object dataToRemove) {
						list.remove(dataToRemove);
					}

					public Object doUpdate(Object updatedData) {
						return updatedData;
					}
				};

				EOTComboBoxItemForm form = new EOTComboBoxItemForm(
						new LocalComboBoxItem(), "localComboBoxItem");
				FilterForm filterForm = new FilterForm() {

					@Override
					protected JComponent createFormControl() {
						return new JTextField(100);
					}

					@Override
					protected JComponent autoCreateFormControl() {
						return new JTextField();
					}

					@Override
					protected Object newFormObject() {
						return new LocalComboBoxItem();
					}

					@Override
					protected String getCommitCommandFaceDescriptorId() {
						return "commit";

					}

					@Override
					protected String getRevertCommandFaceDescriptorId() {
						return "resert";

					}

				};

				DefaultDataEditorWidget widget = new DefaultDataEditorWidget(
						dataProvider, form, tableDesc, filterForm);
				TitledWidgetApplicationDialog dialog = new TitledWidgetApplicationDialog(
						widget, 1);
				dialog.showDialog();
				boolean result = dialog.getResult();

				// Only a confirmed dialog replaces the items. The rows are converted back into
				// LocalComboBoxItemSim entries in table order.
				if (result) {
					List itemList = widget.getTableWidget().getRows();
					List ddlList = new ArrayList();

					ddlList.clear();
					for (int i = 0; i < itemList.size(); i++) {
						LocalComboBoxItem oriItem = (LocalComboBoxItem) itemList
								.get(i);
						LocalComboBoxItemSim item = new LocalComboBoxItemSim();
						item.setDdlid(oriItem.getDdlid());
						item.setDdlname(oriItem.getDdlname());
						ddlList.add(item);
					}
					eotAttribute.setDdls(ddlList);
				}

			}
			// Saving runs even when the dialog was cancelled, so the setting is written back in
			// either case.
			form.saveOpSettingToCache(opSetting);

			OpSettingHelper.saveFormColumns(form);

		}

	}

	/**
	 * Saves the form's columns and uploads them through OpSettingHelper.
	 */
	class SaveProjectColumnsListener implements ActionListener {
		MouseEvent e;

		EOTOpSetting form;

		TableLayoutBuilder layoutBuilder;

		SaveProjectColumnsListener(MouseEvent e, EOTOpSetting form,
				TableLayoutBuilder layoutBuilder) {
			this.e = e;
			this.form = form;
			this.layoutBuilder = layoutBuilder;
		}

		public void actionPerformed(ActionEvent e) {
			OpSettingHelper.saveAndUploadCustomTableColumns(form, layoutBuilder);
		}

		public boolean isDirty() {
			return false;
		}
	}

	/**
	 * Saves the layout builder's current column arrangement as the custom table columns.
	 */
	class SaveCustomColumnsListener implements ActionListener {
		MouseEvent e;

		EOTOpSetting form;

		TableLayoutBuilder layoutBuilder;

		SaveCustomColumnsListener(MouseEvent e, EOTOpSetting form,
				TableLayoutBuilder layoutBuilder) {
			this.e = e;
			this.form = form;
			this.layoutBuilder = layoutBuilder;
		}

		public void actionPerformed(ActionEvent e) {
			OpSettingHelper.saveCustomTableColumns(form, layoutBuilder);
		}

		public boolean isDirty() {
			return false;
		}
	}

	/**
	 * Clears the form's custom table columns through OpSettingHelper.
	 */
	class ClearCustomColumnsListener implements ActionListener {
		MouseEvent e;

		EOTOpSetting form;

		ClearCustomColumnsListener(MouseEvent e, EOTOpSetting form) {
			this.e = e;
			this.form = form;
		}

		public void actionPerformed(ActionEvent e) {
			OpSettingHelper.clearCustomTableColumns(form);
		}

		public boolean isDirty() {
			return false;
		}
	}

	/**
	 * Builds one EOTColsConfig row per form column, copying format, colour, font and background
	 * settings, and edits them in a table dialog. On finish, applyFormats writes back only the
	 * rows the editor marked as modified.
	 */
	class SetFormatListener implements ActionListener {
		MouseEvent e;
		EOTForm form;
		JLabel label;

		public SetFormatListener(MouseEvent e, EOTForm form, JLabel label) {
			this.e = e;
			this.form = form;
			this.label = label;
		}

		public void actionPerformed(ActionEvent e) {

			EOTDataStore eotDataStore = new EOTDataStore();

			final EOTColsConfigTableForm message = new EOTColsConfigTableForm(
					eotDataStore, "eOTColsConfig");

			OpSetting_v1 opSetting = null;
			if (form instanceof EOTForm) {
				opSetting = (OpSetting_v1) OpSettingHelper.getOpSettingNoCache(
						form, form.getId());
			} else {
				opSetting = (OpSetting_v1) form.getOpSetting();
			}

			Vector<String> columnPropertyNames = opSetting.getFormCols();
			Vector<EOTColsConfig> clolsList = new Vector<EOTColsConfig>();
			for (int i = 0; i < columnPropertyNames.size(); i++) {
				String id1 = form.getId() + "." + columnPropertyNames.get(i)
						+ ".label";
				String value = form.getFormColumnName(columnPropertyNames.get(i));

				EOTColsConfig attributeByName = new EOTColsConfig();
				attributeByName.setAttributeName(columnPropertyNames.get(i));

				attributeByName.setAttributeDescribe(value);

				// Every form column must have an attribute, because its styles are read without a
				// null check.
				EOTAttribute config = opSetting
						.getAttributeByName(columnPropertyNames.get(i));

				attributeByName.setFormat(config.getFormat());
				attributeByName.setColor(config.getColor());

				attributeByName.setColortype(config.getColortype());
				attributeByName.setColorrules(config.getColorrules());

				attributeByName.setFonttype(config.getFonttype());
				attributeByName.setFontname(config.getFontname());
				attributeByName.setFontsize(config.getFontsize());
				attributeByName.setFontstyle(config.getFontstyle());

				attributeByName.setBgColortype(config.getBgColortype());
				attributeByName.setBgColor(config.getBgColor());
				attributeByName.setBgColorrules(config.getBgColorrules());

				// Rows start marked as saved, so applyFormats can pick out exactly the rows the
				// editor changed to modified.
				attributeByName.setDbStatus(EOTConstant.DBSTATUS_SAVED);
				eotDataStore.add(attributeByName);
				clolsList.add(attributeByName);
			}

			message.getFinalEventList().clear();
			message.getFinalEventList().addAll(clolsList);

			TitledApplicationDialog dialog = new TitledApplicationDialog() {

				protected boolean onFinish() {
					List clolsList = new ArrayList();

					clolsList.addAll(message.getFinalEventList());
					applyFormats(clolsList);

					return true;
				}

				protected javax.swing.JComponent createTitledDialogContentPane() {

					JComponent control = message.getControl();

					Toolkit toolkit = Toolkit.getDefaultToolkit();

					Dimension screenSize = toolkit.getScreenSize();

					// The dialog takes half the screen width and 70 percent of its height. A 1920
					// by 1080 screen gives 960 by 756.
					Dimension formSize = new Dimension(
							(int) (screenSize.width * 0.5),
							(int) (screenSize.height * 0.7));
					control.setPreferredSize(formSize);

					return control;
				}
			};

			dialog.setTitle("设置列格式");
			dialog.showDialog();

		}

		/**
		 * Reloads the setting (an uncached copy for an EOTForm), copies the styles from every
		 * modified row onto the matching attribute, then stores the setting in the form's cache
		 * and saves the columns.
		 */
		protected void applyFormats(List formats) {
			OpSetting_v1 opSetting = null;
			if (form instanceof EOTForm) {
				opSetting = (OpSetting_v1) OpSettingHelper.getOpSettingNoCache(
						form, form.getId());
			} else {
				opSetting = (OpSetting_v1) form.getOpSetting();
			}

			for (int i = 0; i < formats.size(); i++) {
				EOTColsConfig eotColsConfig = (EOTColsConfig) formats.get(i);
				if (eotColsConfig.getDbStatus() == EOTConstant.DBSTATUS_MODIFIED.intValue()) {

					String attributeName = eotColsConfig.getAttributeName();
					EOTAttribute attributeByName = opSetting
							.getAttributeByName(attributeName);
					attributeByName.setFormat(eotColsConfig.getFormat());
					attributeByName.setColor(eotColsConfig.getColor());

					attributeByName.setColortype(eotColsConfig.getColortype());
					attributeByName
							.setColorrules(eotColsConfig.getColorrules());

					attributeByName.setFonttype(eotColsConfig.getFonttype());
					attributeByName.setFontname(eotColsConfig.getFontname());
					attributeByName.setFontsize(eotColsConfig.getFontsize());
					attributeByName.setFontstyle(eotColsConfig.getFontstyle());

					attributeByName.setBgColortype(eotColsConfig
							.getBgColortype());
					attributeByName.setBgColor(eotColsConfig.getBgColor());
					attributeByName.setBgColorrules(eotColsConfig
							.getBgColorrules());
				}

			}
			form.saveOpSettingToCache(opSetting);

			OpSettingHelper.saveFormColumns(form);

		}

	}

}
