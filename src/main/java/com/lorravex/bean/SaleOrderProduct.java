/*
 * Leaf of the sales summary, one entry of SaleOrderDetail.orderList; createTime is text here,
 * unlike the epoch-millisecond Long in AccountRecord, and totalPrice is an exact BigDecimal.
 */
package com.lorravex.bean;

import java.math.BigDecimal;

/**
 * 销售汇总中的一笔产品订单
 */
public class SaleOrderProduct {

	private String name;
	private String createTime;
	private BigDecimal totalPrice;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}
}
