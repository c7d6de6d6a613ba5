/*
 * Reads a response body whose data member is one Client object, deserialized by fastjson into
 * DataWrapper<Client> when getData first needs it.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.Client;

public class ClientResponse extends JsonResponse<Client> {
    public ClientResponse(String json) {
        super(json);
    }

    public ClientResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<Client> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<Client>>() {
        });
    }
}
