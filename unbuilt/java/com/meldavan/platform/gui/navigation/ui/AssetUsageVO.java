/*
 * Records one lending of an asset, keyed by an AssetUsagePK: who used it, and the date,
 * department, sign-off and comment for both the receiving and the returning side. The fields come
 * in matching receive and return pairs, and each is read and written on its own through plain
 * accessors, with no step here linking one half to the other.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.Serializable;
import java.util.Date;

public class AssetUsageVO extends VO implements Serializable{

	
	/**
	 * pk starts null and getPk hands it back as is, so callers must check it before reading ii or
	 * assetNumber from it.
	 */
	private AssetUsagePK pk;
	private String user = "";
	/**
	 * Both dates start null while every String starts as "", so callers see a missing date as null
	 * but a missing text value as an empty string.
	 */
	private Date receiveDate = null;
	private Date returnDate = null;
	private String receiveSign = "";
	private String returnSign = "";
	private String receiveDepartment = "";
	private String returnDepartment = "";
	private String receiveComment = "";
	private String returnComment = "";

	/**
	 * Get the pk
	 * @return Returns the pk.
	 */
	public AssetUsagePK getPk() {
		return pk;
	}

	/**
	 * Set the pk
	 * @param pk The pk to set.
	 */
	public void setPk(AssetUsagePK pk) {
		// Keeps the key object itself, so setting its ii or assetNumber afterward changes this
		// record's key as well.
		this.pk = pk;
	}

	/**
	 * Get the receiveComment
	 * @return Returns the receiveComment.
	 */
	public String getReceiveComment() {
		return receiveComment;
	}

	/**
	 * Set the receiveComment
	 * @param receiveComment The receiveComment to set.
	 */
	public void setReceiveComment(String receiveComment) {
		this.receiveComment = receiveComment;
	}

	/**
	 * Get the receiveDate
	 * @return Returns the receiveDate.
	 */
	public Date getReceiveDate() {
		return receiveDate;
	}

	/**
	 * Set the receiveDate
	 * @param receiveDate The receiveDate to set.
	 */
	public void setReceiveDate(Date receiveDate) {
		// No copy of the Date is taken, so later changes to the passed object show through
		// getReceiveDate.
		this.receiveDate = receiveDate;
	}

	/**
	 * Get the receiveSign
	 * @return Returns the receiveSign.
	 */
	public String getReceiveSign() {
		return receiveSign;
	}

	/**
	 * Set the receiveSign
	 * @param receiveSign The receiveSign to set.
	 */
	public void setReceiveSign(String receiveSign) {
		this.receiveSign = receiveSign;
	}

	/**
	 * Get the returnComment
	 * @return Returns the returnComment.
	 */
	public String getReturnComment() {
		return returnComment;
	}

	/**
	 * Set the returnComment
	 * @param returnComment The returnComment to set.
	 */
	public void setReturnComment(String returnComment) {
		this.returnComment = returnComment;
	}

	/**
	 * Get the returnDate
	 * @return Returns the returnDate.
	 */
	public Date getReturnDate() {
		return returnDate;
	}

	/**
	 * Set the returnDate
	 * @param returnDate The returnDate to set.
	 */
	public void setReturnDate(Date returnDate) {
		// The same holds for returnDate: the caller's Date object is kept, and nothing here
		// compares it with receiveDate.
		this.returnDate = returnDate;
	}

	/**
	 * Get the returnSign
	 * @return Returns the returnSign.
	 */
	public String getReturnSign() {
		return returnSign;
	}

	/**
	 * Set the returnSign
	 * @param returnSign The returnSign to set.
	 */
	public void setReturnSign(String returnSign) {
		this.returnSign = returnSign;
	}

	/**
	 * Get the user
	 * @return Returns the user.
	 */
	public String getUser() {
		return user;
	}

	/**
	 * Set the user
	 * @param user The user to set.
	 */
	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * @return Returns the receiveDepartment.
	 */
	public String getReceiveDepartment() {
		return receiveDepartment;
	}

	/**
	 * @param receiveDepartment The receiveDepartment to set.
	 */
	public void setReceiveDepartment(String receiveDepartment) {
		this.receiveDepartment = receiveDepartment;
	}

	/**
	 * @return Returns the returnDepartment.
	 */
	public String getReturnDepartment() {
		return returnDepartment;
	}

	/**
	 * @param returnDepartment The returnDepartment to set.
	 */
	public void setReturnDepartment(String returnDepartment) {
		this.returnDepartment = returnDepartment;
	}
	
}
