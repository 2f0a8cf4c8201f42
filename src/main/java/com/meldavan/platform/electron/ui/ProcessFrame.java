/*
 * Shows a log window for the automatic upload and owns the PrintOrderThread that writes to it. The
 * constructor builds and shows the window, stores the prefix map and table form, then starts the
 * thread, which calls appendMessage to add timestamped lines. Closing the window or a "stop"
 * action goes through dispose, which asks for confirmation before stopping the thread.
 */
package com.meldavan.platform.electron.ui;

import com.meldavan.platform.electron.domain.EotElectronFiles;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ProcessFrame extends JFrame implements ActionListener{
	private static final long serialVersionUID = 1L;
	JTextArea jt;
	PrintOrderThread printthread;
	Map<String,EotElectronFiles> map;
	EOTTableForm tableForm=null;
	public ProcessFrame(final Map<String,EotElectronFiles> vmap, final EOTTableForm ltableForm) {
		this.setPreferredSize(new Dimension(600, 400));
		localCenter();
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		final Container cp = this.getContentPane();	
		cp.add(createJpanel());
		pack();
		this.setVisible(true);
		// map and tableForm must be assigned before startTread, since the thread receives them in
		// its constructor.
		map=vmap;
		this.tableForm = ltableForm;
		startTread();
	}

	private void startTread() {
		printthread=new PrintOrderThread(tableForm,this,map);
		printthread.start();
	}
	
	/**
	 * Rebuilds the whole text with a new stamped line, then moves the selection start to the end
	 * so the view follows the latest message.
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
        // Example: a 1920x1080 screen and the 600x400 preferred size give (660, 340);
        // setPreferredSize must run first.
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
	 * Overrides JFrame.dispose, so DISPOSE_ON_CLOSE also asks first; only OK (the same value as
	 * Yes) stops the thread and closes, while No or Cancel keeps both running.
	 */
	public void dispose(){
		final int flag=JOptionPane.showConfirmDialog(this,"是否停止自动上传");
		if(flag!= JOptionPane.OK_OPTION)
			return;
		printthread.setIsrunning(false);
		super.dispose();
	}
	protected JPanel createJpanel(){
		final FlowLayout layout=new FlowLayout();
		final JPanel panel=new JPanel();
		panel.setLayout(layout);
		// jt is assigned here, so appendMessage works only after createJpanel has run in the
		// constructor.
		final JScrollPane scrollPane = new JScrollPane(jt = new JTextArea());
		scrollPane.setPreferredSize(new Dimension(570, 350));
		panel.add(scrollPane);
		return panel;		
	}
}
