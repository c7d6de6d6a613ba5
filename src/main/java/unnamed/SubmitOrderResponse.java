/*
 * Parses a JSON string into a DataWrapper whose data is a plain String, giving fastjson the full
 * generic type in parseJson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

/**
 * Response whose data field is read as a String on first getData.
 */
public class SubmitOrderResponse extends JsonResponse<String> {

    public SubmitOrderResponse(String json) {
        super(json);
    }

    public SubmitOrderResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<String> parseJson(String json) {
        // The {} subclass keeps the generic type visible to fastjson.
        return JSON .parseObject(json, new TypeReference<DataWrapper<String>>() {
        });
    }
}
