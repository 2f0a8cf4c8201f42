/*
 * Timed job contract: run gets the current time; interval is adjustable.
 */
package com.meldavan.platform.gui.baseui.layout;

public interface Task {
    public abstract void run(long currentTime);
    
    public int getInterval();
    
    public void setInterval(int interval);
    
    public boolean interested();
}
