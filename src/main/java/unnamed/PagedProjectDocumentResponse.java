/*
 * Reads a response body whose data member is a PageResult of ProjectDocument entries; getData
 * parses it on first use and returns the cached page afterwards.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.ProjectDocument;

public class PagedProjectDocumentResponse extends JsonResponse<PageResult<ProjectDocument>> {

    public PagedProjectDocumentResponse(String json) {
        super(json);
    }

    public PagedProjectDocumentResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<PageResult<ProjectDocument>> parseJson(String json) {
        return JSON.parseObject(json, new TypeReference<DataWrapper<PageResult<ProjectDocument>>>() {
        });
    }
}
