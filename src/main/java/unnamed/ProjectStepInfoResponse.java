/*
 * Reads a response body whose data member is one GetProjectStepInfo object; fastjson builds it
 * through the DataWrapper type kept by the anonymous TypeReference.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.GetProjectStepInfo;

public class ProjectStepInfoResponse extends JsonResponse<GetProjectStepInfo> {
    public ProjectStepInfoResponse(String json) {
        super(json);
    }

    public ProjectStepInfoResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<GetProjectStepInfo> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<GetProjectStepInfo>>() {
        });
    }
}
