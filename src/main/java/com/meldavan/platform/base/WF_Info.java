/*
 * Carries one workflow approval outcome as an EOTEntity: a numeric result code, a free-text
 * remark, and the process instance it belongs to, each with a getter and setter.
 */
package com.meldavan.platform.base;

/**
 * 流程审批信息实体
 */
public class WF_Info extends EOTEntity {

    // 流程实例ID
    private String processInstanceId;
    @Override
    public String getProcessInstanceId() {
        return processInstanceId;
    }

    @Override
    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    /**
     * 审批结果
     */
    private Long wf_appresult;


    /**
     * 审批备注
     */
    private String wf_appmemo;

    public Long getWf_appresult() {
        return wf_appresult;
    }

    public void setWf_appresult(Long wf_appresult) {
        this.wf_appresult = wf_appresult;
    }

    public String getWf_appmemo() {
        return wf_appmemo;
    }

    public void setWf_appmemo(String wf_appmemo) {
        this.wf_appmemo = wf_appmemo;
    }

    /**
     * Names only the two approval fields; processInstanceId is not in this list.
     */
    @Override
    public String[] getAllProperties() {
        return new String[]{"wf_appresult",
                "wf_appmemo"};
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }

    @Override
    public String getDescription() {
        return null;
    }

    /**
     * This is the only constructor, so both approval values must be given up front, and
     * processInstanceId stays null until its setter is called.
     */
    public WF_Info(Long wf_appresult, String wf_appmemo) {
        this.wf_appresult = wf_appresult;
        this.wf_appmemo = wf_appmemo;
    }
}
