package unnamed;

/**
 * 接口请求入口，与 HttpConfig 共用同一个 RequestClient
 */
public class RequestQueue {

    public static int addService(BaseRequest request) {
        return HttpConfig.client.addService(request);
    }
}
