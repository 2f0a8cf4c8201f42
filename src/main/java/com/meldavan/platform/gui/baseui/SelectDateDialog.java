/*
 * A small dialog for picking a date and time as a "yyyy-MM-dd HH:mm:ss" string. showDialog makes
 * it modal and blocks until OK or cancel hides it, then returns the chosen text, or null after a
 * cancel. Esc and F9 on either button act as cancel and OK.
 */
package com.meldavan.platform.gui.baseui;

import com.elvetro.components.ui.DatePickerPanel;
import com.meldavan.platform.util.DateHelper;
import com.meldavan.platform.util.ObjectHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class SelectDateDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	private DatePickerPanel dateField;

	private JButton bok = null;

	private boolean isOk = false;

	private String dateString;

	/**
	 * 选到的时间
	 */
	public String getDateString() {
		return dateString;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}

	/**
	 * An empty title falls back to the default "选择日期" text.
	 */
	public SelectDateDialog(String title) {
		if (ObjectHelper.isNULL(title)) {
			title = "选择日期";
		}
		setTitle(title);
		add(buildContentPanel());
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setSize(new Dimension(200, 110));
		centerOnScreen();
	}

	/**
	 * Centers using the preferred size; on a 1920-wide screen with a 190-wide dialog, x is
	 * (1920-190)/2 = 865.
	 */
	private void centerOnScreen() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = getPreferredSize();
		double x = (screenSize.getWidth() - size.getWidth()) / 2.0D;
		double y = (screenSize.getHeight() - size.getHeight()) / 2.0D;
		setLocation((int) x, (int) y);
	}

	private Component buildContentPanel() {
		JPanel p = new JPanel();
		p.setLayout(new BorderLayout(5, 5));

		p.setPreferredSize(new Dimension(180, 100));

		// The text field and the picker use the same pattern, so the text returned later matches
		// that format.
		EOTFormattedDateTextField field = new EOTFormattedDateTextField(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

		dateField = new DatePickerPanel(new Date(), field);
		dateField.setLocale(Locale.SIMPLIFIED_CHINESE);
		dateField.isShowTime(true);
		dateField.setPattern("yyyy-MM-dd HH:mm:ss");
		dateField.setBorder(null);

		p.add(dateField);
		p.add(buildButtonPanel(), BorderLayout.SOUTH);
		return p;
	}

	private Component buildButtonPanel() {
		JPanel p = new JPanel();
		JButton b = new JButton("确定");
		// The key adapter is attached to the buttons, so Esc and F9 work only while a button has
		// focus.
		b.addKeyListener(new DialogKeyAdapter());
		bok = b;
		b.setActionCommand("确定");
		b.addActionListener(this);
		p.add(b);
		JButton c = new JButton("取消");
		c.addKeyListener(new DialogKeyAdapter());
		c.setActionCommand("取消");
		c.addActionListener(this);
		p.add(c);
		return p;
	}

	class DialogKeyAdapter extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				cancelSelection();
			} else if (e.getKeyCode() == KeyEvent.VK_F9) {
				bok.doClick();
			}
		}
	}

	public boolean isConfirm() {
		return isOk;
	}

	/**
	 * Clears both the flag and the stored string, so showDialog returns null after a cancel.
	 */
	private void cancelSelection() {
		isOk = false;
		this.dispose();
		this.setVisible(false);
		setDateString(null);
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// An empty date keeps the dialog open with a prompt; otherwise the dialog is only hidden,
		// which lets the modal showDialog call return with the text.
		if (e.getActionCommand().equals("确定")) {
			String dateStr = dateField.getText();
			if (ObjectHelper.isNULL(dateStr)) {
				JOptionPane.showMessageDialog(null, "请选择日期!");
				return;
			}
			isOk = true;
			this.setVisible(false);
			setDateString(dateStr);
		} else if (e.getActionCommand().equals("取消")) {
			cancelSelection();

		}
	}

	/**
	 * setVisible(true) blocks on the modal dialog, so getDateString reads the value that OK or
	 * cancel set.
	 */
	public String showDialog() {

		setModal(true);
		setVisible(true);
		pack();
		return getDateString();
	}

	/**
	 * Opens the dialog and turns the chosen text into a Date.
	 */
	public static void main(String[] args) {

		SelectDateDialog dialog = new SelectDateDialog("选择日期");
		String dateStr = dialog.showDialog();
		if (ObjectHelper.isNULL(dateStr)) {
			return;
		}
		DateHelper.stringToDate(dateStr);
	}
}
