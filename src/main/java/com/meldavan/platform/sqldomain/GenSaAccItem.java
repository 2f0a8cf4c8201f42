/*
 * Holds one row of a four-branch UNION ALL query that gathers settlement and receipt documents
 * with their bms_cert_dtl_tmp entries onto the typed fields below. executeQuery passes the shared
 * static query text, the caller's parameter map and this class to the DAO's excuteSelect, which
 * returns the row list. The column aliases in every branch match the field names, so a field, its
 * alias and all four branches must change together.
 */
package com.meldavan.platform.sqldomain;

import com.meldavan.platform.server.dao.EOTDao;

import java.util.List;
import java.util.Map;

public class GenSaAccItem extends BaseSQLDomain{

	private static final long serialVersionUID = 1L;
	/**
	 * Every branch yields the same fifteen columns in the same order, as UNION ALL requires, and
	 * tags its rows with a constant comefrom of '6', '7', '8' or '9'. The pieces are joined
	 * without line breaks, so each -- comment ends with \n; without it the rest of the query would
	 * be commented out. The (+) marks an Oracle outer join, so a row with no pub_entry match still
	 * appears with a null entryname. The join to pub_settle_account_v is inner and keeps a row
	 * only when its date falls in a period, so overlapping periods would repeat a row.
	 */
	private static String sql = "select a.credate," +
			"       a.confirmdate,-- 增加确认时间\n" +
			"       a.customid companyid," +
			"       a.customname companyname," +
			"       a.total money," +
			"       a.sasettleid sourceid," +
			"       b.tmpid," +
			"       b.sourcetable," +
			"       b.transactionid," +
			"       c.entryname," +
			"       i.usemm," +
			"       '6' comefrom," +
			"       a.entryid," +
			"       a.settletypeid," +
			"       my_concat('bms_sa_settle_dtl', 'invno', 'sasettleid', a.sasettleid) invno" +
			"  from bms_sa_settle_doc    a," +
			"       bms_cert_dtl_tmp     b," +
			"       pub_entry            c," +
			"       pub_settle_account_v i" +
			" where a.sasettleid = b.sourceid" +
			"   and b.sourcetable = 'BMS_SA_SETTLE_DOC'" +
			"   and b.acctype = 3" +
			"   and a.entryid = c.entryid(+)" +
			"   and a.entryid = i.entryid" +
			"   and a.credate between i.startdate and i.enddate" +
			" union all " +
			"select a.credate," +
			"       a.confirmdate," +
			"       a.customid companyid," +
			"       a.customname companyname," +
			"       a.total money," +
			"       a.sarecid sourceid," +
			"       b.tmpid," +
			"       b.sourcetable," +
			"       b.transactionid," +
			"       c.entryname," +
			"       i.usemm," +
			"       '7' comefrom," +
			"       a.entryid," +
			"       a.rectypeid settletypeid," +
			"       pf_getinvno_bypayorrec('bms_sa_rec_doc',a.sarecid) invno" +
			"  from bms_sa_rec_doc       a," +
			"       bms_cert_dtl_tmp     b," +
			"       pub_entry            c," +
			"       pub_settle_account_v i" +
			" where a.sarecid = b.sourceid" +
			"   and b.sourcetable = 'BMS_SA_REC_DOC'" +
			"   and b.acctype = 3" +
			"   and a.recmethod <> 1" +
			"   and a.entryid = c.entryid(+)" +
			"   and a.entryid = i.entryid" +
			"   and a.credate between i.startdate and i.enddate" +
			" union all " +
			"--预收\n" +
			"select a.credate," +
			"       a.confirmdate," +
			"       a.customid companyid," +
			"       a.customname companyname," +
			"       a.total money," +
			"       a.sarecid sourceid," +
			"       b.tmpid," +
			"       b.sourcetable," +
			"       b.transactionid," +
			"       c.entryname," +
			"       i.usemm," +
			"       '8' comefrom," +
			"       a.entryid," +
			"       a.rectypeid settletypeid," +
			"       null invno" +
			"  from bms_sa_rec_doc       a," +
			"       bms_cert_dtl_tmp     b," +
			"       pub_entry            c," +
			"       pub_settle_account_v i" +
			" where a.sarecid = b.sourceid" +
			"   and b.sourcetable = 'BMS_SA_REC_DOC'" +
			"   and b.acctype = 4" +
			"   and a.recmethod = 1" +
			"   and a.entryid = c.entryid(+)" +
			"   and a.entryid = i.entryid" +
			"   and a.credate between i.startdate and i.enddate" +
			" union all " +
			"--预收核销\n" +
			"select b.cdate credate," +
			"       a.confirmdate," +
			"       a.customid companyid," +
			"       a.customname companyname," +
			"       b.total_line money," +
			"       b.sarecdtlid sourceid," +
			"       c.tmpid," +
			"       c.sourcetable," +
			"       c.transactionid," +
			"       d.entryname," +
			"       i.usemm," +
			"       '9' comefrom," +
			"       a.entryid," +
			"       a.rectypeid settletypeid," +
			"       (select q.invno" +
			"          from bms_sa_settorec p, bms_sa_settle_dtl q" +
			"         where p.sasettledtlid = q.sasettledtlid" +
			"           and p.sarecdtlid = b.sarecdtlid) invno" +
			"  from bms_sa_rec_doc       a," +
			"       bms_sa_rec_dtl       b," +
			"       bms_cert_dtl_tmp     c," +
			"       pub_entry            d," +
			"       pub_settle_account_v i" +
			" where a.sarecid = b.sarecid" +
			"   and b.sarecdtlid = c.sourceid" +
			"   and c.sourcetable = 'BMS_SA_REC_DTL'" +
			"   and c.acctype = 4" +
			"   and a.recmethod = 1" +
			"   and a.entryid = d.entryid(+)" +
			"   and a.entryid = i.entryid" +
			"   and nvl(b.invalidflag, 0) = 0 --显示非作废状态\n" +
			"   and b.cdate between i.startdate and i.enddate";
	/**
	 * Comes from a.credate in the first three branches; the fourth uses the detail row's b.cdate
	 * and checks the period against b.cdate too.
	 */
	private java.util.Date credate;
	private java.util.Date confirmdate;
	private Long companyid;
	private String companyname;
	/**
	 * The document's a.total for '6', '7' and '8', and the single line's b.total_line for '9'.
	 */
	private Double money;
	/**
	 * Id of the source row, matching that branch's sourcetable value: sasettleid for '6', sarecid
	 * for '7' and '8', and sarecdtlid for '9'.
	 */
	private Long sourceid;
	private Long tmpid;
	private String sourcetable;
	private Long transactionid;
	private String entryname;
	private Long usemm;
	/**
	 * Branches '7' and '8' both read bms_sa_rec_doc but split on recmethod: '7' takes recmethod <>
	 * 1 with acctype 3, while '8' and '9' take recmethod = 1 with acctype 4. A null recmethod
	 * passes neither test, so such a receipt appears in no branch. Branch '9' also skips lines
	 * whose invalidflag is set to anything but 0; a null flag counts as 0.
	 */
	private String comefrom;
	private Long entryid;
	/**
	 * Filled from settletypeid for '6' and from rectypeid for the receipt branches, aliased to one
	 * column.
	 */
	private Long settletypeid;
	/**
	 * Built by my_concat for '6' and by pf_getinvno_bypayorrec for '7', always null for '8', and
	 * taken for '9' from a scalar subquery. That subquery gives null when no settlement line is
	 * linked and must not find more than one.
	 */
	private String invno;
	/**
	 * @return the sql
	 */
	public static String getSql() {
		return sql;
	}
	/**
	 * @param sql the sql to set
	 */
	public static void setSql(String sql) {
		// Static, so the new text applies to every later executeQuery call in the JVM, and it must
		// keep the same column aliases.
		GenSaAccItem.sql = sql;
	}

	/**
	 * Reads sql at call time, so an earlier setSql changes what runs here; the result rows are
	 * always of this class.
	 */
	public static List<GenSaAccItem> executeQuery(EOTDao dao, Map<String, Object> params) throws Exception{
		return dao.excuteSelect(sql,params, GenSaAccItem.class);
	}
	/**
	 * @return the credate
	 */
	public java.util.Date getCredate() {
		return credate;
	}
	/**
	 * @param credate the credate to set
	 */
	public void setCredate(java.util.Date credate) {
		this.credate = credate;
	}
	/**
	 * @return the confirmdate
	 */
	public java.util.Date getConfirmdate() {
		return confirmdate;
	}
	/**
	 * @param confirmdate the confirmdate to set
	 */
	public void setConfirmdate(java.util.Date confirmdate) {
		this.confirmdate = confirmdate;
	}
	/**
	 * @return the companyid
	 */
	public Long getCompanyid() {
		return companyid;
	}
	/**
	 * @param companyid the companyid to set
	 */
	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}
	/**
	 * @return the companyname
	 */
	public String getCompanyname() {
		return companyname;
	}
	/**
	 * @param companyname the companyname to set
	 */
	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}
	/**
	 * @return the money
	 */
	public Double getMoney() {
		return money;
	}
	/**
	 * @param money the money to set
	 */
	public void setMoney(Double money) {
		this.money = money;
	}
	/**
	 * @return the sourceid
	 */
	public Long getSourceid() {
		return sourceid;
	}
	/**
	 * @param sourceid the sourceid to set
	 */
	public void setSourceid(Long sourceid) {
		this.sourceid = sourceid;
	}
	/**
	 * @return the tmpid
	 */
	public Long getTmpid() {
		return tmpid;
	}
	/**
	 * @param tmpid the tmpid to set
	 */
	public void setTmpid(Long tmpid) {
		this.tmpid = tmpid;
	}
	/**
	 * @return the sourcetable
	 */
	public String getSourcetable() {
		return sourcetable;
	}
	/**
	 * @param sourcetable the sourcetable to set
	 */
	public void setSourcetable(String sourcetable) {
		this.sourcetable = sourcetable;
	}
	/**
	 * @return the transactionid
	 */
	public Long getTransactionid() {
		return transactionid;
	}
	/**
	 * @param transactionid the transactionid to set
	 */
	public void setTransactionid(Long transactionid) {
		this.transactionid = transactionid;
	}
	/**
	 * @return the entryname
	 */
	public String getEntryname() {
		return entryname;
	}
	/**
	 * @param entryname the entryname to set
	 */
	public void setEntryname(String entryname) {
		this.entryname = entryname;
	}
	/**
	 * @return the usemm
	 */
	public Long getUsemm() {
		return usemm;
	}
	/**
	 * @param usemm the usemm to set
	 */
	public void setUsemm(Long usemm) {
		this.usemm = usemm;
	}
	/**
	 * @return the comefrom
	 */
	public String getComefrom() {
		return comefrom;
	}
	/**
	 * @param comefrom the comefrom to set
	 */
	public void setComefrom(String comefrom) {
		this.comefrom = comefrom;
	}
	/**
	 * @return the entryid
	 */
	public Long getEntryid() {
		return entryid;
	}
	/**
	 * @param entryid the entryid to set
	 */
	public void setEntryid(Long entryid) {
		this.entryid = entryid;
	}
	/**
	 * @return the settletypeid
	 */
	public Long getSettletypeid() {
		return settletypeid;
	}
	/**
	 * @param settletypeid the settletypeid to set
	 */
	public void setSettletypeid(Long settletypeid) {
		this.settletypeid = settletypeid;
	}
	/**
	 * @return the invno
	 */
	public String getInvno() {
		return invno;
	}
	/**
	 * @param invno the invno to set
	 */
	public void setInvno(String invno) {
		this.invno = invno;
	}
}
