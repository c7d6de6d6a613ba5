/*
 * Groups a bank card's details, an available balance and three account flags into one plain bean.
 * No method validates or derives anything, so the flags and card fields can disagree unless
 * callers set them together.
 */
package com.lorravex.bean;

import com.lorravex.enumclass.Bank;

public class DrawInfo {
	private String cardNo;
	private String cardType;
	private String bankName;
	/**
	 * Held as a String, not a number, so callers must parse it before doing arithmetic. Its
	 * formatting is whatever the setter received.
	 */
	private String availableFee;//可用余额
	private boolean hasTradePwd;
	private boolean hasCard;
	/**
	 * The accessors are isCertificated() and setCertificated(), so the property name seen through
	 * them is certificated, not isCertificated.
	 */
	private boolean isCertificated;
	/**
	 * A boxed Long, so a missing card id reads as null rather than 0.
	 */
	private Long cardId;
	/**
	 * Bank comes from com.lorravex.enumclass and is null until set.
	 */
	private Bank mainBank;
	/**
	 * @return the bankName
	 */
	public String getBankName() {
		return bankName;
	}
	/**
	 * @param bankName the bankName to set
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public boolean isCertificated() {
		return isCertificated;
	}
	public void setCertificated(boolean isCertificated) {
		this.isCertificated = isCertificated;
	}
	public boolean isHasCard() {
		return hasCard;
	}
	public void setHasCard(boolean hasCard) {
		this.hasCard = hasCard;
	}
	public Bank getMainBank() {
		return mainBank;
	}
	public void setMainBank(Bank mainBank) {
		this.mainBank = mainBank;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getAvailableFee() {
		return availableFee;
	}
	public void setAvailableFee(String availableFee) {
		this.availableFee = availableFee;
	}
	public boolean isHasTradePwd() {
		return hasTradePwd;
	}
	public void setHasTradePwd(boolean hasTradePwd) {
		this.hasTradePwd = hasTradePwd;
	}
	public Long getCardId() {
		return cardId;
	}
	public void setCardId(Long cardId) {
		this.cardId = cardId;
	}

}
