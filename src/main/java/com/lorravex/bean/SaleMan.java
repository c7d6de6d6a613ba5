/*
 * Serializable salesperson holder; every field is a String, id included, and each has only a
 * getter and a setter, so no value is checked or parsed here.
 */
package com.lorravex.bean;

import java.io.Serializable;

/**
 * 销售人员
 */
public class SaleMan implements Serializable {

	private String id;
	private String name;
	private String remarks;
	private String mobilePhone;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
}
