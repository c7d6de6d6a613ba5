/*
 * Reads a response body whose data member is a list of Area objects; JsonResponse calls parseJson
 * from getData and keeps the result.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.Area;

import java.util.List;

public class AreaListResponse extends JsonResponse<List<Area>> {
    public AreaListResponse(String json) {
        super(json);
    }

    public AreaListResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<List<Area>> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<List<Area>>>() {
        });
    }
}
