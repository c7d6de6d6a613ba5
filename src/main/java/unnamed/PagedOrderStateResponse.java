/*
 * Reads a response body whose data member is a PageResult of OrderSummary entries, and carries a
 * FrontOrderState that callers set themselves.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.enumclass.FrontOrderState;

public class PagedOrderStateResponse extends JsonResponse<PageResult<OrderSummary>> {

    /**
     * Not filled by parseJson; it stays null unless setOrderState is called.
     */
    private FrontOrderState orderState;

    public PagedOrderStateResponse(String json) {
        super(json);
    }

    public PagedOrderStateResponse(int code, String msg) {
        super(code, msg);
    }

    public FrontOrderState getOrderState() {
        return orderState;
    }

    public void setOrderState(FrontOrderState orderState) {
        this.orderState = orderState;
    }

    @Override
    protected DataWrapper<PageResult<OrderSummary>> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<PageResult<OrderSummary>>>() {
        });
    }
}
