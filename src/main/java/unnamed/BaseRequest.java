/*
 * Base for HTTP requests sent through Volley. Subclasses supply the body and build the Volley
 * Request, wiring in the successListener and errorListener made in the constructor. A string
 * response is parsed as JSON and routed by code, and a transport error becomes an HttpError with a
 * short message. Every failure reaches listener.fail with tag; success passes the raw string, so
 * the caller parses data itself.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorravex.enumclass.Code;
import com.lorravex.enumclass.HttpMethod;
import com.lorravex.http.HttpError;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 请求基类：服务器返回 {code,msg,data}，code 为 1 时把整段返回交给 listener.success，
 * 其它 code 交给 listener.fail；未登录(-2)或签名错误(-4)时退出登录并发出 LoginExpiredEvent。
 */
public abstract class BaseRequest {

    protected String url;
    protected HttpMethod method;
    protected Map<String, String> headers;
    protected ResponseListener listener;
    protected Response.Listener<String> successListener;
    protected Response.ErrorListener errorListener;
    /**
     * Handed back with every fail call so a shared listener can tell requests apart; this class
     * only reads it.
     */
    protected Object tag;

    public BaseRequest(String url, HttpMethod method, HashMap<String, String> headers, ResponseListener listener) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.listener = listener;
        successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }
        };
        errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(error);
            }
        };
    }

    public abstract byte[] getRequestBody();

    protected abstract Request buildRequest();

    public String getUrl() {
        return url;
    }

    public HttpMethod getMethod() {
        return method;
    }

    protected String getParamsEncoding() {
        return "UTF-8";
    }

    protected String getContentType() {
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    protected RetryPolicy getRetryPolicy() {
        // A 10 second timeout with 0 retries, so each request is sent once.
        return new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    protected boolean isShouldCache() {
        return false;
    }

    private void handleResponse(String response) {
        JSONObject result;
        // A thrown parse exception and a null result are handled alike, as the parse failure
        // below.
        try {
            result = JSON.parseObject(response);
        } catch (Exception e) {
            result = null;
        }
        if (result == null) {
            HttpLog.http("返回数据无法解析：" + url + " " + response);
            fail(new HttpError("数据解析失败"));
            return;
        }
        // getIntValue gives 0 when code is missing, so such a response goes to fail unless
        // Code.Success is 0.
        int code = result.getIntValue("code");
        if (code == Code.Success.getCode()) {
            if (listener != null) {
                listener.success(response);
            }
            return;
        }
        // logout runs before the event is posted, and fail is still called after both.
        if (code == Code.NotLogin.getCode() || code == Code.InvalidSign.getCode()) {
            UserManager.getInstance().logout();
            EventBus.getDefault().post(new LoginExpiredEvent());
        }
        fail(new HttpError(result.getString("msg")));
    }

    private void handleError(VolleyError error) {
        HttpLog.http("请求失败：" + url + " " + error);
        String msg;
        if (error instanceof TimeoutError) {
            msg = "网络连接超时";
        } else if (error instanceof ServerError && error.networkResponse != null) {
            msg = "服务器错误(" + error.networkResponse.statusCode + ")";
        } else if (error instanceof NetworkError) {
            msg = "网络连接失败，请检查网络";
        } else {
            msg = "请求失败";
        }
        fail(new HttpError(msg));
    }

    private void fail(HttpError error) {
        if (listener != null) {
            listener.fail(error, tag);
        }
    }
}
