/*
 * Maps one row of table COLLECT_SA_INFO to a JPA entity: a sequence-generated seqid plus text,
 * date and BigDecimal columns, each with a plain getter and setter. Because @Id sits on a field,
 * JPA uses field access. Persistence therefore reads and writes the fields directly, and code
 * added to a setter runs only when the application calls it. getAllProperties and
 * getllPropertiesNew list the Java property names, and CollectSaInfoQuery holds one HighQuery for
 * each name in that same list.
 */
package com.meldavan.platform.collect.data.domain;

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
@Table(name = "COLLECT_SA_INFO")
public class CollectSaInfo extends EOTEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * Values come from the database sequence COLLECT_SA_INFO_seq through the named generator, so
	 * seqid stays null on a new object until the session saves it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "COLLECT_SA_INFO_seq")
	@SequenceGenerator(name = "COLLECT_SA_INFO_seq", sequenceName = "COLLECT_SA_INFO_seq")
	private Long seqid;


	/**
	 * 当前物品唯一序列
	 *
	 * @return
	 */
	public Long getSeqid() {
		return seqid;
	}

	/**
	 * A non-null seqid makes saveOrUpdate treat the object as already stored, so it issues an
	 * update instead of an insert.
	 */
	public void setSeqid(Long seqid) {
		this.seqid = seqid;
	}

	public CollectSaInfo() {
	}

	/**
	 * The no-argument constructor sets nothing, while this one puts eotstatus at
	 * EOTConstant.EOTSTATUS_NULL before any field is filled.
	 */
	public CollectSaInfo(EOTDefObj eotDefObj) {
		//初始状态
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);
	}

	@Column(name = "APPROVEDOCNO")
	private String approvedocno;


	public void setApprovedocno(String approvedocno) {
		this.approvedocno = approvedocno;
	}

	public String getApprovedocno() {
		return this.approvedocno;
	}

	@Column(name = "INVALIDDATE")
	private java.util.Date invaliddate;

	/**
	 * 失效日期
	 *
	 * @param invaliddate
	 */
	public void setInvaliddate(java.util.Date invaliddate) {
		this.invaliddate = invaliddate;
	}

	/**
	 * 失效日期
	 *
	 * @return
	 */
	public java.util.Date getInvaliddate() {
		return this.invaliddate;
	}

	@Column(name = "PRODDATE")
	private java.util.Date proddate;

	/**
	 * 生产日期
	 *
	 * @param proddate
	 */
	public void setProddate(java.util.Date proddate) {
		this.proddate = proddate;
	}

	/**
	 * 生产日期
	 *
	 * @return
	 */
	public java.util.Date getProddate() {
		return this.proddate;
	}

	@Column(name = "LOTNO")
	private String lotno;

	/**
	 * lot no
	 *
	 * @param lotno
	 */
	public void setLotno(String lotno) {
		this.lotno = lotno;
	}

	/**
	 * lot no
	 *
	 * @return
	 */
	public String getLotno() {
		return this.lotno;
	}

	@Column(name = "BATCHNO")
	private String batchno;

	/**
	 * 批号
	 *
	 * @param batchno
	 */
	public void setBatchno(String batchno) {
		this.batchno = batchno;
	}

	/**
	 * 批号
	 *
	 * @return
	 */
	public String getBatchno() {
		return this.batchno;
	}

	/**
	 * total_line is the one property whose name keeps an underscore, so its accessors are
	 * getTotal_line and setTotal_line and the property lists spell it "total_line".
	 */
	@Column(name = "TOTAL_LINE")
	private java.math.BigDecimal total_line;

	public void setTotal_line(java.math.BigDecimal total_line) {
		this.total_line = total_line;
	}

	public java.math.BigDecimal getTotal_line() {
		return this.total_line;
	}

	@Column(name = "GOODSQTY")
	private java.math.BigDecimal goodsqty;

	/**
	 * 商品数量
	 *
	 * @param goodsqty
	 */
	public void setGoodsqty(java.math.BigDecimal goodsqty) {
		this.goodsqty = goodsqty;
	}

	/**
	 * 商品数量
	 *
	 * @return
	 */
	public java.math.BigDecimal getGoodsqty() {
		return this.goodsqty;
	}

	/**
	 * Using BigDecimal for quantities and prices avoids binary floating-point rounding of values
	 * such as 0.1.
	 */
	@Column(name = "UNITPRICE")
	private java.math.BigDecimal unitprice;

	/**
	 * 单位价格
	 *
	 * @param unitprice
	 */
	public void setUnitprice(java.math.BigDecimal unitprice) {
		this.unitprice = unitprice;
	}

	/**
	 * 单位价格
	 *
	 * @return
	 */
	public java.math.BigDecimal getUnitprice() {
		return this.unitprice;
	}

	@Column(name = "PACKSIZE")
	private java.math.BigDecimal packsize;
	/**
	 * 包装规格
	 *
	 * @param packsize
	 */
	public void setPacksize(java.math.BigDecimal packsize) {
		this.packsize = packsize;
	}

	/**
	 * 包装规格
	 *
	 * @return
	 */
	public java.math.BigDecimal getPacksize() {
		return this.packsize;
	}

	@Column(name = "PACKNAME")
	private String packname;
	/**
	 * 包装名称
	 *
	 * @param packname
	 */
	public void setPackname(String packname) {
		this.packname = packname;
	}

	/**
	 * 包装名称
	 *
	 * @return
	 */
	public String getPackname() {
		return this.packname;
	}

	@Column(name = "PRODAREA")
	private String prodarea;
	/**
	 * 生产地区
	 *
	 * @param prodarea
	 */
	public void setProdarea(String prodarea) {
		this.prodarea = prodarea;
	}

	/**
	 * 生产地区
	 *
	 * @return
	 */
	public String getProdarea() {
		return this.prodarea;
	}

	@Column(name = "FACTORYNAME")
	private String factoryname;
	/**
	 * 厂商名称
	 *
	 * @param factoryname
	 */
	public void setFactoryname(String factoryname) {
		this.factoryname = factoryname;
	}

	/**
	 * 厂商名称
	 *
	 * @return
	 */
	public String getFactoryname() {
		return this.factoryname;
	}

	@Column(name = "GOODSTYPE")
	private String goodstype;
	/**
	 * 商品类别
	 *
	 * @param goodstype
	 */
	public void setGoodstype(String goodstype) {
		this.goodstype = goodstype;
	}

	/**
	 * 商品类别
	 *
	 * @return
	 */
	public String getGoodstype() {
		return this.goodstype;
	}

	@Column(name = "GOODSUNIT")
	private String goodsunit;
	/**
	 * 商品单位
	 *
	 * @param goodsunit
	 */
	public void setGoodsunit(String goodsunit) {
		this.goodsunit = goodsunit;
	}

	/**
	 * 商品单位
	 *
	 * @return
	 */
	public String getGoodsunit() {
		return this.goodsunit;
	}

	@Column(name = "GOODSNAME")
	private String goodsname;
	/**
	 * 商品名称
	 *
	 * @param goodsname
	 */
	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	/**
	 * 商品名称
	 *
	 * @return
	 */
	public String getGoodsname() {
		return this.goodsname;
	}

	@Column(name = "CUSTOMNAME")
	private String customname;
	/**
	 * 客户名称
	 *
	 * @param customname
	 */
	public void setCustomname(String customname) {
		this.customname = customname;
	}

	/**
	 * 客户名称
	 *
	 * @return
	 */
	public String getCustomname() {
		return this.customname;
	}

	@Column(name = "CREDATE")
	private java.util.Date credate;
	/**
	 * 创建日期
	 *
	 * @param credate
	 */
	public void setCredate(java.util.Date credate) {
		this.credate = credate;
	}

	/**
	 * 创建日期
	 *
	 * @return
	 */
	public java.util.Date getCredate() {
		return this.credate;
	}


	/**
	 * @param childFormId 需要返回的子数据的FormID
	 * @return 此实体没有子数据，总是返回null
	 */
	@Override
	public List<EOTEntity> getChildDataByFormId(String childFormId) {
		return null;
	}

	/**
	 * Returns a fresh empty array rather than null, so callers can loop over it without a null
	 * check.
	 */
	public String[] getChildsID() {
		// 不需要实现
		return new String[0];
	}

	public int compareTo(Object cId) {

		return 0;
	}

	public String[] getAllProperties() {
		// Each call builds a new array, so a caller that changes the returned array does not
		// affect later calls.
		String[] columns = {"approvedocno", "invaliddate", "proddate", "lotno", "batchno", "total_line", "goodsqty",
				"unitprice", "packsize", "packname", "prodarea", "factoryname",
				"goodstype", "goodsunit", "goodsname", "customname", "credate",
				"seqid"};
		return columns;
	}

	/**
	 * Returns the same eighteen names in the same order as getAllProperties, each call in its own
	 * new array.
	 */
	public String[] getllPropertiesNew() {
		String[] columns = {"approvedocno", "invaliddate", "proddate", "lotno", "batchno", "total_line", "goodsqty",
				"unitprice", "packsize", "packname", "prodarea", "factoryname",
				"goodstype", "goodsunit", "goodsname", "customname", "credate",
				"seqid"};
		return columns;
	}

	public String getDescription() {
		return null;
	}

}
