/*
 * A dialog for collecting electronic supervision codes, typed in or scanned. Codes go into a
 * read-only two-column table of row number and code, and a red counter at the top right shows how
 * many rows there are. Each code must pass validateEcode: by default it must be exactly 20
 * characters long, all digits and not already in the table. Text holding commas is split and each
 * piece is added right away, while Enter adds the whole field as a single code. F1 to F4 finish,
 * clear, delete and cancel. A caller opens the modal dialog, waits for it to close, then reads
 * isOk and getEcode.
 */
package com.meldavan.platform.common.ecode;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class InputEcodeFrame extends JDialog implements  WindowListener {
	private static final long serialVersionUID = 1L;

	private JTextField inputEcodeTextField;

	private JScrollPane tableScrollPane;
	private JTextField statusbar;
	/**
	 * Read by the caller after the modal dialog closes; finishInput only sets it once at least one
	 * code is in the table.
	 */
	private boolean ok = false;
	/**
	 * Either one length such as "20", or "min,max" such as "18,22", which allows lengths 18 to 22
	 * inclusive.
	 */
	private String ecodesizes = "20";
	private JTextField scanTextField;
	public static boolean DEBUG = false;
	private JTable ecodeTable;
	// 表格模型
	private DefaultTableModel tableModel;
	// 列名
	private static String ecodeColumnName = "已经录入的电子监管码";

	/**
	 * Built without an owner or title this dialog is not modal, and it keeps the DISPOSE_ON_CLOSE
	 * set in initLayout.
	 */
	public InputEcodeFrame() {
				setEcodesizes();
				initLayout();
				localCenter();		
	}

	public void localCenter() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension labelSize = getPreferredSize();
		// Centring uses the preferred size, since the dialog has not been packed yet; a 400x300
		// preferred size on a 1920x1080 screen puts the top-left corner at (760, 390).
		double x = (screenSize.getWidth() - labelSize.getWidth()) / 2;
		double y = (screenSize.getHeight() - labelSize.getHeight()) / 2;
		this.setLocation((int) x, (int) y);

	}

	public InputEcodeFrame(Frame parent) {
		super(parent, "扫描电子监管码", true);
		setEcodesizes();
		initLayout();
		localCenter();
		// Set after initLayout so that it replaces DISPOSE_ON_CLOSE; closing the window then goes
		// through the confirm prompt in windowClosing.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(this);
	}

	private Action finishAction = new AbstractAction() {
		@Override
		public void actionPerformed(ActionEvent e) {
			finishInput();
		}
	};
	private Action cancelAction = new AbstractAction() {
		@Override
		public void actionPerformed(ActionEvent e) {
			cancelInput();
		}
	};
	private Action clearAction = new AbstractAction() {
		@Override
		public void actionPerformed(ActionEvent e) {
			// 清楚所有记录
			tableModel.getDataVector().clear();
			// The data vector was cleared directly, which raises no model event, so the table must
			// be told to repaint.
			tableModel.fireTableDataChanged();
			scanTextField.setText("0");
			scrollToBottomAndReset();
			showStatus("已清空记录.重新录入");
		}
	};

	private Action deleteAction = new AbstractAction() {
		@Override
		public void actionPerformed(ActionEvent e) {// 删除某一条记录
			int row = ecodeTable.getSelectedRow();
			if (row != -1) {
				// The sorter can reorder rows, so the view index is turned into a model index
				// before deleting.
				deleteRow(ecodeTable.convertRowIndexToModel(row));
				scrollToBottomAndReset();
				showStatus("已删除记录.");
			}
		}
	};
	private Action addAction = new AbstractAction() {

		@Override
		public void actionPerformed(ActionEvent e) {
			addEcodeFromInput();
		}
	};

	private void initLayout() {
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		
		Container cp = this.getContentPane();
		cp.setPreferredSize(new Dimension(400, 300));
		// With a null layout every child is placed by its own setBounds inside the 400x300 content
		// area.
		cp.setLayout(null);
		cp.add(getInputEcodeTextField());
		cp.add(getScanTextField());
		cp.add(createStatusBar());
		cp.add(getTableScrollPane());
		cp.add(createFinishButton());
		cp.add(createDeleteButton());
		cp.add(createClearButton());
		cp.add(createCancelButton());
		bindKey("finish", KeyEvent.VK_F1, finishAction);
		bindKey("clear", KeyEvent.VK_F2, clearAction);
		bindKey("delet", KeyEvent.VK_F3, deleteAction);
		bindKey("cancel", KeyEvent.VK_F4, cancelAction);
		// These bindings use WHEN_IN_FOCUSED_WINDOW, so the keys work whichever child has focus;
		// Enter submits the whole input field as one code.
		bindKey("add", KeyEvent.VK_ENTER, addAction);

	}

	private void bindKey(String name, int key, Action action) {
		JComponent jcp = (JComponent) this.getContentPane();
		InputMap im = jcp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		// The stroke fires on key press, not on release.
		KeyStroke keyctrly = KeyStroke.getKeyStroke(key, 0, false);
		im.put(keyctrly, name);
		jcp.getActionMap().put(name, action);
	}

	private Component createStatusBar() {
		statusbar = new JTextField();
		statusbar.setFont(new java.awt.Font("宋体", Font.BOLD, 18));
		statusbar.setEditable(false);
		statusbar.setBounds(5, 230, 390, 25);
		return statusbar;
	}

	private JButton createCancelButton() {
		JButton jb = new JButton();
		jb.setText("取消(F4)");
		jb.setFont(new java.awt.Font("宋体", Font.BOLD, 13));
		jb.setBounds(300, 260, 95, 25);
		jb.addActionListener(cancelAction);
		return jb;
	}

	private JButton createDeleteButton() {
		JButton jb = new JButton();
		jb.setText("删除(F3)");
		jb.setFont(new java.awt.Font("宋体", Font.BOLD, 13));
		jb.setBounds(200, 260, 95, 25);
		jb.addActionListener(deleteAction);
		return jb;
	}

	private JButton createClearButton() {
		JButton jb = new JButton();
		jb.setText("清空(F2)");
		jb.setFont(new java.awt.Font("宋体", Font.BOLD, 13));
		jb.setBounds(100, 260, 95, 25);
		jb.addActionListener(clearAction);
		return jb;
	}

	private JButton createFinishButton() {
		JButton jb = new JButton();
		jb.setText("完成(F1)");
		jb.setFont(new java.awt.Font("宋体", Font.BOLD, 13));

		jb.setBounds(1, 260, 95, 25);
		jb.addActionListener(finishAction);
		return jb;
	}

	private void initTable() {
		ecodeTable = new JTable();
		// 设置列表只能选择单行
		ecodeTable.getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		// The model must already exist, because getTableScrollPane calls initTableModel before
		// initTable.
		ecodeTable.setModel(tableModel);
		RowSorter<TableModel> sorter = new TableRowSorter<TableModel>(
				tableModel);
		ecodeTable.setRowSorter(sorter);
		initTableColumns(ecodeTable);
	}

	/**
	 * 初始化表列
	 * 
	 * @param ecodeTable
	 *            重置列大小
	 */
	public void initTableColumns(JTable ecodeTable) {
		ecodeTable.setRowHeight(20);
		JTableHeader header = ecodeTable.getTableHeader();
		TableColumn numberColumn = ecodeTable.getTableHeader().getColumnModel()
				.getColumn(0);
		numberColumn.setWidth(40);
		// Column 0 holds the row number and column 1 the code.
		header.setResizingColumn(numberColumn); // 重置列大小
		TableColumn codeColumn = ecodeTable.getColumnModel().getColumn(1);
		codeColumn.setWidth(350);
		header.setResizingColumn(codeColumn); // 重置列大小
	}

	private void initTableModel() {
		tableModel = new DefaultTableModel() {
			private static final long serialVersionUID = 1L;

			// No cell can be edited in the table, so row numbers and codes change only through
			// addRow and deleteRow.
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		tableModel.addColumn("行号");
		tableModel.addColumn(ecodeColumnName);
	}

	private JScrollPane getTableScrollPane() {
		if (tableScrollPane == null) {

			initTableModel();
			initTable();
			tableScrollPane = new JScrollPane(ecodeTable);
			tableScrollPane.setPreferredSize(new java.awt.Dimension(180, 180));
			tableScrollPane.setBounds(5, 47, 390, 180);
		}
		return tableScrollPane;
	}

	private JTextField getInputEcodeTextField() {
		if (inputEcodeTextField == null) {
			inputEcodeTextField = new JTextField();
			inputEcodeTextField.setBounds(5, 5, 320, 35);
			inputEcodeTextField.setFont(new java.awt.Font("宋体", Font.BOLD, 28));

			inputEcodeTextField.addCaretListener(new CaretListener() {
				public void caretUpdate(CaretEvent e) {
					String ecodestrings = inputEcodeTextField.getText();
					String[] ecode = null;
					// Splitting only happens when a comma appears after the first character; text
					// with no comma waits for Enter. For "A,,B," split gives ["A", "", "B"], and
					// the empty piece is skipped below.
					if(ecodestrings.indexOf(',')>0){
						ecode = ecodestrings.split(",");
					}
					if (ecode != null && ecode.length != 0) {
						// The field stays locked until scrollToBottomAndReset clears it, so
						// keystrokes that arrive meanwhile are not added to text that is being
						// consumed.
						inputEcodeTextField.setEditable(false);
						int success = 0;
						int faile = 0;
						for (int i = 0; i < ecode.length; i++) {
							String code = ecode[i];
							if (code.length() != 0) {
								if (validateEcode(code) == 0) {
									addRow(code);
									success = success + 1;
								} else {
									faile = faile + 1;
								}
							}
						}
						// Clearing the field is left to invokeLater, so the text changes only
						// after this caret event has been handled.
						scrollToBottomAndReset();
						showStatus("记录药监码，成功: " + success + "条。失败: " + faile
								+ "条。");
					}
				}
			});

		}
		return inputEcodeTextField;
	}

	/**
	 * Written by validateEcode for the latest failure and read by addEcodeFromInput; the comma
	 * path counts failures but does not show this message.
	 */
	String errmessage = "";

	/**
	 * 
	 * @param code
	 * @return 0.验证通过 1.电子监管码长度不一致 2.电子监管码长度不在范围内 3.电子监管码不是数字 4.当前表中已经有这个电子监管码
	 */
	private int validateEcode(String code) {
		String[] ecodesize = null;
		// The code is checked against the configured lengths first, then for digits only, then
		// against the table; the first failed check decides the result.
		if(ecodesizes.indexOf(",")>0){
			ecodesize = ecodesizes.split(",");	
		}else{
			ecodesize=new String[]{ecodesizes};
		}
		// Any setting with more than two parts skips the length check entirely.
		if (ecodesize.length == 1) {
			int codesize = Integer.valueOf(ecodesize[0]).intValue();
			if (code.length() != codesize) {
				errmessage = "监管码长度须为" + codesize + "位,请重新录入";
				return 1;
			}
		} else if (ecodesize.length == 2) {
			int mincodesize = Integer.valueOf(ecodesize[0]).intValue();
			int maxcodesize = Integer.valueOf(ecodesize[1]).intValue();
			if (code.length() < mincodesize || code.length() > maxcodesize) {
				errmessage = "监管码长度须为" + mincodesize + "位和" + maxcodesize
						+ "位之间,请重新录入";
				return 2;
			}
		}
		if (!isNumeric(code)) {
			errmessage = "输入的监管码不是数字";
			return 3;
		} else if (isDuplicate(code)) {
			errmessage = "这个电子监管码已经录入了";
			return 4;
		}
		return 0;
	}

	private void addEcodeFromInput() {
		String code = inputEcodeTextField.getText();
		// The field is emptied before validation, so a rejected code must be typed or scanned
		// again.
		inputEcodeTextField.setText("");
		// 验证电子监管码
		int re = validateEcode(code);
		if (re > 0) {
			showError(errmessage);
			return;
		}
		addRow(code);
		scrollToBottomAndReset();
		showStatus("已记录药监码。");
	}

	private JTextField getScanTextField() {
		if (scanTextField == null) {
			scanTextField = new JTextField();
			scanTextField.setBounds(330, 5, 65, 35);
			scanTextField.setFont(new java.awt.Font("宋体", Font.BOLD, 30));
			scanTextField.setForeground(Color.RED);
			scanTextField.setEditable(false);
		}
		return scanTextField;
	}

	private void showError(String errmessage) {
		statusbar.setForeground(Color.RED);
		statusbar.setText(errmessage);
	}

	private void showStatus(String msg) {
		statusbar.setForeground(Color.BLACK);
		statusbar.setText(msg);
	}

	public boolean isNumeric(String str) {
		// The pattern also matches an empty string, so empty input is rejected only by the length
		// check.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	private void finishInput() {
		// Finishing with an empty table only shows a message; the dialog stays open and ok stays
		// false.
		if (getEcode().size() == 0) {
			JOptionPane.showMessageDialog(null, "没有扫描电子监管码，不能完成扫描！", "",
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		ok = true;
		this.dispose();
	}

	private void cancelInput() {
		// 清楚所有记录
		tableModel.getDataVector().clear();
		tableModel.fireTableDataChanged();
		scanTextField.setText("0");
		scrollToBottomAndReset();
		showStatus("已清空记录.重新录入");
		ok = false;
		this.dispose();
	}

	public void windowActivated(WindowEvent e) {
	}

	@Override
	public void windowClosed(WindowEvent e) {

	}

	@Override
	public void windowClosing(WindowEvent e) {
		// Any answer other than OK_OPTION leaves the dialog open.
		int option = javax.swing.JOptionPane.showConfirmDialog(
				this, "您确定要关闭扫描窗口吗？", "提示", JOptionPane.OK_CANCEL_OPTION);
		if (JOptionPane.OK_OPTION == option) {
			this.dispose();
		}
	}

	@Override
	public void windowDeactivated(WindowEvent e) {

	}

	@Override
	public void windowDeiconified(WindowEvent e) {

	}

	@Override
	public void windowIconified(WindowEvent e) {
	}

	@Override
	public void windowOpened(WindowEvent e) {
	}

	public void setEcodesizes() {
		 // Always resets the accepted length to exactly 20 characters.
		 this.ecodesizes ="20";
	}

	// 添加行
	protected void addRow(String code) {
		// Row numbers start at 1 and go up with the model size, e.g. the third code gets 3, which
		// is also shown in the counter.
		int row = tableModel.getRowCount() + 1;
		Object[] data = { row, code };
		tableModel.addRow(data);
		scanTextField.setText(String.valueOf(row));
	}

	private void deleteRow(int row) {
		tableModel.removeRow(row);
		int rowCount = tableModel.getRowCount();
		// Every row after the removed one is renumbered, so the numbers stay 1..n with no gaps.
		for (int i = 0; i < tableModel.getRowCount(); i++) {
			tableModel.setValueAt(i + 1, i, 0);
		}
		scanTextField.setText(String.valueOf(rowCount));
	}

	private boolean isDuplicate(String code) {
		// The duplicate check is a linear scan of column 1 with exact string equality.
		for (int i = 0; i < tableModel.getRowCount(); i++) {
			String existing = (String) tableModel.getValueAt(i, 1);
			if (existing.equals(code)) {
				return true;
			}
		}
		return false;
	}

	public Vector<String> getEcode() {
		int col = this.getEcodeColumnIndex();
		Vector<String> ecodeVector = new Vector<String>();
		for (int i = 0; i < tableModel.getRowCount(); i++) {
			String ecode = (String) tableModel.getValueAt(i, col);
			ecodeVector.add(ecode);
		}
		return ecodeVector;
	}

	private int getEcodeColumnIndex() {
		for (int i = 0; i < tableModel.getColumnCount(); i++) {
			String columnName = tableModel.getColumnName(i);
			if (columnName.equals(ecodeColumnName)) {
				return i;
			}
		}
		// Falls back to column 1, where initTableModel always puts the code column.
		return 1;
	}

	private void scrollToBottomAndReset() {

		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				JScrollBar sbar = tableScrollPane.getVerticalScrollBar();
				// Deferred so the scroll maximum already includes any row that was just added.
				sbar.setValue(sbar.getMaximum());
				inputEcodeTextField.setEditable(true);
				inputEcodeTextField.setText("");
			}
		});

	}

	public static void main(String[] args) {
		DEBUG=true;
		InputEcodeFrame dlg = new InputEcodeFrame(new JFrame());
		dlg.pack();
		dlg.setVisible(true);
		// setVisible blocks because the dialog is modal, so isOk reads the result after the user
		// has closed it.
		if (!dlg.isOk()) {
			return;
		}
		dlg.getEcode();
		System.exit(0);
	}

}
