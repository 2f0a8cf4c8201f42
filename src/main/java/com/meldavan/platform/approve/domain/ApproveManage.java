/*
 * Maps one row of EOT_APPROVE_COMEFROM to a persistent entity with a name, a use status, a memo
 * and a numeric key, identified by a sequence-generated approveid. It is also the parent of a list
 * of ApproveTerm rows. The EOTEntity hooks expose that list under the child id "approveTerm":
 * getChildsID names the id and getChildDataByFormId resolves it. getAllProperties supplies the
 * property names, including eotstatus, processinstanceid and wf_status, which are not declared in
 * this class.
 */
package com.meldavan.platform.approve.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name="EOT_APPROVE_COMEFROM")
public class ApproveManage  extends EOTEntity {
    private static final long serialVersionUID = 1L;
    /**
     * The database sequence EOT_APPROVE_COMEFROM_seq assigns this primary key when the entity is
     * persisted; it stays null until then unless set by hand.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO, generator = "EOT_APPROVE_COMEFROM_seq" )
    @SequenceGenerator(name = "EOT_APPROVE_COMEFROM_seq", sequenceName = "EOT_APPROVE_COMEFROM_seq")
    private Long approveid ;

    public void setApproveid(Long approveid) {
        this.approveid = approveid;
    }
    public Long getApproveid() {
        return this.approveid;
    }

    public ApproveManage() {
    }
    /**
     * The argument is never read; this constructor differs from the no-arg one only in setting
     * eotstatus to EOTConstant.EOTSTATUS_NULL.
     */
    public ApproveManage(EOTDefObj eotDefObj){
        setEotstatus(EOTConstant.EOTSTATUS_NULL);
    }
    @Column( name="NAME")
    private String name ;
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return this.name;
    }


    @Column( name="USESTATUS")
    private Long usestatus ;

    public void setUsestatus(Long usestatus) {
        this.usestatus = usestatus;
    }
    public Long getUsestatus() {
        return this.usestatus;
    }

    @Column( name="MEMO")
    private String memo ;
    public void setMemo(String memo) {
        this.memo = memo;
    }
    public String getMemo() {
        return this.memo;
    }


    @Column( name="KEY")
    private Long key ;
    public void setKey(Long key) {
        this.key = key;
    }
    public Long getKey() {
        return this.key;
    }

    //子表对象
    @Override
    public List<EOTEntity> getChildDataByFormId(String childFormId){

        // Only "approveTerm", the single id from getChildsID, yields data, and the raw List lets
        // the ApproveTerm list be returned as List<EOTEntity>; any other id, including null,
        // returns null.
        if("approveTerm".equals(childFormId)){
            List dateList =   getApproveTerms();
            return dateList;
        }
        return null;
    }

    //子表对象
    @Transient
    @OneToMany(mappedBy="ApproveManage",fetch=FetchType.LAZY)
    private List<ApproveTerm> approveTerms = new ArrayList<ApproveTerm>();
    /**
     * The list is Transient, so JPA neither loads nor stores it; it starts empty and holds
     * whatever list was last set.
     */
    public List<ApproveTerm> getApproveTerms() {
        return approveTerms;
    }
    public void setApproveTerms(List<ApproveTerm> approveTerms) {
        this.approveTerms = approveTerms;
    }
    @Override
    public  String[] getChildsID(){

        return new String[]{"approveTerm"};
    }
    @Override
    public int compareTo(Object o) {
        // Every instance compares equal to any object, so a stable sort by compareTo leaves
        // elements in their existing order.
        return 0;
    }
    @Override
    public  String[] getAllProperties(){
        // getllPropertiesNew returns the same eight names, so the two arrays need to change
        // together.
        return new  String[]{
                "name","usestatus","memo","eotstatus",
                "processinstanceid","wf_status","key","approveid",
        };
    }
    public  String[] getllPropertiesNew(){
        return new  String[]{
                "name","usestatus","memo","eotstatus",
                "processinstanceid","wf_status","key","approveid",
        };
    }
    public String getDescription(){
        return null;
    }
}
