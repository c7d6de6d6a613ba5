/*
 * One date's group in the sales summary: the date is kept as text, the total as an exact
 * BigDecimal, and the group's orders in orderList.
 */
package com.lorravex.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 销售汇总中某一日期的订单
 */
public class SaleOrderDetail {

	private String date;
	/**
	 * Stored as given; nothing here checks that it equals the sum of the totalPrice values in
	 * orderList.
	 */
	private BigDecimal totalPrice;
	private List<SaleOrderProduct> orderList;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public List<SaleOrderProduct> getOrderList() {
		return orderList;
	}

	public void setOrderList(List<SaleOrderProduct> orderList) {
		this.orderList = orderList;
	}
}
