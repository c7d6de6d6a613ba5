/*
 * Holds a shopping cart's line items and totals as plain get/set state. Nothing here computes the
 * totals, so callers must keep the count and prices consistent with the item list themselves.
 */
package com.lorravex.bean;

import java.math.BigDecimal;
import java.util.List;

public class Cart {

	/**
	 * The item list starts null until set, unlike the price fields below.
	 */
	private List<OrderProduct> productListList;
	private int totalCount;
	/**
	 * Every money field starts at BigDecimal.ZERO, so a getter returns zero rather than null
	 * before any setter runs. A setter can still store null over that default.
	 */
	private BigDecimal totalPrice = BigDecimal.ZERO;
	private BigDecimal goodsPrice = BigDecimal.ZERO;
	private BigDecimal deliveryPrice = BigDecimal.ZERO;
	private BigDecimal payPrice = BigDecimal.ZERO;
	/**
	 * Stored as an opaque string; its format is whatever the caller put in.
	 */
	private String prdStr;

	public List<OrderProduct> getProductListList() {
		return productListList;
	}

	public void setProductListList(List<OrderProduct> productListList) {
		this.productListList = productListList;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public BigDecimal getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(BigDecimal goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public BigDecimal getDeliveryPrice() {
		return deliveryPrice;
	}

	public void setDeliveryPrice(BigDecimal deliveryPrice) {
		this.deliveryPrice = deliveryPrice;
	}

	public BigDecimal getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(BigDecimal payPrice) {
		this.payPrice = payPrice;
	}

	public String getPrdStr() {
		return prdStr;
	}

	public void setPrdStr(String prdStr) {
		this.prdStr = prdStr;
	}
}
