/*
 * Serializable address holder built from three Area levels plus a street line; getDetailAddress
 * joins them into one display string.
 */
package com.lorravex.bean;

import java.io.Serializable;

/**
 * Delivery address of an order; an id of 0 means no address has been entered yet.
 */
public class ReceiveAddress implements Serializable {

	/**
	 * Primitive long, so the "not entered" case is tested as 0 with no null check.
	 */
	private long id;
	private String receiverName;
	private String mobile;
	private Area province;
	private Area city;
	private Area county;
	private String address;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Area getProvince() {
		return province;
	}

	public void setProvince(Area province) {
		this.province = province;
	}

	public Area getCity() {
		return city;
	}

	public void setCity(Area city) {
		this.city = city;
	}

	public Area getCounty() {
		return county;
	}

	public void setCounty(Area county) {
		this.county = county;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Province, city and county names, then the street address, separated by spaces.
	 */
	public String getDetailAddress() {
		StringBuilder builder = new StringBuilder();
		// Levels that are null or have no name are skipped, so a missing city leaves no double
		// space: 广东, null, 南山 with address "1号" gives "广东 南山 1号".
		for (Area area : new Area[] { province, city, county }) {
			if (area != null && area.getName() != null) {
				builder.append(area.getName()).append(" ");
			}
		}
		// With no named levels the result is just the street line.
		return builder.append(address).toString();
	}

}
