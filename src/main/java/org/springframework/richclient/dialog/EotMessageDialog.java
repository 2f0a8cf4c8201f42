/*
 * Message-box dialog that shows one tab per message type recorded in EotStyledLabelBuilder's
 * static maps. Each refresh adds tabs only for types not yet shown and caches each new panel by
 * type. A type with a registered EotMessageComponent gets that component filling its tab;
 * otherwise it gets a label with the stored text. The window is 200 pixels smaller than the screen
 * in each dimension, and finishing always succeeds.
 */
package org.springframework.richclient.dialog;

import com.meldavan.platform.gui.navigation.ui.EotMessageComponent;
import com.jidesoft.swing.EotStyledLabelBuilder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * 信息盒子
 *
 */

public class EotMessageDialog  extends TitledPageApplicationDialog{
    JTabbedPane tabPane = new JTabbedPane();
    /**
     * Maps message type to its tab panel; once cached, a type's tab keeps the content it was first
     * built with.
     */
    Map typePanel = new HashMap();

    @Override
    protected JComponent createDialogContentPane() {
	     return tabPane;
    }

    @Override
    protected boolean onFinish() {
        return true;
    }

    @Override
    public void updateContentPane() {
        Set keySet = EotStyledLabelBuilder.messageMap.keySet();
        for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
            String messageType = (String) iterator.next();
            JPanel jpanel = (JPanel) typePanel.get(messageType);
            if(null == jpanel ){
            	//默认采用JLabel显示
            	 jpanel = new JPanel();
                 EotMessageComponent rptcontainer = (EotMessageComponent) EotStyledLabelBuilder.messageCompanent.get(messageType);
                 if( null != rptcontainer){
                     JComponent component  = rptcontainer.getMessageComponent(messageType);
                     jpanel.setLayout(new BorderLayout());
                     jpanel.add(component, BorderLayout.CENTER);
                 }else{
                     JLabel label = new JLabel();
                     label.setText((String) EotStyledLabelBuilder.messageMap.get(messageType));
                     jpanel.add(label, BorderLayout.CENTER);
                 }
                 tabPane.addTab(messageType, jpanel);
                 typePanel.put(messageType, jpanel);
            }

        }
        super.updateContentPane();
    }

    @Override
    protected String getTitle() {
        return "消息盒子";
    }

    @Override
    protected Dimension getPreferredSize() {
    	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    	// For example, a 1920x1080 screen gives a 1720x880 dialog.
    	Dimension size = new Dimension(screenSize.width - 200, screenSize.height - 200);
    	return size;
    }
	
}
