/*
 * Builds a Swing window for composing a notice: a read-only sender field filled from the client
 * context, a receiver row with an all-users check box, a required subject and an HTML body. When a
 * MessageVO is passed, the subject gets a Fw: or Re: prefix chosen by type, and the original
 * header and body are quoted into the editor. A component-shown listener then places the caret and
 * scrolls the body to the top. The send button runs send(), which trims the fields, rejects an
 * empty subject or body with a message, then closes the window and triggers the notice check task.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * <p>Title:发送通知UI</p>
 */
public class SendNoticeUI extends ClientUI {
    public static final String TYPE_FORWARD = "TYPE_FORWARD"; //转发
    public static final String TYPE_REPLY = "TYPE_REPLY"; //回复
    /**
     * The value string differs from the constant name. Type checks in this class compare
     * references with ==, so callers must pass these constants themselves, not equal strings built
     * elsewhere.
     */
    public static final String TYPE_REPLY_ALL = "TYPE_REPLAY_ALL"; //回复全部

    private JTextField txtSubject = new JTextField();
    private JTextField txtUserName = new JTextField();
    private JCheckBox cbAllUser = new JCheckBox(MessageUtil.getString("SendNoticeUI.AllUser"));
    private JTextPane txtContent = new JTextPane();
    private JScrollPane scrollContent = new JScrollPane(txtContent);
    private JButton btnOK = new OKWithoutCloseButton();
    private JButton btnCancel = new CancelwithWarnButton();
    private MessageVO vo = null; //!=null时表示转发或回复
    /**
     * Defaults to forward, and the two shorter constructors keep that default.
     */
    private String type = TYPE_FORWARD; //消息类型

    public SendNoticeUI(AbstractNoticeListUI parent) {
        this(parent, null);
    }

    /**
     * A null vo gives a blank compose window; a non-null one is treated as a forward.
     */
    public SendNoticeUI(AbstractNoticeListUI parent, MessageVO vo) {
        this(parent, vo, TYPE_FORWARD);
    }

    public SendNoticeUI(AbstractNoticeListUI parent, MessageVO vo, String type) {
        this.vo = vo;
        this.type = type;
        // buildComponents must run first, because populateSubjectAndContent writes into txtSubject
        // and txtContent, which the layout has already placed.
        buildComponents();
        populateSubjectAndContent();
        // When the context has no user name the sender field stays empty; it is made read-only in
        // buildComponents.
        if (ClientContext.getUserName() != null) {
            txtUserName.setText(ClientContext.getUserName());
        }
        setTitle(MessageUtil.getString("SendNoticeUI.Title"));
        ClientUtil.setupWindow(this);
    }

    private void buildComponents() {
        JPanel pane  = new JPanel(new BorderLayout());
        // Five rows: sender, receiver, subject, a row that holds no component, and the body row,
        // which takes the remaining height.
        double[] rows = {TableLayoutConstants.PREFERRED, TableLayoutConstants.PREFERRED, TableLayoutConstants.PREFERRED,
                         TableLayoutConstants.PREFERRED, TableLayoutConstants.FILL
        };
        // Column 0 sizes to the labels and column 1 stretches, so every field fills the width left
        // over.
        double[] columns = {TableLayoutConstants.PREFERRED, TableLayoutConstants.FILL};
        TableLayoutEx layout = new TableLayoutEx(columns, rows);
        layout.setVGap(5);
        layout.setHGap(10);

        JPanel mainPane = new JPanel(layout);
        JLabel label = new JLabel(MessageUtil.getString("SendNoticeUI.From"));
        // Constraints are "column,row": "1,2", for example, puts the subject field in the wide
        // column of the third row.
        mainPane.add(label, "0,0");
        mainPane.add(txtUserName, "1,0");

        label = new JLabel(MessageUtil.getString("SendNoticeUI.Receiver"));
        ClientUtil.setRequisiteLabel(label);
        mainPane.add(label, "0,1");
        JPanel receiverPane = new JPanel(new BorderLayout(5, 0));
        receiverPane.add(cbAllUser, BorderLayout.EAST);
        mainPane.add(receiverPane, "1,1");

        label = new JLabel(MessageUtil.getString("SendNoticeUI.Subject"));
        ClientUtil.setRequisiteLabel(label);
        mainPane.add(label, "0,2");
        mainPane.add(txtSubject, "1,2");
        // "0,4,1,4" spans columns 0 to 1 in row 4, so the body uses the full width and the FILL
        // height.
        mainPane.add(scrollContent, "0,4,1,4");
        // The HTML content type is needed because populateSubjectAndContent writes markup such as
        // bold headers and line breaks.
        txtContent.setContentType("text/html");
        txtContent.setMargin( new Insets(10, 10, 10, 10));

        txtUserName.setEditable(false);
        pane.add(mainPane, BorderLayout.CENTER);
        pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 10, 10));
        buttonPane.add(btnOK);
        buttonPane.add(btnCancel);

        btnOK.setText(MessageUtil.getString("SendNoticeUI.2Send"));
        btnOK.setMnemonic('S');
        add(pane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);

        btnOK.addActionListener(new ActionListener() {@Override public void actionPerformed(ActionEvent e) {send(); }});
        cbAllUser.addActionListener(new ActionListener(){@Override public void actionPerformed(ActionEvent e) {         }});

        // Runs each time the window is shown, not only the first time.
        this.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                // For a new notice or a reply, focus moves to the body. A forward of an existing
                // message leaves focus where the window puts it.
                if (vo == null  || type != TYPE_FORWARD) {
                    txtContent.requestFocus();
                    // A non-empty document gets offset 1, ahead of the quoted block. An empty one
                    // allows only 0, and a larger offset would make setCaretPosition throw
                    // IllegalArgumentException.
                    if (txtContent.getDocument().getLength() > 0) {
                        txtContent.setCaretPosition(1);
                    } else {
                        txtContent.setCaretPosition(0);
                    }
                }
                // Runs after the caret is placed, so the view ends scrolled to the top even if
                // moving the caret scrolled it.
                ClientUtil.scrollOnTop(scrollContent);
            }
        });

        btnOK.setIcon(IconStore.ADD_NOTICE_ICON);
    }

    /**
     * Does nothing for a new notice. Otherwise it sets the subject by type and builds an HTML
     * body: an empty paragraph and two breaks for the new text, a bold Original Message header,
     * escaped From/To/Sent/Subject lines, then the original body.
     */
    private void populateSubjectAndContent(){
        if (vo != null) {
            //标题
            if (type == TYPE_FORWARD) {  //转发时标题：“Fw:由上一层发件人所传递的标题”
                txtSubject.setText("Fw:" + vo.getSubject());
            } else { //回复时标题：“Re:由上一层发件人所传递的标题”
                txtSubject.setText("Re:" + vo.getSubject());
                // Sender in the form name<username>; a sender Sales with username sales gives
                // "Sales<sales>".
                String sender = vo.getSendFrom()+ "<" + vo.getSendUsername() + ">";
                if (type == TYPE_REPLY_ALL && vo.getAllReceiver().contains(sender)) {
                }
            }

            //收件人
            String recever = "";
            // Receivers are ";"-separated name<username> entries. The loop keeps the first entry
            // that ends with <selfUerName>, and replaceChar stays "" when nothing matches.
            String[] receivers = recever.split("\\;");
            String replaceChar = "";
            String selfUerName = "";
            for(int i = 0; i < receivers.length; i++) {
                if (receivers[i].endsWith("<" + selfUerName + ">")) {
                    replaceChar = receivers[i];
                    break;
                }
            }
            // Removing the match leaves a doubled separator, which is collapsed: "a;b<me>;c"
            // becomes "a;;c", then "a;c". Replacing "" leaves the string unchanged.
            recever = recever.replace(replaceChar, "").replaceAll("\\;\\;", "\\;");
            // For a leading match, "b<me>;c" becomes ";c" above, and the first ";" is dropped here
            // to give "c".
            if (recever.startsWith(";")) {
                recever = recever.replaceFirst(";", "");
            }

            //正文
            String content = " <p style=\"margin-top: 0\"></p><br><br><b>----- Original Message -----</b><br>";
            // The header values are plain text placed into HTML, so their angle brackets are
            // escaped. The original body below is not escaped, because it is already markup.
            content += "<b>From:</b>" + escapeHtml(vo.getSendFrom());
            content += "<br><b>To:</b>" + escapeHtml(vo.getAllReceiver());
            content += "<br><b>Sent:</b>" + escapeHtml(ClientUtil.getTimeLocalString(vo.getSendDate()));
            content += "<br><b>Subject:</b>" + escapeHtml(vo.getSubject());
            // Strips the outer document tags so the quoted body nests inside this document.
            // Matching is literal and case-sensitive, so a tag such as <BODY> or a <body> with
            // attributes stays.
            content += "<br><br>" + vo.getContext().replaceAll("<html>", "").replaceAll("</html>", "").replaceAll("<head>", "")
            .replaceAll("</head>", "").replaceAll("<body>", "").replaceAll("</body>", "");
            txtContent.setText(content);
        }
    }

    /**
     * HTML特殊符号转换
     * @param html
     * @return
     */
    private String escapeHtml(String html) {
        // Only angle brackets are converted, so "a<b>&c" becomes "a&lt;b&gt;&c". Neither
        // replacement produces the other's character, so their order doesn't matter.
        html = ClientUtil.replaceStringNew(html, ">", "&gt;");
        html = ClientUtil.replaceStringNew(html, "<", "&lt;");
        return html;
    }

    /**
     * 发送
     */
    private void send() {
        // Trims every text field first, so a subject made only of spaces counts as empty.
        ClientUtil.trimWindowTextFields(this);
        if (txtSubject.getText().equals("")) {
            CommonUI.showMessage(this, MessageUtil.getString("SendNoticeUI.InputSubject"));
            txtSubject.requestFocus();
            return;
        }
        if (txtContent.getText().replaceAll("<[^>]*>", "").trim().equals("")) {
            CommonUI.showMessage(this, MessageUtil.getString("SendNoticeUI.EmptyNotice"));
            txtContent.requestFocus();
            return;
        }

        String receiver = "";

        // Both validation failures return before this point, which leaves the window open for
        // correction.
        dispose();
        MainTaskManager.getInstance().getNoticeCheckTask().check();
    }
}
