package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

public class NoticeTreePane extends JPanel {

	private static String TYPE = "NOTICEUSER";//$NON-NLS-1$
	private JTree tree = new JTree();
	private JScrollPane scroll = new JScrollPane(tree);
	private NoticeCenterUI centerUI = null;
	private DefaultMutableTreeNode allNode = new DefaultMutableTreeNode();
	private String allNodeName = "收件箱";

	private DefaultMutableTreeNode sentNode = new DefaultMutableTreeNode();

	private DefaultMutableTreeNode userNode = new DefaultMutableTreeNode();

	private int unreadCount = 0;

	public NoticeTreePane(NoticeCenterUI centerUI) {
		this.centerUI = centerUI;
		initialize();
		this.setLayout(new BorderLayout());
		this.setPreferredSize(new Dimension(70, 70));
		Icon icon = FreeIconStore.NOTICE_CENTER_ICON;
		tree.setRootVisible(false);
		
		this.add(scroll, BorderLayout.CENTER);

		this.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0));

		tree.getUI();

	}

	public JTree getTree() {
		return tree;
	}

	private void initialize() {
	}

	private void release() {
	}

	public synchronized boolean updateUnreadCount(int unreadCount) {
		boolean needUpdate = (this.unreadCount != unreadCount);
		if(this.unreadCount!=unreadCount){
			this.unreadCount = unreadCount;
		}
		this.refresh();
		
		return needUpdate;
	}
	
	private void updateTree(){
	}
	
	public void clearSelect(){
	}
	
	public JTree getTTree(){
		return tree;
	}


	public DefaultMutableTreeNode getAllNode(){
		return allNode;
	}

	private void refresh() {
	}

	public synchronized void updateDownloadStatus(boolean isFinished) {
	}
	
	public synchronized void messageRead(){
		if(unreadCount>0)
			this.unreadCount --;
		this.refresh();
		
	}

	public JScrollPane getScrollPane() {
		return scroll;
	}

}
