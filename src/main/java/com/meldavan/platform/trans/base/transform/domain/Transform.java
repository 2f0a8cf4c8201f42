/*
 * Persistent record of a transform from one data source to another, mapped by JPA to table
 * eot_transform with its id drawn from sequence eot_transform_seq. Each row points at a source and
 * a target DataSource through the columns fromdatasourceid and todatasourceid. Both many-to-one
 * links are loaded by a join in the same select. getAllProperties lists the property paths the
 * surrounding framework reads from this entity, including dotted paths into the two data sources.
 */
package com.meldavan.platform.trans.base.transform.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;
import com.meldavan.platform.trans.base.datasource.domain.DataSource;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

@Entity
@Table(name = "eot_transform")
public class Transform extends EOTEntity {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_transform_seq")
    @SequenceGenerator(name = "eot_transform_seq", sequenceName = "eot_transform_seq")
    private Long transformid;
    @Column(name="TRANSFORMNAME")
    private String transformname;
    @Column(name="PRIORITY")
    private Long priority;
    @Column(name="MEMO")
    private String memo;
    @Column(name="STATUS")
    private Long status;
    @Column(name="CLASSNAME")
    private String classname;
    @ManyToOne
    @Fetch(FetchMode.JOIN)
    @JoinColumn(name="fromdatasourceid", referencedColumnName = "datasourceid")
    private DataSource fromDataSource;
    
    @ManyToOne
    @Fetch(FetchMode.JOIN)
    @JoinColumn(name="todatasourceid", referencedColumnName = "datasourceid")
    private DataSource toDataSource;
    

    public Long getTransformid() {
        return transformid;
    }

    public void setTransformid(Long transformid) {
        this.transformid = transformid;
    }

    public Transform() {

    }

    /**
     * Sets only the inherited eotstatus, to EOTSTATUS_NULL, and every mapped field stays null.
     */
    public Transform(EOTDefObj eotDefObj) {
        setEotstatus(EOTConstant.EOTSTATUS_NULL);
    }

    public String getTransformname() {
        return transformname;
    }

    public void setTransformname(String transformname) {
        this.transformname = transformname;
    }

    public Long getPriority() {
        return priority;
    }

    public void setPriority(Long priority) {
        this.priority = priority;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public DataSource getFromDataSource() {
        return fromDataSource;
    }

    public void setFromDataSource(DataSource fromDataSource) {
        this.fromDataSource = fromDataSource;
    }

    public DataSource getToDataSource() {
        return toDataSource;
    }

    public void setToDataSource(DataSource toDataSource) {
        this.toDataSource = toDataSource;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }
    @Override
    public String[] getAllProperties() {
        // The dotted entries name properties of the joined DataSource records. priority and memo
        // appear here but have no counterpart in TransformQuery's list.
        return new String[] { "transformid", "transformname", "priority", "fromDataSource.datasourceid", "fromDataSource.datasourcename", "toDataSource.datasourceid", "toDataSource.datasourcename", "classname", "status", "memo" };
    }
}
