/*
 * Wraps a server response whose data is one BankCard. The work is handed to JsonResponse, and the
 * JSON is decoded with fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.BankCard;

public class BankCardRequest extends JsonResponse<BankCard> {
    public BankCardRequest(String responseBody) {
        super(responseBody);
    }

    public BankCardRequest(int code, String msg) {
        super(code, msg);
    }

    /**
     * @param json 返回数据
     * @return 包含具体数据内容的响应实体类
     */
    @Override
    protected DataWrapper<BankCard> parseJson(String json) {
    // The anonymous TypeReference keeps the generic type, so the data field becomes a BankCard.
    return JSON.parseObject(json, new TypeReference<DataWrapper<BankCard>>(){});
    }
}
