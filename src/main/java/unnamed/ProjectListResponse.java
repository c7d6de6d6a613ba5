/*
 * Reads a response body whose data member is a plain list of Project objects, without the paging
 * counters that PagedProjectResponse parses.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.Project;

import java.util.List;

public class ProjectListResponse extends JsonResponse<List<Project>> {
    public ProjectListResponse(String json) {
        super(json);
    }

    public ProjectListResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<List<Project>> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<List<Project>>>() {
        });
    }
}
