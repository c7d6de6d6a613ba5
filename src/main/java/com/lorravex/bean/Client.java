/*
 * Serializable customer holder; every field is a String except sex, and there is no logic beyond
 * getters and setters.
 */
package com.lorravex.bean;

import java.io.Serializable;

/**
 * 客户。sex 为 Sex 的代码：0 保密、1 男、2 女。
 */
public class Client implements Serializable {

	/**
	 * String id, unlike the Long ids of AccountRecord or Area, so it is passed through as text and
	 * never parsed here.
	 */
	private String id;
	private String name;
	private String realName;
	private String mobilePhone;
	/**
	 * Primitive int, so a client whose sex was never set reads 0, the same code as 保密.
	 */
	private int sex;
	private String address;
	private String email;
	private String corporationName;
	/**
	 * projectId, projectName and projectIndex are three independent Strings; nothing here keeps
	 * them consistent with one another.
	 */
	private String projectId;
	private String projectName;
	private String projectIndex;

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

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCorporationName() {
		return corporationName;
	}

	public void setCorporationName(String corporationName) {
		this.corporationName = corporationName;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectIndex() {
		return projectIndex;
	}

	public void setProjectIndex(String projectIndex) {
		this.projectIndex = projectIndex;
	}
}
