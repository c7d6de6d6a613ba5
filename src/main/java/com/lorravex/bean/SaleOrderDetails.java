/*
 * Top of the sales summary: orderCount and sumPrice are totals, and orderInfo holds one
 * SaleOrderDetail per date, each with its own SaleOrderProduct list.
 */
package com.lorravex.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 业务员的销售汇总：销售量、销售额和按日期分组的订单
 */
public class SaleOrderDetails {

	/**
	 * Primitive int, so a summary that was never filled reads 0 here while sumPrice reads null.
	 */
	private int orderCount;
	private BigDecimal sumPrice;
	private List<SaleOrderDetail> orderInfo;

	public int getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	public BigDecimal getSumPrice() {
		return sumPrice;
	}

	public void setSumPrice(BigDecimal sumPrice) {
		this.sumPrice = sumPrice;
	}

	public List<SaleOrderDetail> getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(List<SaleOrderDetail> orderInfo) {
		this.orderInfo = orderInfo;
	}
}
