package com.lorravex.bean;

import java.io.Serializable;

/**
 * Plain Serializable holder; id is a String, and hasCustomer and orderValue default to false and 0
 * until set.
 */
public class Project implements Serializable{

	private String id;
	private String name;
	/**
	 * A plain int; nothing here enforces uniqueness or a range.
	 */
	private int orderValue;
	private boolean hasCustomer;
	/**
	 * pdfFilePath, logoImage and pjImage are plain strings that stay null until set.
	 */
	private String pdfFilePath;
	private String logoImage;
	private String pjImage;
	/**
	 * @return the pjImage
	 */
	public String getPjImage() {
		return pjImage;
	}
	/**
	 * @param pjImage the pjImage to set
	 */
	public void setPjImage(String pjImage) {
		this.pjImage = pjImage;
	}
	/**
	 * @return the logoImage
	 */
	public String getLogoImage() {
		return logoImage;
	}
	/**
	 * @param logoImage the logoImage to set
	 */
	public void setLogoImage(String logoImage) {
		this.logoImage = logoImage;
	}
	/**
	 * @return the pdfFilePath
	 */
	public String getPdfFilePath() {
		return pdfFilePath;
	}
	/**
	 * @param pdfFilePath the pdfFilePath to set
	 */
	public void setPdfFilePath(String pdfFilePath) {
		this.pdfFilePath = pdfFilePath;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public boolean isHasCustomer() {
		return hasCustomer;
	}
	public void setHasCustomer(boolean hasCustomer) {
		this.hasCustomer = hasCustomer;
	}
	public int getOrderValue() {
		return orderValue;
	}
	public void setOrderValue(int orderValue) {
		this.orderValue = orderValue;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
