/*
 * Holds one HighQuery for each CollectSaInfo property, under the same name. Each is built with the
 * Java type of the matching entity field: Long for seqid, java.util.Date for the three dates,
 * BigDecimal for the four numbers and String for the rest. The class carries no JPA annotations,
 * so it is not mapped to a table. Its getAllProperties list equals the entity's, so the two
 * classes line up by property name.
 */
package com.meldavan.platform.collect.data.domain;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.query.domain.HighQuery;

public class CollectSaInfoQuery extends EOTEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Every field starts with a HighQuery instance, so a getter returns null only after its setter
	 * was given null.
	 */
	private HighQuery seqid = new HighQuery(Long.class);

	/**
	 * The setter stores the given object as is, so whatever class that HighQuery was built with
	 * replaces Long.class here.
	 */
	public void setSeqid(HighQuery seqid) {
		this.seqid = seqid;
	}

	public HighQuery getSeqid() {
		return this.seqid;
	}


	private HighQuery approvedocno = new HighQuery(String.class);

	public void setApprovedocno(HighQuery approvedocno) {
		this.approvedocno = approvedocno;
	}

	public HighQuery getApprovedocno() {
		return this.approvedocno;
	}

	private HighQuery invaliddate = new HighQuery(java.util.Date.class);

	public void setInvaliddate(HighQuery invaliddate) {
		this.invaliddate = invaliddate;
	}

	public HighQuery getInvaliddate() {
		return this.invaliddate;
	}

	private HighQuery proddate = new HighQuery(java.util.Date.class);

	public void setProddate(HighQuery proddate) {
		this.proddate = proddate;
	}

	public HighQuery getProddate() {
		return this.proddate;
	}

	private HighQuery lotno = new HighQuery(String.class);

	public void setLotno(HighQuery lotno) {
		this.lotno = lotno;
	}

	public HighQuery getLotno() {
		return this.lotno;
	}

	private HighQuery batchno = new HighQuery(String.class);

	public void setBatchno(HighQuery batchno) {
		this.batchno = batchno;
	}

	public HighQuery getBatchno() {
		return this.batchno;
	}

	/**
	 * total_line keeps its underscore in the field, accessor and list names, matching the entity
	 * property exactly.
	 */
	private HighQuery total_line = new HighQuery(java.math.BigDecimal.class);

	public void setTotal_line(HighQuery total_line) {
		this.total_line = total_line;
	}

	public HighQuery getTotal_line() {
		return this.total_line;
	}

	private HighQuery goodsqty = new HighQuery(java.math.BigDecimal.class);

	public void setGoodsqty(HighQuery goodsqty) {
		this.goodsqty = goodsqty;
	}

	public HighQuery getGoodsqty() {
		return this.goodsqty;
	}

	private HighQuery unitprice = new HighQuery(java.math.BigDecimal.class);

	public void setUnitprice(HighQuery unitprice) {
		this.unitprice = unitprice;
	}

	public HighQuery getUnitprice() {
		return this.unitprice;
	}

	private HighQuery packsize = new HighQuery(java.math.BigDecimal.class);

	public void setPacksize(HighQuery packsize) {
		this.packsize = packsize;
	}

	public HighQuery getPacksize() {
		return this.packsize;
	}

	private HighQuery packname = new HighQuery(String.class);

	public void setPackname(HighQuery packname) {
		this.packname = packname;
	}

	public HighQuery getPackname() {
		return this.packname;
	}
	
	private HighQuery prodarea = new HighQuery(String.class);

	public void setProdarea(HighQuery prodarea) {
		this.prodarea = prodarea;
	}

	public HighQuery getProdarea() {
		return this.prodarea;
	}
	
	private HighQuery factoryname = new HighQuery(String.class);

	public void setFactoryname(HighQuery factoryname) {
		this.factoryname = factoryname;
	}

	public HighQuery getFactoryname() {
		return this.factoryname;
	}
	
	private HighQuery goodstype = new HighQuery(String.class);

	public void setGoodstype(HighQuery goodstype) {
		this.goodstype = goodstype;
	}

	public HighQuery getGoodstype() {
		return this.goodstype;
	}
	
	private HighQuery goodsunit = new HighQuery(String.class);

	public void setGoodsunit(HighQuery goodsunit) {
		this.goodsunit = goodsunit;
	}

	public HighQuery getGoodsunit() {
		return this.goodsunit;
	}
	
	private HighQuery goodsname = new HighQuery(String.class);

	public void setGoodsname(HighQuery goodsname) {
		this.goodsname = goodsname;
	}

	public HighQuery getGoodsname() {
		return this.goodsname;
	}
	
	private HighQuery customname = new HighQuery(String.class);

	public void setCustomname(HighQuery customname) {
		this.customname = customname;
	}

	public HighQuery getCustomname() {
		return this.customname;
	}

	private HighQuery credate = new HighQuery(java.util.Date.class);

	public void setCredate(HighQuery credate) {
		this.credate = credate;
	}

	public HighQuery getCredate() {
		return this.credate;
	}

	public int compareTo(Object cId) {
		return 0;
	}

	/**
	 * Lists the same eighteen names, in the same order, as CollectSaInfo.getAllProperties, with
	 * seqid last even though its field comes first in this class. A new property belongs in both
	 * lists.
	 */
	public String[] getAllProperties() {
		// A new array is built on each call, so callers may reorder or change it freely.
		String[] columns = {"approvedocno","invaliddate","proddate","lotno","batchno","total_line","goodsqty",
				"unitprice","packsize","packname","prodarea","factoryname",
				"goodstype","goodsunit","goodsname","customname","credate",
				"seqid"};
		return columns;
	}

	public String getDescription() {
		return null;
	}

}
