/*
 * Wraps a server response whose data is one MyMainAccount. Fastjson decodes it through
 * JsonResponse's parseJson hook.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.MyMainAccount;

public class MyMainAccountRequest extends JsonResponse<MyMainAccount> {
    public MyMainAccountRequest(String responseBody) {
        super(responseBody);
    }

    public MyMainAccountRequest(int code, String msg) {
        super(code, msg);
    }

    /**
     * @param json 返回数据
     * @return 包含具体数据内容的响应实体类
     */
    @Override
    protected DataWrapper<MyMainAccount> parseJson(String json) {
    // The anonymous TypeReference keeps the generic type, so the data field becomes a
    // MyMainAccount.
    return JSON.parseObject(json, new TypeReference<DataWrapper<MyMainAccount>>(){});
    }
}
