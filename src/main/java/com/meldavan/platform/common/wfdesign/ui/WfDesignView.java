/*
 * Embeds the workflow designer web page in the master-view framework as a native browser panel.
 * The search, model, form, table and entity hooks return null or do nothing, so this view only
 * supplies its control. createControl opens the native interface, points the panel at port 8081 on
 * the application server's host, and leaves the actual navigation to the Swing event thread.
 */
package com.meldavan.platform.common.wfdesign.ui;

import chrriis.dj.nativeswing.swtimpl.NativeInterface;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.browserpanel.EotBrowserPanel;
import com.meldavan.platform.util.EOTParams;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class WfDesignView extends AbstractMasterView
{

    @Override
    protected void clearSearch()
    {
    }

    @Override
    public EOTSearchForm createSearchForm()
    {
        return null;
    }

    @Override
    public String getModelId()
    {
        return null;
    }

    @Override
    public EOTForm getPropertyForm()
    {
        return null;
    }

    @Override
    public EOTTableForm getTableForm()
    {
        return null;
    }

    @Override
    public EOTEntity getEOTEntity()
    {
        return null;
    }

	@Override
	protected JComponent createControl() {
        // Opens the DJ Native Swing interface first; native browser components need it open before
        // they are created.
        NativeInterface.open();
        String serverIp = EOTParams.serverIp ; 
        // the workflow designer is served on port 8081 of the application server host
        final EotBrowserPanel panel = new EotBrowserPanel("http://"+serverIp.split(":")[0]+":8081/");

        // Navigation is queued with invokeLater, so it runs on the event thread after the panel
        // has been returned to the caller.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
            	panel.getWebBrowser().navigate(panel.getUrl());
            }

        });

        return panel;
	}

}
