/*
 * Builds a panel that holds a grid of group panes with the given row and column counts. The grid
 * uses TableLayoutEx and sits inside a FlowLayout, so it keeps its preferred size. The grid is
 * filled once, in the constructor. getGroupPane then fetches a cell by add order, which runs row
 * by row. The title is only stored for callers and does not affect layout.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JPanel;

public class HomePageTabPane extends JPanel
{
    private FlowLayout layout = new FlowLayout();
    private JPanel pane=new JPanel();
    /**
     * These counts fix the grid size at construction; zero rows or columns gives an empty grid.
     */
    private int groupPaneRowCount=0;
    private int groupPaneColumnCount=0;
    /**
     * A single background colour is shared by this panel and the inner grid panel.
     */
    private Color color=ColorStore.BACKGROUND_HOMEPAGE;
    private String title="";
   
    public HomePageTabPane( int groupPaneRowCount, int groupPaneColumnCount )
    {
    	this.groupPaneColumnCount = groupPaneColumnCount;
    	this.groupPaneRowCount = groupPaneRowCount;
    	
        initGroupPanes();
    }
    
    private void initGroupPanes()
    {
        layout.setHgap(10);
        layout.setVgap(10);
        this.setLayout(layout);
        
        // -2.0: preferred size for each row and column
        double[] rows = new double[groupPaneRowCount];
        for( int i=0;i<rows.length;i++ )
        {
        	rows[i] = -2.0;
        }
        
        double[] columns = new double[groupPaneColumnCount];
        for( int i=0;i<columns.length;i++ )
        {
        	columns[i] = -2.0;
        }
        
        TableLayoutEx paneLayout = new TableLayoutEx(columns, rows);
        paneLayout.setVGap(10);
        paneLayout.setHGap(10);
        pane.setLayout(paneLayout);

        for( int i=0;i<groupPaneRowCount;i++ )
        {
        	for( int j=0;j<groupPaneColumnCount;j++ )
        	{
        		final HomePageGroupPane group = new HomePageGroupPane();
        		// Constraints are written as "column,row"; for example, "2,1" is the third column
        		// of the second row.
        		String constraints =j+ "," + i;
        		pane.add( group, constraints );
        		group.setBackground(color);       		
        	}
        }
       
        this.add(pane,null);
        this.setBackground(color);
        pane.setBackground(color);

    }

    /**
     * get a Group by index
     */
    public HomePageGroupPane getGroupPane( int groupPaneIndex )
    {
    	// The index counts row by row: in a 2x3 grid, index 4 is row 1, column 1 (1*3+1). An
    	// out-of-range index throws.
    	return (HomePageGroupPane)pane.getComponent( groupPaneIndex );
    }

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
