/*
 * Holds the widgets and defaults for a form that sends a notice or an e-mail. It declares subject
 * and content fields, a sender display field, check boxes for notice and e-mail delivery, and a
 * button pane from ButtonPaneFactory. By default a notice is sent and an e-mail is not.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class NoticeAndEmailSendUI extends ClientUI {

    private JTextField txtSubject = new JTextField();

    private JTextArea txtContents = new JTextArea();

    private JSplitPane splitPane = new JSplitPane();

    private JPanel contentPane = new JPanel(new TableLayout(5, 5, true));

    private JPanel sendOptionPane = new JPanel(new TableLayout(5, 5));

    private ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();

    private JTextField txtSendFrom = new DisplayTextField();

    /**
     * The cast assumes the factory's OK button is an OKWithoutCloseButton; any other type makes
     * construction fail with a ClassCastException.
     */
    private OKWithoutCloseButton btnOK = (OKWithoutCloseButton) buttonPane.getOkButton();

    private JCheckBox jrbSendNotice = new JCheckBox(GeneralUtil.getString("NoticeAndEmailSendUI.SendNotice"));

    private JCheckBox jrbSendEmail = new JCheckBox(BB2Translator.getString("NoticeButton.SendEmail"));

    private boolean sendMail = false;

    private boolean sendNotice = true;

    private ClientUI parent = null;

    private String defaultSendFrom = "";

    public NoticeAndEmailSendUI(ClientUI parent) {

    }

    private void initLayout() {

    }

}
