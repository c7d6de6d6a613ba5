/*
 * Holds only the integer state; values other than 1 or 2 are stored unchecked.
 */
package com.lorravex.bean;

/**
 * One entry of the withdrawal-detail list; state 1 is 处理中, 2 is 成功.
 */
public class CashDetail {

	private int state;
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}

}
