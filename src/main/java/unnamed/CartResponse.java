/*
 * Reads a response body whose data member is a single Cart object; getData in JsonResponse
 * triggers the parse and caches the resulting wrapper.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.Cart;

public class CartResponse extends JsonResponse<Cart> {

    public CartResponse(String json) {
        super(json);
    }

    public CartResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<Cart> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<Cart>>() {
        });
    }
}
