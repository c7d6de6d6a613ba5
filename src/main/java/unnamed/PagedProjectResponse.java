/*
 * Reads a response body whose data member is a PageResult of Project entries, giving both the page
 * counters and the list of projects.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.Project;

public class PagedProjectResponse extends JsonResponse<PageResult<Project>> {
    public PagedProjectResponse(String json) {
        super(json);
    }

    public PagedProjectResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<PageResult<Project>> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<PageResult<Project>>>() {
        });
    }
}
