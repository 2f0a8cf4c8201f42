package com.meldavan.platform.gui.navigation.ui;

import javax.swing.tree.DefaultMutableTreeNode;

public abstract class NoticeTreeNode extends DefaultMutableTreeNode {
	private AbstractNoticeListUI listUI = null;
	
	public AbstractNoticeListUI getNoticeListUI(){
		if(listUI == null){
			listUI = this.createNoticeListUI();
		}
		return listUI;
	}
	
	public void refreshNotices(){
		if(this.getNoticeListUI() != null){
			this.getNoticeListUI().getOperationPane().getRefreshButton().doClick();
		}
	}
	
	public abstract AbstractNoticeListUI createNoticeListUI();
}
