/*
 * Places a chart panel in a grid cell with a toolbar below it, holding the refresh time in
 * minutes, the chart id and a default flag for the surrounding container. Nothing shows until
 * setContentpanel is called, which nests the content in an inner BorderLayout panel and adds the
 * toolbar; its buttons pass this panel to the parent EOTGridContainerPanel's fullScreen.
 * doQueryOnClient and sendCommand send Courier requests to the eotserver target through
 * EOTReqHelper.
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

public class EOTGridItemPanel extends JPanel{

	private JPanel centerPanel;
	private RectangleInsets originalPadding;
	int freshTime =0;//刷新时间
	String chartId = "";//图形ID
	boolean defaultflag ;
	/**
	 * Toggled by each full-screen click, so two clicks return it to false regardless of what the
	 * container did.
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
	 * Every call creates another inner panel and toolbar and adds both, so calling it twice stacks
	 * duplicates; the CENTER and SOUTH positions only work if this panel's layout is a
	 * BorderLayout.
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
					// Requires the parent to be an EOTGridContainerPanel, or the cast throws
					// ClassCastException; before the panel is added to a container the parent is
					// null and the call below throws NullPointerException.
					EOTGridContainerPanel chartPanel = (EOTGridContainerPanel)getParent();
					chartPanel.fullScreen(EOTGridItemPanel.this);
				}
	        	
	        });
	        toolBar.add(fullScreenButton);

	        
	        JButton freshTimeButton  = createToolButton("/com/meldavan/platform/gui/baseui/gridpanel/images/freshtime.png");
	        // Captures freshTime at toolbar build time, e.g. 10 yields 刷新时间：10分钟, so changing
	        // freshTime afterwards leaves this text unchanged.
	        freshTimeButton.setToolTipText("刷新时间："+this.getFreshTime() +"分钟");
	        toolBar.add(freshTimeButton);
	        
	        
	        JButton changeChartButton = createToolButton("/com/meldavan/platform/gui/baseui/gridpanel/images/changeChart.png");
	        changeChartButton.setToolTipText("切换显示");
	        changeChartButton.addActionListener(new ActionListener(){

				@Override
				public void actionPerformed(ActionEvent e) {
					if(isfullscreen){
						
					}
					
					// Empties the inner panel and re-adds contentPanel, so the center ends up with
					// the content last given to setContentpanel.
					EOTGridItemPanel.this.centerPanel.removeAll();
					EOTGridItemPanel.this.centerPanel.add(EOTGridItemPanel.this.contentPanel, BorderLayout.CENTER);

					EOTGridContainerPanel chartPanel = (EOTGridContainerPanel)getParent();
				    chartPanel.fullScreen(EOTGridItemPanel.this);
				    chartPanel.fullScreen(EOTGridItemPanel.this);


					EOTGridItemPanel.this.centerPanel.repaint();
				}
	        	
	        });
	        toolBar.add(changeChartButton);

	     
	        return toolBar;
	}
	
	
	
	
	
	
	
	 private JButton createToolButton(String icon) {
	        // ContorlUtil resolves the classpath-style icon path, and zero margins keep the button
	        // close around its icon.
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
		// classname is always sent, even for a null domainClass, whereas params and domainClass
		// entries are added only when ObjectHelper.isNULL reports them set.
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
		// Returns the server's queryResultList entry, null if the response lacks it; a value that
		// is not a List throws ClassCastException.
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
		// Copies all caller entries into the request, so a null reqParamMap cannot be passed.
		reqCourier.getParamMap().putAll(reqParamMap);
		
		// 2 发送实体和命令
		EOTReqHelper reqHelper = new EOTReqHelper();
		// The command name prefixes commandId with taskAndRes_, e.g. delete becomes
		// taskAndRes_delete.
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", "taskAndRes_" + commandId);
		return respCourier;
	}
}
