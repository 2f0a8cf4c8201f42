/*
 * Read-only message viewer with a white header (subject, time, sender, recipients) over an HTML
 * editor pane holding the body. setMessage fills or clears every field and remembers the message
 * and its list view. The reply, reply-all and forward handlers pass those to a new SendNoticeUI
 * opened as a tab in the main window. After each of those actions the enclosing window is disposed
 * unless it is the main window itself, so the pane works both inside the main window and in a
 * separate window.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class NoticeCenterUIContentPane extends JPanel {

    private JEditorPane txtContent = new JEditorPane();

    private JScrollPane scroll = new JScrollPane(txtContent);

    private DisplayTextField txtSubject = new DisplayTextField();

    private DisplayTextField txtTime = new DisplayTextField();

    private DisplayTextField txtFrom = new DisplayTextField();

    private DisplayTextField txtTo = new DisplayTextField();

    private JPanel headerPane = new JPanel();

    private AbstractNoticeListUI listUI = null;

    private MessageVO vo = null;

    public NoticeCenterUIContentPane() {
    	this(false);
    }
    
    /**
     * closeWindow is only handed to the hyperlink listener; the no-argument constructor passes
     * false.
     */
    public NoticeCenterUIContentPane(boolean closeWindow) {
        super();
        setLayout(new BorderLayout());
        txtContent.setEditable(false);
        txtContent.setContentType("text/html");
        txtContent.addHyperlinkListener(new NoticeHyperlinkListener(closeWindow));
        txtContent.setMargin(new Insets(10, 10, 10, 10));
        scroll.setBorder(null);
        headerPane.setOpaque(true);
        headerPane.setBackground(Color.white);
        txtFrom.setOpaque(false);
        txtTo.setOpaque(false);
        txtSubject.setOpaque(false);
        txtTime.setOpaque(false);
        double[] rows = { -2, -2, -2, -2 };
        double[] columns = { -2, -1, -2 };
        TableLayoutEx headerPaneLayout = new TableLayoutEx(columns, rows, 10, 2);
        headerPane.setLayout(headerPaneLayout);
        // The subject spans the first two columns of the top row and the button strip takes the
        // third. The rows below pair a label in column 0 with a field spanning columns 1 to 2.
        headerPane.add(txtSubject, "0,0,1,0");
        JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        // The button strip is placed at the bottom of its header cell.
        JPanel layoutPane = new JPanel(new BorderLayout());
        layoutPane.setOpaque(false);
        layoutPane.setBackground(Color.white);
        buttonPane.setOpaque(false);
        layoutPane.add(buttonPane, BorderLayout.SOUTH);
        headerPane.add(layoutPane, "2,0");
        JButton btnReply = new ListUIOperationButton("回复");
        btnReply.setToolTipText("回复");
        btnReply.setIcon(FreeIconStore.NOTICE_RE_ICON);
        buttonPane.add(btnReply);
        btnReply.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                replyToSender();
                closeParentWindow();
            }
        });
        buttonPane.add(createSeparator());
        JButton btnReplyAll = new ListUIOperationButton("回复全部");
        btnReplyAll.setToolTipText("回复全部");
        btnReplyAll.setIcon(FreeIconStore.NOTICE_RE_ICON);
        buttonPane.add(btnReplyAll);
        btnReplyAll.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                replyToAll();
                closeParentWindow();
            }
        });
        buttonPane.add(createSeparator());
        JButton btnForward = new ListUIOperationButton("下一条");
        btnForward.setToolTipText("下一条");
        btnForward.setIcon(FreeIconStore.NOTICE_FW_ICON);
        buttonPane.add(btnForward);
        btnForward.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                forwardNotice();
                closeParentWindow();
            }
        });
        PrintButton btnPrint = new PrintButton();
        buttonPane.add(btnPrint);
        btnPrint.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                printContent();
            }
        });
        headerPane.add(new JLabel("时间"), "0,1");
        headerPane.add(txtTime, "1,1,2,1");
        headerPane.add(new JLabel("发件人"), "0,2");
        headerPane.add(txtFrom, "1,2,2,2");
        headerPane.add(new JLabel("收件人"), "0,3");
        headerPane.add(txtTo, "1,3,2,3");
        headerPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));

        add(scroll, BorderLayout.CENTER);
        add(headerPane, BorderLayout.NORTH);
        // Starts in the empty state, with the header hidden and the content cleared.
        setMessage(null, null);
    }

    public void updateContentBackground(boolean blank) {
        // The empty state blends the body into the panel background; a shown message gets a white
        // page.
        if (blank) txtContent.setBackground(this.getBackground());
        else txtContent.setBackground(Color.white);
    }

    /**
     * Passing null for vo clears every field and hides the header, and either way the view scrolls
     * back to the top. listUI is stored as given and handed on to any reply or forward.
     */
    public void setMessage(MessageVO vo, AbstractNoticeListUI listUI) {
        this.listUI = listUI;
        this.vo = vo;
        if (vo != null) {
            txtSubject.setText(vo.getSubject());
            txtTime.setText(ClientUtil.getTimeLocalString(vo.getSendDate()));
            // The sender is shown as the send-from name followed by the user name in angle
            // brackets, e.g. Admin and admin give "Admin<admin>".
            txtFrom.setTextWithoutCheck(vo.getSendFrom() + "<" + vo.getSendUsername() + ">");
            txtTo.setText(vo.getAllReceiver());
            txtContent.setText(vo.getContext());
        } else {
            txtSubject.setText("");
            txtTime.setText("");
            txtFrom.setText("");
            txtTo.setText("");
            txtContent.setText("");
        }
        ClientUtil.scrollOnTop(scroll);
        updateContentBackground(vo == null);
        headerPane.setVisible(vo != null);
        repaint();
    }

    private void closeParentWindow() {
        Window parent = ClientUtil.getWindowForComponent(this);
        // Disposes the window holding this pane unless that window is the main UI, so a separate
        // viewer closes after a reply or forward opens in the main window.
        if (!(parent instanceof AbstractMainUI)) parent.dispose();
    }

    /**
     * 回复给某人
     */
    private void replyToSender() {
        // Opens the form as a tab of the single AbstractMainUI instance, seeded with the message
        // and list view last stored by setMessage.
        SendNoticeUI ui = new SendNoticeUI(listUI, vo, "TYPE_REPLY");
        AbstractMainUI.getInstance().showTab(ui);
    }

    /**
     * 回复给全部人
     */
    private void replyToAll() {
        SendNoticeUI ui = new SendNoticeUI(listUI, vo, "TYPE_REPLAY_ALL");
        AbstractMainUI.getInstance().showTab(ui);
    }

    /**
     * 转发消息
     */
    private void forwardNotice() {
        SendNoticeUI ui = new SendNoticeUI(listUI, vo, "TYPE_FORWARD");
        AbstractMainUI.getInstance().showTab(ui);
    }
    
    private void printContent() {
        // Nothing to print when no message is shown.
        if (vo == null) return;  
        String context = ""; 
        try {
            Document doc = txtContent.getDocument();
            context = doc.getText(0, doc.getLength());
        } catch (BadLocationException e) {
            ClientUtil.showException(e);
            return;
        }
       
    }

    private JComponent createSeparator() {
        // An empty label with a 5-pixel left border serves as a gap between buttons.
        JLabel separator = new JLabel();
        separator.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        return separator;
    }

    public AbstractNoticeListUI getListUI() {
        return listUI;
    }
}
