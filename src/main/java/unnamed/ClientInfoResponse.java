/*
 * Reads a response body whose data member is one ClientInfo object; the (int, String) constructor
 * builds a response with no body to parse.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.ClientInfo;

public class ClientInfoResponse extends JsonResponse<ClientInfo> {

    public ClientInfoResponse(String json) {
        super(json);
    }

    public ClientInfoResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<ClientInfo> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<ClientInfo>>() {
        });
    }
}
