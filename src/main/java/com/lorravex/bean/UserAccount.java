/*
 * Holds one user account's money figures as Serializable BigDecimal fields with plain get/set
 * pairs. Nothing here keeps the total, coming, reached, available and locked amounts consistent
 * with each other, so any relation between them is up to the caller.
 */
package com.lorravex.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserAccount implements Serializable{

	/**
	 * A boxed Long, so an account without an id reads as null.
	 */
	private Long id;
	/**
	 * Amounts start at BigDecimal.ZERO, so a fresh account reads as zero balances rather than
	 * null. A setter given null replaces that default.
	 */
	private BigDecimal totalFee = BigDecimal.ZERO;
	private BigDecimal commingFee = BigDecimal.ZERO;
	private BigDecimal reachedFee = BigDecimal.ZERO;
	private BigDecimal availableFee = BigDecimal.ZERO;
	private BigDecimal lockFee = BigDecimal.ZERO;
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public BigDecimal getTotalFee() {
		return totalFee;
	}
	public void setTotalFee(BigDecimal totalFee) {
		this.totalFee = totalFee;
	}
	public BigDecimal getCommingFee() {
		return commingFee;
	}
	public void setCommingFee(BigDecimal commingFee) {
		this.commingFee = commingFee;
	}
	public BigDecimal getReachedFee() {
		return reachedFee;
	}
	public void setReachedFee(BigDecimal reachedFee) {
		this.reachedFee = reachedFee;
	}
	public BigDecimal getAvailableFee() {
		return availableFee;
	}
	public void setAvailableFee(BigDecimal availableFee) {
		this.availableFee = availableFee;
	}
	public BigDecimal getLockFee() {
		return lockFee;
	}
	public void setLockFee(BigDecimal lockFee) {
		this.lockFee = lockFee;
	}
	
}
