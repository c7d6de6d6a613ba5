/*
 * Reads a response body whose data member is a list of ProjectStep objects; JsonResponse calls
 * this parse from getData and caches the resulting wrapper.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.ProjectStep;

import java.util.List;

public class ProjectStepListResponse  extends JsonResponse<List<ProjectStep>> {

    public ProjectStepListResponse(String json) {
        super(json);
    }

    public ProjectStepListResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<List<ProjectStep>> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<List<ProjectStep>>>() {
        });
    }
}
