/*
 * Parses a JSON string into a DataWrapper holding a User, handing fastjson the full generic type
 * in parseJson. Its body matches UserInfoResponse.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.User;

/**
 * Response whose data field is parsed into a User on first getData.
 */
public class SaleManInfoResponse extends JsonResponse<User> {

    public SaleManInfoResponse(String json) {
        super(json);
    }

    public SaleManInfoResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<User> parseJson(String json) {
        // The {} subclass keeps DataWrapper<User> visible to fastjson.
        return JSON.parseObject(json, new TypeReference<DataWrapper<User>>() {
        });
    }
}
