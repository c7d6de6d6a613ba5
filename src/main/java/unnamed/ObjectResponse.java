/*
 * Reads a response body whose data member has no fixed type, so getData returns whatever generic
 * value fastjson builds for it, such as a JSONObject for a JSON object.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

public class ObjectResponse extends JsonResponse<Object> {

    public ObjectResponse(String json) {
        super(json);
    }

    public ObjectResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<Object> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<Object>>() {
        });
    }
}
