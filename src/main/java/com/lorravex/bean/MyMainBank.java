/*
 * Wraps a list of bank cards together with the user's certification flag as a plain get/set bean.
 */
package com.lorravex.bean;

import java.util.List;

public class MyMainBank {

	private List<BankCard> result;
	/**
	 * The accessors drop the is prefix and are named isCertificated() and setCertificated().
	 */
	private boolean isCertificated;
	public List<BankCard> getResult() {
		return result;
	}
	public void setResult(List<BankCard> result) {
		this.result = result;
	}
	public boolean isCertificated() {
		return isCertificated;
	}
	public void setCertificated(boolean isCertificated) {
		this.isCertificated = isCertificated;
	}
	
}
