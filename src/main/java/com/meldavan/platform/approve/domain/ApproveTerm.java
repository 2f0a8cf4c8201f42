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
@Table(name="EOT_APPROVE_TERM")
public class ApproveTerm  extends EOTEntity {
    private static final long serialVersionUID = 1L;
    /**
     * The sequence EOT_APPROVE_TERM_seq supplies this id when the entity is persisted.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO, generator = "EOT_APPROVE_TERM_seq" )
    @SequenceGenerator(name = "EOT_APPROVE_TERM_seq", sequenceName = "EOT_APPROVE_TERM_seq")
    private Long termid ;
    public Long getTermid() {
        return termid;
    }

    public void setTermid(Long termid) {
        this.termid = termid;
    }

    public ApproveTerm() {
    }
    /**
     * Ignores its argument and sets eotstatus to EOTConstant.EOTSTATUS_NULL, which the no-arg
     * constructor does not do.
     */
    public ApproveTerm(EOTDefObj eotDefObj){
        setEotstatus(EOTConstant.EOTSTATUS_NULL);
    }
    @Column( name="SUBSYSTEMID")
    private Long subsystemid;
    public Long getSubsystemid() {
        return subsystemid;
    }

    public void setSubsystemid(Long subsystemid) {
        this.subsystemid = subsystemid;
    }

    @Column(name="BEWRITE")
    private String bewrite;

    public String getBewrite() {
        return bewrite;
    }

    public void setBewrite(String bewrite) {
        this.bewrite = bewrite;
    }


    /**
     * Holds the parent ApproveManage's approveid as a plain Long column with no JPA relation, so
     * the link exists only through the value stored here.
     */
    @Column( name="APPROVEID")
    private Long approveid ;
    public void setApproveid(Long approveid) {
        this.approveid = approveid;
    }
    public Long getApproveid() {
        return this.approveid;
    }


    @Column( name="KEY")
    private Long key ;
    public void setKey(Long key) {
        this.key = key;
    }
    public Long getKey() {
        return this.key;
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


    /**
     * Stored as free text; nothing in this class checks or builds it.
     */
    @Column( name="SQLWHERE")
    private String sqlwhere ;
    public void setSqlwhere(String sqlwhere) {
        this.sqlwhere = sqlwhere;
    }
    public String getSqlwhere() {
        return this.sqlwhere;
    }
    @Column( name="IMPNAME")
    private String impname ;
    public String getImpname() {
        return impname;
    }

    public void setImpname(String impname) {
        this.impname = impname;
    }

    @Column( name="NAME")
    private String name ;
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return this.name;
    }

    //子表对象
    @Override
    public List<EOTEntity> getChildDataByFormId(String childFormId){

        // Returns the approveParams list only for "approveParam", the id from getChildsID, and the
        // raw List carries List<ApproveParam> out as List<EOTEntity>; other ids, including null,
        // give null.
        if("approveParam".equals(childFormId)){
            List dateList =   getApproveParams();
            return dateList;
        }
        return null;
    }

    //子表对象
    @Transient
    @OneToMany(mappedBy="ApproveTerm",fetch=FetchType.LAZY)
    private List<ApproveParam> approveParams = new ArrayList<ApproveParam>();
    /**
     * Because the field is Transient, the list starts empty and JPA never fills or saves it;
     * callers must set it.
     */
    public List<ApproveParam> getApproveParams() {
        return approveParams;
    }
    public void setApproveParams(List<ApproveParam> approveParams) {
        this.approveParams = approveParams;
    }
    @Override
    public  String[] getChildsID(){

        return new String[]{"approveParam"};
    }
    @Override
    public int compareTo(Object o) {
        return 0;
    }
    @Override
    public  String[] getAllProperties(){
        // Thirteen names, including bewrite, impname and subsystemid.
        return new  String[]{
                "approveid","key","wf_status",
                "processinstanceid","eotstatus","memo",
                "usestatus","sqlwhere","bewrite","name","termid","impname","subsystemid"
        };
    }
    /**
     * Differs from getAllProperties: it has eleven names, adds "description" and leaves out
     * bewrite, impname and subsystemid. The same eleven names appear in
     * ApproveTermQuery.getAllProperties.
     */
    public  String[] getllPropertiesNew(){
        return new  String[]{
                "approveid","key","wf_status",
                "processinstanceid","eotstatus","memo",
                "usestatus","sqlwhere","description","name","termid"
        };
    }
    public String getDescription(){
        // Returns null, so the "description" entry in getllPropertiesNew never has a value from
        // this class.
        return null;
    }
}
