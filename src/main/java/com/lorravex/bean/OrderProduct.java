/*
 * Product line holder; unitPrice is kept as text, so any total built from it and num must be
 * parsed by the caller.
 */
package com.lorravex.bean;

/**
 * A product with its quantity; check is the selection made on the product screen.
 */
public class OrderProduct {

	private String productId;
	private String name;
	private String desc;
	private String unitPrice;
	/**
	 * Starts at 1, so a newly built product already counts as one unit before setNum is called.
	 */
	private int num = 1;
	private boolean check;
	/**
	 * Primitive flag, false until set; nothing here ties it to num or check.
	 */
	private boolean canAddBtn;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public boolean isCanAddBtn() {
		return canAddBtn;
	}

	public void setCanAddBtn(boolean canAddBtn) {
		this.canAddBtn = canAddBtn;
	}

}
