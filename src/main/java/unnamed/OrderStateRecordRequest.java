/*
 * Wraps a server response whose data is a PageResult of AccountRecord entries, decoded by fastjson
 * through JsonResponse's parseJson hook. It can also carry an order state chosen by the caller.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.AccountRecord;
import com.lorravex.enumclass.FrontOrderState;

public class OrderStateRecordRequest extends JsonResponse<PageResult<AccountRecord>> {

    //基本参数
    private FrontOrderState orderState;

    public OrderStateRecordRequest(String responseBody) {
        super(responseBody);
    }

    public OrderStateRecordRequest(int code, String msg) {
        super(code, msg);
    }

    public FrontOrderState getOrderState() {
        return orderState;
    }

    public void setOrderState(FrontOrderState orderState) {
        this.orderState = orderState;
    }

    /**
     * @param json 返回数据
     * @return 包含具体数据内容的响应实体类
     */
    @Override
    protected DataWrapper<PageResult<AccountRecord>> parseJson(String json) {
    // The nested TypeReference keeps both generic levels, so the page entries become AccountRecord
    // objects.
    return JSON.parseObject(json, new TypeReference<DataWrapper<PageResult<AccountRecord>>>(){});
    }
}
