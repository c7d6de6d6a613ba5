/*
 * Serializable user holder that carries uid and token together with the profile fields, with only
 * getters and setters.
 */
package com.lorravex.bean;

import java.io.Serializable;

/**
 * 用户。sex 为 Sex 的代码：0 保密、1 男、2 女；userType 为 UserType 的名称。
 */
public class User implements Serializable {

	/**
	 * uid is a String, unlike the numeric ids of Area, and is never parsed here.
	 */
	private String uid;
	private String token;
	private String phone;
	private String icon;
	private String email;
	/**
	 * Kept as the UserType name in a String, so comparing it with the enum means name() on one
	 * side or UserType.valueOf on this text, which throws for an unknown name.
	 */
	private String userType;
	/**
	 * Primitive int, so an unset sex reads 0, the 保密 code.
	 */
	private int sex;
	private String realName;
	private String guestNo;
	private String corporation;
	private String remarks;
	/**
	 * province and city reuse Area, whose id may be null when a level was left unselected.
	 */
	private Area province;
	private Area city;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getGuestNo() {
		return guestNo;
	}

	public void setGuestNo(String guestNo) {
		this.guestNo = guestNo;
	}

	public String getCorporation() {
		return corporation;
	}

	public void setCorporation(String corporation) {
		this.corporation = corporation;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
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
}
