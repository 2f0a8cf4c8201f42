/*
 * Provides the same log window as ProcessFrame, but for a PrintOrderForInitThread that receives
 * only the table form and this frame. The constructor shows the window before starting the thread,
 * and messages arrive through appendMessage. Closing asks for confirmation before calling
 * setIsrunning(false) on the thread and disposing.
 */
package com.meldavan.platform.electron.ui;

import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ProcessFrameForInit extends JFrame implements ActionListener{
	private static final long serialVersionUID = 1L;
	JTextArea jt;
	PrintOrderForInitThread printOrderForInitThread;
	EOTTableForm tableForm=null;
	public ProcessFrameForInit(final EOTTableForm ltableForm) {
		this.setPreferredSize(new Dimension(600, 400));
		localCenter();
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		final Container cp = this.getContentPane();	
		cp.add(createJpanel());
		pack();
		this.setVisible(true);
		// tableForm is set before startTread because the thread is built from it.
		this.tableForm = ltableForm;
		startTread();
	}

	private void startTread() {
		printOrderForInitThread=new PrintOrderForInitThread(tableForm,this);
		printOrderForInitThread.start();
	}

	/**
	 * Appends one timestamped line by rewriting the full text, then puts the selection start at
	 * the end so the latest line stays in view.
	 */
	public void appendMessage(final String msg) {
        final StringBuffer str = new StringBuffer();
        str.append(jt.getText());
        final SimpleDateFormat myFmt=new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
        str.append(myFmt.format(new Date()));
        str.append(": " + msg);
        str.append("\n");
        jt.setText(str.toString());
        jt.setSelectionStart(jt.getText().length());
    }
	
    public void localCenter() {
        final Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
        final Dimension size = this.getPreferredSize();
        // Centers using the preferred size, e.g. (1920-600)/2 = 660 across; it runs before pack,
        // so it relies on setPreferredSize above.
        final double x = (screensize.getWidth() - size.getWidth()) / 2;
        final double y = (screensize.getHeight() - size.getHeight()) / 2;
        setLocation((int)x, (int)y);
    }

	@Override
	public void actionPerformed(final ActionEvent e) {
		if (e.getActionCommand().equals("stop")) {
            dispose();
        }
	}
	/**
	 * Closing the window also reaches this override; any answer but OK (equal to Yes) returns
	 * without stopping the thread or closing.
	 */
	public void dispose(){
		final int flag=JOptionPane.showConfirmDialog(this,"是否停止自动上传");
		if(flag!= JOptionPane.OK_OPTION)
			return;
		printOrderForInitThread.setIsrunning(false);
		super.dispose();
	}
	protected JPanel createJpanel(){
		final FlowLayout layout=new FlowLayout();
		final JPanel panel=new JPanel();
		panel.setLayout(layout);
		// The text area created here is the one appendMessage later writes to.
		final JScrollPane scrollPane = new JScrollPane(jt = new JTextArea());
		scrollPane.setPreferredSize(new Dimension(570, 350));
		panel.add(scrollPane);
		return panel;		
	}
}
