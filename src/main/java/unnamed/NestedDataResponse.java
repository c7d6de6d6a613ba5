/*
 * Reads a response body whose data member is one OrderDetail object from this package, parsed on
 * the first JsonResponse.getData call.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class NestedDataResponse extends JsonResponse<OrderDetail> {

    public NestedDataResponse(String json) {
        super(json);
    }

    public NestedDataResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<OrderDetail> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<OrderDetail>>() {
        });
    }
}
