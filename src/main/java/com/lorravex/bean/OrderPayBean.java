/*
 * Single-field holder whose only value, qrCode, stays null until it is set.
 */
package com.lorravex.bean;

/**
 * Pay info of one order; qrCode is the text drawn as the pay QR image.
 */
public class OrderPayBean {

	private String qrCode;

	public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

}
