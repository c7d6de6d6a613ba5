/*
 * Reads a response body whose data member is one SaleOrderDetails object, parsed when getData is
 * first called on a response built from JSON.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.SaleOrderDetails;

public class SaleOrderDetailsResponse extends JsonResponse<SaleOrderDetails> {

    public SaleOrderDetailsResponse(String json) {
        super(json);
    }

    public SaleOrderDetailsResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<SaleOrderDetails> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<SaleOrderDetails>>() {
        });
    }
}
