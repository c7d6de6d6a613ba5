/*
 * Parses a JSON string into a DataWrapper that holds a PageResult of SaleMan records for the
 * JsonResponse base. parseJson supplies fastjson with the full nested generic type. Its body is
 * identical to PagedSaleManChildResponse.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorravex.bean.SaleMan;

/**
 * Response whose data holds one page of SaleMan records with paging counts.
 */
public class PagedSaleManListResponse extends JsonResponse<PageResult<SaleMan>> {

    public PagedSaleManListResponse(String json) {
        super(json);
    }

    public PagedSaleManListResponse(int code, String msg) {
        super(code, msg);
    }

    @Override
    protected DataWrapper<PageResult<SaleMan>> parseJson(String json) {
        // The {} subclass keeps the nested PageResult<SaleMan> type for fastjson.
        return JSON.parseObject(json, new TypeReference<DataWrapper<PageResult<SaleMan>>>() {
        });
    }
}
