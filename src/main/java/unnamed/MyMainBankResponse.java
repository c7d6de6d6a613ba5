/*
 * Reads a response body whose data member is one MyMainBank object; JsonResponse.getData runs this
 * parse and keeps the wrapper for later calls.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.MyMainBank;

public class MyMainBankResponse extends JsonResponse<MyMainBank> {

    public MyMainBankResponse(String json) {
        super(json);
    }

    public MyMainBankResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<MyMainBank> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<MyMainBank>>() {
        });
    }

}
