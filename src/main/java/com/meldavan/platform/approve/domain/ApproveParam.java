package com.meldavan.platform.approve.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name="EOT_APPROVE_PARAM")
public class ApproveParam  extends EOTEntity {
    private static final long serialVersionUID = 1L;
    /**
     * The sequence EOT_APPROVE_PARAM_seq supplies this id when the entity is persisted.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO, generator = "EOT_APPROVE_PARAM_seq" )
    @SequenceGenerator(name = "EOT_APPROVE_PARAM_seq", sequenceName = "EOT_APPROVE_PARAM_seq")
    private Long paramid ;

    public void setParamid(Long paramid) {
        this.paramid = paramid;
    }
    public Long getParamid() {
        return this.paramid;
    }

    public ApproveParam() {
    }
    /**
     * The argument is ignored; this constructor only sets eotstatus to EOTConstant.EOTSTATUS_NULL,
     * which the no-arg constructor leaves untouched.
     */
    public ApproveParam(EOTDefObj eotDefObj){
        setEotstatus(EOTConstant.EOTSTATUS_NULL);
    }
    /**
     * A plain column with no JPA relation, so it points at a term only through whatever value
     * callers store in it.
     */
    @Column( name="TERMID")
    private Long termid ;
    public void setTermid(Long termid) {
        this.termid = termid;
    }
    public Long getTermid() {
        return this.termid;
    }


    @Column( name="MEMO")
    private String memo ;
    public void setMemo(String memo) {
        this.memo = memo;
    }
    public String getMemo() {
        return this.memo;
    }


    @Column( name="USESTATUS")
    private Long usestatus ;

    public void setUsestatus(Long usestatus) {
        this.usestatus = usestatus;
    }
    public Long getUsestatus() {
        return this.usestatus;
    }

    @Column( name="VALUE")
    private String value ;
    public void setValue(String value) {
        this.value = value;
    }
    public String getValue() {
        return this.value;
    }


    /**
     * The key is a String here, unlike the Long key of ApproveManage and ApproveTerm.
     */
    @Column( name="KEY")
    private String key ;
    public void setKey(String key) {
        this.key = key;
    }
    public String getKey() {
        return this.key;
    }

    //子表对象
    @Override
    public List<EOTEntity> getChildDataByFormId(String childFormId){

        return null;
    }

    //子表对象

    @Override
    public  String[] getChildsID(){

        // An empty array tells callers there are no child forms to walk.
        return new String[]{

        };
    }
    @Override
    public int compareTo(Object o) {
        return 0;
    }
    @Override
    public  String[] getAllProperties(){
        return new  String[]{
                "termid","wf_status","processinstanceid",
                "eotstatus","memo","usestatus","value","key","paramid",
        };
    }
    public  String[] getllPropertiesNew(){
        return new  String[]{
                "termid","wf_status","processinstanceid",
                "eotstatus","memo","usestatus","value","key","paramid",
        };
    }
    public String getDescription(){
        return null;
    }
}
