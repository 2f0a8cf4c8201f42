package com.meldavan.platform.gui.navigation.ui;

/**
 * <p>Title: To do some common staff when application is exiting.</p>
 * <p>
 * 解决在应用程序退出时对资源的清理工作(如打开的文档，连接等)。</p>
 */
public interface SystemFinalizer {

    /**
     * 进行资源的清理工作
     */
    public void cleanup();
}
