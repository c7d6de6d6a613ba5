/*
 * Wraps one Volley request queue built on the application context, and gives each added request an
 * increasing id.
 */
package unnamed;

import android.content.Context;

import com.android.volley.toolbox.Volley;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 持有 Volley 请求队列，所有接口请求都从这里发出
 */
public class RequestClient {

    private com.android.volley.RequestQueue queue;
    private AtomicInteger lastId = new AtomicInteger();

    private RequestClient(Context context) {
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static RequestClient createInstance(Context context) {
        return new RequestClient(context);
    }

    /**
     * 加入请求队列，返回请求的 id（同时交给 listener.setId）
     */
    public int addService(BaseRequest request) {
        // AtomicInteger keeps ids unique across threads, and the first request gets 1. The
        // listener receives its id before the request is queued.
        int id = lastId.incrementAndGet();
        if (request.listener != null) {
            request.listener.setId(id);
        }
        queue.add(request.buildRequest());
        return id;
    }
}
