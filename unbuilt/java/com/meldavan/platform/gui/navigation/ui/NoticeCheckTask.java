package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class NoticeCheckTask extends MainTimerTask {

	private JLabel				displayLabel			= null;

	private NoticeNotePane		notePane		= NoticeNotePane.getInstance();

	
	public NoticeCheckTask() {
		this(null);
	}

	public NoticeCheckTask(JLabel display) {
		this.displayLabel = display;
	}

	@Override
	public void runTask() {
		check();
	}

	public void check() {
		if (!AbstractMainUI.isInstanced() || AbstractMainUI.getInstance() == null) {
			return;
		}
		NoticeCenterUI centerUI = AbstractMainUI.getInstance().getNoticeCenterUI();
		if(centerUI==null)
		{
			return;
		}
		final NoticeTreePane treePane = centerUI.getTreePane();
		try {
			Thread thread = new Thread() {
				@Override
				public void run() {
					//download all messages when none have been loaded yet.
					if (NoticeUtil.isMessageEmpty()) {
						NoticeUtil.downloadAllMessage(treePane);
					} else {
						NoticeUtil.downloadMessage(treePane);
					}
				}
			};
			thread.start();
		} catch (Exception ex) {
		}
		

	}

	public void setDisplay(JLabel display) {
		this.displayLabel = display;
	}
	
	public static class NoticeNotePane extends JDialog {
		public static int lastUnRendCount = 0;
		
		JTextPane         pane     = new JTextPane(new HTMLDocument());
		HTMLEditorKit kit      = null;
		HTMLDocument      doc      = null;
		boolean mouseIn = false;
		private static NoticeNotePane instance = null;

		
		private NoticeNotePane() {
			super();
			setLayout(new BorderLayout());
			add(pane);
			setAlwaysOnTop(true);
			setTitle(MessageUtil.getString("NoticeNotePane.2BizboxNotice"));//$NON-NLS-1$
			pane.setContentType("text/html"); //$NON-NLS-1$
			pane.setEditable(false);
			pane.setEditorKit(new HTMLEditorKit());
			kit = (HTMLEditorKit)pane.getEditorKit();
			doc = (HTMLDocument)pane.getDocument();
			pane.addHyperlinkListener(new HyperlinkListener(){
				@Override
				public void hyperlinkUpdate(HyperlinkEvent e) {
					if(e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)){
						clearSelectionAndClose();
					}
				}
			});
			setIconImage(FreeIconStore.BB2_FRAME_ICON);
			ClientUtil.setupWindow(this);
			MouseAdapter l = new MouseAdapter(){
				@Override
				public void mouseEntered(MouseEvent e) {
					mouseIn = true;
				}
				@Override
				public void mouseExited(MouseEvent e) {
					mouseIn = false;
				}
			};
			pane.addMouseListener(l);
		}
		

		public void setVisible(int count) {
			
			
		}
		
		public void setText(int allUnReadMessageCount) {
			int newMessageCount = allUnReadMessageCount - lastUnRendCount;
			lastUnRendCount = allUnReadMessageCount;
			
			String s =MessageUtil.getString("NoticeNotePane.Youhavenewmessage(s)",newMessageCount+"");//$NON-NLS-1$//$NON-NLS-2$
			String t = MessageUtil.getString("NoticeNotePane.Detail");//$NON-NLS-1$
			try {
				doc.remove(0, doc.getLength());
				pane.setText(s);
				
				kit.insertHTML(doc, doc.getLength(),"<BR>".concat(" "),0,0,HTML.Tag.BR);//$NON-NLS-1$ //$NON-NLS-2$
				
				kit.insertHTML(doc, doc.getLength(),"<BR>".concat(" "),0,0,HTML.Tag.BR);//$NON-NLS-1$ //$NON-NLS-2$
				kit.insertHTML(doc, doc.getLength(),"<html><align=right>".concat(" "),0,0,HTML.Tag.HTML);//$NON-NLS-1$ //$NON-NLS-2$
				kit.insertHTML(doc, doc.getLength(),"<a href=''>".concat(t).concat("</a>"),0,0,HTML.Tag.A);//$NON-NLS-1$ //$NON-NLS-2$
				
			} catch (BadLocationException e) {
				ClientUtil.showException(e);
			} catch (IOException e) {
				ClientUtil.showException(e);
			}
		}

		
		public static NoticeNotePane getInstance(){
			if(instance==null){
				instance = new NoticeNotePane();
			}
			return instance;
		}
		
		
		private void clearSelectionAndClose() {
			AbstractMainUI.getInstance().getNoticeCenterUI().getTreePane().getTree().clearSelection();
			dispose();
			
		}


		public static int getLastUnReadMessageCount(){
			return lastUnRendCount;
		}
	}

}
