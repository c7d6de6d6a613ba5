/*
 * Plain holder for one funds-detail row: each field has a getter and a setter and nothing else, so
 * any rule about the values lives in the code that fills or reads it.
 */
package com.lorravex.bean;

import com.lorravex.enumclass.AccountContent;
import com.lorravex.enumclass.AccountStatus;

import java.math.BigDecimal;

/**
 * One account record (资金明细). createTime and updateTime are epoch milliseconds; updateTime stays
 * null until the record is reached. more is set only on the client's "more" placeholder row.
 */
public class AccountRecord {

	/**
	 * Boxed Long, so an id that was never set reads null rather than 0.
	 */
	private Long id;
	private AccountContent content;
	private AccountStatus status;
	/**
	 * BigDecimal keeps the amount exact; no scale or rounding is applied here, so it stays exactly
	 * as it was set.
	 */
	private BigDecimal fee;
	private String cardNo;
	private Long createTime;
	private Long updateTime;
	private String tradeNo;
	private String remark;
	/**
	 * Primitive boolean, so every ordinary record reads false unless setMore(true) is called.
	 */
	private boolean more;
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public AccountContent getContent() {
		return content;
	}
	public void setContent(AccountContent content) {
		this.content = content;
	}
	public AccountStatus getStatus() {
		return status;
	}
	public void setStatus(AccountStatus status) {
		this.status = status;
	}
	public BigDecimal getFee() {
		return fee;
	}
	public void setFee(BigDecimal fee) {
		this.fee = fee;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public Long getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}
	public String getTradeNo() {
		return tradeNo;
	}
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public boolean isMore() {
		return more;
	}
	public void setMore(boolean more) {
		this.more = more;
	}

}
