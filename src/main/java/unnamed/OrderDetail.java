/*
 * Full order record that extends OrderSummary with timestamps, a price breakdown, product lines,
 * receiver address, delivery details, contact data and invoice data. It is a plain holder of
 * mostly String values; only the address getter builds its result, and the pay price accessors are
 * redirected to a field of this class. Amounts stay as strings, so formatting and arithmetic are
 * left to callers.
 */
package unnamed;

import com.lorravex.bean.OrderProduct;
import com.lorravex.enumclass.OrderConfirmType;

import java.util.List;

public class OrderDetail extends OrderSummary {

	private String createTime;
	private String payTime;
	// 订单合计
	private String totalPrice;
	// 应付款
	private String payPrice2;
	// 商品购买总价
	private String goodsPrice;
	// 配送费用合计
	private String deliveryPrice = "0";
	// 订单有效剩余取消时间
	private Long surplusDate;
	/**
	 * The setter stores and the getter returns the same list reference.
	 */
	private List<OrderProduct> orderProductList;
	// 收货人信息
	private String receiverName;
	private String receiverPhone;
	private String province;
	private String city;
	private String county;
	private String receiverAddress;

	private String kdCompanyName;
	private String deliveryCode;

	/**
	 * Delivery method as an OrderConfirmType; null until set.
	 */
	private OrderConfirmType deliveryWay;
	// 联系信息
	private String customerName;
	private String customerMobile;
	// 是否开具发票
	private boolean invoiceNeed = false;
	/**
	 * Invoice title, number and email are kept apart from invoiceNeed; nothing here clears them
	 * when it is false.
	 */
	private String invoiceTitle;
	private String invoiceNumber;
	private String invoiceEmail;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Overrides the superclass pair to read and write payPrice2, so calls on an OrderDetail never
	 * reach OrderSummary's own payPrice field.
	 */
	@Override
	public String getPayPrice() {
		return payPrice2;
	}

	@Override
	public void setPayPrice(String cashPayPrice) {
		this.payPrice2 = cashPayPrice;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
    }

	public String getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	/**
	 * Starts as "0" rather than null, so a detail with no delivery fee set still yields a value.
	 */
	public String getDeliveryPrice() {
		return deliveryPrice;
	}

	public void setDeliveryPrice(String deliveryPrice) {
		this.deliveryPrice = deliveryPrice;
	}

	/**
	 * 获取订单剩余有效时间
	 */
	public Long getSurplusDate() {
		// Boxed Long, null until set, so callers that unbox it must check first.
		return surplusDate;
	}

	public void setSurplusDate(Long surplusDate) {
		this.surplusDate = surplusDate;
	}

	public OrderConfirmType getDeliveryWay() {
		return deliveryWay;
	}

	public void setDeliveryWay(OrderConfirmType deliveryWay) {
		this.deliveryWay = deliveryWay;
	}

	public List<OrderProduct> getOrderProductList() {
		return orderProductList;
	}

	public void setOrderProductList(List<OrderProduct> orderProductList) {
		this.orderProductList = orderProductList;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getReceiverPhone() {
		return receiverPhone;
	}

	public void setReceiverPhone(String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	/**
	 * Example: province "A", a city for which HashUtil.isEmpty is true, county "C" and
	 * receiverAddress "D" give "A C D"; a null receiverAddress is appended as the text "null", and
	 * the raw field is only reachable through this composition.
	 */
	public String getReceiverAddress() {
		// 拼接省、市、县（非空时带空格）与详细地址
		return new StringBuilder("").append(HashUtil.isEmpty(province) ? "" : province + " ").append(HashUtil.isEmpty(city) ? "" : city + " ").append(HashUtil.isEmpty(county) ? "" : county + " ")
						.append(receiverAddress).toString();
	}

	public void setReceiverAddress(String receiverAddress) {
		this.receiverAddress = receiverAddress;
	}

	public String getKdCompanyName() {
		return kdCompanyName;
	}

	public void setKdCompanyName(String kdCompanyName) {
		this.kdCompanyName = kdCompanyName;
	}

	public String getDeliveryCode() {
		return deliveryCode;
	}

	public void setDeliveryCode(String deliveryCode) {
		this.deliveryCode = deliveryCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerMobile() {
		return customerMobile;
	}

	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}

	/**
	 * The field is a primitive boolean that starts false; the accessors box it, and passing null
	 * to the setter throws NullPointerException on unboxing.
	 */
	public Boolean isInvoiceNeed() {
		return this.invoiceNeed;
	}

	public void setInvoiceNeed(Boolean invoiceNeed) {
		this.invoiceNeed = invoiceNeed;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public String getInvoiceEmail() {
		return invoiceEmail;
	}

	public void setInvoiceEmail(String invoiceEmail) {
		this.invoiceEmail = invoiceEmail;
	}
}
