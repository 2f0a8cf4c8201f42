/*
 * A text field with a picker button that opens a modal dialog of check boxes, one for each entry
 * in CheckInfo.checkList. The dialog pre-ticks boxes from the current text. On confirm, the ticked
 * codes are joined with commas, for example "0,1", and passed to setValue, which fires a "value"
 * property change and notifies the formatted-text listener. The windowpanel field holds the open
 * dialog so the confirm and cancel handlers can dispose it. Property changes received by this
 * field are relayed to registered change listeners as ChangeEvents.
 */
package com.meldavan.platform.gui.baseui.checkbox.field;

import com.meldavan.platform.gui.baseui.EOTFormattedTextFieldListener;
import com.meldavan.platform.gui.baseui.checkbox.domain.CheckInfo;
import com.meldavan.platform.gui.baseui.picker.util.ResizableNoTitleDialog;
import com.meldavan.platform.gui.baseui.textField.EOTPickerTextField;
import com.meldavan.platform.gui.query.field.EOTQueryField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.swingx.prompt.EOTBuddySupport;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.image.IconSource;

public class CheckboxField extends EOTPickerTextField
	implements
		EOTQueryField,
		ActionListener,
		PropertyChangeListener {

	private EOTFormattedTextFieldListener formattedTextListener;

	private JButton button;

	/**
	 * Created on the first addChangeListener call and guarded by this object's lock. It is
	 * transient, so it is not serialized.
	 */
	private transient ArrayList changeListenerList;

	/**
	 * Set to the dialog just before it is shown. The confirm and cancel handlers close whichever
	 * dialog it last held.
	 */
	private JDialog windowpanel;
	
    private String propertyname;
    
    private String modelid;
    
    private String textValue;
    
    /**
     * The name becomes the component name. modelid and propertyName are only stored here.
     */
    public CheckboxField(String name,String modelid,String propertyName) {
		super(true, true);
		setName(name);
		this.modelid = modelid;
		this.propertyname = propertyName;
		createButton();
	}

    public void actionPerformed(ActionEvent e) {
        showSelectionDialog();
    }
    private void createButton() {
        setLayout(new BorderLayout());
        // The icon comes from the application's IconSource service, looked up under the key
        // picker.icon.
        IconSource iconSource = (IconSource)ApplicationServicesLocator.services().getService(IconSource.class);
        ImageIcon icon = (ImageIcon)iconSource.getIcon("picker.icon");
        button = new JButton(icon);
        button.setSize(3, 3);
        button.setIcon(icon);
        button.setMargin(new Insets(0, 0, 0, 0));
        button.setIconTextGap(0);
        button.setBorderPainted(false);
        button.setBorder(null);
        button.setFocusPainted(true);
        button.addActionListener(this);
        // Attaches the button to the right side of this field. Its clicks reach actionPerformed
        // and open the dialog.
        EOTBuddySupport.addRight(button,this);
    }
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateButtonEnabled();
    }
      
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        updateButtonEnabled();
    }
    /**
     * The button follows isEnabled only, so an enabled field that is not editable still has a
     * working picker. The null check covers calls made before createButton has assigned the
     * button.
     */
    private void updateButtonEnabled() {
        if(button != null) {
            button.setEnabled(isEnabled());
        }
    }

    // 显示新弹出的面板
    private void showSelectionDialog() {
        // Determine the containing window and create the dialog.
        JDialog dialog;
        // Walks up the parent chain to the nearest enclosing Dialog so that it owns the popup. If
        // there is none, the frame found for this component is used instead.
        Component owner = this;
        while((!(owner instanceof Dialog)) && (owner != null))
            owner = owner.getParent();
        if(owner != null)
            dialog = new ResizableNoTitleDialog((Dialog) owner, false, true);
        else
        {
            Frame frame = JOptionPane.getFrameForComponent(this);
            dialog = new ResizableNoTitleDialog(frame, false, true);
        }
        //对话框使用 BorderLayout。
        dialog.setLayout(new BorderLayout());
        dialog.setTitle("多选项");
        // Because the dialog is modal, setVisible at the end blocks until the confirm or cancel
        // handler disposes it.
        dialog.setModal(true);
        dialog.setUndecorated(true);
        dialog.setFocusable(true);
        dialog.setSize(150, 250);
       
        
        final JPanel boxpanel = new JPanel();
        JPanel buttonpanel = new JPanel();
      
        buttonpanel.setLayout(new FlowLayout());
        
        //生成明细内容
        List<CheckInfo> list = CheckInfo.checkList;
        for (CheckInfo checkInfo : list) {
            // One grid row per option, so the boxes stack vertically in list order.
            boxpanel.setLayout(new GridLayout(list.size(), 1));
            
            JCheckBox CheckBox = new JCheckBox(checkInfo.getName());
            
            boxpanel.add(CheckBox);
            
            // 默认选中
            if(getText() != null) {
                // Example: the text "[0, 1]" loses its brackets to become "0, 1", then splits into
                // "0" and " 1". After trimming, both match the codes turned to strings, so both
                // boxes are ticked.
                String[] textValues = getText().replaceAll("\\[", "").replaceAll("\\]", "").split(",");
                for (String str : textValues) {
                	if (str.trim().equals(checkInfo.getValue()+"")) {
						CheckBox.setSelected(true);
						break;
					}
				}
            }
            
            // The option's code travels with its box under the client property "key", so the
            // confirm handler can read it back.
            CheckBox.putClientProperty("key", checkInfo.getValue());
        }
        JButton comfirm =new JButton("确定");
        JButton cancle = new JButton("取消");
        
        comfirm.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				//组装值
				textValue = "";
				for (Component c : boxpanel.getComponents()) {
					if (c instanceof JCheckBox && ((JCheckBox)c).isSelected()) {
						textValue+=((JCheckBox)c).getClientProperty("key").toString()+",";
					}
				}
				if (!"".equals(textValue)) {
				    textValue=textValue.substring(0, textValue.length()-1);
				}
				
				// The value is set before the dialog is disposed. Disposing it also unblocks the
				// setVisible call in showSelectionDialog.
				setValue(textValue);
				windowpanel.dispose();
			}});
        
        cancle.addActionListener(new ActionListener() {
        	@Override
			public void actionPerformed(ActionEvent e) {
				windowpanel.dispose();
			}});
        
        buttonpanel.add(comfirm);
        buttonpanel.add(cancle);

        //设置层面板的两个panel
        boxpanel.setVisible(true);
        buttonpanel.setVisible(true);
        dialog.add(boxpanel,BorderLayout.NORTH);
        dialog.add(buttonpanel,BorderLayout.SOUTH);
        
        windowpanel = dialog;

        //设置居中
        int x = (Toolkit.getDefaultToolkit().getScreenSize().width - windowpanel.getSize().width) / 2;
        int y = (Toolkit.getDefaultToolkit().getScreenSize().height - windowpanel.getSize().height) / 2;
        windowpanel.setLocation(x, y);
        windowpanel.setResizable(true);
        windowpanel.pack();
        windowpanel.setVisible(true);
    }

 
    public void propertyChange(PropertyChangeEvent evt) {
        fireChangeEvent(new ChangeEvent(this));
    }

    public synchronized void addChangeListener(ChangeListener listener) {
        if(changeListenerList == null)
            changeListenerList = new ArrayList();
        changeListenerList.add(listener);
    }

    public synchronized void removeChangeListener(ChangeListener listener) {
        if(changeListenerList != null)
            changeListenerList.remove(listener);
    }

    /**
     * The list is copied under the lock and the listeners are called outside it. A listener can
     * therefore add or remove listeners during delivery without disturbing the loop. If no
     * listener was ever added, the method returns at once.
     */
    private void fireChangeEvent(ChangeEvent event) {
        ArrayList list;
        synchronized(this) {
            if(changeListenerList == null)
                return;
            list = (ArrayList) changeListenerList.clone();
        }
        for(int i = 0; i < list.size(); i++)
            ((ChangeListener)list.get(i)).stateChanged(event);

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
		// The old value passed is the fixed string "field". The event therefore fires for any
		// non-null object not equal to "field", and the formatted-text listener receives the
		// object as both its old and new value.
		firePropertyChange("value", "field", object);
		if (getFormattedTextListener() != null) {
			getFormattedTextListener().onChanged(this,object,object);
		}
	}
	
	@Override
	public EOTFormattedTextFieldListener getFormattedTextListener() {
		return formattedTextListener;
	}

	@Override
	public void setFormattedTextListener(
			EOTFormattedTextFieldListener formattedTextListener) {
		this.formattedTextListener = formattedTextListener;
	}
}
