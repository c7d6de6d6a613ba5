/*
 * Builds a Volley string request whose headers, body and content type are read back from this
 * object, and adds signed auth parameters to any URL containing "auth/". Parameters go into the
 * query string for GET, HEAD and DELETE, and into the encoded body for other methods. Response
 * headers reach the listener before the body is parsed.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lorravex.bean.User;
import com.lorravex.enumclass.HttpMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义接口请求
 */
public class ApiRequest extends BaseRequest {

    /**
     * Single map that both the URL query and the request body are encoded from, including the auth
     * fields added for auth URLs.
     */
    private Map<String, String> params = new HashMap<>();

    public ApiRequest(String url, HttpMethod method, HashMap<String, String> headers,
                      ResponseListener listener) {
        super(url, method, headers, listener);
    }

    @Override
    public byte[] getRequestBody() {
        // Null means no body: either there are no parameters or they already went into the URL.
        if (getParams() != null && getParams().size() > 0 && !isParamsInUrl()) {
            return ParamEncoder.encodeParametersToBytes(getParams(), getParamsEncoding());
        }
        return null;
    }

    @Override
    protected Request buildRequest() {
        StringRequest request = new StringRequest(method.getId(), buildUrl(), successListener,
                errorListener) {

            @Override
            public Map<String, String> getHeaders() {
                return ApiRequest.this.headers;
            }

            @Override
            public byte[] getBody() {
                return ApiRequest.this.getRequestBody();
            }

            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {
                // Only 200, 201 or not-modified responses pass their headers on, and this happens
                // before super parses the body.
                if (listener != null && (response.statusCode == 200 || response.statusCode == 201 || response.notModified)) {
                    listener.header(response.headers);
                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public String getBodyContentType() {
                return ApiRequest.this.getContentType();
            }
        };

        request.setRetryPolicy(getRetryPolicy());
        request.setShouldCache(isShouldCache());
        request.setTag(tag);
        return request;
    }

    public Map<String, String> getParams() {
        // For auth URLs every call rewrites app_key, timestamp and sign, so each read gets a
        // fresh, matching set.
        addAuthParams();
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void addParams(Map<String, String> params) {
        this.params.putAll(params);
    }

    public void addParam(String name, String value) {
        this.params.put(name, value);
    }

    public void addParam(String name, String... values) {
        for (int i = 0; i < values.length; i++) {
            // addParam("ids", "a", "b") stores ids[0]=a and ids[1]=b; a call with a single value
            // resolves to the two-argument overload instead.
            this.params.put(name + "[" + i + "]", values[i]);
        }
    }

    private String buildUrl() {
        if (isParamsInUrl()) {
            // A URL already ending in "?" gets the encoded pairs straight after it.
            if (!url.contains("?")) {
                url += "?";
            }
            url += ParamEncoder.encodeParameters(getParams(), getParamsEncoding());
        }

        return url;
    }

    private boolean isParamsInUrl() {
        return getParams().size() > 0
                && (getMethod() == HttpMethod.GET || getMethod() == HttpMethod.HEAD || getMethod() == HttpMethod.DELETE);
    }

    private void addAuthParams() {
        if (url.contains("auth/")) {
            addParams(generateAuthParams());
        }
    }

    public Map<String, String> generateAuthParams() {
        Map<String, String> result = new HashMap<>();
        User user = UserManager.getInstance().getUser();

        String appKey = AppInfo.getInstallationId();
        String timestamp = String.valueOf(System.currentTimeMillis());

        // uid goes into the params map itself, not into the returned map, and a uid the caller
        // already set is kept.
        if (!this.params.containsKey("uid")) {
            this.params.put("uid", String.valueOf(user.getUid()));
        }

        result.put("app_key", appKey);
        result.put("timestamp", timestamp);
        //表示数据来源于Android端
        result.put("AppType", "Android");

        // MD5 over token, uid, app key, timestamp, token again and a fixed suffix, so the sign
        // changes with each new timestamp.
        String sign = HashUtil.md5(user.getToken() + user.getUid() + appKey + timestamp + user.getToken() + "YOUR_SIGN_SALT");

        result.put("sign", sign);
        return result;
    }
}
