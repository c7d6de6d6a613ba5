/*
 * Wraps a server response whose data is one AccountRecord. The raw body, or a code and message, is
 * passed on to JsonResponse, and fastjson decodes the JSON.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.AccountRecord;

public class AccountRecordRequest extends JsonResponse<AccountRecord> {
    public AccountRecordRequest(String responseBody) {
        super(responseBody);
    }

    public AccountRecordRequest(int code, String msg) {
        super(code, msg);
    }

    /**
     * @param json 返回数据
     * @return 包含具体数据内容的响应实体类
     */
    @Override
    protected DataWrapper<AccountRecord> parseJson(String json) {
    // The anonymous TypeReference keeps the full generic type, so fastjson builds AccountRecord
    // inside the wrapper.
    return JSON.parseObject(json, new TypeReference<DataWrapper<AccountRecord>>(){});
    }
}
