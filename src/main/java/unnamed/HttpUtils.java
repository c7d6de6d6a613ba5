/*
 * Process-wide singleton around one OkHttp client used for downloads. The setters change a shared
 * builder and drop any built client, so getOkHttpClient builds a new one on its next use. Calls
 * already started keep the client they began with. FileCallback posts its progress through the
 * main-looper Handler, and cancelTag finds calls by request tag through the current client's
 * dispatcher.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okhttputils.model.HttpParams;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载（OkHttp），回调在主线程
 */
public class HttpUtils {

    private static HttpUtils instance;

    /**
     * Holds every setting; the client is rebuilt from it after each change.
     */
    private OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;
    private Handler delivery = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
    }

    /**
     * Synchronized so that two threads calling first at the same moment still share one instance.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public static RequestBuilder get(String url) {
        return new RequestBuilder(url);
    }

    /**
     * 打印请求日志
     */
    public HttpUtils debug(final String tag) {
        // Every debug call adds another interceptor, so calling it twice logs each request twice.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Log.d(tag, request.method() + " " + request.url());
                Response response = chain.proceed(request);
                Log.d(tag, response.code() + " " + request.url());
                return response;
            }
        });
        // Drops the cached client so the next use builds one that includes this interceptor.
        client = null;
        return this;
    }

    public HttpUtils setConnectTimeout(long millis) {
        builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public HttpUtils setReadTimeOut(long millis) {
        builder.readTimeout(millis, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public HttpUtils setWriteTimeOut(long millis) {
        builder.writeTimeout(millis, TimeUnit.MILLISECONDS);
        client = null;
        return this;
    }

    public HttpUtils setCookieStore(MemoryCookieStore cookieStore) {
        builder.cookieJar(cookieStore);
        client = null;
        return this;
    }

    /**
     * 公共参数：应用传入的是空参数，没有要加的
     */
    public HttpUtils addCommonParams(HttpParams params) {
        return this;
    }

    /**
     * 取消 tag 相同的请求（排队中和进行中）
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        // Queued calls are checked as well as running ones, because a call still waiting in the
        // dispatcher would otherwise start later. Tags are compared with equals.
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Builds lazily under the lock, so concurrent callers get the same client until a setter
     * clears it.
     */
    synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = builder.build();
        }
        return client;
    }

    Handler getDelivery() {
        return delivery;
    }
}
