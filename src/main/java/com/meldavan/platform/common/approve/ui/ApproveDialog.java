/*
 * Shows a modal Swing dialog where a user passes or rejects an approval and types an opinion, and
 * hands the outcome back as an ApproveEntity. The constructor builds the radio buttons, the memo
 * area and the OK/Cancel buttons. showApproveDialog then blocks until the dialog is hidden. OK (or
 * F9) goes through actionPerformed, which checks the memo and calls buildResult("0") to fill
 * approveEntity. Cancel (or Esc) goes through cancel, which calls buildResult("1") to clear it.
 * Closing with the window button calls neither, so approveEntity keeps its earlier value.
 */
package com.meldavan.platform.common.approve.ui;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.common.approve.domain.ApproveEntity;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * 审批对话框
 *
 */
public class ApproveDialog extends JDialog implements ActionListener{
	private static final long serialVersionUID = 1L;
	/**
	 * 审批通过
	 */
	private JRadioButton approveYes = null;
	/**
	 * 审批不通过
	 */
	private JRadioButton approveNo = null;
	/**
	 * 审批意见
	 */
	private JTextArea approveMemo = null;
	/**
	 * 确定按钮
	 */
	private JButton okButton = null;
	/**
	 * 是否点击了确定按钮
	 */
	private boolean isOk = false;
	/**
	 * 审批实体类  审批信息
	 */
	private ApproveEntity approveEntity = null;

	/**
	 * get方法,返回审批实体类
	 * @return
	 */
	public ApproveEntity getApproveEntity() {
		return approveEntity;
	}


	/**
	 * set方法,设置审批实体类
	 */
	public void setApproveEntity(ApproveEntity approveEntity) {
		this.approveEntity = approveEntity;
	}


	/**
	 * 构造方法  初始化界面
	 */
	public ApproveDialog() {
		// buildpanel must run first: it creates approveMemo and okButton, which the key listeners
		// use.
		add(buildpanel());
		setTitle("审批");
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setSize(new Dimension(650, 240));		
		localCenter();							//居中显示		
	}
	
	/**
	 * 居中方法
	 */
	public void localCenter() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();			//获取屏幕尺寸
		Dimension panelSize = getPreferredSize();									//获取对话框尺寸
		// Centers by the preferred size, not the size set in the constructor; e.g. a 1920-wide
		// screen and a 420-wide preferred size give x = (1920-420)/2 = 750, and the int cast drops
		// any fraction.
		double w = (screenSize.getWidth() - panelSize.getWidth()) / 2;
		double h = (screenSize.getHeight() - panelSize.getHeight()) / 2;
		setLocation((int) w, (int) h);
	}
	
	/**
	 * 构建面板
	 * @return
	 */
	protected JPanel buildpanel() {
		JPanel p = new JPanel();
		p.setLayout(new BorderLayout(5, 5));
		p.setPreferredSize(new Dimension(420, 180));

		JPanel resultPanel, memoPanel;
		// One group keeps the two radio buttons exclusive; with approveYes selected first, exactly
		// one of them is always selected.
		ButtonGroup bg = new ButtonGroup();

		// Both radio buttons share one instance of each listener; the memo and the buttons get
		// only the shortcut listener, not arrow navigation.
		NavigationKeyListener navigationListener = new NavigationKeyListener();
		ShortcutKeyListener shortcutListener = new ShortcutKeyListener();

		resultPanel = new JPanel();
		approveYes = new JRadioButton("审批通过");
		approveYes.setSelected(true);
		approveYes.addKeyListener(navigationListener);
		approveYes.addKeyListener(shortcutListener);
		resultPanel.add(approveYes);							//审批通过单选按钮
		bg.add(approveYes);
		approveNo = new JRadioButton("审批不通过");
		approveNo.addKeyListener(navigationListener);
		approveNo.addKeyListener(shortcutListener);
		resultPanel.add(approveNo);							//审批不通过单选按钮
		bg.add(approveNo);

		p.add(resultPanel, BorderLayout.NORTH);
		
		//审批意见面板
		memoPanel = new JPanel();
		memoPanel.add(new JLabel("审批意见："));
		memoPanel.add(buildMemoPanel());
		// approveMemo is only assigned inside buildMemoPanel, so this line has to follow that
		// call.
		approveMemo.addKeyListener(shortcutListener);
		p.add(memoPanel, BorderLayout.CENTER);
		
		p.add(buildButtonPanel(), BorderLayout.SOUTH);
		return p;
	}

	/**
	 * 构建按钮面板  确定和取消按钮
	 * @return
	 */
	private JPanel buildButtonPanel() {
		JPanel p = new JPanel();
		JButton ok = new JButton("确定");
		ok.addKeyListener(new ShortcutKeyListener());
		// F9 and the Up arrow read this field, so it must be set before the dialog is shown.
		okButton = ok;
		// actionPerformed matches these action command strings exactly, so the labels here and
		// there must stay the same.
		ok.setActionCommand("确定");
		ok.addActionListener(this);
		p.add(ok);

		JButton cancelBtn = new JButton("取消");
		cancelBtn.addKeyListener(new ShortcutKeyListener());	//快捷键监听
		cancelBtn.setActionCommand("取消");
		cancelBtn.addActionListener(this);
		p.add(cancelBtn);
		return p;
	}

	/**
	 * 构建审批意见面板
	 * @return
	 */
	private JScrollPane buildMemoPanel() {
		approveMemo = new JTextArea();
		approveMemo.setColumns(35);
		approveMemo.setRows(4);
		approveMemo.setLineWrap(true);
		approveMemo.setWrapStyleWord(true);
		approveMemo.setEditable(true);
		return new JScrollPane(approveMemo);
	}

	/**
	 * 快捷键监听
	 *
	 */
	class ShortcutKeyListener extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			// F9 uses doClick, so it takes the same path as a mouse click on OK, including the
			// memo check.
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {		//按了ESC键
				cancel();				
			} else if (e.getKeyCode() == KeyEvent.VK_F9) {	//按了F9键
				okButton.doClick();
			}
		}
	}

	/**
	 * 是否点击了确定按钮
	 * @return
	 */
	public boolean isConfirm() {
		return isOk;
	}

	/**
	 * 取消按钮点击事件
	 */
	private void cancel() {
		isOk = false;
		dispose();
		setVisible(false);
		// Sets approveEntity to null, so showApproveDialog returns null after a cancel.
		buildResult("1");
	}

	/**
	 * 按键监听
	 *
	 */
	class NavigationKeyListener extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			// Enter or Down moves focus into the memo, Left or Right flips the selection and moves
			// focus with it, and Up jumps to OK.
			if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_DOWN) {
				approveMemo.requestFocus();
			} else if (e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_RIGHT) {
				if (approveYes.isSelected()) {
					approveNo.setSelected(true);
					approveNo.requestFocus();
				} else if (approveNo.isSelected()) {
					approveYes.setSelected(true);
					approveYes.requestFocus();
				}
			} else if (e.getKeyCode() == KeyEvent.VK_UP) {
				okButton.requestFocus();
			}
		}
	}

	/**
	 * 按"确定"或"取消"按钮时的监听方法
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("确定")) {
			// Only a rejection needs a memo; a pass is accepted with an empty one.
			if (approveNo.isSelected()) {
				if (approveMemo.getText() == null || approveMemo.getText().equals("")) {	//不允许审批意见为空
					JOptionPane.showMessageDialog(null, "审批不通过时必须录入审批意见!");
					// Returning leaves the dialog open and isOk unchanged, so the user can add the
					// memo and press OK again.
					return;
				}				
			}
			// 点击了确定按钮
			isOk = true;
			// Hiding ends the modal wait in showApproveDialog; unlike cancel, this path does not
			// dispose the dialog.
			setVisible(false);
			buildResult("0");
		} else if (e.getActionCommand().equals("取消")) {
			cancel();			
		}
	}

	/**
	 * 获取审批结果
	 * @param flag
	 */
	private void buildResult(String flag) {
		// With "0", a new entity is built each time, replacing any entity given through
		// setApproveEntity; any other flag sets it to null.
		if ("0".equals(flag)) {
			approveEntity = new ApproveEntity();
			if (approveYes.isSelected()) {
				approveEntity.setApproveResult(EOTConstant.APPSTATUS_PASSED);		//通过
			} else if (approveNo.isSelected()) {
				approveEntity.setApproveResult(EOTConstant.APPSTATUS_NOPASSED);		//不通过
			}
			approveEntity.setApproveMemo(approveMemo.getText());
		} else {
			approveEntity = null;
		}
	}
	
	/**
	 * 显示对话框 
	 * @return 审批信息
	 */
    public ApproveEntity showApproveDialog() {
		// setModal must precede setVisible so that the call blocks until OK or Cancel hides the
		// dialog; the entity is read only after that.
		setModal(true);
		setVisible(true);
		return getApproveEntity();
	}

	public static void main(String[] args) {
		new ApproveDialog().showApproveDialog();
	}
}
