/*
 * A JsonResponse<String> that builds its data with fastjson, reading the payload's data field as a
 * String. Both constructors hand straight to the parent, which decides when parseJson runs.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

/**
 * Response whose data field is read as a String on first getData.
 */
public class VerifyBankCardRequest extends JsonResponse<String> {

    public VerifyBankCardRequest(String json) {
        super(json);
    }

    public VerifyBankCardRequest(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<String> parseJson(String json) {
        // The empty {} subclass keeps the generic type for fastjson at runtime.
        return JSON.parseObject(json, new TypeReference<DataWrapper<String>>() {
        });
    }
}
