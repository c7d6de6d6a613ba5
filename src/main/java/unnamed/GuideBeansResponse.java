/*
 * Reads a response body whose data member is one GuideBeans object; the anonymous TypeReference
 * keeps the generic argument so fastjson can build GuideBeans.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.GuideBeans;

public class GuideBeansResponse extends JsonResponse<GuideBeans> {
    public GuideBeansResponse(String json) {
        super(json);
    }

    public GuideBeansResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<GuideBeans> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<GuideBeans>>() {
        });
    }
}
