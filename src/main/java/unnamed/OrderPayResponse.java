/*
 * Reads a response body whose data member is one OrderPayBean; the anonymous TypeReference
 * subclass lets fastjson see the OrderPayBean argument at runtime.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.OrderPayBean;

public class OrderPayResponse extends JsonResponse<OrderPayBean> {

    public OrderPayResponse(String json) {
        super(json);
    }

    public OrderPayResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<OrderPayBean> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<OrderPayBean>>() {
        });
    }
}
