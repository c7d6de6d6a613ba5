/*
 * Each order-related server call is wrapped in a static method. The method builds a POST
 * ApiRequest with the headers from getHeaders(), adds form parameters, logs the request in most
 * cases, and returns the int from client.addService. Results come back through the greenrobot
 * EventBus, not through the return value. Each listener posts one event object, built from the
 * body on success or from code 1 and the error message on failure, so subscribers tell the calls
 * apart by event type. Most methods share MY_ORDERS_URL and pick the server operation with the act
 * parameter, and most read the current user's uid from UserManager.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.lorravex.bean.ReceiveAddress;
import com.lorravex.enumclass.FrontOrderState;
import com.lorravex.enumclass.HttpMethod;
import com.lorravex.enumclass.OrderConfirmType;
import com.lorravex.enumclass.OrderTime;
import com.lorravex.http.HttpError;

/**
 * @Description: 订单请求入口
 */
public class OrderApi extends HttpConfig {

    /**
     * 获取业务员的订单汇总信息
     */
    public static int getSaleManOrder(final OrderTime orderTime, final String saleId) {
        // Posts to MY_ORDERS_URL with act=orderStat, and both outcomes arrive as
        // SaleOrderDetailsResponse; the success handler parses data.toString(), so a body that is
        // not a String is still accepted.
        ApiRequest request = new ApiRequest(ApiUrls.MY_ORDERS_URL, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {

            @Override
            public void success(Object data) {
                SaleOrderDetailsResponse response = new SaleOrderDetailsResponse(data.toString());
                // EventBus.getDefault() delivers the event to every subscriber registered for
                // SaleOrderDetailsResponse; nothing from the server reaches the caller through the
                // return value.
                EventBus.getDefault().post(response);
                HttpLog.http("获取订单汇总信息：" + data);
            }

            @Override
            public void fail(HttpError error, Object data) {
                // Failures post the same event type with code 1 and the HttpError message, so one
                // subscriber sees both outcomes.
                SaleOrderDetailsResponse response = new SaleOrderDetailsResponse(1, error.getMessage());
                EventBus.getDefault().post(response);
                HttpLog.http("获取订单汇总信息：" + error.toString());
            }

        });

        // orderTime is dereferenced without a null check, so a null value throws a
        // NullPointerException before anything is sent; its toString() text is what the server
        // receives as statTime.
        request.addParam("statTime", orderTime.toString());
        request.addParam("saleId", saleId);
        // getUser() is dereferenced directly, so with no current user this throws instead of
        // sending a request without a uid.
        request.addParam("uid", "" + UserManager.getInstance().getUser().getUid());
        request.addParam("act", "orderStat");
        HttpLog.http("获取订单汇总信息：" + request.getUrl() + request.getParams().toString());
        // The int returned is whatever client.addService yields for this request; the server's
        // answer only travels through the posted event.
        return client.addService(request);
    }

    /**
     * 功能描述：分页的查询产品列表
     */
    public static int getProductList(final String projectId, final int pageNo) {

        // This call has its own endpoint and sends no act parameter; both outcomes are posted as
        // PagedOrderProductResponse.
        ApiRequest request = new ApiRequest(ApiUrls.PAGE_PRODUCT_LIST_URL, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object data) {
                // The cast requires the body to arrive as a String. Methods that use
                // data.toString() instead accept any object.
                PagedOrderProductResponse response = new PagedOrderProductResponse((String) data);
                EventBus.getDefault().post(response);
                HttpLog.http("获取产品列表返回：" + data);
            }

            @Override
            public void fail(HttpError error, Object data) {
                PagedOrderProductResponse documentResponse = new PagedOrderProductResponse(1, error.getMessage());
                EventBus.getDefault().post(documentResponse);
                HttpLog.http("获取产品列表返回：" + error.toString());
            }
        });
        request.addParam("uid", String.valueOf(UserManager.getInstance().getUser().getUid()));
        // projectId is optional: when null the parameter is left out entirely, instead of "" +
        // projectId producing the text "null".
        if (projectId != null) {
            request.addParam("projectId", "" + projectId);
        }
        // pageNo is sent as decimal text with no bounds check, so 2 becomes "2".
        request.addParam("pageNo", "" + pageNo);
        HttpLog.http("获取产品列表：" + request.getUrl() + request.getParams().toString());
        return client.addService(request);
    }

    /**
     * 功能描述：计算产品列表的价格
     */
    public static int calcProductPrice(final String prdStr) {

        // The caller's product string goes out unchanged under prdStr, and the priced result is
        // posted as CartResponse; the cast means the body must arrive as a String.
        ApiRequest request = new ApiRequest(ApiUrls.CALC_PRODUCT_PRICES_URL, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object data) {
                CartResponse entity = new CartResponse((String) data);
                EventBus.getDefault().post(entity);
                HttpLog.http("计算产品价格成功返回：" + data);
            }

            @Override
            public void fail(HttpError error, Object data) {
                CartResponse entity = new CartResponse(1, error.getMessage());
                EventBus.getDefault().post(entity);
                HttpLog.http("计算产品价格失败返回：" + error.toString());
            }
        });
        request.addParam("uid", "" + UserManager.getInstance().getUser().getUid());
        request.addParam("prdStr", prdStr);
        HttpLog.http("计算产品价格：" + request.getUrl() + request.getParams().toString());
        return client.addService(request);
    }

    /**
     * 功能描述：提报产品订单
     */
    public static int submitOrder(final String totalPrice, final String prdStr, final String customerId,
                                  final ReceiveAddress address, final OrderConfirmType confirmType) {
        // Shares MY_ORDERS_URL with the other order calls; act=submitOrder selects the operation,
        // and both outcomes are posted as SubmitOrderResponse.
        ApiRequest request = new ApiRequest(ApiUrls.MY_ORDERS_URL, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object data) {
                SubmitOrderResponse entity = new SubmitOrderResponse(data.toString());
                EventBus.getDefault().post(entity);
                HttpLog.http("提交订单成功返回：" + data);
            }


            @Override
            public void fail(HttpError error, Object data) {
                SubmitOrderResponse entity = new SubmitOrderResponse(1, error.getMessage());
                EventBus.getDefault().post(entity);
                HttpLog.http("提交订单失败返回：" + error.getMessage());
            }
        });
        request.addParam("uid", String.valueOf(UserManager.getInstance().getUser().getUid()));
        request.addParam("act", "submitOrder");
        request.addParam("prdStr", prdStr);
        request.addParam("totalPrice", totalPrice);
        // customerId is optional and omitted when null, unlike totalPrice and prdStr, which are
        // always added.
        if (customerId != null) {
            request.addParam("customerId", customerId);
        }

        // address and its province, city and county objects are dereferenced without checks, so
        // all four must be non-null; for the three region objects only their names are sent.
        request.addParam("receiverName", address.getReceiverName());
        request.addParam("receiverPhone", address.getMobile());
        request.addParam("province", address.getProvince().getName());
        request.addParam("city", address.getCity().getName());
        request.addParam("county", address.getCounty().getName());
        request.addParam("receiverAddress", address.getAddress());
        // confirmType must be non-null; its toString() text becomes deliveryWay.
        request.addParam("deliveryWay", confirmType.toString());

        HttpLog.http("提交订单：" + request.getUrl() + request.getParams().toString());
        return client.addService(request);
    }

    /**
     * 功能描述：分页的查询我的订单列表
     */
    public static int getMyOrders(final FrontOrderState orderState, final int pageNo, final int pageSize) {
        // Posts act=orderList, and both branches stamp the requested orderState onto the response
        // so a subscriber can tell which state a page or an error belongs to.
        ApiRequest request = new ApiRequest(ApiUrls.MY_ORDERS_URL, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object data) {
                PagedOrderStateResponse response = new PagedOrderStateResponse((String) data);
                response.setOrderState(orderState);
                EventBus.getDefault().post(response);
                HttpLog.http("查询订单列表成功返回：" + data);
            }

            @Override
            public void fail(HttpError error, Object data) {
                PagedOrderStateResponse response = new PagedOrderStateResponse(1, error.getMessage());
                response.setOrderState(orderState);
                EventBus.getDefault().post(response);
                HttpLog.http("查询订单列表错误返回：" + error.getMessage());
            }
        });

        String userId = String.valueOf(UserManager.getInstance().getUser().getUid());
        request.addParam("act", "orderList");
        request.addParam("uid", userId);
        // A null orderState omits frontState, and setOrderState then records null on the posted
        // response.
        if (orderState != null) {
            request.addParam("frontState", orderState.toString());
        }
        request.addParam("pageNo", String.valueOf(pageNo));
        // pageNo and pageSize are sent as given with no range checks; for example 1 and 20 become
        // "1" and "20".
        request.addParam("pageSize", String.valueOf(pageSize));
        HttpLog.http("查询订单列表：" + request.getUrl() + request.getParams().toString());
        return client.addService(request);
    }

    /**
     * 功能描述：取消指定订单
     */
    public static int cancelOrder(final String orderId) {
        // The success event ignores the body: CancelOrderResult is built with its no-argument
        // constructor, while a failure uses code 1 and the error message.
        ApiRequest request = new ApiRequest(ApiUrls.MY_ORDERS_URL, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object data) {
                CancelOrderResult result = new CancelOrderResult();
                EventBus.getDefault().post(result);
                HttpLog.http("取消订单成功返回：" + data);
            }

            @Override
            public void fail(HttpError error, Object data) {
                CancelOrderResult result = new CancelOrderResult(1, error.getMessage());
                EventBus.getDefault().post(result);
                // The failure log prints the raw data object, not the HttpError.
                HttpLog.http("取消订单失败返回：" + data);
            }
        });

        String userId = String.valueOf(UserManager.getInstance().getUser().getUid());
        // The user's phone is sent as userName alongside uid and orderId.
        String phone = UserManager.getInstance().getUser().getPhone();
        request.addParam("act", "cancelOrder");
        request.addParam("uid", userId);
        request.addParam("userName", phone);
        request.addParam("orderId", orderId);
        HttpLog.http("取消订单：" + request.getUrl() + request.getParams().toString());
        return client.addService(request);
    }

    /**
     * 功能描述：删除指定订单
     */
    public static int deleteOrder(final String orderId) {
        // Same shape as cancelOrder but with act=delOrder and DeleteOrderResult as the event type;
        // success again ignores the body.
        ApiRequest request = new ApiRequest(ApiUrls.MY_ORDERS_URL, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object data) {
                DeleteOrderResult result = new DeleteOrderResult();
                EventBus.getDefault().post(result);
                HttpLog.http("删除订单成功返回：" + data);
            }

            @Override
            public void fail(HttpError error, Object data) {
                DeleteOrderResult result = new DeleteOrderResult(1, error.getMessage());
                EventBus.getDefault().post(result);
                HttpLog.http("删除订单失败返回：" + data);

            }
        });

        String userId = String.valueOf(UserManager.getInstance().getUser().getUid());
        String phone = UserManager.getInstance().getUser().getPhone();
        request.addParam("act", "delOrder");
        request.addParam("uid", userId);
        request.addParam("userName", phone);
        request.addParam("orderId", orderId);
        HttpLog.http("删除订单：" + request.getUrl() + request.getParams().toString());
        return client.addService(request);
    }

    public static int getMyOrderExpressInfo(final String orderId) {
        // Sends only act and orderId, with no uid, no userName and no logging; both outcomes are
        // posted as OrderExpressRequest.
        ApiRequest request = new ApiRequest(ApiUrls.MY_ORDERS_URL, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object data) {
                // Inside the listener, this local named request shadows the outer ApiRequest
                // variable.
                OrderExpressRequest request = new OrderExpressRequest(data.toString());
                EventBus.getDefault().post(request);
            }

            @Override
            public void fail(HttpError error, Object data) {
                OrderExpressRequest request = new OrderExpressRequest(1, error.getMessage());
                EventBus.getDefault().post(request);
            }
        });

        request.addParam("act", "myOrderExpressInfo");
        request.addParam("orderId", orderId);
        return client.addService(request);
    }

    /**
     * 功能：确认收货
     */
    public static int sureReceiveGoods(final String orderId) {
        // Confirms receipt with act=sureReceiveGoods; on success an empty PagedOrderRequest is
        // posted without reading the body.
        ApiRequest request = new ApiRequest(ApiUrls.MY_ORDERS_URL, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object data) {
                PagedOrderRequest request = new PagedOrderRequest();
                EventBus.getDefault().post(request);
            }

            @Override
            public void fail(HttpError error, Object data) {
                PagedOrderRequest request = new PagedOrderRequest(1, error.getMessage());
                EventBus.getDefault().post(request);
            }
        });

        // uid, the phone as userName, and orderId identify user and order the same way as in
        // cancelOrder and deleteOrder.
        String userId = String.valueOf(UserManager.getInstance().getUser().getUid());
        String phone = UserManager.getInstance().getUser().getPhone();
        request.addParam("act", "sureReceiveGoods");
        request.addParam("uid", userId);
        request.addParam("userName", phone);
        request.addParam("orderId", orderId);
        return client.addService(request);
    }

    public static int getOrderDetail(final String orderId) {
        // Posts act=orderDetail and reports through NestedDataResponse, whose success constructor
        // receives the body cast to String.
        ApiRequest request = new ApiRequest(ApiUrls.MY_ORDERS_URL, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object data) {
                NestedDataResponse response = new NestedDataResponse((String) data);
                EventBus.getDefault().post(response);
                HttpLog.http("查询订单详情成功返回：" + data);
            }

            @Override
            public void fail(HttpError error, Object data) {
                NestedDataResponse response = new NestedDataResponse(1, error.getMessage());
                EventBus.getDefault().post(response);
                HttpLog.http("查询订单详情成功返回：" + data);
            }
        });

        String userId = String.valueOf(UserManager.getInstance().getUser().getUid());
        request.addParam("act", "orderDetail");
        request.addParam("uid", userId);
        request.addParam("orderId", orderId);
        HttpLog.http("查询订单详情：" + request.getUrl() + request.getParams().toString());
        return client.addService(request);
    }

    public static int getPayState(final boolean usePayState, final String orderId) {

        // usePayState picks the endpoint: true queries PAY_STATE_URL and false queries
        // QUERY_ORDER_STATE_URL; both get the same uid and orderId and report through
        // ObjectResponse.
        String url = usePayState ? ApiUrls.PAY_STATE_URL : ApiUrls.QUERY_ORDER_STATE_URL;
        ApiRequest request = new ApiRequest(url, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {

            @Override
            public void success(Object data) {
                ObjectResponse response = new ObjectResponse(data.toString());
                EventBus.getDefault().post(response);
                HttpLog.http("订单支付状态：" + data);
            }

            @Override
            public void fail(HttpError error, Object data) {
                ObjectResponse response = new ObjectResponse(1, error.getMessage());
                EventBus.getDefault().post(response);
                HttpLog.http("订单支付状态：" + data);
            }
        });

        String userId = String.valueOf(UserManager.getInstance().getUser().getUid());
        request.addParam("uid", userId);
        request.addParam("orderId", orderId);
        HttpLog.http("订单支付状态：" + request.getUrl() + request.getParams().toString());
        return client.addService(request);
    }

    /**
     * 功能：获取订单支付的二维码
     */
    public static int getOrderPayCode(final String orderId) {
        // Requests payment-code data for one order from ALI_FACE_PAY_INFO_URL and posts
        // OrderPayResponse; the cast means the body must arrive as a String.
        ApiRequest request = new ApiRequest(ApiUrls.ALI_FACE_PAY_INFO_URL, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {

            @Override
            public void success(Object data) {
                OrderPayResponse response = new OrderPayResponse((String) data);
                EventBus.getDefault().post(response);
                HttpLog.http("订单支付二维码：" + data);
            }

            @Override
            public void fail(HttpError error, Object data) {
                OrderPayResponse response = new OrderPayResponse(1, error.getMessage());
                EventBus.getDefault().post(response);
                HttpLog.http("订单支付二维码：" + data);
            }
        });

        request.addParam("uid", String.valueOf(UserManager.getInstance().getUser().getUid()));
        request.addParam("orderId", orderId);
        HttpLog.http("订单支付二维码：" + request.getUrl() + request.getParams().toString());
        return client.addService(request);
    }

}
