package com.meldavan.platform.gui.baseui.picker.ui.listener;

import java.util.List;

/**
 * 选择控件取数据监听器
 *
 */
public interface PickListener {

    /**
     * 触发选择弹出框
     * @param pe
     * @throws Exception 
     */
    public void firePickEvent(PickerEvent pe) throws Exception;
    
    /**
     * 选择框触发回填数据前，检查映射到EOTEntity中的字段
     * @param propName 绑定的需要回填的EOTEntity属性
     * @param val 待回填的值
     * @return 是否能回填
     */
    public boolean checkCanFillBack(String propName, Object val);
    
    /**
     * 选择框触发回填数据
     * @param propName 绑定的需要回填的EOTEntity属性
     * @param val 待回填的值
     * @return 是否回填成功
     */
    public boolean fillBack(String propName, Object val);
    
    /**
     * 选择框触发重新装载取数据
     * @param propName 绑定的需要回填的EOTEntity属性
     * @param objList 待重新装载的一组值
     * @return 是否回填成功
     */
    public boolean fillBackList(String propName, List objList);
    
    /**
     * 选择框获得焦点
     */
    public void gainFocus();
    
    /**
     * 选择框失去焦点
     */
    public void lostFocus();
    
}
