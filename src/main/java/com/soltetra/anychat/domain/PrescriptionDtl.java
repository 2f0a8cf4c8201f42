/*
 * Maps one prescription line to the gresa_prescription_dtl table through JPA, holding quantity,
 * price, discount, line total, goods details, seller fields and a prescriptionid. It plugs into
 * the EOTEntity framework by reporting no child entities and an ordering that treats every
 * instance as equal. It also returns fixed lists of property names that the framework can read by
 * string.
 */
package com.soltetra.anychat.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.richclient.EOTDefObj;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * 处方单明细
 */
@Entity
@Table(name = "gresa_prescription_dtl")
public class PrescriptionDtl extends EOTEntity {
    private static final long serialVersionUID = 1L;
    /**
     * The key is drawn from the gresa_prescription_dtl_seq database sequence when the row is first
     * persisted, so callers need not set it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "gresa_prescription_dtl_seq")
    @SequenceGenerator(name = "gresa_prescription_dtl_seq", sequenceName = "gresa_prescription_dtl_seq")
    private Long prescriptiondtlid;
    /** 药量 */
    @Column(name = "GOODSQTY")
    private BigDecimal goodsqty;
    @Column(name = "YFYL")
    private Long yfyl;
    /** 购买价格 */
    @Column
    private BigDecimal price;
    /** 折扣 */
    @Column
    private BigDecimal discount;
    /** 分计 */
    @Column
    private BigDecimal total_line;
    /** 处方明细备注 */
    @Column(name = "memo")
    private String memo;
    private String opcode;
    private String goodsname;
    private String goodsno;
    private String goodstype;
    private String goodsunit;
    private String prodarea;

    @Column
    private Long goodsid;
    @Column
    private Long prescriptionid;
    /** 销售员 */
    @Column
    private String xshyid;
    @Column
    private String xshy;
    @Column
    private String zjm;

    public Long getPrescriptiondtlid() {
        return prescriptiondtlid;
    }

    public void setPrescriptiondtlid(Long prescriptiondtlid) {
        this.prescriptiondtlid = prescriptiondtlid;
    }

    public PrescriptionDtl() {

    }

    /**
     * Ignores the definition object and starts the key at -1 instead of null.
     */
    public PrescriptionDtl(EOTDefObj eotDefObj) {
        this.setPrescriptiondtlid(-1l);
    }

    /**
     * Returns null for every form id because this entity keeps no child collections, which matches
     * the empty array from getChildsID.
     */
    @Override
    public List<EOTEntity> getChildDataByFormId(String dataFormId) {
        return null;
    }

    @Override
    public String[] getChildsID() {
        return new String[0];
    }

    @Override
    public void distributeChild(String dataFormId) {
        List myList = (List) this.getChilds().get(dataFormId);

        super.distributeChild(dataFormId);
    }

    /**
     * Every pair compares as equal, so a stable sort such as Collections.sort leaves these
     * entities in their incoming order.
     */
    @Override
    public int compareTo(Object o) {
        return 0;
    }

    /**
     * Names every field declared here except prescriptionid, so code that reads properties through
     * this list never sees that column.
     */
    @Override
    public String[] getAllProperties() {
        String[] props =
                new String[] { "goodsid", "goodsname", "goodsno", "opcode", "goodstype", "goodsunit", "prodarea",
                        "goodsqty", "yfyl", "prescriptiondtlid", "price", "discount", "total_line", "memo", "xshyid",
                        "xshy", "zjm" };

        return props;
    }

    /**
     * Unlike getAllProperties, this list includes prescriptionid, reaches goods data through
     * dotted goods paths and adds names not declared in this class. It is not an override.
     */
    public String[] getllPropertiesNew() {
        String[] props =
                new String[] { "prescriptionid", "goods.goodsid", "goods.goodsname", "goods.opcode", "goodsqty",
                        "yfyl", "eotstatus", "processinstanceid", "wf_status", "memo" };
        return props;
    }

    /**
     * Returns null, so callers asking for a description get nothing for this entity.
     */
    @Override
    public String getDescription() {

        return null;
    }

    public BigDecimal getGoodsqty() {
        return goodsqty;
    }

    public void setGoodsqty(BigDecimal goodsqty) {
        this.goodsqty = goodsqty;
    }

    public Long getYfyl() {
        return yfyl;
    }

    public void setYfyl(Long yfyl) {
        this.yfyl = yfyl;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getTotal_line() {
        return total_line;
    }

    public void setTotal_line(BigDecimal total_line) {
        this.total_line = total_line;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    /**
     * The goods key is kept as a plain Long column rather than an associated object.
     */
    public void setGoodsid(Long goodsid) {
        this.goodsid = goodsid;
    }

    public Long getGoodsid() {
        return this.goodsid;
    }

    public String getXshyid() {
        return xshyid;
    }

    public void setXshyid(String xshyid) {
        this.xshyid = xshyid;
    }

    public String getXshy() {
        return xshy;
    }

    public void setXshy(String xshy) {
        this.xshy = xshy;
    }

    public String getZjm() {
        return zjm;
    }

    public void setZjm(String zjm) {
        this.zjm = zjm;
    }

    /**
     * Only the id is stored, and this class never loads the prescription it names.
     */
    public void setPrescriptionid(Long prescriptionid) {
        this.prescriptionid = prescriptionid;
    }

    public Long getPrescriptionid() {
        return prescriptionid;
    }
}
