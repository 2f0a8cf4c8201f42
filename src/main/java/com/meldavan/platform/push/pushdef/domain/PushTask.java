/*
 * Plain, non-persisted holder for one pending-push summary: its name, level, count, view and
 * configured where-clause text. toString turns it into a short message.
 */
package com.meldavan.platform.push.pushdef.domain;

/**
 * 推送任务
 */
public class PushTask {
    private String pushname;
    private Long pushlevel;
    private Long count;
    private String opView;
    private String sqlWheres;//配置的where部分sql语句
    
    public PushTask(){}
    public PushTask(String pushname, Long pushlevel,Long count){
        this.pushname = pushname;
        this.pushlevel = pushlevel;
        this.count = count;
    }
    public String getPushname() {
        return pushname;
    }
    public void setPushname(String pushname) {
        this.pushname = pushname;
    }
    public Long getPushlevel(){
        return pushlevel;
    }
    public void setPushlevel(Long pushlevel) {
        this.pushlevel = pushlevel;
    }
    public Long getCount(){
        return count;
    }
    public void setCount(Long count) {
        this.count = count;
    }
    public String getOpView(){
        return opView;
    }
    public void setOpView(String opView){
        this.opView = opView;
    }
    
    /**
     * The accessor pair uses the name sql_wheres while the field is sqlWheres, so the bean
     * property is "sql_wheres".
     */
    public String getSql_wheres(){
        return sqlWheres;
    }
    public void setSql_wheres(String sql_wheres){
        this.sqlWheres = sql_wheres;
    }
    
    @Override
    public String toString(){
        // For pushname "A" and count 3 this gives "A有3条推送任务，点击处理"; a null count prints as "null".
        return getPushname()+"有"+getCount()+"条推送任务，点击处理";
    }
}
