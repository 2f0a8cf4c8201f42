/*
 * Integer event codes stored in EOTTableEvent: new 0, modified 2, delete -2, selected 3.
 */
package com.meldavan.platform.gui.baseui.listener;

public class EOTEventType {
    //增加
    public static int TYPE_NEW = 0;
    //修改
    public static int TYPE_MODIFIED = 2;
    //删除
    public static int TYPE_DELETE = -2;
    //选择
    public static int TYPE_SELECTED = 3;
}
