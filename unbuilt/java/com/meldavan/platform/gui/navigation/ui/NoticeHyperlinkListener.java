package com.meldavan.platform.gui.navigation.ui;

import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class NoticeHyperlinkListener implements HyperlinkListener {

	boolean closeWindow = false;

	public NoticeHyperlinkListener() {
		this(false);
	}

	public NoticeHyperlinkListener(boolean closeWindow) {
		this.closeWindow = closeWindow;
	}

	@Override
	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			JEditorPane pane = (JEditorPane) e.getSource();
			final String orderNumber = MessageUtil.getOrderNumberFromURL(e
					.getURL());

			if (closeWindow) {
				ClientUtil.getWindowForComponent(pane).dispose();
			}

			if (orderNumber == null) {
				return;
			}
			// open the order.
			openOrder(pane, orderNumber);
		}
	}

	public void openOrder(final JComponent parent, final String orderNumber) {
		WaitingUI ui = WaitingUI.getInstance();
		
		Thread waitThread = new Thread(){
			@Override
			public void run(){
				ui.setVisible(true);
			}
		};
		waitThread.start();
		
		Thread workThread = new Thread(){
			@Override
			public void run(){
				String finalorderNumber = orderNumber.replace("@", ".");
				if(finalorderNumber.startsWith("{")&&finalorderNumber.contains("}")){
					// "{methodName}id": call the named renderer with the id
					String method = finalorderNumber.substring(0, finalorderNumber.indexOf("}")+1);
					method = method.substring(1, method.length()-1);
					String id = finalorderNumber.substring(finalorderNumber.indexOf("}")+1, finalorderNumber.length());
					invokeMethod(method,id);
				}else if (finalorderNumber.startsWith("Onhand-")) {
					rendererForPartOnhand(parent,finalorderNumber);
				} else if (finalorderNumber.startsWith("Onorder-")) {
					rendererForPartOnorder(parent,finalorderNumber);
				} else {
					//render as an order
					ClientUtil.rendererForOrders(parent, finalorderNumber);
				}
				
				SwingUtilities.invokeLater(new Runnable(){

					@Override
					public void run() {
						ui.setVisible(false);
						AbstractMainUI.getInstance().repaint();						
					}
					
				});
			}
		};
		
		workThread.start();
		
	}

	public static void invokeMethod(String methodName, String id) {
		try{
			Class clazz = NoticeHyperlinkListener.class;
			Method m = clazz.getMethod(methodName, String.class);
			if (m == null) {
				return;
			}
			m.invoke(null, id);			
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	public static void rendererForDwf(String id){
		String[] texts = id.split(",");
		String pn = texts[0];
		String pa = texts[1];
		String pf = texts[2];
		
	}
	
	public static void rendererForDwg(String id){
		String[] texts = id.split(",");
		String pn = texts[0];
		String pa = texts[1];
		String pf = texts[2];
		
	}
	
	public static void rendererForOndemand(String orderNumber) {
		String[] ss = orderNumber.split(",");
		String pn = ss[0];
		String pa = ss[1];
		String pf = ss[2];
		
	}
	
	public static void rendererForPartOnhand(JComponent parent,
			String orderNumber) {
		orderNumber = orderNumber.replaceFirst("Onhand-", "");
		String[] ss = orderNumber.split(",");
		String pn = ss[0];
		String pa = ss[1];
		String pf = ss[2];
	}

	public static void rendererForPartOnorder(final JComponent parent,
			String orderNumber) {
		orderNumber = orderNumber.replaceFirst("Onorder-", "");
		String[] ss = orderNumber.split(",");
		String pn = ss[0];
		String pa = ss[1];
		String pf = ss[2];

	}
	public static void rendererForPart(String id){
		String[] texts = id.split(",");
		String pn = texts[0];
		String pa = texts[1];
	}

}
