/*
 * Reads a response body whose data member is a PageResult of Client objects, with the page
 * counters and the list deserialized together by fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.Client;

public class PagedClientResponse extends JsonResponse<PageResult<Client>> {

    public PagedClientResponse(String json) {
        super(json);
    }

    public PagedClientResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<PageResult<Client>> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<PageResult<Client>>>() {
        });
    }
}
