/*
 * A text field with a picker button that opens a modal checkbox dialog for choosing several
 * dropdown keys at once. Items come from ConfigureHelper by modelid and propertyname, or from the
 * list given to the constructor when that lookup is empty. The field's current text is parsed to
 * pre-tick boxes, and an item whose key is null acts as a select-all box. Confirming joins the
 * ticked keys with commas and passes them to setValue, which fires a "value" property change and
 * notifies the formatted-text listener. Received property changes are relayed to the registered
 * ChangeListeners.
 */
package com.meldavan.platform.gui.baseui.combobox.ui.field;

import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.gui.baseui.EOTFormattedTextFieldListener;
import com.meldavan.platform.gui.baseui.LocalComboBoxItemSim;
import com.meldavan.platform.gui.baseui.picker.util.ResizableNoTitleDialog;
import com.meldavan.platform.gui.baseui.textField.EOTPickerTextField;
import com.meldavan.platform.gui.query.field.EOTQueryField;
import com.meldavan.platform.util.ConfigureHelper;
import com.meldavan.platform.util.ObjectHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.swingx.prompt.EOTBuddySupport;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.image.IconSource;

@SuppressWarnings("serial")
public class ComboboxField extends EOTPickerTextField implements EOTQueryField,
		ActionListener, PropertyChangeListener {
	private EOTFormattedTextFieldListener formattedTextListener;

	private JButton button;
	/**
	 * Created lazily by addChangeListener and always accessed under the lock on this.
	 */
	private transient ArrayList changeListenerList;

	/**
	 * Holds the dialog most recently built by showSelectionDialog, so the confirm and cancel
	 * handlers can dispose it.
	 */
	private JDialog windowpanel;

	private String propertyname;

	private String modelid;
	private String textValue;
	/**
	 * Fallback items, used only when ConfigureHelper returns nothing for modelid and propertyname.
	 */
	private List ddls;

	public ComboboxField(String name, String modelid, String propertyname,
			List ddls) {
		super(true, true);
		setName(name);
		this.modelid = modelid;
		this.propertyname = propertyname;
		this.ddls = ddls;

		initButton();
	}

	/**
	 * Opens the multi-select dialog when the picker button is pressed.
	 */
	public void actionPerformed(ActionEvent e) {
		showSelectionDialog();
	}

	private void initButton() {
		setLayout(new BorderLayout());
		// The icon comes from the rich-client IconSource under "picker.icon". The button is sized
		// to that image and has no margin or border, and addRight places it at the field's right
		// edge. Because this field is the action listener, a press calls showSelectionDialog.
		IconSource iconSource = ((IconSource) ApplicationServicesLocator
				.services().getService(IconSource.class));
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
		button.addActionListener(this);
		EOTBuddySupport.addRight(button, this);
	}

	/**
	 * Sets the field enabled state and updates internal components accordingly.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		updateButtonState();
	}

	/**
	 * Sets the field editable state and updates internal components
	 * accordingly.
	 */
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		updateButtonState();
	}

	/**
	 * Updates the enable state of the button hosted by this component.
	 */
	private void updateButtonState() {
		// The button is null until initButton runs, so enable or edit changes made earlier skip
		// it. The button follows isEnabled only, not whether the field is editable.
		if (button != null)
			button.setEnabled(isEnabled());
	}

	private void showSelectionDialog() {
		Component c = this;
		// Walks up the parents to the nearest AWT Dialog so the popup is owned by it; with none,
		// the component's frame is used as owner.
		while (!(c instanceof Dialog) && c != null) {
			c = c.getParent();
		}
		JDialog d = null;
		if (c != null)
			d = new ResizableNoTitleDialog((Dialog) c, false, true);
		else {
			Frame f = JOptionPane.getFrameForComponent(this);
			d = new ResizableNoTitleDialog(f, false, true);
		}
		d.setLayout(new BorderLayout());
		d.setTitle("多选项");
		// Because the dialog is modal, setVisible at the end blocks until confirm or cancel
		// disposes it.
		d.setModal(true);
		d.setUndecorated(true);
		d.setFocusable(true);
		d.setSize(150, 250);

		final JPanel boxpanel = new JPanel();
		JPanel buttonpanel = new JPanel();
		buttonpanel.setLayout(new FlowLayout());

		final List<JCheckBox> CheckBoxs = new ArrayList<JCheckBox>();
		try {
			// A ClassNotFoundException from this lookup is only printed, which leaves the dialog
			// with no checkboxes.
			List<LocalComboBoxItemSim> list = ConfigureHelper.getInstance().getSysDdlInfos(modelid,
					propertyname);

			if (ObjectHelper.isNULL(list)) {
				if (ddls != null) {
					list = ddls;
					JCheckBox AllCheckBox = null;
					boolean allSelect = true;
					for (int i = 0; i < list.size(); i++) {
						EOTComboboxItem sysDdlAll = list.get(i);

						// A single column with one row per item; it is reset on every pass with
						// the same size.
						boxpanel.setLayout(new GridLayout(list.size(), 1));
						JCheckBox CheckBox = new JCheckBox(
								(String) sysDdlAll.getValue());

						boxpanel.add(CheckBox);
						// The text is parsed for echo, for example "[3,4]" becomes "3,4" and
						// splits into "3" and "4". Each part is trimmed and compared with key +
						// "", so key 3 matches and a null key compares as "null".
						if (this.getText() != null) {
							String[] textValues = this.getText()
									.replaceAll("\\[", "").replaceAll("\\]", "")
									.split(",");
							// 初始化回显信息
							CheckBox.setSelected(false);
							for (String str : textValues) {
								if (str.trim().equals(sysDdlAll.getKey() + "")) {
									CheckBox.setSelected(true);
									break;
								}
							}
						}
						// allSelect stays true only while every box with a real key is ticked. In
						// this branch that check also runs when the text is null.
						if (!CheckBox.isSelected()) {
							if (sysDdlAll.getKey() != null
									&& !sysDdlAll.getKey().equals("null")) {
								allSelect = false;
							}
						}
						// The key travels on the checkbox as a client property, which the item
						// listener and the confirm handler read back; null marks the select-all
						// box.
						CheckBox.putClientProperty("key", sysDdlAll.getKey());
						CheckBoxs.add(CheckBox);
						if (sysDdlAll.getKey() == null) {
							AllCheckBox = CheckBox;
						}
					}
					if (AllCheckBox != null) {
						// With items null, 1 and 2 and text "1,2", the select-all box starts
						// ticked; with text "1" it does not.
						AllCheckBox.setSelected(allSelect);
					}
				}
			} else {
				JCheckBox AllCheckBox = null;
				boolean allSelect = true;
				for (int i = 0; i < list.size(); i++) {
					EOTComboboxItem sysDdlAll = list.get(i);
					boxpanel.setLayout(new GridLayout(list.size(), 1));
					JCheckBox CheckBox = new JCheckBox(
							(String) sysDdlAll.getValue());
					boxpanel.add(CheckBox);
					if (this.getText() != null) {
						// [3,4]
						String[] textValues = this.getText()
								.replaceAll("\\[", "").replaceAll("\\]", "")
								.split(",");
						// 初始化回显信息
						CheckBox.setSelected(false);
						for (String str : textValues) {
							if (str.trim().equals(sysDdlAll.getKey() + "")) {
								CheckBox.setSelected(true);
								break;
							}
						}
						// Unlike the fallback branch, this check only runs when the text is
						// non-null, and a key equal to the string "null" also marks the select-all
						// box.
						if (!CheckBox.isSelected()) {
							if (sysDdlAll.getKey() != null
									&& !sysDdlAll.getKey().equals("null")) {
								allSelect = false;
							}
						}
					}
					CheckBox.putClientProperty("key", "null".equals(sysDdlAll.getKey()) ? null : sysDdlAll.getKey());
					CheckBoxs.add(CheckBox);
					if (sysDdlAll.getKey() == null
							|| sysDdlAll.getKey().equals("null")) {
						AllCheckBox = CheckBox;
					}
				}
				if (AllCheckBox != null) {
					AllCheckBox.setSelected(allSelect);
				}
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		// Listeners are attached only after every box exists, so each handler sees the complete
		// CheckBoxs list.
		for (int i = 0; i < CheckBoxs.size(); i++) {
			JCheckBox CheckBox = CheckBoxs.get(i);
			CheckBox.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent itemEvent) {
					// -------如果点击控件的是全部----------------
					JCheckBox item = (JCheckBox) itemEvent.getItem();
					Object clientProperty = item.getClientProperty("key");
					int state = itemEvent.getStateChange();
					if (state == ItemEvent.SELECTED) {
						// Ticking the select-all box, whose key is null, ticks every keyed box.
						if (clientProperty == null) {
							for (int i = 0; i < CheckBoxs.size(); i++) {
								JCheckBox CheckBox = CheckBoxs.get(i);
								if (CheckBox.getClientProperty("key") != null) {
									CheckBox.setSelected(true);
								}
							}

						}
					} else if (state == ItemEvent.DESELECTED) {
						if (clientProperty != null) {
							// ----如果取消选中不是全部的CheckBox------------
							for (int i = 0; i < CheckBoxs.size(); i++) {
								JCheckBox CheckBox = CheckBoxs.get(i);
								// Unticks the select-all box with its listeners detached, so that
								// change does not re-enter this handler and cascade into clearing
								// other boxes; the loop stops after that box.
								if (CheckBox.getClientProperty("key") == null) {
									// 移除监听
									ItemListener[] itemListeners = CheckBox
											.getItemListeners();
									for (int row = 0; row < itemListeners.length; row++) {
										CheckBox.removeItemListener(itemListeners[row]);
									}
									CheckBox.setSelected(false);
									// 添加回监听
									for (int row = 0; row < itemListeners.length; row++) {
										CheckBox.addItemListener(itemListeners[row]);
									}
									break;
								}
							}
						} else {
							// Unticking the select-all box clears every keyed box.
							if (clientProperty == null) {
								// -----如果取消的是全部CheckBox-----------
								for (int i = 0; i < CheckBoxs.size(); i++) {
									JCheckBox CheckBox = CheckBoxs.get(i);
									if (CheckBox.getClientProperty("key") != null) {
										CheckBox.setSelected(false);
									}
								}
							}
						}
					}

				}
			});
		}

		JButton comfirm = new JButton("确定");
		JButton cancle = new JButton("取消");

		comfirm.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Rebuilds the value from scratch: ticking keys 3 and 4 gives "3,4,", and the
				// trailing comma is cut to "3,4". The null-key box is never included, and nothing
				// ticked leaves "".
				textValue = "";
				for (Component c : boxpanel.getComponents()) {
					if (c instanceof JCheckBox) {
						if (((JCheckBox) c).isSelected()) {
							Object clientProperty = ((JCheckBox) c)
									.getClientProperty("key");
							if (clientProperty != null) {
								textValue += clientProperty.toString() + ",";
							}
						}
					}
				}
				if (!"".equals(textValue)) {
					textValue = textValue.substring(0, textValue.length() - 1);
				}

				ComboboxField.this.setValue(textValue);
				windowpanel.dispose();
			}
		});

		cancle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				windowpanel.dispose();
			}
		});
		buttonpanel.add(comfirm);
		buttonpanel.add(cancle);

		boxpanel.setVisible(true);
		buttonpanel.setVisible(true);

		JScrollPane pane = new JScrollPane(boxpanel);
		pane.setPreferredSize(new Dimension(200, 300));

		d.add(pane, BorderLayout.NORTH);

		d.add(buttonpanel, BorderLayout.SOUTH);

		// Assigned before the modal setVisible blocks, so the button handlers find this dialog
		// when pressed.
		windowpanel = d;
		// Centering uses the 150x250 size set earlier, because pack runs afterwards; on a
		// 1920x1080 screen that gives x = 885 and y = 415.
		int x = (Toolkit.getDefaultToolkit().getScreenSize().width - windowpanel
				.getSize().width) / 2;
		int y = (Toolkit.getDefaultToolkit().getScreenSize().height - windowpanel
				.getSize().height) / 2;
		windowpanel.setLocation(x, y);
		windowpanel.setResizable(true);
		windowpanel.pack();
		windowpanel.setVisible(true);
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// Any property change this field receives is re-sent as a ChangeEvent whose source is this
		// field.
		fireChangeEvent(new ChangeEvent((Object) this));
	}

	public synchronized void addChangeListener(ChangeListener listener) {
		if (changeListenerList == null) {
			changeListenerList = new ArrayList();
		}
		changeListenerList.add(listener);
	}

	public synchronized void removeChangeListener(ChangeListener listener) {
		if (changeListenerList != null) {
			changeListenerList.remove(listener);
		}
	}

	private void fireChangeEvent(ChangeEvent evt) {
		ArrayList<ChangeListener> list;
		synchronized (this) {
			if (changeListenerList == null) {
				return;
			}
			// Listeners are copied under the lock and then called outside it, so a listener can
			// add or remove listeners during dispatch.
			list = (ArrayList<ChangeListener>) changeListenerList.clone();
		}
		for (int i = 0; i < list.size(); i++) {
			ChangeListener listener = list.get(i);
			listener.stateChanged(evt);
		}
	}

	public String getModelid() {
		return modelid;
	}

	public void setModelid(String modelid) {
		this.modelid = modelid;
	}

	public EOTPickerTextField getField() {
		return this;
	}

	@Override
	public void setValue(Object object) {
		super.setValue(object);
		if (object == null) {
			// The old value is always "field", so the event fires unless the new text equals
			// "field"; a null value is sent as "".
			firePropertyChange("value", "field", "");
		} else {
			firePropertyChange("value", "field", object.toString());
		}
		if (this.formattedTextListener != null) {
			// The listener gets the new value as both its old and new argument.
			this.formattedTextListener.onChanged(this, object, object);
		}
	}

	@Override
	public void setFormattedTextListener(
			EOTFormattedTextFieldListener formattedTextListener) {
		this.formattedTextListener = formattedTextListener;
	}

	@Override
	public EOTFormattedTextFieldListener getFormattedTextListener() {
		return formattedTextListener;
	}
}
