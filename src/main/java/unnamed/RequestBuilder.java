/*
 * Builds a GET request for a URL with an optional tag and runs it as a file download through
 * RequestCall.
 */
package unnamed;

import okhttp3.Request;

/**
 * GET 请求的构建：tag 用于 HttpUtils.cancelTag
 */
public class RequestBuilder {

    private String url;
    /**
     * Stays null unless tag is called.
     */
    private Object tag;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(FileCallback callback) {
        Request request = new Request.Builder().url(url).tag(tag).get().build();
        new RequestCall(request).execute(callback);
    }
}
