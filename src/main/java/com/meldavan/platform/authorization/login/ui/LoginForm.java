/*
 * Binds a Login entity's ip, account, password and roleid to a table-laid form. Each setter writes
 * through the form's value model once controls exist, and otherwise writes straight to the entity.
 * When the account field loses focus, the role combo is cleared, then refilled with the roles
 * PubUtil returns for that account. The new choices are registered with ConfigureHelper and the
 * combo's selection is pushed into roleid. Any property change on the account component also
 * clears the role choices.
 */
package com.meldavan.platform.authorization.login.ui;

import com.meldavan.platform.authorization.login.domain.Login;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.base.DefaultComboboxItem;
import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTComboBoxBinding;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.util.ConfigureHelper;
import com.meldavan.platform.util.PubUtil;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.springframework.richclient.form.FormModelHelper;

public class LoginForm
extends EOTForm implements FocusListener,PropertyChangeListener{

	private static final long serialVersionUID = 1L;
  private Login login;
  private JComponent ipField;
  private JComponent accountField;
  private JComponent passwordField;
  
  private EOTComboBoxBinding binding;
  
  public LoginForm(EOTEntity dataObject,String id) {
    super(dataObject,id);
    // The cast requires a Login, and the unbuffered model makes every edit land on that same
    // entity at once.
    login = (Login) dataObject;
    setFormModel(FormModelHelper.createUnbufferedFormModel(dataObject));
  }

  public void setIpField(String ip) {
    if (this.isControlCreated()) {
      this.getValueModel("ip").setValue(ip);
    }
    else {
    	login.setIp(ip);
    }
  }

  public void setAccountField(String account) {
    if (this.isControlCreated()) {
      this.getValueModel("account").setValue(account);
    }
    else {
    	login.setAccount(account);
    }
  }

  public void setPasswordField(String password) {
    if (this.isControlCreated()) {
      this.getValueModel("password").setValue(password);
    }
    else {
    	login.setPassword(password);
    }
  }

  /**
   * Once controls exist, this also re-enables the role combo and makes it editable.
   */
  public void setRoleid(Long roleid) {
    if (this.isControlCreated()) {
      this.getValueModel("roleid").setValue(roleid);
      binding.getComboBox().setEditable(true);
      binding.getComboBox().setEnabled(true);
    }
    else {
    	login.setRoleid(roleid);
    }
  }

  @Override
  protected JComponent createFormControl() {
    this.setId("login");
    this.getFormModel().setId("login");
    EOTTableFormBuilder formBuilder = new EOTTableFormBuilder(getBindingFactory(),this);
    ipField = formBuilder.add("ip")[1];
    formBuilder.row();
    accountField = formBuilder.add("account")[1];
    accountField.addFocusListener(this);
    accountField.addPropertyChangeListener(this);
    formBuilder.row();
    passwordField = formBuilder.addPasswordField("password")[1];
    formBuilder.row();
    // The binding is kept so that the focus and property handlers can swap the combo's choices,
    // which assumes the controls were built first.
    binding = formBuilder.addComboBox("roleid");
    return formBuilder.getForm();
  }
  @Override
  protected JComponent autoCreateFormControl() {
      this.setId("login");
      this.getFormModel().setId("login");
      EOTTableFormBuilder formBuilder = new EOTTableFormBuilder(getBindingFactory(),this);
      ipField = formBuilder.add("ip")[1];
      formBuilder.row();
      accountField = formBuilder.add("account")[1];
      accountField.addFocusListener(this);
      accountField.addPropertyChangeListener(this);
      formBuilder.row();
      passwordField = formBuilder.addPasswordField("password")[1];
      formBuilder.row();
      binding = formBuilder.addComboBox("roleid");
      return formBuilder.getForm();
  }
	
	/**
	 * Returning false without requesting focus keeps focus off the form's first component.
	 */
	public boolean requestFocusInWindow() {
		//不设置焦点到默认的第一个组件
		return false;
	}

	@Override
	public void focusGained(FocusEvent e) {
		
	}

	@Override
	public void focusLost(FocusEvent e) {
		if ( accountField == e.getSource() ) {
			String account = (String)getValue("account");
			// Clearing first means a role from a previous account never survives, even when the
			// account is empty or has no roles.
			binding.resetBoundModel(new ArrayList<EOTComboboxItem>());
			setRoleid(null);
			if (account !=null && account.length()>0 ){
				List<Role> roleList = PubUtil.getRoleList(account);
				List<EOTComboboxItem> comboboxList = new ArrayList<EOTComboboxItem>();
				if (roleList != null && roleList.size()>0) {
					for (Role role:roleList){
						DefaultComboboxItem item = new DefaultComboboxItem(role.getRoleid(),role.getRolename());
						comboboxList.add(item);
					}
					// If the account has no roles, the combo stays empty and roleid stays null.
					binding.resetBoundModel(comboboxList);
					ConfigureHelper.getInstance().initViewComboboxDatas(this.getId(), "roleid", comboboxList);
					// The combo's current selection becomes the form's roleid, and setRoleid
					// re-enables the combo.
					setRoleid((Long)binding.getComboBox().getSelectedItem());
				}
			}
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// This reacts to any bound property of the account component, not only its text, so every
		// such change empties the role choices.
		if ( accountField == evt.getSource() ) {
			binding.resetBoundModel(new ArrayList<EOTComboboxItem>());
			setRoleid(null);
			}
		
	}
  
  

}
