/*
 * Modal dialog that collects a new password for a user, shows the password minimum length and
 * lifetime taken from companyVO, and checks the entries when OK is pressed. The no-argument
 * constructor targets the logged-in user from ClientContext and includes an old-password row. The
 * two-argument constructor shows the given user name, and with flag true it drops that row. Both
 * constructors call buildLayout, which wires the OK button to validateInput. validateInput stops
 * at the first failed rule, shows a translated message and moves focus to the field to correct.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class ChangePasswordUI extends JDialog
{
  /**
   * The OK button of this pane is the one buildLayout wires to validateInput.
   */
  private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,cancel");
  BorderLayout layout = new BorderLayout();
  JPanel editPane = new JPanel();
  JPanel centerPane = new JPanel();
  /**
   * Layout of editPane; buildLayout adds labels and fields to it alternately, so the order of the
   * add calls sets the rows.
   */
  TableLayout layout2 = new TableLayout(10, 5, false);
  JLabel lbUserName = new JLabel();
  JLabel lbOldPwd = new JLabel();
  JLabel newPwd = new JLabel();
  JLabel lbNewPwd2 = new JLabel();
  JPasswordField txtNewPassword2 = new JPasswordField();
  DisplayTextField txtName = new DisplayTextField();
  JPasswordField txtOldPassword = new JPasswordField();
  JPasswordField txtNewPassword1 = new JPasswordField();

  CompanyVO companyVO = null;
  private boolean passwordChanged = false;
  private String userName = "";
  /**
   * When true, buildLayout omits the old-password row and validateInput skips both old-password
   * rules; the no-argument constructor leaves it false.
   */
  private boolean flag = false;

  public ChangePasswordUI()
  {
    super(AbstractMainUI.getInstance());
    setModal(true);
    // The rows must exist before pack, so pack measures the final height; setSize then fixes the
    // width at 400 and keeps that height.
    buildLayout(flag);
    setTitle(BB2Translator.getString("MainUIMenuBar.ChangePassword"));
    pack();
    setSize(400, getHeight());
    ClientUtil.setupWindow((JPanel) getContentPane());
    txtOldPassword.requestFocus();
    txtName.setText(ClientContext.getUserName());
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  /**
   * No title is set on this path, and focus goes to the first new-password field because the
   * old-password field may not be on screen.
   */
  public ChangePasswordUI(String userName, boolean flag)
  {
    super(AbstractMainUI.getInstance());
    this.userName = userName;
    this.flag = flag;
    setModal(true);
    buildLayout(flag);

    pack();
    setSize(400, getHeight());
    ClientUtil.setupWindow((JPanel) getContentPane());
    txtNewPassword1.requestFocus();
    txtName.setText(userName);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  private void buildLayout(final boolean flag)
  {
    txtName.setColumns(20);
    lbUserName.setText(BB2Translator.getString("MainUIMenuBar.UserName"));
    lbOldPwd.setText(BB2Translator.getString("MainUIMenuBar.OldPassword"));
    newPwd.setText(BB2Translator.getString("MainUIMenuBar.NewPassword"));
    lbNewPwd2.setText(BB2Translator.getString("MainUIMenuBar.ConfirmNewPassword"));
    this.setLayout(layout);
    // The listener captures the final flag parameter, so validation always follows the mode the
    // layout was built with.
    buttonPane.getOkButton().addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        validateInput(flag);
      }
    });
    this.add(buttonPane, BorderLayout.SOUTH);
    this.add(centerPane, BorderLayout.CENTER);
    centerPane.setLayout(new BorderLayout());
    centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    centerPane.add(editPane, BorderLayout.CENTER);
    editPane.setBorder(ClientUtil.createTitleBorder("", new Insets(10, 10, 10, 10)));
    editPane.setLayout(layout2);
    ClientUtil.setRequisiteLabel(lbOldPwd);
    ClientUtil.setRequisiteLabel(newPwd);
    ClientUtil.setRequisiteLabel(lbNewPwd2);
    // With flag true, the name row is followed directly by the new-password rows, so the remaining
    // label and field pairs stay aligned.
    editPane.add(lbUserName);
    editPane.add(txtName);
    // the old password is only asked for when flag is not set
    if (!flag)
    {
      editPane.add(lbOldPwd);
      editPane.add(txtOldPassword);
    }
    editPane.add(newPwd);
    editPane.add(txtNewPassword1);
    editPane.add(lbNewPwd2);

    editPane.add(txtNewPassword2);
    editPane.add(new JLabel(BB2Translator.getString("ChangePasswordUI.PasswordMinimumLength")));
    editPane.add(new DisplayTextField(companyVO.getPasswordMinLength()+""));
    editPane.add(new JLabel(BB2Translator.getString("ChangePasswordUI.PasswordLifetime")));
    editPane.add(new DisplayTextField(companyVO.getPasswordLifetime() + " " +BB2Translator.getString("ChangePasswordUI.Days")));
  }

  /**
   * Rules run in order: old password, matching entries, length, differs from old. For example, old
   * "abc123" and new "abc123" typed twice, with a minimum of 6, pass the first three rules and
   * stop at CanNotSame.
   */
  private void validateInput(boolean flag)
  {
    // The typed old password is compared with the password ClientContext holds for the session.
    if (!flag && !ClientContext.getPassword().equals(new String(txtOldPassword.getPassword())))
    {
      CommonUI.showMessage(this, BB2Translator.getString("ChangePasswordUI.WrongOldpassword"));
      txtOldPassword.requestFocus();
      return;
    }
    // Both char arrays are turned into Strings so their contents are compared, not the array
    // references.
    if (!(new String(txtNewPassword1.getPassword())).equals(new String(txtNewPassword2.getPassword())))
    {
      CommonUI.showMessage(this, BB2Translator.getString("ChangePasswordUI.Unmatch"));
      txtNewPassword1.requestFocus();
      return;
    }
    // Length is counted in characters; with a minimum of 6, a 5-character entry fails, and the
    // message shows 6.
    if (txtNewPassword1.getPassword().length < companyVO.getPasswordMinLength())
    {
      CommonUI.showMessage(this,
                           GeneralUtil.getString("ChangePasswordUI.TooShort", "" + companyVO.getPasswordMinLength()));
      txtNewPassword1.requestFocus();
      return;
    }
    // Reached only after both entries match and are long enough.
    if (!flag && new String(txtOldPassword.getPassword()).equals(new String(txtNewPassword1.getPassword())))
    {
      CommonUI.showMessage(this, BB2Translator.getString("ChangePasswordUI.CanNotSame"));
      txtNewPassword1.requestFocus();
      return;
    }
  }

  public boolean isPasswordChanged()
  {
    return passwordChanged;
  }
}
