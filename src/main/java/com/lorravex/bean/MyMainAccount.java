/*
 * Pairs a user's account balances with one page of account records and a flag saying whether more
 * records remain to be fetched.
 */
package com.lorravex.bean;

import java.util.List;

public class MyMainAccount {

	private UserAccount account;
	private List<AccountRecord> result;
	/**
	 * Defaults to false, so until it is set the result list reads as complete.
	 */
	private boolean hasMoreData;
	public UserAccount getAccount() {
		return account;
	}
	public void setAccount(UserAccount account) {
		this.account = account;
	}
	public List<AccountRecord> getResult() {
		return result;
	}
	public void setResult(List<AccountRecord> result) {
		this.result = result;
	}
	public boolean isHasMoreData() {
		return hasMoreData;
	}
	public void setHasMoreData(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
	}
	
}
