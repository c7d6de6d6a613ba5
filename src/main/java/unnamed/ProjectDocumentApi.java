/*
 * Requests one page of a project's document list with a POST to PAGE_PROJECT_DOC_LIST_URL. The
 * outcome is posted on the EventBus as a PagedProjectDocumentResponse, built from the String body
 * on success or from code 1 and the error message on failure. The returned int is what
 * client.addService yields, not the list itself.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.lorravex.enumclass.HttpMethod;
import com.lorravex.http.HttpError;

/**
 * @Description: 项目请求入口
 */
public class ProjectDocumentApi extends HttpConfig {

    /**
     * 功能：分页获取某个项目文档列表
     */
    public static int pageProjectDocument(final String projectId, final int pageNo) {

        ApiRequest request = new ApiRequest(ApiUrls.PAGE_PROJECT_DOC_LIST_URL, HttpMethod.POST, getHeaders(), new DefaultResponseListener() {
            @Override
            public void success(Object data) {
                PagedProjectDocumentResponse response = new PagedProjectDocumentResponse((String) data);
                EventBus.getDefault().post(response);
                HttpLog.http("获取项目文档列表返回：" + data);
            }

            @Override
            public void fail(HttpError error, Object data) {
                PagedProjectDocumentResponse documentResponse = new PagedProjectDocumentResponse(1, error.getMessage());
                EventBus.getDefault().post(documentResponse);
                HttpLog.http("获取项目文档列表返回：" + error.toString());
            }
        });

        // uid is passed without converting it to String, unlike the order calls; getUser() must
        // not return null.
        request.addParam("uid", UserManager.getInstance().getUser().getUid());
        request.addParam("pageNo", "" + pageNo);
        // projectId is added even when null, unlike the optional projectId in the order product
        // listing.
        request.addParam("projectId", projectId);
        HttpLog.http("获取项目文档列表：" + request.getUrl() + request.getParams().toString());
        return client.addService(request);
    }

}
