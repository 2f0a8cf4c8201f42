/*
 * JPA entity for one attached file in table eot_efiles_op_file. It ties a file name to an owning
 * object, identified by that owner's class name (openname) and primary key (pkid). It also holds
 * creator, modifier, size, class and status columns. The DAO treats filename, pkid and openname
 * together as the key for replacing an existing row, and the action rewrites serverPath before
 * saving. Fields marked @Transient hold client-side state only and are never written to the table.
 */
package com.meldavan.platform.util.filemanage.domain;

import com.meldavan.platform.base.EOTEntity;

import java.io.File;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "eot_efiles_op_file")
public class Opfile extends EOTEntity {

    private static final long serialVersionUID = 1L;
    /*
     * 以下为数据库字段
     */
    @Id
    @Column(name = "fileid")
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_efiles_file_seq")
    @SequenceGenerator(name = "eot_efiles_file_seq", sequenceName = "eot_efiles_file_seq")
    private Long fileid;// 文件ID

    @Column(name = "openname")
    private String openname;// 附属对象的类名

    /**
     * Together with openname and filename this forms the match key in the DAO's save: a row is
     * replaced only when all three are equal as exact strings, so the same file name under another
     * owner becomes a separate row.
     */
    @Column(name = "pkid")
    private String pkid;// 附属对象的主键ID

    @Column(name = "filename")
    private String filename;// 文件名称

    @Column(name = "inputmanid")
    private Long inputmanid;

    @Column(name = "credate")
    private Date credate;

    @Column(name = "modifymanid")
    private Long modifymanid;

    @Column(name = "modifydate")
    private Date modifydate;

    @Column(name = "filesize")
    private Long filesize;

    @Column(name = "classname")
    private String classname;

    @Column(name = "steclassname")
    private String steclassname;

    @Column(name = "usestatus")
    private Long usestatus;

    /*
     * 以下为其他所需字段
     */
    @Transient
    private File file;

    /**
     * Transient, so a value set here is never stored and is absent on entities loaded from the
     * table.
     */
    @Transient
    private String loadstatus;//文件加载标志 0：未加载 1：已加载

    /**
     * Persisted despite sitting among the transient fields; its explicit StringType maps it as a
     * plain string column. The action unifies its separators before save, and the table form
     * resolves it as a subdirectory under the local temp directory.
     */
    @Column(name = "serverPath")
    @Type(type = "org.hibernate.type.StringType")
    private String serverPath;

    @Transient
    private boolean selectClassNameflag;

    public Long getFileid() {
        return fileid;
    }

    public void setFileid(Long fileid) {
        this.fileid = fileid;
    }

    public String getServerPath() {
        return serverPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    public String getOpenname() {
        return openname;
    }

    public void setOpenname(String openname) {
        this.openname = openname;
    }

    public String getPkid() {
        return pkid;
    }

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public Long getInputmanid() {
        return inputmanid;
    }

    public void setInputmanid(Long inputmanid) {
        this.inputmanid = inputmanid;
    }

    public Date getCredate() {
        return credate;
    }

    public void setCredate(Date credate) {
        this.credate = credate;
    }

    public Long getModifymanid() {
        return modifymanid;
    }

    public void setModifymanid(Long modifymanid) {
        this.modifymanid = modifymanid;
    }

    public Date getModifydate() {
        return modifydate;
    }

    public void setModifydate(Date modifydate) {
        this.modifydate = modifydate;
    }

    public Long getFilesize() {
        return filesize;
    }

    public void setFilesize(Long filesize) {
        this.filesize = filesize;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getSteclassname() {
        return steclassname;
    }

    public void setSteclassname(String steclassname) {
        this.steclassname = steclassname;
    }

    /**
     * These deprecated file and loadstatus accessors back transient fields, so their values never
     * reach the table.
     */
    @Deprecated
    public File getFile() {
        return file;
    }

    @Deprecated
    public void setFile(File file) {
        this.file = file;
    }

    @Deprecated
    public String getLoadstatus() {
        return loadstatus;
    }

    @Deprecated
    public void setLoadstatus(String loadstatus) {
        this.loadstatus = loadstatus;
    }

    public Long getUsestatus() {
        return usestatus;
    }

    /**
     * Overrides the EOTEntity setter, so base-class code that sets the use status writes this
     * mapped column.
     */
    @Override
    public void setUsestatus(Long usestatus) {
        this.usestatus = usestatus;
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }

    @Override
    public String getDescription() {
        return null;
    }

    public boolean isSelectClassNameflag() {
        return selectClassNameflag;
    }

    public void setSelectClassNameflag(boolean selectClassNameflag) {
        this.selectClassNameflag = selectClassNameflag;
    }

    /**
     * Ten mapped property names; fileid, serverPath and usestatus are not among them.
     */
    @Override
    public String[] getAllProperties() {
        return new String[]{"classname", "filename", "filesize", "inputmanid", "credate", "modifydate", "steclassname",
            "modifymanid", "pkid", "openname"};
    }

}
