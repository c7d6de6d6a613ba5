/*
 * Pairs the guide text with a flag; confirmed is a primitive and so reads false until it is set.
 */
package com.lorravex.bean;

/**
 * 项目的查找客户信息指引
 */
public class ClientInfo {

	private String guideDescrip;
	private boolean confirmed;

	public String getGuideDescrip() {
		return guideDescrip;
	}

	public void setGuideDescrip(String guideDescrip) {
		this.guideDescrip = guideDescrip;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}
}
