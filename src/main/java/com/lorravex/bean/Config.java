/*
 * Carries app settings as a Serializable bean, so a Config can be passed through an Intent or
 * written with Java serialization. Every field is a plain get/set pair with no checks or defaults
 * beyond Java's own (null, false, 0).
 */
package com.lorravex.bean;

import java.io.Serializable;

public class Config implements Serializable {

	private String dynSite;
	private String content;
	private String appUrl;
	/**
	 * Read through isForceup(), not getForceup(); it stays false when never set.
	 */
	private boolean forceup;
	/**
	 * The small and full image path fields are stored independently; nothing here combines either
	 * one with a relative path into a full URL.
	 */
	private String imageSmallUrlPath;
	private String version;
	/**
	 * Kept as an int so callers can compare it numerically. The string form sits separately in
	 * version, and this class does not keep the two in step.
	 */
	private int versionCode;
	private String payCodeUrl;
	private String imageUrlPath;
	private String sharePageUrl;
	/**
	 * Stored as a String, so its exact characters are kept rather than parsed as a number.
	 */
	private String vmsShowNumber;

	public String getVmsShowNumber() {
		return vmsShowNumber;
	}

	public void setVmsShowNumber(String vmsShowNumber) {
		this.vmsShowNumber = vmsShowNumber;
	}

	public String getSharePageUrl() {
		return sharePageUrl;
	}

	public void setSharePageUrl(String sharePageUrl) {
		this.sharePageUrl = sharePageUrl;
	}

	public boolean isForceup() {
		return forceup;
	}

	public void setForceup(boolean forceup) {
		this.forceup = forceup;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDynSite() {
		return dynSite;
	}

	public void setDynSite(String dynSite) {
		this.dynSite = dynSite;
	}

	public String getImageSmallUrlPath() {
		return imageSmallUrlPath;
	}

	public void setImageSmallUrlPath(String imageSmallUrlPath) {
		this.imageSmallUrlPath = imageSmallUrlPath;
	}

	public String getPayCodeUrl() {
		return payCodeUrl;
	}

	public void setPayCodeUrl(String payCodeUrl) {
		this.payCodeUrl = payCodeUrl;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getImageUrlPath() {
		return imageUrlPath;
	}

	public void setImageUrlPath(String imageUrlPath) {
		this.imageUrlPath = imageUrlPath;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
