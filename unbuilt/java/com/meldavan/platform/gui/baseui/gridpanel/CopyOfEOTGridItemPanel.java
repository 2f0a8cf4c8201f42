/*
 * Wraps a chart panel in a grid cell with a toolbar underneath, and carries the cell's refresh
 * time, chart id and default flag for the enclosing container. setContentpanel must be called
 * before anything shows: it puts the content in an inner BorderLayout panel and builds the
 * toolbar, whose buttons hand this panel to the parent EOTGridContainerPanel's fullScreen.
 * doQueryOnClient and sendCommand pack parameters into a Courier and send them to the eotserver
 * target through EOTReqHelper.
 */
package com.meldavan.platform.gui.baseui.gridpanel;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.util.ObjectHelper;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import org.jfree.ui.RectangleInsets;

public class CopyOfEOTGridItemPanel extends JPanel{

	private JPanel centerPanel;
	private RectangleInsets originalPadding;
	int freshTime =0;//刷新时间
	String chartId = "";//图形ID
	boolean defaultflag ;
	/**
	 * Flipped on every full-screen click, so after two clicks it is false again; the container's
	 * own state is never consulted.
	 */
	private boolean isfullscreen = false;
	
	public boolean isDefaultflag() {
		return defaultflag;
	}

	public void setDefaultflag(boolean defaultflag) {
		this.defaultflag = defaultflag;
	}

	public int getFreshTime() {
		return freshTime;
	}

	public void setFreshTime(int freshTime) {
		this.freshTime = freshTime;

	}

	

	public String getChartId() {
		return chartId;
	}

	public void setChartId(String chartId) {
		this.chartId = chartId;

	}
	
	private JPanel contentPanel ;
	/**
	 * Each call builds a new inner panel and a new toolbar and adds both, so a second call leaves
	 * two of each; CENTER and SOUTH only take effect if this panel has a BorderLayout, since
	 * JPanel's default FlowLayout ignores them.
	 */
	public void setContentpanel(JPanel panel){
		centerPanel = new JPanel();
		centerPanel.setLayout(new BorderLayout());
		centerPanel.add(panel,BorderLayout.CENTER);
		this.contentPanel = panel;
		add(centerPanel, BorderLayout.CENTER);
        add(getCharToolBar(), BorderLayout.SOUTH);
        
        
	}
	
	
	public JToolBar getCharToolBar(){
		 JToolBar toolBar = new JToolBar();
	        toolBar.setRollover(true);
	        toolBar.setFloatable(false);
		
	        JButton fullScreenButton = createToolButton("/com/meldavan/platform/gui/baseui/gridpanel/images/zoomToOverview.png");
	        fullScreenButton.setToolTipText("全屏显示");
	        fullScreenButton.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					isfullscreen = !isfullscreen;
					// The parent must be an EOTGridContainerPanel, or the cast throws
					// ClassCastException; a panel not yet added anywhere has a null parent, and
					// the call below then throws NullPointerException.
					EOTGridContainerPanel chartPanel = (EOTGridContainerPanel)getParent();
					chartPanel.fullScreen(CopyOfEOTGridItemPanel.this);
				}
	        	
	        });
	        toolBar.add(fullScreenButton);

	        
	        JButton freshTimeButton  = createToolButton("/com/meldavan/platform/gui/baseui/gridpanel/images/freshtime.png");
	        // Text is fixed from freshTime when the toolbar is built, e.g. 5 gives 刷新时间：5分钟; a
	        // later setFreshTime does not change it.
	        freshTimeButton.setToolTipText("刷新时间："+this.getFreshTime() +"分钟");
	        toolBar.add(freshTimeButton);
	        
	        
	        JButton changeChartButton = createToolButton("/com/meldavan/platform/gui/baseui/gridpanel/images/changeChart.png");
	        changeChartButton.setToolTipText("切换显示");
	        changeChartButton.addActionListener(new ActionListener(){

				@Override
				public void actionPerformed(ActionEvent e) {
					if(isfullscreen){
						
					}
					
					// Clears the inner panel and puts the same contentPanel back, so the center
					// shows the content last passed to setContentpanel.
					CopyOfEOTGridItemPanel.this.centerPanel.removeAll();
					CopyOfEOTGridItemPanel.this.centerPanel.add(CopyOfEOTGridItemPanel.this.contentPanel, BorderLayout.CENTER);

					EOTGridContainerPanel chartPanel = (EOTGridContainerPanel)getParent();
				    chartPanel.fullScreen(CopyOfEOTGridItemPanel.this);
				    chartPanel.fullScreen(CopyOfEOTGridItemPanel.this);


					CopyOfEOTGridItemPanel.this.centerPanel.repaint();
				}
	        	
	        });
	        toolBar.add(changeChartButton);

	     
	        return toolBar;
	}
	
	
	
	
	
	
	
	 private JButton createToolButton(String icon) {
	        // The icon is loaded by ContorlUtil from this classpath-style path, and zero margins
	        // keep the button tight around its icon.
	        JButton button = new JButton(ContorlUtil.getImageIcon(icon));
	        button.setMargin(new Insets(0, 0, 0, 0));
	        return button;
	    }

	



 
    
    
  

    

	public void run() {
	}

	

	

	/**
	 * 向服务端发送查询请求，返回查询结果列表.
	 * 
	 * @param queryStringType
	 * @param queryString
	 * @param params
	 * @param domainClass
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List doQueryOnClient(Long queryStringType, String queryString, Map params, java.lang.Class domainClass) {

		// 1 将查询条件封装到Courier中
		Courier reqCourier = new Courier();
		reqCourier.addObject("queryStringType", queryStringType);
		reqCourier.addObject("queryString", queryString);
		// classname is sent even when domainClass is null, while params and domainClass entries
		// are added only when ObjectHelper.isNULL reports them set.
		reqCourier.addObject("classname", domainClass);

		if(!ObjectHelper.isNULL(params)){
			reqCourier.addObject("params", params);
		}
		if(!ObjectHelper.isNULL(domainClass)){
			reqCourier.addObject("domainClass", domainClass);
		}

		// 2 发送实体和命令
		EOTReqHelper reqHelper = new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", "taskAndRes_doQueryOnClient");
		Map retmap = respCourier.getParamMap() ;
		// The result is whatever the server put under queryResultList; a response without that
		// entry yields null, and a value that is not a List throws ClassCastException.
		return (List) respCourier.getParamMap().get("queryResultList");
	}

	
	
	
	
	
	/**
	 * 发送命令.
	 *  
	 * @param commandId 命令
	 * @param reqParamMap 参数
	 * @return
	 */
	private Courier sendCommand(String commandId, Map reqParamMap) {

		// 1 将参数封装到Courier中
		Courier reqCourier = new Courier();
		// Every caller entry is copied into the request, so reqParamMap must not be null.
		reqCourier.getParamMap().putAll(reqParamMap);
		
		// 2 发送实体和命令
		EOTReqHelper reqHelper = new EOTReqHelper();
		// The server command is commandId with a taskAndRes_ prefix, e.g. save becomes
		// taskAndRes_save.
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", "taskAndRes_" + commandId);
		return respCourier;
	}
}
