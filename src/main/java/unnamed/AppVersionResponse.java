/*
 * A JsonResponse typed to Config that adds only parseJson, which reads the whole response as a
 * DataWrapper<Config>; both constructors pass straight to JsonResponse.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.Config;

/**
 * Response whose data field is parsed into a Config on first getData.
 */
public class AppVersionResponse extends JsonResponse<Config> {

    public AppVersionResponse(String json) {
        super(json);
    }

    public AppVersionResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<Config> parseJson(String json) {
        // The {} subclass keeps DataWrapper<Config> visible to fastjson.
        return JSON.parseObject(json, new TypeReference<DataWrapper<Config>>() {
        });
    }
}
