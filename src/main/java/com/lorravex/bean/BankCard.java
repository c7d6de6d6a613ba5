/*
 * Serializable card holder with one getter and setter per field; being Serializable, together with
 * the Bank enum, lets the whole card travel as one extra.
 */
package com.lorravex.bean;

import com.lorravex.enumclass.Bank;

import java.io.Serializable;

/**
 * A bound bank card; passed between screens as the "cardInfo" extra. addItem is set only on the
 * client's "add card" row.
 */
public class BankCard implements Serializable {

	/**
	 * Boxed Long, so a card whose id was never set reads null here rather than 0.
	 */
	private Long id;
	private String cardNo;
	private String bankName;
	private String cardType;
	private String depositBank;
	private String mobilePhone;
	private Bank bank;
	/**
	 * Primitive, so real cards default to false; only an explicit setAddItem(true) marks a row as
	 * the add-card entry.
	 */
	private boolean addItem;
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getDepositBank() {
		return depositBank;
	}
	public void setDepositBank(String depositBank) {
		this.depositBank = depositBank;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
	public Bank getBank() {
		return bank;
	}
	public void setBank(Bank bank) {
		this.bank = bank;
	}
	public boolean isAddItem() {
		return addItem;
	}
	public void setAddItem(boolean addItem) {
		this.addItem = addItem;
	}

}
