/*
 * Reads a response body whose data member is a PageResult holding OrderProduct entries; the nested
 * generic type survives through the anonymous TypeReference subclass.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.OrderProduct;

public class PagedOrderProductResponse extends JsonResponse<PageResult<OrderProduct>> {


    public PagedOrderProductResponse(String json) {
        super(json);
    }

    public PagedOrderProductResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<PageResult<OrderProduct>> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<PageResult<OrderProduct>>>() {
        });
    }
}
