/*
 * Timer task that reads heap usage from the platform MemoryMXBean and passes the used and maximum
 * bytes to the display given to setDisplay. It runs only when AbstractMainUI reports an instance.
 * The display is updated on the Swing event thread, and only if it implements MemoryBar.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class MemoryTask extends MainTimerTask {
    private static MemoryMXBean memoryBean = ManagementFactory.getMemoryMXBean();
    private JComponent display = null;
    public MemoryTask() {
    	this(null);
    }
    
    public MemoryTask(final MemoryBarChart jComponent) {
    }
    
    public void setDisplay(JComponent display){
    	this.display=display;
    }
    
    public void runTask() {
        if (AbstractMainUI.isInstanced()) {
            if (AbstractMainUI.getInstance()!=null) {            	
                final long usedMemory = memoryBean.getHeapMemoryUsage().getUsed();
                // Max comes from a second getHeapMemoryUsage call, so used and max are separate
                // snapshots; getMax returns -1 when no maximum is defined.
                final long totalMemory =memoryBean.getHeapMemoryUsage().getMax();
                
                if (display != null)
                	SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                        	if(display instanceof MemoryBar){
                        		((MemoryBar)display).updateMemoryUsage(usedMemory, totalMemory);
                        	}
                        }
                    });
            }
        }
    }
}
