/*
 * Plain bean with the list-level fields of an order: id, front state, goods count, pay price and
 * two display titles.
 */
package unnamed;

import com.lorravex.enumclass.FrontOrderState;

public class OrderSummary {

	private String orderId;
	private FrontOrderState frontState;
	/**
	 * Primitive, so 0 when never set.
	 */
	private int goodsNum;
	private String payPrice;
	// 一级文字描述
	private String fTitle;
	// 二级文字描述
	private String sTitle;

	public FrontOrderState getFrontState() {
		return frontState;
	}

	public void setFrontState(FrontOrderState frontState) {
		this.frontState = frontState;
	}

	public int getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getfTitle() {
		return fTitle;
	}

	public void setfTitle(String fTitle) {
		this.fTitle = fTitle;
	}

	public String getsTitle() {
		return sTitle;
	}

	public void setsTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	/**
	 * OrderDetail overrides this pair with its own field, so on a detail instance this payPrice is
	 * bypassed.
	 */
	public String getPayPrice() {
		return payPrice;
	}

	public void setPayPrice(String payPrice) {
		this.payPrice = payPrice;
	}
}
